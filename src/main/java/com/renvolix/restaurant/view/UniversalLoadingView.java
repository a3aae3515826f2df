/*
 * Shows one of five display states over a screen's content. postLoadState records the state, and
 * showState then maps it onto the views: a spinner layout for LOADING, or a tip layout with icon,
 * text and an optional reload link for the three end states. GONE hides the whole overlay. The
 * empty and no-permission texts live in fields, so their setters can change them at any time, and
 * the next showState, or an immediate update while that state is shown, uses them.
 */
package com.renvolix.restaurant.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvolix.restaurant.R;

/**
 * Overlay that covers a screen's content while it loads, and when loading failed, came back
 * empty or was refused (no permission). It starts hidden ({@link State#GONE}). Tapping it in the
 * failed state calls the reload listener. While shown it takes all touches, so the content under
 * it cannot be used.
 */
public class UniversalLoadingView extends FrameLayout {

    public enum State {
        /**
         * isEmptyOrFailState counts only LOADING_EMPTY and LOADING_FALIED; LOADING_NO_AUTH and
         * LOADING are not counted.
         */
        GONE, LOADING, LOADING_FALIED, LOADING_EMPTY, LOADING_NO_AUTH
    }

    public interface ReloadListner {
        void reload();
    }

    /**
     * Bound to the main looper, so postLoadState can be called from a worker thread and still
     * touch the views on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private View mLoadingLayout;
    private View mTipLayout;
    private ImageView mTipImg;
    private TextView mTipText;
    private TextView mReloadText;
    private State mState = State.GONE;
    private String mEmptyTip;
    private String mAuthTip;
    private ReloadListner mReloadListner;

    public UniversalLoadingView(Context context) {
        this(context, null);
    }

    public UniversalLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_universal_loading, this, true);
        mLoadingLayout = findViewById(R.id.id_universal_loading_layout);
        mTipLayout = findViewById(R.id.id_universal_tip_layout);
        mTipImg = (ImageView) findViewById(R.id.id_universal_tip_img);
        mTipText = (TextView) findViewById(R.id.id_universal_tip_text);
        mReloadText = (TextView) findViewById(R.id.id_universal_reload);
        // The default tip texts are read once from resources; setEmptyTip and setAuthTip replace
        // them.
        mEmptyTip = context.getString(R.string.util_loading_empty);
        mAuthTip = context.getString(R.string.util_loading_no_auth);
        // The listener sits on the whole overlay, so it takes taps in every state, but only the
        // failed state with a listener set passes them on as a reload.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == State.LOADING_FALIED && mReloadListner != null) {
                    mReloadListner.reload();
                }
            }
        });
        // Applies the initial GONE, so the overlay stays hidden until a state is posted.
        showState();
    }

    public void setOnReloadListener(ReloadListner listener) {
        this.mReloadListner = listener;
    }

    /**
     * Switches to the state. The state is recorded at once; the views change on the UI thread
     * (right away when called there).
     */
    public void postLoadState(State state) {
        // A null state is treated as GONE.
        mState = state == null ? State.GONE : state;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showState();
        } else {
            // The posted runnable reads mState when it runs, not when it was posted. For example,
            // LOADING and then LOADING_EMPTY posted quickly from a worker both render the empty
            // state.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showState();
                }
            });
        }
    }

    public boolean isEmptyOrFailState() {
        return mState == State.LOADING_EMPTY || mState == State.LOADING_FALIED;
    }

    /**
     * Text of the empty state.
     */
    public void setEmptyTip(String tip) {
        mEmptyTip = tip;
        // The text changes on screen only while the empty state is shown; otherwise it is used the
        // next time that state is shown.
        if (mState == State.LOADING_EMPTY) {
            mTipText.setText(tip);
        }
    }

    /**
     * Text of the no-permission state.
     */
    public void setAuthTip(String tip) {
        mAuthTip = tip;
        if (mState == State.LOADING_NO_AUTH) {
            mTipText.setText(tip);
        }
    }

    private void showState() {
        // Reads the field once, so every branch below works on the same state.
        State state = mState;
        switch (state) {
            case LOADING:
                setVisibility(VISIBLE);
                mLoadingLayout.setVisibility(VISIBLE);
                mTipLayout.setVisibility(GONE);
                break;
            case LOADING_FALIED:
                // The failed text always comes from resources and cannot be set; this is the only
                // state that shows the reload link.
                showTip(R.drawable.universal_loading_ic_failed, getContext().getString(R.string.util_loading_failed), true);
                break;
            case LOADING_EMPTY:
                showTip(R.drawable.universal_loading_ic_empty, mEmptyTip, false);
                break;
            case LOADING_NO_AUTH:
                showTip(R.drawable.universal_loading_ic_no_auth, mAuthTip, false);
                break;
            case GONE:
            default:
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the spinner layout and fills the tip layout; reload decides whether the tap-to-reload
     * link shows.
     */
    private void showTip(int iconRes, String tip, boolean reload) {
        setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(GONE);
        mTipLayout.setVisibility(VISIBLE);
        mTipImg.setImageResource(iconRes);
        mTipText.setText(tip);
        mReloadText.setVisibility(reload ? VISIBLE : GONE);
    }
}
