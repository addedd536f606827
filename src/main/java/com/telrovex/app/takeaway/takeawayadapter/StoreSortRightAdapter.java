/*
 * Renders a right-hand category panel as a list of two row types. Type 0 rows show a channel
 * title, and type 1 rows hold a nested three-column grid of that channel's sub-classes. Tapping a
 * grid cell opens ChannelClassifyTwoActivity with the parent and child ids. Every entity handed in
 * is cast to SortRightBean, and view type 0 is passed to FullSpanUtil when the list and each row
 * are attached.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.ChannelClassifyTwoActivity;
import com.telrovex.app.takeaway.takeawaymodel.SortRightBean;
import com.telrovex.app.takeaway.takeawaywidget.stickyhead.FullSpanUtil;

import java.util.List;

/**
 * 分类右边栏适配器
 */

public class StoreSortRightAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Activity mActivity;

    public StoreSortRightAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        mActivity = activity;
        // Maps the type that each entity's getItemType reports to a layout: 0 for title rows and 1
        // for content rows.
        addItemType(0, R.layout.item_sort_title);
        addItemType(1, R.layout.item_sort_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast assumes every item is a SortRightBean, so any other MultiItemEntity throws
        // ClassCastException here.
        final SortRightBean bean = (SortRightBean) item;
        RecyclerView recyclerView;
        switch (helper.getItemViewType()) {
            case 0:
                //标题
                if (bean != null)
                    helper.setText(R.id.tv_name, bean.getChannelName());
                break;
            case 1:
                //内容
                recyclerView = helper.getView(R.id.rv);
                if (bean != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new nested adapter is built from the bean's user-class list on each bind,
                    // so a recycled row never keeps the previous channel's items or click handler.
                    final SortRightItem1Adapter sortRightItem1Adapter = new SortRightItem1Adapter(R.layout.item_sort_right_item, bean.getUserClass());
                    // Three cells per row.
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 3);
                    recyclerView.setLayoutManager(mGridLayoutManager);
                    recyclerView.setAdapter(sortRightItem1Adapter);
                    sortRightItem1Adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // selectId carries the parent channel id, and childId carries the
                            // tapped sub-class id turned into a String. The sub-class is read from
                            // the nested adapter's data at the tapped position.
                            mContext.startActivity(new Intent(mContext, ChannelClassifyTwoActivity.class)
                                    .putExtra("selectId", bean.getId())
                                    .putExtra("childId", sortRightItem1Adapter.getData().get(position).getId() + ""));
                        }
                    });

                } else {
                    // A null bean hides the grid instead of binding it.
                    recyclerView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passes this adapter and view type 0 to FullSpanUtil once the list is attached. The
        // per-row counterpart runs in onViewAttachedToWindow.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 0);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 0);

    }


}
