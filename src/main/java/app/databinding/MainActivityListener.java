package app.databinding;

import com.draranor.image_compressor.MainActivity;

public interface MainActivityListener {
    void onActivityAvailable(MainActivity activity);
}
