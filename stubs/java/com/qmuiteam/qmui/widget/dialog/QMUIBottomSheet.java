// Small replacement of QMUI's QMUIBottomSheet for this build: a list of choices in a white panel
// across the bottom of the screen (dimmed behind, a tap outside or Back closes it), built in code by
// QMUIBottomSheet.BottomListSheetBuilder(Context): addItem(String) (the text is also the item's tag)
// or addItem(String text, String tag), one row each in the order added, then
// setOnSheetItemClickListener(...) and build(). A tap on a row calls the listener with the sheet, the
// row's view, its position (0 for the first item) and its tag; the listener decides whether to dismiss.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        // The sheet opens with this theme's dialog animation here, while QMUI's slides up from the
        // bottom.
        super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    public static class BottomListSheetBuilder {

        private final Context mContext;
        private final List<String> mTexts = new ArrayList<>();
        private final List<String> mTags = new ArrayList<>();
        private OnSheetItemClickListener mOnSheetItemClickListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder addItem(String textAndTag) {
            return addItem(textAndTag, textAndTag);
        }

        public BottomListSheetBuilder addItem(String text, String tag) {
            mTexts.add(text);
            mTags.add(tag);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mOnSheetItemClickListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            int rowHeight = dp(56);
            for (int i = 0; i < mTexts.size(); i++) {
                if (i > 0) {
                    View line = new View(mContext);
                    line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    list.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                }
                final int position = i;
                final String tag = mTags.get(i);
                TextView itemView = new TextView(mContext);
                itemView.setText(mTexts.get(i));
                itemView.setTextColor(Color.parseColor("#333333"));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                itemView.setGravity(Gravity.CENTER);
                itemView.setClickable(true);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnSheetItemClickListener != null) {
                            mOnSheetItemClickListener.onClick(sheet, v, position, tag);
                        }
                    }
                });
                list.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
            }
            sheet.setContentView(list);
            Window window = sheet.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return sheet;
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    mContext.getResources().getDisplayMetrics());
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }
    }
}
