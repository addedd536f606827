package com.obvenix.ezxing;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;

/**
 * The kinds of code the scanner looks for; a result is reported with the narrowest kind holding its format.
 */
public enum DecodeType {
    /**
     * Declaration order matters. of() returns the first kind holding a format, so QR_CODE reports
     * as QR, not TWO_D or ALL.
     */
    QR(BarcodeFormat.QR_CODE),
    ONE_D(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
            BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF, BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E),
    TWO_D(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417),
    /**
     * ALL holds every BarcodeFormat, so of() always returns inside its loop. Keep it last.
     */
    ALL(BarcodeFormat.values());

    private final EnumSet<BarcodeFormat> mFormats;

    DecodeType(BarcodeFormat... formats) {
        // EnumSet.copyOf throws on an empty list, so every kind needs at least one format.
        mFormats = EnumSet.copyOf(Arrays.asList(formats));
    }

    public Collection<BarcodeFormat> getFormats() {
        return mFormats;
    }

    /** The first kind (in declaration order) that holds the format. */
    public static DecodeType of(BarcodeFormat format) {
        for (DecodeType type : values()) {
            if (type.mFormats.contains(format)) {
                return type;
            }
        }
        return ALL;
    }
}
