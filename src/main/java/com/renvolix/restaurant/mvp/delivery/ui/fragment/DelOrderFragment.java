/*
 * Shows delivery orders as a four-page swipeable pager with a matching row of custom tabs, where
 * each page is a TotalOrderFragment told which order status to list through its "status" argument.
 * initView builds the adapter and the tabs once, and both depend on the views bound into
 * mViewPager and mTablayout. Pager and tabs follow each other both ways: a swipe moves the tab
 * indicator, and picking a tab jumps the pager and enlarges that tab's label. Tab texts and page
 * titles both come from the order_status string array.
 */
package com.renvolix.restaurant.mvp.delivery.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseLazyFragment;
import com.renvolix.restaurant.mvp.delivery.status.DeliveryOrderStatusHelper;
import com.renvolix.restaurant.mvp.delivery.ui.fragment.subfragment.TotalOrderFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class DelOrderFragment extends BaseLazyFragment {

    /**
     * Assigned by DelOrderFragment_ViewBinding from the inflated layout before initView uses it.
     */
    @BindView(R.id.pager)
    QMUIViewPager mViewPager;

    @BindView(R.id.tabs)
    TabLayout mTablayout;

    QMUIFragmentPagerAdapter pagerAdapter;

    @Override
    protected int createView() {
        return R.layout.layout_chuku;
    }

    @Override
    protected void initView() {
        // The adapter doubles as a built-once flag; setTabs adds tabs on every call, so without
        // this guard a repeated initView would append a second set of tabs.
        if(pagerAdapter ==null){
            initPagers();
            setTabs(mTablayout,getLayoutInflater());
        }

    }

    //各Fragment需要重写该方法去加载数据
    @Override
    protected void loadData() {
        // Only logs; each page fetches its own list in its own loadData.
        Log.d("fragment_load_test","配送单整体加载数据");
    }

    @Override
    protected void inject() {

    }

    @Override
    protected void initLoad() {

    }

    private void initPagers() {
        pagerAdapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                // A new page fragment for every position, differing only in the status value
                // stored under the "status" key that TotalOrderFragment reads in inject.
                QMUIFragment fragment = new TotalOrderFragment();
                Bundle bundle = new Bundle();
                switch (position){
                    case 0:
                        bundle.putInt("status",DeliveryOrderStatusHelper.DEL_ORDER_LIST_1);
                        fragment.setArguments(bundle);
                        break;
                    case 1:
                        bundle.putInt("status",DeliveryOrderStatusHelper.DEL_ORDER_LIST_2);
                        fragment.setArguments(bundle);
                        break;
                    case 2:
                        bundle.putInt("status",DeliveryOrderStatusHelper.DEL_ORDER_LIST_3);
                        fragment.setArguments(bundle);
                        break;
                    // Position 3, the last of the four pages, lands here; for example, position 2
                    // gets DEL_ORDER_LIST_3 and position 3 gets DEL_ORDER_LIST_4.
                    default:
                       bundle.putInt("status",DeliveryOrderStatusHelper.DEL_ORDER_LIST_4);
                       fragment.setArguments(bundle);
                       break;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexed by page position, so the array needs at least as many entries as
                // getCount returns.
                String[] mTitles = getResources().getStringArray(R.array.order_status);
                return mTitles[position];
            }

            @Override
            public int getCount() {
                return 4;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive; on page 0, pages 0 and 1 exist and
        // pages 2 and 3 are created when approached.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTablayout));
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false jumps straight to the page without a scroll animation.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                // Selected tabs show their label at 15sp and unselected ones at 13sp; tabs without
                // a custom view keep their default style.
                if (tab.getCustomView() != null) {
                    View pureView = tab.getCustomView();
                    ((TextView) pureView.findViewById(R.id.txt_tab)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View pureView = tab.getCustomView();
                    ((TextView) pureView.findViewById(R.id.txt_tab)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * One tab per title, added in array order, so tab i matches pager page i, which both listeners
     * rely on.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater) {
        String[] mTitles = getResources().getStringArray(R.array.order_status);
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View pureView = inflater.inflate(R.layout.layout_title_tab, null);//为tab填充布局
            tab.setCustomView(pureView);
            ((TextView) pureView.findViewById(R.id.txt_tab)).setText(mTitles[i]);
            TextView imgTab = pureView.findViewById(R.id.img_tab);
            tabLayout.addTab(tab);
        }
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

}
