/*
 * Shows a full-screen confirmation popup, inflated from a layout, with a title, a message, a
 * confirm button and a cancel button. The constructor inflates the view, finds the four text
 * views, sizes the window and wires the buttons, so the setters work any time after construction.
 * Confirming dismisses the window and then calls the caller's onSureClick, while cancel only
 * dismisses. showPopupWindow toggles the window: it centres it over the parent when hidden and
 * dismisses it when shown.
 */
package com.renvolix.restaurant.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvolix.restaurant.R;

public class ConfirmPopupWindow extends PopupWindow {
    private Context mContext;
    private TextView mTitle,mNotice;
    private TextView mSure,mCancel;
    private View vPopupWindow;
    private onItemClick mOnItemClick;
    /**
     * mOnItemClick may be null; then the confirm button neither dismisses the window nor calls
     * back.
     */
    public ConfirmPopupWindow(Context mContext, onItemClick mOnItemClick){
        this.mContext = mContext;
        this.mOnItemClick = mOnItemClick;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        vPopupWindow = inflater.inflate(R.layout.layout_confirm_dialog,null,false);




        mTitle = (TextView) vPopupWindow.findViewById(R.id.id_title);
        mNotice = (TextView) vPopupWindow.findViewById(R.id.id_content);
        mSure = (TextView) vPopupWindow.findViewById(R.id.id_sure);
        mCancel = (TextView) vPopupWindow.findViewById(R.id.id_cancel);

        setContentView(vPopupWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Taps outside do not close the window, and because it is not focusable it takes no key
        // input such as the back key.
        setOutsideTouchable(false);
        setFocusable(false);
        update();
        setPopupWindowOnClick();
    }
    public void setContent(String title,String notice){
        mTitle.setText(title);
        mNotice.setText(notice);
    }

    public void setRightButton(String str){
        mSure.setText(str);

    }

    public void setTitleColor(int colorRes){
        // colorRes is a colour resource id resolved through the context, not a packed colour
        // value.
        mTitle.setTextColor(mContext.getResources().getColor(colorRes));

    }

    /**
     * backgroundRes is passed to setBackgroundResource, so it must be a drawable or color
     * resource id.
     */
    public void setRightButton(String str, int backgroundRes){
        mSure.setText(str);
        mSure.setBackgroundResource(backgroundRes);
    }



    private void setPopupWindowOnClick() {
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null){
                    // Dismissing first means the window is already closed when onSureClick runs.
                    dismiss();
                    mOnItemClick.onSureClick();
                }
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public void showPopupWindow(View parent) {
        // A second call while shown closes the window instead of showing it again.
        if (!this.isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }
    /**
     * Callback for the confirm button only; cancel has no callback.
     */
    public interface onItemClick{
        public void onSureClick();
    }
}
