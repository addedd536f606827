package com.telrovex.app.util;

import com.telrovex.app.other.networkcallback.JsonObjectCallback;

/**
 * JSON object callback without a loading dialog, used by the older mall lists.
 */
public class JsonNewObjectCallback extends JsonObjectCallback {
    /**
     * Adds nothing to JsonObjectCallback; the parent's no-argument constructor does all the setup.
     */
    public JsonNewObjectCallback() {
        super();
    }
}
