package app.progress;

/**
 * A simple interface that adds a setMax(int) method.
 */
public interface MaxSettable {
	/**
	 * Sets the divisor for progress; views draw progress/max of their full extent.
	 */
	public void setMax(int max);
}
