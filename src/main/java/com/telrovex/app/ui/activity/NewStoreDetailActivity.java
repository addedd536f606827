package com.telrovex.app.ui.activity;

import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The store page of the older version: the same screen as the takeaway one, whose full details
 * open this package's NewStoreMoreDetailsActivity; its layout also has the like animation.
 */
public class NewStoreDetailActivity extends com.telrovex.app.takeaway.takeawayactivity.NewStoreDetailActivity {
    LottieAnimationView lottie_likeanim;
    LinearLayout lottie_likeanim_ly;

    @Override
    protected Class<?> moreDetailsClass() {
        return NewStoreMoreDetailsActivity.class;
    }
}
