/*
 * Shows a four-page swipeable introduction. Each page is a separate inflation of the same image
 * layout, and Glide loads a different drawable into each one. An inline PagerAdapter hands these
 * prebuilt views to the ViewPager. Tapping the last page opens TakeAwayHomeActivity, stores the
 * boolean preference "splash" as true and finishes this screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity{

    @BindView(R.id.vp_splash_image)
    ViewPager mVpImage;

    /**
     * Page views in display order. The adapter indexes this list by pager position, so its size is
     * the page count.
     */
    private List<View> mTabViews= new ArrayList<>();

    @Override
    protected void setActivityConfig() {
        setAllowFullScreen(true);
        setSteepStatusBar(true);
    }

    @Override
    protected int initView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LayoutInflater mInflater=LayoutInflater.from(this);
        // Each page needs its own inflation because a View can have only one parent, and the pager
        // attaches several pages at once. With a null root, the layout's root parameters are not
        // applied.
        View view = mInflater.inflate(R.layout.layout_splash_image, null);
        Glide.with(this).load(R.drawable.boot_pic_page1).into((ImageView)view.findViewById(R.id.iv_splash_layout_image));
        mTabViews.add(view);
        View view1 = mInflater.inflate(R.layout.layout_splash_image, null);

        Glide.with(this).load(R.drawable.boot_pic_page2).into((ImageView)view1.findViewById(R.id.iv_splash_layout_image));
        mTabViews.add(view1);
        View view2 = mInflater.inflate(R.layout.layout_splash_image, null);
        Glide.with(this).load(R.drawable.boot_pic_page3).into((ImageView)view2.findViewById(R.id.iv_splash_layout_image));
        mTabViews.add(view2);
        View view3 = mInflater.inflate(R.layout.layout_splash_image, null);
        Glide.with(this).load(R.drawable.boot_pic_page4).into((ImageView)view3.findViewById(R.id.iv_splash_layout_image));
        mTabViews.add(view3);

        // Pages are built once above and reused. instantiateItem attaches the cached view and
        // destroyItem detaches it, so swiping away and back shows the same view without loading
        // the image again.
        mVpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mTabViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                container.addView(mTabViews.get(position));//添加页卡
                // Only the final page (index 3 when there are four) gets a click listener, so the
                // earlier pages can only be swiped. Re-instantiating that page replaces its
                // listener rather than adding a second one.
                if (position == (mTabViews.size() - 1)) {
                    mTabViews.get(position).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(TakeAwayHomeActivity.class);
                            // Records under key "splash" that the last page was tapped.
                            PreferencesUtil.putBoolean("splash",true);
                            finish();
                        }
                    });
                }
                return mTabViews.get(position);//返回页卡
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mTabViews.get(position));//删除页卡
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
