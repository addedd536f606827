/*
 * Reads the whole response body as a string and parses it with fastjson. A missing body yields
 * null.
 */
package com.telrovex.app.other.networkcallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.convert.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonObjectConvert implements Converter<JSONObject> {

    @Override
    public JSONObject convertResponse(Response response) throws Throwable  {
        ResponseBody body = response.body();

        if (body == null) return null ;

      // A top-level JSON array makes this cast throw ClassCastException. Malformed text makes
      // fastjson throw.
      JSONObject jsonObject = (JSONObject) JSON.parse(body.string());
        return jsonObject;
    }
}
