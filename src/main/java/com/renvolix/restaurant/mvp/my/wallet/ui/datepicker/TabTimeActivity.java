/*
 * Hosts two picker pages in a ViewPager, month at index 0 and day at index 1, with two tab labels.
 * initData reads an optional "pages" extra before initPagers builds the adapter, so a non-negative
 * value opens on that page. Tab taps jump without animation, and a page listener keeps the two
 * labels' selected state in step with the current page.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.datepicker;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;

public class TabTimeActivity extends BaseActivity {
    @BindView(R.id.id_tv_month)
    TextView mTvMonth;
    @BindView(R.id.id_tv_day)
    TextView mTvDay;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;

    /**
     * -1 means no starting page was requested, and it is also the default when the extra is
     * absent.
     */
    private int switchPages = -1;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_statement_date_picker_title);
    }

    @Override
    protected void initData() {
        // Must be read before initPagers, which checks it after the adapter is attached.
        switchPages = getIntent().getIntExtra("pages", -1);
        initPagers();
    }

    @OnClick({R.id.id_tv_month, R.id.id_tv_day, R.id.id_layout_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_month:
                // Passing false skips the scroll animation; onPageSelected still runs and updates
                // the tab labels.
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.id_tv_day:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.id_layout_time:
                finish();
                mViewPager.setCurrentItem(0, false);
                break;
        }
    }

    private void initPagers() {
        // Month starts selected because the pager shows page 0 first, and onPageSelected does not
        // fire for that initial page.
        mTvMonth.setSelected(true);
        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                // Any position other than 0 gets a DayFragment; getCount limits positions to 0 and
                // 1.
                if(position==0)
                    return new MonthFragment();
                return new DayFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        };
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mTvMonth.setSelected(true);
                    mTvDay.setSelected(false);
                } else {
                    mTvMonth.setSelected(false);
                    mTvDay.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Example: pages=1 moves to the day page and the listener marks the day label; with -1 the
        // month page stays.
        if (switchPages >= 0)
            mViewPager.setCurrentItem(switchPages);
    }
}
