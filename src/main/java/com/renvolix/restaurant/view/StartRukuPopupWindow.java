/*
 * Wraps a caller-supplied view in a focusable, full-width popup offering two choices and a close
 * control. The left and right areas forward clicks to the onCheckClick callback, and the bottom
 * text dismisses the popup. The view passed in must contain id_layout_left, id_layout_right and
 * id_tv_bottom, because the constructor wires their listeners at once. Choosing an option does not
 * close the popup, so the callback decides whether to dismiss it.
 */
package com.renvolix.restaurant.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvolix.restaurant.R;

public class StartRukuPopupWindow extends PopupWindow {
    private View vPopupWindow;
    private Context mContext;

    private onCheckClick mOnCheckClick;

    public View getConentView() {
        return vPopupWindow;
    }

    public StartRukuPopupWindow(Context context, View view, onCheckClick onCheckClick) {
        vPopupWindow = view;
        mContext = context;
        mOnCheckClick = onCheckClick;
        setContentView(vPopupWindow);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Unlike the other popups here, this one is focusable, so it receives key events such as
        // Back while shown.
        setFocusable(true);
        setOutsideTouchable(false);
        update();
        setPopupWindowOnClick();
    }

    private void setPopupWindowOnClick() {
        LinearLayout llLeft = (LinearLayout) vPopupWindow.findViewById(R.id.id_layout_left);
        LinearLayout llRight = (LinearLayout) vPopupWindow.findViewById(R.id.id_layout_right);
        TextView tvBottom = (TextView) vPopupWindow.findViewById(R.id.id_tv_bottom);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed: the click is then ignored and the popup stays open.
                if (mOnCheckClick != null) mOnCheckClick.onStartTbClick();
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCheckClick != null) mOnCheckClick.onStartMoneyClick();
            }
        });
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only built-in way to close the popup from its own content, apart
                // from the toggling show methods.
                dismiss();//设置消失
            }
        });
    }

    /**
     * Toggles the popup: it is centered over parent when hidden and dismissed when already
     * visible.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // 在屏幕中央显示popupwindow
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void showPopupWindowCenter(View parent) {
        if (!this.isShowing()) {
            // 在屏幕中央显示popupwindow
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Each method matches one option area, left for onStartTbClick and right for
     * onStartMoneyClick.
     */
    public interface onCheckClick {
        void onStartTbClick();

        void onStartMoneyClick();
    }

}
