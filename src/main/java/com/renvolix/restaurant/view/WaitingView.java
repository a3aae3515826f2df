/*
 * Provides a full-size overlay that starts hidden, shows an inflated waiting layout on show() and
 * disappears on hide(), tracking its state in a flag.
 */
package com.renvolix.restaurant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renvolix.restaurant.R;

public class WaitingView extends LinearLayout {

    private Context context;
    private boolean isShow;

    public WaitingView(Context context) {
        this(context, null);
    }

    public WaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Starts GONE, so it takes no space and blocks no touches until show() is called.
        this.setVisibility(GONE);
        // consume clicks so views underneath don't receive them while waiting
        this.setOnClickListener((view) -> {
        });
        addView(inflate(context, R.layout.waiting_view, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show() {
        this.setVisibility(VISIBLE);
        isShow = true;
    }

    public void hide() {
        this.setVisibility(GONE);
        isShow = false;
    }

    /**
     * Reports the flag set only by show and hide, so visibility changed another way is not
     * reflected.
     */
    public boolean isShowing() {
        return isShow;
    }
}
