/*
 * Declares a single method that receives a MainActivity to inject.
 */
package app.databinding;

import com.draranor.image_compressor.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
