package com.renvolix.restaurant.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.renvolix.restaurant.stub.StubServer.error;

/**
 * The backend replacement's wallet (WalletService): the account's 账户余额 and 碗币 ({@link Data.Account#money},
 * {@link Data.Account#xwb}) and their ledgers ({@link Data#ledger}), listed as period groups a page of groups at a
 * time, filtered by type, keyword and a month or a range of days, and one line's detail.
 */
class WalletApi {
    private static final List<Integer> MONEY_TYPES = Arrays.asList(0, 10, 50);
    private static final List<Integer> XWB_TYPES = Arrays.asList(0, 10, 20, 30, 40, 50);

    private final StubServer s;

    WalletApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("api/ucenter/wallet/info", r -> {
            Data.Account a = r.account();
            Data.Restaurant rest = s.data.restaurantOf(a);
            Data.Company c = rest == null ? null : s.data.company(rest.disId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("money", a.money);
            m.put("xwb", a.xwb);
            m.put("disName", c == null ? null : c.simpleName);
            return m;
        });
        s.get("api/ucenter/wallet/money/list", r -> list(r, false));
        s.get("api/ucenter/wallet/money/detail", r -> detail(r.account(), false, r.intParam("id")));
        s.get("api/ucenter/wallet/xwb/list", r -> list(r, true));
        s.get("api/ucenter/wallet/xwb/detail", r -> detail(r.account(), true, r.intParam("id")));
    }

