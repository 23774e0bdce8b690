/*
 * Spins its drawable in 30-degree steps: attaching posts a SpinnerRotator that bumps rotation and
 * reposts itself every delay ms while spinning, and onDraw rotates the canvas about the centre.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * An indeterminate progress indicator.
 */
public class SpinnerImageView extends ImageView implements SpeedSettable {
	
	public Runnable rotator;
	
	public float rotation;
	public int delay;
	public boolean spinning;
	
	/*
	 * Constructor
	 */
	
	public SpinnerImageView(Context context) {
		super(context);
		setImageResource(ProgressHudDrawables.kprogresshud_spinner);
		delay = 83;
		rotator = new SpinnerRotator(this);
	}
	
	/*
	 * Speed
	 */
	@Override
	public void setSpeed(float speed) {
		// Speed 2 gives a 41 ms delay, so faster spinning.
		delay = (int) (83 / speed);
	}
	
	
	/*
	 * Drawing
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		spinning = true;
		// Removing first stops a reattach from running two loops at once.
		removeCallbacks(rotator);
		post(rotator);
	}
	
	@Override
	public void onDetachedFromWindow() {
		spinning = false;
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.rotate(rotation, getWidth()/2, getHeight()/2);
		super.onDraw(canvas);
	}
}
