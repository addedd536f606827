/*
 * Provides the per-user voice cache directory and the runtime check for the record-audio and
 * external-storage permissions. init must be called with a Context and an Activity before
 * checkPermissions, which uses both. getVoiceCachPath and checkPermissions each read the stored
 * user under key "u" to name a per-user folder, falling back to "noid" when none is stored.
 */
package com.telrovex.app.takeaway.takeawayutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.hyphenate.util.PathUtil;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.util.PreferencesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class MyAudioRecordUtils {
    private static final String TAG = "MyAudioRecordUtils";
    private Context mContext;
    private AudioRecord audioRecord;
    private AudioTrack audioTrack;
    private byte[] audioData;
    private FileInputStream fileInputStream;
    private Button mBtnConvert;
    private boolean isRecording;
    private Activity mActivity;
    /**
     * Both permissions are checked on each call; any that are missing are requested together in
     * one call.
     */
    private String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<String> mPermissionList = new ArrayList<>();
    private final static int MY_PERMISSIONS_REQUEST = 1001;

    public void init(Context _context, Activity activity) {
        this.mContext = _context;
        mActivity = activity;
    }
    /**
     * Builds root/packageName/userId/voice/ with a trailing slash and creates the folders if
     * absent; for example user id 42 gives <root>/<package>/42/voice/.
     */
    public static String getVoiceCachPath(){
        String str = "noid";
        UserInfo info = JSON.parseObject(PreferencesUtil.getString("u", true),UserInfo.class);
        if (info != null){
            str = "" + info.getId();
        }
        String path = getRootDir(MyApplication.getContext()) + "/" + MyApplication.getContext().getPackageName() +"/" + str + "/voice/";
        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        return path;
    }
    /**
     * 检查录音权限
     */
    public boolean checkPermissions() {
        // Returns true at once below API 23; from 23 up it returns false whenever anything was
        // missing, and the user's answer arrives only through the Activity's permission callback
        // with request code 1001.
        boolean check = true;
        if (Build.VERSION.SDK_INT >= 23) {
            mPermissionList.clear();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(mContext, permissions[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    // mPermissionList is cleared on each call, so it holds only permissions
                    // still not granted.
                    mPermissionList.add(permissions[i]);
                }
            }
            if (!mPermissionList.isEmpty()) {//存在未授予的权限
                check = false;
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                ActivityCompat.requestPermissions(mActivity, permissions, MY_PERMISSIONS_REQUEST);
                // Folder setup runs only when a request was made, and any exception from it is
                // swallowed, so the method still returns false.
                try {
                    String str = "noid";
                    UserInfo info = JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
                    if (info != null){
                        str = "" + info.getId();
                    }
                    PathUtil.getInstance().initDirs("songbeiwaimai", str, mContext);
                } catch (Exception e) {
                }
            }
        }
        return check;
    }

    public static String getRootDir(Context context) {
        // External storage is the root only when mounted; otherwise the app's private cache
        // directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getCacheDir().getAbsolutePath();
    }
}
