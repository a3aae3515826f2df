package com.renvolix.restaurant.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.renvolix.restaurant.stub.StubServer.error;

/**
 * The backend replacement's mall (MallPayService, the Home mall tab) over the restaurants' mall orders: an unpaid
 * order's amounts for the payment screen; a WeChat or Alipay payment opened for what is left to pay, which settles the
 * order when the gateway's notice of it comes (POST api/mall/pay/notify, which WeChat's or Alipay's server calls: here a
 * test or a person with curl, as the app's pay SDKs are stand-ins); 先货后款, which settles it at once; and a settled
 * order's pay state for the result screen. Settling takes the order's coin and balance deductions from the account.
 * It also answers the mall web app at MALL_IP's path ({@code mall/}): a plain page (mall.html beside the data file)
 * of the account's orders, whose script calls the app's {@code jsInAndroid} bridge.
 */
class MallApi {
    static final String WX_APP_ID = "wx8d3c5f1a2b4e6f70", WX_PARTNER_ID = "1900000109", ALI_APP_ID = "2019061265478123";
    private static final String SIGN_KEY = "renvolix-mall";

    private final StubServer s;
    private int trades;

    MallApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("api/mall/order/detail", r -> amounts(payable(mine(r.account(), r.param("orderNum")))));
        s.post("api/mall/pay/wx/unifiedOrder", r -> wxPay(open(mine(r.account(), r.param("orderNum")), Data.MallOrder.WX)));
        s.post("api/mall/pay/ali/unifiedOrder", r -> aliPay(open(mine(r.account(), r.param("orderNum")), Data.MallOrder.ALI)));
        s.post("api/mall/pay/notify", r -> {
            paid(r.param("outTradeNo"), r.param("totalAmount"));
            return null;
        });
        s.post("api/mall/order/payAfter", r -> {
            settle(payable(mine(r.account(), r.param("orderNum"))), Data.MallOrder.PAY_AFTER);
            return null;
        });
        s.get("api/mall/pay/payState", r -> payState(mine(r.account(), r.param("orderNum"))));
        s.raw("mall/", this::page);
    }

    /** What the payment screen shows: the total, the two deductions and what is left to pay. */
    private Map<String, Object> amounts(Data.MallOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNum", o.orderNum);
        m.put("totalPrice", total(o));
        m.put("wangbiDeduction", o.wangbiDeduction);
        m.put("advanceChargeDeduction", o.advanceChargeDeduction);
        m.put("actualPayment", toPay(o));
        return m;
    }

    /**
     * Opens a payment of what is left to pay through WeChat or Alipay; it replaces one opened before, whose notice is
     * then refused. The deductions the app sends are ignored: the order holds them.
     */
    private Data.MallOrder open(Data.MallOrder o, int type) {
        payable(o);
        if (toPay(o) <= 0) {
            throw error("该订单已全额抵扣，请选择先货后款");
        }
        checkBalance(owner(o), o);
        o.tradeNo = (type == Data.MallOrder.WX ? "WX" : "ALI") + o.orderNum + String.format("%03d", ++trades);
        o.tradeType = type;
        return o;
    }

    /** The prepay as the app hands it to the WeChat SDK. */
    private Map<String, Object> wxPay(Data.MallOrder o) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("appid", WX_APP_ID);
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("package", "Sign=WXPay");
        p.put("partnerid", WX_PARTNER_ID);
        p.put("prepayid", "wx" + o.tradeNo);
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appId", p.get("appid"));
        m.put("partnerId", p.get("partnerid"));
        m.put("prepayId", p.get("prepayid"));
        m.put("packageValue", p.get("package"));
        m.put("nonceStr", p.get("noncestr"));
        m.put("timeStamp", p.get("timestamp"));
        m.put("sign", digest("MD5", signed + "key=" + SIGN_KEY).toUpperCase());
        return m;
    }

    /** The order string as the app hands it to the Alipay SDK. */
    private String aliPay(Data.MallOrder o) throws IOException {
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", o.tradeNo);
        biz.put("total_amount", String.format("%.2f", toPay(o)));
        biz.put("subject", "商城订单" + o.orderNum);
        // sign_type says RSA2, yet the sign below is a hex SHA-256 digest of the encoded string
        // and a key. Alipay's RSA2 means an RSA signature with SHA-256 over the sorted, unencoded
        // parameters.
        String unsigned = "app_id=" + ALI_APP_ID + "&biz_content=" + URLEncoder.encode(StubServer.GSON.toJson(biz), "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(now(), "UTF-8") + "&version=1.0";
        return unsigned + "&sign=" + digest("SHA-256", unsigned + SIGN_KEY);
    }

    /** The gateway's notice that the open payment with that trade number was paid, with the amount it took. */
    private void paid(String tradeNo, String amount) {
        for (Data.MallOrder o : s.data.mallOrders) {
            if (tradeNo.equals(o.tradeNo)) {
                BigDecimal got;
                try {
                    got = new BigDecimal(amount.trim());
                } catch (NumberFormatException e) {
                    throw error("金额有误");
                }
                if (got.compareTo(BigDecimal.valueOf(toPay(o))) != 0) {
                    throw error("支付金额与订单不符");
                }
                settle(o, o.tradeType);
                return;
            }
        }
        throw error("交易不存在");
    }

    /**
     * Settles the order the given way, taking its deductions from the account with a 商城消费 line on each of its
     * wallet's ledgers (on the 碗币 one with the way it was paid: -1 先货后款, 1 微信, 2 支付宝).
     */
    private void settle(Data.MallOrder o, int payType) {
        Data.Account a = owner(o);
        checkBalance(a, o);
        if (o.advanceChargeDeduction > 0) {
            ledgerLine(s.data.book(a, false, 0, 10, o.advanceChargeDeduction, "商城消费", o.orderNum), o, 3);
        }
        if (o.wangbiDeduction > 0) {
            ledgerLine(s.data.book(a, true, 0, 10, o.wangbiDeduction, "商城消费", o.orderNum), o,
                    payType == Data.MallOrder.PAY_AFTER ? -1 : payType);
        }
        o.money = payType == Data.MallOrder.PAY_AFTER ? 0 : toPay(o);
        o.state = Data.MallOrder.PLACED;
        o.payType = payType;
        o.payTime = now();
        o.tradeNo = null;
        o.tradeType = null;
    }

    private static void ledgerLine(Data.Ledger l, Data.MallOrder o, int payType) {
        l.restaurantId = o.restaurantId;
        l.payType = payType;
        List<String> names = new ArrayList<>();
        for (Data.MallGoods g : o.goods) {
            names.add(g.goodsName);
        }
        l.goodsName = String.join("、", names);
    }

    /** The result screen's data: only for a settled order. */
    private Map<String, Object> payState(Data.MallOrder o) {
        if (o.state == Data.MallOrder.CANCELLED) {
            throw error("订单已取消");
        }
        if (o.state == Data.MallOrder.UNPAID) {
            throw error(o.tradeNo != null ? "支付结果确认中，请稍后刷新" : "订单尚未支付");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.id);
        m.put("orderNum", o.orderNum);
        m.put("createTime", o.createTime);
        m.put("money", o.money);
        m.put("payType", o.payType);
        return m;
    }

    private static Data.MallOrder payable(Data.MallOrder o) {
        if (o.state == Data.MallOrder.CANCELLED) {
            throw error("订单已取消");
        }
        if (o.state != Data.MallOrder.UNPAID) {
            throw error(o.payType != null && o.payType == Data.MallOrder.PAY_AFTER ? "该订单已选择先货后款" : "该订单已支付");
        }
        return o;
    }

    private static void checkBalance(Data.Account a, Data.MallOrder o) {
        if (a.money < o.advanceChargeDeduction) {
            throw error("账户余额不足，无法抵扣");
        }
        if (a.xwb < o.wangbiDeduction) {
            throw error("碗币不足，无法抵扣");
        }
    }

    /** The mall order with that number at one of the account's restaurants (a sub-account's: its main account's). */
    private Data.MallOrder mine(Data.Account a, String orderNum) {
        for (Data.MallOrder o : s.data.mallOrders) {
            if (o.orderNum.equals(orderNum) && isMine(a, o)) {
                return o;
            }
        }
        throw error("订单不存在");
    }

    private boolean isMine(Data.Account a, Data.MallOrder o) {
        return s.data.keptRestaurant(a, o.restaurantId) != null;
    }

    private int ownerId(Data.MallOrder o) {
        for (Data.Restaurant r : s.data.restaurants) {
            if (r.id == o.restaurantId && r.accountId != null) {
                return r.accountId;
            }
        }
        return -1;
    }

    private Data.Account owner(Data.MallOrder o) {
        Data.Account a = s.data.account(ownerId(o));
        if (a == null) {
            throw error("订单不存在");
        }
        return a;
    }

    /** 元, to the fen: the goods' price × number. */
    static double total(Data.MallOrder o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.MallGoods g : o.goods) {
            sum = sum.add(BigDecimal.valueOf(g.price).multiply(BigDecimal.valueOf(g.num)));
        }
        return sum.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** What is left to pay after the deductions, never below 0. */
    static double toPay(Data.MallOrder o) {
        return Math.max(0, round(total(o) - o.wangbiDeduction - o.advanceChargeDeduction));
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String now() {
        return new SimpleDateFormat(Data.TIME).format(new Date());
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The mall web app: for the token in the query, the account's orders, newest first, rendered by the page's script
     * (the list at {@code #/}, one order at {@code #/orderInfo/<id>}); for a missing or dead token, a page that tells
     * the app through {@code jsInAndroid.tokenInvalid()}.
     */
    private void page(StubServer.Req r, HttpExchange ex) throws IOException {
        String html = new String(Files.readAllBytes(Paths.get(StubServer.seedPath()).resolveSibling("mall.html")),
                StandardCharsets.UTF_8);
        String orders;
        synchronized (s) {
            Data.Account a = s.data.accountForToken(r.query.get("token"));
            orders = a == null ? "null" : StubServer.GSON.toJson(pageOrders(a));
        }
        StubServer.send(ex, 200, "text/html; charset=utf-8",
                html.replace("/*ORDERS*/null", orders).getBytes(StandardCharsets.UTF_8));
    }

    private List<Map<String, Object>> pageOrders(Data.Account a) {
        List<Data.MallOrder> mine = new ArrayList<>();
        for (Data.MallOrder o : s.data.mallOrders) {
            if (isMine(a, o)) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparing((Data.MallOrder o) -> o.createTime).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.MallOrder o : mine) {
            Map<String, Object> m = amounts(o);
            m.put("id", o.id);
            m.put("createTime", o.createTime);
            m.put("unpaid", o.state == Data.MallOrder.UNPAID);
            m.put("stateName", stateName(o));
            m.put("payTime", o.payTime);
            m.put("money", o.money);
            m.put("restaurant", restaurantName(o.restaurantId));
            m.put("goods", o.goods);
            out.add(m);
        }
        return out;
    }

    private static String stateName(Data.MallOrder o) {
        if (o.state == Data.MallOrder.CANCELLED) {
            return "已取消";
        }
        if (o.state == Data.MallOrder.UNPAID) {
            return o.tradeNo != null ? "支付确认中" : "待付款";
        }
        return o.payType == Data.MallOrder.WX ? "已支付（微信）" : o.payType == Data.MallOrder.ALI ? "已支付（支付宝）" : "先货后款";
    }

    private String restaurantName(int id) {
        for (Data.Restaurant r : s.data.restaurants) {
            if (r.id == id) {
                return r.simpleName;
            }
        }
        return "";
    }
}
