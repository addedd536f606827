package com.obvenix.ezxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.obvenix.ezxing.DecodeType;
import com.obvenix.ezxing.binarizer.RandomBinarizer;
import com.obvenix.ezxing.listener.ParsingCompleteListener;

import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes the frames it is given (camera preview bytes or a bitmap) with zxing, looking only for the formats of
 * its DecodeType, and reports the first code found to the listener. After a result it ignores frames until
 * {@link #reset()}; after {@link #release()} it ignores them for good. The camera feeding it is the device's.
 */
public class ScannerView extends FrameLayout {

    /**
     * One reader for all decodes. Its own lock keeps hint changes and decodes from overlapping.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ParsingCompleteListener mListener;
    /**
     * mPaused is set after a result and cleared by reset(). mReleased is never cleared.
     */
    private boolean mPaused;
    private boolean mReleased;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Looks for every format until setDecodeType narrows it.
        setDecodeType(DecodeType.ALL);
    }

    public void setOnParsingCompleteListener(ParsingCompleteListener listener) {
        mListener = listener;
    }

    public void setDecodeType(DecodeType type) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only these formats are tried. TRY_HARDER trades speed for more attempts, and text is
        // decoded as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, type.getFormats());
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        synchronized (mReader) {
            mReader.setHints(hints);
        }
    }

    /** Decodes a camera preview frame (NV21/YUV, luminance plane first); true when a code was reported. */
    public boolean decodeFrame(byte[] data, int width, int height) {
        // Reads the luminance plane only, whole frame, no crop and no mirroring.
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    /** Decodes a picture; true when a code was reported. */
    public boolean decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, so a 1000x1000 bitmap takes 4 MB here.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private boolean decode(LuminanceSource source) {
        // Frames are dropped while a result is pending or after release.
        if (mPaused || mReleased) {
            return false;
        }
        Result result = null;
        synchronized (mReader) {
            try {
                result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // A second try with a randomly adjusted threshold catches some low-contrast codes.
                try {
                    result = mReader.decodeWithState(new BinaryBitmap(new RandomBinarizer(source)));
                } catch (ReaderException ignored) {
                }
            } finally {
                // The reader is reset whether the decode succeeded or threw, ready for the next
                // frame.
                mReader.reset();
            }
        }
        if (result == null) {
            return false;
        }
        // Set before reporting, so later frames are dropped until reset().
        mPaused = true;
        final String text = result.getText();
        final String format = result.getBarcodeFormat().name();
        // Narrowest kind, so a QR code reports QR even while scanning with ALL.
        final DecodeType type = DecodeType.of(result.getBarcodeFormat());
        Runnable report = new Runnable() {
            @Override
            public void run() {
                // Checked when the report runs, since a posted report may run after release().
                if (mListener != null && !mReleased) {
                    mListener.onComplete(text, format, type);
                }
            }
        };
        // The listener always runs on the main thread: directly if already there, otherwise
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            report.run();
        } else {
            mMainHandler.post(report);
        }
        return true;
    }

    /** Lets the next frame be decoded again after a result. */
    public void reset() {
        mPaused = false;
    }

    /** Stops decoding and drops the listener. */
    public void release() {
        mReleased = true;
        mListener = null;
        // Also drops reports posted but not yet run.
        mMainHandler.removeCallbacksAndMessages(null);
    }
}
