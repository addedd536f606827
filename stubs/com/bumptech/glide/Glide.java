// Replaces Glide's entry point (com.bumptech.glide.Glide): with(...) gives the RequestManager that starts loads.
package com.bumptech.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

public class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
        }
        return new RequestManager(fragment.getActivity());
    }

    public static RequestManager with(android.support.v4.app.Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
        }
        return new RequestManager(fragment.getActivity());
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
