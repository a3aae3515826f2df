/*
 * Backs one screen that adds, shows or edits a sub-account, with the mode taken from the intent's
 * "type" extra (0 add, 1 view, 2 edit). In each mode, initAddEditable, initCloseEditable or
 * initOpenEditable sets which fields accept input, the header text and which rows are visible.
 * Text watchers and the sex picker re-run checkDataNotice to toggle the submit view's selected
 * state. On a click, checkData validates with toasts and copies the fields into the shared
 * mSubAccountEntity, which the presenter then sends. The presenter answers through addSubAccount,
 * updateSubAccount or deleteSubAccount, which notify listeners on the event bus and close the
 * screen. A TakePhoto instance picks or captures a cropped head image whose path is stored on the
 * entity.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountDetailContract;
import com.renvolix.restaurant.mvp.my.setting.di.component.DaggerSubAccountDetailComponent;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountDetailModule;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountEntity;
import com.renvolix.restaurant.mvp.my.setting.presenter.SubAccountDetailPresenter;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.util.PhotoPopupWindow;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.UploadHelper;
import com.renvolix.restaurant.util.Utils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * Besides the presenter's view contract, it implements TakePhoto's result listener and permission
 * invoke listener, so the photo library reports picks, failures and permission checks back to this
 * activity.
 */
