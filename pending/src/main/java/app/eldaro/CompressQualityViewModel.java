package app.eldaro;

import i.s.j0;
import i.s.y;

public final class CompressQualityViewModel extends j0 {
    public final y<Integer> quality;

    public final void setQuality(int value) {
        quality.j(value);
    }

    public CompressQualityViewModel() {
        super();
        // Starts at 90; the confirm listener uses 100 only when this reads null.
        quality = new y<>(90);
    }
}
