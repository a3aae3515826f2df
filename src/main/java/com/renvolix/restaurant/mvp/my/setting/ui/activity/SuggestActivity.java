/*
 * Collects feedback text and submits it through the presenter. initData injects the presenter and
 * then calls initEvent, which keeps the commit button's clickable and selected state in step with
 * whether the text box holds at least one character. onClick rejects empty text with a toast and
 * otherwise passes the text to submitSuggest. The presenter calls showData when done, which shows
 * a toast from a string resource and closes the screen.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.setting.contract.SuggestContract;
import com.renvolix.restaurant.mvp.my.setting.di.component.DaggerSuggestComponent;
import com.renvolix.restaurant.mvp.my.setting.di.module.SuggestModule;
import com.renvolix.restaurant.mvp.my.setting.presenter.SuggestPresenter;
import com.renvolix.restaurant.util.ToastUtils;

/**
 * 建议反馈
 */

public class SuggestActivity extends BaseActivity<SuggestPresenter> implements SuggestContract.View {
    @BindView(R.id.id_tv_commit)
    TextView mTvCommit;
    @BindView(R.id.id_content)
    EditText mEtContent;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_setting_suggest);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.my_suggestion));

        DaggerSuggestComponent.builder().appComponent(appComponent).suggestModule(new SuggestModule(this)).build().inject(this);
        initEvent();
    }

    private void initEvent() {
        // The button starts disabled because the text box starts empty and afterTextChanged has
        // not run yet.
        mTvCommit.setClickable(false);
        mTvCommit.setSelected(false);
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
                // One character is enough, so text made only of spaces enables the button. For
                // example, " " has length 1, and it also passes the isEmpty check in onClick.
                if (temp.length() >= 1) {
                    mTvCommit.setClickable(true);
                    mTvCommit.setSelected(true);
                } else {
                    mTvCommit.setClickable(false);
                    mTvCommit.setSelected(false);
                }
            }
        });
    }

    @OnClick(R.id.id_tv_commit)
    public void onClick(View view) {
        if (view.getId() == R.id.id_tv_commit) {
            // A second check at click time that does not depend on the button's state.
            if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                ToastUtils.toastMessage(mContext, "内容不能为空");
            } else {
                mPresenter.submitSuggest(mEtContent.getText().toString());
            }
        }
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    /**
     * finish() closes this screen right after the toast is queued.
     */
    @Override
    public void showData() {
        ToastUtils.toastMessage(mContext, getString(R.string.suggest_error));
        finish();
    }
}
