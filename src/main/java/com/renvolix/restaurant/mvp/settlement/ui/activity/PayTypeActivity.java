/*
 * Shows the amounts of one settlement, lets the user pick one of three payment methods, and
 * submits the payment. initData reads the UseWbEntity passed as the "bean" extra and injects the
 * presenter. init then either asks the presenter for pay info, when the entity is already paying,
 * or fills the views from the extra and asks for wb info; the answers arrive in getPayInfo and
 * getWbInfo. The confirm button sends a SelPayEntity after a short delay, and getSettlementPay
 * routes the response by the checked box to WXPay, Alipay or straight to PaySuccessActivity.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.settlement.contract.UseWbContract;
import com.renvolix.restaurant.mvp.settlement.di.component.DaggerUseWbComponent;
import com.renvolix.restaurant.mvp.settlement.di.module.UseWbModule;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.SelPayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.SettlementPayResultEntity;
import com.renvolix.restaurant.mvp.settlement.entity.UseWbEntity;
import com.renvolix.restaurant.mvp.settlement.presenter.UseWbPresenter;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.MyAlertDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Acts as the UseWbContract.View; mPresenter is set by the Dagger injection in initData, and the
 * three overridden callbacks below receive its results.
 */
public class PayTypeActivity extends BaseActivity<UseWbPresenter> implements UseWbContract.View {
    @BindView(R.id.id_confirm_pay)
    TextView mTvConfirmPay;
    @BindView(R.id.id_plan_money)
    TextView mTvPlanMoney;
    @BindView(R.id.id_actual_money)
    TextView mTvActualMoney;
    @BindView(R.id.id_discount_money)
    TextView mTvDiscountMoney;
    @BindView(R.id.id_discount_wb)
    TextView mTvDiscountWb;
    @BindView(R.id.id_check_wx)
    CheckBox mCheckBoxWx;
    @BindView(R.id.id_check_ali)
    CheckBox mCheckBoxAli;
    @BindView(R.id.id_check_money)
    CheckBox mCheckBoxMoney;
    @BindView(R.id.id_tv_money_balance)
    TextView mTbMoneyBalance;
    /**
     * Settlement data from the intent extra. It is replaced wholesale by getPayInfo in the paying
     * case, and startPay reads it when the request is built.
     */
    private UseWbEntity useWbEntity;
    /**
     * String form of the entity's id, captured once in init and passed as the "id" extra to
     * PaySuccessActivity on every success path; it is not refreshed when getPayInfo replaces
     * useWbEntity.
     */
    private String id;
    /**
     * Set only in the confirm branch of onClick to "WX", "ALI" or "YUE"; if no box is checked it
     * keeps its previous value, which is null before the first press.
     */
    private String payType;
    /**
     * Loading dialog from the most recent submit. A new one is created on each submit, and
     * getSettlementPay dismisses whichever one is current.
     */
    private QMUITipDialog tipDialog;
    /**
     * Single alert dialog reused for every WX and Alipay error or cancel message; built once in
     * init.
     */
    private MyAlertDialog myDialog;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_settlement_pay_type);
    }

    @Override
    protected void initData() {
        // Must be read before init, which dereferences useWbEntity immediately.
        useWbEntity = (UseWbEntity) getIntent().getSerializableExtra("bean");
        setHeaterTitle(getString(R.string.pay_money_title));
        // Injection has to finish before init runs, because init calls mPresenter.
        DaggerUseWbComponent.builder()
                .appComponent(appComponent)
                .useWbModule(new UseWbModule(this))
                .build()
                .inject(this);
        init();
    }

    private void init() {
        myDialog = new MyAlertDialog(this).builder();
        id = String.valueOf(useWbEntity.getId());
        // Two entry modes. An already-paying settlement is reloaded from the presenter, and
        // getPayInfo fills the views and the balance. Otherwise the amounts carried in the extra
        // are shown now, and only the balance is fetched through getWbInfo.
        if (useWbEntity.isPaying()) {
            mPresenter.getPayInfo(useWbEntity.getId());
        } else {
            mTvPlanMoney.setText(Utils.formatDoubleToString(useWbEntity.getYsAllPrice()));
            mTvActualMoney.setText(Utils.formatDoubleToString(useWbEntity.getPayMoney()));
            mTvDiscountWb.setText(Utils.formatDoubleToString(useWbEntity.getPayWb()));
            // Uses the pay_ali prefix, the same label the Alipay row sets: prefix plus the
            // actual-amount text plus "元".
            mTvConfirmPay.setText(getString(R.string.pay_ali) + mTvActualMoney.getText().toString() + "元");
            mTvDiscountMoney.setText(Utils.formatDoubleToString(useWbEntity.getDiscountPrice()));
            mPresenter.getWbInfo();
        }
    }

    /**
     * The three payment rows act as a radio group. Each one checks its own box, clears the other
     * two and rewrites the confirm label from the current actual-amount text. The confirm button
     * maps the checked box to payType, testing in the order WX, ALI, money, and then calls
     * startPay.
     */
    @OnClick({R.id.id_layout_wx, R.id.id_layout_ali, R.id.id_layout_money, R.id.id_confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_layout_wx:
                mCheckBoxWx.setChecked(true);
                mCheckBoxAli.setChecked(false);
                mCheckBoxMoney.setChecked(false);
                mTvConfirmPay.setText(getString(R.string.pay_wx) + mTvActualMoney.getText().toString() + "元");
                break;
            case R.id.id_layout_ali:
                mCheckBoxWx.setChecked(false);
                mCheckBoxAli.setChecked(true);
                mCheckBoxMoney.setChecked(false);
                mTvConfirmPay.setText(getString(R.string.pay_ali) + mTvActualMoney.getText().toString() + "元");
                break;
            case R.id.id_layout_money:
                mCheckBoxWx.setChecked(false);
                mCheckBoxAli.setChecked(false);
                mCheckBoxMoney.setChecked(true);
                mTvConfirmPay.setText(getString(R.string.pay_money) + mTvActualMoney.getText().toString() + "元");
                break;
            case R.id.id_confirm_pay:
                if (mCheckBoxWx.isChecked()) {
                    payType = "WX";
                } else if (mCheckBoxAli.isChecked()) {
                    payType = "ALI";
                } else if (mCheckBoxMoney.isChecked()) {
                    payType = "YUE";
                }
                startPay();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog, then after 700 ms on the main thread builds the request from
     * useWbEntity: id, payType, and payWb sent as xwb. The runnable reads payType and useWbEntity
     * when it runs, not when it is posted, so it uses their values at that moment.
     */
    private void startPay() {
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.show();
        // submit the payment request after the loading dialog has been shown briefly
        mTvConfirmPay.postDelayed(new Runnable() {
            @Override
            public void run() {
                SelPayEntity selPayEntity = new SelPayEntity();
                selPayEntity.setId(useWbEntity.getId());
                selPayEntity.setPayType(payType);
                // In the paying case, payWb is the value getPayInfo copied from xwb, so both entry
                // modes send the wb amount the screen shows.
                selPayEntity.setXwb(useWbEntity.getPayWb());
                mPresenter.getSettlementPay(Utils.entityToRequestBody(selPayEntity));
            }
        }, 700);
    }

    private void startWx() {
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.show();
        mTvConfirmPay.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 700);
    }

    private void startAli() {
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.show();
        mTvConfirmPay.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 700);

    }

    private void startMoney() {
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.show();
        mTvConfirmPay.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 700);
    }

    /**
     * Only the balance is updated here; a null result leaves the balance view unchanged.
     */
    @Override
    public void getWbInfo(UseWbEntity entity) {
        if (entity != null) {
            useWbEntity.setMoney(entity.getMoney());
            mTbMoneyBalance.setText(String.format(getString(R.string.yue_pay), useWbEntity.getMoney()));
        }
    }

    /**
     * Replaces useWbEntity with the server copy and fills every amount view from it, showing xwb
     * as the wb discount. The confirm label is reset to the pay_ali prefix with the new actual
     * amount.
     */
    @Override
    public void getPayInfo(UseWbEntity entity) {
        if (entity != null) {
            this.useWbEntity = entity;
            useWbEntity.setMoney(entity.getMoney());
            mTbMoneyBalance.setText(String.format(getString(R.string.yue_pay), useWbEntity.getMoney()));
            mTvPlanMoney.setText(Utils.formatDoubleToString(useWbEntity.getYsAllPrice()));
            mTvDiscountMoney.setText(Utils.formatDoubleToString(useWbEntity.getDiscountPrice()));
            mTvActualMoney.setText(Utils.formatDoubleToString(useWbEntity.getPayMoney()));
            mTvDiscountWb.setText(Utils.formatDoubleToString(useWbEntity.getXwb()));
            mTvConfirmPay.setText(getString(R.string.pay_ali) + mTvActualMoney.getText().toString() + "元");
            // Copied into payWb because startPay sends getPayWb(), not getXwb(); without this, the
            // paying path would submit whatever payWb the server object carries.
            useWbEntity.setPayWb(useWbEntity.getXwb());
        }
    }

    /**
     * Dismisses the loading dialog first, so it is cleared even when entity is null. On a non-null
     * result it posts the "settlement_confirm_update" event, then branches on the checkboxes as
     * they are now, not on payType. WX receives entity.getWx(), Alipay receives entity.getAli(),
     * and the money choice goes straight to PaySuccessActivity with id and finishes.
     */
    @Override
    public void getSettlementPay(SettlementPayResultEntity entity) {
        if (tipDialog != null) {
            if (tipDialog.isShowing()) tipDialog.dismiss();
        }
        if (entity != null) {
            EventBus.getDefault().post("", "settlement_confirm_update");
            if (mCheckBoxWx.isChecked()) {
                doWXPay(entity.getWx());
            } else if (mCheckBoxAli.isChecked()) {
                doAlipay(entity.getAli());
            } else if (mCheckBoxMoney.isChecked()) {
                Intent intent = new Intent();
                intent.setClass(mContext, PaySuccessActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                ((Activity) mContext).finish();
            }
        }

    }

    /**
     * Initialises WXPay with the server's app id and serialises the PayEntity. If the string is
     * empty it shows pay_wx_notice1 and never calls doPay. On success it posts the update event
     * again, opens PaySuccessActivity with id and finishes. Error codes 1, 2 and 3 each show their
     * own message, any other code shows no dialog, and cancel shows pay_wx_notice3.
     */
    private void doWXPay(PayEntity payEntity) {
        WXPay.init(getApplicationContext(), payEntity.getAppId());
        String str = getWXParamString(payEntity);
        if (TextUtils.isEmpty(str)) {
            myDialog.setGone()
                    .setMsg(getString(R.string.pay_wx_notice1))
                    .setPositiveButton(getString(R.string.confirm), null)
                    .show();
        } else {
            WXPay.getInstance().doPay(str, new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    EventBus.getDefault().post("", "settlement_confirm_update");
                    Intent intent = new Intent();
                    intent.setClass(mContext, PaySuccessActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    ((Activity) mContext).finish();

                }

                @Override
                public void onError(int errCode) {
                    switch (errCode) {
                        case 1:
                            myDialog.setGone()
                                    .setMsg(getString(R.string.pay_wx_notice))
                                    .setPositiveButton(getString(R.string.confirm), null)
                                    .show();
                            break;
                        case 2:
                            myDialog.setGone()
                                    .setMsg(getString(R.string.pay_wx_notice1))
                                    .setPositiveButton(getString(R.string.confirm), null)
                                    .show();
                            break;
                        case 3:
                            myDialog.setGone()
                                    .setMsg(getString(R.string.pay_wx_notice2))
                                    .setPositiveButton(getString(R.string.confirm), null)
                                    .show();
                            break;
                    }

                }

                @Override
                public void onCancel() {
                    myDialog.setGone()
                            .setMsg(getString(R.string.pay_wx_notice3))
                            .setPositiveButton(getString(R.string.confirm), null)
                            .show();
                }
            });
        }
    }

    /**
     * ali is passed unchanged to the Alipay wrapper together with this activity and the callback.
     * Success mirrors the WX path. onDealing only shows a toast and leaves the screen open. Error
     * codes 1, 2 and 3 map to pay_ali_notice1, pay_ali_notice3 and pay_ali_notice2, every other
     * code maps to pay_ali_notice4, and cancel shows pay_ali_notice5.
     */
    private void doAlipay(String ali) {
        Alipay.AlipayResultCallBack alipayResultCallBack = new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post("", "settlement_confirm_update");
                Intent intent = new Intent();
                intent.setClass(mContext, PaySuccessActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                ((Activity) mContext).finish();
            }

            @Override
            public void onDealing() {
                Toast.makeText(PayTypeActivity.this.getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errCode) {
                switch (errCode) {
                    case 1:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_ali_notice1))
                                .setPositiveButton(getString(R.string.confirm), null)
                                .show();
                        break;
                    case 2:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_ali_notice3))
                                .setPositiveButton(getString(R.string.confirm), null)
                                .show();
                        break;
                    case 3:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_ali_notice2))
                                .setPositiveButton(getString(R.string.confirm), null)
                                .show();
                        break;
                    default:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_ali_notice4))
                                .setPositiveButton(getString(R.string.confirm), null)
                                .show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                myDialog.setGone()
                        .setMsg(getString(R.string.pay_ali_notice5))
                        .setPositiveButton(getString(R.string.confirm), null)
                        .show();
            }
        };
        Alipay alipay = new Alipay(PayTypeActivity.this, ali, alipayResultCallBack);
        alipay.doPay();
    }

    /**
     * Builds the JSON handed to WXPay.doPay, with the keys appid, partnerid, prepayid, package,
     * noncestr, timestamp and sign taken from the PayEntity. jsonString is assigned only after all
     * seven puts succeed, so any exception returns the empty string, which doWXPay treats as a
     * failure.
     */
    private String getWXParamString(PayEntity payEntity) {
        String jsonString = "";
        JSONObject json = new JSONObject();
        try {
            json.put("appid", payEntity.getAppId());
            json.put("partnerid", payEntity.getPartnerId());
            json.put("prepayid", payEntity.getPrepayId());
            json.put("package", payEntity.getPackageValue());
            json.put("noncestr", payEntity.getNonceStr());
            json.put("timestamp", payEntity.getTimeStamp());
            json.put("sign", payEntity.getSign());
            jsonString = json.toString();
            Log.d("test", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }
}
