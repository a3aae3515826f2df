/*
 * Keeps at most one detector per activity. Each detector hooks a global layout listener on the
 * window's decor view and compares the visible display frame's height with a stored baseline. A
 * drop of more than MIN_KEYBOARD_HEIGHT is reported as the keyboard showing, and a rise of the
 * same size as hiding, each with the change in pixels; the baseline then moves to the new height.
 * A detector is unhooked only through setListener, by a later call for the same activity.
 */
package com.renvolix.restaurant.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells an activity when the soft keyboard opens or closes, from the change of the window's
 * visible height. {@link #setListener} is static: the login screens call it through a field that
 * is never assigned. Calling it again for the same activity replaces the earlier listener.
 */
public class SoftKeyBoardListener {

    /**
     * A height change smaller than this is not taken for the keyboard (e.g. the status bar).
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    /**
     * Both sides are weak: the activity key can be collected with its screen. The detector stays
     * reachable only through its layout listener, which the view tree holds.
     */
    private static final Map<Activity, WeakReference<SoftKeyBoardListener>> LISTENERS = new WeakHashMap<>();

    private final View rootView;
    private final OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    /**
     * Zero means no baseline yet; the first layout callback only records it.
     */
    private int rootViewVisibleHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // For example, with a baseline of 1920 and a visible height of 1100: 820 > 200, so
            // keyBoardShow(820) runs and the baseline becomes 1100. A later 1920 gives
            // keyBoardHide(820). A change of 200 or less leaves the baseline where it was.
            if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                rootViewVisibleHeight = visibleHeight;
            }
        }
    };

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.rootView = activity.getWindow().getDecorView();
        this.onSoftKeyBoardChangeListener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void detach() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The old entry is removed and unhooked before a new one is added; its detector may
        // already be gone, and then get() returns null. A null listener only removes.
        WeakReference<SoftKeyBoardListener> oldRef = LISTENERS.remove(activity);
        SoftKeyBoardListener old = oldRef != null ? oldRef.get() : null;
        if (old != null) {
            old.detach();
        }
        if (listener != null) {
            LISTENERS.put(activity, new WeakReference<>(new SoftKeyBoardListener(activity, listener)));
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
