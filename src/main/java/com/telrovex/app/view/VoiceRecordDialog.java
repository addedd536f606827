/*
 * Taps on the single text view toggle a MediaRecorder on and off, and whether mRecorder is null is
 * the only recording state: start() sets it and stop() clears it. A recording of at least one
 * second goes to the listener and closes the dialog; a shorter one only resets the label. The
 * dismiss override stops any live recorder without calling the listener.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayutils.MyAudioRecordUtils;
import com.telrovex.app.util.ToastUtil;

import java.io.IOException;

/**
 * Records a voice remark: the first tap starts recording into the voice cache folder, the second
 * stops it and hands its length in seconds and its file to the listener. Closing the dialog while
 * recording throws the recording away.
 */
public class VoiceRecordDialog extends BaseDialog<VoiceRecordDialog> {
    private OnSpeakFinishListener mOnSpeakFinishListener;
    private MediaRecorder mRecorder;
    private String mFilePath;
    /**
     * Elapsed-realtime millis taken when recording began; only stop() reads it, to work out the
     * length.
     */
    private long mStartTime;

    public VoiceRecordDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_voice_record, null, false);
        final TextView record = view.findViewById(R.id.tv_record);
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecorder == null) {
                    if (start()) {
                        record.setText("点击结束");
                    }
                } else {
                    int seconds = stop();
                    // Seconds are whole numbers, so 999 ms gives 0 and is rejected. The dialog
                    // stays open, and the next tap records to a new file.
                    if (seconds < 1) {
                        ToastUtil.showShort("录音时间太短");
                        record.setText("点击录音");
                        return;
                    }
                    if (mOnSpeakFinishListener != null) {
                        mOnSpeakFinishListener.onSpeakFinish(seconds, mFilePath);
                    }
                    // stop() has already set mRecorder to null, so the dismiss override does not
                    // stop a second time.
                    dismiss();
                }
            }
        });
        return view;
    }

    private boolean start() {
        // Each start gets a new millisecond-stamped name, so a retry after a too-short recording
        // writes a fresh file.
        mFilePath = MyAudioRecordUtils.getVoiceCachPath() + System.currentTimeMillis() + ".amr";
        // Created before the try so that the catch can release it.
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            return true;
        } catch (IOException | RuntimeException e) {
            mRecorder.release();
            mRecorder = null;
            ToastUtil.showShort("录音失败");
            return false;
        }
    }

    /** Stops recording; returns the length in whole seconds. */
    private int stop() {
        try {
            // MediaRecorder.stop() throws a RuntimeException when called very soon after start. It
            // is ignored so that release still runs.
            mRecorder.stop();
        } catch (RuntimeException ignored) {
        }
        mRecorder.release();
        mRecorder = null;
        // For example, 2500 ms elapsed gives 2.
        return (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void dismiss() {
        // Closing while recording releases the microphone; nothing is handed to the listener.
        if (mRecorder != null) {
            stop();
        }
        super.dismiss();
    }

    public void setOnSpeakFinishListener(OnSpeakFinishListener onSpeakFinishListener) {
        mOnSpeakFinishListener = onSpeakFinishListener;
    }

    public interface OnSpeakFinishListener {
        void onSpeakFinish(int seconds, String filePath);
    }
}
