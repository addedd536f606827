// Replaces Glide's DiskCacheStrategy (com.bumptech.glide.load.engine.DiskCacheStrategy); loads here are not disk-cached.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL
}
