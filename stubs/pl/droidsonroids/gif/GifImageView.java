// Replaces android-gif-drawable's GifImageView: an ImageView; a GIF set by resource or uri shows its first frame,
// which the framework decodes as a bitmap.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This never animates, unlike GifImageView, which plays the GIF.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
