package com.renvolix.restaurant.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
 * The backend replacement's settlement orders (SelOutOrderService, the Home settlement tab): the list by state and
 * order number, the detail, the restaurant's reject, and the payment: by coins (XWB), by the account balance (YUE),
 * or begun with WeChat (WX) or Alipay (ALI), which leaves the order paying until it is paid or cancelled. An account
 * sees the settlements of every restaurant it keeps. Coins are worth {@link Data#xwbRatio} 元 each; what a payment
 * takes from the wallet, or a cancel gives back, is booked on its ledger ({@link Data#book}: 餐具结算, 结算取消).
 */
class SettlementApi {
    static final int MAX_CAUSE = 50;

    private final StubServer s;

    SettlementApi(StubServer s) {
        this.s = s;
    }

    /** The body of api/settlement/pay. */
    static class PayBody {
        Integer id;
        String payType;
        double xwb;
    }

    void register() {
        s.get("api/settlement/list", r -> list(r.account(), r.intParam("currPage"), r.intParam("pageSize"),
                r.intParam("state", -1), r.opt("orderSn")));
        s.get("api/settlement/detail", r -> detail(mine(r.account(), r.intParam("id"))));
        s.put("api/settlement/check", r -> check(r.account(), r.intParam("id"), r.intParam("type"), r.opt("failCause")));
        s.put("api/settlement/cancel", r -> cancel(r.account(), r.intParam("id")));
        s.get("api/settlement/wbInfo", r -> wallet(r.account()));
        s.get("api/settlement/payInfo", r -> payInfo(r.account(), r.intParam("id")));
        s.post("api/settlement/pay", r -> {
            Data.Account a = r.account();
            PayBody b = r.body(PayBody.class);
            if (b.id == null) {
                throw error("缺少结算单");
            }
            return pay(a, mine(a, b.id), b.payType, b.xwb);
        });
        s.get("api/settlement/payState", r -> payState(r.account(), r.intParam("id")));
        s.post("api/settlement/pay/wx/unifiedOrder", r -> {
            Data.Settlement o = payable(r.account(), r.param("orderNo"));
            return wxParams(o, due(o));
        });
        s.post("api/settlement/pay/ali/unifiedOrder", r -> {
            Data.Settlement o = payable(r.account(), r.param("orderNo"));
            return aliOrder(o, due(o));
        });
    }

    /** The account's settlements in the state (-1 all) whose number holds the text, newest first, one page of them. */
    private List<Map<String, Object>> list(Data.Account a, int currPage, int pageSize, int state, String orderSn) {
        StubServer.checkPage(currPage, pageSize);
        List<Data.Settlement> found = new ArrayList<>();
        for (Data.Settlement o : s.data.settlements) {
            if (isMine(a, o) && (state == -1 || o.state == state)
                    && (orderSn == null || o.orderSn.toUpperCase().contains(orderSn.trim().toUpperCase()))) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((Data.Settlement o) -> o.createTime).thenComparing(o -> o.id).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Settlement o : StubServer.page(found, currPage, pageSize)) {
            out.add(row(o));
        }
        return out;
    }

    /** The fields of a list row (OrderEntity); the detail adds to them. */
    private Map<String, Object> row(Data.Settlement o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderSn", o.orderSn);
        m.put("createTime", o.createTime);
        m.put("state", o.state);
        m.put("payState", o.payState);
        m.put("delName", o.delName);
        m.put("delPhone", o.delPhone);
        m.put("delHeadImg", UploadApi.url(s, o.delHeadImg));
        m.put("twNum", DeliveryApi.count(o.types));
        m.put("ysAllPrice", ys(o).doubleValue());
        m.put("ssAllPrice", ss(o).doubleValue());
        m.put("discountPrice", o.discountPrice);
        m.put("payMoney", o.payMoney);
        m.put("xwb", o.xwb);
        m.put("waitPayPrice", o.waitPayPrice);
        m.put("checkUserName", o.checkUserName);
        m.put("checkUserHeadImg", UploadApi.url(s, o.checkUserHeadImg));
        m.put("checkUserPosition", o.checkUserPosition);
        m.put("confirmType", o.confirmType);
        return m;
    }

    private Map<String, Object> detail(Data.Settlement o) {
        Map<String, Object> m = row(o);
        m.put("failCause", o.failCause);
        m.put("checkUserPhone", o.checkUserPhone);
        m.put("resInCostType", o.resInCostType);
        m.put("types", o.types);
        List<Map<String, Object>> outs = new ArrayList<>();
        for (Integer id : o.outs) {
            Data.DeliveryOrder d = s.data.deliveryOrder(id);
            if (d != null) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("id", d.id);
                out.put("orderSn", d.orderSn);
                out.put("createTime", d.createTime);
                out.put("actualCountNum", DeliveryApi.count(d.types));
                outs.add(out);
            }
        }
        m.put("outs", outs);
        return m;
    }

    /** Type 0 rejects a settlement waiting to be paid, with a reason (→ 10); its delivery orders go back to 50. */
    private int check(Data.Account a, int id, int type, String failCause) {
        Data.Settlement o = mine(a, id);
        if (type != 0) {
            throw error("操作类型有误");
        }
        if (o.state != Data.Settlement.TO_PAY || o.payState == Data.Settlement.PAY_PAYING) {
            throw error(o.state == Data.Settlement.TO_PAY ? "该结算单正在支付中，不能驳回" : "该结算单已处理，不能驳回");
        }
        String cause = failCause == null ? "" : failCause.trim();
        if (cause.isEmpty()) {
            throw error("请填写驳回理由");
        }
        if (cause.length() > MAX_CAUSE) {
            throw error("驳回理由不能超过50个字");
        }
        o.state = Data.Settlement.REJECTED;
        o.failCause = cause;
        checkedBy(a, o);
        moveOuts(o, Data.DeliveryOrder.SETTLE_REJECTED);
        return o.id;
    }

    /** Cancels a WeChat or Alipay payment begun (0/10 → 10/30): the coins set aside go back to the account. */
    private int cancel(Data.Account a, int id) {
        Data.Settlement o = mine(a, id);
        if (o.state != Data.Settlement.TO_PAY || o.payState != Data.Settlement.PAY_PAYING) {
            throw error("该结算单不在支付中，不能取消支付");
        }
        if (o.xwb > 0) {
            line(s.data.book(walletOf(a), true, 1, 30, o.xwb, "结算取消", o.orderSn), a, o, 4);
        }
        o.xwb = 0;
        o.payMoney = 0;
        o.payType = null;
        o.state = Data.Settlement.REJECTED;
        o.payState = Data.Settlement.PAY_CANCELLED;
        moveOuts(o, Data.DeliveryOrder.TO_SETTLE);
        return o.id;
    }

    /** The wallet as the pay screens read it (UseWbEntity): coins, balance, what a coin is worth, the company. */
    private Map<String, Object> wallet(Data.Account a) {
        Data.Account w = walletOf(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("xwb", w.xwb);
        m.put("money", w.money);
        m.put("ratio", s.data.xwbRatio);
        Data.Restaurant rest = s.data.restaurantOf(a);
        Data.Company c = rest == null ? null : s.data.company(rest.disId);
        m.put("disName", c == null ? null : c.simpleName);
        return m;
    }

    /** A settlement being paid, to pay it again: its amounts, the cash still due, the coins set aside, the balance. */
    private Map<String, Object> payInfo(Data.Account a, int id) {
        Data.Settlement o = mine(a, id);
        if (o.state != Data.Settlement.TO_PAY || o.payState != Data.Settlement.PAY_PAYING) {
            throw error("该结算单不在支付中");
        }
        Map<String, Object> m = wallet(a);
        m.put("id", o.id);
        m.put("isPaying", true);
        m.put("ysAllPrice", ys(o).doubleValue());
        m.put("ssAllPrice", ss(o).doubleValue());
        m.put("discountPrice", o.discountPrice);
        m.put("payMoney", o.payMoney);
        m.put("xwb", o.xwb);
        return m;
    }

    /**
     * Pays a settlement waiting to be paid (or being paid) with the coins given and the rest by the way given: XWB when
     * the coins cover it all, YUE from the balance; both settle it at once (→ 20/20, its delivery orders → 60). WX and
     * ALI set the coins aside and leave it paying (0/10), with the cash due, answering the parameters for the SDK.
     */
    private Map<String, Object> pay(Data.Account a, Data.Settlement o, String payType, double xwb) {
        if (o.state != Data.Settlement.TO_PAY) {
            throw error("该结算单不能支付");
        }
        if (payType == null || !(payType.equals("XWB") || payType.equals("YUE") || payType.equals("WX") || payType.equals("ALI"))) {
            throw error("请选择支付方式");
        }
        BigDecimal ss = ss(o);
        if (ss.signum() <= 0) {
            throw error("应付金额为0，无需支付");
        }
        Data.Account w = walletOf(a);
        BigDecimal coins = BigDecimal.valueOf(xwb).setScale(2, RoundingMode.DOWN);
        BigDecimal ratio = BigDecimal.valueOf(s.data.xwbRatio);
        BigDecimal coinsNeeded = ss.divide(ratio, 2, RoundingMode.UP);
        double held = o.payState == Data.Settlement.PAY_PAYING ? o.xwb : 0;
        if (coins.signum() < 0) {
            throw error("碗币数量有误");
        }
        if (coins.compareTo(coinsNeeded) > 0) {
            throw error("使用的碗币超过了应付金额");
        }
        if (coins.compareTo(BigDecimal.valueOf(w.xwb).add(BigDecimal.valueOf(held))) > 0) {
            throw error("碗币余额不足");
        }
        // As the app reckons it: the coins' worth cut to the fen, the rest in cash.
        BigDecimal due = ss.subtract(coins.multiply(ratio).setScale(2, RoundingMode.DOWN)).max(BigDecimal.ZERO);
        Map<String, Object> out = new LinkedHashMap<>();
        switch (payType) {
            case "XWB":
                if (due.signum() > 0) {
                    throw error("碗币不足以支付全部金额");
                }
                break;
            case "YUE":
                if (due.compareTo(BigDecimal.valueOf(w.money)) > 0) {
                    throw error("账户余额不足");
                }
                break;
            default:
                if (due.signum() <= 0) {
                    throw error("碗币已足够支付，请使用碗币支付");
                }
                if (payType.equals("WX")) {
                    out.put("wx", wxParams(o, due.doubleValue()));
                } else {
                    out.put("ali", aliOrder(o, due.doubleValue()));
                }
        }
        // The coins go out of the wallet now (set aside while paying); a payment begun again moves only the difference.
        BigDecimal more = coins.subtract(BigDecimal.valueOf(held));
        if (more.signum() > 0) {
            line(s.data.book(w, true, 0, 0, more.doubleValue(), "餐具结算", o.orderSn), a, o, 4);
        } else if (more.signum() < 0) {
            line(s.data.book(w, true, 1, 30, more.negate().doubleValue(), "结算取消", o.orderSn), a, o, 4);
        }
        o.xwb = coins.doubleValue();
        o.payMoney = due.doubleValue();
        o.payType = payType;
        if (payType.equals("WX") || payType.equals("ALI")) {
            o.payState = Data.Settlement.PAY_PAYING;
        } else {
            if (due.signum() > 0) {
                line(s.data.book(w, false, 0, 0, due.doubleValue(), "餐具结算", o.orderSn), a, o, 3);
            }
            settle(a, o);
        }
        return out;
    }

    /**
     * The payment's outcome as the success screen reads it (PayStateEntity: payState 1 paid, 0 not; payType 1 cash,
     * 2 WeChat, 3 Alipay). The app opens that screen only once the pay SDK has answered paid, so a WeChat or Alipay
     * payment still open is settled here, standing in for the notice the payment gateway sends the server.
     */
    private Map<String, Object> payState(Data.Account a, int id) {
        Data.Settlement o = mine(a, id);
        if (o.state == Data.Settlement.TO_PAY && o.payState == Data.Settlement.PAY_PAYING) {
            settle(a, o);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("payState", o.payState == Data.Settlement.PAY_SUCCESS ? 1 : 0);
        m.put("money", o.payMoney);
        m.put("xwb", o.xwb);
        m.put("payType", "WX".equals(o.payType) ? 2 : "ALI".equals(o.payType) ? 3 : 1);
        return m;
    }

    private void settle(Data.Account a, Data.Settlement o) {
        o.state = Data.Settlement.COMPLETE;
        o.payState = Data.Settlement.PAY_SUCCESS;
        o.payTime = new SimpleDateFormat(Data.TIME).format(new Date());
        checkedBy(a, o);
        moveOuts(o, Data.DeliveryOrder.SETTLED);
    }

    /** The account, by its restaurant's contact, as who checked the settlement in the app. */
    private void checkedBy(Data.Account a, Data.Settlement o) {
        o.confirmType = 1;
        o.checkUserName = checkerName(a, o);
        o.checkUserPosition = a.accountType;
        o.checkUserPhone = a.phone;
        o.checkUserHeadImg = null;
    }

    /** A sub-account's employee by name; a main account by its restaurant's contact. */
    private String checkerName(Data.Account a, Data.Settlement o) {
        Data.Restaurant rest = s.data.restaurant(o.restaurantId);
        return a.parentId == null && rest != null && rest.chargePerson != null ? rest.chargePerson : a.name;
    }

    /** The particulars of a wallet line for the settlement (payType 3 余额, 4 碗币), paid by the account. */
    private void line(Data.Ledger l, Data.Account a, Data.Settlement o, int payType) {
        l.restaurantId = o.restaurantId;
        l.payType = payType;
        l.checkUserName = checkerName(a, o);
        l.checkUserPosition = a.accountType;
        l.delName = o.delName;
    }

    /** Its delivery orders still being settled (40) move on with it. */
    private void moveOuts(Data.Settlement o, int state) {
        for (Integer id : o.outs) {
            Data.DeliveryOrder d = s.data.deliveryOrder(id);
            if (d != null && d.state == Data.DeliveryOrder.SETTLING) {
                d.state = state;
            }
        }
    }

    private Map<String, Object> wxParams(Data.Settlement o, double due) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appId", "wx0000000000000000");
        m.put("partnerId", "1900000001");
        m.put("prepayId", "wx" + o.orderSn + "_" + BigDecimal.valueOf(due).setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.put("packageValue", "Sign=WXPay");
        m.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        m.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return m;
    }

    private String aliOrder(Data.Settlement o, double due) {
        return "app_id=2019000000000000&method=alipay.trade.app.pay&out_trade_no=" + o.orderSn
                + "&total_amount=" + BigDecimal.valueOf(due).setScale(2, RoundingMode.HALF_UP).toPlainString()
                + "&subject=结算单" + o.orderSn;
    }

    /** The account's settlement with that number, waiting to be paid. */
    private Data.Settlement payable(Data.Account a, String orderNo) {
        for (Data.Settlement o : s.data.settlements) {
            if (o.orderSn.equals(orderNo) && isMine(a, o)) {
                if (o.state != Data.Settlement.TO_PAY) {
                    throw error("该结算单不能支付");
                }
                return o;
            }
        }
        throw error("结算单不存在");
    }

    /** The cash still due: while paying, what was left after the coins; else all of it. */
    private double due(Data.Settlement o) {
        return o.payState == Data.Settlement.PAY_PAYING ? o.payMoney : ss(o).doubleValue();
    }

    private boolean isMine(Data.Account a, Data.Settlement o) {
        return s.data.keptRestaurant(a, o.restaurantId) != null;
    }

    /** Whose wallet pays: the account's, or for a sub-account its main account's. */
    private Data.Account walletOf(Data.Account a) {
        Data.Account main = a.parentId == null ? null : s.data.account(a.parentId);
        return main == null ? a : main;
    }

    private Data.Settlement mine(Data.Account a, int id) {
        Data.Settlement o = s.data.settlement(id);
        if (o == null || !isMine(a, o)) {
            throw error("结算单不存在");
        }
        return o;
    }

    /** 应付: each type's price × its sent count, to the fen. */
    static BigDecimal ys(Data.Settlement o) {
        return DeliveryApi.price(o.types);
    }

    /** 实付: 应付 less the discount. */
    static BigDecimal ss(Data.Settlement o) {
        return ys(o).subtract(BigDecimal.valueOf(o.discountPrice)).setScale(2, RoundingMode.HALF_UP);
    }
}
