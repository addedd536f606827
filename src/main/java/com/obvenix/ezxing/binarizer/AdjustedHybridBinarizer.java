package com.obvenix.ezxing.binarizer;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

/**
 * A local-threshold binarizer like HybridBinarizer whose threshold is the neighbourhood average times a ratio;
 * a ratio above 1 counts more pixels as black, which helps with washed-out codes. Images too small for blocks
 * fall back to the global histogram, as HybridBinarizer does.
 */
public class AdjustedHybridBinarizer extends GlobalHistogramBinarizer {

    /**
     * Blocks are 8x8 pixels. MIN_SIZE of 40 gives at least 5 blocks each way, so a full 5x5
     * neighbourhood fits.
     */
    private static final int BLOCK = 8;
    private static final int MIN_SIZE = 5 * BLOCK;
    /**
     * A block whose brightest and darkest pixels differ by 24 or less counts as flat.
     */
    private static final int MIN_RANGE = 24;

    private final float mRatio;
    /**
     * Computed once per instance. Later calls return the same matrix.
     */
    private BitMatrix mMatrix;

    public AdjustedHybridBinarizer(LuminanceSource source, float ratio) {
        super(source);
        mRatio = ratio;
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (mMatrix != null) {
            return mMatrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        // Below 40 pixels in either direction, the global histogram result is used and cached
        // instead.
        if (width < MIN_SIZE || height < MIN_SIZE) {
            mMatrix = super.getBlackMatrix();
            return mMatrix;
        }
        byte[] luminances = source.getMatrix();
        // Ceiling division: a width of 100 gives 13 columns, the last only 4 pixels wide.
        int cols = (width + BLOCK - 1) / BLOCK;
        int rows = (height + BLOCK - 1) / BLOCK;
        int[][] levels = blockLevels(luminances, width, height, cols, rows);
        BitMatrix matrix = new BitMatrix(width, height);
        for (int by = 0; by < rows; by++) {
            for (int bx = 0; bx < cols; bx++) {
                // Average of the 5x5 blocks around this one, clipped at the edges.
                int sum = 0;
                int count = 0;
                // Near an edge fewer blocks are averaged. At a corner count is 9 rather than 25.
                for (int y = Math.max(0, by - 2); y <= Math.min(rows - 1, by + 2); y++) {
                    for (int x = Math.max(0, bx - 2); x <= Math.min(cols - 1, bx + 2); x++) {
                        sum += levels[y][x];
                        count++;
                    }
                }
                // Example: neighbourhood average 120 with ratio 1.1 gives 132, so pixels up to 132
                // become black.
                float threshold = sum / (float) count * mRatio;
                int yEnd = Math.min(height, (by + 1) * BLOCK);
                int xEnd = Math.min(width, (bx + 1) * BLOCK);
                for (int y = by * BLOCK; y < yEnd; y++) {
                    for (int x = bx * BLOCK; x < xEnd; x++) {
                        // "& 0xff" turns the signed byte into 0..255. For example, byte -56
                        // becomes 200.
                        if ((luminances[y * width + x] & 0xff) <= threshold) {
                            matrix.set(x, y);
                        }
                    }
                }
            }
        }
        mMatrix = matrix;
        return matrix;
    }

    /**
     * The mean luminance of each block. A flat block (little contrast) is taken as background: half its minimum,
     * unless its darkest pixel is darker than the levels already found above and left of it, then theirs.
     */
    private static int[][] blockLevels(byte[] luminances, int width, int height, int cols, int rows) {
        int[][] levels = new int[rows][cols];
        for (int by = 0; by < rows; by++) {
            for (int bx = 0; bx < cols; bx++) {
                int sum = 0;
                int count = 0;
                int min = 255;
                int max = 0;
                int yEnd = Math.min(height, (by + 1) * BLOCK);
                int xEnd = Math.min(width, (bx + 1) * BLOCK);
                for (int y = by * BLOCK; y < yEnd; y++) {
                    for (int x = bx * BLOCK; x < xEnd; x++) {
                        int value = luminances[y * width + x] & 0xff;
                        sum += value;
                        count++;
                        min = Math.min(min, value);
                        max = Math.max(max, value);
                    }
                }
                // count is never zero, because the ceiling division leaves every block at least
                // one pixel.
                int level = sum / count;
                if (max - min <= MIN_RANGE) {
                    // Half the minimum pushes a flat block's level down, so its pixels are not
                    // marked black in bulk.
                    level = min / 2;
                    if (by > 0 && bx > 0) {
                        // Blocks are filled row by row, so the upper and left levels are already
                        // final. The left one weighs double: 100, 80, 60 give (100+160+60)/4 = 80.
                        // First row and column keep min/2.
                        int neighbours = (levels[by - 1][bx] + 2 * levels[by][bx - 1] + levels[by - 1][bx - 1]) / 4;
                        if (min < neighbours) {
                            level = neighbours;
                        }
                    }
                }
                levels[by][bx] = level;
            }
        }
        return levels;
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        // The copy keeps the same ratio.
        return new AdjustedHybridBinarizer(source, mRatio);
    }
}
