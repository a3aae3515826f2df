/*
 * Shows an input dialog for a Wb amount and returns the accepted value to the caller as a double
 * under the extra key "wbNum". Confirming with empty text cancels. Text that does not parse, or a
 * value outside 0 to 9999.99, shows a toast and keeps the dialog open. A valid value finishes with
 * RESULT_OK, and the cancel button finishes with RESULT_CANCELED.
 */
package com.renvolix.restaurant.mvp.home.ui.activity;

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

public class EditWbNumberActivity extends BaseActivity {
    @BindView(R.id.id_edit_text)
    EditText mEditText;
    @BindView(R.id.id_name)
    TextView mName;
    @BindView(R.id.id_name_number)
    TextView mNumber;

    /**
     * Both bounds are inclusive: 9999.99 is accepted, while 9999.991 is rejected by the check in
     * onClick.
     */
    private double maxNum = 9999.99D;
    private double minNum = 0.00D;
    private double wbNum;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wb_edit_num_dialog);
    }

    @Override
    protected void initData() {
        Utils.showSoftInputFromWindow(this, mEditText);
    }

    @OnClick({R.id.id_cancel, R.id.id_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_sure:
                String wbString = mEditText.getText().toString();
                if(TextUtils.isEmpty(wbString)) {
                    cancel();
                } else {
                    double wbDouble;
                    try {
                        wbDouble = Double.valueOf(wbString);
                    } catch (NumberFormatException e) {
                        // Text that is not a number, such as "." alone.
                        ToastUtils.toastMessage(mContext, "请输入正确的碗币数量");
                        // This break leaves the switch without finishing the activity, so the user
                        // can correct the text.
                        break;
                    }
                    // For example "-1" parses to -1.0, fails the lower bound and shows a toast,
                    // with the bound appended to the message as its double text.
                    if(wbDouble < minNum) {
                        ToastUtils.toastMessage(mContext, "碗币数量不能少于" + minNum);
                    } else if (wbDouble > maxNum) {
                        ToastUtils.toastMessage(mContext, "碗币数量不能大于" + maxNum);
                    } else {
                        // The field is set before sureClick because that method reads it to build
                        // the result intent.
                        wbNum = wbDouble;
                        sureClick();
                    }
                }
                break;
            case R.id.id_cancel:
                cancel();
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
