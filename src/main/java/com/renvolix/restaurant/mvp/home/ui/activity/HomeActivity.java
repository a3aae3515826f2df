/*
 * Hosts the five main tabs in a pager, keeps the tab strip and pager in step, and runs version and
 * notification checks around each resume. The HomePresenter is injected in initData. Each onResume
 * then registers with the event bus and asks for version info unless the update popup is already
 * up. The reply decides between showing an update popup and, once per activity instance, prompting
 * to enable notifications. Other screens can switch tabs through the home_tab_select event or a
 * pages extra on a new intent, and two back presses within two seconds leave the app.
 */
package com.renvolix.restaurant.mvp.home.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseVersionCheckActivity;
import com.renvolix.restaurant.download.DownloadTask;
import com.renvolix.restaurant.mvp.delivery.ui.activity.OrderSearchActivity;
import com.renvolix.restaurant.mvp.delivery.ui.fragment.DelOrderFragment;
import com.renvolix.restaurant.mvp.home.contract.HomeContract;
import com.renvolix.restaurant.mvp.home.di.component.DaggerHomeComponent;
import com.renvolix.restaurant.mvp.home.di.module.HomeModule;
import com.renvolix.restaurant.mvp.home.entity.HomeEntity;
import com.renvolix.restaurant.mvp.home.presenter.HomePresenter;
import com.renvolix.restaurant.mvp.home.ui.fragment.HomeFragment;
import com.renvolix.restaurant.mvp.mall.ui.activity.fragment.MallFragment;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;
import com.renvolix.restaurant.mvp.my.ui.fragment.MyFragment;
import com.renvolix.restaurant.mvp.settlement.ui.fragment.SetOrderFragment;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.util.VersionUtils;
import com.renvolix.restaurant.view.ConfirmPopupWindow;
import com.renvolix.restaurant.view.MyPopupWindow;
import com.renvolix.restaurant.view.VersionPopupWindow;
import com.renvolix.restaurant.view.ViewPagerSlide;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeActivity extends BaseVersionCheckActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.pager)
    ViewPagerSlide mViewPager;
    @BindView(R.id.id_img_search)
    ImageView mImgSearch;
    @BindView(R.id.id_layout_bottom)
    LinearLayout mBottomLayout;

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    /**
     * Titles, icons and the createFragment and getPageTitle switches line up by position (shouye,
     * delivery_order, settlement_order, mall, wode), so adding or reordering a tab means changing
     * all four together; getCount follows this array's length.
     */
    private final int[] TAB_TITLES = new int[]{R.string.shouye, R.string.delivery_order,
            R.string.settlement_order, R.string.mall, R.string.wode};
    /**
     * Must stay the same length as TAB_TITLES, since setTabs loops over the icons and indexes the
     * titles with the same counter.
     */
    private final int[] TAB_IMGS = new int[]{R.drawable.home_1,R.drawable.home_2, R.drawable.home_3, R.drawable.home_mall,R.drawable.home_5};
    private MyPopupWindow mDownPopupWindow;
    private VersionPopupWindow versionPopupWindow;
    /**
     * Anchor view handed to every popup and to the download task, inflated in initData as its own
     * instance of the pager layout.
     */
    private View parentView;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_fsw_viewpager);
    }

    @Override
    protected void initData() {
        // This fills mPresenter, which checkVersion dereferences on resume, so the injection has
        // to happen before any presenter call.
        DaggerHomeComponent.builder().appComponent(appComponent)
                .homeModule(new HomeModule(this)).build().inject(this);
        parentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_fsw_viewpager, null);
        initPagers();
        setTabs(mTabLayout, getLayoutInflater(), TAB_TITLES, TAB_IMGS);
        ManagerActvity.getInstance().exit();
    }

    private void initPagers() {
        QMUIFragmentPagerAdapter mAdapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new HomeFragment();
                    case 1:
                        return new DelOrderFragment();
                    case 2:
                        return new SetOrderFragment();
                    case 3:
                        return new MallFragment();
                    default:
                        return new MyFragment();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return HomeActivity.this.getString(R.string.shouye);

                    case 1:
                        return HomeActivity.this.getString(R.string.delivery_order);

                    case 2:
                        return HomeActivity.this.getString(R.string.settlement_order);

                    case 3:
                        return HomeActivity.this.getString(R.string.mall);

                    default:
                        return HomeActivity.this.getString(R.string.wode);
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }
        };

        mViewPager.setAdapter(mAdapter);
        // Swiping updates the selected tab, and the tab listener below moves the pager, so either
        // side drives the other.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without the smooth scroll animation.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                // Only the two order tabs, 1 and 2, have a search screen, matching the branches in
                // onClick.
                if (tab.getPosition() == 1 || tab.getPosition() == 2) {
                    mImgSearch.setVisibility(View.VISIBLE);
                } else {
                    mImgSearch.setVisibility(View.GONE);
                }

                // The mall tab hides the bottom bar and disables swiping, and every other tab
                // restores both, so leaving the mall brings them back.
                if(tab.getPosition() == 3) {
                    mBottomLayout.setVisibility(View.GONE);
                    mViewPager.setSlide(false);
                } else {
                    mViewPager.setSlide(true);
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps up to two pages on each side of the current one alive rather than tearing them
        // down as the user moves away.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void showData(HomeEntity entity) {

    }

    //bottom nav
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitles, int[] tabIcons) {
        // Each tab gets a custom view from item_main_menu carrying the title text and icon at the
        // same index.
        for (int i = 0; i < tabIcons.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.item_main_menu, null);
            tab.setCustomView(view);

            TextView tv_menu = (TextView) view.findViewById(R.id.txt_tab);
            tv_menu.setText(tabTitles[i]);
            ImageView img_menu = (ImageView) view.findViewById(R.id.img_tab);
            img_menu.setImageResource(tabIcons[i]);

            tabLayout.addTab(tab);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Worked example: a press at t shows the hint and stores t. A second press at t + 1500
            // ms is within 2000, so the home screen is launched and the process exits. A second
            // press at t + 2500 instead shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {

                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);

                System.exit(0);
            }
            // The back key is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        checkVersion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "home_tab_select")
    public void notifyViewChange(int index) {
        Log.d("home_tab_select", "index - " + index);
        // The index is a pager position in TAB_TITLES order, and the tab strip follows through the
        // page change listener.
        mViewPager.setCurrentItem(index);
    }

    @Subscriber(tag = "apk_download_success")
    public void notifyDataChange(String data) {
        checkIsAndroidO();
    }

    private void checkVersion() {
        Log.d("version_check", "首页 检查更新");
        // Skipping while the popup shows avoids stacking a second update popup on top of the first
        // after another resume.
        if (versionPopupWindow != null && versionPopupWindow.isShowing()) {
            Log.d("version_check", "首页 弹窗已显示 不用重复请求");
            return;
        } else {
            Log.d("version_check", "首页 弹窗未显示  开始请求版本");
            mPresenter.getVersionInfo();
        }
    }

    @Override
    public void getVersionInfo(final VersionEntity entity) {
        // Any mismatch of version codes, higher or lower, counts as an update as long as a
        // download URL is present; a null entity or an empty URL goes to the notification branch
        // instead.
        if (entity != null && VersionUtils.getVersionCode(mContext) != entity.getVersionInt() && !TextUtils.isEmpty(entity.getAppUrl())) {
            Log.d("version_check", "首页 需升级版本 弹窗显示");
            versionPopupWindow = new VersionPopupWindow(mContext, new VersionPopupWindow.onItemClick() {
                @Override
                public void onSureClick() {

                    //显示下载提示
                    mDownPopupWindow = new MyPopupWindow(mContext);
                    // The new MyPopupWindow and parentView go to the task, which is started with
                    // the URL from the entity this popup was built for.
                    downloadTask = new DownloadTask(mDownPopupWindow, parentView);
                    //开始下载
                    downloadTask.execute(entity.getAppUrl());
                }
            }, entity);
            versionPopupWindow.showPopupWindowCenter(parentView);
        } else {
            Log.d("version_check", "首页 不需升级版本");
            // The flag makes the notification prompt appear at most once per activity instance,
            // even though the version check repeats on every resume.
            if(!hasLoadNotifySetting) {
                hasLoadNotifySetting = true;
                checkNotifySetting();
            }
        }
    }

    @OnClick({R.id.id_img_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_img_search:
                // The delivery and settlement tabs each open their own search activity; the
                // settlement one is fully qualified because both classes share the simple name.
                if (mViewPager.getCurrentItem() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrderSearchActivity.class);
                    startActivity(intent);
                } else if (mViewPager.getCurrentItem() == 2) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, com.renvolix.restaurant.mvp.settlement.ui.activity.OrderSearchActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void checkNotifySetting() {
        boolean isNotifyOpen = Utils.checkNotifySetting(mContext);
        if (!isNotifyOpen) {
            ConfirmPopupWindow popupWindow = new ConfirmPopupWindow(mContext, new ConfirmPopupWindow.onItemClick() {
                @Override
                public void onSureClick() {
                    Intent intent = new Intent();
                    // The settings intent differs by API level. Level 26 and up passes the package
                    // through the platform extra key, and 21 to 25 pass package name and uid under
                    // older keys. Level 19 opens the app details page, and 15 to 18 plus 20 open
                    // app details as a new task.
                    if (Build.VERSION.SDK_INT >= 26) {
                        // android 8.0引导
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
                    } else if (Build.VERSION.SDK_INT >= 21) {
                        // android 5.0-7.0
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", mContext.getPackageName());
                        intent.putExtra("app_uid", mContext.getApplicationInfo().uid);

                    } else if (Build.VERSION.SDK_INT == 19) {
                        // android 4.4
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + mContext.getPackageName()));

                    } else if (Build.VERSION.SDK_INT >= 15) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        intent.setData(uri);
                    }
                    mContext.startActivity(intent);
                }
            });
            // The popup is anchored on parentView like the update popup, and its right button
            // leads to the settings intent above.
            popupWindow.setContent(getString(R.string.notice), getString(R.string.notify_setting_content));
            popupWindow.setRightButton(getString(R.string.notify_setting_sure), R.drawable.dialog_bg_right_main);
            popupWindow.showPopupWindow(parentView);
        }
    }

    /**
     * Lives for this activity instance only, so a recreated HomeActivity will prompt again.
     */
    private boolean hasLoadNotifySetting = false;

    private int switchPages;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // -1 is the default for a missing extra, so only an explicit pages value of 0 or more
        // switches tabs; for example pages 3 opens the mall tab.
        switchPages = intent.getIntExtra("pages", -1);
        if (switchPages >= 0) {
            mViewPager.setCurrentItem(switchPages);
        }
    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void showWaitingView() {

    }
}
