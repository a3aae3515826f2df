/*
 * Edits one field of a restaurant record (simple name, sn, phone or charge person) on a screen
 * with a single text field. initData injects the presenter, reads the entity and a type code from
 * the intent, and picks the matching init method. That method sets the title, the length limit,
 * any prefilled text and a watcher that keeps the counter in mFormat current. The header's right
 * button runs checkData, which checks the text, copies it into restaurantEntity and asks the
 * presenter to update the whole record. updateRestaurant then reports success to the caller and
 * closes the screen.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestaurantDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.di.component.DaggerRestaurantDetailComponent;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestaurantDetailModule;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.RestaurantDetailPresenter;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.simple.eventbus.EventBus;

public class UpdateRestaurantActivity extends BaseActivity<RestaurantDetailPresenter> implements RestaurantDetailContract.View{

    @BindView(R.id.id_edit) EditText mEditText;
    @BindView(R.id.id_notice) TextView mNotice;
    @BindView(R.id.id_format) TextView mFormat;

    /**
     * Record taken from the "bean" extra. The check methods write only the edited field into it,
     * and checkData sends the whole object, so every other field goes back as it was received.
     */
    private RestaurantEntity restaurantEntity;
    private QMUITipDialog tipDialog;

    /**
     * Which field is being edited. It is read once in initData and read again in checkData, so the
     * screen and the save logic always agree.
     */
    private int type;

    /**
     * Values the caller passes in the "type" extra to choose the field. An unknown value matches
     * no case in initData or checkData.
     */
    protected static final int UPDATE_REST_SIMPLE_NAME = 0x00;
    protected static final int UPDATE_REST_SN = 0x01;
    protected static final int UPDATE_REST_PHONE = 0x02;
    protected static final int UPDATE_REST_CHARGE_PERSON = 0x03;


    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_my_rest_edit);
    }

    @Override
    protected void initData() {
        // Injection has to come before anything uses mPresenter, which checkData needs when
        // saving.
        DaggerRestaurantDetailComponent.builder().appComponent(appComponent)
                .restaurantDetailModule(new RestaurantDetailModule(this))
                .build().inject(this);
        restaurantEntity = (RestaurantEntity) getIntent().getSerializableExtra("bean");

        // If the "type" extra is missing, the value is 0, which opens the simple-name editor. Each
        // of the four init methods reads restaurantEntity without a null check, so the caller must
        // pass "bean".
        type = getIntent().getIntExtra("type",0);
        switch (type){
            case UPDATE_REST_SIMPLE_NAME:
                initNameView();
                break;
            case UPDATE_REST_SN:
                initSnView();
                break;
            case UPDATE_REST_PHONE:
                initPhoneView();
                break;
            case UPDATE_REST_CHARGE_PERSON:
                initChargePersonView();
                break;
        }

        Utils.showSoftInputFromWindow(this,mEditText);
    }


    private void initNameView(){
        setHeaterTitle(getString(R.string.my_restaurant_info),getString(R.string.save));

        mNotice.setText("");

        mFormat.setText("0/18");
        // The LengthFilter caps input at 18 characters, matching the "/18" shown by the counter.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18){
        }});
        if(!TextUtils.isEmpty(restaurantEntity.getSimpleName())){
            mEditText.setText(restaurantEntity.getSimpleName());

            // After prefilling, the counter shows the current length and the cursor moves to the
            // end of the text.
            mFormat.setText(mEditText.getText().toString().length()+"/18");
            mEditText.setSelection(mEditText.getText().toString().length());
        }
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts every character, spaces included.
                String values = s.toString();
                if(!TextUtils.isEmpty(values)){
                    int length = values.length();
                    mFormat.setText(length+"/18");
                } else {
                    mFormat.setText("0"+"/18");
                }

            }
        });
    }

    private void initSnView(){
        setHeaterTitle(getString(R.string.my_restaurant_sn),getString(R.string.save));

        mNotice.setText("");

        mFormat.setText("0/20");
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20){
        }});
        if(!TextUtils.isEmpty(restaurantEntity.getSn())){
            mEditText.setText(restaurantEntity.getSn());

            mFormat.setText(mEditText.getText().toString().length()+"/20");
            mEditText.setSelection(mEditText.getText().toString().length());
        }
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String values = s.toString();
                if(!TextUtils.isEmpty(values)){
                    int length = values.length();
                    mFormat.setText(length+"/20");
                } else {
                    mFormat.setText("0"+"/20");
                }

            }
        });

    }

    private void initPhoneView(){

        setHeaterTitle(getString(R.string.login_phone),getString(R.string.save));


        mFormat.setText("0/" + Constant.PHONE_LENGTH);
        // The limit of 13 leaves room for 11 digits plus the two spaces the watcher inserts.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13){
        }});
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field needs no formatting. This also stops clearing the text from
                // triggering a reformat.
                if (s == null || s.length() == 0) return;
                // Reformat as "xxx xxxx xxxx" with spaces after the 3rd and 7th digit
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text without stray spaces and adds a space at positions 3 and 8.
                // For example, "13812345678" becomes "138 1" at the fourth digit, "138 1234 5" at
                // the eighth, and ends as "138 1234 5678". Spaces already at index 3 or 8 are
                // kept, so text that is already formatted comes out unchanged.
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (' ' == c) {
                                continue;
                            } else {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText calls this watcher again. The second pass gets back the formatted text,
                // finds it equal and stops, which ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Places the cursor just after the edit. Example: typing the fourth digit of
                    // "138" gives start=3 and before=0. The rebuilt "138 1" has a space at index
                    // 3, so index goes from 4 to 5, after the new digit. When one character is
                    // deleted (before==1), the cursor steps back one place instead.
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    mEditText.setText(sb.toString());
                    mEditText.setSelection(index);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter counts digits only, ignoring the formatting spaces.
                String trim = s.toString().replace(" ", "");
                if (!TextUtils.isEmpty(trim)) {
                    int length = trim.length();
                    mFormat.setText(length+"/11");
                } else {
                    mFormat.setText("0/" + Constant.PHONE_LENGTH);
                }
            }
        });

        // The watcher is registered before this setText, so a prefilled number is given its
        // spaces. setSelection(13) then puts the cursor at the end of the formatted 11-digit
        // number.
        if(!TextUtils.isEmpty(restaurantEntity.getPhone()) && restaurantEntity.getPhone().length() == Constant.PHONE_LENGTH){
            mEditText.setText(restaurantEntity.getPhone());

            mFormat.setText("11/11");
            mEditText.setSelection(13);
        }
    }

    private void initChargePersonView(){
        setHeaterTitle(getString(R.string.my_restaurant_chargePerson),getString(R.string.save));

        mNotice.setText("");

        mFormat.setText("0/10");
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10){
        }});
        if(!TextUtils.isEmpty(restaurantEntity.getChargePerson())){
            mEditText.setText(restaurantEntity.getChargePerson());

            mFormat.setText(mEditText.getText().toString().length()+"/10");
            mEditText.setSelection(mEditText.getText().toString().length());
        }
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String values = s.toString();
                if(!TextUtils.isEmpty(values)){
                    int length = values.length();
                    mFormat.setText(length+"/10");
                } else {
                    mFormat.setText("0"+"/10");
                }

            }
        });
    }

    @OnClick({R.id.id_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                checkData();
                break;
        }
    }


    /**
     * Each check returns false after showing a toast, and that stops the save. For a type outside
     * the four constants, no check runs and the entity is sent exactly as it was received.
     */
    private void checkData() {
        switch (type){
            case UPDATE_REST_SIMPLE_NAME:
                if (!checkName()) return;
                break;
            case UPDATE_REST_SN:
                if (!checkSn()) return;
                break;
            case UPDATE_REST_PHONE:
                if (!checkPhone()) return;
                break;
            case UPDATE_REST_CHARGE_PERSON:
                if (!checkChargeName()) return;
                break;
        }
        // The edited value has already been written into restaurantEntity, so the request body
        // includes it.
        mPresenter.updateRestaurant(Utils.entityToRequestBody(restaurantEntity));
    }

    private boolean checkName() {
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            ToastUtils.toastMessage(mContext, getString(R.string.notice2));
            return false;
        }
        restaurantEntity.setSimpleName(mEditText.getText().toString());
        return true;
    }

    private boolean checkSn() {
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            ToastUtils.toastMessage(mContext, getString(R.string.my_restaurant_edit_sn));
            return false;
        }
        restaurantEntity.setSn(mEditText.getText().toString());
        return true;
    }

    private boolean checkChargeName() {
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            ToastUtils.toastMessage(mContext, getString(R.string.my_restaurant_chargePerson_notice));
            return false;
        }
        restaurantEntity.setChargePerson(mEditText.getText().toString());
        return true;
    }

    private boolean checkPhone(){
        // Spaces from the display format are removed before checking, so Utils.isPhone and the
        // saved record both get digits only.
        String phone = mEditText.getText().toString().replace(" ", "");

        if(TextUtils.isEmpty(phone)){
            ToastUtils.toastMessage(mContext, "请输入手机号");
            return false;
        }
        if(!Utils.isPhone(phone)){
            ToastUtils.toastMessage(mContext, "手机号格式不正确");
            return false;
        }

        restaurantEntity.setPhone(phone);
        return true;
    }

    @Override
    public void getRestaurantDetail(RestaurantEntity restaurantEntity) {
    }

    @Override
    public void addRestaurant(boolean bol) {

    }

    @Override
    public void updateRestaurant(boolean bol) {
        // When bol is false nothing happens, so the user stays on the screen with the text still
        // entered.
        if(bol){
            ToastUtils.toastMessage(mContext, getString(R.string.success_update));

            // Sends an empty payload with the tag "rest_list_notifyDataChange", so subscribers
            // registered for that tag can refresh.
            EventBus.getDefault().post("", "rest_list_notifyDataChange");

            Intent intent = new Intent();
            intent.putExtra("update_success", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {
    }

    @Override
    public void onErrorNoAuth(String error) {

    }

    @Override
    public void checkRestaurant(boolean bol) {

    }

    @Override
    public void cancelRestaurant(boolean bol) {

    }
}
