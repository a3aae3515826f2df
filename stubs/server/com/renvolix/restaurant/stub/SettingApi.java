package com.renvolix.restaurant.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.renvolix.restaurant.stub.StubServer.error;

/**
 * The settings' endpoints: the account's phone and password and its cancellation (AccountInfoService), the 餐消公司
 * of the account's restaurant (CompanyInfoService), the sub-accounts and their permissions (SubAccountService) and
 * the feedback (SuggestService). A sub-account is an account with {@link Data.Account#parentId}: it logs in like any
 * account, and the sub-account and cooperation endpoints refuse it with 403.
 * <p>
 * The codes of api/ucenter/setting/sendSms are kept per account, handleType (0 password, 1 phone) and type (0 the
 * account's own phone, 1 a new phone); checkSms accepts a live code sent to the account's own phone and does not use
 * it up, the change that follows does.
 */
class SettingApi {
    private final StubServer s;
    /** The highest account id handed out, so that a deleted account's id is not given again. */
    private int lastId;

    SettingApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("api/ucenter/setting/phone", r -> r.account().phone);
        s.post("api/ucenter/setting/sendSms", r -> {
            Data.Account a = r.account();
            String phone = r.param("phone");
            int handleType = r.intParam("handleType");
            int type = r.intParam("type");
            if (handleType != 0 && handleType != 1 || type != 0 && type != 1) {
                throw error("参数有误");
            }
            if (type == 0 && !phone.equals(a.phone)) {
                throw error("手机号与当前账号不符");
            }
            if (type == 1) {
                if (!phone.matches("1\\d{10}")) {
                    throw error("手机号格式不正确");
                }
                if (s.data.accountByPhone(phone) != null) {
                    throw error("该手机号已注册");
                }
            }
            s.data.sendSms(smsKey(a, handleType, type, phone));
            return null;
        });
        s.get("api/ucenter/setting/checkSms", r -> {
            Data.Account a = r.account();
            String sms = r.param("sms");
            if (!s.data.checkSms(smsKey(a, 0, 0, a.phone), sms) && !s.data.checkSms(smsKey(a, 1, 0, a.phone), sms)) {
                throw error("验证码错误");
            }
            return null;
        });
        s.put("api/ucenter/setting/disinfectionPassword", r -> {
            Data.Account a = r.account();
            String key = smsKey(a, 0, 0, a.phone);
            if (!s.data.checkSms(key, r.param("sms"))) {
                throw error("验证码错误");
            }
            String password = r.param("password");
            if (!password.matches("\\S{6,16}")) {
                throw error("密码需为6-16位");
            }
            a.password = password;
            s.data.sms.remove(key);
            return null;
        });
        s.put("api/ucenter/setting/disinfectionPhone", r -> {
            Data.Account a = r.account();
            String newPhone = r.param("newPhone");
            String oldKey = smsKey(a, 1, 0, a.phone);
            String newKey = smsKey(a, 1, 1, newPhone);
            if (!s.data.checkSms(oldKey, r.param("oldSms"))) {
                throw error("原手机号验证码已失效，请重新验证");
            }
            if (!s.data.checkSms(newKey, r.param("newSms"))) {
                throw error("验证码错误");
            }
            if (s.data.accountByPhone(newPhone) != null) {
                throw error("该手机号已注册");
            }
            a.phone = newPhone;
            s.data.sms.remove(oldKey);
            s.data.sms.remove(newKey);
            return null;
        });
        s.get("api/ucenter/setting/checkLogout", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("state", logoutState(r.account()));
            return m;
        });
        s.delete("api/ucenter/setting/logout", r -> {
            Data.Account a = r.account();
            int state = logoutState(a);
            if (state == 1) {
                throw error("账户还有碗币未使用，暂无法注销");
            }
            if (state == 2) {
                throw error("仍与餐消公司合作中，暂无法注销");
            }
            for (Data.Restaurant rest : s.data.restaurants) {
                if (rest.accountId != null && rest.accountId == a.id) {
                    rest.accountId = null;
                }
            }
            for (Iterator<Data.Account> it = s.data.accounts.iterator(); it.hasNext(); ) {
                Data.Account x = it.next();
                if (x == a || x.parentId != null && x.parentId == a.id) {
                    it.remove();
                }
            }
            s.data.sessions.values().removeIf(session -> s.data.account(session.accountId) == null);
            return a.id;
        });

        s.get("api/ucenter/info/disInfo", r -> {
            Data.Company c = company(r.account());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("img", UploadApi.url(s, c.img));
            m.put("simpleName", c.simpleName);
            m.put("allName", c.allName);
            m.put("provinceName", c.provinceName);
            m.put("cityName", c.cityName);
            m.put("countyName", c.countyName);
            m.put("address", c.address);
            m.put("mobile", c.mobile);
            return m;
        });
        s.put("api/ucenter/info/cancelCp", r -> {
            Data.Account a = mainAccount(r, "子账号无权取消合作");
            company(a);
            s.data.restaurantOf(a).disId = null;
            return null;
        });

        s.get("api/ucenter/employees/list", r -> {
            Data.Account a = mainAccount(r, "子账号无权管理子账号，请联系主账号");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Data.Account x : s.data.accounts) {
                if (x.parentId != null && x.parentId == a.id) {
                    out.add(subAccount(x));
                }
            }
            return out;
        });
        s.post("api/ucenter/employees", r -> {
            Data.Account a = mainAccount(r, "子账号无权管理子账号，请联系主账号");
            Data.Account x = new Data.Account();
            for (Data.Account y : s.data.accounts) {
                lastId = Math.max(lastId, y.id);
            }
            x.id = ++lastId;
            x.parentId = a.id;
            fill(x, r.body(SubBody.class));
            s.data.accounts.add(x);
            return x.id;
        });
        s.put("api/ucenter/employees", r -> {
            Data.Account a = mainAccount(r, "子账号无权管理子账号，请联系主账号");
            SubBody b = r.body(SubBody.class);
            fill(sub(a, b.id == null ? -1 : b.id), b);
            return null;
        });
        s.delete("api/ucenter/employees", r -> {
            Data.Account a = mainAccount(r, "子账号无权管理子账号，请联系主账号");
            Data.Account x = sub(a, r.intParam("id"));
            s.data.accounts.remove(x);
            s.data.sessions.values().removeIf(session -> session.accountId == x.id);
            return null;
        });
        s.get("api/ucenter/employees/auth", r -> {
            Data.Account a = mainAccount(r, "子账号无权管理子账号，请联系主账号");
            int id = r.intParam("employeesId");
            List<Integer> held = id < 0 ? new ArrayList<>() : sub(a, id).auths;
            return tree(s.data.auths, null, held);
        });
        s.put("api/ucenter/employees/auth", r -> {
            Data.Account a = mainAccount(r, "子账号无权管理子账号，请联系主账号");
            Data.Account x = sub(a, r.intParam("employeesId"));
            List<Integer> leaves = new ArrayList<>();
            leaves(s.data.auths, leaves);
            List<Integer> ids = new ArrayList<>();
            for (String part : r.param("ids").split(",")) {
                if (part.trim().isEmpty()) {
                    continue;
                }
                int leaf;
                try {
                    leaf = Integer.parseInt(part.trim());
                } catch (NumberFormatException e) {
                    throw error("权限有误");
                }
                if (!leaves.contains(leaf)) {
                    throw error("权限有误");
                }
                if (!ids.contains(leaf)) {
                    ids.add(leaf);
                }
            }
            x.auths = ids;
            return null;
        });

        s.post("api/ucenter/setting/suggest", r -> {
            Data.Account a = r.account();
            String content = r.param("content");
            if (content.trim().isEmpty()) {
                throw error("反馈内容不能为空");
            }
            if (content.length() > 500) {
                throw error("反馈内容不能超过500字");
            }
            Data.Suggestion g = new Data.Suggestion();
            g.accountId = a.id;
            g.content = content;
            g.createTime = new SimpleDateFormat(Data.TIME).format(new Date());
            s.data.suggestions.add(g);
            return null;
        });
    }

    /** The body of a sub-account add or update (SubAccountEntity). */
    static class SubBody {
        Integer id;
        String userName;
        String userPhone;
        String position;
        String password;
        Integer sex;
        String headImg;
    }

    private static String smsKey(Data.Account a, int handleType, int type, String phone) {
        return "setting:" + a.id + ":" + handleType + ":" + type + ":" + phone;
    }

    /** 1 while the account holds 碗币, 2 while a restaurant it keeps is bound to a 餐消公司, else 0. */
    private int logoutState(Data.Account a) {
        if (a.xwb > 0) {
            return 1;
        }
        for (Data.Restaurant rest : s.data.restaurantsOf(a)) {
            if (rest.disId != null) {
                return 2;
            }
        }
        return 0;
    }

    /** The 餐消公司 of the account's restaurant. */
    private Data.Company company(Data.Account a) {
        Data.Restaurant rest = s.data.restaurantOf(a);
        if (rest == null) {
            throw error("暂无门店信息");
        }
        Data.Company c = s.data.company(rest.disId);
        if (c == null) {
            throw error("门店未加入餐消公司");
        }
        return c;
    }

    /** The logged-in account, refused with 403 when it is a sub-account. */
    private static Data.Account mainAccount(StubServer.Req r, String refusal) {
        Data.Account a = r.account();
        if (a.parentId != null) {
            throw new StubServer.ApiException(StubServer.NO_AUTH, refusal);
        }
        return a;
    }

    private Data.Account sub(Data.Account a, int id) {
        Data.Account x = s.data.account(id);
        if (x == null || x.parentId == null || x.parentId != a.id) {
            throw error("子账号不存在");
        }
        return x;
    }

    private Map<String, Object> subAccount(Data.Account x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", x.id);
        m.put("userName", x.name);
        m.put("userPhone", x.phone);
        m.put("position", x.accountType);
        m.put("password", x.password);
        m.put("sex", x.sex);
        m.put("headImg", UploadApi.url(s, x.headImg));
        return m;
    }

    /** Checks the body and writes it into the sub-account. */
    private void fill(Data.Account x, SubBody b) {
        if (empty(b.userName)) {
            throw error("请输入姓名");
        }
        if (b.userPhone == null || !b.userPhone.matches("1\\d{10}")) {
            throw error("手机号格式不正确");
        }
        Data.Account other = s.data.accountByPhone(b.userPhone);
        if (other != null && other != x) {
            throw error("该手机号已注册");
        }
        if (empty(b.position)) {
            throw error("请输入职位");
        }
        if (b.password == null || !b.password.matches("\\S{6,16}")) {
            throw error("密码需为6-16位");
        }
        if (b.sex == null || b.sex != 0 && b.sex != 1) {
            throw error("请选择性别");
        }
        x.name = b.userName.trim();
        x.phone = b.userPhone;
        x.accountType = b.position.trim();
        x.password = b.password;
        x.sex = b.sex;
        if (!empty(b.headImg)) {
            x.headImg = UploadApi.path(s, b.headImg);
        }
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** The permission tree as the app reads it, with the held leaves checked. */
    private static List<Map<String, Object>> tree(List<Data.Auth> nodes, Integer parentId, List<Integer> held) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Auth n : nodes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("parentId", parentId);
            m.put("name", n.name);
            m.put("checked", held.contains(n.id) ? 1 : 0);
            m.put("childrens", tree(n.childrens, n.id, held));
            out.add(m);
        }
        return out;
    }

    private static void leaves(List<Data.Auth> nodes, List<Integer> out) {
        for (Data.Auth n : nodes) {
            if (n.childrens.isEmpty()) {
                out.add(n.id);
            } else {
                leaves(n.childrens, out);
            }
        }
    }
}
