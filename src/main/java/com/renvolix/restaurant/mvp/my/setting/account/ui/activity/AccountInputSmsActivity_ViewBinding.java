/*
 * Binds the views of AccountInputSmsActivity by id into its package-visible fields, which is why
 * those fields cannot be private. It routes clicks on the get-code label to the activity's
 * onClick, and unbind reverses all of this and can run only once.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AccountInputSmsActivity_ViewBinding<T extends AccountInputSmsActivity> implements Unbinder {
    protected T target;
    private View getSmsView;

    @UiThread
    public AccountInputSmsActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup puts the field name in its message, so a missing or wrongly typed view can
        // be traced to the field it was meant for.
        target.mTvSms = Utils.findRequiredViewAsType(source, R.id.id_tv_sms, "field 'mTvSms'", TextView.class);
        target.mEtSms = Utils.findRequiredViewAsType(source, R.id.id_et_sms, "field 'mEtSms'", EditText.class);
        View btn = Utils.findRequiredView(source, R.id.id_tv_get_sms, "field 'mTvGetSms' and method 'onClick'");
        target.mTvGetSms = Utils.castView(btn, R.id.id_tv_get_sms, "field 'mTvGetSms'", TextView.class);
        // The clicked view is kept so that unbind can remove its listener later.
        getSmsView = btn;
        // A debouncing listener filters rapid repeat clicks before calling onClick, which limits
        // duplicate verification submissions.
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.id_notice_complete, "field 'mTvComplete'", TextView.class);

        target.mEditView1 = Utils.findRequiredView(source, R.id.id_edit_text1, "field 'mEditView1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvSms = null;
        target.mEtSms = null;
        target.mTvGetSms = null;
        target.mTvComplete = null;
        target.mEditView1 = null;
        // Removing the listener drops the view's reference back to the activity, which the
        // anonymous listener holds.
        getSmsView.setOnClickListener(null);
        getSmsView = null;
        this.target = null;
    }

}
