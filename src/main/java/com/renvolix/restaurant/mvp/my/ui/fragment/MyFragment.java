/*
 * Shows the restaurant profile tab and routes taps to other screens. Once the lazy fragment loads,
 * the injected MyPresenter fetches the profile and calls back getRestaurantInfo, which fills the
 * name, position, phone and head image and keeps the last entity so an unchanged image is not
 * loaded again. Row taps map either to an index into the activitys table or to a direct Intent. A
 * rest_info_update event on the EventBus triggers the same fetch again while the fragment is
 * registered.
 */
package com.renvolix.restaurant.mvp.my.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseLazyFragment;
import com.renvolix.restaurant.mvp.home.ui.activity.QrCodeActivity;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillListActivity;
import com.renvolix.restaurant.mvp.my.contract.MyContract;
import com.renvolix.restaurant.mvp.my.di.component.DaggerMyComponent;
import com.renvolix.restaurant.mvp.my.di.module.MyModule;
import com.renvolix.restaurant.mvp.my.entity.RestaurantEntity;
import com.renvolix.restaurant.mvp.my.presenter.MyPresenter;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.RestDetailActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SuggestActivity;
import com.renvolix.restaurant.mvp.my.ui.activity.MySettingActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.WalletDetailActivity;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyFragment extends BaseLazyFragment<MyPresenter> implements MyContract.View {
    @BindView(R.id.id_tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.id_company_photo)
    ImageViewPlus mIvCompanyPhoto;
    @BindView(R.id.id_tv_company_phone)
    TextView mTvCompanyPhone;
    @BindView(R.id.id_tv_position)
    TextView mTvPosition;
    @BindView(R.id.id_layout_bill)
    RelativeLayout myLayoutBill;
    @BindView(R.id.id_layout_wallet)
    RelativeLayout myLayoutWallet;
    @BindView(R.id.id_layout_setting)
    RelativeLayout myLayoutSetting;
    @BindView(R.id.id_layout_suggestion)
    RelativeLayout myLayoutSuggestion;
    @BindView(R.id.id_tv_pre_money)
    TextView mTvPreMoney;

    /**
     * Indexed by startActivity(int): 0 and 1 bill list, 2 suggestions, 3 settings, 4 wallet
     * detail, 5 QR code; reordering the entries changes which row opens which screen.
     */
    private Class[] activitys = {
            BillListActivity.class,BillListActivity.class, SuggestActivity.class, MySettingActivity.class,WalletDetailActivity.class,
            QrCodeActivity.class
    };

    /**
     * Last entity shown; it stays null until the first callback, which forces the first image
     * load.
     */
    private RestaurantEntity mRestaurantEntity;

    @Override
    protected void inject() {
        // The component is built only while no presenter is set, so repeated calls keep the
        // existing presenter.
        if (mPresenter == null) {
            DaggerMyComponent
                    .builder()
                    .appComponent(appComponent)
                    .myModule(new MyModule(this))
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void loadData() {
        mPresenter.getDeliveryInfo();
    }

    @Override
    protected void initLoad() {
    }

    @Override
    protected int createView() {
        return R.layout.layout_my;
    }

    @Override
    protected void initView() {

    }

    @OnClick({ R.id.id_layout_bill, R.id.id_layout_wallet, R.id.id_layout_setting, R.id.id_layout_suggestion ,R.id.id_layout_restaurant,R.id.id_layout_my_wallet,R.id.id_layout_wb})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_layout_bill:
                startActivity(0);
                break;
            case R.id.id_layout_wallet:
                // The wallet row opens nothing and only shows a toast.
                ToastUtils.toastMessage(mContext,getString(R.string.to_be_opened));
                break;
            case R.id.id_layout_setting:
                startActivity(3);
                break;
            case R.id.id_layout_suggestion:
                startActivity(2);
                break;
            case R.id.id_layout_restaurant:{
                Intent intent = new Intent();
                intent.setClass(mContext, RestDetailActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.id_layout_my_wallet:
                startActivity(4);
                break;
            case R.id.id_layout_wb:
                startActivity(5);
                break;
            default:
                break;
        }
    }

    @Override
    public void getRestaurantInfo(RestaurantEntity entity) {
        mTvCompanyName.setText(Utils.getRestName(entity.getSimpleName()));
        // The position label is rewritten, with a colon appended, only when an account type is
        // present; otherwise it keeps its previous text.
        if(!TextUtils.isEmpty(entity.getAccountType())){
            mTvPosition.setText(entity.getAccountType()+"：");
        }
        mTvCompanyPhone.setText(entity.getPhone());
        // reload the head image only when it changed
        if (mRestaurantEntity == null || !TextUtils.equals(mRestaurantEntity.getHeadImg(), entity.getHeadImg())) {
            // TextUtils.equals above treats two null urls as equal, so a missing image is not
            // requested again; if the load fails the default mipmap is shown.
            Glide.with(mContext)
                    .load(entity.getHeadImg())
                    .apply(new RequestOptions().error(R.mipmap.ct40_40))
                    .into(mIvCompanyPhoto);
        }
        // Stored after the comparison so the next call compares against this entity.
        mRestaurantEntity = entity;
    }

    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {
    }

    private void startActivity(int position) {
        // With six entries, positions 0 to 5 start a screen; anything else, such as 6 or -1,
        // returns without doing anything.
        if (position < 0 || position > activitys.length - 1)
            return;
        Intent intent = new Intent();
        intent.setClass(mContext, activitys[position]);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lets notifyDataChange receive tagged events from this point until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "rest_info_update")
    public void notifyDataChange(String data) {
        mPresenter.getDeliveryInfo();
    }
}
