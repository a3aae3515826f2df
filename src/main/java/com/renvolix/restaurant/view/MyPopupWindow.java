/*
 * Shows a full-screen loading-style popup built from R.layout.layout_dialog, with one text view
 * whose text callers can change. The constructor inflates the layout, applies the window settings
 * and looks up that text view, so setText works on any constructed instance. Both show methods
 * toggle the popup: they center it over the given parent when it is hidden and dismiss it when it
 * is visible.
 */
package com.renvolix.restaurant.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvolix.restaurant.R;

public class MyPopupWindow extends PopupWindow {
    private View vPopupWindow;
    private Context mContext;

    TextView tv;

    public View getConentView() {
        return vPopupWindow;
    }

    public MyPopupWindow(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //代表popupwindow的布局
        vPopupWindow = inflater.inflate(R.layout.layout_dialog, null, false);
        setContentView(vPopupWindow);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        // With focus off, key events such as Back go to the underlying activity, so the caller
        // must dismiss this popup itself.
        setFocusable(false);
        update();
        setPopupWindowOnClick();
    }

    private void addBackground() {
        Activity aty = (Activity) mContext;
        WindowManager.LayoutParams lp = aty.getWindow().getAttributes();
        aty.getWindow().setAttributes(lp);
    }

    private void setPopupWindowOnClick() {
        // setText depends on this lookup; if the layout had no tv_load_dialog view, tv would be
        // null and setText would throw.
        tv = (TextView) vPopupWindow.findViewById(R.id.tv_load_dialog);
    }

    /**
     * Acts as a toggle: a second call while showing closes the popup instead of reopening it.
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

    public void setText(String text) {
        tv.setText(text);
    }

}
