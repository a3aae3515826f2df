/*
 * Lets the user pick a year and a month on two wheels, or tick a "no limit" row instead, and keeps
 * a text view in step with the current choice. initView seeds selectYear and selectMonth from the
 * current calendar, fills both wheels, hides the day wheel and turns the no-limit state off. After
 * that, the wheel listeners and the click handler keep those two fields and the radio button in
 * step, each ending in showTime. Pressing the select text hands the result to
 * DatePickerHelper.finishWith, while cancel only closes the activity.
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

import java.util.Calendar;

/**
 * 按月选择（TabTimeActivity 第 0 页）。确定时返回 searchType=0、startTime="yyyy-MM"、endTime=""；
 * 选了“不限时间”则返回 searchType=-1，调用方据此取消时间筛选。
 */
public class MonthFragment extends BaseLazyFragment {
    /**
     * ButterKnife fills these fields from the inflated layout; they stay null until binding, so
     * only code that runs after it may touch them.
     */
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
    @BindView(R.id.id_layout_shadow)
    View mShadowView;

    /**
     * Year and month (1 to 12) now on the wheels; getTime builds the result from them, so each
     * wheel listener updates its field before calling showTime.
     */
    private int selectYear;
    private int selectMonth;

    public MonthFragment() {
    }

    @Override
    protected int createView() {
        return R.layout.layout_date_picker_month;
    }

    @Override
    protected void initView() {
        Calendar calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so +1 gives the 1 to 12 value that the month wheel and
        // getTime use.
        selectMonth = calendar.get(Calendar.MONTH) + 1;

        DatePickerHelper.initYears(year_pv, selectYear, new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // The wheel item text is parsed as a number; a non-numeric item would throw
                // NumberFormatException here.
                selectYear = Integer.parseInt(text);
                showTime();
            }
        });
        // Set after initYears has filled the wheel, so it starts on the current year.
        year_pv.setSelected(String.valueOf(selectYear));

        DatePickerHelper.initMonths(month_pv, new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectMonth = Integer.parseInt(text);
                showTime();
            }
        });
        // The month wheel is matched through the same DatePickerHelper.format that getTime uses,
        // so both must keep one format.
        month_pv.setSelected(DatePickerHelper.format(selectMonth));

        // 按月选择不用日
        day_pv.setVisibility(View.GONE);
        day_text.setVisibility(View.GONE);
        // Starts with the wheels usable and writes the time text for the first time.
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

    @OnClick({R.id.tv_cancle, R.id.tv_select, R.id.id_ll_time, R.id.id_select_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // Closes without calling finishWith, so no choice reaches the caller.
                getActivity().finish();
                break;
            case R.id.tv_select:
                // The radio button alone decides the result; the wheel values are ignored while it
                // is checked.
                if (timeRb.isChecked()) {
                    DatePickerHelper.finishWith(getActivity(), -1, "", "");
                } else {
                    DatePickerHelper.finishWith(getActivity(), 0, getTime(), "");
                }
                break;
            case R.id.id_ll_time:
                // Toggles the row: checked becomes unchecked and the other way round.
                setNoLimit(!timeRb.isChecked());
                break;
            case R.id.id_select_time:
                // 点所选时间回到按月选择
                setNoLimit(false);
                break;
        }
    }

    /**
     * “不限时间”选中时盖住滚轮，时间处显示“不限时间”
     */
    private void setNoLimit(boolean noLimit) {
        // The radio state is set first because showTime, called at the end, reads it.
        timeRb.setChecked(noLimit);
        // The shadow is shown only while no-limit is on, so the wheels are covered only then.
        mShadowView.setVisibility(noLimit ? View.VISIBLE : View.GONE);
        mDividerView.setBackgroundColor(ContextCompat.getColor(mContext,
                noLimit ? R.color.line_color : R.color.color_main));
        showTime();
    }

    private void showTime() {
        if (timeRb.isChecked()) {
            mTvTime.setText(R.string.wallet_date_no_limit);
        } else {
            mTvTime.setText(getTime());
        }
    }

    private String getTime() {
        // The same string is shown in the time text, so what the user sees is exactly what select
        // returns.
        return selectYear + "-" + DatePickerHelper.format(selectMonth);
    }
}
