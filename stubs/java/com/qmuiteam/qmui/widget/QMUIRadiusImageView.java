// Small replacement of QMUI's QMUIRadiusImageView for this build: an ImageView, inflated from layouts,
// that Glide loads into and that gets setImageBitmap, drawing its picture clipped to a rounded
// rectangle. The radius is set with setCornerRadius(int px) (the app passes 200 for a circle: a radius
// of at least half the smaller side makes the view round); a layout may ask for a circle with
// app:qmui_is_circle="true" (the attr is in stubs/res).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renvolix.restaurant.R;

public class QMUIRadiusImageView extends ImageView {

    private int mCornerRadius;
    private boolean mIsCircle;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only qmui_is_circle is read; QMUI's own view also reads the corner radius and border
        // attributes from XML.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QMUIRadiusImageView);
        mIsCircle = array.getBoolean(R.styleable.QMUIRadiusImageView_qmui_is_circle, false);
        array.recycle();
    }

    public void setCornerRadius(int cornerRadius) {
        if (mCornerRadius != cornerRadius) {
            mCornerRadius = cornerRadius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float radius = mIsCircle ? Math.min(width, height) / 2f : Math.min(mCornerRadius, Math.min(width, height) / 2f);
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, width, height);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
