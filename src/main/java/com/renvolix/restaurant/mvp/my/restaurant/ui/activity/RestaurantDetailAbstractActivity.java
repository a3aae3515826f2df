/*
 * Shows one restaurant's details on an edit screen and lets the user change the photo, address,
 * tableware types and settlement type. Dagger injects the presenter in createView. initData then
 * asks the presenter for the detail, and getRestaurantDetail copies the returned entity into the
 * views before calling the subclass hook initDetailView. Photo picking goes through the TakePhoto
 * library: getTakePhoto, onActivityResult and onSaveInstanceState forward to it, and its callbacks
 * feed takeSuccess. Edits are pushed with submitRest or submitPhoto, and only when getType()
 * equals Constant.State_See. restaurantEntity is the shared state that every step reads and
 * writes.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestaurantDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.di.component.DaggerRestaurantDetailComponent;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestaurantDetailModule;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.RestaurantDetailPresenter;
import com.renvolix.restaurant.mvp.my.restaurant.status.SettlementStatusHelper;
import com.renvolix.restaurant.util.PhotoPopupWindow;
import com.renvolix.restaurant.util.SlowScrollView;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.UploadHelper;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.UniversalLoadingView;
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.util.List;

public abstract class RestaurantDetailAbstractActivity extends BaseActivity<RestaurantDetailPresenter>
        implements RestaurantDetailContract.View, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.id_scroll_view)
    SlowScrollView mRootView;
    @BindView(R.id.id_layout_bottom)
    LinearLayout mLayoutBottom;

    @BindView(R.id.id_layout_restaurant_info)
    RelativeLayout mLayoutRestaurantInfo;
    @BindView(R.id.id_restaurant_info)
    EditText mTvRestaurantInfo;
    /**
     * Not bound by annotation; initEvents looks this view up with findViewById, so addListener
     * must run after initEvents.
     */
    QMUIRadiusImageView mTvRestaurantPhoto;
    @BindView(R.id.id_restaurant_name)
    TextView mTvRestaurantName;
    @BindView(R.id.id_restaurant_sn)
    EditText mTvRestaurantSn;
    @BindView(R.id.id_restaurant_phone)
    EditText mTvRestaurantPhone;
    @BindView(R.id.id_restaurant_address)
    TextView mTvRestaurantAddress;
    @BindView(R.id.id_restaurant_address_detail)
    TextView mTvRestaurantAddressDetail;
    @BindView(R.id.id_restaurant_chargePerson)
    EditText mTvRestaurantChargePerson;
    @BindView(R.id.id_settlement_type)
    TextView mTvRestaurantSettlementType;
    @BindView(R.id.id_company)
    TextView mTvCompanyName;
    @BindView(R.id.id_tb_type)
    TextView mTvRestaurantTbType;
    @BindView(R.id.id_address_detail)
    RelativeLayout mAddressDetail;

    /**
     * Starts as an empty entity, so getId() is null until a detail has loaded; loadData and
     * onActivityResult rely on that.
     */
    RestaurantEntity restaurantEntity = new RestaurantEntity();
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private final int SELECT_ADDRESS = 0X0B;
    private final int SELECT_TB_TYPE = 0X0C;
    private final int UPDATE_REST = 0X0D;

    private View parentView;
    private int restaurantId;
    protected int type;
    protected int editType;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    TakePhoto takePhoto;
    InvokeParam invokeParam;
    public PhotoPopupWindow mPhotoPopupWindow;
    Uri uri;
    Bitmap bitmap;

    File file;
    CropOptions cropOptions;
    File pickedImageFile;
    int size;

    @Override
    protected void createView(Bundle savedInstanceState) {
        // The order here matters: TakePhoto must be created before initEvents builds the crop
        // target, and addListener needs the photo view that initEvents finds.
        setContentView(R.layout.layout_my_restaurant_edit);
        DaggerRestaurantDetailComponent.builder().appComponent(appComponent)
                .restaurantDetailModule(new RestaurantDetailModule(this))
                .build().inject(this);
        getTakePhoto().onCreate(savedInstanceState);
        initEvents();
        addListener();
    }

    @Override
    protected void initData() {
        parentView = LayoutInflater.from(this).inflate(R.layout.layout_my_restaurant_edit, null);
        // The "type" extra defaults to 1 when the intent doesn't carry it.
        type = getIntent().getIntExtra("type", 1);
        loadData();
        // The loading view's retry button repeats the same detail request.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                loadData();
            }
        });
        initView();
    }

    protected void loadData() {
        // The full-screen loading state is shown only on a first load (no id yet) that follows an
        // empty or failed state; a refresh of already shown data keeps the content visible.
        if (restaurantEntity.getId() == null && mLoadingView.isEmptyOrFailState()) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }
        mPresenter.getRestaurantDetail();
    }

    protected void initView() {
        // Formats the phone number as "xxx xxxx xxxx" while typing
        mTvRestaurantPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Rebuilds the text as groups of 3, 4 and 4 digits. Spaces are dropped except at input
            // positions 3 and 8, and a space is inserted whenever the builder reaches length 4 or
            // 9. For example, typing "1381" gives "138 1".
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s == null || s.length() == 0) return;

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText below fires this watcher again, but on that pass the rebuilt text equals
                // the input, so this check ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Works out where the cursor goes. Typing the fourth digit of "1381" (start 3,
                    // before 0) hits the new space at index 3, giving index 5, the end of "138 1".
                    // Deleting the space from "138 1" leaves "1381" (start 3, before 1), which
                    // rebuilds to "138 1" with index 3, just before the restored space.
                    int index = start + 1;
                    // sb.charAt(start) is only read when start is inside the rebuilt text.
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

                    mTvRestaurantPhone.setText(sb.toString());
                    // Clamped so the cursor never passes the end of the new text.
                    mTvRestaurantPhone.setSelection(Math.min(index, sb.length()));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTvRestaurantSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Strips every space from the serial number and puts the cursor at the end. The
            // setText call fires this watcher again, but the text then has no spaces, so it stops.
            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();

                if (!TextUtils.isEmpty(str)) {
                    if (str.contains(" ")) {
                        String sn = str.replace(" ", "");
                        mTvRestaurantSn.setText(sn);
                        mTvRestaurantSn.setSelection(sn.length());
                    }
                }
            }
        });
    }


    @Override
    public void getRestaurantDetail(RestaurantEntity restaurantEntity) {
        if (restaurantEntity == null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            return;
        }
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        this.restaurantEntity = restaurantEntity;

        Glide.with(mContext).load(restaurantEntity.getHeadImg()).into(mTvRestaurantPhoto);
        mTvRestaurantInfo.setText(restaurantEntity.getSimpleName());
        // An empty serial number is shown as the no_set string instead of blank.
        mTvRestaurantSn.setText(TextUtils.isEmpty(restaurantEntity.getSn()) ? getString(R.string.no_set) : restaurantEntity.getSn());
        mTvRestaurantPhone.setText(restaurantEntity.getPhone());
        mTvRestaurantChargePerson.setText(restaurantEntity.getChargePerson());
        mTvRestaurantAddress.setText(restaurantEntity.getProvinceName() + " " + restaurantEntity.getCityName()
                + " " + restaurantEntity.getCountyName());
        mAddressDetail.setVisibility(View.VISIBLE);
        mTvRestaurantAddressDetail.setText(restaurantEntity.getAddress());
        // Shows how many tableware types there are, with a unit suffix; a null or empty list shows
        // 0.
        if (restaurantEntity.getTypes() == null || restaurantEntity.getTypes().size() == 0) {
            mTvRestaurantTbType.setText("0" + "种");
        } else {
            mTvRestaurantTbType.setText(restaurantEntity.getTypes().size() + "种");
        }
        mTvRestaurantSettlementType.setText(SettlementStatusHelper.getStatusName(
                mContext, restaurantEntity.getSettType()));
        mTvCompanyName.setText("示例公司");

        // Runs after all fields are filled, so subclasses can adjust views that already hold data.
        initDetailView();
    }

    @OnClick({R.id.id_layout_restaurant_info, R.id.id_restaurant_photo, R.id.id_layout_restaurant_chargePerson,
            R.id.id_layout_restaurant_sn, R.id.id_layout_restaurant_address, R.id.id_restaurant_info,
            R.id.id_to_last, R.id.id_restaurant_phone, R.id.id_restaurant_sn,
            R.id.id_layout_restaurant_phone, R.id.id_restaurant_chargePerson, R.id.id_layout_company,
            R.id.id_layout_restaurant_settlement_type, R.id.id_layout_restaurant_tb_type, R.id.id_address_detail,
            R.id.id_tv_right, R.id.id_to_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_restaurant_photo:
                showPopupWindow();
                break;
            case R.id.id_tv_right:
                break;
            case R.id.id_layout_restaurant_phone:
                break;
            case R.id.id_layout_restaurant_info:
                break;

            case R.id.id_layout_restaurant_address:
                break;
            case R.id.id_layout_restaurant_chargePerson:
                break;
            case R.id.id_layout_restaurant_sn:

                break;
            case R.id.id_layout_company:

                break;
            case R.id.id_layout_restaurant_settlement_type:
                break;
            case R.id.id_layout_restaurant_tb_type:
                Intent tbType = new Intent();
                tbType.setClass(mContext, TablewareListActivity.class);
                // Passes the current entity along so the list screen can show its types; the
                // answer comes back in onActivityResult under SELECT_TB_TYPE.
                tbType.putExtra("restBean", restaurantEntity);
                startActivityForResult(tbType, SELECT_TB_TYPE);
                break;

        }
    }

    /**
     * Called at the end of getRestaurantDetail, after the views are filled.
     */
    protected abstract void initDetailView();

    protected abstract void titleOnClick();

    protected abstract String getTitleName();

    /**
     * Compared with Constant.State_See to decide whether edits are sent to the server immediately.
     */
    protected abstract int getType();


    private void showSettlementType() {
        // Each item's tag is the numeric settlement code (0, 10, 20 or 30). The chosen tag is
        // parsed into settType, the label is refreshed, and submitRest sends the change.
        new QMUIBottomSheet.BottomListSheetBuilder(mContext)
                .addItem(getString(R.string.settlement_day), "0")
                .addItem(getString(R.string.settlement_week), "10")
                .addItem(getString(R.string.settlement_half_month), "20")
                .addItem(getString(R.string.settlement_month), "30")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        restaurantEntity.setSettType(Integer.valueOf(tag));
                        mTvRestaurantSettlementType.setTextColor(getResources().getColor(R.color.text_black6));
                        mTvRestaurantSettlementType.setText(SettlementStatusHelper.getStatusName(
                                mContext, restaurantEntity.getSettType()));
                        submitRest();
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state before the activity's state is written.
        this.getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets every result first, so its capture and crop results can reach
        // takeSuccess, takeFail or takeCancel; the checks below handle only this class's own
        // request codes.
        this.getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SELECT_ADDRESS) {
            String lat = data.getStringExtra("lat");
            String lon = data.getStringExtra("lon");
            String address1 = data.getStringExtra("address1");
            String address2 = data.getStringExtra("address2");
            mTvRestaurantAddressDetail.setTextColor(getResources().getColor(R.color.text_black6));
            mTvRestaurantAddress.setTextColor(getResources().getColor(R.color.text_black6));
            mTvRestaurantAddressDetail.setText(address2);
            mTvRestaurantAddress.setText(address1);
            // Both address parts are joined with all spaces removed: "A B" plus "C" is stored as
            // "ABC".
            String address = (address1 + address2).replace(" ", "");
            restaurantEntity.setAddress(address);
            restaurantEntity.setLat(lat);
            restaurantEntity.setLon(lon);
            mAddressDetail.setVisibility(View.VISIBLE);
            submitRest();
        }
        if (requestCode == SELECT_TB_TYPE) {
            if (resultCode == RESULT_OK) {
                // On OK the returned list replaces the entity's types and the label shows its
                // size. On cancel, a restaurant that already exists is reloaded so the label again
                // matches the server.
                List tbList = (List) data.getSerializableExtra("list");
                restaurantEntity.setTypes(tbList);
                mTvRestaurantTbType.setText(tbList == null ? "0" : tbList.size() + "");
            } else {
                if (restaurantEntity.getId() != null) {
                    loadData();
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == UPDATE_REST) {
            loadData();
        }
    }

    private void submitPhoto() {
        // Uploads only in the State_See mode and only when takeSuccess has recorded a local image
        // path. The returned path becomes headImg, and the whole entity is then sent as the
        // update.
        if (getType() == Constant.State_See && !TextUtils.isEmpty(restaurantEntity.getImgPath())) {
            UploadHelper uploadHelper = new UploadHelper();
            String path = uploadHelper.uploadImage(restaurantEntity.getImgPath());
            restaurantEntity.setHeadImg(path);
            mPresenter.updateRestaurant(Utils.entityToRequestBody(restaurantEntity));
        }
    }

    private void submitRest() {
        // In any other mode the edited entity is only kept locally.
        if (getType() == Constant.State_See) {
            mPresenter.updateRestaurant(Utils.entityToRequestBody(restaurantEntity));
        }
    }

    @Override
    public void addRestaurant(boolean v) {
        // A false result does nothing, so the screen stays open.
        if(v) {
            ToastUtils.toastMessage(mContext, getString(R.string.success_add));
            finish();
        }
    }

    @Override
    public void updateRestaurant(boolean v) {

    }

    @Override
    public void checkRestaurant(boolean v) {

    }

    @Override
    public void cancelRestaurant(boolean v) {

    }

    @Override
    public void onErrorNoAuth(String error) {

    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant result to a permission type and lets PermissionManager resume the
        // TakePhoto call saved in invokeParam by invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the TakePhoto proxy before a pick. When the answer is WAIT, the call is
        // kept so onRequestPermissionsResult can finish it once the user responds.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler so permission checks go through
        // invoke. Compression is set again on each call, capping images at 500 * 1024 = 512000
        // bytes.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this)); //获取TakePhoto实例
        }
        takePhoto.onEnableCompress(new CompressConfig.Builder()
                .setMaxSize(500 * 1024)
                .create(), true);
        return takePhoto;
    }


    @Override
    public void takeSuccess(TResult result) {
        // Records the original image path on the entity. The preview and the upload happen only if
        // that file exists on disk.
        pickedImageFile = new File(result.getImage().getOriginalPath());
        restaurantEntity.setImgPath(result.getImage().getOriginalPath());
        if (pickedImageFile.exists()) {
            bitmap = BitmapFactory.decodeFile(result.getImage().getOriginalPath());
            mTvRestaurantPhoto.setImageBitmap(bitmap);
            submitPhoto();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

        Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {

    }

    public void initEvents() {
        // Every pick and capture writes to this single file in the external cache, named by the
        // current time in milliseconds; a new pick replaces the previous image.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png"); //保存原始的File
        uri = Uri.fromFile(file); // 将路径转换成Uri
        // The crop output is a square as wide as the shorter screen side: on a 1080 x 1920 display
        // it is 1080 x 1080.
        size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);  //裁剪图片大小，取屏幕宽和高最小值
        cropOptions = new CropOptions.Builder().setOutputX(size).setOutputY(size).setWithOwnCrop(false).create();  //设置裁剪选项
        mTvRestaurantPhoto = (QMUIRadiusImageView) findViewById(R.id.id_restaurant_photo);

    }

    public void addListener() {
        mTvRestaurantPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    private void showPopupWindow() {
        // The first listener picks from the gallery and the second captures with the camera. Both
        // crop into the shared uri with cropOptions, so initEvents must have run first.
        mPhotoPopupWindow = new PhotoPopupWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto.onPickFromGalleryWithCrop(uri, cropOptions); // 从相册选择并且裁剪

                mPhotoPopupWindow.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto.onPickFromCaptureWithCrop(uri, cropOptions);  //从相机拍摄并且裁剪的方法

                mPhotoPopupWindow.dismiss();
            }
        });
        View rootView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_my_restaurant_edit, null);
        // The popup sits at the bottom, centered horizontally, with no offset.
        mPhotoPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 控制显示的位置
    }


}
