// Replaces OkGo's Callback (com.lzy.okgo.callback.Callback): request life-cycle calls, all on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Lacks OkGo's cache and progress calls.
 */
public interface Callback<T> extends Converter<T> {
    /** Before the request goes out. */
    void onStart(Request<T, ? extends Request> request);

    /** The body was converted. */
    void onSuccess(Response<T> response);

    /** The request failed, the server answered 404 or 5xx, or the conversion threw. */
    void onError(Response<T> response);

    /** After onSuccess or onError. */
    void onFinish();
}
