package app.databinding;

import com.draranor.image_compressor.CustomApplication;

/**
 * Injects members into the application.
 */
public interface ApplicationInjector {
  /**
   * Called with the application instance so its fields can be filled.
   */
  void injectApplication(CustomApplication customApplication);
}
