/*
 * Lets the user pick a start and an end date with three wheels that edit whichever of the two is
 * active. The state lives in two int arrays. The wheel listeners write into the active array
 * through getEditDate, re-clamp the day list when the year or month changes, and refresh both date
 * labels. setEditEnd swaps the active date and moves the wheels to it, and setNoLimit toggles the
 * shade over the wheels. On confirm, the two dates are put in order and handed back through
 * DatePickerHelper.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.datepicker;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseLazyFragment;
import com.renvolix.restaurant.view.date.DatePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 按日选择（TabTimeActivity 第 1 页）：开始、结束两个日期，点哪个滚轮就改哪个。
 * 确定时返回 searchType=1、startTime/endTime="yyyy-MM-dd"（开始不晚于结束）；
 * 选了“不限时间”则返回 searchType=-1，调用方据此取消时间筛选。
 */
public class DayFragment extends BaseLazyFragment {
    @BindView(R.id.year_pv)
    DatePickerView year_pv;
    @BindView(R.id.month_pv)
    DatePickerView month_pv;
    @BindView(R.id.day_pv)
    DatePickerView day_pv;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.day_text)
    TextView day_text;
    @BindView(R.id.id_ll_time)
    LinearLayout timeCheckLayout;
    @BindView(R.id.id_rb_time)
    RadioButton timeRb;
    @BindView(R.id.id_layout_time)
    RelativeLayout mTimeLayout;
    @BindView(R.id.id_select_time)
    TextView mTvTime;
    @BindView(R.id.id_view_divider)
    View mDividerView;
    @BindView(R.id.id_select_time1)
    TextView mTvTime1;
    @BindView(R.id.id_view_divider1)
    View mDividerView1;
    @BindView(R.id.id_layout_shadow)
    View mShadowView;

    /**
     * 开始、结束日期，各为 {年, 月, 日}
     */
    private int[] startDate;
    private int[] endDate;
    /**
     * 滚轮正在改的是结束日期
     */
    private boolean editEnd;

    public DayFragment() {
    }

    @Override
    protected int createView() {
        return R.layout.layout_date_picker_day;
    }

    @Override
    protected void initView() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        startDate = new int[]{year, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
        // clone gives endDate its own array. Sharing one array would make every edit to the start
        // also change the end.
        endDate = startDate.clone();

        DatePickerHelper.initYears(year_pv, year, new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // A year change can shorten February, so updateDays runs before showTime. Day 29
                // in a leap year becomes 28 when a non-leap year is picked.
                getEditDate()[0] = Integer.parseInt(text);
                updateDays();
                showTime();
            }
        });

        DatePickerHelper.initMonths(month_pv, new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Worked case: with the day at 31, picking month 04 gives a month length of 30, so
                // updateDays sets the day to 30.
                getEditDate()[1] = Integer.parseInt(text);
                updateDays();
                showTime();
            }
        });

        day_pv.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // The day wheel lists only valid days for the month, so a day change cannot
                // overflow and needs no updateDays.
                getEditDate()[2] = Integer.parseInt(text);
                showTime();
            }
        });

        setEditEnd(false);
        setNoLimit(false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void inject() {

    }

    @Override
    protected void initLoad() {

    }

    @OnClick({R.id.tv_cancle, R.id.tv_select, R.id.id_ll_time, R.id.id_select_time, R.id.id_select_time1})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // Cancel finishes the host activity without setting a result.
                getActivity().finish();
                break;
            case R.id.tv_select:
                if (timeRb.isChecked()) {
                    // No-limit overrides any chosen dates and returns empty start and end strings.
                    DatePickerHelper.finishWith(getActivity(), -1, "", "");
                } else {
                    String start = getTime(startDate);
                    String end = getTime(endDate);
                    // yyyy-MM-dd 按字符串比较即按日期比较
                    if (start.compareTo(end) > 0) {
                        String temp = start;
                        start = end;
                        end = temp;
                    }
                    DatePickerHelper.finishWith(getActivity(), 1, start, end);
                }
                break;
            case R.id.id_ll_time:
                // Tapping the row flips no-limit, based on the radio button's current state.
                setNoLimit(!timeRb.isChecked());
                break;
            case R.id.id_select_time:
                setNoLimit(false);
                // Tapping a date label always turns no-limit off, so the wheels become usable
                // again, and then points the wheels at that date.
                setEditEnd(false);
                break;
            case R.id.id_select_time1:
                setNoLimit(false);
                setEditEnd(true);
                break;
        }
    }

    /**
     * 切换滚轮所改的日期：滚轮转到该日期，其下划线用主色
     */
    private void setEditEnd(boolean end) {
        editEnd = end;
        int[] date = getEditDate();
        // Wheel values are text. The year is matched as plain digits and the month as padded text,
        // the same forms DatePickerHelper used to fill the wheels.
        year_pv.setSelected(String.valueOf(date[0]));
        month_pv.setSelected(DatePickerHelper.format(date[1]));
        updateDays();
        mDividerView.setBackgroundColor(ContextCompat.getColor(mContext, end ? R.color.line_color : R.color.color_main));
        mDividerView1.setBackgroundColor(ContextCompat.getColor(mContext, end ? R.color.color_main : R.color.line_color));
    }

    /**
     * 日滚轮按所改日期的年月给出天数，超出的日改成该月最后一天
     */
    private void updateDays() {
        int[] date = getEditDate();
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year, the month (zero-based, hence
        // minus 1) and day 1 are set before the month length is read.
        calendar.clear();
        calendar.set(date[0], date[1] - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamping edits the active array in place, so the stored date stays valid. For example,
        // day 31 with month 02 in a non-leap year becomes 28.
        if (date[2] > maxDay) {
            date[2] = maxDay;
        }
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= maxDay; day++) {
            days.add(DatePickerHelper.format(day));
        }
        // The day list is rebuilt on every call because its length depends on the year and month.
        // The selection is set after setData, so it lands in the new list.
        day_pv.setData(days);
        day_pv.setSelected(DatePickerHelper.format(date[2]));
    }

    /**
     * “不限时间”选中时盖住滚轮
     */
    private void setNoLimit(boolean noLimit) {
        timeRb.setChecked(noLimit);
        // While the shade is shown, the dates stay in startDate and endDate, so turning no-limit
        // off brings them back on the labels.
        mShadowView.setVisibility(noLimit ? View.VISIBLE : View.GONE);
        showTime();
    }

    private void showTime() {
        if (timeRb.isChecked()) {
            mTvTime.setText(R.string.wallet_date_no_limit);
            mTvTime1.setText(R.string.wallet_date_no_limit);
        } else {
            mTvTime.setText(getTime(startDate));
            mTvTime1.setText(getTime(endDate));
        }
    }

    private int[] getEditDate() {
        return editEnd ? endDate : startDate;
    }

    private String getTime(int[] date) {
        // The year is not padded, but it always has four digits from the wheel. The result
        // therefore has a fixed width, and the string comparison in onClick follows date order.
        return date[0] + "-" + DatePickerHelper.format(date[1]) + "-" + DatePickerHelper.format(date[2]);
    }
}
