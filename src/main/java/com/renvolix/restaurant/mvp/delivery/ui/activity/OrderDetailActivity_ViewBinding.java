/*
 * Attaches the activity's layout views to its fields and routes taps on the order number to the
 * activity's onClick, then undoes both in unbind. The constructor must run on the UI thread with a
 * fully inflated source. Every lookup is required, so a missing id or a view of another class
 * stops binding with an exception naming the field. After unbind the fields and target are null,
 * and a second unbind throws.
 */
package com.renvolix.restaurant.mvp.delivery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener, which otherwise holds the target.
     */
    private View orderNoClickView;

    @UiThread
    public OrderDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source and casts to the given class; the quoted text only feeds the
        // error message.
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.id_layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mStatusImg = Utils.findRequiredViewAsType(source, R.id.id_order_status_img, "field 'mStatusImg'", TextView.class);
        target.mStatus0 = Utils.findRequiredViewAsType(source, R.id.id_order_status0, "field 'mStatus0'", TextView.class);
        target.mStatus1 = Utils.findRequiredViewAsType(source, R.id.id_order_status1, "field 'mStatus1'", TextView.class);
        target.mYyMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_yy_money, "field 'mYyMoney'", TextView.class);
        target.mLayoutRestConfirm = Utils.findRequiredViewAsType(source, R.id.id_layout_rest_confirm, "field 'mLayoutRestConfirm'", LinearLayout.class);
        target.mRestPersonPhoto = Utils.findRequiredViewAsType(source, R.id.id_rest_person_photo, "field 'mRestPersonPhoto'", ImageViewPlus.class);
        target.mRestPersonPosition = Utils.findRequiredViewAsType(source, R.id.id_tv_rest_name_position, "field 'mRestPersonPosition'", TextView.class);
        target.mRestPersonPhone = Utils.findRequiredViewAsType(source, R.id.id_img_rest_person_phone, "field 'mRestPersonPhone'", ImageView.class);
        target.mLayoutTbType = Utils.findRequiredViewAsType(source, R.id.id_layout_tb_type, "field 'mLayoutTbType'", LinearLayout.class);
        target.mDelPersonPhoto = Utils.findRequiredViewAsType(source, R.id.id_del_person_photo, "field 'mDelPersonPhoto'", ImageViewPlus.class);
        target.mDelPersonPosition = Utils.findRequiredViewAsType(source, R.id.id_tv_del_name_position, "field 'mDelPersonPosition'", TextView.class);
        target.mDelPersonPhone = Utils.findRequiredViewAsType(source, R.id.id_img_del_person_phone, "field 'mDelPersonPhone'", ImageView.class);

        View view;
        // One lookup serves both the field and the click binding; the message names both uses, so
        // a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.id_tv_order_no, "field 'mOrderNo' and method 'onClick'");
        target.mOrderNo = Utils.castView(view, R.id.id_tv_order_no, "field 'mOrderNo'", TextView.class);
        orderNoClickView = view;
        // ButterKnife's debouncing listener ignores further clicks until the re-enable it posts to
        // the main thread has run, so a quick double tap copies once.
        orderNoClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.id_tv_order_time, "field 'mOrderTime'", TextView.class);
        target.mOrderActualNum = Utils.findRequiredViewAsType(source, R.id.id_tv_order_actual_num, "field 'mOrderActualNum'", TextView.class);


        target.mLayoutSign = Utils.findRequiredViewAsType(source, R.id.id_layout_sign, "field 'mLayoutSign'", LinearLayout.class);
        target.mSignType = Utils.findRequiredViewAsType(source, R.id.id_sign_type, "field 'mSignType'", TextView.class);
        target.mSignImg = Utils.findRequiredViewAsType(source, R.id.id_img_sign, "field 'mSignImg'", ImageView.class);

        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every bound field so the activity stops referring to its views after unbind.
        target.mLayoutTitle = null;
        target.mStatusImg = null;
        target.mStatus0 = null;
        target.mStatus1 = null;
        target.mYyMoney = null;
        target.mLayoutRestConfirm = null;
        target.mRestPersonPhoto = null;
        target.mRestPersonPosition = null;
        target.mRestPersonPhone = null;
        target.mLayoutTbType = null;
        target.mDelPersonPhoto = null;
        target.mDelPersonPosition = null;
        target.mDelPersonPhone = null;
        target.mOrderNo = null;
        target.mOrderTime = null;
        target.mOrderActualNum = null;


        target.mLayoutSign = null;
        target.mSignType = null;
        target.mSignImg = null;


        target.mLoadingView = null;

        // The listener is removed before the view reference is dropped; otherwise the view would
        // keep the activity reachable through the captured target.
        orderNoClickView.setOnClickListener(null);
        orderNoClickView = null;

        // Nulling target last arms the check above, so any later unbind call throws.
        this.target = null;
    }
}
