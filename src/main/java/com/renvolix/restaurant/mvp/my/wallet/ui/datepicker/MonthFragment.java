package com.renvolix.restaurant.mvp.my.wallet.ui.datepicker;

import android.app.Activity;
import android.content.Intent;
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
import java.util.Locale;

/**
 * 按月选择（TabTimeActivity 第 0 页）。确定时返回 searchType=0、startTime="yyyy-MM"、endTime=""；
 * 选了“不限时间”则返回 searchType=-1，调用方据此取消时间筛选。
 */
public class MonthFragment extends BaseLazyFragment {
    /**
     * 年份滚轮往前可选的年数（含今年）
     */
    private static final int YEAR_COUNT = 10;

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
        selectMonth = calendar.get(Calendar.MONTH) + 1;

        List<String> years = new ArrayList<>();
        for (int year = selectYear - YEAR_COUNT + 1; year <= selectYear; year++) {
            years.add(String.valueOf(year));
        }
        year_pv.setData(years);
        year_pv.setIsLoop(false);
        year_pv.setSelected(String.valueOf(selectYear));
        year_pv.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectYear = Integer.parseInt(text);
                showTime();
            }
        });

        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(format(month));
        }
        month_pv.setData(months);
        month_pv.setSelected(format(selectMonth));
        month_pv.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectMonth = Integer.parseInt(text);
                showTime();
            }
        });

        // 按月选择不用日
        day_pv.setVisibility(View.GONE);
        day_text.setVisibility(View.GONE);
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
                getActivity().finish();
                break;
            case R.id.tv_select:
                Intent intent = new Intent();
                if (timeRb.isChecked()) {
                    intent.putExtra("searchType", -1);
                    intent.putExtra("startTime", "");
                } else {
                    intent.putExtra("searchType", 0);
                    intent.putExtra("startTime", getTime());
                }
                intent.putExtra("endTime", "");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            case R.id.id_ll_time:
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
        timeRb.setChecked(noLimit);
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
        return selectYear + "-" + format(selectMonth);
    }

    private String format(int number) {
        return String.format(Locale.CHINA, "%02d", number);
    }
}
