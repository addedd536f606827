// Stand-in for UMeng push's tag manager (message.tag): the push service is not reachable, so tag calls report
// failure on the main thread and the tag list is empty.
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.List;

public class TagManager implements ITagManager {
    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> tags);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public void addTags(TCallBack callback, String... tags) {
        failed(callback);
    }

    public void deleteTags(TCallBack callback, String... tags) {
        failed(callback);
    }

    public void getTags(final TagListCallBack callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(false, new ArrayList<String>());
            }
        });
    }

    private void failed(final TCallBack callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(false, new ITagManager.Result("fail", "UMeng push service is not available"));
            }
        });
    }
}
