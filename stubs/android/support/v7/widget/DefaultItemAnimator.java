// Replaces the Android support library's android.support.v7.widget.DefaultItemAnimator, the RecyclerView's
// default animator (changes show at once).
package android.support.v7.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
