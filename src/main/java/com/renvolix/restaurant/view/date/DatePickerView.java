package com.renvolix.restaurant.view.date;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvolix.restaurant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker for one column of a date (years, months or days). It shows the selected text in
 * the middle and its neighbours above and below, smaller and paler the farther they are. Dragging
 * moves through the list; on release the wheel settles on the nearest text and tells the
 * {@link OnSelectListener}. By default the list loops (after the last text comes the first).
 */
public class DatePickerView extends View {

    /**
     * Rows visible at once: the selected one and two on each side.
     */
    private static final int VISIBLE_ROWS = 5;
    /**
     * Length in milliseconds of the slide back onto the selected row after release.
     */
    private static final long SETTLE_DURATION = 200;

    private final List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSelectedColor;
    private final int mNormalColor;
    private float mItemHeight;
    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * How far the wheel is dragged from the selected row's rest position, in pixels (down > 0).
     */
    private float mMoveLen;
    private float mLastDownY;
    private boolean canScroll = true;
    private boolean isLoop = true;
    private ValueAnimator mSettleAnimator;
    private OnSelectListener mSelectListener;

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedColor = ContextCompat.getColor(context, R.color.color_main);
        mNormalColor = ContextCompat.getColor(context, R.color.text_gray);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Replaces the texts. The selected position is kept when it still exists, otherwise the last
     * text is selected. The listener is not called.
     */
    public void setData(List<String> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        // When the list shrinks, for example from 31 days to 28, position 30 becomes 27. An empty
        // list gives 0.
        if (mCurrentSelected >= mDataList.size()) {
            mCurrentSelected = Math.max(0, mDataList.size() - 1);
        }
        // A running settle is cancelled before the offset is reset, so its updates cannot
        // overwrite the new state. Its end handler sees the cancel and does not call the listener.
        stopSettle();
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Selects the text at the position; the listener is not called.
     */
    public void setSelected(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        stopSettle();
        mCurrentSelected = position;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Selects the first text equal to the given one; nothing happens when there is none.
     */
    public void setSelected(String text) {
        setSelected(mDataList.indexOf(text));
    }

    /**
     * False makes the wheel ignore drags (e.g. a column with a single text).
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * False stops the wheel at the first and the last text instead of going round.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each row is a fifth of the height. For example, 250px gives rows of 50px and text sizes
        // from 20px to 30px.
        mItemHeight = h / (float) VISIBLE_ROWS;
        mMaxTextSize = mItemHeight * 0.6f;
        mMinTextSize = mItemHeight * 0.4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mDataList.size();
        // Before the first layout the row height is 0, and nothing is drawn.
        if (size == 0 || mItemHeight <= 0) {
            return;
        }
        // One row more than visible on each side, so a row slides in while dragging.
        int above = VISIBLE_ROWS / 2 + 1;
        int below = VISIBLE_ROWS / 2 + 1;
        if (isLoop) {
            // A short looping list must not show the same text twice.
            above = Math.min(above, (size - 1) / 2);
            below = Math.min(below, size / 2);
        }
        for (int offset = -above; offset <= below; offset++) {
            int index = mCurrentSelected + offset;
            if (isLoop) {
                // The double modulo wraps negative positions too. For example, -1 with 12 texts
                // gives 11.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            drawText(canvas, mDataList.get(index), offset * mItemHeight + mMoveLen);
        }
    }

    /**
     * Draws one text at the given distance from the middle line.
     */
    private void drawText(Canvas canvas, String text, float distance) {
        float half = getHeight() / 2f;
        // The scale is 1 on the middle line and 0 at half the view height or beyond. For example,
        // with a height of 250 and a distance of 50, the scale is 0.6, giving size 26 and alpha
        // 193.
        float scale = Math.max(0f, 1f - Math.abs(distance) / half);
        mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
        // The highlight moves to a neighbour at half a row, the same point where moveSelection()
        // makes it the selected text. setColor also sets the alpha, so setAlpha must come after
        // it.
        mPaint.setColor(Math.abs(distance) < mItemHeight / 2 ? mSelectedColor : mNormalColor);
        mPaint.setAlpha((int) (100 + 155 * scale));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The ascent is negative and the descent positive, so this shift centres the glyphs on the
        // line instead of sitting them on it.
        float baseline = half + distance - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that are not handled here fall through to the default View handling.
        if (!canScroll || mDataList.isEmpty() || mItemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettle();
                mLastDownY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds only the movement since the last event, so mMoveLen stays the total offset
                // from the selected row.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                moveSelection();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture also settles and reports the selection.
                settle();
                return true;
            default:
                return true;
        }
    }

    /**
     * Once the drag passes half a row, the neighbour becomes the selected text.
     */
    private void moveSelection() {
        int size = mDataList.size();
        float half = mItemHeight / 2;
        // A loop, because a fast move can cross several rows in one event.
        while (mMoveLen > half) {
            // Dragging down brings the previous text into the middle.
            if (!isLoop && mCurrentSelected == 0) {
                // Without looping, the wheel stops half a row past the first text and the
                // selection stays there.
                mMoveLen = half;
                return;
            }
            // Adding size keeps the result non-negative when stepping back from 0.
            mCurrentSelected = (mCurrentSelected - 1 + size) % size;
            mMoveLen -= mItemHeight;
        }
        while (mMoveLen < -half) {
            if (!isLoop && mCurrentSelected == size - 1) {
                mMoveLen = -half;
                return;
            }
            mCurrentSelected = (mCurrentSelected + 1) % size;
            mMoveLen += mItemHeight;
        }
    }

    /**
     * Slides the wheel back onto the selected row, then reports it.
     */
    private void settle() {
        stopSettle();
        // Animates from the current offset to 0.
        mSettleAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
        mSettleAnimator.setDuration(SETTLE_DURATION);
        mSettleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLen = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSettleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() also calls onAnimationEnd. This flag keeps a settle that was cut short
                // by a new touch, setData or setSelected from reporting.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on cancel as well, so an interrupted settle drops the offset to 0 at once.
                mMoveLen = 0;
                invalidate();
                if (!cancelled) {
                    performSelect();
                }
            }
        });
        mSettleAnimator.start();
    }

    private void stopSettle() {
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
            mSettleAnimator = null;
        }
    }

    private void performSelect() {
        if (mSelectListener != null && !mDataList.isEmpty()) {
            // setData() keeps mCurrentSelected inside the list, so get() stays in range.
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }
}
