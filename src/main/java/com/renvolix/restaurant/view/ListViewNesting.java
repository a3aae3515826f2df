package com.renvolix.restaurant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewNesting extends ListView {

	public ListViewNesting(Context context) {
		super(context);
	}
	public ListViewNesting(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ListViewNesting(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Measure all items so the list shows its full height inside a scrolling parent
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The maximum size that fits in a MeasureSpec's 30 size bits; with AT_MOST the list
		// measures every row, so its height is the sum of all rows and scrolling is left to the
		// parent.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
