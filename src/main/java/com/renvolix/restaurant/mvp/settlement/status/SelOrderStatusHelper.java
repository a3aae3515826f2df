/*
 * Maps the numeric order and payment status codes of a settlement order to display text and to
 * show or hide flags for the screen. The constants are plain ints and several share a value:
 * SEL_ORDER_COMPLETE and PAY_SUCCESS are both 20, and PAY_CANCEL and PAY_FAIL are both 30. A code
 * therefore only has meaning together with the field it came from. getStatusName picks text by
 * order status and refines two cases by payment status, while the other static helpers return
 * flags. SelOrderStatus is a source-only annotation for lint checks on these ints.
 */
package com.renvolix.restaurant.mvp.settlement.status;

import android.content.Context;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.renvolix.restaurant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

//订单状态
public class SelOrderStatusHelper {

    public static final int SEL_ORDER_RECEIVABLE = 70;//待收金额
    public static final int SEL_ORDER_PARTIAL_COLLECTION = 60;//部分收款
    public static final int SEL_ORDER_INVALID = 80;//作废
    public static final int SEL_ORDER_COMPLETE3 = 50;//结束
    public static final int SEL_ORDER_COMPLETE2 = 40;//结束
    public static final int SEL_ORDER_COMPLETE1 = 30;//结束
    public static final int SEL_ORDER_COMPLETE = 20;//结束
    public static final int PAY_SUCCESS = 20;//支付成功
    public static final int PAY_CANCEL = 30;//支付被扫拒绝
    public static final int PAY_FAIL = 30;//支付失败
    public static final int PAY_PAYING = 10;//支付中
    public static final int PAY_PENDING = 0;//待支付
    public static final int SEL_STATUS_CANCEL = 5;//结账单取消
    public static final int SEL_ORDER_PAR_REJECT = 10;//部分拒绝
    public static final int SEL_ORDER_TO_BE_PAY = 0;//待支付
    public static final int SEL_ORDER_LIST_3 = 10;//部分退单      -  订单列表订单状态0全部拒绝和全部退款
    public static final int SEL_ORDER_LIST_2 = 0;//待支付        -  订单列表订单状态
    public static final int SEL_ORDER_LIST_1 = -1;//本地定义        -  订单列表订单状态传-1查询所有

    @IntDef({SEL_ORDER_RECEIVABLE,
            SEL_ORDER_PARTIAL_COLLECTION,
            SEL_ORDER_INVALID,
            SEL_ORDER_COMPLETE,
            SEL_ORDER_COMPLETE1,
            SEL_ORDER_COMPLETE2,
            SEL_ORDER_COMPLETE3,
            PAY_SUCCESS,
            PAY_CANCEL,
            PAY_PAYING,
            PAY_PENDING,
            SEL_STATUS_CANCEL,
            SEL_ORDER_PAR_REJECT,
            SEL_ORDER_TO_BE_PAY,
            SEL_ORDER_LIST_3,
            SEL_ORDER_LIST_2,
            SEL_ORDER_LIST_1,
            PAY_FAIL})
    @Retention(RetentionPolicy.SOURCE)
    @interface SelOrderStatus {
    }

    //待支付且正在支付中
    public static boolean isPaying(int orderStatus, int payStatus) {
        // Objects.equals boxes both ints and compares their values, so this acts as two == checks;
        // it is true only for order status 0 with payment status 10.
        return Objects.equals(SEL_ORDER_TO_BE_PAY, orderStatus) && Objects.equals(PAY_PAYING, payStatus);
    }

    public static boolean isCancel(int orderStatus, int payStatus) {
        // True only for order status 10 combined with payment status 30.
        return Objects.equals(SEL_ORDER_PAR_REJECT, orderStatus) && Objects.equals(PAY_CANCEL, payStatus);
    }

    public static String getStatusName(Context context, int orderStatus, int payStatus) {
        // Starts from the unknown text, which is returned for any order status no case matches,
        // such as -1.
        String statusName = context.getString(R.string.unknown);
        switch (orderStatus) {
            case SEL_STATUS_CANCEL:
                //结账作废
                statusName = context.getString(R.string.settlement_status_cancel);
                break;
            case SEL_ORDER_TO_BE_PAY:
                //代支付
                if (isPaying(orderStatus, payStatus)) {
                    //支付中
                    statusName = context.getString(R.string.settlement_status_paying);
                } else {
                    //待支付
                    statusName = context.getString(R.string.settlement_status_to_be_pay);
                }
                break;
            case SEL_ORDER_PAR_REJECT:
                // Order status 10 with payment status 30 shows the same cancel text as order
                // status 5; with any other payment status it shows the part-rejected text.
                if (Objects.equals(PAY_CANCEL, payStatus)) {
                    //支付取消
                    statusName = context.getString(R.string.settlement_status_cancel);
                } else {
                    //部分拒绝
                    statusName = context.getString(R.string.settlement_status_pay_reject);
                }
                break;
            case SEL_ORDER_RECEIVABLE:
                //待收款
                statusName = context.getString(R.string.settlement_order_status_receivable);
                break;
            case SEL_ORDER_PARTIAL_COLLECTION:
                //部分收款
                statusName = context.getString(R.string.settlement_order_status_partial_collection);
                break;
            case SEL_ORDER_INVALID:
                //作废
                statusName = context.getString(R.string.settlement_order_status_invalid);
                break;
            // All four order codes 20, 30, 40 and 50 fall through to the same complete text.
            case SEL_ORDER_COMPLETE:
            case SEL_ORDER_COMPLETE1:
            case SEL_ORDER_COMPLETE2:
            case SEL_ORDER_COMPLETE3:
                //结账完成
                statusName = context.getString(R.string.settlement_status_complete);
                break;
        }
        return statusName;
    }

    //是否显示服务员
    public static boolean showRestPerson(int orderStatus, String userName) {
        // Hides the staff row for order status 0 or 5, or when the name is null or empty;
        // TextUtils.isEmpty covers both of those.
        return !(SEL_ORDER_TO_BE_PAY == orderStatus
                || SEL_STATUS_CANCEL == orderStatus
                || TextUtils.isEmpty(userName));

    }

    //显示领取时间
    public static boolean changeText(int orderStatus) {
        // True for the four completed codes and for 70; for example, 60 gives false.
        return SEL_ORDER_COMPLETE == orderStatus
                || SEL_ORDER_COMPLETE1 == orderStatus
                || SEL_ORDER_COMPLETE2 == orderStatus
                || SEL_ORDER_COMPLETE3 == orderStatus
                || SEL_ORDER_RECEIVABLE == orderStatus;
    }


    //是否显示按钮栏
    public static boolean showButton(int orderStatus) {
        // Only order status 0 shows the button bar.
        return SEL_ORDER_TO_BE_PAY == orderStatus;
    }
}
