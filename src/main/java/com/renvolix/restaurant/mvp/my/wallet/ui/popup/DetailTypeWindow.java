/*
 * Shows a popup that fills its parent and lists filter types as tappable rows, built from a string
 * array and a parallel array of type codes. The constructor stores both arrays, inflates the
 * frame, builds one row per name in initView and then marks the "all" code through
 * updateView(null). Each row carries its code as a String tag; updateView compares against those
 * tags to set the selected state. Tapping a row reports its code to the listener, while tapping
 * the background only closes the popup.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.wallet.status.DetailTypeStatusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户余额明细的类型筛选框：全部、餐具、商城消费、订单取消。
 * 点一项即选中并关闭，把该项的类型码（-1 为全部）交给 OnSureClickListener。
 */
public class DetailTypeWindow extends PopupWindow {
    /**
     * 与 R.array.wallet_detail_types 的文字一一对应
     */
    private static final int[] TYPE_CODES = {
            DetailTypeStatusHelper.WALLET_ALL,
            DetailTypeStatusHelper.WALLET_TB,
            DetailTypeStatusHelper.WALLET_MALL,
            DetailTypeStatusHelper.WALLET_MALL_CANCEL};

    private Context mContext;
    private View vPopupWindow;
    private OnSureClickListener mOnSureClickListener;
    /**
     * Rows in array order, filled once by initView; updateView walks them.
     */
    private List<TextView> mTypeViews = new ArrayList<>();
    /**
     * Parallel to the names array at mNamesRes: entry i is the code of name i.
     */
    private int[] mTypeCodes;
    private int mNamesRes;
    /**
     * Code that updateView marks when it is given null.
     */
    private int mAllType;

    public DetailTypeWindow(Context context, OnSureClickListener onSureClickListener) {
        // Uses the balance-detail codes and names.
        this(context, onSureClickListener, TYPE_CODES, R.array.wallet_detail_types, DetailTypeStatusHelper.WALLET_ALL);
    }

    /**
     * 其他明细（如碗币明细）的筛选框：typeCodes 与 namesRes 数组的文字一一对应，allType 为“全部”的类型码
     */
    protected DetailTypeWindow(Context context, OnSureClickListener onSureClickListener,
                               int[] typeCodes, int namesRes, int allType) {
        mContext = context;
        mOnSureClickListener = onSureClickListener;
        mTypeCodes = typeCodes;
        mNamesRes = namesRes;
        mAllType = allType;
        // Inflated with a null parent, so the popup's own width and height set below decide its
        // size.
        vPopupWindow = LayoutInflater.from(mContext).inflate(R.layout.layout_wallet_type_popup, null);
        setContentView(vPopupWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the back key closes the popup.
        setFocusable(true);
        // The window does not handle outside taps; since it fills its parent, the background
        // view's listener closes it instead.
        setOutsideTouchable(false);
        update();
        // initView must run before updateView, because updateView only touches rows already in
        // mTypeViews.
        initView();
        updateView(null);
    }

    private void initView() {
        LinearLayout typeLayout = (LinearLayout) vPopupWindow.findViewById(R.id.id_type_list);
        String[] names = mContext.getResources().getStringArray(mNamesRes);
        for (int i = 0; i < names.length; i++) {
            // mTypeCodes needs at least names.length entries, or this index throws
            // ArrayIndexOutOfBoundsException; code is final so each listener keeps its own value.
            final String code = String.valueOf(mTypeCodes[i]);
            TextView typeView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_wallet_type_popup_item, typeLayout, false);
            typeView.setText(names[i]);
            // The tag is the String form of the code, so updateView and onSureClick both work with
            // strings.
            typeView.setTag(code);
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marked before dismiss so the next showing highlights this row; the listener
                    // is called last and may be null.
                    updateView(code);
                    dismiss();
                    if (mOnSureClickListener != null) {
                        mOnSureClickListener.onSureClick(code);
                    }
                }
            });
            typeLayout.addView(typeView);
            mTypeViews.add(typeView);
        }
        // 点背景关闭，不改变筛选
        vPopupWindow.findViewById(R.id.id_type_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 标出当前的类型；null 为全部
     */
    public void updateView(String currentType) {
        // A code that matches no tag leaves every row unselected.
        String current = currentType == null ? String.valueOf(mAllType) : currentType;
        for (TextView typeView : mTypeViews) {
            typeView.setSelected(current.equals(typeView.getTag()));
        }
    }

    public void showPopupWindow(View parent) {
        // Acts as a toggle: a second call while the popup is showing closes it.
        if (!this.isShowing()) {
            showAtLocation(parent, Gravity.TOP, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public interface OnSureClickListener {
        void onSureClick(String typeCode);
    }
}
