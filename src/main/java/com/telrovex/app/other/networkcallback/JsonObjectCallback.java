/*
 * OkGo callback that turns each HTTP response into a fastjson JSONObject by delegating to
 * JsonObjectConvert, then closes the OkHttp response. When built with a non-null Context it also
 * owns a StringLoadingDialog: onStart shows it and onFinish dismisses it, so the dialog stays up
 * for the whole request. Callers override onSuccess to consume the parsed object. The no-argument
 * constructor passes null, so no dialog is created.
 */
package com.telrovex.app.other.networkcallback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.telrovex.app.view.StringLoadingDialog;

import okhttp3.Response;

public class JsonObjectCallback extends AbsCallback<JSONObject> {

  private   StringLoadingDialog mDialog;//加载
    private final JsonObjectConvert mConvert;


    public JsonObjectCallback() {
        this(null, null);
    }

    public JsonObjectCallback(Context context) {
        this(context,null);
    }

    public JsonObjectCallback(Context context, Context transparent) {
        mConvert = new JsonObjectConvert();
        if (context!=null) {
        	mDialog = new StringLoadingDialog(context);
           // In this variant the user may dismiss the loading dialog by tapping outside it, which
           // does not cancel the request.
           mDialog.setCanceledOnTouchOutside(true);//点击外部可关闭
		}
       
    }

    @Override
    public JSONObject convertResponse(Response response) throws Throwable  {
        JSONObject jsonObject = mConvert.convertResponse(response);
        // Closing after conversion releases the OkHttp connection once the body has been read into
        // the JSONObject.
        response.close();
        return jsonObject;
    }

    @Override
    public void onStart(Request<JSONObject, ? extends Request> request) {
        if (mDialog!=null) {
			mDialog.show();
		}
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
    	// The isShowing check covers a dialog the user already closed by tapping outside, so
    	// dismiss runs only on a visible dialog.
    	if (mDialog!=null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
    }

    /**
     * 是否是json
     */
    private boolean isJson(String json) {
        boolean isJson = false;
        // Any exception thrown by fastjson while parsing is treated as "not JSON", so this never
        // throws.
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            isJson = true;
        } catch (Exception e) {
            isJson = false;
        }

        return isJson;
    }
}
