// Replaces the Android support library's android.support.v7.widget.SimpleItemAnimator. Items change in place
// without animation here, so the setting is only kept.
package android.support.v7.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean mSupportsChangeAnimations = true;

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }
}
