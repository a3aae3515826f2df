/*
 * Shows a full-screen confirmation dialog from R.layout.layout_tip_dialog, with a title, a notice
 * and confirm and cancel controls. Callers fill the texts through setText or setTips, then open it
 * with showPopupWindow, which centers it over the view inflated from the anchor layout. Cancel and
 * the container view both just close it. Confirm closes it and then calls OnSureClick. The two
 * show methods toggle, while dismissPopupWindow only ever closes.
 */
package com.renvolix.restaurant.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvolix.restaurant.R;

/**
 * 提示框.
 */

public class TipPopupWindow extends PopupWindow {
    private View vPopupWindow, parentView;
    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvNotice;
    private TextView mTvSure;
    private TextView mTvCancel;
    private RelativeLayout rl;

    private OnSureClick mSureClick;

    public View getConentView() {
        return vPopupWindow;
    }

    /**
     * anchorLayoutId is a layout resource id, inflated only to get an anchor view for
     * showAtLocation; it is never attached to a window.
     */
    public TipPopupWindow(Context context, int anchorLayoutId, OnSureClick sureClick) {
        mContext = context;
        mSureClick = sureClick;
        parentView = LayoutInflater.from(mContext).inflate(anchorLayoutId, null);
        //代表popupwindow的布局
        vPopupWindow = LayoutInflater.from(mContext).inflate(R.layout.layout_tip_dialog, null);
        setContentView(vPopupWindow);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        // Without focus the popup gets no key events, so closing relies on the cancel, container
        // or confirm clicks.
        setFocusable(false);
        update();
        initView();
    }

    private void initView() {
        mTvTitle = (TextView) vPopupWindow.findViewById(R.id.id_title);
        mTvNotice = (TextView) vPopupWindow.findViewById(R.id.id_tv_notice);
        mTvSure = (TextView) vPopupWindow.findViewById(R.id.id_to_next);
        mTvCancel = (TextView) vPopupWindow.findViewById(R.id.id_to_cancel);
        rl = (RelativeLayout) vPopupWindow.findViewById(R.id.id_container);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        // Tapping the container closes the dialog too, so a click that reaches the container
        // counts as cancel.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, confirm does nothing, not even closing, and only cancel or
                // the container can dismiss the dialog.
                if (null != mSureClick) {
                    // Dismissing before the callback lets the callback reopen this same dialog:
                    // isShowing is then false, so showPopupWindow opens it instead of closing it.
                    dismissPopupWindow();
                    mSureClick.sureClick();
                }
            }
        });
    }

    public void setText(String title, String notice, String sure) {
        mTvTitle.setText(title);
        mTvNotice.setText(notice);
        // Besides the title and notice, this also replaces the confirm label, which setTips leaves
        // unchanged.
        mTvSure.setText(sure);
    }

    public void setTips(String title, String notice) {
        mTvTitle.setText(title);
        mTvNotice.setText(notice);
    }

    public void setTitleColor(int color) {
        // color must be a color resource id, not an ARGB value, because it is resolved through
        // Resources.getColor, which throws if no such resource exists.
        mTvTitle.setTextColor(mContext.getResources().getColor(color));
    }

    public void showPopupWindow() {
        if (!this.isShowing()) {
            // 在屏幕中央显示popupwindow
            this.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void showPopupWindowCenter() {
        if (!this.isShowing()) {
            // 在屏幕中央显示popupwindow
            this.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void dismissPopupWindow() {
        // Calling this while the dialog is hidden does nothing, whereas the show methods would
        // open it.
        if (this.isShowing()) this.dismiss();
    }

    public interface OnSureClick {
        void sureClick();
    }
}
