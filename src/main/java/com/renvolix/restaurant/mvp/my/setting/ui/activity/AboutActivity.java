/*
 * Shows the about-us screen: the installed version name, links to three agreement pages, and an
 * update check. During setup it injects a VersionPresenter and asks it for the server's version
 * record. The result is cached in mVersionEntity and reveals the update icon when the installed
 * version code differs. Clicks on the links or the update row do nothing until that record has
 * arrived. An update download runs through DownloadTask with a progress popup, and an EventBus
 * message on completion passes control to the base class's checkIsAndroidO.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseVersionCheckActivity;
import com.renvolix.restaurant.download.DownloadTask;
import com.renvolix.restaurant.mvp.my.setting.contract.VersionContract;
import com.renvolix.restaurant.mvp.my.setting.di.component.DaggerVersionComponent;
import com.renvolix.restaurant.mvp.my.setting.di.module.VersionModule;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;
import com.renvolix.restaurant.mvp.my.setting.presenter.VersionPresenter;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.VersionUtils;
import com.renvolix.restaurant.view.MyPopupWindow;
import com.renvolix.restaurant.view.VersionPopupWindow;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @描述 关于我们
 */

public class AboutActivity extends BaseVersionCheckActivity<VersionPresenter> implements VersionContract.View{
    @BindView(R.id.id_version)
    TextView mTitleVersion;
    @BindView(R.id.id_info)
    TextView mTvInfo;
    @BindView(R.id.id_version_check_update)
    TextView mTvVersion;
    @BindView(R.id.id_icon_check_update)
    TextView mIconVersion;

    /**
     * Server version record; it stays null until getVersionInfo(entity) is called, and every click
     * case returns early while it is null.
     */
    private VersionEntity mVersionEntity;
    /**
     * A second inflation of the screen layout, made without a parent; it serves only as the anchor
     * for the update and download popups.
     */
    private View parentView;
    /**
     * Download progress popup; while it is showing, back presses are ignored.
     */
    MyPopupWindow mPopupWindow;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_about_us);
    }

    @Override
    protected void initData() {
        parentView = LayoutInflater.from(mContext).inflate(R.layout.layout_about_us,null);
        setHeaterTitle(getString(R.string.about_us));
        mTitleVersion.setText("Version  "+VersionUtils.getVersionName(mContext));
        // Injection must come before the next line, because mPresenter is only set by the
        // component's inject call.
        DaggerVersionComponent.builder().appComponent(appComponent)
                .versionModule(new VersionModule(this)).build().inject(this);
        mPresenter.getVersionInfo();
    }

    @Override
    public void getVersionInfo(VersionEntity entity) {
        mVersionEntity = entity;
        // Any difference counts, not only a newer server code: installed 12 against server 11 also
        // shows the icon.
        if(VersionUtils.getVersionCode(mContext)!=entity.getVersionInt()){
            //版本有最新版
           mIconVersion.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.id_layout_company,R.id.id_layout_user_issue,R.id.id_layout_user_private_issue,R.id.id_layout_check_update})
    public void onClick(View view){
        // One Intent serves all rows; each agreement row opens WebViewActivity with an int "type"
        // extra: 0 for the company page, 1 for the user agreement, 2 for the privacy agreement.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.id_layout_company://公司介绍
                if(mVersionEntity==null){
                    return;
                }
                intent.setClass(mContext,WebViewActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.id_layout_user_issue://用户协议
                if(mVersionEntity==null){
                    return;
                }
                intent.setClass(mContext,WebViewActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.id_layout_user_private_issue://隐私协议
                if(mVersionEntity==null){
                    return;
                }
                intent.setClass(mContext,WebViewActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.id_layout_check_update://检查更新
                if(mVersionEntity==null){
                    return;
                }
                // An update is offered only when the codes differ and the record carries a
                // non-empty download URL; otherwise a toast says the installed version is already
                // the latest.
                if(VersionUtils.getVersionCode(mContext)!=mVersionEntity.getVersionInt()
                        && !TextUtils.isEmpty(mVersionEntity.getAppUrl())){
                    //版本有最新版
                    //展示更新的dialog
                    new VersionPopupWindow(mContext, new VersionPopupWindow.onItemClick() {
                        @Override
                        public void onSureClick() {
                            // A new progress popup is made on each confirmation, and DownloadTask
                            // receives it together with the anchor view, then the app URL as its
                            // execute argument; downloadTask is a field inherited from the base
                            // class.
                            mPopupWindow = new MyPopupWindow(mContext);
                            downloadTask = new DownloadTask(mPopupWindow,parentView);
                            downloadTask.execute(mVersionEntity.getAppUrl());
                        }
                    }, mVersionEntity).showPopupWindowCenter(parentView);
                }else{
                    ToastUtils.toastMessage(mContext,"当前版本已是最新版");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the user from leaving the screen while the download popup is up.
        if(mPopupWindow!=null&&mPopupWindow.isShowing()){
            return ;
        }
        super.onBackPressed();
    }

    /**
     * Empty because this screen shows no waiting indicator.
     */
    @Override
    public void hideWaitingView() {

    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes the activity so notifyDataChange can receive the download-complete message.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the "apk_download_success" tag; the message text is ignored and the base class's
     * checkIsAndroidO takes over.
     */
    @Subscriber(tag = "apk_download_success")
    public void notifyDataChange(String msg){
        checkIsAndroidO();
    }
}
