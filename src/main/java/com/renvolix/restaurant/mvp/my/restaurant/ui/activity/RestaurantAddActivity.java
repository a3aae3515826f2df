/*
 * Reuses the shared restaurant form in add mode. It makes the form fields editable and hides the
 * detailed address input. On the title action it validates the form, copies the field text into
 * restaurantEntity and submits it through the presenter after a delay. The reply comes back
 * through addRestaurant(boolean), which closes the progress dialog and finishes the screen on
 * success. Validation stops at the first failing field with a toast, so the user sees one message
 * at a time.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.UploadHelper;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class RestaurantAddActivity extends RestaurantDetailAbstractActivity {

    @BindView(R.id.id_tv_right)
    TextView mTvAdd;
    private QMUITipDialog tipDialog;

    @Override
    protected void initData() {

        setHeaterTitle(getString(R.string.my_restaurant_add), getString(R.string.complete));

        // editType and getType both report State_Add for this screen.
        editType = Constant.State_Add;

        initView();
    }

    @Override
    protected int getType() {
        return Constant.State_Add;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.my_restaurant_add);
    }

    @Override
    protected void initDetailView() {
        //新增状态下不需要输入餐厅详细地址
        mAddressDetail.setVisibility(View.GONE);
        // Makes the phone, charge-person and number fields editable, and puts the first focus on
        // the name field.
        Utils.changeEditViewFocusable(mTvRestaurantPhone, true);
        Utils.changeEditViewFocusable(mTvRestaurantChargePerson, true);
        Utils.changeEditViewFocusable(mTvRestaurantSn, true);
        mTvRestaurantInfo.requestFocus();
        mTvRestaurantTbType.setClickable(true);
        mTvRestaurantAddress.setClickable(true);
    }

    @Override
    protected void titleOnClick() {
        addRestaurant();
    }

    @Override
    public void addRestaurant(boolean isSuccess) {
        // The dialog closes on both outcomes. On failure the screen stays open with the entered
        // data, so the user can submit again.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (isSuccess) {
            ToastUtils.toastMessage(mContext, getString(R.string.success_add));
            finish();
        }
    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void showWaitingView() {

    }

    protected void addRestaurant() {

        //先上传图片
        String path = restaurantEntity.getImgPath();
        // The upload runs before any field check. It happens on every tap that has an image path,
        // even when a later check stops the submission.
        if(!TextUtils.isEmpty(path)){
            new UploadHelper();
            String key = UploadHelper.uploadImage(restaurantEntity.getImgPath());
            restaurantEntity.setHeadImg(key);
        }

        if (TextUtils.isEmpty(mTvRestaurantInfo.getText().toString())) {
            ToastUtils.toastMessage(mContext, getString(R.string.notice2));
            return;
        }
        String tvSn = mTvRestaurantSn.getText().toString();
        if (TextUtils.isEmpty(tvSn)) {
            ToastUtils.toastMessage(mContext, getString(R.string.my_restaurant_edit_sn));
            return;
        }
        //号码中间可能有空格，先去掉
        String phone = mTvRestaurantPhone.getText().toString();
        // For example, "138 0013 8000" becomes "13800138000" before the length check against
        // Constant.PHONE_LENGTH.
        String plainPhone = phone.replace(" ", "");

        if (TextUtils.isEmpty(plainPhone)) {
            ToastUtils.toastMessage(mContext, getString(R.string.please_input_phone));
            return;
        } else if (plainPhone.length() != Constant.PHONE_LENGTH) {
            ToastUtils.toastMessage(mContext, getString(R.string.phone_length_error));
            return;
        }

        // The null check on getText() comes first so that toString() is never called on null.
        if (mTvRestaurantChargePerson.getText() == null || TextUtils.isEmpty(mTvRestaurantChargePerson.getText().toString())) {
            ToastUtils.toastMessage(mContext, getString(R.string.please_input_ChargePerson_name));//请输入负责人姓名
            return;
        }

        // An address with coordinates must be selected before submission.
        if (TextUtils.isEmpty(restaurantEntity.getAddress()) || TextUtils.isEmpty(restaurantEntity.getLat()) || TextUtils.isEmpty(restaurantEntity.getLon())) {
            ToastUtils.toastMessage(mContext, getString(R.string.please_select_address));
            return;
        }

        //餐具类型数量要有
        if (restaurantEntity.getTypes() == null || restaurantEntity.getTypes().size() == 0) {
            ToastUtils.toastMessage(mContext, getString(R.string.tb_num_notice));
            return;
        }

        //结算方式要有
        if (restaurantEntity.getSettType() == null ) {
            ToastUtils.toastMessage(mContext, getString(R.string.please_input_settlement_type));
            return;
        }
        // These fields are written only after every check passes. A failed attempt changes nothing
        // on the entity except headImg from the earlier upload.
        restaurantEntity.setSimpleName(mTvRestaurantInfo.getText().toString());
        restaurantEntity.setSn(tvSn);
        restaurantEntity.setPhone(plainPhone);
        restaurantEntity.setChargePerson(mTvRestaurantChargePerson.getText().toString());

        // Kept in a field so addRestaurant(boolean) can dismiss it when the reply arrives.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.show();
        //延迟700毫秒后再提交
        mTvRestaurantChargePerson.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable is posted on a form view, so it runs on the UI thread. The entity
                // is converted to a request body when the runnable runs, not when it is posted.
                mPresenter.addRestaurant(Utils.entityToRequestBody(restaurantEntity));
            }
        }, 700);


    }


}
