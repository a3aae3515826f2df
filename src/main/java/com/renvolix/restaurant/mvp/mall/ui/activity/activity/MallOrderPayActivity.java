/*
 * Shows the amounts for one mall order and lets the user pay it by WeChat Pay, Alipay or the
 * presenter's payAfter option, then opens MallOrderPayCompleteActivity. The order number arrives
 * as the "orderNum" intent extra. initData injects the presenter and calls beginRefreshing, and
 * the presenter answers through loadPayOrder. Tapping a payment row ticks one of the three check
 * boxes and rewrites the confirm label. Tapping confirm shows a loading tip and, 700 ms later,
 * asks the presenter for a WeChat prepay entity, an Alipay order string or a payAfter result,
 * which come back through the matching View callbacks.
 */
package com.renvolix.restaurant.mvp.mall.ui.activity.activity;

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
import com.renvolix.restaurant.mvp.mall.contract.MallOrderPayContract;
import com.renvolix.restaurant.mvp.mall.di.component.DaggerMallOrderPayComponent;
import com.renvolix.restaurant.mvp.mall.di.module.MallOrderPayModule;
import com.renvolix.restaurant.mvp.mall.entity.MallOrderPayEntity;
import com.renvolix.restaurant.mvp.mall.presenter.MallOrderPayPresenter;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.MyAlertDialog;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

import org.json.JSONObject;

/**
 * Implements the contract's View so the injected presenter can push results back; mPresenter,
 * mContext, appComponent and the createView/initData hooks are inherited from BaseActivity.
 */
