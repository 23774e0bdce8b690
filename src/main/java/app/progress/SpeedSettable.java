package app.progress;

/**
 * Simple interface that adds the method setSpeed(float) to a class.
 */
public interface SpeedSettable {
	
	/**
	 * Set a relative indeterminate spinner speed.
	 * @param speed
	 */
	public void setSpeed(float speed);

}
