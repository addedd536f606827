// Stands in for ZXingLite's CaptureHelper (com.king.zxing): keeps the scan callback and follows the screen's lifecycle;
// there is no camera here, so it decodes nothing and never calls the callback by itself.
package com.king.zxing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.camera.CameraManager;

public class CaptureHelper {
    private final CameraManager mCameraManager = new CameraManager();
    private OnCaptureCallback mOnCaptureCallback;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        mOnCaptureCallback = callback;
        return this;
    }

    /**
     * Ignored here; ZXingLite then decodes the whole preview, not only the frame.
     */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        return this;
    }

    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
        // A real camera turns its torch off when paused.
        mCameraManager.setTorch(false);
    }

    public void onDestroy() {
        mOnCaptureCallback = null;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
