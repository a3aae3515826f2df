/*
 * Collects a reason for rejecting one order and sends it to the presenter as a check with status
 * 0. The order id comes from the "id" intent extra and is read before the component injects the
 * presenter. Submitting checks the length limit and calls the presenter. On success, checkOrder
 * posts an event tagged delivery_confirm_update, shows a toast, opens HomeActivity with a pages
 * extra of 1 and closes this screen.
 */
package com.renvolix.restaurant.mvp.delivery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.delivery.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.delivery.di.component.DaggerOrderDetailComponent;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderDetailModule;
import com.renvolix.restaurant.mvp.delivery.entity.OrderDetailEntity;
import com.renvolix.restaurant.mvp.delivery.presenter.OrderDetailPresenter;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.util.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 拒绝理由
 */
public class RejectActivity extends BaseActivity<OrderDetailPresenter>
    implements OrderDetailContract.View {
  @BindView(R.id.id_content) EditText mEtContent;
  @BindView(R.id.id_tv_commit) TextView mTvCommit;

  /**
   * The order being rejected; it is 0 when the launching intent has no "id" extra.
   */
  private int orderId;

  @Override
  protected void createView(Bundle savedInstanceState) {
    setContentView(R.layout.layout_reject);
  }

  @Override protected void initData() {
    setHeaterTitle(getString(R.string.reject_cause));
    orderId = getIntent().getIntExtra("id", 0);
    DaggerOrderDetailComponent.builder().appComponent(appComponent).orderDetailModule(new OrderDetailModule(this)).build().inject(this);
    initEvent();
  }

  /**
   * 设置监听
   */
  private void initEvent() {
    // The commit button starts clickable and selected, and nothing here changes that as text is
    // typed.
    mTvCommit.setClickable(true);
    mTvCommit.setSelected(true);

    mEtContent.addTextChangedListener(new TextWatcher() {
      private CharSequence temp;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        temp = s.toString();
      }
    });
  }

  @Override
  public void showWaitingView() {

  }

  @Override
  public void hideWaitingView() {

  }

  @Override
  public void onError(int code) {

  }

  @Override
  public void showDetail(OrderDetailEntity item) {

  }

  @Override
  public void checkOrder(boolean isSuccess) {
    if (isSuccess) {
      // Posts an empty string on the default EventBus under the tag delivery_confirm_update; only
      // the tag carries meaning.
      EventBus.getDefault().post("", "delivery_confirm_update");
      ToastUtils.toastMessage(mContext, getString(R.string.reject_success));
      Intent intent = new Intent();
      intent.setClass(mContext, HomeActivity.class);
      // Opens HomeActivity with pages set to 1, then finishes so that going back does not return
      // to the reject form.
      intent.putExtra("pages", 1);
      startActivity(intent);
      finish();
    }
  }

  @OnClick({R.id.id_tv_left, R.id.id_tv_commit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.id_tv_left:
        finish();
        break;
      //提交
      case R.id.id_tv_commit:
        String content = mEtContent.getText().toString();
        // String length counts UTF-16 chars, so a 50-char reason passes and 51 is refused with a
        // toast before any request. An empty reason is still sent.
        if (content.length() > 50) {
          ToastUtils.toastMessage(mContext, "驳回理由不能超过50个字");
          return;
        }
        // 0 marks a rejection with the typed reason, while the search list's approve sends 1 with
        // an empty reason.
        mPresenter.checkOrder(orderId, 0, content);
        break;
    }
  }
}
