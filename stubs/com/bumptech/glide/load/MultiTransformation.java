// Replaces Glide's MultiTransformation (com.bumptech.glide.load.MultiTransformation): applies several transformations in order.
package com.bumptech.glide.load;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class MultiTransformation<T> implements Transformation<T> {
    private final List<Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // Accepts no transformations and then returns the resource unchanged, where Glide's
        // constructor throws.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public T transform(Context context, T resource, int outWidth, int outHeight) {
        T result = resource;
        for (Transformation<T> t : transformations) result = t.transform(context, result, outWidth, outHeight);
        return result;
    }
}
