/*
 * Shows a full-screen popup with a notice text and a version label taken from a VersionEntity,
 * plus a confirm button that closes the popup and runs a caller-supplied callback. The constructor
 * does all setup: it inflates the layout, fills both texts, sizes the window and wires the confirm
 * button. So the popup is ready as soon as it is built, and callers then only call showPopupWindow
 * or showPopupWindowCenter.
 */
package com.renvolix.restaurant.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

public class VersionPopupWindow extends PopupWindow {
    private View vPopupWindow;
    private TextView mNotice, mSure, mCancel;
    private TextView mTvVersionCode;
    private Context mContext;
    private VersionEntity entity;
    private onItemClick mOnItemClick;

    public View getConentView() {
        return vPopupWindow;
    }

    /**
     * The entity is read here, so it must be non-null; the context must supply a layout inflater.
     */
    public VersionPopupWindow(Context mContext, onItemClick mOnItemClick, VersionEntity entity) {
        this.mContext = mContext;
        this.mOnItemClick = mOnItemClick;
        this.entity = entity;
        LayoutInflater inflaterPopUp = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vPopupWindow = inflaterPopUp.inflate(R.layout.layout_version_dialog, null, false);
        mNotice = (TextView) vPopupWindow.findViewById(R.id.id_notice_tv);
        mTvVersionCode = (TextView) vPopupWindow.findViewById(R.id.id_version_code);
        mNotice.setText(entity.getContent());
        // The version line is the localized version_name string followed directly by the entity's
        // version text, with nothing between them.
        mTvVersionCode.setText(mContext.getString(R.string.version_name) + entity.getVersionStr());
        this.setContentView(vPopupWindow);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        // Taps outside the popup do not dismiss it, so the confirm button is the only close path
        // this class wires.
        this.setOutsideTouchable(false);
        this.setFocusable(false);
        this.update();
        setPopupWindowOnClick();
    }

    public interface onItemClick {
        void onSureClick();
    }

    private void addBackground() {
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        activity.getWindow().setAttributes(layoutParams);
    }

    private void setPopupWindowOnClick() {
        mSure = (TextView) vPopupWindow.findViewById(R.id.id_sure);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    // Dismissing before the callback lets the callback open other UI without this
                    // popup still on screen; with no callback set, the tap does nothing.
                    dismiss();
                    mOnItemClick.onSureClick();
                }

            }
        });
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle: the first call shows the popup centered over the parent's window, and
        // a call while it is showing dismisses it.
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void showPopupWindowCenter(View parent) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
