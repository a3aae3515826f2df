/*
 * Lets the user cover part or all of a settlement with Wb before paying the rest. loadData reads a
 * UseWbEntity from the "bean" intent extra and shows its prices. The presenter's getWbInfo
 * callback then fills in the Wb balance and ratio and runs calPayWb to set inputWb and payMoney.
 * The switch, the Wb entry screen and that callback all feed calPayWb, which keeps those two
 * fields and their text views in step. On confirm, a positive payMoney hands the updated entity to
 * PayTypeActivity, while a zero payMoney settles directly through the presenter, whose
 * getSettlementPay callback opens PaySuccessActivity.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.settlement.contract.UseWbContract;
import com.renvolix.restaurant.mvp.settlement.di.component.DaggerUseWbComponent;
import com.renvolix.restaurant.mvp.settlement.di.module.UseWbModule;
import com.renvolix.restaurant.mvp.settlement.entity.SelPayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.SettlementPayResultEntity;
import com.renvolix.restaurant.mvp.settlement.entity.UseWbEntity;
import com.renvolix.restaurant.mvp.settlement.presenter.UseWbPresenter;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.math.BigDecimal;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 显示使用该type支付结算
 */
public class PayUseWbActivity extends BaseActivity<UseWbPresenter> implements UseWbContract.View {

    @BindView(R.id.id_tv_ss_money)
    TextView mTvSsMoney;

    @BindView(R.id.id_tv_yy_money)
    TextView mTvYsMoney;

    @BindView(R.id.id_tv_discount_money)
    TextView mTvDiscountMoney;

    @BindView(R.id.id_tv_confirm_pay_money)
    TextView mTvConfirmPay;

    @BindView(R.id.id_tv_can_use_wb)
    TextView mTvCanUseWb;

    @BindView(R.id.id_tv_discount_wb)
    TextView mTvUseWb;

    //是否允许使用type支付
    @BindView(R.id.id_status_use_wb)
    SwitchCompat mUseWbStatus;

    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    /**
     * Shared by every handler: read from the intent in loadData, updated by getWbInfo and passed
     * on at confirm, so the getWbInfo callback must arrive after loadData has set it.
     */
    private UseWbEntity useWbEntity;
    /**
     * Created only on the zero-payMoney confirm path and dismissed in getSettlementPay.
     */
    private QMUITipDialog tipDialog;

    //实际输入的金币数
    private double inputWb = 0;
    //用于实际支付的金额
    private double payMoney = 0;
    //订单支付需要的金币数量
    private double numberOfWb = 0;

