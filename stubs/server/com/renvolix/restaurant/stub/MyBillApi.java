package com.renvolix.restaurant.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.renvolix.restaurant.stub.StubServer.error;

/**
 * The backend replacement's "我的" area: the account's profile (MyService), its bills (BillService) and its
 * restaurants with their tableware types (RestaurantService). "The restaurant" is the account's first approved
 * restaurant ({@link Data#restaurantOf}); the bills are those of every restaurant the account keeps.
 */
class MyBillApi {
    private static final int[] SETT_TYPES = {0, 10, 20, 30};

    private final StubServer s;

    MyBillApi(StubServer s) {
        this.s = s;
    }

    /** A restaurant as the app sends it (add/update). */
    static class RestBody {
        Integer id;
        String headImg;
        String simpleName;
        String sn;
        String phone;
        String chargePerson;
        String provinceName;
        String cityName;
        String countyName;
        String address;
        String lat;
        String lon;
        Integer settType;
        List<TbBody> types;
    }

    /** A restaurant's tableware type as the app sends it. */
    static class TbBody {
        Integer resId;
        Integer rtpId;
        String tbTypeName;
        Double tbPrice;
        Integer tbNum;
        Integer haveTbNum;
    }

    void register() {
        s.get("api/ucenter/info", r -> {
            Data.Account a = r.account();
            Data.Restaurant rest = s.data.restaurantOf(a);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("simpleName", rest == null ? a.name : rest.simpleName);
            m.put("accountType", a.accountType);
            m.put("phone", a.phone);
            m.put("headImg", rest == null ? null : UploadApi.url(s, rest.headImg));
            return m;
        });
        s.get("api/ucenter/bill/list", r -> billList(r.account(), r.intParam("currPage"), r.intParam("pageSize"),
                r.opt("keyWord")));
        s.get("api/ucenter/bill/detail", r -> billDetail(r.account(), r.intParam("id")));
        s.get("api/ucenter/info/detail", r -> {
            Data.Restaurant rest = s.data.restaurantOf(r.account());
            if (rest == null) {
                throw error("暂无门店信息");
            }
            return restaurant(rest);
        });
        s.put("api/ucenter/restauran/addAndUpdateRes", r -> {
            Data.Account a = r.account();
            RestBody b = r.body(RestBody.class);
            return b.id == null ? addRestaurant(a, b) : updateRestaurant(a, b);
        });
        s.put("api/ucenter/restauran/cancelRestaurant", r -> {
            Data.Restaurant rest = mine(r.account(), r.intParam("id"));
            rest.accountId = null;
            return rest.id;
        });
        s.put("api/ucenter/restauran/checkRestaurant", r -> {
            Data.Restaurant rest = mine(r.account(), r.intParam("id"));
            int status = r.intParam("status");
            if (status < 0 || status > 2) {
                throw error("审核状态有误");
            }
            rest.status = status;
            rest.remark = r.opt("remark");
            return rest.id;
        });
        s.get("api/ucenter/restauran/tablewareType", r -> {
            Data.Restaurant rest = s.data.restaurantOf(r.account());
            List<Map<String, Object>> out = new ArrayList<>();
            Data.Company c = rest == null ? null : s.data.company(rest.disId);
            if (c != null) {
                for (Data.TbType t : c.tablewareTypes) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", t.id);
                    m.put("typeName", t.typeName);
                    out.add(m);
                }
            }
            return out;
        });
        s.post("api/ucenter/restauran/tableware", r -> {
            Data.Account a = r.account();
            TbBody b = r.body(TbBody.class);
            if (b.resId == null) {
                throw error("缺少餐厅");
            }
            Data.Restaurant rest = mine(a, b.resId);
            Data.RestTableware t = new Data.RestTableware();
            t.rtpId = nextRtpId();
            fillTableware(rest, t, b);
            rest.types.add(t);
            return t.rtpId;
        });
        s.put("api/ucenter/restauran/tableware", r -> {
            Data.Account a = r.account();
            TbBody b = r.body(TbBody.class);
            if (b.rtpId == null) {
                throw error("缺少餐具类型");
            }
            Data.Restaurant rest = restaurantOfTableware(a, b.rtpId);
            Data.RestTableware t = tableware(rest, b.rtpId);
            fillTableware(rest, t, b);
            return t.rtpId;
        });
        s.delete("api/ucenter/restauran/tableware", r -> {
            int rtpId = r.intParam("id");
            Data.Restaurant rest = restaurantOfTableware(r.account(), rtpId);
            rest.types.remove(tableware(rest, rtpId));
            return rtpId;
        });
    }

    // ---- bills ----

    /** The account's bills grouped by month, newest first, a page being pageSize months. */
    private List<Map<String, Object>> billList(Data.Account a, int currPage, int pageSize, String keyWord) {
        StubServer.checkPage(currPage, pageSize);
        String key = keyWord == null ? "" : keyWord.trim().toLowerCase();
        List<Data.Bill> bills = new ArrayList<>();
        for (Data.Bill b : s.data.bills) {
            Data.Restaurant rest = restaurantOfBill(a, b);
            if (rest != null && (key.isEmpty() || matches(b, rest, key))) {
                bills.add(b);
            }
        }
        bills.sort(Comparator.comparing((Data.Bill b) -> b.createTime).reversed());
        Map<String, List<Data.Bill>> months = new LinkedHashMap<>();
        for (Data.Bill b : bills) {
            months.computeIfAbsent(b.createTime.substring(0, 7), k -> new ArrayList<>()).add(b);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map.Entry<String, List<Data.Bill>>> all = new ArrayList<>(months.entrySet());
        for (Map.Entry<String, List<Data.Bill>> e : StubServer.page(all, currPage, pageSize)) {
            BigDecimal allMoney = BigDecimal.ZERO;
            BigDecimal allXwb = BigDecimal.ZERO;
            List<Map<String, Object>> settlements = new ArrayList<>();
            for (Data.Bill b : e.getValue()) {
                Data.Restaurant rest = restaurantOfBill(a, b);
                BigDecimal money = cash(b);
                allMoney = allMoney.add(money);
                allXwb = allXwb.add(BigDecimal.valueOf(b.xwb));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.id);
                m.put("resHeadImg", UploadApi.url(s, rest.headImg));
                m.put("resName", rest.simpleName);
                m.put("ssAllPrice", money.doubleValue());
                m.put("xwb", b.xwb);
                m.put("createTime", b.createTime);
                settlements.add(m);
            }
            String month = e.getKey();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(month.replace("-", "")));
            m.put("month", month.substring(0, 4) + "年" + month.substring(5) + "月");
            m.put("allMoney", money(allMoney));
            m.put("allXwb", money(allXwb));
            m.put("settlements", settlements);
            out.add(m);
        }
        return out;
    }

    private static boolean matches(Data.Bill b, Data.Restaurant rest, String key) {
        if (contains(b.orderSn, key) || contains(b.inrepoOrderSn, key) || contains(rest.simpleName, key)) {
            return true;
        }
        for (Data.BillOut o : b.outs) {
            if (contains(o.orderSn, key)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase().contains(key);
    }

    private Map<String, Object> billDetail(Data.Account a, int id) {
        Data.Bill b = null;
        for (Data.Bill x : s.data.bills) {
            if (x.id == id && restaurantOfBill(a, x) != null) {
                b = x;
            }
        }
        if (b == null) {
            throw error("账单不存在");
        }
        Data.Restaurant rest = restaurantOfBill(a, b);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createTime", b.createTime);
        m.put("inrepoOrderSn", b.inrepoOrderSn);
        m.put("inrepoTime", b.inrepoTime);
        m.put("delName", b.delName);
        m.put("delPhone", b.delPhone);
        m.put("resName", rest.simpleName);
        m.put("resAddress", join(rest.provinceName, rest.cityName, rest.countyName, rest.address));
        m.put("resHeadImg", UploadApi.url(s, rest.headImg));
        m.put("resChargePerson", rest.chargePerson);
        m.put("resPhone", rest.phone);
        m.put("ssAllPrice", cash(b).doubleValue());
        m.put("xwb", b.xwb);
        m.put("orderSn", b.orderSn);
        m.put("twPrice", b.twPrice);
        m.put("twName", b.twName);
        m.put("twNum", received(b));
        m.put("twRecoveryNum", recovered(b));
        List<Map<String, Object>> outs = new ArrayList<>();
        for (Data.BillOut o : b.outs) {
            Map<String, Object> om = new LinkedHashMap<>();
            om.put("actualCountNum", o.actualCountNum);
            om.put("createTime", o.createTime);
            om.put("orderSn", o.orderSn);
            om.put("receivingTime", o.receivingTime);
            om.put("twNum", o.twNum);
            om.put("twPrice", b.twPrice);
            om.put("twRecoveryNum", o.twRecoveryNum);
            outs.add(om);
        }
        m.put("outs", outs);
        return m;
    }

    /** The bill's restaurant when the account keeps it, else null. */
    private Data.Restaurant restaurantOfBill(Data.Account a, Data.Bill b) {
        return s.data.keptRestaurant(a, b.restaurantId);
    }

    private static int received(Data.Bill b) {
        int n = 0;
        for (Data.BillOut o : b.outs) {
            n += o.actualCountNum == null ? 0 : o.actualCountNum;
        }
        return n;
    }

    private static int recovered(Data.Bill b) {
        int n = 0;
        for (Data.BillOut o : b.outs) {
            n += o.twRecoveryNum == null ? 0 : o.twRecoveryNum;
        }
        return n;
    }

    /** The cash paid: the price of the received boxes less what the coins paid, in 元. */
    private BigDecimal cash(Data.Bill b) {
        BigDecimal all = BigDecimal.valueOf(b.twPrice).multiply(BigDecimal.valueOf(received(b)));
        BigDecimal coins = BigDecimal.valueOf(b.xwb).multiply(BigDecimal.valueOf(s.data.xwbRatio));
        return all.subtract(coins).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    private static double money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p);
            }
        }
        return sb.toString();
    }

    // ---- restaurants ----

    private Map<String, Object> restaurant(Data.Restaurant rest) {
        Data.Company c = s.data.company(rest.disId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", rest.id);
        m.put("headImg", UploadApi.url(s, rest.headImg));
        m.put("simpleName", rest.simpleName);
        m.put("sn", rest.sn);
        m.put("phone", rest.phone == null ? "" : rest.phone);
        m.put("chargePerson", rest.chargePerson);
        m.put("provinceName", rest.provinceName);
        m.put("cityName", rest.cityName);
        m.put("countyName", rest.countyName);
        m.put("address", rest.address);
        m.put("lat", rest.lat);
        m.put("lon", rest.lon);
        m.put("settType", rest.settType);
        m.put("disName", c == null ? "" : c.simpleName);
        List<Map<String, Object>> types = new ArrayList<>();
        for (Data.RestTableware t : rest.types) {
            Map<String, Object> tm = new LinkedHashMap<>();
            tm.put("resId", rest.id);
            tm.put("rtpId", t.rtpId);
            tm.put("tbTypeName", t.tbTypeName);
            tm.put("tbPrice", t.tbPrice);
            tm.put("tbNum", t.tbNum);
            tm.put("haveTbNum", t.haveTbNum);
            types.add(tm);
        }
        m.put("types", types);
        return m;
    }

    /** One of the account's restaurants, or an error. */
    private Data.Restaurant mine(Data.Account a, int id) {
        Data.Restaurant r = s.data.keptRestaurant(a, id);
        if (r == null) {
            throw error("餐厅不存在");
        }
        return r;
    }

    private int addRestaurant(Data.Account a, RestBody b) {
        Data.Restaurant rest = new Data.Restaurant();
        int id = 0;
        for (Data.Restaurant r : s.data.restaurants) {
            id = Math.max(id, r.id);
        }
        rest.id = id + 1;
        fillRestaurant(rest, b);
        rest.accountId = a.id;
        rest.status = 0;
        s.data.restaurants.add(rest);
        return rest.id;
    }

    private int updateRestaurant(Data.Account a, RestBody b) {
        Data.Restaurant rest = mine(a, b.id);
        fillRestaurant(rest, b);
        return rest.id;
    }

    /** Checks the whole entity first, then writes it over the restaurant. */
    private void fillRestaurant(Data.Restaurant rest, RestBody b) {
        if (blank(b.simpleName)) {
            throw error("请输入餐厅简称");
        }
        if (b.phone == null || !b.phone.matches("1\\d{10}")) {
            throw error("请输入11位手机号");
        }
        if (b.settType == null || !isSettType(b.settType)) {
            throw error("请选择结算方式");
        }
        if (!blank(b.sn)) {
            for (Data.Restaurant r : s.data.restaurants) {
                if (r != rest && b.sn.trim().equals(r.sn)) {
                    throw error("餐厅编号已存在");
                }
            }
        }
        List<Data.RestTableware> types = rest.types;
        if (b.types != null) {
            types = new ArrayList<>();
            int next = nextRtpId();
            for (TbBody tb : b.types) {
                Data.RestTableware t = tb.rtpId == null ? null : find(rest, tb.rtpId);
                if (t == null) {
                    t = new Data.RestTableware();
                    t.rtpId = next++;
                }
                checkTableware(types, t, tb);
                set(t, tb);
                types.add(t);
            }
        }
        rest.headImg = UploadApi.path(s, b.headImg);
        rest.simpleName = b.simpleName.trim();
        rest.sn = blank(b.sn) ? null : b.sn.trim();
        rest.phone = b.phone;
        rest.chargePerson = b.chargePerson;
        rest.provinceName = b.provinceName;
        rest.cityName = b.cityName;
        rest.countyName = b.countyName;
        rest.address = b.address;
        rest.lat = b.lat;
        rest.lon = b.lon;
        rest.settType = b.settType;
        rest.types = types;
    }

    private static boolean isSettType(int v) {
        for (int t : SETT_TYPES) {
            if (t == v) {
                return true;
            }
        }
        return false;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    // ---- a restaurant's tableware types ----

    private int nextRtpId() {
        int id = 0;
        for (Data.Restaurant r : s.data.restaurants) {
            for (Data.RestTableware t : r.types) {
                id = Math.max(id, t.rtpId);
            }
        }
        return id + 1;
    }

    private static Data.RestTableware find(Data.Restaurant rest, int rtpId) {
        for (Data.RestTableware t : rest.types) {
            if (t.rtpId == rtpId) {
                return t;
            }
        }
        return null;
    }

    private static Data.RestTableware tableware(Data.Restaurant rest, int rtpId) {
        Data.RestTableware t = find(rest, rtpId);
        if (t == null) {
            throw error("餐具类型不存在");
        }
        return t;
    }

    private Data.Restaurant restaurantOfTableware(Data.Account a, int rtpId) {
        for (Data.Restaurant r : s.data.restaurantsOf(a)) {
            if (find(r, rtpId) != null) {
                return r;
            }
        }
        throw error("餐具类型不存在");
    }

    /** Checks one row against the restaurant's company catalogue and its other rows, then writes it. */
    private void fillTableware(Data.Restaurant rest, Data.RestTableware t, TbBody b) {
        Data.Company c = s.data.company(rest.disId);
        Set<String> names = new HashSet<>();
        if (c != null) {
            for (Data.TbType type : c.tablewareTypes) {
                names.add(type.typeName);
            }
        }
        if (b.tbTypeName != null && !names.contains(b.tbTypeName)) {
            throw error("餐具类型不存在");
        }
        checkTableware(rest.types, t, b);
        set(t, b);
    }

    /** The row's own values, and no other row of the list with the same type. */
    private static void checkTableware(List<Data.RestTableware> others, Data.RestTableware t, TbBody b) {
        if (blank(b.tbTypeName)) {
            throw error("请选择餐具类型");
        }
        if (b.tbPrice == null || b.tbPrice < 0) {
            throw error("餐具价格格式不正确");
        }
        if (b.tbNum == null || b.tbNum < 0) {
            throw error("提供餐具数不能小于0");
        }
        if (b.haveTbNum != null && b.haveTbNum < 0) {
            throw error("拥有餐具数不能小于0");
        }
        for (Data.RestTableware o : others) {
            if (o != t && o.rtpId != t.rtpId && b.tbTypeName.equals(o.tbTypeName)) {
                throw error("该餐具类型已添加");
            }
        }
    }

    private static void set(Data.RestTableware t, TbBody b) {
        t.tbTypeName = b.tbTypeName;
        t.tbPrice = BigDecimal.valueOf(b.tbPrice).setScale(2, RoundingMode.HALF_UP).doubleValue();
        t.tbNum = b.tbNum;
        t.haveTbNum = b.haveTbNum;
    }
}
