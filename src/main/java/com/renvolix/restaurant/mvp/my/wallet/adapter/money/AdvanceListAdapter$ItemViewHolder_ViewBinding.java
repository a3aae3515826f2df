/*
 * Binds the five views of an advance-list transaction holder by id from its row view. These are
 * the type icon, card name, time, amount and sign label. unbind clears them again so the holder
 * drops those views.
 */
package com.renvolix.restaurant.mvp.my.wallet.adapter.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class AdvanceListAdapter$ItemViewHolder_ViewBinding<T extends AdvanceListAdapter.ItemViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public AdvanceListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from source or the
        // view is not of the requested class. The row layout must therefore contain all five ids.
        target.mTypePhoto = Utils.findRequiredViewAsType(source, R.id.id_advance_type_photo, "field 'mTypePhoto'", QMUIRadiusImageView.class);
        target.mCardName = Utils.findRequiredViewAsType(source, R.id.id_advance_card_name, "field 'mCardName'", TextView.class);
        target.mAdvanceTime = Utils.findRequiredViewAsType(source, R.id.id_advance_card_time, "field 'mAdvanceTime'", TextView.class);
        target.mAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.id_money, "field 'mAdvanceMoney'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_title1, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once target is null from an earlier unbind, calling unbind again fails here rather than
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTypePhoto = null;
        target.mCardName = null;
        target.mAdvanceTime = null;
        target.mAdvanceMoney = null;
        target.mTitle = null;

        this.target = null;
    }
}
