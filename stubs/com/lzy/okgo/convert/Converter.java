// Replaces OkGo's Converter (com.lzy.okgo.convert.Converter): turns the raw OkHttp response into the callback's type.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    /** Runs on the network thread. */
    T convertResponse(Response response) throws Throwable;
}
