// Stands in for ZXingLite's camera.CameraManager (com.king.zxing.camera): no camera or light sensor is opened; a
// torch change is only reported to the torch listener.
package com.king.zxing.camera;

public class CameraManager {

    public interface OnSensorListener {
        void onSensorChanged(boolean torch, boolean tooDark, float ambientLightLux);
    }

    public interface OnTorchListener {
        void onTorchChanged(boolean torch);
    }

    private OnSensorListener mOnSensorListener;
    private OnTorchListener mOnTorchListener;

    public void setOnSensorListener(OnSensorListener listener) {
        mOnSensorListener = listener;
    }

    public void setOnTorchListener(OnTorchListener listener) {
        mOnTorchListener = listener;
    }

    public void setTorch(boolean on) {
        if (mOnTorchListener != null) {
            mOnTorchListener.onTorchChanged(on);
        }
    }
}
