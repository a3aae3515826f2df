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

    final transient Map<String, Session> sessions = new HashMap<>();
    final transient Map<String, Sms> sms = new HashMap<>();

    public static class Account {
        public int id;
        public String phone;
        public String password;
        public String name;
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

    /** Issues a token for the account; its expiry time goes back as "yyyy-MM-dd HH:mm:ss". */
    public String[] issueToken(Account a) {
        Session s = new Session();
        s.accountId = a.id;
        s.expires = System.currentTimeMillis() + tokenMinutes * 60_000L;
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s);
        return new String[]{token, new SimpleDateFormat(TIME).format(new Date(s.expires))};
    }

    Account accountForToken(String token) {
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
