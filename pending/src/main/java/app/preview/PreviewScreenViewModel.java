package app.preview;

import i.s.j0;

/**
 * Declares no fields or methods beyond those of j0.
 */
public final class PreviewScreenViewModel extends j0 {

}
