package com.renvolix.restaurant.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.renvolix.restaurant.stub.StubServer.error;

/**
 * The backend replacement's delivery orders (DelOutOrderService, the Home delivery tab): the list by state and order
 * number, the restaurant's confirm or reject of an order waiting for it, and an order's detail. An account sees the
 * delivery orders of every restaurant it keeps.
 */
class DeliveryApi {
    static final int MAX_CAUSE = 50;

    private final StubServer s;

    DeliveryApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("api/order/list", r -> list(r.account(), r.intParam("currPage"), r.intParam("pageSize"),
                r.intParam("state", -1), r.opt("orderSn")));
        s.put("api/order/check", r -> check(r.account(), r.intParam("id"), r.intParam("type"), r.opt("failCause")));
        s.get("api/order/detail", r -> detail(mine(r.account(), r.intParam("id"))));
    }

    /** The account's orders in the state (-1 all) whose number holds the text, newest first, one page of them. */
    private List<Map<String, Object>> list(Data.Account a, int currPage, int pageSize, int state, String orderSn) {
        StubServer.checkPage(currPage, pageSize);
        List<Data.DeliveryOrder> found = new ArrayList<>();
        for (Data.DeliveryOrder o : s.data.deliveryOrders) {
            if (isMine(a, o) && (state == -1 || o.state == state)
                    && (orderSn == null || o.orderSn.toUpperCase().contains(orderSn.trim().toUpperCase()))) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((Data.DeliveryOrder o) -> o.createTime).thenComparing(o -> o.id).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.DeliveryOrder o : StubServer.page(found, currPage, pageSize)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("orderSn", o.orderSn);
            m.put("createTime", o.createTime);
            m.put("state", o.state);
            m.put("delName", o.delName);
            m.put("delPhone", o.delPhone);
            m.put("delHeadImg", UploadApi.url(s, o.delHeadImg));
            m.put("actualCountNum", count(o.types));
            m.put("allPrice", price(o.types).doubleValue());
            out.add(m);
        }
        return out;
    }

    /** Type 1 confirms the receipt (→ 20, by this account), type 0 rejects it with a reason (→ 15). */
    private int check(Data.Account a, int id, int type, String failCause) {
        Data.DeliveryOrder o = mine(a, id);
        if (o.state != Data.DeliveryOrder.TO_CONFIRM) {
            throw error("该配送单已处理，不能再确认或驳回");
        }
        if (type == 1) {
            Data.Restaurant rest = s.data.restaurant(o.restaurantId);
            o.state = Data.DeliveryOrder.CONFIRMED;
            o.confirmType = 1;
            o.checkUserId = a.id;
            o.checkUserName = rest != null && rest.chargePerson != null ? rest.chargePerson : a.name;
            o.checkUserPosition = a.accountType;
            o.checkUserPhone = a.phone;
            o.checkUserHeadImg = null;
        } else if (type == 0) {
            String cause = failCause == null ? "" : failCause.trim();
            if (cause.isEmpty()) {
                throw error("请填写驳回理由");
            }
            if (cause.length() > MAX_CAUSE) {
                throw error("驳回理由不能超过50个字");
            }
            o.state = Data.DeliveryOrder.REJECTED;
            o.failCause = cause;
        } else {
            throw error("操作类型有误");
        }
        return o.id;
    }

    private Map<String, Object> detail(Data.DeliveryOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderSn", o.orderSn);
        m.put("state", o.state);
        m.put("receivingTime", o.receivingTime);
        m.put("actualCountNum", count(o.types));
        m.put("allPrice", price(o.types).doubleValue());
        m.put("resInCostType", o.resInCostType);
        m.put("delName", o.delName);
        m.put("delPhone", o.delPhone);
        m.put("delHeadImg", UploadApi.url(s, o.delHeadImg));
        m.put("confirmType", o.confirmType);
        m.put("signImg", UploadApi.url(s, o.signImg));
        m.put("checkUserId", o.checkUserId);
        m.put("checkUserName", o.checkUserName);
        m.put("checkUserHeadImg", UploadApi.url(s, o.checkUserHeadImg));
        m.put("checkUserPhone", o.checkUserPhone);
        m.put("checkUserPosition", o.checkUserPosition);
        m.put("types", o.types);
        return m;
    }

    private boolean isMine(Data.Account a, Data.DeliveryOrder o) {
        Data.Restaurant rest = s.data.restaurant(o.restaurantId);
        return rest != null && rest.accountId != null && rest.accountId == a.id;
    }

    private Data.DeliveryOrder mine(Data.Account a, int id) {
        Data.DeliveryOrder o = s.data.deliveryOrder(id);
        if (o == null || !isMine(a, o)) {
            throw error("配送单不存在");
        }
        return o;
    }

    /** The types' sent count (实发) in all, of a delivery order or of a settlement. */
    static int count(List<Data.DeliveryType> types) {
        int n = 0;
        for (Data.DeliveryType t : types) {
            n += t.actualCountNum == null ? 0 : t.actualCountNum;
        }
        return n;
    }

    /** 元, to the fen: each type's price × its sent count (a delivery order's allPrice, a settlement's 应付). */
    static BigDecimal price(List<Data.DeliveryType> types) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.DeliveryType t : types) {
            int n = t.actualCountNum == null ? 0 : t.actualCountNum;
            sum = sum.add(BigDecimal.valueOf(t.tbPrice).multiply(BigDecimal.valueOf(n)));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }
}
