/*
 * Binarizes a luminance source with one of three strategies picked at random on the first
 * getBlackMatrix call, then keeps that matrix in mMatrix so later calls on the same instance
 * return it without choosing again.
 */
package com.obvenix.ezxing.binarizer;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Random;

public class RandomBinarizer extends GlobalHistogramBinarizer {

    /**
     * Of the 14 entries, the 4 negatives select the inherited global-histogram path, the 5 zeros
     * select HybridBinarizer, and the 5 values above one are passed to AdjustedHybridBinarizer as
     * its ratio.
     */
    private static float[] CANDIDATES = {-1.f, -2.f, -1.f, -1.f, 0f, 0f, 0f, 0f, 0f, 1.02f, 1.04f, 1.06f, 1.08f, 1.1f};

    public RandomBinarizer(LuminanceSource source) {
        super(source);
    }

    private BitMatrix mMatrix;

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (mMatrix != null)
            return mMatrix;
        int index = new Random().nextInt(CANDIDATES.length);
        float ratio = CANDIDATES[index];
        if (ratio < 0) {
            mMatrix = super.getBlackMatrix();
        } else if (ratio < 1e-05f && ratio > -1e-05f) {
            HybridBinarizer binarizer = new HybridBinarizer(getLuminanceSource());
            mMatrix = binarizer.getBlackMatrix();
        } else {
            AdjustedHybridBinarizer binarizer = new AdjustedHybridBinarizer(getLuminanceSource(), ratio);
            mMatrix = binarizer.getBlackMatrix();
        }
        return mMatrix;
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new RandomBinarizer(source);
    }
}
