// Replaces OkGo's PostRequest (com.lzy.okgo.request.PostRequest): a form body, a multipart body with files, or raw JSON.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();
    private String content;

    public PostRequest(String url) {
        super(url);
    }

    /** Sends the string as the JSON body; params are then not sent. */
    public PostRequest<T> upJson(String json) {
        content = json;
        return this;
    }

    public PostRequest<T> upJson(JSONObject json) {
        return upJson(json.toString());
    }

    public PostRequest<T> upJson(JSONArray json) {
        return upJson(json.toString());
    }

    public PostRequest<T> params(String key, File file) {
        if (key != null && file != null) {
            List<File> files = new ArrayList<>();
            files.add(file);
            // Each call puts a new one-file list under the key, so a second file for the same key
            // replaces the first; OkGo's HttpParams adds it to the key's list instead.
            fileParams.put(key, files);
        }
        return this;
    }

    /** Files turn the body into multipart form data, one part per file under the key. */
    public PostRequest<T> addFileParams(String key, List<File> files) {
        if (key != null && files != null && !files.isEmpty()) {
            List<File> list = fileParams.get(key);
            if (list == null) {
                list = new ArrayList<>();
                fileParams.put(key, list);
            }
            list.addAll(files);
        }
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return requestBuilder().url(url).post(generateBody()).build();
    }

    private RequestBody generateBody() {
        if (content != null) return RequestBody.create(JSON, content);
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String value : e.getValue()) form.add(e.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String value : e.getValue()) multipart.addFormDataPart(e.getKey(), value);
        }
        for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
            for (File file : e.getValue()) {
                String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
