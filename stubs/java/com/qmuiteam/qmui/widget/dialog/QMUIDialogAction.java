// Small replacement of QMUI's QMUIDialogAction for this build: one button of a QMUIDialog, made by
// QMUIDialog.MessageDialogBuilder.addAction(text, listener). The app implements only its
// ActionListener, which gets the dialog and the action's index (0 for the first action added).
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class QMUIDialogAction {

    private final CharSequence mText;
    private final ActionListener mListener;

    /**
     * Package-private here, unlike QMUI's public constructor that also takes a Context.
     */
    QMUIDialogAction(CharSequence text, ActionListener listener) {
        mText = text;
        mListener = listener;
    }

    /** Makes the button: a text that calls the listener with the dialog and this action's index. */
    TextView buildView(Context context, final QMUIDialog dialog, final int index) {
        TextView button = new TextView(context);
        button.setText(mText);
        button.setTextColor(Color.parseColor("#1A73E8"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding * 2, padding, padding * 2, padding);
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
