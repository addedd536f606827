package com.telrovex.app.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog of a finished task's reward; the feedback screen keeps one for its task.
 */
public class TaskRewardDialog extends Dialog {
    /**
     * A plain dialog with no content of its own; the caller fills it in.
     */
    public TaskRewardDialog(Context context) {
        super(context);
    }
}
