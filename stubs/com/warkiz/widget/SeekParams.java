// Replacement for IndicatorSeekBar's (com.warkiz.widget) seek event: the new progress.
package com.warkiz.widget;

public class SeekParams {
    public final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