    /**
     * The ledger's lines newest first, in one group a month ({@code startTime} "yyyy-MM", no endTime), or in one group
     * for a range of days ({@code startTime}/{@code endTime} the range); a page being pageSize groups.
     */
    private List<Map<String, Object>> list(StubServer.Req r, boolean xwb) {
        Data.Account a = r.account();
        int currPage = r.intParam("currPage");
        int pageSize = r.intParam("pageSize");
        StubServer.checkPage(currPage, pageSize);
        Integer type = null;
        String typeCode = r.opt("type");
        if (typeCode != null && !typeCode.isEmpty() && !typeCode.equals("-1")) {
            try {
                type = Integer.parseInt(typeCode);
            } catch (NumberFormatException e) {
                type = -2;
            }
            if (!(xwb ? XWB_TYPES : MONEY_TYPES).contains(type)) {
                throw error("明细类型有误");
            }
        }
        String key = r.opt("keyWord") == null ? "" : r.opt("keyWord").trim().toLowerCase();
        String from = null;
        String to = null;
        String searchType = r.opt("searchType");
        if ("0".equals(searchType)) {
            String month = r.opt("startTime") == null ? "" : r.opt("startTime").replace("-", "");
            if (!month.matches("\\d{6}")) {
                throw error("请选择月份");
            }
            from = month.substring(0, 4) + "-" + month.substring(4);
            to = from;
        } else if ("1".equals(searchType)) {
            from = r.opt("startTime");
            to = r.opt("endTime");
            if (from == null || to == null || !from.matches("\\d{4}-\\d{2}-\\d{2}") || !to.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw error("请选择开始和结束日期");
            }
            if (from.compareTo(to) > 0) {
                throw error("开始日期不能晚于结束日期");
            }
        } else if (searchType != null && !searchType.isEmpty()) {
            throw error("时间筛选有误");
        }

        List<Data.Ledger> lines = new ArrayList<>();
        for (Data.Ledger l : s.data.ledger) {
            if (l.accountId != a.id || l.xwb != xwb || type != null && l.orderType != type) {
                continue;
            }
            if (!key.isEmpty() && !contains(l.serverDes, key) && !contains(l.orderSn, key)) {
                continue;
            }
            // the month ("yyyy-MM") or the day ("yyyy-MM-dd") of the line against the bounds, both inclusive
            String at = l.createTime.substring(0, from == null ? 0 : from.length());
            if (from != null && (at.compareTo(from) < 0 || at.compareTo(to) > 0)) {
                continue;
            }
            lines.add(l);
        }
        lines.sort(Comparator.comparing((Data.Ledger l) -> l.createTime).thenComparing(l -> l.id).reversed());
        Map<String, List<Data.Ledger>> groups = new LinkedHashMap<>();
        for (Data.Ledger l : lines) {
            String period = "1".equals(searchType) ? from : l.createTime.substring(0, 7);
            groups.computeIfAbsent(period, k -> new ArrayList<>()).add(l);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map.Entry<String, List<Data.Ledger>>> all = new ArrayList<>(groups.entrySet());
        for (Map.Entry<String, List<Data.Ledger>> e : StubServer.page(all, currPage, pageSize)) {
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal spent = BigDecimal.ZERO;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Data.Ledger l : e.getValue()) {
                if (l.type == 1) {
                    in = in.add(BigDecimal.valueOf(l.money));
                } else {
                    spent = spent.add(BigDecimal.valueOf(l.money));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", l.id);
                m.put("type", l.type);
                m.put("orderType", l.orderType);
                m.put("money", l.money);
                m.put("serverDes", l.serverDes);
                m.put("createTime", l.createTime);
                rows.add(m);
            }
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("startTime", e.getKey());
            g.put("endTime", "1".equals(searchType) ? to : null);
            g.put("inMoney", in.setScale(2, RoundingMode.HALF_UP).doubleValue());
            g.put("outMoney", spent.setScale(2, RoundingMode.HALF_UP).doubleValue());
            g.put("list", rows);
            out.add(g);
        }
        return out;
    }

    /** One line of the account's ledger with the particulars of what it was for. */
    private Map<String, Object> detail(Data.Account a, boolean xwb, int id) {
        Data.Ledger l = null;
        for (Data.Ledger x : s.data.ledger) {
            if (x.id == id && x.accountId == a.id && x.xwb == xwb) {
                l = x;
            }
        }
        if (l == null) {
            throw error("明细不存在");
        }
        Data.Restaurant rest = l.restaurantId == null ? null : s.data.restaurant(l.restaurantId);
        Data.Company c = rest == null ? null : s.data.company(rest.disId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("type", l.type);
        m.put("orderType", l.orderType);
        m.put("money", l.money);
        Map<String, Object> d = new LinkedHashMap<>();
        if (l.orderType == 20) {
            d.put("orderSn", l.orderSn);
            d.put("headImg", UploadApi.url(s, l.headImg));
            d.put("userName", l.userName);
            d.put("payNum", l.money);
            d.put("xwbAfter", l.xwbAfter);
            d.put("createTime", l.createTime);
            m.put("xwbDetail", d);
            return m;
        }
        boolean mall = l.orderType == 10 || l.orderType == 40 || l.orderType == 50;
        if (mall) {
            d.put("goodsName", l.goodsName);
            d.put("orderNum", l.orderSn);
            d.put("disImg", c == null ? null : UploadApi.url(s, c.img));
            d.put("resName", rest == null ? null : rest.simpleName);
            d.put("resHeadImg", rest == null ? null : UploadApi.url(s, rest.headImg));
            d.put("resSn", rest == null ? null : rest.sn);
        } else {
            d.put("orderSn", l.orderSn);
            d.put("disHeadImg", c == null ? null : UploadApi.url(s, c.img));
        }
        d.put("payTime", l.payTime);
        d.put("disName", c == null ? null : c.simpleName);
        d.put("allName", rest == null ? null : rest.simpleName);
        d.put("resPhone", rest == null ? null : rest.phone);
        d.put("payType", l.payType);
        d.put("checkUserName", l.checkUserName);
        d.put("checkUserPosition", l.checkUserPosition);
        d.put("delName", l.delName);
        m.put(mall ? "mall" : "settOrder", d);
        return m;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase().contains(key);
    }
}
