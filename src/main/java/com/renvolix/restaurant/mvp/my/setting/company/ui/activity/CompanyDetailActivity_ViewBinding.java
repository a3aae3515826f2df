/*
 * Binds the activity's view fields and click handlers to a given root view, and undoes this on
 * unbind. The constructor looks up each required id, assigns it to the matching field, and wires
 * the cancel and phone rows to target.onClick through debouncing listeners. The two row views are
 * kept so that unbind can detach their listeners. unbind clears every field and listener and may
 * run only once.
 */
package com.renvolix.restaurant.mvp.my.setting.company.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class CompanyDetailActivity_ViewBinding<T extends CompanyDetailActivity> implements Unbinder {
  protected T target;

  private View layoutCancel_;

  private View layoutTel_;

  @UiThread
  public CompanyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted text names the field in that error.
    target.mCompanyInfo = Utils.findRequiredViewAsType(source, R.id.id_company_name, "field 'mCompanyInfo'", TextView.class);
    target.mCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.id_company_photo, "field 'mCompanyPhoto'", ImageViewPlus.class);
    target.mTvCompanySimpleName = Utils.findRequiredViewAsType(source, R.id.id_company_simpleName, "field 'mTvCompanySimpleName'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
    target.mTvCompanyAddressDetail = Utils.findRequiredViewAsType(source, R.id.id_tv_company_address_detail, "field 'mTvCompanyAddressDetail'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.id_et_tel, "field 'mTvTel'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    // Both rows feed the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.id_layout_cancel, "method 'onClick'");
    layoutCancel_ = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_tel, "method 'onClick'");
    layoutTel_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompanyInfo = null;
    target.mCompanyPhoto = null;
    target.mTvCompanySimpleName = null;
    target.mTvCompanyName = null;
    target.mTvCompanyAddress = null;
    target.mTvCompanyAddressDetail = null;
    target.mTvTel = null;
    target.mLoadingView = null;

    // Removing the listeners drops the rows' references to the activity.
    layoutCancel_.setOnClickListener(null);
    layoutCancel_ = null;
    layoutTel_.setOnClickListener(null);
    layoutTel_ = null;

    // A null target marks this binding as released, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
