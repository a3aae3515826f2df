/*
 * Shared setup for the app's screens: each subclass gets a context, a log tag, the app-wide Dagger
 * component and the presenter, plus title-bar helpers and the IView loading dialog. The title-bar
 * helpers change views only when the current layout has them, so a screen without a header ignores
 * every call. The dialog is built once per activity, and it is dismissed in onDestroy before the
 * ButterKnife bindings are released.
 */
package com.renvolix.restaurant.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import javax.inject.Inject;

/**
 * Base of the app's screens. onCreate runs: the fields below, createView (the subclass sets its
 * layout), the header's back button, ButterKnife, then initData. The header views are looked up on
 * every call, because setHeaterTitle may come from createView and some layouts have no header.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IView {
    protected Context mContext;
    /**
     * This class never assigns the presenter itself; only an injector's injectMPresenter writes
     * it, so it is null until that runs.
     */
    @Inject
    protected P mPresenter;
    /**
     * Read before createView, so a subclass can already use it to build its own component there.
     */
    protected AppComponent appComponent;
    /**
     * The runtime class's simple name, e.g. "LoginSmsActivity" for that screen, so log lines name
     * the subclass and not this base.
     */
    protected String TAG;
    private Unbinder mUnbinder;
    /**
     * Created on the first showWaitingView and reused after that; it stays null if the screen
     * never shows it.
     */
    private QMUITipDialog mWaitingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG = getClass().getSimpleName();
        appComponent = MyApplication.getInstance().getAppComponent();
        // createView must set the content view: otherwise findViewById below returns null, no back
        // handler is set, and ButterKnife finds no views to bind.
        createView(savedInstanceState);
        // Before ButterKnife, so that a subclass's own @OnClick on id_tv_left replaces this one.
        View back = findViewById(R.id.id_tv_left);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Binding needs the layout that createView set, so it cannot come earlier.
        mUnbinder = ButterKnife.bind(this);
        // Last, so the bound fields and the back button are ready when a subclass loads its data.
        initData();
    }

    protected abstract void createView(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * 设置标题
     */
    public void setHeaterTitle(String title) {
        // If the id is missing or is not a TextView, nothing happens.
        View titleView = findViewById(R.id.id_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    /**
     * 设置标题和右侧文字（文字样式的标题栏）
     */
    public void setHeaterTitle(String title, String rightText) {
        setHeaterTitle(title);
        View right = findViewById(R.id.id_tv_right);
        if (right instanceof TextView) {
            ((TextView) right).setText(rightText);
            // Only made visible here; nothing in this class hides it again.
            right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题（图片样式的标题栏，右侧图标默认隐藏）
     */
    public void setImgHeaterTitle(String title) {
        // Same as setHeaterTitle; the right icon keeps the visibility the layout gives it until
        // setImgVisible1Right is called.
        setHeaterTitle(title);
    }

    /**
     * 显示右侧第二个图标（默认为添加）
     */
    public void setImgVisible1Right() {
        setImgVisible1Right(R.mipmap.png_add);
    }

    /**
     * resId is a drawable resource; the call is ignored when the layout has no ImageView with that
     * id.
     */
    public void setImgVisible1Right(int resId) {
        View right1 = findViewById(R.id.id_tv_right1);
        if (right1 instanceof ImageView) {
            ((ImageView) right1).setImageResource(resId);
            right1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏标题栏底部分割线
     */
    public void hindLineHeaterTitle() {
        View line = findViewById(R.id.id_header_line);
        if (line != null) {
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWaitingView() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("加载中…")
                    .create();
        }
        // isShowing stops a second show, and isFinishing keeps the dialog off a window that is
        // being torn down.
        if (!mWaitingDialog.isShowing() && !isFinishing()) {
            mWaitingDialog.show();
        }
    }

    @Override
    public void hideWaitingView() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to the activity's
        // window.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        super.onDestroy();
        // Unbound after super, and set to null so a repeated onDestroy does not unbind twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
