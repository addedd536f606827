// Replaces AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal.CustomAdapt): a screen's own design size for adaptation.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** True: the design size is a width; false: a height. */
    boolean isBaseOnWidth();

    /** The design size in dp that fills the screen's width or height. */
    float getSizeInDp();
}
