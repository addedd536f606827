// Replaces the Android support library's android.support.v7.widget.OrientationHelper (its orientation constants).
package android.support.v7.widget;

public abstract class OrientationHelper {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /**
     * Private here, so no instance can exist; the library hands out helpers from
     * createOrientationHelper.
     */
    private OrientationHelper() {
    }
}
