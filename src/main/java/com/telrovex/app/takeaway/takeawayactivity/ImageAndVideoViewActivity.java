/*
 * Shows a horizontally paged list of images and videos passed in the intent, starting at a given
 * position, with a "current/total" counter. initData builds the pager with ItemImageAdapter, feeds
 * it the serializable "list" extra one bean at a time and scrolls to the "position" extra.
 * initEvent updates the counter on each page change and releases Jzvd players when leaving a page
 * whose item has type 1. Players are also released on pause, and a back press goes to Jzvd first.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayadapter.ItemImageAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.view.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;

public class ImageAndVideoViewActivity extends BaseActivity {


    private ItemImageAdapter itemImageAdapter;
    @BindView(R.id.vpager_video_image)
    RecyclerViewPager vpager_video_image;
    @BindView(R.id.tv_photo_number)
    TextView mTvPhotoNumber;
    /**
     * Total item count, read once in initData and reused by the page-change counter.
     */
    private int mSize;

    private ArrayList<ImageVideoBean> list;

    @Override
    protected int initView() {
        return R.layout.activity_image_video_view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {

            list = new ArrayList<>();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            // The adapter is created over this empty list and keeps that list; items reach it
            // later through addData.
            itemImageAdapter = new ItemImageAdapter(R.layout.layout_image_image2, list, this);
            vpager_video_image.setLayoutManager(linearLayoutManager);
            vpager_video_image.setAdapter(itemImageAdapter);
            vpager_video_image.setHasFixedSize(true);
            vpager_video_image.setLongClickable(true);
            // Keeps views for up to 10 off-screen pages, so swiping back to a nearby page does not
            // rebind it.
            vpager_video_image.setItemViewCacheSize(10);

            // list now refers to the intent's list, while the adapter still holds the earlier one;
            // getData() in the page listener reads the adapter's list.
            list = (ArrayList<ImageVideoBean>) intent.getSerializableExtra("list");
            mSize = list.size();
            int position = intent.getIntExtra("position", 0);

            // For example, position 0 in a list of 5 gives "1/5".
            mTvPhotoNumber.setText(String.format("%1$s/%2$s", position + 1, mSize));
            for (ImageVideoBean imageVideoBean : list) {
                itemImageAdapter.addData(imageVideoBean);
            }
            // Scrolling happens after the data is added, so the target position exists in the
            // adapter.
            vpager_video_image.scrollToPosition(position);
        }
    }

    @Override
    protected void initEvent() {
        vpager_video_image.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                mTvPhotoNumber.setText(String.format("%1$s/%2$s", newPosition + 1, mSize));
            }
        });
        vpager_video_image.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Looks up the page being left; when its item's type is 1, every Jzvd player is
                // released so playback does not continue off screen.
                ImageVideoBean itemData = itemImageAdapter.getData().get(oldPosition);
                if (itemData.getType() == 1) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    @OnClick({R.id.iv_detail_actionbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_actionbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the activity's reference to the intent's list; the adapter keeps its own list.
        list = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd reports it handled the press, the activity stays open; otherwise normal back
        // handling finishes it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
