/*
 * Same conversion path as the other callbacks: JsonObjectConvert parses the body into a JSONObject
 * and the OkHttp response is closed afterwards. No loading dialog is ever shown; onStart and
 * onFinish do nothing. Suited to background requests, where callers override onSuccess to read the
 * result.
 */
package com.telrovex.app.other.networkcallback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import okhttp3.Response;

public class JsonObjectNotDialogCallback extends AbsCallback<JSONObject> {



    private final JsonObjectConvert mConvert;


    public JsonObjectNotDialogCallback() {
        this(null);
    }

    public JsonObjectNotDialogCallback(Context context) {
        // The Context argument is not stored, so both constructors behave the same.
        mConvert = new JsonObjectConvert();
    }

    @Override
    public JSONObject convertResponse(Response response) throws Throwable  {
        JSONObject jsonObject = mConvert.convertResponse(response);
        // Releases the connection after the body has been consumed by the converter.
        response.close();
        return jsonObject;
    }

    @Override
    public void onStart(Request<JSONObject, ? extends Request> request) {
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<JSONObject> response) {

        super.onError(response);
    }

    @Override
    public void onFinish() {
    }

    /**
     * 是否是json
     */
    private boolean isJson(String json) {
        boolean isJson = false;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            isJson = true;
        } catch (Exception e) {
            isJson = false;
        }

        return isJson;
    }
}
