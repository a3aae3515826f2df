/*
 * Asks for a number in an edit box, checks it against a lower bound and the maximum passed in by
 * the caller, and returns it. initData reads the "max" extra, shows it and opens the soft
 * keyboard. The sure button parses and checks the text, and sureClick then finishes with RESULT_OK
 * and the value in the "wbNum" extra. The cancel button, or sure with an empty box, finishes with
 * RESULT_CANCELED. An invalid entry only shows a toast and keeps the screen open.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;

import java.math.BigDecimal;

public class InputWbNumberActivity extends BaseActivity {


    @BindView(R.id.id_name_number)
    TextView mNumber;
    @BindView(R.id.id_edit_text)
    EditText mEditText;
    @BindView(R.id.id_name)
    TextView mName;


    /**
     * minNum stays 0 in this class, so the lower check only rejects negative amounts; wbNum is set
     * only after both checks pass.
     */
    private double maxNum = 0, minNum = 0, wbNum;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wb_edit_num_dialog);
    }

    @Override
    protected void initData() {
        // Without a "max" extra, the limit falls back to 9999.99.
        maxNum = getIntent().getDoubleExtra("max", 9999.99);
        mNumber.setText("最多可抵扣碗币数：" + maxNum);
        Utils.showSoftInputFromWindow(this, mEditText);
    }

    @OnClick({R.id.id_sure, R.id.id_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_cancel:
                cancel();
                break;
            case R.id.id_sure:
                String edit = mEditText.getText().toString();
                if (!TextUtils.isEmpty(edit)) {
                    // Truncates to two decimals without rounding up, e.g. 12.349 becomes 12.34, so
                    // a value just over the max can pass after truncation.
                    double money;
                    try {
                        // Double.valueOf throws NumberFormatException for text such as "." and it
                        // is caught below. For example, with max 50, "30.456" becomes 30.45 and is
                        // accepted, while "60" fails the max check.
                        money = BigDecimal.valueOf(Double.valueOf(edit)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    } catch (NumberFormatException e) {
                        ToastUtils.toastMessage(mContext, "请输入正确的碗币数量");
                        return;
                    }
                    if (money < minNum) {
                        ToastUtils.toastMessage(mContext, "碗币数量不能少于" + minNum);
                        return;
                    }

                    if (money > maxNum) {
                        ToastUtils.toastMessage(mContext, "碗币数量不能大于" + maxNum);
                        return;
                    }
                    wbNum = money;
                    sureClick();
                } else {
                    // Confirming with an empty box acts like cancel rather than returning 0.
                    cancel();
                }

                break;
        }
    }

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void sureClick() {
        Intent intent = new Intent();
        intent.putExtra("wbNum", wbNum);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
