package com.renvolix.restaurant.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvolix.restaurant.R;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * The refresh header and load-more footer of the app's lists. The header is a spinner with a
 * status text (下拉刷新 / 释放立即刷新 / 正在刷新…); the footer is the library's spinner and text,
 * whose text, spinner and "no more" state the list screens change while paging.
 */
public class DefineBAGRefreshWithLoadView extends BGARefreshViewHolder {

    private TextView mHeaderStatusTv;
    private ImageView mHeaderLoadingIv;
    private AnimationDrawable mHeaderLoadingAd;
    private final String mPullDownRefreshText;
    private final String mReleaseRefreshText;
    private final String mRefreshingText;
    /**
     * Whether the footer shows its spinner beside the text; showLoadingMoreImg and
     * hideLoadingMoreImg change it.
     */
    private boolean mShowLoadingMoreImg;

    /**
     * @param isLoadingMoreEnabled whether the list loads more at its end (false: no footer)
     * @param isShowLoadingMoreImg whether the footer starts with its spinner shown
     */
    public DefineBAGRefreshWithLoadView(Context context, boolean isLoadingMoreEnabled, boolean isShowLoadingMoreImg) {
        super(context, isLoadingMoreEnabled);
        this.mShowLoadingMoreImg = isShowLoadingMoreImg;
        mPullDownRefreshText = context.getString(R.string.util_refresh_pull_down);
        mReleaseRefreshText = context.getString(R.string.util_refresh_release);
        mRefreshingText = context.getString(R.string.util_refresh_refreshing);
        // Set before the library builds the footer, so the footer starts with this text.
        // updateLoadingMoreText and setFooterStartView go back to it later.
        setLoadingMoreText(context.getString(R.string.loading));
    }

    @Override
    public View getLoadMoreFooterView() {
        View footer = super.getLoadMoreFooterView();
        // The library returns no footer when load-more is off. The spinner is touched only when a
        // footer exists, and it follows the flag set before the footer was built.
        if (footer != null) {
            mFooterChrysanthemumIv.setVisibility(mShowLoadingMoreImg ? View.VISIBLE : View.GONE);
        }
        return footer;
    }

    /**
     * Sets the footer text now, and for the footer built later.
     */
    public void updateLoadingMoreText(String text) {
        // Stores the text for a footer built later. A footer already on screen needs the setText
        // below as well.
        setLoadingMoreText(text);
        if (mFooterStatusTv != null) {
            mFooterStatusTv.setText(text);
        }
    }

    /**
     * The footer as it is while more pages may come: spinner plus the loading text.
     */
    public void setFooterStartView() {
        showLoadingMoreImg();
        if (mFooterStatusTv != null) {
            // Restores the last text given to setLoadingMoreText. The "no more" text of
            // setFooterEndView is never stored there.
            mFooterStatusTv.setText(mLodingMoreText);
        }
    }

    /**
     * The footer once the last page has come: only the "no more" text.
     */
    public void setFooterEndView() {
        hideLoadingMoreImg();
        if (mFooterStatusTv != null) {
            mFooterStatusTv.setText(mContext.getString(R.string.load_end));
        }
    }

    public void showLoadingMoreImg() {
        // Kept in the flag too, so a footer built later and changeToLoadingMore follow it.
        mShowLoadingMoreImg = true;
        if (mFooterChrysanthemumIv != null) {
            mFooterChrysanthemumIv.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingMoreImg() {
        mShowLoadingMoreImg = false;
        if (mFooterChrysanthemumIv != null) {
            mFooterChrysanthemumIv.setVisibility(View.GONE);
        }
        // Stops the animation as well. changeToLoadingMore will not start it again while the flag
        // is false.
        if (mFooterChrysanthemumAd != null) {
            mFooterChrysanthemumAd.stop();
        }
    }

    @Override
    public void changeToLoadingMore() {
        // Skipped while the spinner is hidden, so the "no more" footer of a fully loaded list
        // stays as it is.
        if (mShowLoadingMoreImg) {
            super.changeToLoadingMore();
        }
    }

    @Override
    public View getRefreshHeaderView() {
        // Built once and reused. The header fields below are set only here.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.layout_refresh_header, null);
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            // The drawable is applied after the colour, so it wins when both are set. -1 means not
            // set.
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.id_refresh_header_status);
            mHeaderLoadingIv = (ImageView) mRefreshHeaderView.findViewById(R.id.id_refresh_header_loading);
            // The layout's ImageView must hold an AnimationDrawable, or this cast throws.
            mHeaderLoadingAd = (AnimationDrawable) mHeaderLoadingIv.getDrawable();
            mHeaderStatusTv.setText(mPullDownRefreshText);
        }
        return mRefreshHeaderView;
    }

    /**
     * scale is clamped to 0..1, so 0.25 turns the spinner 90° and 1.5 stays at 360°.
     */
    @Override
    public void handleScale(float scale, int moveYDistance) {
        // The spinner turns with the pull, so the header shows how far it has been pulled.
        mHeaderLoadingIv.setRotation(360f * Math.max(0f, Math.min(1f, scale)));
    }

    /**
     * These header callbacks assume getRefreshHeaderView has run; before that the header fields
     * are null.
     */
    @Override
    public void changeToIdle() {
        mHeaderStatusTv.setText(mPullDownRefreshText);
        mHeaderLoadingAd.stop();
    }

    @Override
    public void changeToPullDown() {
        mHeaderStatusTv.setText(mPullDownRefreshText);
        mHeaderLoadingAd.stop();
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderStatusTv.setText(mReleaseRefreshText);
        mHeaderLoadingAd.stop();
    }

    @Override
    public void changeToRefreshing() {
        mHeaderStatusTv.setText(mRefreshingText);
        // Clears the angle left by the pull, so the animation starts upright.
        mHeaderLoadingIv.setRotation(0f);
        mHeaderLoadingAd.start();
    }

    @Override
    public void onEndRefreshing() {
        mHeaderStatusTv.setText(mPullDownRefreshText);
        mHeaderLoadingAd.stop();
    }
}
