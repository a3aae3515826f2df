package com.renvolix.restaurant.stub;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.renvolix.restaurant.stub.StubServer.error;

/**
 * The backend replacement's Home endpoints (HomeService): the figures of the account's restaurants on the home tab,
 * the 碗币 collection code of its restaurant (a QR image of the pay link, served by this server under {@code qr/},
 * open or for a fixed amount) and the payments made to it. {@code POST api/test/qrPay} stands in for the customer's
 * app that scans the code and pays: it makes a payment (or ends one still going), and books a successful one on the
 * account's 碗币 ledger.
 */
class HomeApi {
    static final double MAX_NUM = 9999.99;
    private static final int QR_SIDE = 300;

    private final StubServer s;

    HomeApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("api/home/statis", r -> statis(r.account()));
        s.get("api/home/xwbQrcode", r -> qrCode(r.account(), r.opt("num")));
        s.get("api/home/qrPayList", r -> payList(r.account(), r.param("createTime")));
        s.post("api/test/qrPay", this::pay);
        s.raw("qr/", (r, ex) -> qrImage(r, ex));
    }

    /**
     * Today's deliveries (by the day they were handed over; a rejected one does not count): the sets (套) and boxes
     * (箱) sent, the orders, the tableware taken back; the tableware at the restaurants now; the settlements still to
     * pay and what the paid ones took in cash and coins; the coins received by the collection code today and the
     * coin balance.
     */
    private Map<String, Object> statis(Data.Account a) {
        String today = day(new Date());
        List<Data.Restaurant> mine = s.data.restaurantsOf(a);
        int sets = 0, boxes = 0, orders = 0, back = 0;
        for (Data.DeliveryOrder o : s.data.deliveryOrders) {
            String when = o.receivingTime != null ? o.receivingTime : o.createTime;
            if (!isMine(mine, o.restaurantId) || o.state == Data.DeliveryOrder.REJECTED || when == null
                    || !when.startsWith(today)) {
                continue;
            }
            orders++;
            if (o.resInCostType != null && o.resInCostType == 10) {
                sets += DeliveryApi.count(o.types);
            } else {
                boxes += DeliveryApi.count(o.types);
            }
            for (Data.DeliveryType t : o.types) {
                back += t.backCountNum == null ? 0 : t.backCountNum;
            }
        }
        Integer have = null;
        for (Data.Restaurant rest : mine) {
            for (Data.RestTableware t : rest.types) {
                if (t.haveTbNum != null) {
                    have = (have == null ? 0 : have) + t.haveTbNum;
                }
            }
        }
        BigDecimal wait = BigDecimal.ZERO, paid = BigDecimal.ZERO, paidXwb = BigDecimal.ZERO;
        for (Data.Settlement o : s.data.settlements) {
            if (!isMine(mine, o.restaurantId)) {
                continue;
            }
            if (o.state == Data.Settlement.TO_PAY || o.state == Data.Settlement.RECEIVABLE) {
                wait = wait.add(SettlementApi.ss(o));
            } else if (o.state == Data.Settlement.PARTIAL) {
                wait = wait.add(BigDecimal.valueOf(o.waitPayPrice));
            }
            if (o.state >= Data.Settlement.COMPLETE && o.state <= Data.Settlement.PARTIAL
                    && o.payState == Data.Settlement.PAY_SUCCESS) {
                paid = paid.add(BigDecimal.valueOf(o.payMoney));
                paidXwb = paidXwb.add(BigDecimal.valueOf(o.xwb));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("jtts", sets);
        m.put("jtxs", boxes);
        m.put("jrcs", orders);
        m.put("jrhs", back);
        m.put("haveTbNum", have);
        m.put("waitSettMoney", money(wait));
        m.put("alreadySettMoney", money(paid));
        m.put("alreadySettXwb", money(paidXwb));
        m.put("jsxwb", received(a, null, today));
        m.put("xwb", a.xwb);
        return m;
    }

    /** The code of the account's restaurant, made now (its createTime keys the payments listed after it). */
    private Map<String, Object> qrCode(Data.Account a, String num) {
        Data.Restaurant rest = collecting(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resName", rest.simpleName);
        m.put("xwbQrCode", s.baseUrl() + "qr/" + rest.id + ".png");
        if (num != null) {
            m.put("setNumXwbQrCode", s.baseUrl() + "qr/" + rest.id + ".png?num=" + amount(num));
        }
        m.put("createTime", new SimpleDateFormat(Data.TIME).format(new Date()));
        return m;
    }

    /** The payments to the restaurant's code made at or after createTime, newest first, and its takings. */
    private Map<String, Object> payList(Data.Account a, String createTime) {
        SimpleDateFormat f = new SimpleDateFormat(Data.TIME);
        f.setLenient(false);
        try {
            f.parse(createTime);
        } catch (ParseException e) {
            throw error("参数 createTime 有误");
        }
        Data.Restaurant rest = collecting(a);
        List<Data.QrPay> found = new ArrayList<>();
        for (Data.QrPay p : s.data.qrPays) {
            if (p.restaurantId == rest.id && p.createTime.compareTo(createTime) >= 0) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparing((Data.QrPay p) -> p.createTime).thenComparing(p -> p.id).reversed());
        BigDecimal sum = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.QrPay p : found) {
            if (p.payState == Data.QrPay.SUCCESS) {
                sum = sum.add(BigDecimal.valueOf(p.payNum));
            }
            list.add(row(p));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dayXwb", received(a, rest.id, day(new Date())));
        m.put("zongji", money(sum));
        m.put("list", list);
        return m;
    }

    /**
     * The customer's side: with {@code code} (the scanned pay link), {@code payNum} (for an open code),
     * {@code userName}, {@code headImg}, a new payment; with {@code id}, the end of one still going. {@code payState}
     * (default 20) is where it ends up.
     */
    private Map<String, Object> pay(StubServer.Req r) {
        int state = r.intParam("payState", Data.QrPay.SUCCESS);
        if (state != Data.QrPay.GOING && state != Data.QrPay.CANCELLED && state != Data.QrPay.SUCCESS) {
            throw error("支付状态有误");
        }
        Data.QrPay p = null;
        if (r.opt("id") != null) {
            for (Data.QrPay x : s.data.qrPays) {
                p = x.id == r.intParam("id") ? x : p;
            }
            if (p == null) {
                throw error("支付记录不存在");
            }
            if (p.payState != Data.QrPay.GOING) {
                throw error("该笔支付已结束");
            }
        } else {
            String code = r.param("code");
            String prefix = s.baseUrl() + "xwbPay?";
            Map<String, String> q;
            try {
                q = code.startsWith(prefix) ? StubServer.parseForm(code.substring(prefix.length())) : null;
            } catch (IOException e) {
                q = null;
            }
            Data.Restaurant rest = null;
            for (Data.Restaurant x : s.data.restaurants) {
                if (q != null && String.valueOf(x.id).equals(q.get("resId"))) {
                    rest = x;
                }
            }
            if (rest == null) {
                throw error("无效的收款码");
            }
            if (rest.status != 1 || rest.accountId == null) {
                throw error("该门店暂不能收款");
            }
            String fixed = q.get("num");
            String payNum = r.opt("payNum");
            if (fixed != null && payNum != null && amount(payNum).compareTo(amount(fixed)) != 0) {
                throw error("支付金额与收款码金额不符");
            }
            if (fixed == null && payNum == null) {
                throw error("请输入支付金额");
            }
            p = new Data.QrPay();
            for (Data.QrPay x : s.data.qrPays) {
                p.id = Math.max(p.id, x.id);
            }
            p.id++;
            p.restaurantId = rest.id;
            p.createTime = new SimpleDateFormat(Data.TIME).format(new Date());
            p.orderSn = "SM" + p.createTime.substring(0, 10).replace("-", "") + String.format("%04d", p.id);
            p.payState = Data.QrPay.GOING;
            p.payNum = amount(fixed != null ? fixed : payNum).doubleValue();
            p.userName = r.opt("userName") == null ? "顾客" : r.opt("userName");
            p.headImg = UploadApi.path(s, r.opt("headImg"));
            s.data.qrPays.add(p);
        }
        if (state == Data.QrPay.SUCCESS) {
            Data.Restaurant rest = null;
            for (Data.Restaurant x : s.data.restaurants) {
                rest = x.id == p.restaurantId ? x : rest;
            }
            Data.Account owner = rest == null || rest.accountId == null ? null : s.data.account(rest.accountId);
            if (owner == null) {
                throw error("该门店暂不能收款");
            }
            Data.Ledger l = s.data.book(owner, true, 1, 20, p.payNum, "扫码收碗币", p.orderSn);
            l.restaurantId = p.restaurantId;
            l.userName = p.userName;
            l.headImg = p.headImg;
        }
        p.payState = state;
        Map<String, Object> m = row(p);
        m.put("id", p.id);
        m.put("orderSn", p.orderSn);
        m.put("createTime", p.createTime);
        return m;
    }

    /** qr/&lt;restaurant id&gt;.png[?num=]: the PNG of the restaurant's pay link. */
    private void qrImage(StubServer.Req r, HttpExchange ex) throws IOException, WriterException {
        String path = ex.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        Data.Restaurant rest = null;
        for (Data.Restaurant x : s.data.restaurants) {
            rest = String.valueOf(x.id).equals(id) && x.status == 1 && x.accountId != null ? x : rest;
        }
        String num = r.query.get("num");
        if (rest == null || num != null && !num.matches("\\d+(\\.\\d{1,2})?")) {
            StubServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        StubServer.send(ex, 200, "image/png", png(payLink(rest.id, num)));
    }

    /** What the code says: the link the customer's app pays through. */
    String payLink(int restaurantId, String num) {
        return s.baseUrl() + "xwbPay?resId=" + restaurantId + (num == null ? "" : "&num=" + num);
    }

    /** A QR code of the text, black on white with a quiet zone, as a PNG. */
    static byte[] png(String text) throws WriterException, IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIDE, QR_SIDE, hints);
        BufferedImage img = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                img.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The account's restaurant, when it may take coins (approved); else the reason why not. */
    private Data.Restaurant collecting(Data.Account a) {
        Data.Restaurant rest = s.data.restaurantOf(a);
        if (rest == null) {
            throw error("请先添加门店");
        }
        if (rest.status != 1) {
            throw error("门店审核通过后才能收款");
        }
        return rest;
    }

    /** An amount of coins as the app sends it, to the fen: above 0 and at most 9999.99. */
    private static BigDecimal amount(String text) {
        BigDecimal v;
        try {
            v = new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw error("金额有误");
        }
        if (v.signum() <= 0 || v.compareTo(BigDecimal.valueOf(MAX_NUM)) > 0) {
            throw error("金额需在0.01到9999.99之间");
        }
        return v.stripTrailingZeros().scale() < 0 ? v.setScale(0) : v.stripTrailingZeros();
    }

    /** The coins the account's collection codes took in on the day (of one restaurant, or of all), from its ledger. */
    private double received(Data.Account a, Integer restaurantId, String day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.Ledger l : s.data.ledger) {
            if (l.accountId == a.id && l.xwb && l.createTime != null && l.type == 1 && l.orderType == 20
                    && l.createTime.startsWith(day)
                    && (restaurantId == null || restaurantId.equals(l.restaurantId))) {
                sum = sum.add(BigDecimal.valueOf(l.money));
            }
        }
        return money(sum);
    }

    private Map<String, Object> row(Data.QrPay p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("headImg", UploadApi.url(s, p.headImg));
        m.put("userName", p.userName);
        m.put("payState", p.payState);
        m.put("payNum", p.payNum);
        return m;
    }

    private static boolean isMine(List<Data.Restaurant> mine, int restaurantId) {
        for (Data.Restaurant r : mine) {
            if (r.id == restaurantId) {
                return true;
            }
        }
        return false;
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static double money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
