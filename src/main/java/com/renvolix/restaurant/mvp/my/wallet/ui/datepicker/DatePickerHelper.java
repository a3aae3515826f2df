/*
 * Static helpers shared by the month and day picker pages. They fill the year and month wheels,
 * pad numbers to two digits, and send the chosen range back to the calling activity before
 * finishing it. The class has a private constructor and no state, so each method works only on the
 * arguments it is given.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.datepicker;

import android.app.Activity;
import android.content.Intent;

import com.renvolix.restaurant.view.date.DatePickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 按月（MonthFragment）、按日（DayFragment）两页共用的：年、月两个滚轮，两位数的月、日，交回所选时间。
 */
final class DatePickerHelper {
    /**
     * 年份滚轮往前可选的年数（含今年）
     */
    private static final int YEAR_COUNT = 10;

    private DatePickerHelper() {
    }

    /**
     * 年滚轮：往前 YEAR_COUNT 年到今年，不循环
     */
    static void initYears(DatePickerView yearPv, int thisYear, DatePickerView.OnSelectListener listener) {
        List<String> years = new ArrayList<>();
        // For a current year Y, this adds Y-9 up to Y: ten entries in ascending order, ending at
        // the current year.
        for (int year = thisYear - YEAR_COUNT + 1; year <= thisYear; year++) {
            years.add(String.valueOf(year));
        }
        yearPv.setData(years);
        yearPv.setIsLoop(false);
        yearPv.setOnSelectListener(listener);
    }

    /**
     * 月滚轮：01 到 12
     */
    static void initMonths(DatePickerView monthPv, DatePickerView.OnSelectListener listener) {
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(format(month));
        }
        monthPv.setData(months);
        monthPv.setOnSelectListener(listener);
    }

    /**
     * 把所选时间交回打开 TabTimeActivity 的列表并关闭：searchType -1 不限时间（时间为空）、0 按月、1 按日
     */
    static void finishWith(Activity activity, int searchType, String startTime, String endTime) {
        Intent intent = new Intent();
        intent.putExtra("searchType", searchType);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 月、日补足两位，如 3 → "03"
     */
    static String format(int number) {
        // Locale.CHINA keeps the digits as ASCII whatever the device locale, so the padded text
        // matches wheel values and sorts correctly.
        return String.format(Locale.CHINA, "%02d", number);
    }
}
