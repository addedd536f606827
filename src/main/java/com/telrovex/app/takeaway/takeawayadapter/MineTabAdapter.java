/*
 * Sets a grid cell's icon and name, then shows or hides its unread badge from the item's flag.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.MineTab;

import java.util.List;

/**
 * “我的”页的功能格子：图标、名称，有未读时显示未读数角标。
 */
public class MineTabAdapter extends BaseQuickAdapter<MineTab, BaseViewHolder> {

    public MineTabAdapter(int layoutResId, @Nullable List<MineTab> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTab item) {
        helper.setImageResource(R.id.iv_item_minetab_icon, item.getIcon())
                .setText(R.id.tv_item_minetab_name, item.getName());
        TextView unread = helper.getView(R.id.tv_item_minetab_unread);
        // The flag alone decides visibility: a flagged cell with count 0 shows "0", and an
        // unflagged one hides the badge whatever its count.
        if (item.getUnread()) {
            unread.setVisibility(View.VISIBLE);
            // Counts above 99 collapse, so 120 shows "99+" while 99 shows "99".
            unread.setText(item.getUnreadCount() > 99 ? "99+" : String.valueOf(item.getUnreadCount()));
        } else {
            unread.setVisibility(View.GONE);
        }
    }
}
