// Replaces AndPermission (com.yanzhenjie.permission): runtime permission requests over the framework. Granted at
// once when checkSelfPermission allows all; otherwise asked through a headless fragment of the activity.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class AndPermission {
    private static final String FRAGMENT_TAG = "AndPermission";

    private final Context mContext;

    private AndPermission(Context context) {
        mContext = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public PermissionRequest runtime() {
        return new PermissionRequest(mContext);
    }

    public static class PermissionRequest {
        private final Context mContext;
        private String[] mPermissions = new String[0];
        private Action<List<String>> mGranted;
        private Action<List<String>> mDenied;

        PermissionRequest(Context context) {
            mContext = context;
        }

        public PermissionRequest permission(String... permissions) {
            mPermissions = new LinkedHashSet<>(Arrays.asList(permissions)).toArray(new String[0]);
            return this;
        }

        public PermissionRequest onGranted(Action<List<String>> granted) {
            mGranted = granted;
            return this;
        }

        public PermissionRequest onDenied(Action<List<String>> denied) {
            mDenied = denied;
            return this;
        }

        public void start() {
            Activity activity = findActivity(mContext);
            // With no activity behind the context, the stub asks nothing and reports at once, so
            // any missing permission goes to onDenied; the library can ask from any context
            // through its own activity.
            if (deniedPermissions().isEmpty() || activity == null) {
                dispatch();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.mRequest = this;
            activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }

        List<String> deniedPermissions() {
            List<String> denied = new ArrayList<>();
            for (String permission : mPermissions) {
                if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            return denied;
        }

        void dispatch() {
            List<String> denied = deniedPermissions();
            if (denied.isEmpty()) {
                if (mGranted != null) {
                    List<String> all = new ArrayList<>(Arrays.asList(mPermissions));
                    mGranted.onAction(all);
                }
            } else if (mDenied != null) {
                mDenied.onAction(denied);
            }
        }

        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }

    /** Asks for the missing permissions and reports the answer; removes itself afterwards. */
    public static class RequestFragment extends Fragment {
        PermissionRequest mRequest;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mRequest == null) {
                // Recreated after a configuration change without its request.
                finish();
                return;
            }
            requestPermissions(mRequest.mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (mRequest != null) {
                mRequest.dispatch();
                mRequest = null;
            }
            finish();
        }

        private void finish() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
