/*
 * Wires a SubAccountEditActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields, and it sends clicks on six views to the activity's
 * single onClick(View) handler through debouncing listeners. Those six clickable views are also
 * kept in this object's own fields so that unbind() can detach their listeners later. unbind() is
 * meant to run once after construction: it nulls the activity's view fields and the kept views,
 * and a second call throws IllegalStateException because target is already null.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.util.ImageViewPlus;

/**
 * The binding is generic in T so a subclass of the activity can use the same wiring; target is
 * held until unbind() clears it.
 */
public class SubAccountEditActivity_ViewBinding<T extends SubAccountEditActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove this view's click listener; the other five View fields follow
   * the same pattern.
   */
  private View mPhotoView;

  private View mSexView;

  private View mDeleteView;

  private View mSubAuthView;

  private View mToAuthView;

  private View mRightView;

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType, so a layout missing any
   * of these ids fails here with an exception naming the field, instead of leaving the field null.
   * The quoted description strings are used only in that error message.
   */
  @UiThread
  public SubAccountEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtSubName = Utils.findRequiredViewAsType(source, R.id.id_sub_account_name, "field 'mEtSubName'", EditText.class);
    target.mTvSubName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvSubName'", TextView.class);
    target.mTvSubNameDivider = Utils.findRequiredView(source, R.id.id_divider, "field 'mTvSubNameDivider'");
    target.mTvSubName2Layout = Utils.findRequiredViewAsType(source, R.id.id_layout_name2, "field 'mTvSubName2Layout'", RelativeLayout.class);
    // A view that is both a field and a click target is fetched once as a plain View and then cast
    // for the field, so the listener is attached to the same object the activity holds.
    view = Utils.findRequiredView(source, R.id.id_delivery_photo, "field 'mImPhoto' and method 'onClick'");
    target.mImPhoto = Utils.castView(view, R.id.id_delivery_photo, "field 'mImPhoto'", ImageViewPlus.class);
    mPhotoView = view;
    // The debouncing listener collapses rapid repeat taps before they reach onClick. onClick
    // receives the clicked view and has to tell the six sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSubPhone = Utils.findRequiredViewAsType(source, R.id.id_sub_account_phone, "field 'mEtSubPhone'", EditText.class);
    target.mEtSubPosition = Utils.findRequiredViewAsType(source, R.id.id_sub_account_position, "field 'mEtSubPosition'", EditText.class);
    target.mEtSubPassword = Utils.findRequiredViewAsType(source, R.id.id_password, "field 'mEtSubPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_sex, "field 'mTvSex' and method 'onClick'");
    target.mTvSex = Utils.castView(view, R.id.id_sex, "field 'mTvSex'", TextView.class);
    mSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_delete_sub_account, "field 'mLayoutSubDelete' and method 'onClick'");
    target.mLayoutSubDelete = Utils.castView(view, R.id.id_delete_sub_account, "field 'mLayoutSubDelete'", RelativeLayout.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_sub_account_auth, "field 'mLayoutSubAuth' and method 'onClick'");
    target.mLayoutSubAuth = Utils.castView(view, R.id.id_sub_account_auth, "field 'mLayoutSubAuth'", RelativeLayout.class);
    mSubAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_to_auth, "field 'mTvSubAuth' and method 'onClick'");
    target.mTvSubAuth = Utils.castView(view, R.id.id_to_auth, "field 'mTvSubAuth'", TextView.class);
    mToAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // id_tv_right is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "method 'onClick'");
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The activity's fields are cleared first and the listeners are detached after, so afterwards
   * the activity holds no bound views and the views keep no listener that points back to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is the only state that records whether the bindings are still live, so this check is
    // what stops a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSubName = null;
    target.mTvSubName = null;
    target.mTvSubNameDivider = null;
    target.mTvSubName2Layout = null;
    target.mImPhoto = null;
    target.mEtSubPhone = null;
    target.mEtSubPosition = null;
    target.mEtSubPassword = null;
    target.mTvSex = null;
    target.mLayoutSubDelete = null;
    target.mLayoutSubAuth = null;
    target.mTvSubAuth = null;

    mPhotoView.setOnClickListener(null);
    mPhotoView = null;
    mSexView.setOnClickListener(null);
    mSexView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mSubAuthView.setOnClickListener(null);
    mSubAuthView = null;
    mToAuthView.setOnClickListener(null);
    mToAuthView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;

    // Nulling target last is what makes a repeated call fail at the guard above.
    this.target = null;
  }
}
