// Small replacement of QMUI's QMUITipDialog for this build: a small tip box in the middle of the
// screen (dark rounded panel, white text) that the app shows while a request runs ("正在提交", "验证中..."
// ...) and dismisses itself. Built through QMUITipDialog.Builder(Context): setIconType(int) (only
// ICON_TYPE_LOADING is used: a spinning ProgressBar above the text; without it the tip is text only),
// setTipWord(CharSequence), create(). The views are built in code; the window has no title, no dim and
// is not dismissed by a touch outside.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {

        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;

        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            LinearLayout panel = new LinearLayout(mContext);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER);
            int padding = dp(16);
            panel.setPadding(padding * 2, padding, padding * 2, padding);
            panel.setMinimumWidth(dp(120));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6333333);
            background.setCornerRadius(dp(12));
            panel.setBackground(background);
            // Any other type shows no icon here, while QMUI also draws success, fail and info
            // icons for ICON_TYPE_SUCCESS, ICON_TYPE_FAIL and ICON_TYPE_INFO.
            if (mIconType == ICON_TYPE_LOADING) {
                ProgressBar progressBar = new ProgressBar(mContext);
                progressBar.setIndeterminate(true);
                panel.addView(progressBar, new LinearLayout.LayoutParams(dp(32), dp(32)));
            }
            if (!TextUtils.isEmpty(mTipWord)) {
                TextView tipView = new TextView(mContext);
                tipView.setText(mTipWord);
                tipView.setTextColor(Color.WHITE);
                tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tipView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (panel.getChildCount() > 0) {
                    params.topMargin = dp(12);
                }
                panel.addView(tipView, params);
            }
            // The window may be wider than the panel (dialog themes give it a minimum width): the
            // transparent frame keeps the panel at its own size, in the middle.
            FrameLayout frame = new FrameLayout(mContext);
            frame.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog.setContentView(frame);
            return dialog;
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    mContext.getResources().getDisplayMetrics());
        }
    }
}
