/*
 * Shows the account menu and sends each row to its own screen: the phone row goes to
 * AccountUpdatePhoneActivity and the password row to AccountInputPhoneActivity. It needs no
 * presenter and loads no data, so initData is empty.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;

public class AccountUpdatePwdActivity extends BaseActivity {

    @BindView(R.id.id_update_phone)
    RelativeLayout mPhoneLayout;
    @BindView(R.id.id_update_pwd)
    RelativeLayout mPwdLayout;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_account_manager);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.id_update_phone, R.id.id_update_pwd})
    public void onClick(View view) {
        // The switch matches the clicked view's id, and each case starts a plain intent with no
        // extras for its screen.
        switch (view.getId()) {
            case R.id.id_update_phone:
                Intent intent = new Intent();
                intent.setClass(mContext, AccountUpdatePhoneActivity.class);
                startActivity(intent);
                break;
            // The password row opens the phone-entry screen that starts the password reset.
            case R.id.id_update_pwd:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, AccountInputPhoneActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
