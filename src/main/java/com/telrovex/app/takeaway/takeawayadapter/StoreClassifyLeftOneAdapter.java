/*
 * Renders the left-hand list of first-level categories, showing each bean's class name and store
 * count, and styling a row by the isSelected flag on its bean. Selection is kept in two places:
 * the flag on each bean, which drives the styling, and mSelectedPosition, which holds the row last
 * highlighted. Callers move the selection with setSelectedPosition and read it back with
 * getSelPosition.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StoreClassifyBean;

import java.util.List;

/**
 * 左侧一级分类适配器
 */
public class StoreClassifyLeftOneAdapter extends BaseQuickAdapter<StoreClassifyBean, BaseViewHolder> {
    private int mSelectedPosition;

    public StoreClassifyLeftOneAdapter(int layoutResId, @Nullable List<StoreClassifyBean> data) {
        super(layoutResId, data);

    }


    /**
     * The two-argument convert binds nothing; the overload below receives the adapter position as
     * well and does all the binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, StoreClassifyBean item) {

    }


    @Override
    public void convert(BaseViewHolder helper, StoreClassifyBean item, int position) {
        helper.setText(R.id.tv_title_name, item.getClassName());
        helper.setText(R.id.tv_num,item.getStoreQuantity()+"");
        //通过selected属性来设置选中后的样式
        TextView tvNum=helper.getView(R.id.tv_num);
        if (item.isSelected()) {
            tvNum.setTextColor(mContext.getResources().getColor(R.color.color_AF31AF));
            tvNum.setBackgroundResource(R.drawable.shape_50_white);
            helper.setBackgroundColor(R.id.rl_bg,mContext.getResources().getColor(R.color.color_f2));
            helper.setTextColor(R.id.tv_title_name,mContext.getResources().getColor(R.color.color_AF31AF));
            // Binding a selected row also records its position, so getSelPosition returns the
            // selected row that was bound most recently.
            mSelectedPosition = position;
        } else {
            tvNum.setTextColor(mContext.getResources().getColor(R.color.black6));
            tvNum.setBackgroundResource(R.drawable.shape_50_f2f2f2);
            helper.setBackgroundColor(R.id.rl_bg,mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_title_name,mContext.getResources().getColor(R.color.black3));
        }
    }
    public int getSelPosition(){
        return mSelectedPosition;
    }

    /**
     * Unflags every selected bean, then flags and refreshes the given row and stores it. For
     * example, moving from row 2 to row 5 clears row 2 and refreshes the row held in
     * mSelectedPosition (still 2), then flags row 5, refreshes it and stores 5. position must
     * index into mData, or get throws IndexOutOfBoundsException.
     */
    public void setSelectedPosition(int position){
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected){
                mData.get(i).isSelected=false;
                notifyItemChanged(mSelectedPosition);
            }
        }
        mData.get(position).isSelected=true;
        notifyItemChanged(position);
        mSelectedPosition=position;
    }

}
