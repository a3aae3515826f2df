/*
 * Account settings menu with two rows: one opens AccountUpdatePhoneActivity, and the other opens
 * AccountInputPhoneActivity for the password flow. It uses no presenter, and initData does
 * nothing.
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

public class AccountManagerActivity extends BaseActivity {

    @BindView(R.id.id_update_phone)
    RelativeLayout mPhoneLayout;
    @BindView(R.id.id_update_pwd)
    RelativeLayout mPwdLayout;


    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_account_manager);
        setHeaterTitle(getString(R.string.account_title));
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.id_update_phone, R.id.id_update_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_update_phone:
                // The intent variable declared in this case is reused by the next case, because
                // switch cases share one scope.
                Intent intent = new Intent();
                intent.setClass(mContext, AccountUpdatePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.id_update_pwd:
                intent = new Intent();
                // type 1 is passed to AccountInputPhoneActivity; the value means something only to
                // that screen.
                intent.putExtra("type", 1);
                intent.setClass(mContext, AccountInputPhoneActivity.class);
                startActivity(intent);
                break;
        }
    }
}