    /**
     * Ties the request made on the Wb entry click to the result handled in onActivityResult.
     */
    private final int REQUEST_CODE = 1001;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_pay_settlement_use);
    }

    @Override
    protected void initData() {
        DaggerUseWbComponent.builder()
                .appComponent(appComponent)
                .useWbModule(new UseWbModule(this))
                .build()
                .inject(this);
        mPresenter.getWbInfo();
        loadData();
    }

    private void loadData() {
        setHeaterTitle(getString(R.string.pay_money_title));
        useWbEntity = (UseWbEntity) getIntent().getSerializableExtra("bean");
        // payMoney starts at the full actual price, so confirm goes to PayTypeActivity until
        // calPayWb lowers it.
        payMoney = useWbEntity.getSsAllPrice();
        mTvSsMoney.setText(Utils.formatDoubleToString(useWbEntity.getSsAllPrice()));
        mTvYsMoney.setText(Utils.formatDoubleToString(useWbEntity.getYsAllPrice()));
        mTvDiscountMoney.setText(Utils.formatDoubleToString(useWbEntity.getDiscountPrice()));
        mTvConfirmPay.setText(Utils.formatDoubleToString(useWbEntity.getSsAllPrice()));
    }

    @OnClick({R.id.id_tv_confirm_pay, R.id.id_tv_discount_wb, R.id.id_status_use_wb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_confirm_pay:
                // payMoney reaches 0 only when the switch is on and inputWb is at least
                // numberOfWb, as set in calPayWb.
                if (payMoney > 0) {
                    // Truncates to two decimals before handing on, e.g. 3.349 becomes 3.34.
                    inputWb = BigDecimal.valueOf(inputWb).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    useWbEntity.setPayMoney(payMoney);
                    // An unchecked switch sends 0 Wb even if inputWb still holds an earlier
                    // amount.
                    useWbEntity.setPayWb(mUseWbStatus.isChecked() ? inputWb : 0);
                    Intent intent = new Intent(mContext, PayTypeActivity.class);
                    intent.putExtra("bean", useWbEntity);
                    startActivity(intent);
                } else {
                    tipDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在提交").create();
                    tipDialog.show();
                    // The 700 ms delay lets the loading dialog show before the request, and the
                    // runnable reads the switch and inputWb when it runs, not at the click.
                    mTvConfirmPay.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SelPayEntity selPayEntity = new SelPayEntity();
                            selPayEntity.setId(useWbEntity.getId());
                            selPayEntity.setPayType("XWB");
                            selPayEntity.setXwb(mUseWbStatus.isChecked() ? inputWb : 0);
                            mPresenter.getSettlementPay(Utils.entityToRequestBody(selPayEntity));
                        }
                    }, 700);
                }
                break;
            case R.id.id_tv_discount_wb:
                Intent intent = new Intent(mContext, InputWbNumberActivity.class);
                // Caps the entry screen at the smaller of what the order needs and the balance,
                // e.g. numberOfWb 20 and balance 12 give a max of 12.
                intent.putExtra("max", numberOfWb > useWbEntity.getXwb() ? useWbEntity.getXwb() : numberOfWb);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.id_status_use_wb:
                // The switch has already toggled when the click arrives, so this is its new state.
                boolean checked = mUseWbStatus.isChecked();
                if (checked) {
                    if (checkWbUse()) {
                        calPayWb(inputWb, false);
                    } else {
                        // With no Wb balance the switch is turned back off and the amounts stay as
                        // they were.
                        mUseWbStatus.setChecked(false);
                    }
                } else {
                    // Passing 0 with isInputWb false leaves inputWb untouched, and with the switch
                    // off the else branch sets payMoney to the full price unless numberOfWb is 0
                    // or less.
                    calPayWb(0, false);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing "wbNum" extra yields 0, and the field is set here because calPayWb with
            // isInputWb false does not store its argument.
            inputWb = data.getDoubleExtra("wbNum", 0);
            calPayWb(inputWb, false);
        }
    }

    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {
    }

    @Override
    public void getPayInfo(UseWbEntity useWbEntity) {

    }

    @Override
    public void getSettlementPay(SettlementPayResultEntity entity) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (entity != null) {
            // Posting this tag also reaches this activity's own notifyDataChange subscriber, which
            // finishes it, as well as any other subscriber to the tag.
            EventBus.getDefault().post("", "settlement_confirm_update");
            Intent intent = new Intent();
            intent.setClass(mContext, PaySuccessActivity.class);
            intent.putExtra("id", String.valueOf(useWbEntity.getId()));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getWbInfo(UseWbEntity useWbEntity) {
        if (useWbEntity != null) {
            this.useWbEntity.setDisName(useWbEntity.getDisName());
            this.useWbEntity.setXwb(useWbEntity.getXwb());
            this.useWbEntity.setRatio(useWbEntity.getRatio());
            this.useWbEntity.setMoney(useWbEntity.getMoney());
            mTvCanUseWb.setText(String.format(getString(R.string.use_wb_number), useWbEntity.getXwb()));
            // Wb needed for the full price, rounded up to two decimals so it never falls short:
            // price 10.00 at ratio 3 gives 3.34, worth 10.02. A ratio of 0 makes divide throw
            // ArithmeticException.
            numberOfWb = BigDecimal.valueOf(this.useWbEntity.getSsAllPrice())
                    .divide(BigDecimal.valueOf(this.useWbEntity.getRatio()), 2, BigDecimal.ROUND_UP).doubleValue();
            // Defaults the entry to the whole balance, which calPayWb caps at numberOfWb.
            calPayWb(this.useWbEntity.getXwb(), true);
        }
    }

    //重新计算支付金额
    private void calPayWb(double inputWb, boolean isInputWb) {

        // The argument picks full or partial coverage, but the partial formula uses the inputWb
        // field, so callers passing isInputWb false must set the field first. Example: price 10,
        // ratio 0.5, numberOfWb 20; an input of 5 with the switch on gives 10 - 2.50 = 7.50, while
        // 20 or more gives 0.
        if (inputWb >= numberOfWb) {
            //全部输入
            if (isInputWb) this.inputWb = numberOfWb;
            // With the switch off the full price is paid regardless of inputWb.
            payMoney = mUseWbStatus.isChecked() ? 0 : useWbEntity.getSsAllPrice();
        } else {
            if (isInputWb) this.inputWb = inputWb;

            // The deduction is truncated to two decimals before subtracting, so rounding can only
            // leave payMoney slightly higher, never lower.
            payMoney = mUseWbStatus.isChecked() ? BigDecimal.valueOf(useWbEntity.getSsAllPrice())
                    .subtract(BigDecimal.valueOf(this.inputWb).multiply(BigDecimal.valueOf(useWbEntity.getRatio()))
                            .setScale(2, BigDecimal.ROUND_DOWN)).doubleValue()
                    : useWbEntity.getSsAllPrice();
        }
        mTvUseWb.setText(Utils.formatDoubleToString(this.inputWb));
        mTvConfirmPay.setText(Utils.formatDoubleToString(payMoney));
    }

    //点击开关时验证是否可以使用金币支付
    private boolean checkWbUse() {
        // Only a positive balance allows the switch to turn on.
        return useWbEntity.getXwb() > 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and unregistered only in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //事件通知。
    @Subscriber(tag = "settlement_confirm_update")
    public void notifyDataChange(String id) {
        // Closes this screen whenever a settlement confirm update is posted, including the one
        // from getSettlementPay.
        finish();
    }
}
