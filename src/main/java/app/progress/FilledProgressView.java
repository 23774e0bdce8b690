package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.kaopiz.kprogresshud.Helper;

/**
 * A circular progress indicator, similar to ProgressArcView.
 *
 * @see ProgressArcView, SpinnerImageView
 */
public class FilledProgressView extends View implements MaxSettable {
	public int max = 100;
	public int progress = 0;
	
	public Paint fillPaint;
	public Paint ringPaint;
	
	public RectF arcBounds;
	
	public FilledProgressView(Context context) {
		super(context);
		
		// Fill paint
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setStrokeWidth(Helper.dpToPixel(0.1f, getContext()));
		fillPaint.setColor(Color.WHITE);

		//ring paint

		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(Helper.dpToPixel(2, getContext()));
		ringPaint.setColor(Color.WHITE);

		arcBounds = new RectF();
	}
	
	@Override
	public void setMax(int max) {
		this.max = max;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Example: progress 50 with max 100 sweeps 180 degrees clockwise from the top. useCenter
		// true fills it as a pie.
		float degree = progress * 360f / max;
		// Draw progress
		canvas.drawArc(arcBounds, 270, degree, true, fillPaint);

		// The ring radius is half the width minus Helper.dpToPixel(4, ...), the same inset as arcBounds, so
		// ring and pie line up in a square view.
		int strokePadding=Helper.dpToPixel(4,getContext());
		canvas.drawCircle(getWidth() / 2, getHeight() / 2,getWidth() / 2-strokePadding,ringPaint);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Always square, which keeps the circle centred on getWidth()/2 and getHeight()/2.
		int dimension = Helper.dpToPixel(40, getContext());
		setMeasuredDimension(dimension, dimension);
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		final int strokePadding = Helper.dpToPixel(4, getContext());
		// The inset matches strokePadding in onDraw and is recomputed on each size change.
		arcBounds.set(strokePadding, strokePadding, w-strokePadding, h-strokePadding);
	}
}
