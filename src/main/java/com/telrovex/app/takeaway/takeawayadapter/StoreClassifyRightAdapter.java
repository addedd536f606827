/*
 * Builds the sectioned right-hand category list, where view type 0 shows a title with the bean's
 * class name and view type 1 holds a nested three-column grid of the bean's second-level entries.
 * Every item is cast to StoreClassifyBean, so the data list must hold only that type. Tapping a
 * grid cell starts StoreClassifyTwoActivity with the parent bean's id as "selectId" and the tapped
 * child's id as "childId". At attach time the adapter is handed to FullSpanUtil together with view
 * type 0.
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
import com.telrovex.app.takeaway.takeawayactivity.StoreClassifyTwoActivity;
import com.telrovex.app.takeaway.takeawaymodel.StoreClassifyBean;
import com.telrovex.app.takeaway.takeawaymodel.TwoUserClassVoBean;
import com.telrovex.app.takeaway.takeawaywidget.stickyhead.FullSpanUtil;

import java.util.List;

public class StoreClassifyRightAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Activity mActivity;

    public StoreClassifyRightAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        mActivity = activity;
        // Type 0 maps to the title layout and type 1 to the row that hosts the nested grid; each
        // item's getItemType must return one of these two values, because no other layout is
        // registered.
        addItemType(0, R.layout.item_sort_title2);
        addItemType(1, R.layout.item_sort_right);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // The cast throws ClassCastException for any other MultiItemEntity, while a null item
        // passes through and is handled by the null checks in each case.
        final StoreClassifyBean bean = (StoreClassifyBean) item;
        switch (helper.getItemViewType()) {

            case 0:
                if (bean != null) {
                    helper.setText(R.id.tv_name, bean.getClassName());
                }

                break;
            case 1:

                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv);
                if (bean!=null) {

                    recyclerView.setVisibility(View.VISIBLE);

                    //设置布局管理器
                    final ClassifyRightItem1Adapter classifyRightItem1Adapter = new ClassifyRightItem1Adapter(R.layout.item_sort_right_item, bean.getTwoUserClassVo());
                    // Each bind creates a new inner adapter and a new three-column grid manager. A
                    // recycled row therefore always shows the children of the bean it is now bound
                    // to, and never those of the bean it held before.
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 3);
                    recyclerView.setLayoutManager(mGridLayoutManager);
                    recyclerView.setAdapter(classifyRightItem1Adapter);

                    classifyRightItem1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The child is looked up in the inner adapter's data at the tapped
                            // position. childId is sent as a String by appending "" to the id,
                            // while selectId is sent as whatever type getId returns. The receiving
                            // screen must read the two extras with matching types.
                            mContext.startActivity(new Intent(mContext, StoreClassifyTwoActivity.class).putExtra("selectId",bean.getId()).putExtra("childId",((TwoUserClassVoBean) classifyRightItem1Adapter.getData().get(position)).getId()+""));
                        }
                    });
                }else {
                    // A null bean hides the grid, so a reused holder does not show the children of
                    // a bean it was bound to earlier.
                    recyclerView.setVisibility(View.GONE);
                }

                break;
        }

    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder helper) {
        super.onViewRecycled(helper);
    }

    //下面两个方法用于解决顶部吸附式标题栏
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The 0 passed here is the title view type registered in the constructor; the same value
        // is passed in onViewAttachedToWindow below.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 0);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 0);
    }


}
