/*
 * Shows a payment QR code fetched through WbQrCodePresenter, then polls the presenter every three
 * seconds for payments against that code and lists them. initData injects the presenter and calls
 * beginRefreshing; the answer arrives in getWbQrCode, which loads one of two image URLs by
 * setWbNum and starts polling; each tick calls getPayList with the code's create time, answered by
 * the view method getPayList, which updates totals and the adapter. setWbNum, changed by the
 * set/clear button or by the EditWbNumberActivity result, picks which code is shown and saved.
 * onStop disposes polling and onRestart restarts it.
 */
package com.renvolix.restaurant.mvp.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.home.adapter.PayListAdapter;
import com.renvolix.restaurant.mvp.home.contract.WbQrCodeContract;
import com.renvolix.restaurant.mvp.home.di.component.DaggerWbQrCodeComponent;
import com.renvolix.restaurant.mvp.home.di.module.WbQrCodeModule;
import com.renvolix.restaurant.mvp.home.entity.WbQrCodeEntity;
import com.renvolix.restaurant.mvp.home.entity.WbStatisEntity;
import com.renvolix.restaurant.mvp.home.presenter.WbQrCodePresenter;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbDetailListActivity;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

public class QrCodeActivity extends BaseActivity<WbQrCodePresenter> implements WbQrCodeContract.View {
    @BindView(R.id.id_img_code)
    ImageView mImgCode;
    @BindView(R.id.id_tv_wb_num)
    TextView mTvWbNum;
    @BindView(R.id.id_tv_wb_today_num)
    TextView mTvTotalWbNum;
    @BindView(R.id.id_tv_wb_all_num)
    TextView mTvGetWbNum;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_tv_set_wb_num)
    TextView mTvSetNumTitle;
    @BindView(R.id.id_layout_fail)
    LinearLayout mLayoutFail;
    @BindView(R.id.id_layout_set_num)
    RelativeLayout mLayoutSetNum;

    private WbStatisEntity wbStatisEntity;
    private WbQrCodeEntity qrCodeEntity;
    private PayListAdapter payListAdapter;
    /**
     * Fixed amount for the code; 0 means none. Values at or below 0 pick the plain code image,
     * above 0 the fixed-amount image, and the value is also handed to the presenter.
     */
    private double setWbNum = 0;
    /**
     * Matched in onActivityResult to recognize the amount entry screen's reply.
     */
    private final int REQUEST_SET_WB_NUM = 1001;
    /**
     * Current polling subscription, kept so startInterval and onStop can dispose it.
     */
    private Disposable disposable;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wb_code);
    }

    @Override
    protected void initData() {
        // Views are prepared before injection, but beginRefreshing must follow the inject call
        // because mPresenter is only set there.
        setViewLayout();
        // 注入 Dagger
        DaggerWbQrCodeComponent.builder()
                .appComponent(appComponent)
                .wbQrCodeModule(new WbQrCodeModule(this))
                .build()
                .inject(this);

        // 第一次进来，获取最新数据
        beginRefreshing();

    }

    private void setViewLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Today's total starts as a formatted 0.00 until the first getPayList answer replaces it.
        mTvTotalWbNum.setText(String.format(mContext.getString(R.string.get_wb_number), Utils.formatDoubleToString(0.00)));
    }


    private void beginRefreshing() {
        // With setWbNum 0 the presenter is asked for the plain code, with for example 20.5 for a
        // code carrying that amount.
        mPresenter.getWbQrCode(setWbNum);
    }

    @OnClick({R.id.id_tv_set_wb_num, R.id.id_tv_save_img, R.id.id_layout_wb_pay_list, R.id.id_tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            // The set-amount label doubles as a toggle: when its text equals clear_wb_num an
            // amount is active, so a click resets it to 0, hides the amount and refetches;
            // otherwise the amount entry screen opens.
            case R.id.id_tv_set_wb_num:
                // 清空消费金额哦 恢复原来
                if (mTvSetNumTitle.getText().toString().equals(mContext.getString(R.string.clear_wb_num))) {
                    setWbNum = 0.00;
                    mTvWbNum.setVisibility(View.GONE);
                    mTvSetNumTitle.setText(mContext.getString(R.string.set_wb_num));
                    beginRefreshing();
                } else {
                    // The reply is handled in onActivityResult under REQUEST_SET_WB_NUM.
                    startActivityForResult(new Intent(mContext, EditWbNumberActivity.class), REQUEST_SET_WB_NUM);
                }
                break;
            case R.id.id_tv_save_img:
                // 保存图片
                saveImage();
                break;
            case R.id.id_layout_wb_pay_list:
                Intent intent = new Intent();
                intent.setClass(mContext, WbDetailListActivity.class);
                startActivity(intent);
                break;
            case R.id.id_tv_refresh:
                beginRefreshing();
                break;
            default:
                break;
        }
    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void getWbQrCode(WbQrCodeEntity qrCodeEntity) {
        // Stored even when null, so the polling callback and onRestart then find no code and do
        // nothing.
        this.qrCodeEntity = qrCodeEntity;
        if (qrCodeEntity != null) {
            mLayoutFail.setVisibility(View.GONE);
            mLayoutSetNum.setVisibility(View.VISIBLE);
            // 获取到数据了，就开启定时器去获取用户支付列表
            if (setWbNum <= 0) {
                Glide.with(mContext).load(qrCodeEntity.getXwbQrCode()).into(mImgCode);
            } else {
                Glide.with(mContext).load(qrCodeEntity.getSetNumXwbQrCode()).into(mImgCode);
            }

            // Polling starts only once a code exists, since each tick needs its create time.
            startInterval();
        } else {
            // A null code shows the failure layout with its refresh button and hides the amount
            // controls.
            mLayoutFail.setVisibility(View.VISIBLE);
            mLayoutSetNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPayList(WbStatisEntity wbStatisEntity) {
        this.wbStatisEntity = wbStatisEntity;
        // A null answer is ignored, leaving the previous totals and list on screen.
        if (wbStatisEntity != null) {
            // The day's figure fills the get_wb_number format string; the overall figure goes to
            // mTvGetWbNum as is.
            mTvTotalWbNum.setText(String.format(mContext.getString(R.string.get_wb_number), Utils.formatDoubleToString(wbStatisEntity.getDayXwb())));
            mTvGetWbNum.setText(Utils.formatDoubleToString(wbStatisEntity.getZongji()));
            setRecyclerViewAdapter();
        }
    }

    /**
     * recyclerView显示用户支付列表
     */
    private void setRecyclerViewAdapter() {
        // The first answer creates and attaches the adapter; later answers hand the new list to
        // the same adapter and notify it, so the RecyclerView is not given a new adapter per tick.
        if (payListAdapter == null) {
            payListAdapter = new PayListAdapter(mContext, wbStatisEntity.getList());
            mRecyclerView.setAdapter(payListAdapter);
        } else {
            payListAdapter.setPayListAdapter(wbStatisEntity.getList());
            payListAdapter.notifyDataSetChanged();
        }
    }


    private void startInterval() {
        // 先停止上一个轮询，避免重复
        if (disposable != null) {
            disposable.dispose();
        }
        // interval(1, 3, SECONDS) fires first after 1 s and then every 3 s, at about 1, 4, 7 s;
        // observeOn delivers ticks on the main thread so the presenter call and later view updates
        // run there.
        disposable = Observable.interval(1, 3, TimeUnit.SECONDS)
                //subscribeOn:指定 subscribe() 发生的线程;即被观察者 Observable 发送事件的线程
                .subscribeOn(Schedulers.io())
                //observerOn:指定观察者的线程;即观察者 Observer 接收到事件时处于哪个线程
                //此处可以达到定时轮询的效果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks may arrive after the code was cleared to null, so they are skipped
                        // then.
                        if (qrCodeEntity != null && mPresenter != null) {
                            Log.d("startInterval", "----------RxJava 定时轮询任务----------" + qrCodeEntity.getCreateTime());
                            Log.d("startInterval", "----------RxJava 定时轮询任务----------" + System.currentTimeMillis());
                            mPresenter.getPayList(qrCodeEntity.getCreateTime());
                        }
                    }
                });


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes polling only for a loaded code with a non-empty create time, pairing with the
        // dispose in onStop.
        if (qrCodeEntity != null && !TextUtils.isEmpty(qrCodeEntity.getCreateTime())) {
            startInterval();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling while the screen is not visible.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled entry screen leaves setWbNum unchanged; a missing wbNum extra yields 0.00.
        if (REQUEST_SET_WB_NUM == requestCode && resultCode == RESULT_OK) {
            setWbNum = data.getDoubleExtra("wbNum", 0.00);
            mTvWbNum.setVisibility(View.VISIBLE);
            mTvWbNum.setText(Utils.formatDoubleToString(setWbNum));
            // Changing the label to clear_wb_num is what makes the next click in onClick reset the
            // amount.
            mTvSetNumTitle.setText(mContext.getString(R.string.clear_wb_num));
            beginRefreshing();
        }
    }

    private void saveImage() {
        View contentView;
        // The amount template is chosen like the shown image: at or below 0 the first layout,
        // otherwise the second.
        if (setWbNum <= 0) {
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_wb_down_pic1, null, false);
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_wb_down_pic2, null, false);
        }

        //  布局view中的控件赋值
        ImageView imgCode = contentView.findViewById(R.id.id_img_code);
        TextView tvRestName = contentView.findViewById(R.id.id_tv_rest_name);
        TextView tvWbNum = contentView.findViewById(R.id.id_tv_wb_num);
        // Needs a loaded qrCodeEntity for the restaurant name.
        tvRestName.setText(Utils.getRestName(qrCodeEntity.getResName()));
        // findViewById returns null when the inflated template has no id_tv_wb_num, so the amount
        // is only set where that view exists.
        if (tvWbNum != null) {
            tvWbNum.setText(Utils.formatDoubleToString(setWbNum));
        }

        // Copies the QR image already on screen via its drawing cache; the copy is made before the
        // cache is turned off, since disabling it lets the cached bitmap go.
        mImgCode.setDrawingCacheEnabled(true);
        Bitmap drawingCacheBitmap = Bitmap.createBitmap(mImgCode.getDrawingCache());
        mImgCode.setDrawingCacheEnabled(false);
        imgCode.setImageBitmap(drawingCacheBitmap);


        // 按屏幕尺寸测量并布局未显示的 view，以便生成图片
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());

        // Renders the laid-out template into a bitmap the same way, copying before the cache is
        // disabled.
        contentView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(contentView.getDrawingCache());
        contentView.setDrawingCacheEnabled(false);

        // 保存到 DCIM/Camera 文件夹
        String fileName = "IMG" + System.currentTimeMillis() + ".jpg";
        // Images go to DCIM/Camera under external storage, named IMG plus the current milliseconds
        // and .jpg.
        File cameraFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/");
        // True when the folder exists or mkdirs succeeded; otherwise nothing is written and no
        // message is shown.
        boolean dirReady = true;
        if (!cameraFile.exists()) {
            //创建文件夹
            dirReady = cameraFile.mkdirs();
        }
        if (dirReady) {
            File file = new File(cameraFile, fileName);
            String filePath = file.getAbsolutePath();//获取文件路径
            try {
                FileOutputStream fileOutput = new FileOutputStream(file);
                // JPEG at quality 100, the highest setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutput);
                fileOutput.close();
                // Any exception while writing or registering the image shows fail_save instead of
                // success_save.
                savePhotoToMedia(mContext, file, fileName);
                ToastUtils.toastMessage(mContext, getString(R.string.success_save));

            } catch (Exception e) {
                ToastUtils.toastMessage(mContext, getString(R.string.fail_save));
                e.printStackTrace();
            }
        }
    }

    public static void savePhotoToMedia(Context mContext, File file, String name) throws FileNotFoundException {
        // insertImage adds the file to the media store and returns a content URI string, which is
        // resolved to a file path for the scanner broadcast.
        String url = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), name, null);
        //刷新图库
        updatePhotoMedia(new File(getRealPathFromURI(Uri.parse(url), mContext)), mContext);
    }

    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        // The media scanner broadcast tells the gallery to pick up the file at that path.
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);//发出广播，通知系统图库更新
    }

    private static String getRealPathFromURI(Uri contentUri, Context mContext) {
        // Reads the DATA column of the first row of the content URI, which holds the image's file
        // path.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(columnIndex);
        cursor.close();
        return path;
    }

}
