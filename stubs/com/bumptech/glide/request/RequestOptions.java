// Replaces Glide's RequestOptions (com.bumptech.glide.request.RequestOptions): placeholder, error, size, format and transformations of a load.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Setters change this object and return it, as the library's do; RequestBuilder reads the fields (null: not set). */
public class RequestOptions {
    /**
     * Glide keeps these options private behind getters, while here they are public fields that
     * stay null until set.
     */
    public Integer placeholderId;
    public Integer errorId;
    public Integer fallbackId;
    public Integer overrideWidth;
    public Integer overrideHeight;
    public DecodeFormat format;
    public DiskCacheStrategy diskCacheStrategy;
    public Boolean skipMemoryCache;
    public Boolean dontAnimate;
    public Transformation<Bitmap> transformation;
    private boolean transformationSet;

    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new RequestOptions().transform(transformation);
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        transformationSet = true;
        return this;
    }

    public RequestOptions dontTransform() {
        return transform(null);
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions fallback(int resourceId) {
        fallbackId = resourceId;
        return this;
    }

    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public RequestOptions format(DecodeFormat format) {
        this.format = format;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public RequestOptions dontAnimate() {
        dontAnimate = true;
        return this;
    }

    /** Copies every option set on other over this one. */
    public RequestOptions apply(RequestOptions other) {
        if (other.placeholderId != null) placeholderId = other.placeholderId;
        if (other.errorId != null) errorId = other.errorId;
        if (other.fallbackId != null) fallbackId = other.fallbackId;
        if (other.overrideWidth != null) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (other.format != null) format = other.format;
        if (other.diskCacheStrategy != null) diskCacheStrategy = other.diskCacheStrategy;
        if (other.skipMemoryCache != null) skipMemoryCache = other.skipMemoryCache;
        if (other.dontAnimate != null) dontAnimate = other.dontAnimate;
        if (other.transformationSet) transform(other.transformation);
        return this;
    }
}
