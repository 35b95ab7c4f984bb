package com.zaltarix.braingames3x.util;

import android.content.Context;
import android.widget.TextView;

/**
 * A TextView as tall as it is wide.
 */
public class SquareTextView extends TextView {

	public SquareTextView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
