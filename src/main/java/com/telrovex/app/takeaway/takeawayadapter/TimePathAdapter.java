/*
 * Draws one step of a delivery timeline for each TimePath, with showType choosing which parts
 * appear. Those parts are the arrival time, the lines above and below the marker, and either a
 * plain marker or an icon. Type 0 picks the plain marker, and types 1, 2 and 4 each pick their own
 * icon. The context passed in is kept in a field of this class.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.TimePath;

import java.util.List;

public class TimePathAdapter extends BaseQuickAdapter<TimePath, BaseViewHolder> {

    private Context mContext;

    public TimePathAdapter(int layoutResId, @Nullable List<TimePath> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimePath item) {
        TextView tvMD = helper.getView(R.id.tvMD);
        TextView arrivalAddress = helper.getView(R.id.arrivalAddress);

        try {

            // Replaces each space in the arrival time with a line break, so a value with a date
            // part and a time part shows them stacked.
            tvMD.setText(item.getArrivalTime().replace(" ", "\n"));

        } catch (Exception e) {

            // Any exception while reading or splitting the time, such as a null value, shows the
            // no-arrival-time text instead.
            tvMD.setText("暂无送达时间");
        }
        // Type 4 hides the time but keeps its space, so the rows stay aligned.
        if (item.getShowType() == 4) {

            tvMD.setVisibility(View.INVISIBLE);

        } else {

            tvMD.setVisibility(View.VISIBLE);
        }
        arrivalAddress.setText(item.getArrivalAddress());

        // Type 2 hides the line above the marker and type 1 hides the line below it; every other
        // type shows both.
        helper.setVisible(R.id.topNo, item.getShowType() != 2);
        helper.setVisible(R.id.bottomNo, item.getShowType() != 1);

        ImageView logoE = helper.getView(R.id.logoE);
        RelativeLayout norE = helper.getView(R.id.norE);
        // Type 0 shows the plain marker layout and hides the icon, and every other type does the
        // reverse. The if/else below sets the same visibility again.
        norE.setVisibility(item.getShowType() == 0 ? View.VISIBLE : View.GONE);
        logoE.setVisibility(item.getShowType() == 0 ? View.GONE : View.VISIBLE);
        if (item.getShowType() == 0) {
            norE.setVisibility(View.VISIBLE);
            logoE.setVisibility(View.GONE);
        } else {
            norE.setVisibility(View.GONE);
            logoE.setVisibility(View.VISIBLE);
        }

        if (item.getShowType() == 1) {
            logoE.setImageResource(R.drawable.nexpress_icon_mailing);

        } else if (item.getShowType() == 2) {
            logoE.setImageResource(R.drawable.nexpress_icon_receipt);
        } else if (item.getShowType() == 4) {
            logoE.setImageResource(R.drawable.nor_logistics_icon_transport_selected);
        }
    }

}
