package com.renvolix.restaurant.stub;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
    /** The lines of the accounts' wallets (账户余额明细 and 碗币明细), oldest first; {@link #book} adds one. */
    public List<Ledger> ledger = new ArrayList<>();
    /**
     * The delivery orders (配送单) brought to the restaurants, the Home delivery tab (api/order/*). A settlement's
     * out-orders name these by {@link DeliveryOrder#id} (api/order/detail opens them); its state moves them 30–60.
     */
    public List<DeliveryOrder> deliveryOrders = new ArrayList<>();
    /** The orders the restaurants placed in the mall web app (MALL_IP, the Home mall tab), paid in the app (api/mall/*). */
    public List<MallOrder> mallOrders = new ArrayList<>();
    /**
     * The settlement orders (结算单) that the delivery side sends the restaurants to pay, the Home settlement tab
     * (api/settlement/*). Paying one by balance or coins takes from the account's {@link Account#money}/{@link Account#xwb}.
     */
    public List<Settlement> settlements = new ArrayList<>();
    /**
     * The payments of 碗币 that customers made to the restaurants' collection codes (the Home QR code page,
     * api/home/qrPayList), in every state; a successful one is booked on the account's 碗币 ledger (orderType 20)
     * under the same orderSn.
     */
    public List<QrPay> qrPays = new ArrayList<>();
    /**
     * The permissions a main account gives its sub-accounts (api/ucenter/employees/auth): modules whose children
     * are either all leaves (the permissions held, by id) or all groups of leaves.
     */
    public List<Auth> auths = new ArrayList<>();
    /** The feedback the accounts sent (意见反馈). */
    public List<Suggestion> suggestions = new ArrayList<>();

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
        /** The wallet: 账户余额 in 元, and the 碗币 balance. A settlement paid by balance or by coins takes from them.
         * Move them with {@link Data#book}, which also writes the ledger line the wallet's 明细 lists. */
        public double money;
        public double xwb;
        /**
         * Set on a sub-account (子账号): the main account it works for, whose restaurants it sees. Its name and
         * accountType are the employee's name and position; sex (0 女, 1 男), headImg and the permission ids it holds.
         */
        public Integer parentId;
        public Integer sex;
        public String headImg;
        public List<Integer> auths = new ArrayList<>();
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

    /**
     * A delivery order: its count is the sum of its types' {@code actualCountNum}, its amount (allPrice) the sum of
     * price × that count.
     */
    public static class DeliveryOrder {
        public static final int TO_CONFIRM = 10, REJECTED = 15, CONFIRMED = 20, TO_SETTLE = 30, SETTLING = 40,
                SETTLE_REJECTED = 50, SETTLED = 60;

        public int id;
        public int restaurantId;
        public String orderSn;
        public String createTime;
        /** When the delivery person handed it over. */
        public String receivingTime;
        /** 10 待确认, 15 已驳回, 20 已确认, 30 待结算, 40 结算中, 50 结算驳回, 60 结算已完成. */
        public int state;
        public String delName;
        public String delPhone;
        public String delHeadImg;
        /** The unit of the prices: 0 箱, 10 套. */
        public Integer resInCostType;
        /** Why the restaurant rejected it (state 15). */
        public String failCause;
        /** How the receipt was confirmed: 1 by a staff member in the app (checkUser*), 0 by a signature (signImg). */
        public Integer confirmType;
        public String signImg;
        public Integer checkUserId;
        public String checkUserName;
        public String checkUserHeadImg;
        public String checkUserPhone;
        public String checkUserPosition;
        public List<DeliveryType> types = new ArrayList<>();
    }

    /** One tableware type on a delivery order. */
    public static class DeliveryType {
        public String tbTypeName;
        public double tbPrice;
        /** Sent (实发), to take back (应收), taken back (已回收: counted, and of those in sets), at the restaurant now, given free. */
        public Integer actualCountNum;
        public Integer twRecoveryNum;
        public Integer backCountNum;
        public Integer backTCountNum;
        public Integer haveTbNum;
        public Integer presentNum;
    }

    /**
     * A settlement order of one restaurant: the tableware it charges for ({@code types}, a snapshot taken when it was
     * made) and the delivery orders it settles ({@code outs}, by {@link DeliveryOrder#id}). What is owed (ysAllPrice)
     * is the sum of price × sent count of its types; ssAllPrice is that less discountPrice.
     */
    public static class Settlement {
        public static final int TO_PAY = 0, SELF_CANCELLED = 5, REJECTED = 10, COMPLETE = 20, PARTIAL = 60,
                RECEIVABLE = 70, INVALID = 80;
        public static final int PAY_PENDING = 0, PAY_PAYING = 10, PAY_SUCCESS = 20, PAY_CANCELLED = 30;

        public int id;
        public int restaurantId;
        public String orderSn;
        public String createTime;
        /** 0 待支付, 5 自主取消, 10 驳回 (or, with payState 30, 支付已取消), 20–50 完成, 60 部分收款, 70 待收款, 80 作废. */
        public int state;
        /** 0 待支付, 10 支付中 (a WeChat or Alipay payment begun), 20 成功, 30 取消. */
        public int payState;
        public String delName;
        public String delPhone;
        public String delHeadImg;
        /** The unit of the prices: 0 箱, 10 套. */
        public Integer resInCostType;
        public double discountPrice;
        public List<DeliveryType> types = new ArrayList<>();
        public List<Integer> outs = new ArrayList<>();
        /** How it was paid (WX, ALI, YUE, XWB), when, the cash paid (while paying: the cash due), the coins used. */
        public String payType;
        public String payTime;
        public double payMoney;
        public double xwb;
        /** What is still to pay after a partial collection (state 60). */
        public double waitPayPrice;
        /** Why the restaurant rejected it. */
        public String failCause;
        /** Who at the restaurant checked it (paid or rejected it); confirmType 1 when done in the app. */
        public int confirmType;
        public String checkUserName;
        public String checkUserHeadImg;
        public String checkUserPosition;
        public String checkUserPhone;
    }

    /**
     * A mall order: its total is the sum of its goods' price × number; what is left to pay (actualPayment) is the
     * total less the coins (碗币) and the account balance (预付款) it uses, which it takes from the account when it is
     * settled (paid through WeChat or Alipay, or booked as 先货后款).
     */
    public static class MallOrder {
        public static final int UNPAID = 0, PLACED = 10, CANCELLED = 50;
        /** The ways it is settled: 先货后款 (nothing paid now), WeChat, Alipay. */
        public static final int PAY_AFTER = 0, WX = 1, ALI = 2;

        public int id;
        public int restaurantId;
        public String orderNum;
        public String createTime;
        /** 0 待付款, 10 已下单 (paid or 先货后款), 50 已取消. */
        public int state;
        public List<MallGoods> goods = new ArrayList<>();
        public double wangbiDeduction;
        public double advanceChargeDeduction;
        /** How it was settled (PAY_AFTER, WX, ALI); null until then. */
        public Integer payType;
        public String payTime;
        /** What was paid through WeChat or Alipay (0 for 先货后款). */
        public double money;
        /** The open WeChat or Alipay payment waiting for the gateway's notice: its trade number and way (WX, ALI). */
        public transient String tradeNo;
        public transient Integer tradeType;
    }

    public static class MallGoods {
        public String goodsName;
        public double price;
        public int num;
    }

    /**
     * One line of an account's wallet: an amount in or out of its 账户余额 or its 碗币, what it was for, and the
     * particulars its detail page shows (a settlement's for orderType 0 and 30, a mall order's for 10, 40 and 50, the
     * payer's for 20).
     */
    public static class Ledger {
        public int id;
        public int accountId;
        /** True on the 碗币 ledger, false on the 账户余额 one. */
        public boolean xwb;
        /** 0 支出, 1 收入. */
        public int type;
        /** 0 餐具结算, 10 商城消费, 50 订单取消; on the 碗币 ledger also 20 扫码收碗币, 30 结算取消, 40 碗币消费取消. */
        public int orderType;
        /** The amount, above 0: 元, or 碗币. */
        public double money;
        /** The line's title. */
        public String serverDes;
        public String createTime;
        /** The settlement's orderSn, the mall order's number, or the QR payment's number. */
        public String orderSn;
        /** The restaurant (门店) it was for. */
        public Integer restaurantId;
        /** A settlement's: 0 现金, 1 微信, 2 支付宝, 3 余额, 4 碗币; a mall order's (碗币 ledger): -1 先货后款, 1 微信, 2 支付宝. */
        public Integer payType;
        public String payTime;
        public String checkUserName;
        public String checkUserPosition;
        public String delName;
        /** A mall order's goods. */
        public String goodsName;
        /** A QR payment's payer, and the 碗币 balance after it. */
        public String userName;
        public String headImg;
        public double xwbAfter;
    }

    /** One node of the permission tree. */
    public static class Auth {
        public int id;
        public String name;
        public List<Auth> childrens = new ArrayList<>();
    }

    public static class Suggestion {
        public int accountId;
        public String content;
        public String createTime;
    }

    /** A payment of 碗币 that a customer made by scanning a restaurant's collection code. */
    public static class QrPay {
        public static final int GOING = 0, CANCELLED = 10, SUCCESS = 20;

        public int id;
        public int restaurantId;
        public String orderSn;
        public String createTime;
        /** 0 支付中, 10 已取消, 20 成功. */
        public int payState;
        public double payNum;
        /** The payer. */
        public String userName;
        public String headImg;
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

    /** The restaurants the account keeps (a sub-account: those of its main account), in the data's order. */
    public List<Restaurant> restaurantsOf(Account a) {
        List<Restaurant> out = new ArrayList<>();
        int owner = a.parentId != null ? a.parentId : a.id;
        for (Restaurant r : restaurants) {
            if (r.accountId != null && r.accountId == owner) {
                out.add(r);
            }
        }
        return out;
    }

    /** The restaurant of that id when the account keeps it (see {@link #restaurantsOf}), else null. */
    public Restaurant keptRestaurant(Account a, int id) {
        for (Restaurant r : restaurantsOf(a)) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public Restaurant restaurant(int id) {
        for (Restaurant r : restaurants) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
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

    public DeliveryOrder deliveryOrder(Integer id) {
        for (DeliveryOrder o : deliveryOrders) {
            if (id != null && o.id == id) {
                return o;
            }
        }
        return null;
    }

    public Settlement settlement(int id) {
        for (Settlement o : settlements) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    public Company company(Integer id) {
        for (Company c : companies) {
            if (id != null && c.id == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * Moves the account's 账户余额 (or its 碗币 when {@code xwb}) in (type 1) or out (type 0) by the amount, and writes
     * the ledger line for it, dated now; refuses an amount not above 0 and a balance that would go below 0. The caller
     * fills the line's particulars (restaurantId, payType, delName, goodsName, …).
     */
    public Ledger book(Account a, boolean xwb, int type, int orderType, double amount, String serverDes, String orderSn) {
        BigDecimal change = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
        if (change.signum() <= 0) {
            throw StubServer.error("金额有误");
        }
        BigDecimal balance = BigDecimal.valueOf(xwb ? a.xwb : a.money);
        balance = type == 1 ? balance.add(change) : balance.subtract(change);
        if (balance.signum() < 0) {
            throw StubServer.error(xwb ? "碗币不足" : "账户余额不足");
        }
        if (xwb) {
            a.xwb = balance.doubleValue();
        } else {
            a.money = balance.doubleValue();
        }
        Ledger l = new Ledger();
        for (Ledger x : ledger) {
            l.id = Math.max(l.id, x.id);
        }
        l.id++;
        l.accountId = a.id;
        l.xwb = xwb;
        l.type = type;
        l.orderType = orderType;
        l.money = change.doubleValue();
        l.serverDes = serverDes;
        l.orderSn = orderSn;
        l.createTime = new SimpleDateFormat(TIME).format(new Date());
        l.payTime = l.createTime;
        l.xwbAfter = xwb ? a.xwb : 0;
        ledger.add(l);
        return l;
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
