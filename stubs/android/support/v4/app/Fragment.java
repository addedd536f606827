// Replaces the Android support library's android.support.v4.app.Fragment. Each fragment is carried by a framework
// android.app.Fragment (HostFragment) that the framework's FragmentManager runs; the host hands every lifecycle
// call on to this fragment, and this fragment answers from its host.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    HostFragment mHost;
    private Bundle mArguments;
    private boolean mUserVisibleHint = true;

    public Fragment() {
    }

    /** The framework fragment carrying this one, made on first use. */
    HostFragment host() {
        if (mHost == null) {
            mHost = new HostFragment();
            mHost.mFragment = this;
            Bundle b = new Bundle();
            b.putString(HostFragment.KEY_CLASS, getClass().getName());
            b.putBundle(HostFragment.KEY_ARGS, mArguments);
            mHost.setArguments(b);
        }
        return mHost;
    }

    static Fragment of(android.app.Fragment f) {
        return f instanceof HostFragment ? ((HostFragment) f).fragment() : null;
    }

    public void setArguments(Bundle args) {
        if (mHost != null && mHost.isStateSaved()) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        mArguments = args;
        if (mHost != null && mHost.getArguments() != null) {
            mHost.getArguments().putBundle(HostFragment.KEY_ARGS, args);
        }
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        Activity a = mHost == null ? null : mHost.getActivity();
        return a instanceof FragmentActivity ? (FragmentActivity) a : null;
    }

    public Context getContext() {
        return mHost == null ? null : mHost.getContext();
    }

    private Context requireHostContext() {
        Context c = getContext();
        if (c == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return c;
    }

    public final Resources getResources() {
        return requireHostContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireHostContext());
    }

    public View getView() {
        return mHost == null ? null : mHost.getView();
    }

    public final int getId() {
        return mHost == null ? 0 : mHost.getId();
    }

    public final String getTag() {
        return mHost == null ? null : mHost.getTag();
    }

    public final boolean isAdded() {
        return mHost != null && mHost.isAdded();
    }

    public final boolean isDetached() {
        return mHost != null && mHost.isDetached();
    }

    public final boolean isRemoving() {
        return mHost != null && mHost.isRemoving();
    }

    public final boolean isResumed() {
        return mHost != null && mHost.isResumed();
    }

    public final boolean isVisible() {
        return mHost != null && mHost.isVisible();
    }

    public final boolean isHidden() {
        return mHost != null && mHost.isHidden();
    }

    public final FragmentManager getFragmentManager() {
        android.app.FragmentManager fm = mHost == null ? null : mHost.getFragmentManager();
        return fm == null ? null : new FragmentManager(fm);
    }

    public final FragmentManager getChildFragmentManager() {
        if (mHost == null || mHost.getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return new FragmentManager(mHost.getChildFragmentManager());
    }

    public final Fragment getParentFragment() {
        return mHost == null ? null : of(mHost.getParentFragment());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void setMenuVisibility(boolean menuVisible) {
        if (mHost != null) {
            mHost.setMenuVisibility(menuVisible);
        }
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        host().setHasOptionsMenu(hasMenu);
    }

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        attachedHost().startActivity(intent, options);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        attachedHost().startActivityForResult(intent, requestCode, options);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        attachedHost().requestPermissions(permissions, requestCode);
    }

    private HostFragment attachedHost() {
        if (mHost == null || mHost.getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return mHost;
    }

    // ---- lifecycle, called by the host ----

    public void onAttach(Context context) {
        if (context instanceof Activity) {
            onAttach((Activity) context);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Called by the host just before onCreateView. */
    void onBeforeCreateView(Bundle savedInstanceState) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this)) + "}";
    }

    /** The framework fragment that carries a support fragment; the framework re-creates it (and so the fragment) from its arguments. */
    public static class HostFragment extends android.app.Fragment {
        static final String KEY_CLASS = "android.support.v4.app.Fragment.class";
        static final String KEY_ARGS = "android.support.v4.app.Fragment.args";
        Fragment mFragment;

        public HostFragment() {
        }

        Fragment fragment() {
            if (mFragment == null) {
                Bundle b = getArguments();
                try {
                    mFragment = (Fragment) Class.forName(b.getString(KEY_CLASS)).newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("Unable to re-create fragment " + b.getString(KEY_CLASS), e);
                }
                Bundle args = b.getBundle(KEY_ARGS);
                if (args != null) {
                    args.setClassLoader(mFragment.getClass().getClassLoader());
                }
                mFragment.mArguments = args;
                mFragment.mHost = this;
            }
            return mFragment;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            fragment().mHost = this;
            mFragment.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            fragment().onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            fragment().onBeforeCreateView(savedInstanceState);
            return mFragment.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            fragment().onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            fragment().onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            fragment().onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            fragment().onResume();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            fragment().onSaveInstanceState(outState);
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            fragment().onHiddenChanged(hidden);
        }

        @Override
        public void onPause() {
            super.onPause();
            fragment().onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            fragment().onStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            fragment().onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            fragment().onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            fragment().onDetach();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            fragment().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            fragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        @Override
        public String toString() {
            return "HostFragment{" + fragment() + "}";
        }
    }
}
