package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.NewChooseItem;

import java.util.List;

/**
 * Sort choices in a row: the chosen one is purple and bold; a choice with an icon shows an arrow,
 * down when sorting descending (dec 1), up otherwise.
 */
public class NewChooseItemAdapter extends BaseQuickAdapter<NewChooseItem, BaseViewHolder> {

    public NewChooseItemAdapter(int layoutResId, List<NewChooseItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewChooseItem item) {
        TextView name = helper.getView(R.id.tv_choose_name);
        name.setText(item.getName());
        // Only isChoose 1 is drawn purple; any other value is grey.
        name.setTextColor(item.getIsChoose() == 1 ? Color.parseColor("#AF31AF") : Color.parseColor("#666666"));
        // Fake bold comes from the paint, so no bold font is needed. It is set both ways, so
        // recycled cells lose a stale bold.
        name.getPaint().setFakeBoldText(item.getIsChoose() == 1);
        ImageView icon = helper.getView(R.id.iv_choose_icon);
        // Only choices with icon 1 show the arrow.
        icon.setVisibility(item.getIcon() == 1 ? View.VISIBLE : View.GONE);
        // The arrow image is set even when hidden: dec 1 points down, anything else up.
        icon.setImageResource(item.getDec() == 1 ? R.drawable.icon_sort_down : R.drawable.icon_sort_up);
    }
}
