package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.kaopiz.kprogresshud.Helper;

/**
 * A rectangular progress indicator with round corner's.
 */
public class RoundedProgressBar extends View implements MaxSettable {
	public int max = 100;
	public int progress = 0;
	
	public Paint outlinePaint;
	public Paint fillPaint;
	
	/**
	 * outlineBounds follows size changes, while fillBounds follows the progress at each draw.
	 */
	public RectF outlineBounds;
	public RectF fillBounds;
	public float cornerRadius;
	public float padding;
	
	public RoundedProgressBar(Context context) {
		super(context);

		
		// Outline paint
		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(Helper.dpToPixel(2, getContext()));
		outlinePaint.setColor(Color.WHITE);
		
		// Fill paint
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.WHITE);
		
		padding = Helper.dpToPixel(5, getContext());
		// The right edge is (width minus padding) times progress/max. This uses the field padding,
		// Helper.dpToPixel(5, ...).
		fillBounds = new RectF(padding, padding, (getWidth() - padding) * progress / max, getHeight() -
				padding);
		cornerRadius = Helper.dpToPixel(10, getContext());
		outlineBounds = new RectF();
	}
	
	@Override
	public void setMax(int max) {
		this.max = max;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		// The outline is drawn first, so the fill paints over it wherever they meet.
		super.onDraw(canvas);
		
		// Draw outline
		canvas.drawRoundRect(outlineBounds, cornerRadius, cornerRadius, outlinePaint);
		// Draw fill
		fillBounds.set(padding, padding, (getWidth() - padding) * progress / max, getHeight() - padding);
		canvas.drawRoundRect(fillBounds, cornerRadius, cornerRadius, fillPaint);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Fixed size of Helper.dpToPixel(100, ...) by Helper.dpToPixel(20, ...), whatever the measure specs say.
		setMeasuredDimension(Helper.dpToPixel(100, getContext()), Helper.dpToPixel(20, getContext()));
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// This local padding of Helper.dpToPixel(2, ...) shadows the field padding, so the outline inset
		// differs from the fill inset.
		final int padding = Helper.dpToPixel(2, getContext());
		outlineBounds.set(padding, padding, w - padding, h - padding);
	}
}
