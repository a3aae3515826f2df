/*
 * Binds both account rows of AccountManagerActivity by id and sends their clicks to the activity's
 * single onClick, which tells the rows apart by view id. unbind clears the fields and listeners.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AccountManagerActivity_ViewBinding<T extends AccountManagerActivity> implements Unbinder {
    protected T target;
    private View phoneLayoutView;
    private View pwdLayoutView;

    @UiThread
    public AccountManagerActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // The row view is fetched once, cast to RelativeLayout for the field, and also kept in
        // phoneLayoutView so its listener can be removed on unbind.
        View btn1 = Utils.findRequiredView(source, R.id.id_update_phone, "field 'mPhoneLayout' and method 'onClick'");
        target.mPhoneLayout = Utils.castView(btn1, R.id.id_update_phone, "field 'mPhoneLayout'", RelativeLayout.class);
        phoneLayoutView = btn1;
        // Each row gets its own debouncing listener, but both forward to the same onClick.
        btn1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View btn2 = Utils.findRequiredView(source, R.id.id_update_pwd, "field 'mPwdLayout' and method 'onClick'");
        target.mPwdLayout = Utils.castView(btn2, R.id.id_update_pwd, "field 'mPwdLayout'", RelativeLayout.class);
        pwdLayoutView = btn2;
        btn2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end, unbinding twice throws here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPhoneLayout = null;
        target.mPwdLayout = null;
        // Listeners are removed before the saved views are dropped, since once those references
        // are nulled there is no way to reach the views.
        phoneLayoutView.setOnClickListener(null);
        phoneLayoutView = null;
        pwdLayoutView.setOnClickListener(null);
        pwdLayoutView = null;
        this.target = null;
    }

}
