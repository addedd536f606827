// Replaces willy's BaseRatingBar: a framework RatingBar with a minimum and a change listener.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Extends the framework RatingBar, so stars, step size and styling come from it; the library's bar
 * is a LinearLayout that draws its own star views.
 */
public class BaseRatingBar extends RatingBar {
    private float minimumStars;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                if (rating < minimumStars) {
                    setRating(minimumStars);
                    return;
                }
                if (listener != null) {
                    listener.onRatingChange(BaseRatingBar.this, rating, fromUser);
                }
            }
        });
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = minimumStars;
        if (getRating() < minimumStars) {
            setRating(minimumStars);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }
}
