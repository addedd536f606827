/*
 * Each start command sends at most one request while none is running. If the server returns an
 * advertisement with an image name, the service downloads the image, stores it, then records the
 * advertisement under keys with a 30-day lifetime. Every path through the request and download
 * ends in finishLoading, which clears mLoading and stops the service on the main thread.
 * hasAdvebitmap is set to "1" only after the image, the advertisement JSON and imageType have been
 * put.
 */
package com.telrovex.app.other;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.UrlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Fetches the splash advertisement for the next start and caches it where FlashScreenActivity reads
 * it (ACache): "advejson" (the advertisement: advertisingDuration, floorName, isSkip, jumpType, url),
 * "imageType" ("0" a picture kept as "advebitmap", "1" a GIF file whose path is "gifPath") and
 * "hasAdvebitmap" ("1" when an advertisement is ready, "0" when the server has none). A failed
 * request keeps the cache as it was. The image is the uploaded image named by "imgName".
 */
public class AdvPhotoObtainService extends Service {

    /** How long a cached advertisement is kept, in seconds (30 days). */
    private static final int SAVE_TIME = 30 * 24 * 3600;

    /**
     * Bound to the main looper, so finishLoading's work runs on the main thread even when it is
     * called from OkHttp's background thread.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());
    /**
     * Set in onStartCommand and cleared in the runnable posted by finishLoading; both run on the
     * main thread, so only one thread touches it.
     */
    private boolean mLoading;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no interface; the service is driven only by start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start that arrives while a request is running is ignored rather than queued, so two
        // quick starts produce one request.
        if (!mLoading) {
            mLoading = true;
            queryAdvertisement();
        }
        // If the process is killed, START_NOT_STICKY keeps the system from recreating the service
        // to retry.
        return START_NOT_STICKY;
    }

    private void queryAdvertisement() {
        // Tagged with the service, so OkGo can cancel it by that tag; appType 1 is sent as a
        // request parameter.
        OkGo.<JSONObject>get(UrlUtil.queryStartAdvertisement())
                .tag(this)
                .params("appType", 1)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // getInteger gives null for a missing code, so the null check must come
                        // before the != 200 comparison, which unboxes the value. Any code other
                        // than 200 ends loading with the cache untouched.
                        if (body == null || body.getInteger("code") == null || body.getInteger("code") != 200) {
                            finishLoading();
                            return;
                        }
                        JSONObject adv = JSON.parseObject(body.getString("data"));
                        // A null advertisement or a missing or empty imgName sets only
                        // hasAdvebitmap to "0"; the other keys keep their earlier values.
                        if (adv == null || adv.getString("imgName") == null || adv.getString("imgName").isEmpty()) {
                            // SAVE_TIME is 30 × 24 × 3600 = 2,592,000 seconds.
                            ACache.get(AdvPhotoObtainService.this).put("hasAdvebitmap", "0", SAVE_TIME);
                            finishLoading();
                            return;
                        }
                        // Only on this path does work continue past the callback; the download
                        // callbacks then call finishLoading instead.
                        downloadImage(adv);
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Runs the base error handling first, then ends loading without touching
                        // the cache.
                        super.onError(response);
                        finishLoading();
                    }
                });
    }

    /** Downloads the image off the main thread and writes the cache entries once it is stored. */
    private void downloadImage(final JSONObject adv) {
        // imageType "1" selects the GIF path; any other value, including a missing one, takes the
        // picture path.
        final boolean gif = "1".equals(adv.getString("imageType"));
        // Uses OkGo's OkHttp client directly with enqueue, whose callbacks run on an OkHttp
        // background thread; store therefore does its file and bitmap work there.
        okhttp3.Request request = new okhttp3.Request.Builder().url(UrlUtil.getUserImageUrl(adv.getString("imgName"))).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishLoading();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // A non-success status or a missing body gives null, and an empty body is
                    // skipped too; in these cases nothing is stored.
                    byte[] bytes = response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
                    if (bytes != null && bytes.length > 0) {
                        store(adv, gif, bytes);
                    }
                } catch (IOException ignored) {
                } finally {
                    // Closes the response and ends loading whether store finished, returned early
                    // or threw.
                    response.close();
                    finishLoading();
                }
            }
        });
    }

    /**
     * Writes the image first and the text keys last. If the file write throws or the picture
     * cannot be decoded, the method leaves before any of advejson, imageType or hasAdvebitmap is
     * put.
     */
    private void store(JSONObject adv, boolean gif, byte[] bytes) throws IOException {
        ACache cache = ACache.get(this);
        if (gif) {
            // The same file name is used each time, so a new GIF overwrites the last one and
            // internal storage keeps only one.
            File file = new File(getFilesDir(), "advertisement.gif");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            cache.put("gifPath", file.getAbsolutePath(), SAVE_TIME);
        } else {
            // decodeByteArray returns null for bytes it cannot decode, and the method then stores
            // nothing.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return;
            }
            cache.put("advebitmap", bitmap, SAVE_TIME);
        }
        // The full advertisement JSON is kept, so the next start has all its fields without
        // another request.
        cache.put("advejson", adv.toJSONString(), SAVE_TIME);
        cache.put("imageType", gif ? "1" : "0", SAVE_TIME);
        // Put last, so "1" appears only once the image, advertisement JSON and imageType are in
        // the cache.
        cache.put("hasAdvebitmap", "1", SAVE_TIME);
    }

    private void finishLoading() {
        // Posted because the download callbacks call this from a background thread; stopSelf then
        // ends the service, since any start that came in meanwhile was ignored.
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                stopSelf();
            }
        });
    }
}
