// Replaces the Android support library's android.support.v4.app.FragmentTransaction, handing on to a framework
// android.app.FragmentTransaction with each support Fragment's HostFragment.
package android.support.v4.app;

public class FragmentTransaction {
    public static final int TRANSIT_NONE = android.app.FragmentTransaction.TRANSIT_NONE;
    public static final int TRANSIT_FRAGMENT_OPEN = android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
    public static final int TRANSIT_FRAGMENT_CLOSE = android.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE;
    public static final int TRANSIT_FRAGMENT_FADE = android.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE;

    private final android.app.FragmentTransaction mBase;

    FragmentTransaction(android.app.FragmentTransaction base) {
        mBase = base;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        mBase.add(fragment.host(), tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        mBase.add(containerViewId, fragment.host());
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mBase.add(containerViewId, fragment.host(), tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mBase.replace(containerViewId, fragment.host());
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mBase.replace(containerViewId, fragment.host(), tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mBase.remove(fragment.host());
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mBase.hide(fragment.host());
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mBase.show(fragment.host());
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mBase.detach(fragment.host());
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mBase.attach(fragment.host());
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mBase.addToBackStack(name);
        return this;
    }

    public FragmentTransaction setTransition(int transit) {
        mBase.setTransition(transit);
        return this;
    }

    public boolean isEmpty() {
        return mBase.isEmpty();
    }

    public int commit() {
        return mBase.commit();
    }

    public int commitAllowingStateLoss() {
        return mBase.commitAllowingStateLoss();
    }

    public void commitNow() {
        mBase.commitNow();
    }

    public void commitNowAllowingStateLoss() {
        mBase.commitNowAllowingStateLoss();
    }
}