public class MallOrderPayActivity extends BaseActivity<MallOrderPayPresenter>
        implements MallOrderPayContract.View{

    @BindView(R.id.id_tv_to_pay_money)
    TextView mTvPayMoney;

    @BindView(R.id.id_tv_money)
    TextView mTvMoney;

    @BindView(R.id.id_confirm_pay)
    TextView mTvConfirmPay;

    @BindView(R.id.id_tv_wb)
    TextView mTvWb;

    @BindView(R.id.id_check_wx)
    CheckBox mCheckBoxWx;

    @BindView(R.id.id_check_ali)
    CheckBox mCheckBoxAli;

    @BindView(R.id.id_check_money)
    CheckBox mCheckBoxMoney;

    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    /**
     * Built once in initData and reused for every payment error or cancel message; each use
     * reconfigures it with setGone, setMsg and setPositiveButton before show.
     */
    private MyAlertDialog myDialog;
    /**
     * Null until loadPayOrder delivers a non-null order, and beginRefreshing shows the full-screen
     * loading state only while it is null.
     */
    private MallOrderPayEntity mOrderEntity;

    /**
     * Null if the starting intent lacks the extra. It is passed to every presenter call and
     * forwarded to the completion screen under the same "orderNum" key.
     */
    private String orderNum;

    /**
     * Replaced by each of the three start methods, and dismissed by each presenter callback if it
     * is still showing.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_mall_pay_order);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.pay_page));
        // Must run before beginRefreshing, which calls mPresenter.
        DaggerMallOrderPayComponent
                .builder()
                .appComponent(appComponent)
                .mallOrderPayModule(new MallOrderPayModule(this))
                .build()
                .inject(this);
        myDialog = new MyAlertDialog(this).builder();

        orderNum = getIntent().getStringExtra("orderNum");
        // The reload action on the failed state repeats the same load for the same orderNum.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });

        beginRefreshing();
    }

    /**
     * The loading overlay appears only on the first load or after a failed one. Once an order is
     * shown, a refresh keeps the old amounts visible until loadPayOrder replaces them.
     */
    public void beginRefreshing() {
        if(mOrderEntity == null){
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }
        mPresenter.loadPayOrder(orderNum);

    }

    /**
     * Stores the result even when it is null, so a failed load clears the earlier order and the
     * next beginRefreshing shows LOADING again. On success it fills the three amounts and resets
     * the confirm label with flag 0, the flag the Alipay row uses.
     */
    @Override
    public void loadPayOrder(MallOrderPayEntity mOrderEntity) {
        this.mOrderEntity = mOrderEntity;
        if(this.mOrderEntity!=null){
            mTvPayMoney.setText(Utils.formatDoubleToString(this.mOrderEntity.getActualPayment()));
            mTvMoney.setText(Utils.formatDoubleToString(this.mOrderEntity.getAdvanceChargeDeduction()));
            mTvWb.setText(Utils.formatDoubleToString(this.mOrderEntity.getWangbiDeduction()));
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
            setBottomText(0);
        }else{
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }

    }

    /**
     * The label is a payment-method string, a space, the actual payment from
     * Utils.formatDoubleToString, and " 元". Flag 0 is sent by the Alipay row, 1 by the WeChat row
     * and 2 by the money row. Any other flag leaves the label empty. The method reads
     * mOrderEntity, so it needs a loaded order.
     */
    private void setBottomText(int flag){
        String res = "";
        switch (flag) {
            case 0:
                res = getString(R.string.pay_ali)+" "+Utils.formatDoubleToString(mOrderEntity.getActualPayment())+" 元";
                break;
            case 1:
                res = getString(R.string.pay_wx)+" "+Utils.formatDoubleToString(mOrderEntity.getActualPayment())+" 元";
                break;
            case 2:
                res = getString(R.string.pay_money_after)+" "+Utils.formatDoubleToString(mOrderEntity.getActualPayment())+" 元";
                break;
        }

        mTvConfirmPay.setText(res);
    }

    /**
     * A row click checks its own box and clears the other two, so the boxes act as a radio group.
     * On confirm the boxes are tested in the order WeChat, Alipay, money, and the first checked
     * one decides. With none checked, nothing is submitted.
     */
    @OnClick({R.id.id_layout_wx, R.id.id_layout_ali, R.id.id_layout_money, R.id.id_confirm_pay})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.id_layout_wx:
                mCheckBoxWx.setChecked(true);
                mCheckBoxAli.setChecked(false);
                mCheckBoxMoney.setChecked(false);
                setBottomText(1);
                break;
            case R.id.id_layout_ali:
                mCheckBoxWx.setChecked(false);
                mCheckBoxAli.setChecked(true);
                mCheckBoxMoney.setChecked(false);
                setBottomText(0);
                break;
            case R.id.id_layout_money:
                mCheckBoxWx.setChecked(false);
                mCheckBoxAli.setChecked(false);
                mCheckBoxMoney.setChecked(true);
                setBottomText(2);
                break;
            case R.id.id_confirm_pay:
                if(mCheckBoxWx.isChecked()){
                    startWx();
                }else if(mCheckBoxAli.isChecked()){
                    startAli();
                }else if(mCheckBoxMoney.isChecked()){
                    payAfter();
                }
                break;
        }
    }

    private void startWx(){
        // Shows the submitting tip, then posts the WeChat unified-order request on the confirm
        // view's queue 700 ms later. The answer arrives in unifiedOrderWx.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.show();
        mTvConfirmPay.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.unifiedOrderWx(orderNum,0,0);
            }
        }, 700);
    }

    private void startAli(){
        // Same tip and 700 ms delay as startWx. The Alipay order string comes back in
        // unifiedOrderAli.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.show();
        mTvConfirmPay.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.unifiedOrderAli(orderNum,0,0);
            }
        }, 700);
    }

    private void payAfter(){
        // Same tip and delay. The boolean result comes back in payAfter(boolean).
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.show();
        mTvConfirmPay.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.payAfter(orderNum);
            }
        }, 700);
    }

    @Override
    public void unifiedOrderWx(PayEntity mPayEntity) {
        // A null entity only closes the tip, with no message shown.
        if(tipDialog!=null&&tipDialog.isShowing()){
            tipDialog.dismiss();
        }
        if(mPayEntity!=null){
            doWXPay(mPayEntity);
        }
    }

    @Override
    public void unifiedOrderAli(String orderInfo) {
        if(tipDialog!=null&&tipDialog.isShowing()){
            tipDialog.dismiss();
        }
        // A null or empty order string likewise only closes the tip.
        if(!TextUtils.isEmpty(orderInfo)){
            doAlipay(orderInfo);
        }
    }

    @Override
    public void payAfter(boolean result) {
        if(tipDialog!=null&&tipDialog.isShowing()){
            tipDialog.dismiss();
        }
        // On true it opens the completion screen and finishes, so Back does not return to this
        // screen. On false only the tip closes.
        if(result){
            Intent intent = new Intent();
            intent.setClass(mContext,MallOrderPayCompleteActivity.class);
            intent.putExtra("orderNum",orderNum);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Left empty; this screen shows progress through tipDialog and mLoadingView instead.
     */
    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }



    private void doWXPay(PayEntity payEntity){

        WXPay.init(this.getApplicationContext(),payEntity.getAppId());//要在支付前调用
        String paramString = getWXParamString(payEntity);
        // getWXParamString returns an empty string when building the JSON throws. That case shows
        // pay_wx_notice1 and stops before doPay.
        if(TextUtils.isEmpty(paramString)){
            myDialog.setGone()
                    .setMsg(getString(R.string.pay_wx_notice1))
                    .setPositiveButton(getString(R.string.confirm),null)
                    .show();
            return;
        }
        // On success it opens the completion screen with orderNum and finishes this activity
        // through mContext.
        WXPay.getInstance().doPay(paramString, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Log.d("mall_order_test","wx success orderId = "+orderNum);
                Intent intent = new Intent();
                intent.setClass(mContext,MallOrderPayCompleteActivity.class);
                intent.putExtra("orderNum",orderNum);
                startActivity(intent);
                ((Activity) (mContext)).finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 show pay_wx_notice, pay_wx_notice1 and pay_wx_notice2. Any
                // other code shows nothing.
                switch (error_code) {
                    case 1:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_wx_notice))
                                .setPositiveButton(getString(R.string.confirm),null)
                                .show();
                        break;
                    case 2:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_wx_notice1))
                                .setPositiveButton(getString(R.string.confirm),null)
                                .show();
                        break;
                    case 3:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_wx_notice2))
                                .setPositiveButton(getString(R.string.confirm),null)
                                .show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                myDialog.setGone()
                        .setMsg(getString(R.string.pay_wx_notice3))
                        .setPositiveButton(getString(R.string.confirm),null)
                        .show();
            }
        });
    }

    private void doAlipay(String orderInfo){
        // The wrapper gets this activity and the order string from unifiedOrderAli. Nothing starts
        // until doPay is called below.
        Alipay alipay = new Alipay(this, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Log.d("mall_order_test","ali success orderNum = "+orderNum);
                Intent intent = new Intent();
                intent.setClass(mContext,MallOrderPayCompleteActivity.class);
                intent.putExtra("orderNum",orderNum);
                startActivity(intent);
                ((Activity) (mContext)).finish();
            }

            @Override
            public void onDealing() {
                // A pending payment only shows a short toast and keeps the user on this screen.
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 show pay_ali_notice1, pay_ali_notice3 and pay_ali_notice2 in
                // that order. Every other code falls to pay_ali_notice4.
                switch (error_code) {
                    case 1:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_ali_notice1))
                                .setPositiveButton(getString(R.string.confirm),null)
                                .show();
                        break;

                    case 2:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_ali_notice3))
                                .setPositiveButton(getString(R.string.confirm),null)
                                .show();
                        break;

                    case 3:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_ali_notice2))
                                .setPositiveButton(getString(R.string.confirm),null)
                                .show();
                        break;
                    default:
                        myDialog.setGone()
                                .setMsg(getString(R.string.pay_ali_notice4))
                                .setPositiveButton(getString(R.string.confirm),null)
                                .show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                myDialog.setGone()
                        .setMsg(getString(R.string.pay_ali_notice5))
                        .setPositiveButton(getString(R.string.confirm),null)
                        .show();
            }
        });
        alipay.doPay();

    }

    /**
     * Packs the seven prepay fields of the entity into one JSON object under the keys doWXPay
     * hands to WXPay.doPay. If building throws, the stack trace is printed and the empty string is
     * returned.
     */
    private String getWXParamString(PayEntity payEntity){
        String paramString = "";
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("appid", payEntity.getAppId());
            jsonObject.put("partnerid", payEntity.getPartnerId());
            jsonObject.put("prepayid", payEntity.getPrepayId());
            jsonObject.put("package", payEntity.getPackageValue());
            jsonObject.put("noncestr", payEntity.getNonceStr());
            jsonObject.put("timestamp", payEntity.getTimeStamp());
            jsonObject.put("sign", payEntity.getSign());
            paramString = jsonObject.toString();
            Log.d("test",paramString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paramString;
    }
}
