// Stand-in for Hyphenate customer service's result callback (helpdesk.callback).
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
