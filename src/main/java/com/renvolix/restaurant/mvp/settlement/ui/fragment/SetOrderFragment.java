/*
 * Hosts a three-page pager of order-list fragments with a matching strip of custom tabs. initView
 * builds the pager adapter and the tabs only while pagerAdapter is still null. Each page is a
 * TotalOrderFragment whose "status" argument is chosen from its position. Swiping the pager moves
 * the selected tab, and selecting a tab moves the pager and switches that tab's label between 15sp
 * and 13sp. isVisible is private and set only by initView, which sets it to false; getVisible
 * reads it.
 */
package com.renvolix.restaurant.mvp.settlement.ui.fragment;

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
import com.renvolix.restaurant.mvp.settlement.status.SelOrderStatusHelper;
import com.renvolix.restaurant.mvp.settlement.ui.fragment.subfragment.TotalOrderFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class SetOrderFragment extends BaseLazyFragment {

    @BindView(R.id.pager)
    QMUIViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTablayout;
    private boolean isVisible;

    QMUIFragmentPagerAdapter pagerAdapter;

    public SetOrderFragment() {

    }

    @Override
    protected void inject() {

    }

    @Override
    protected int createView() {
        return R.layout.layout_settlement;
    }

    @Override
    protected void initView() {
        isVisible = false;
        // If initView runs again on the same instance, this keeps the existing adapter and stops a
        // second set of tabs from being added.
        if (pagerAdapter == null) {
            initPagers();
            setTabs(mTablayout, getLayoutInflater());
        }
    }

    @Override
    protected void initLoad() {

    }

    public boolean getVisible() {
        return isVisible;
    }

    @Override
    protected void loadData() {
        Log.d("fragment_load_test", "结算单加载数据");
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    private void initPagers() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        pagerAdapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                QMUIFragment fragment = new TotalOrderFragment();
                Bundle bundle = new Bundle();
                // Position 0 maps to SEL_ORDER_LIST_1 and position 1 to SEL_ORDER_LIST_2. Any
                // other position maps to SEL_ORDER_LIST_3, and with getCount at 3 that can only be
                // position 2.
                switch (position) {
                    case 0:
                        bundle.putInt("status", SelOrderStatusHelper.SEL_ORDER_LIST_1);
                        break;
                    case 1:
                        bundle.putInt("status", SelOrderStatusHelper.SEL_ORDER_LIST_2);
                        break;
                    default:
                        bundle.putInt("status", SelOrderStatusHelper.SEL_ORDER_LIST_3);
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // This reads the same string array that setTabs uses for its labels. The array
                // must hold at least getCount entries, or indexing it throws
                // ArrayIndexOutOfBoundsException.
                return getResources().getStringArray(R.array.settlement_order_status)[position];
            }

            @Override
            public int getCount() {
                // The page count is fixed, but setTabs makes one tab per array entry. The array
                // needs exactly three entries for tab i to match page i.
                return 3;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // This keeps one page on each side alive: while page 1 is showing, pages 0 and 2 both stay
        // created.
        mViewPager.setOffscreenPageLimit(1);
        // This listener carries pager swipes over to the tab strip. The tab-selected listener
        // below carries taps the other way.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTablayout));
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches to the page without the smooth-scroll animation.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                // Tabs built by setTabs always have a custom view. The check guards any tab that
                // lacks one.
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.txt_tab);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.txt_tab);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setTabs(TabLayout tabLayout, LayoutInflater inflater) {
        String[] SettlementStatus = getResources().getStringArray(R.array.settlement_order_status);
        TabLayout.Tab tab;
        TextView tv;
        TextView img;
        for (int i = 0; i < SettlementStatus.length; i++) {
            tab = tabLayout.newTab();
            // The view is inflated with no parent because setCustomView attaches it to the tab.
            View view = inflater.inflate(R.layout.layout_title_tab, null);
            tab.setCustomView(view);
            tv = view.findViewById(R.id.txt_tab);
            tv.setText(SettlementStatus[i]);
            img = view.findViewById(R.id.img_tab);
            tabLayout.addTab(tab);
        }
    }
}
