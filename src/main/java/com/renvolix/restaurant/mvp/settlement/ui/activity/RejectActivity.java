/*
 * Collects a rejection reason for an order and sends it through OrderDetailPresenter.checkOrder.
 * initData reads the order id from the "id" extra and injects the presenter. Pressing commit
 * checks the length, shows a loading dialog and submits after a short delay. The checkOrder
 * callback dismisses the dialog and, on success, posts the settlement update event, shows a toast
 * and closes the screen.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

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
import com.renvolix.restaurant.mvp.settlement.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.settlement.di.component.DaggerOrderDetailComponent;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderDetailModule;
import com.renvolix.restaurant.mvp.settlement.entity.OrderDetailEntity;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderDetailPresenter;
import com.renvolix.restaurant.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.simple.eventbus.EventBus;

public class RejectActivity extends BaseActivity<OrderDetailPresenter>
        implements OrderDetailContract.View {

    @BindView(R.id.id_content)
    EditText mEtContent;

    @BindView(R.id.id_tv_commit)
    TextView mTvCommit;

    /**
     * Taken from the "id" extra, 0 when absent, and sent with the reason on commit.
     */
    private int orderId;
    /**
     * Shown on commit and dismissed in checkOrder whatever the result.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_reject);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.reject_cause));
        orderId = getIntent().getIntExtra("id", 0);
        DaggerOrderDetailComponent.builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build().inject(this);
        initEvent();
    }

    private void initEvent() {
        // The commit button starts enabled, so an empty reason can be submitted.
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
    public void showDetail(OrderDetailEntity mData) {

    }

    @Override
    public void cancelOrder(boolean isSuccess) {

    }

    @Override
    public void checkOrder(boolean isSuccess) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // On failure the dialog is gone but the screen stays open, so the user can try again.
        if (isSuccess) {
            // PayUseWbActivity finishes on this tag while it is registered, as does any other
            // subscriber that closes on it.
            EventBus.getDefault().post("", "settlement_confirm_update");
            ToastUtils.toastMessage(mContext, getString(R.string.reject_success));
            finish();
        }
    }

    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {
    }

    @OnClick({R.id.id_tv_left, R.id.id_tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_left:
                finish();
                break;
            case R.id.id_tv_commit:
                final String content = mEtContent.getText().toString();
                // Reasons over 50 characters are refused before any dialog or request, while an
                // empty reason passes.
                if (content.length() > 50) {
                    ToastUtils.toastMessage(mContext, "驳回理由不能超过50个字");
                    return;
                }
                tipDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在提交").create();
                tipDialog.show();
                // The 700 ms delay lets the loading dialog appear first, and content is captured
                // at the click, so edits made during the delay are not sent.
                mEtContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.checkOrder(orderId, 0, content);
                    }
                }, 700);
                break;
        }
    }
}
