/*
 * Clips an ImageView's drawing to a circle: onSizeChanged rebuilds the circle path for each new
 * size, and onDraw draws the normal image inside that clip.
 */
package com.renvolix.restaurant.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn as a circle (round avatars): the picture is clipped to the largest circle
 * that fits the view.
 */
public class ImageViewPlus extends ImageView {

    /**
     * Reused across size changes; empty until the first onSizeChanged.
     */
    private final Path mClipPath = new Path();

    public ImageViewPlus(Context context) {
        super(context);
    }

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // Centred in the view with a radius of half the shorter side: a 200 by 100 view gets a
        // circle at (100, 50) with radius 50.
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size is known the path is empty, so the image is drawn without a clip
        // instead of being clipped to nothing.
        if (mClipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring the saved count removes the clip, so later drawing on this canvas is not cut
        // to the circle.
        canvas.restoreToCount(save);
    }
}
