// Stands in for ZXingLite's OnCaptureCallback (com.king.zxing): receives a scanned text.
package com.king.zxing;

public interface OnCaptureCallback {
    /** Returns true when the result was handled. */
    boolean onResultCallback(String result);
}
