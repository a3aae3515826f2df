package com.renvolix.restaurant.stub;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The in-memory data of the backend's replacement, read with Gson from the seed file (seed.json) at start.
 * What the calls change stays here until {@link StubServer#reset()}.
 */
public class Data {
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public List<Account> accounts = new ArrayList<>();
    /** How long an issued token lives. */
    public long tokenMinutes = 7 * 24 * 60;
    /** How long a sent SMS code stays valid. */
    public long smsMinutes = 5;
    /** A newer release than the app's own, if the data file holds one. */
    public Version latestVersion;
    /** The agreement pages by type (USER_SERVER_AGREEMENT, YSXY, CJH_DES): title and text. */
    public Map<String, Page> agreements = new HashMap<>();
    /** The restaurants (门店), each kept by the account {@code accountId} (null once it is unlinked). */
    public List<Restaurant> restaurants = new ArrayList<>();
    /** The 餐消 companies (tableware disinfection) that restaurants belong to, with their tableware type catalogue. */
    public List<Company> companies = new ArrayList<>();
    /** The settled bills (结算单) of the restaurants, the "我的账单" list. */
    public List<Bill> bills = new ArrayList<>();
    /** 元 per 碗币: what one coin pays. */
    public double xwbRatio = 1;

    /** Images sent to api/common/upload, by file name. */
    final transient Map<String, Upload> uploads = new HashMap<>();
    final transient Map<String, Session> sessions = new HashMap<>();
    final transient Map<String, Sms> sms = new HashMap<>();

    public static class Account {
        public int id;
        public String phone;
        public String password;
        public String name;
        /** The role label shown in 我的 (店长, 管理员, …); may be empty. */
        public String accountType;
    }

    public static class Restaurant {
        public int id;
        public Integer accountId;
        /** A path on this server (img/…, upload/…) or an address. */
        public String headImg;
        public String simpleName;
        public String sn;
        public String phone;
        public String chargePerson;
        public String provinceName;
        public String cityName;
        public String countyName;
        public String address;
        public String lat;
        public String lon;
        /** 0 日结, 10 周结, 20 半月结, 30 月结. */
        public Integer settType;
        /** The 餐消 company ({@link Company#id}), null when it belongs to none. */
        public Integer disId;
        /** 0 待审核, 1 已通过, 2 已驳回. */
        public int status;
        public String remark;
        public List<RestTableware> types = new ArrayList<>();
    }

    /** One tableware type set up at a restaurant. */
    public static class RestTableware {
        public int rtpId;
        public String tbTypeName;
        public double tbPrice;
        public Integer tbNum;
        /** Null when not set. */
        public Integer haveTbNum;
    }

    public static class Company {
        public int id;
        public String img;
        public String simpleName;
        public String allName;
        public String provinceName;
        public String cityName;
        public String countyName;
        public String address;
        public String mobile;
        /** The tableware type names its restaurants may use. */
        public List<TbType> tablewareTypes = new ArrayList<>();
    }

    public static class TbType {
        public int id;
        public String typeName;
    }

    /** A settled bill of one tableware type: the cash is the price of the received boxes less the coins' worth. */
    public static class Bill {
        public int id;
        public int restaurantId;
        public String orderSn;
        public String inrepoOrderSn;
        public String inrepoTime;
        public String createTime;
        public String delName;
        public String delPhone;
        public String twName;
        /** 元 per box. */
        public double twPrice;
        /** The 碗币 paid. */
        public double xwb;
        /** The delivery orders (落单) it settles. */
        public List<BillOut> outs = new ArrayList<>();
    }

    public static class BillOut {
        public String orderSn;
        public String createTime;
        public String receivingTime;
        /** Boxes ordered, boxes received, boxes taken back. */
        public Integer twNum;
        public Integer actualCountNum;
        public Integer twRecoveryNum;
    }

    static class Upload {
        String type;
        byte[] bytes;
    }

    public static class Version {
        public int versionInt;
        public String versionStr;
        public String content;
    }

    public static class Page {
        public String title;
        public String text;
    }

    static class Session {
        int accountId;
        long expires;
    }

    static class Sms {
        String code;
        long expires;
    }

    static Data load(String path) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return StubServer.GSON.fromJson(r, Data.class);
        }
    }

    public Account accountByPhone(String phone) {
        for (Account a : accounts) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    public Account account(int id) {
        for (Account a : accounts) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** The restaurants the account keeps, in the data's order. */
    public List<Restaurant> restaurantsOf(Account a) {
        List<Restaurant> out = new ArrayList<>();
        for (Restaurant r : restaurants) {
            if (r.accountId != null && r.accountId == a.id) {
                out.add(r);
            }
        }
        return out;
    }

    /** The account's restaurant: its first approved one, else its first one, else null. */
    public Restaurant restaurantOf(Account a) {
        List<Restaurant> mine = restaurantsOf(a);
        for (Restaurant r : mine) {
            if (r.status == 1) {
                return r;
            }
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    public Company company(Integer id) {
        for (Company c : companies) {
            if (id != null && c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** Issues a token for the account; its expiry time goes back as "yyyy-MM-dd HH:mm:ss". */
    public String[] issueToken(Account a) {
        Session s = new Session();
        s.accountId = a.id;
        s.expires = System.currentTimeMillis() + tokenMinutes * 60_000L;
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s);
        return new String[]{token, new SimpleDateFormat(TIME).format(new Date(s.expires))};
    }

    public Account accountForToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expires < System.currentTimeMillis()) {
            return null;
        }
        return account(s.accountId);
    }

    /** Makes a 6-digit code for the key, keeps it for {@link #smsMinutes} and prints it on the console. */
    public String sendSms(String key) {
        Sms s = new Sms();
        s.code = String.format("%06d", (int) (Math.random() * 1_000_000));
        s.expires = System.currentTimeMillis() + smsMinutes * 60_000L;
        sms.put(key, s);
        System.out.println("[sms] " + key + " code " + s.code);
        return s.code;
    }

    /** Whether the code is the live one sent for the key. A check does not use it up. */
    public boolean checkSms(String key, String code) {
        Sms s = sms.get(key);
        return s != null && s.expires >= System.currentTimeMillis() && s.code.equals(code);
    }

    /** The live code sent for the key, as a person reads it from the console. */
    public String lastSms(String key) {
        Sms s = sms.get(key);
        return s == null ? null : s.code;
    }
}
