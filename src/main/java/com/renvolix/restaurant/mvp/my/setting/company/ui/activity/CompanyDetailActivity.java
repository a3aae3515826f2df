/*
 * Shows the company's logo, names, address and phone, and lets the user cancel the cooperation.
 * initData injects the presenter and starts a load; the presenter answers through getCompanyInfo,
 * which either fills the views or shows a failure state whose reload hook repeats the request. The
 * cancel row opens a confirmation popup, and its confirm button shows a loading dialog and asks
 * the presenter to cancel 700 ms later. cancelCompany closes that dialog and finishes the screen
 * on success, while companyInfoEntity is shared between the load callback and the phone-row click.
 */
package com.renvolix.restaurant.mvp.my.setting.company.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.setting.company.contract.CompanyInfoContract;
import com.renvolix.restaurant.mvp.my.setting.company.di.component.DaggerCompanyInfoComponent;
import com.renvolix.restaurant.mvp.my.setting.company.di.module.CompanyInfoModule;
import com.renvolix.restaurant.mvp.my.setting.company.entity.CompanyInfoEntity;
import com.renvolix.restaurant.mvp.my.setting.company.presenter.CompanyInfoPresenter;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.ConfirmPopupWindow;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class CompanyDetailActivity extends BaseActivity<CompanyInfoPresenter> implements CompanyInfoContract.View {

    @BindView(R.id.id_company_name)
    TextView mCompanyInfo;
    @BindView(R.id.id_company_photo)
    ImageViewPlus mCompanyPhoto;
    @BindView(R.id.id_company_simpleName)
    TextView mTvCompanySimpleName;
    @BindView(R.id.id_tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.id_tv_company_address)
    TextView mTvCompanyAddress;
    @BindView(R.id.id_tv_company_address_detail)
    TextView mTvCompanyAddressDetail;
    @BindView(R.id.id_et_tel)
    TextView mTvTel;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    /**
     * Starts as an empty entity and is replaced by each load result, which is null after a failed
     * load, so the phone click checks for null as well as for an empty mobile.
     */
    CompanyInfoEntity companyInfoEntity = new CompanyInfoEntity();

    private View parentView;
    private ConfirmPopupWindow confirmPopupWindow;
    private QMUITipDialog tipDialog;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_company_info);
    }

    @Override
    protected void initData() {
        // Injection has to happen first, because beginRefreshing below uses mPresenter.
        DaggerCompanyInfoComponent.builder().appComponent(appComponent)
                .companyInfoModule(new CompanyInfoModule(this))
                .build().inject(this);
        setHeaterTitle(getString(R.string.company_info));
        // A detached second inflation of the screen's layout, used only as the anchor handed to
        // the popup's showPopupWindow.
        parentView = LayoutInflater.from(mContext).inflate(R.layout.layout_company_info, null);
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
        beginRefreshing();
    }

    /**
     * Issues the request and puts the loading view into LOADING; a failed load later sets
     * LOADING_FALIED, and the reload listener then calls back into this method.
     */
    private void beginRefreshing(){
        mPresenter.getCompanyInfo();
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
    }

    @OnClick({R.id.id_layout_cancel,R.id.id_layout_tel})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_layout_cancel:
                confirmPopupWindow = new ConfirmPopupWindow(mContext, new ConfirmPopupWindow.onItemClick() {
                    @Override
                    public void onSureClick() {
                        // Kept in a field so that cancelCompany can dismiss it when the result
                        // arrives.
                        tipDialog = new QMUITipDialog.Builder(mContext)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("正在取消")
                                .create();
                        tipDialog.show();
                        // mCompanyInfo only serves as a View to post the delayed call on, so the
                        // cancel request starts 700 ms after the dialog appears.
                        mCompanyInfo.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.cancelCompany();
                            }
                        }, 700);
                    }
                });
                confirmPopupWindow.setContent(getString(R.string.my_cancel_cooperation), getString(R.string.my_cancel_cooperation_notice));
                confirmPopupWindow.setTitleColor(R.color.text_cs);
                confirmPopupWindow.setRightButton(getString(R.string.sure), R.drawable.dialog_bg_right_main);
                confirmPopupWindow.showPopupWindow(parentView);
                break;
            case R.id.id_layout_tel:
                // When the last load failed, the entity is null, and a toast appears instead of
                // the dialler; the same happens when the mobile number is empty.
                if (companyInfoEntity!=null&&!TextUtils.isEmpty(companyInfoEntity.getMobile())){
                    Utils.dial(mContext, companyInfoEntity.getMobile());
                }else {
                    ToastUtils.toastMessage(mContext,"餐消公司未提供联系电话");
                }
        break;
        }
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void getCompanyInfo(boolean flag,CompanyInfoEntity companyInfoEntity) {
        // Stored even on failure, so a failed reload clears any entity shown earlier.
        this.companyInfoEntity = companyInfoEntity;
        if (flag){
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
            // Glide fetches getImg() asynchronously into the photo view.
            Glide.with(mContext).load(companyInfoEntity.getImg()).into(mCompanyPhoto);
            mTvCompanySimpleName.setText(companyInfoEntity.getSimpleName());
            mTvCompanyName.setText(companyInfoEntity.getAllName());
            // Joins province, city and county with single spaces, so "A", "B" and "C" become "A B
            // C". Because this is Java string concatenation, a null part shows up as the text
            // "null".
            mTvCompanyAddress.setText(companyInfoEntity.getProvinceName()+" "+companyInfoEntity.getCityName()+" "+companyInfoEntity.getCountyName());
            mTvCompanyAddressDetail.setText(companyInfoEntity.getAddress());
            mTvTel.setText(companyInfoEntity.getMobile());
        }else {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
    }

    @Override
    public void cancelCompany(boolean flag) {
        // The dialog is dismissed on both success and failure; on failure the screen stays open,
        // and this method adds no message.
        if (tipDialog!=null&&tipDialog.isShowing()){
            tipDialog.dismiss();
        }
        if (flag){
            ToastUtils.toastMessage(mContext,getString(R.string.cancel_order_success));
            // Closes the screen right after the success toast.
            finish();
        }
    }
}
