/*
 * Base for fragments that build their layout once and load data on first visibility. Three values
 * decide the load: isViewCreated, set in onCreateView and cleared in onDestroyView; the
 * user-visible hint; and isDataLoaded, set once. lazyLoad is called from both onCreateView and
 * setUserVisibleHint because either can come first. It also supplies the IView loading dialog,
 * like the activity base.
 */
package com.renvolix.restaurant.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.di.component.AppComponent;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import javax.inject.Inject;

/**
 * 懒加载 Fragment：布局只创建一次（createView → 绑定 → initView → inject → initLoad），
 * loadData 在 Fragment 第一次既已创建又对用户可见时调用一次。
 * The root view is kept when the pager destroys the fragment's view, and handed back when it asks
 * for it again, so the bound views, adapters and loaded data stay as they were.
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends QMUIFragment implements IView {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    @Inject
    protected P mPresenter;
    protected AppComponent appComponent;
    /**
     * Kept until onDestroy; when onCreateView finds it already set, it skips the inflate and
     * returns this root again.
     */
    private View mRootView;
    private Unbinder mUnbinder;
    private boolean isViewCreated;
    /**
     * Never reset, so loadData runs at most once per fragment instance, even when the view is
     * recreated.
     */
    private boolean isDataLoaded;
    private QMUITipDialog mWaitingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        appComponent = MyApplication.getInstance().getAppComponent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates. Later calls detach the kept root from its old parent,
        // because a view that still has a parent cannot be added to a new container.
        if (mRootView == null) {
            mRootView = inflater.inflate(createView(), container, false);
            // Bound before initView so the subclass can use its @BindView fields there.
            mUnbinder = ButterKnife.bind(this, mRootView);
            initView();
            // inject runs after initView, so initView must not use mPresenter; initLoad and
            // loadData can.
            inject();
            initLoad();
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // Set on the reuse path too, because onDestroyView cleared it.
        isViewCreated = true;
        // Example: the hint turns true before the view exists, so lazyLoad returns early; this
        // call then sees both flags set and loads.
        lazyLoad();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Example: the view was made while the fragment was off screen, so nothing loaded;
            // swiping to it sets the hint and loads now.
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            // Set before loadData, so a call to lazyLoad made while loading does not load a second
            // time.
            isDataLoaded = true;
            loadData();
        }
    }

    /**
     * @return 布局 id
     */
    protected abstract int createView();

    protected abstract void initView();

    /**
     * 注入 presenter
     */
    protected abstract void inject();

    protected abstract void initLoad();

    /**
     * 第一次可见时加载数据
     */
    protected abstract void loadData();

    @Override
    public void showWaitingView() {
        // Uses mContext, so before onAttach nothing is shown.
        showWaitingView(mContext);
    }

    @Override
    public void hideWaitingView() {
        // The context argument is not read when hiding.
        hiddenWaitingView(mContext);
    }

    protected void showWaitingView(Context context) {
        if (context == null) {
            return;
        }
        if (mWaitingDialog == null) {
            mWaitingDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("加载中…")
                    .create();
        }
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }

    protected void hiddenWaitingView(Context context) {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the flag is cleared; the root view and bindings are kept for reuse by onCreateView.
        isViewCreated = false;
    }

    @Override
    public void onDestroy() {
        // The views live as long as the fragment, so they are unbound here and not in
        // onDestroyView.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
