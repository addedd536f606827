/*
 * Binds commission records with a message, creation time, amount and a check icon. isChoose picks
 * the checked or unchecked drawable, and isOperation decides whether the icon is visible at all.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.CommissionItem;
import com.telrovex.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommissionItemAdapter extends BaseQuickAdapter<CommissionItem, BaseViewHolder> {

    /**
     * The pattern puts two spaces between the date and the time; one formatter per adapter is
     * reused for every row.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");

    public CommissionItemAdapter(int layoutResId, @Nullable List<CommissionItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionItem item) {
        helper.setText(R.id.commissionMessage,item.getCommissionMessage());
        // createTime goes through Long.valueOf to become epoch milliseconds. If the getter returns
        // a String, a non-numeric value throws NumberFormatException while binding.
        helper.setText(R.id.createTime,mSimpleDateFormat.format(new Date(Long.valueOf(item.getCreateTime()))));
        helper.setText(R.id.commissionMoney,StringUtil.doubleFormat(item.getCommissionMoney()));
        ImageView isCoohoose = helper.getView(R.id.isCoohoose);
        if (isCoohoose!=null){
            isCoohoose.setImageResource(item.getIsChoose()==0 ? R.drawable.icon_uncheck : R.drawable.icon_check);
        }
        // isOperation equal to 1 shows the icon. Other values use INVISIBLE, which keeps the
        // icon's space so the row layout stays aligned.
        isCoohoose.setVisibility(item.getIsOperation()==1 ? View.VISIBLE : View.INVISIBLE);
    }
}
