/*
 * Shows a caller-inflated view as a full-width popup with four tappable areas and a cancel text,
 * forwarding each area's tap to the matching onCheckClick method. The constructor stores the view
 * and sizes the window before wiring listeners, so the passed view must contain all five ids or
 * findViewById returns null and setting a listener fails. The four areas never dismiss the window;
 * only cancel, a second show call or the caller closes it. showPopupWindow and
 * showPopupWindowCenter behave the same: centred when hidden, dismissed when shown.
 */
package com.renvolix.restaurant.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvolix.restaurant.R;

public class FaBuPopupWindow extends PopupWindow {

    private Context mContext;
    private View vPopupWindow;
    private onCheckClick mOnCheckClick;
    /**
     * Returns the view passed to the constructor, so callers can reach its other children.
     */
    public View getConentView() {
        return vPopupWindow;
    }
    /**
     * mOnCheckClick may be null; then the four areas ignore taps.
     */
    public FaBuPopupWindow(Context context, View popView, onCheckClick mOnCheckClick) {
        vPopupWindow = popView;
        mContext = context;
        this.mOnCheckClick = mOnCheckClick;
        setContentView(vPopupWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the width spans the screen; the height follows the content.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the window take key input such as the back key.
        setFocusable(true);
        setOutsideTouchable(false);
        update();
        setPopupWindowOnClick();
    }

    private void setPopupWindowOnClick() {

        // The four areas map in order to onOutOrderClick, onStartSettlementClick, onStartTbClick
        // and onStartMoneyClick.
        LinearLayout lLeftTop = (LinearLayout) vPopupWindow.findViewById(R.id.id_layout_left_top);
        LinearLayout lRightTop = (LinearLayout) vPopupWindow.findViewById(R.id.id_layout_right_top);
        LinearLayout lLeftBottom = (LinearLayout) vPopupWindow.findViewById(R.id.id_layout_left);
        LinearLayout lRightBottom = (LinearLayout) vPopupWindow.findViewById(R.id.id_layout_right);
        TextView tvCacel = (TextView) vPopupWindow.findViewById(R.id.id_tv_bottom);
        lLeftTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCheckClick != null){
                    // The window stays open; the callback must close it if needed.
                    mOnCheckClick.onOutOrderClick();
                }
            }
        });
        lRightTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCheckClick != null){
                    mOnCheckClick.onStartSettlementClick();
                }
            }
        });
        lLeftBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCheckClick != null){
                    mOnCheckClick.onStartTbClick();
                }
            }
        });
        lRightBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCheckClick != null){
                    mOnCheckClick.onStartMoneyClick();
                }
            }
        });
        //取消按钮
        tvCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }
    public interface onCheckClick{
        public void onOutOrderClick();
        public void onStartSettlementClick();
        public void onStartTbClick();
        public void onStartMoneyClick();
    }
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            //设置弹窗位于屏幕中央
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }
    /**
     * Does exactly what showPopupWindow does.
     */
    public void showPopupWindowCenter(View parent) {
        if (!this.isShowing()) {
            //设置弹窗位于屏幕中央
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
