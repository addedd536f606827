package com.obvenix.ezxing.listener;

import com.obvenix.ezxing.DecodeType;

/**
 * Told on the main thread when the scanner decodes a code: its text, its format name and its kind.
 */
public interface ParsingCompleteListener {
    /**
     * format is the BarcodeFormat name, such as "QR_CODE". type is DecodeType.of of that format.
     */
    void onComplete(String result, String format, DecodeType type);
}
