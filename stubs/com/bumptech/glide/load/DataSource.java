// Replaces Glide's DataSource (com.bumptech.glide.load.DataSource): where a loaded resource came from.
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL,
    REMOTE
}
