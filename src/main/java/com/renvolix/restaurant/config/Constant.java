/*
 * Static values shared across screens: input lengths for login, Intent and SharedPreferences keys,
 * page modes and input text sizes. Every field except CURRENT_USER_PHONE is final; that one is
 * written while the app runs and is lost when the process ends.
 */
package com.renvolix.restaurant.config;

/**
 * 常量
 */
public class Constant {
    /**
     * 当前登录的手机号（只在内存中）
     */
    public static String CURRENT_USER_PHONE;

    /**
     * Expected length of a phone number: 11 characters.
     */
    public static final int PHONE_LENGTH = 11;
    /**
     * 验证码长度
     */
    public static final int SMS_LENGTH = 6;
    /**
     * 验证码重新发送的间隔，毫秒；与输入验证码页 60 秒的倒计时一致
     */
    public static final long SMS_TIME = 60 * 1000L;

    /**
     * Intent 参数：餐厅 id
     */
    public static final String RestaurantId = "restaurantId";

    /**
     * 餐厅信息页：新增 / 查看
     */
    public static final int State_Add = 1;
    /**
     * The mode for viewing an existing restaurant, against 1 for adding one.
     */
    public static final int State_See = 0;

    /**
     * SharedPreferences 键：登录令牌、令牌过期时间（yyyy-MM-dd HH:mm:ss）、推送别名
     */
    public static final String USER_TOKEN = "user_token";
    public static final String USER_TOKEN_EXPIRETIME = "user_token_expiretime";
    public static final String USER_ALIAS = "user_alias";

    /**
     * 输入框字号，sp：有内容 / 提示文字 / 较长的提示文字
     */
    public static final float number_size = 20f;
    public static final float hint_size = 16f;
    public static final float hint_size_small = 14f;
}
