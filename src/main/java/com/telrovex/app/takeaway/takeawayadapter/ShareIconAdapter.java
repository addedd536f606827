/*
 * Binds each share target's label text and drawable resource id into its row; click handling is
 * left to the host.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ShareIcon;

import java.util.List;

public class ShareIconAdapter extends BaseQuickAdapter<ShareIcon, BaseViewHolder> {
    public ShareIconAdapter(int layoutResId, List<ShareIcon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareIcon bean) {
        helper.setText(R.id.tv_share_text,bean.getText());
        helper.setImageResource(R.id.iv_icon,bean.getDrawable());
    }
}
