// Small replacement of QMUI's QMUIDialog for this build: a centred dialog (white rounded panel on a
// dimmed screen) built in code by one of two builders, each ended by create(int styleRes) with the
// theme the app passes (R.style.QMUI_Dialog, defined in stubs/res):
// - MessageDialogBuilder(Context): setTitle(String) (an empty title shows no title line),
//   setMessage(CharSequence), addAction(CharSequence, QMUIDialogAction.ActionListener) for each
//   button (laid out in a row at the bottom right, in the order added); a tap calls the listener with
//   the dialog and the action's index, and the listener decides whether to dismiss.
// - MenuDialogBuilder(Context): addItems(CharSequence[] items, DialogInterface.OnClickListener); a
//   tap on an item calls the listener with the dialog and the item's index.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Puts the panel in the dialog, on a transparent window 80% of the screen wide. */
    private void setPanel(View panel) {
        Context context = getContext();
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        panel.setBackground(background);
        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            window.setLayout((int) (Math.min(metrics.widthPixels, metrics.heightPixels) * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public static class MessageDialogBuilder {

        private final Context mContext;
        private String mTitle;
        private CharSequence mMessage;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            mContext = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(text, listener));
            return this;
        }

        public QMUIDialog create(int style) {
            QMUIDialog dialog = new QMUIDialog(mContext, style);
            int padding = dp(mContext, 20);
            LinearLayout panel = new LinearLayout(mContext);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setPadding(0, padding, 0, dp(mContext, 4));
            if (!TextUtils.isEmpty(mTitle)) {
                TextView titleView = new TextView(mContext);
                titleView.setText(mTitle);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(padding, 0, padding, dp(mContext, 8));
                panel.addView(titleView);
            }
            // The message does not scroll here, unlike QMUI's, so a long message can push the
            // buttons off the screen.
            if (!TextUtils.isEmpty(mMessage)) {
                TextView messageView = new TextView(mContext);
                messageView.setText(mMessage);
                messageView.setTextColor(Color.parseColor("#333333"));
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                messageView.setPadding(padding, dp(mContext, 4), padding, dp(mContext, 12));
                panel.addView(messageView);
            }
            if (!mActions.isEmpty()) {
                LinearLayout actionRow = new LinearLayout(mContext);
                actionRow.setOrientation(LinearLayout.HORIZONTAL);
                actionRow.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                actionRow.setPadding(dp(mContext, 8), 0, dp(mContext, 8), 0);
                for (int i = 0; i < mActions.size(); i++) {
                    actionRow.addView(mActions.get(i).buildView(mContext, dialog, i));
                }
                panel.addView(actionRow, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            dialog.setPanel(panel);
            return dialog;
        }
    }

    public static class MenuDialogBuilder {

        private final Context mContext;
        private final List<CharSequence> mItems = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> mListeners = new ArrayList<>();

        public MenuDialogBuilder(Context context) {
            mContext = context;
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) {
                mItems.add(item);
                mListeners.add(listener);
            }
            return this;
        }

        public QMUIDialog create(int style) {
            final QMUIDialog dialog = new QMUIDialog(mContext, style);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setPadding(0, dp(mContext, 8), 0, dp(mContext, 8));
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                final DialogInterface.OnClickListener listener = mListeners.get(i);
                TextView itemView = new TextView(mContext);
                itemView.setText(mItems.get(i));
                itemView.setTextColor(Color.parseColor("#333333"));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                itemView.setGravity(Gravity.CENTER_VERTICAL);
                itemView.setPadding(dp(mContext, 20), 0, dp(mContext, 20), 0);
                itemView.setClickable(true);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(dialog, index);
                        }
                    }
                });
                list.addView(itemView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, dp(mContext, 48)));
            }
            ScrollView scrollView = new ScrollView(mContext);
            scrollView.addView(list);
            dialog.setPanel(scrollView);
            return dialog;
        }
    }
}
