package com.renvolix.restaurant.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvolix.restaurant.R;

/**
 * A message dialog with one button. Built once with {@link #builder()} and reused: each use
 * starts with {@link #setGone()}, then sets the message and the button, then {@link #show()}.
 */
public class MyAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txtMsg;
    private TextView btnPos;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before any other method: the setters and show() use the views and the dialog that
     * are created here.
     */
    public MyAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_alert_dialog, null);
        txtMsg = (TextView) view.findViewById(R.id.id_alert_msg);
        btnPos = (TextView) view.findViewById(R.id.id_alert_positive);
        dialog = new Dialog(context, R.style.util_alert_dialog);
        // The card keeps the 280dp width of its layout: the root's own params are lost when it is
        // inflated without a parent.
        int width = (int) (280 * context.getResources().getDisplayMetrics().density);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The back key and an outside tap do not close it, so only the button does. After
        // setGone() with no setPositiveButton() call, the user has no way to close it.
        dialog.setCancelable(false);
        // A fresh dialog starts in the same empty state as each reuse.
        setGone();
        return this;
    }

    /**
     * Hides the message and the button again, so the next use starts clean.
     */
    public MyAlertDialog setGone() {
        txtMsg.setText("");
        txtMsg.setVisibility(View.GONE);
        btnPos.setText(context.getString(R.string.util_alert_confirm));
        // Drops the previous use's listener so it cannot run on this use's tap.
        btnPos.setOnClickListener(null);
        btnPos.setVisibility(View.GONE);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The button runs the listener (if any) and closes the dialog.
     */
    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btnPos.setText(text);
        btnPos.setVisibility(View.VISIBLE);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener, and also when there is none, so every button tap closes
                // the dialog.
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
