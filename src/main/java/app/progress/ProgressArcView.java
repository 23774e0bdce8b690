/*
 * Draws determinate progress as a ring. onSizeChanged insets arcBounds by 4 dp, and onDraw turns
 * progress out of max into a sweep angle, drawing a white arc clockwise from the top and a grey
 * arc over the rest. progress has no setter, so a change shows only after the view is next
 * invalidated.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.kaopiz.kprogresshud.Helper;

/**
 * An arc progress indicator. For indeterminate spinning, use SpinnerImageView.
 *
 * @see SpinnerImageView
 */
public class ProgressArcView extends View implements MaxSettable {
	public int max = 100;
	public int progress = 0;
	
	public Paint foregroundPaint;
	public Paint backgroundPaint;
	
	public RectF arcBounds;
	
	public ProgressArcView(Context context) {
		super(context);
				
		foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		foregroundPaint.setStyle(Paint.Style.STROKE);
		foregroundPaint.setStrokeWidth(Helper.dpToPixel(3, getContext()));
		foregroundPaint.setColor(Color.WHITE);
		
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(Helper.dpToPixel(3, getContext()));
		backgroundPaint.setColor(context.getResources().getColor(ProgressHudColors.kprogresshud_grey_color));
		
		arcBounds = new RectF();
	}
	
	@Override
	public void setMax(int max) {
		this.max = max;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Example: progress 25 of max 100 gives 90 degrees; start angle 270 is twelve o'clock, and
		// the grey arc starts where the white one ends.
		float degree = progress * 360f / max;
		// Draw progress
		canvas.drawArc(arcBounds, 270, degree, false, foregroundPaint);
		// Draw background
		canvas.drawArc(arcBounds, 270+degree, 360-degree, false, backgroundPaint);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Always square at Helper.dpToPixel(40, ...), whatever the measure specs say.
		int dimension = Helper.dpToPixel(40, getContext());
		setMeasuredDimension(dimension, dimension);
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The 4 dp inset keeps the 3 dp strokes, centred on the path, inside the view.
		final int padding = Helper.dpToPixel(4, getContext());
		arcBounds.set(padding, padding, w-padding, h-padding);
	}
}
