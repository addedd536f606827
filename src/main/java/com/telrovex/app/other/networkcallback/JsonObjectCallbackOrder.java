/*
 * Same response handling as JsonObjectCallback: the body is parsed into a JSONObject by
 * JsonObjectConvert and the response is closed. The difference is the loading dialog, which cannot
 * be dismissed by tapping outside. It is shown in onStart and hidden in onFinish, so it stays up
 * until the request ends. Only the Context constructor creates a dialog; the no-argument form runs
 * without one.
 */
package com.telrovex.app.other.networkcallback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.telrovex.app.view.StringLoadingDialog;

import okhttp3.Response;

public class JsonObjectCallbackOrder extends AbsCallback<JSONObject> {

  private   StringLoadingDialog mDialog;//加载
    private final JsonObjectConvert mConvert;


    public JsonObjectCallbackOrder() {
    	mConvert = new JsonObjectConvert();
    }

    public JsonObjectCallbackOrder(Context context) {
    	mConvert = new JsonObjectConvert();
    	if (context!=null) {
    		mDialog = new StringLoadingDialog(context);
    		// Outside taps are ignored, so the dialog stays up until onFinish dismisses it.
    		mDialog.setCanceledOnTouchOutside(false);//点击外部不可关闭
    	}
    	
    }

    @Override
    public JSONObject convertResponse(Response response) throws Throwable  {
        JSONObject jsonObject = mConvert.convertResponse(response);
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
    	// Guarded by null and isShowing, since the no-argument constructor leaves mDialog null.
    	if (mDialog!=null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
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
