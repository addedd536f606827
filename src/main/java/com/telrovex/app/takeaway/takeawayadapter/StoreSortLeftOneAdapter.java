/*
 * Drives a left-hand category list in which the selected flag on each SortRightBean decides the
 * row's colours. The adapter remembers the last selected index so that a new selection can clear
 * the old one. Callers move the highlight through setSelectedPosition, which updates both flags
 * and redraws only the two rows involved.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SortRightBean;

import java.util.List;

/**
 * 分类——左边第一个适配器
 */

public class StoreSortLeftOneAdapter extends BaseQuickAdapter<SortRightBean, BaseViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0 and is updated both when a selected row binds
     * and by setSelectedPosition.
     */
    private int mSelectedPosition;

    public StoreSortLeftOneAdapter(int layoutResId, @Nullable List<SortRightBean> data) {
        super(layoutResId, data);
    }

    /**
     * Left empty because binding happens in the overload below, which also receives the row
     * position.
     */
    @Override
    protected void convert(BaseViewHolder helper, SortRightBean item) {

    }

    @Override
    public void convert(BaseViewHolder helper, final SortRightBean item, final int position) {
        helper.setText(R.id.tv_title_name, item.getChannelName());
        // The count is turned into a String so it is passed as text rather than as an int.
        helper.setText(R.id.tv_num, item.getStoreQuantity() + "");
        TextView tvNum = helper.getView(R.id.tv_num);
        if (item.isSelected()) {
            //选中
            tvNum.setTextColor(mContext.getResources().getColor(R.color.color_AF31AF));
            tvNum.setBackgroundResource(R.drawable.shape_50_white);
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.color_f2));
            helper.setTextColor(R.id.tv_title_name, mContext.getResources().getColor(R.color.color_AF31AF));
            // Recording the position here lets getSelPosition match a selection that was set in
            // the data before any call to setSelectedPosition.
            mSelectedPosition = position;
        } else {
            //未选中
            tvNum.setTextColor(mContext.getResources().getColor(R.color.black6));
            tvNum.setBackgroundResource(R.drawable.shape_50_f2f2f2);
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_title_name, mContext.getResources().getColor(R.color.black3));
        }
    }

    public int getSelPosition() {
        return mSelectedPosition;
    }

    /**
     * Clears the old row first and then marks the new one, so passing the current index leaves
     * that row selected. Example: with row 2 selected, a call with 5 unflags and redraws row 2,
     * flags and redraws row 5, and stores 5. Both indexes must lie inside mData, or get throws.
     */
    public void setSelectedPosition(int position) {
        mData.get(mSelectedPosition).isSelected = false;
        notifyItemChanged(mSelectedPosition);
        mData.get(position).isSelected = true;
        notifyItemChanged(position);
        mSelectedPosition = position;
    }
}
