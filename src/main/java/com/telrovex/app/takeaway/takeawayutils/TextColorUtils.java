/*
 * Paints a TextView's text with a vertical gradient from the start color at the top to the end
 * color one text size down, clamping beyond that, then redraws it.
 */
package com.telrovex.app.takeaway.takeawayutils;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class TextColorUtils {
    public static void setTextViewStyles(TextView text,int start,int end){
        Shader mShader = new LinearGradient(0,0,
                0,text.getPaint().getTextSize(),
                start,end, Shader.TileMode.CLAMP);
        text.getPaint().setShader(mShader);

        text.invalidate();
    }
}