public class SubAccountEditActivity extends BaseActivity<SubAccountDetailPresenter> implements SubAccountDetailContract.View, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.id_sub_account_name)
    EditText mEtSubName;
    @BindView(R.id.id_sub_account_position)
    EditText mEtSubPosition;
    @BindView(R.id.id_password)
    EditText mEtSubPassword;
    @BindView(R.id.id_tv_name)
    TextView mTvSubName;
    @BindView(R.id.id_sex)
    TextView mTvSex;
    @BindView(R.id.id_layout_name2)
    RelativeLayout mTvSubName2Layout;

    @BindView(R.id.id_sub_account_phone)
    EditText mEtSubPhone;
    @BindView(R.id.id_divider)
    View mTvSubNameDivider;
    @BindView(R.id.id_to_auth)
    TextView mTvSubAuth;
    @BindView(R.id.id_sub_account_auth)
    RelativeLayout mLayoutSubAuth;
    @BindView(R.id.id_delete_sub_account)
    RelativeLayout mLayoutSubDelete;

    /**
     * The account being shown or built; initData replaces it with the intent's "bean" extra, or a
     * fresh one if absent, and the sex picker, photo result and checkData all write into it before
     * it is sent.
     */
    private SubAccountEntity mSubAccountEntity = new SubAccountEntity();

    private Bitmap bitmap;
    @BindView(R.id.id_delivery_photo)
    ImageViewPlus mImPhoto;
    private Uri uri;
    private File file;
    /**
     * Kept only when a permission check answers WAIT, so onRequestPermissionsResult can hand the
     * pending TakePhoto call back for resuming.
     */
    private InvokeParam invokeParam;
    /**
     * Built in initEvents with a square output; both gallery and camera picks use it.
     */
    private CropOptions cropOptions;
    private int size;
    private File pickedImageFile;
    private PhotoPopupWindow mPhotoPopupWindow;
    private TakePhoto takePhoto;
    /**
     * Written by both checkData and checkDataNotice: the phone text with all spaces removed.
     */
    private String phone;
    /**
     * onActivityResult closes the screen when a result with this code comes back RESULT_OK.
     */
    private int Request_Code = 10001;
    /**
     * Current mode, compared against Type_Add, Type_See and Type_Edit; the header right button
     * moves it from view to edit.
     */
    private int type;

    // 0为添加，1为查看,2为编辑
    private int Type_Add = 0;
    private int Type_See = 1;
    private int Type_Edit = 2;

    private String titleName;

    /**
     * TakePhoto receives the saved state here so a pick or capture started before the activity was
     * recreated can still deliver its result; initEvents then prepares the output file and crop
     * settings used by the popup.
     */
    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_sub_account_add);
        getTakePhoto().onCreate(savedInstanceState);
        initEvents();
    }

    /**
     * initView runs first so the watchers are attached before any field text is set. A missing
     * "type" extra means add mode (0). Dagger injection at the end supplies mPresenter, which is
     * used only by later clicks.
     */
    @Override
    protected void initData() {
        initView();
        mSubAccountEntity = (SubAccountEntity) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type", 0);
        titleName = getIntent().getStringExtra("title");
        if (type == Type_Add) {
            initAddEditable();
        } else if (type == Type_See) {
            initCloseEditable();
            initViewData();
        } else if (type == Type_Edit) {
            initOpenEditable();
        }
        if (mSubAccountEntity == null) {
            mSubAccountEntity = new SubAccountEntity();
        }
        DaggerSubAccountDetailComponent
                .builder()
                .appComponent(appComponent)
                .subAccountDetailModule(new SubAccountDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * Copies the entity into the fields and shows the not-set string for an empty phone, position
     * or password or a null sex. Sex is an index into R.array.array_sex, the same index the picker
     * stores. Glide shows the head image and falls back to a placeholder on error.
     */
    private void initViewData() {
        mTvSubName.setText(mSubAccountEntity.getUserName());
        mEtSubName.setText(mSubAccountEntity.getUserName());
        // Puts the cursor after the last character of the name.
        mEtSubName.setSelection(mSubAccountEntity.getUserName().length());
        if (TextUtils.isEmpty(mSubAccountEntity.getUserPhone())) {
            mEtSubPhone.setText(getString(R.string.no_set));
        } else {
            mEtSubPhone.setText(mSubAccountEntity.getUserPhone());
        }
        if (TextUtils.isEmpty(mSubAccountEntity.getPosition())) {
            mEtSubPosition.setText(getString(R.string.no_set));
        } else {
            mEtSubPosition.setText(mSubAccountEntity.getPosition());
        }
        if (TextUtils.isEmpty(mSubAccountEntity.getPassword())) {
            mEtSubPassword.setText(getString(R.string.no_set));
        } else {
            mEtSubPassword.setText(mSubAccountEntity.getPassword());
        }
        if (mSubAccountEntity.getSex() == null) {
            mTvSex.setText(getString(R.string.no_set));
        } else {
            mTvSex.setText(getResources().getStringArray(R.array.array_sex)[mSubAccountEntity.getSex()]);
        }
        Glide.with(mContext).load(mSubAccountEntity.getHeadImg()).apply(new RequestOptions().error(R.mipmap.psy70_70)).into(mImPhoto);
    }

    /**
     * The header right button (id_tv_right) has two roles: in view mode it unlocks editing, and in
     * edit mode it saves. id_to_auth is the submit for add mode. The photo can be changed only
     * outside view mode, and delete asks for confirmation first.
     */
    @OnClick({R.id.id_delivery_photo, R.id.id_sub_account_auth, R.id.id_to_auth, R.id.id_delete_sub_account, R.id.id_tv_right, R.id.id_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_sub_account_auth:
                Intent intent = new Intent();
                intent.setClass(mContext, SubAccountAuthSettingActivity.class);
                // The permission screen gets only the account id.
                intent.putExtra("id", mSubAccountEntity.getId());
                startActivity(intent);
                break;
            case R.id.id_sex:
                selectSex();
                break;
            case R.id.id_tv_right:
                // The first press in view mode only unlocks the fields and switches type; a second
                // press, now in edit mode, saves.
                if (type == Type_See) {
                    initOpenEditable();
                    type = Type_Edit;
                } else if (type == Type_Edit) {
                    if (checkData()) {
                        // checkData has already copied the field values into the entity, so the
                        // request body carries the edited data.
                        mPresenter.updateSubAccount(Utils.entityToRequestBody(mSubAccountEntity));
                    }
                }
                break;
            case R.id.id_to_auth:
                if (checkData()) {
                    mPresenter.addSubAccount(Utils.entityToRequestBody(mSubAccountEntity));
                }
                break;
            case R.id.id_delivery_photo:
                if (type != Type_See)
                    showPopupWindow();
                break;
            case R.id.id_delete_sub_account:
                // Nothing is deleted unless the second action is pressed; its result comes back
                // through deleteSubAccount.
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("")
                        .setMessage("确定要删除该子账号吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                mPresenter.deleteSubAccount(mSubAccountEntity.getId());
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
            default:
                break;
        }
    }

    /**
     * Every field gets a watcher that recomputes checkDataNotice and sets the submit view's
     * selected state as a visual cue; clicks still go through checkData whatever that state is.
     */
    private void initView() {
        mEtSubName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkDataNotice()) {
                    mTvSubAuth.setSelected(true);
                } else {
                    mTvSubAuth.setSelected(false);
                }
            }
        });
        mEtSubPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkDataNotice()) {
                    mTvSubAuth.setSelected(true);
                } else {
                    mTvSubAuth.setSelected(false);
                }
            }
        });
        mEtSubPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkDataNotice()) {
                    mTvSubAuth.setSelected(true);
                } else {
                    mTvSubAuth.setSelected(false);
                }
                // Spaces are stripped from the password. setText fires this watcher again, but
                // that pass finds no space and stops; the cursor then goes to the end.
                String str = s.toString();
                if (!TextUtils.isEmpty(str)) {
                    if (str.contains(" ")) {
                        str = str.replace(" ", "");
                        mEtSubPassword.setText(str);
                        mEtSubPassword.setSelection(str.length());
                    }
                }
            }
        });
        // Formats the phone as 3-4-4 groups, keeping spaces only at indices 3 and 8 and inserting
        // one whenever the rebuilt text reaches length 4 or 9. Example: "13812345678" becomes "138
        // 1234 5678".
        mEtSubPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Spaces anywhere except the two group positions are dropped, so stray or
                    // pasted spaces vanish.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c == ' ') {
                                continue;
                            } else {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText happens only when the text changes; the re-entrant call that setText
                // causes rebuilds the same string and stops here.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes one past the edit start, then skips forward over an inserted
                    // space when typing (before 0) or back when deleting. Example: typing the 4th
                    // digit gives "1381", start 3, before 0; the rebuilt "138 1" has a space at 3,
                    // so index becomes 5, after the "1".
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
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
                    mEtSubPhone.setText(sb.toString());
                    // Clamped so the cursor never passes the end of the shorter rebuilt text.
                    mEtSubPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkDataNotice()) {
                    mTvSubAuth.setSelected(true);
                } else {
                    mTvSubAuth.setSelected(false);
                }
            }
        });
    }

    private void initAddEditable() {
        // Add mode: the delete row is not shown, nor the permission row (the permissions are set
        // once the add has given the id), and the submit button starts unselected until every
        // field passes checkDataNotice.
        setHeaterTitle(getString(R.string.sub_account_manager_set));
        mLayoutSubAuth.setVisibility(View.GONE);
        Utils.changeEditViewFocusable(mEtSubPhone, true);
        Utils.changeEditViewFocusable(mEtSubName, true);
        mTvSex.setClickable(true);
        mTvSubAuth.setVisibility(View.VISIBLE);
        mTvSubAuth.setSelected(false);
        mEtSubName.requestFocus();

        // In add mode the second name row and divider are shown and mTvSubName becomes a
        // normal-weight label for the photo; initCloseEditable reverses this to show the name in
        // bold.
        mTvSubName2Layout.setVisibility(View.VISIBLE);
        mTvSubNameDivider.setVisibility(View.VISIBLE);
        mTvSubName.setText(getString(R.string.photo));
        mTvSubName.setTextColor(getResources().getColor(R.color.text_black0));
        mTvSubName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * The not-set placeholders are cleared first, so validation sees empty fields rather than
     * placeholder text. Then all four fields and the sex picker are unlocked and the header right
     * button becomes save.
     */
    private void initOpenEditable() {
        if (mEtSubPhone.getText().toString().equals(getString(R.string.no_set))) {
            mEtSubPhone.setText("");
        }
        if (mEtSubPosition.getText().toString().equals(getString(R.string.no_set))) {
            mEtSubPosition.setText("");
        }
        if (mEtSubPassword.getText().toString().equals(getString(R.string.no_set))) {
            mEtSubPassword.setText("");
        }
        Utils.changeEditViewFocusable(mEtSubPhone, true);
        Utils.changeEditViewFocusable(mEtSubName, true);
        Utils.changeEditViewFocusable(mEtSubPosition, true);
        Utils.changeEditViewFocusable(mEtSubPassword, true);
        mTvSex.setClickable(true);
        setHeaterTitle(getString(R.string.sub_account_manager_set), getString(R.string.save));
        mTvSubName2Layout.setVisibility(View.VISIBLE);
        mTvSubNameDivider.setVisibility(View.VISIBLE);
        mTvSubName.setText(getString(R.string.photo));
        mTvSubName.setTextColor(getResources().getColor(R.color.text_black0));
        mTvSubName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mEtSubName.requestFocus();
    }

    /**
     * Locks every field and the sex picker, sets type to view, makes the header right button read
     * edit, shows the delete row, hides the submit view and shows the name in bold. Empty fields
     * get the not-set text, and non-empty ones are reset from the entity.
     */
    private void initCloseEditable() {
        Utils.changeEditViewFocusable(mEtSubName, false);
        Utils.changeEditViewFocusable(mEtSubPhone, false);
        Utils.changeEditViewFocusable(mEtSubPosition, false);
        Utils.changeEditViewFocusable(mEtSubPassword, false);
        mTvSex.setClickable(false);
        type = Type_See;
        setHeaterTitle(getString(R.string.sub_account_manager_set), getString(R.string.edit));
        mLayoutSubDelete.setVisibility(View.VISIBLE);
        mTvSubAuth.setVisibility(View.GONE);
        mTvSubName2Layout.setVisibility(View.GONE);
        mTvSubNameDivider.setVisibility(View.GONE);
        mTvSubName.setText(mEtSubName.getText().toString());
        mTvSubName.setTextColor(getResources().getColor(R.color.text_black));
        mTvSubName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (TextUtils.isEmpty(mEtSubPhone.getText().toString())) {
            mEtSubPhone.setText(getString(R.string.no_set));
        } else {
            mEtSubPhone.setText(mSubAccountEntity.getUserPhone());
        }
        if (TextUtils.isEmpty(mEtSubPosition.getText().toString())) {
            mEtSubPosition.setText(getString(R.string.no_set));
        } else {
            mEtSubPosition.setText(mSubAccountEntity.getPosition());
        }
        if (TextUtils.isEmpty(mEtSubPassword.getText().toString())) {
            mEtSubPassword.setText(getString(R.string.no_set));
        } else {
            mEtSubPassword.setText(mSubAccountEntity.getPassword());
        }
        if (mSubAccountEntity.getSex() == null) {
            mTvSex.setText(getString(R.string.no_set));
        } else {
            mTvSex.setText(getResources().getStringArray(R.array.array_sex)[mSubAccountEntity.getSex()]);
        }
    }

    /**
     * Checks the fields in a fixed order: name, phone, position, password (non-empty, then
     * Utils.checkDeliveryPasswordLength) and sex. The first failure toasts and returns false,
     * leaving the entity's fields unchanged. Only when every check passes is the picked image
     * uploaded and all fields copied into the entity.
     */
    private boolean checkData() {
        String userName = mEtSubName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.toastMessage(mContext, getString(R.string.sub_account_notice1));
            return false;
        }
        // Spaces from the formatter are removed before the length check, so "138 1234 5678" is
        // counted as its 11 digits and compared with Constant.PHONE_LENGTH.
        phone = mEtSubPhone.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toastMessage(mContext, getString(R.string.sub_account_notice2));
            return false;
        }
        if (phone.length() != Constant.PHONE_LENGTH) {
            ToastUtils.toastMessage(mContext, getString(R.string.phone_length_error));
            return false;
        }
        String position = mEtSubPosition.getText().toString();
        if (TextUtils.isEmpty(mEtSubPosition.getText().toString())) {
            ToastUtils.toastMessage(mContext, getString(R.string.sub_account_notice3));
            return false;
        }
        String password = mEtSubPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toastMessage(mContext, getString(R.string.set_password_error));
            return false;
        }
        if (!Utils.checkDeliveryPasswordLength(password)) {
            ToastUtils.toastMessage(mContext, getString(R.string.password_error));
            return false;
        }
        if (mSubAccountEntity.getSex() == null) {
            ToastUtils.toastMessage(mContext, getString(R.string.sub_account_notice4));
            return false;
        }
        // A picked image exists only as a local path from takeSuccess; the string uploadImage
        // returns becomes the head image sent to the server.
        if (!TextUtils.isEmpty(mSubAccountEntity.getImgPath())) {
            UploadHelper uploadHelper = new UploadHelper();
            String img = uploadHelper.uploadImage(mSubAccountEntity.getImgPath());
            mSubAccountEntity.setHeadImg(img);
        }
        mSubAccountEntity.setUserName(userName);
        mSubAccountEntity.setUserPhone(phone);
        mSubAccountEntity.setPosition(position);
        mSubAccountEntity.setPassword(password);
        return true;
    }

    /**
     * Uses the same checks as checkData but without toasts, without the password-length rule and
     * without writing the entity, so the submit view's selected state only approximates what
     * checkData will accept.
     */
    private boolean checkDataNotice() {
        if (TextUtils.isEmpty(mEtSubName.getText().toString())) {
            return false;
        }
        phone = mEtSubPhone.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (phone.length() != Constant.PHONE_LENGTH) {
            return false;
        }
        if (TextUtils.isEmpty(mEtSubPosition.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtSubPassword.getText().toString())) {
            return false;
        }

        if (mSubAccountEntity.getSex() == null) {
            return false;
        }
        return true;
    }

    /**
     * On success it tells listeners of "notifySubManagerChange", opens the permission screen with
     * the new id and the from_add flag, and closes this screen. On failure nothing happens here
     * and the form stays open.
     */
    @Override
    public void addSubAccount(boolean isAdd, Integer id) {
        if (isAdd) {
            EventBus.getDefault().post("", "notifySubManagerChange");
            // The new account's permissions are set next.
            Intent intent = new Intent(mContext, SubAccountAuthSettingActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("from_add", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Only a successful delete notifies listeners and closes the screen.
     */
    @Override
    public void deleteSubAccount(boolean isDelete) {
        if (isDelete) {
            EventBus.getDefault().post("", "notifySubManagerChange");
            finish();
        }
    }

    /**
     * Only a successful update notifies listeners and closes the screen; on failure the edits stay
     * on screen.
     */
    @Override
    public void updateSubAccount(boolean isUpdate) {
        if (isUpdate) {
            EventBus.getDefault().post("", "notifySubManagerChange");
            finish();
        }
    }

    /**
     * The tapped item's position is stored as the sex index and used again with R.array.array_sex
     * for display, so the item order must match that array. The submit state is refreshed here
     * because no text watcher covers sex.
     */
    private void selectSex() {
        new QMUIBottomSheet.BottomListSheetBuilder(mContext)
                .addItem("女")
                .addItem("男")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        mSubAccountEntity.setSex(position);
                        mTvSex.setText(getResources().getStringArray(R.array.array_sex)[position]);
                        if (checkDataNotice()) {
                            mTvSubAuth.setSelected(true);
                        } else {
                            mTvSubAuth.setSelected(false);
                        }
                    }
                }).build().show();
    }

    /**
     * Position 0 picks from the gallery and any other position uses the camera. Both write the
     * cropped image to the cache-file uri from initEvents, and the outcome arrives in takeSuccess,
     * takeFail or takeCancel.
     */
    private void showPopupWindow() {
        new QMUIBottomSheet.BottomListSheetBuilder(mContext)
                .addItem("从相册选择")
                .addItem("拍照")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        if (position == 0) {
                            takePhoto.onPickFromGalleryWithCrop(uri, cropOptions);
                        } else {
                            takePhoto.onPickFromCaptureWithCrop(uri, cropOptions);
                        }
                    }
                }).build().show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its pending-operation state before the activity's own state is written.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first, so its gallery, camera and crop steps can finish,
        // whatever the request code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Request_Code && resultCode == Activity.RESULT_OK) {
            finish();
        }
        Log.d("1920", "requestCode" + requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission outcome and the stored invokeParam back to TakePhoto so the call
        // that was waiting can go ahead or be dropped.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * The TakePhoto object is created once and wrapped so its calls pass through invoke for
     * permission checks. Compression with a 512000 maximum is set again on every call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(512000).create(), true);
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The original path is stored on the entity so checkData can upload it later; the preview
        // is decoded only if the file exists.
        Log.d("sll_pic", result.getImage().getOriginalPath());
        pickedImageFile = new File(result.getImage().getOriginalPath());
        mSubAccountEntity.setImgPath(result.getImage().getOriginalPath());
        if (pickedImageFile.exists()) {
            bitmap = BitmapFactory.decodeFile(result.getImage().getOriginalPath());
            mImPhoto.setImageBitmap(bitmap);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {

    }


    /**
     * The crop output is a cache file named by the current time in milliseconds. Its side is the
     * shorter screen dimension, so a 1080 × 1920 display gives a 1080 × 1080 crop.
     */
    public void initEvents() {

        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png");
        uri = Uri.fromFile(file);
        //缩放参数：输出的高和宽
        size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        cropOptions = new CropOptions.Builder().setOutputX(size).setOutputY(size).setWithOwnCrop(false).create();
        mImPhoto = (ImageViewPlus) findViewById(R.id.id_delivery_photo);
    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void onErrorNoAuth(String msg) {

    }

    @Override
    public void showWaitingView() {

    }
}
