package app.viewmodel;

import i.s.j0;
import i.s.y;

/**
 * Counts are held as display strings, both starting at "0"; enabled starts true.
 */
public final class ResolutionViewModel extends j0 {
    public final y<String> processedCount = new y<>("0");
    public final y<String> totalCount = new y<>("0");
    public final y<Boolean> isEnabled = new y<>(Boolean.TRUE);
}
