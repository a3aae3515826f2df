/*
 * Defines three int constants, 0 through 2, for account-cancellation status, and a nested
 * annotation type that is kept only in source.
 */
package com.renvolix.restaurant.mvp.my.setting.account.status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CancellationStatusHelper {

    public static final int CANCELLATION_SUCCESS = 0;
    public static final int CANCELLATION_WB = 1;
    public static final int CANCELLATION_COMPANY = 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface CancellationStatus {
    }
}
