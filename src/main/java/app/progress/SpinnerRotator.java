package app.progress;

public class SpinnerRotator implements Runnable {

	public final SpinnerImageView spinner;
	
	/**
	 * Create a new SpinnerRotator to make the given spinner rotate.
	 * @param spinner 
	 */
	public SpinnerRotator(SpinnerImageView spinner) {
		this.spinner = spinner;
	}
	
	@Override
	public void run() {
		// Advances 30 degrees per tick and wraps the angle into 0 to 359. It reposts only while
		// spinning, so detaching ends the loop.
		spinner.rotation += 30;
		spinner.rotation = (spinner.rotation<360) ? spinner.rotation : spinner.rotation-360;
		spinner.invalidate();
		if (spinner.spinning) {
			spinner.postDelayed(this, spinner.delay);
		}
	}
}
