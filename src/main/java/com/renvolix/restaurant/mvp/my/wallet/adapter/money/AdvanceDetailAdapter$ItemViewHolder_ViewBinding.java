/*
 * Binds the two text views of an advance-detail row holder from its row view by id, and later
 * clears them so the holder no longer refers to those views.
 */
package com.renvolix.restaurant.mvp.my.wallet.adapter.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AdvanceDetailAdapter$ItemViewHolder_ViewBinding<T extends AdvanceDetailAdapter.ItemViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public AdvanceDetailAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from source or the view
        // is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvContent = null;

        this.target = null;
    }
}
