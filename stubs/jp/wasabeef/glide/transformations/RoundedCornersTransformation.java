// Replaces glide-transformations' RoundedCornersTransformation (jp.wasabeef.glide.transformations): rounds chosen corners inside a margin.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Four types only; the library's enum also has RIGHT, single corners, diagonals and others.
     */
    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        float left = margin, top = margin, right = width - margin, bottom = height - margin, r = radius;
        canvas.drawRoundRect(new RectF(left, top, right, bottom), r, r, paint);
        // Square off the corners this type leaves sharp.
        boolean tl = cornerType == CornerType.ALL || cornerType == CornerType.TOP || cornerType == CornerType.LEFT;
        boolean tr = cornerType == CornerType.ALL || cornerType == CornerType.TOP;
        boolean bl = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM || cornerType == CornerType.LEFT;
        boolean br = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM;
        if (!tl) canvas.drawRect(left, top, left + r, top + r, paint);
        if (!tr) canvas.drawRect(right - r, top, right, top + r, paint);
        if (!bl) canvas.drawRect(left, bottom - r, left + r, bottom, paint);
        if (!br) canvas.drawRect(right - r, bottom - r, right, bottom, paint);
        return result;
    }
}
