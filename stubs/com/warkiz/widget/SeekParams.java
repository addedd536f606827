// Replaces warkiz IndicatorSeekBar's SeekParams: what a seek change reports.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    /**
     * Only progress and fromUser are filled; the warkiz version also reports progressFloat.
     */
    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
