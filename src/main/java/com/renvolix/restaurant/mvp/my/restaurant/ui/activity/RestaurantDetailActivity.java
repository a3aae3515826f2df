/*
 * Read-only detail screen for a restaurant. It reports the view state to the shared base activity,
 * hides the bottom action layout, and makes four text boxes non-focusable so the bound values are
 * shown but cannot be edited.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.view.View;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;

public class RestaurantDetailActivity extends RestaurantDetailAbstractActivity {

    @Override
    protected int getType() {
        return Constant.State_See;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.my_restaurant_detail);
    }

    @Override
    protected void initDetailView() {
        setHeaterTitle(getString(R.string.my_restaurant_detail));
        mLayoutBottom.setVisibility(View.GONE);
        Utils.changeEditViewFocusable(mTvRestaurantInfo, false);
        Utils.changeEditViewFocusable(mTvRestaurantSn, false);
        Utils.changeEditViewFocusable(mTvRestaurantPhone, false);
        Utils.changeEditViewFocusable(mTvRestaurantChargePerson, false);
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }


    @Override
    public void updateRestaurant(boolean success) {
        // Only a successful update is reported; a failed one leaves the screen unchanged and shows
        // no message.
        if (success) {
            ToastUtils.toastMessage(mContext, getString(R.string.success_update));
        }
    }

    @Override
    public void checkRestaurant(boolean success) {

    }

    @Override
    protected void titleOnClick() {

    }


    @Override
    public void cancelRestaurant(boolean success) {
        // After a successful delete the screen closes, since the record it shows has been deleted;
        // a failed delete leaves it open without a message.
        if (success) {
            ToastUtils.toastMessage(mContext, getString(R.string.success_delete));
            finish();
        }
    }
}
