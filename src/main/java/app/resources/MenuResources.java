/*
 * Exposes one menu resource identifier as a static final int.
 */
package app.resources;

public final class MenuResources {
	public static final int nc_file_picker_menu;

	static {
		// Assigning in a static block keeps this from being a compile-time constant.
		nc_file_picker_menu = 2131623939;
	}
}
