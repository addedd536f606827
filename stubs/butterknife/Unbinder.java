// Replaces ButterKnife's Unbinder: releases the views a binder set on its target.
package butterknife;

public interface Unbinder {
    void unbind();

    /** Returned when a target has no binder. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
