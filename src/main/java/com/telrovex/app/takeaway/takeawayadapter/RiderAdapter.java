/*
 * Binds each Rider to a row showing a verification state label, name and phone. The switch on
 * riderState picks the label text and color, and shows the look_rider button only for state 3. Two
 * separate flags control the selection checkbox: isChoose decides whether it appears and
 * isChooseRider decides whether it is checked. The row, checkbox and look_rider button are
 * registered as child clicks for the hosting activity.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Rider;

import java.util.List;

public class RiderAdapter extends BaseQuickAdapter<Rider, BaseViewHolder> {

    private   Activity mActivity;

    public RiderAdapter(int layoutResId, List<Rider> datas, Activity activity) {
        super(layoutResId, datas);
        this.mActivity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Rider bean) {

        TextView ridertype=helper.getView(R.id.ridertype);
        TextView ridername=helper.getView(R.id.ridername);
        TextView look_rider=helper.getView(R.id.look_rider);
        // riderState is parsed as an int. State 0 gets an empty label in white. A value outside
        // 0–6 matches no case, so the label, name and look_rider keep this recycled row's previous
        // values.
        switch (Integer.valueOf(bean.getRiderState())){
            case 0:
             ridertype.setText("");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.white));
                look_rider.setVisibility(View.GONE);
            break;

            case 1:
                ridertype.setText("未认证");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.black9));
                look_rider.setVisibility(View.GONE);
                break;

            case 2:
                ridertype.setText("认证中");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.orange));
                look_rider.setVisibility(View.GONE);
                break;

            case 3:
                ridertype.setText("认证失败");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.red));
                // State 3, verification failed, is the only case that shows look_rider.
                look_rider.setVisibility(View.VISIBLE);
                break;

            case 4:
                ridertype.setText("认证成功");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.color_20D131));
                look_rider.setVisibility(View.GONE);
                break;

            case 5:
                ridertype.setText("生效中");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.color_20D131));
                look_rider.setVisibility(View.GONE);
                break;

            case 6:
                ridertype.setText("已失效");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.red));
                look_rider.setVisibility(View.GONE);
                break;

        }


       // isChoose controls only whether the checkbox is shown, for example in a selection mode.
       // Its checked image comes from isChooseRider below.
       if(  bean.isChoose()){
           helper.getView(R.id.chooserider).setVisibility(View.VISIBLE);

       }else {
           helper.getView(R.id.chooserider).setVisibility(View.GONE);

       }


        if( bean.isChooseRider()){

            ((ImageView)helper.getView(R.id.chooserider)).setImageResource(R.drawable.icon_check);

        }else {

            ((ImageView)helper.getView(R.id.chooserider)).setImageResource(R.drawable.icon_uncheck);

        }


        helper.setText(R.id.rider_phonec,bean.getRiderIphone());
        helper.addOnClickListener( R.id.chooseriderl).
                addOnClickListener(R.id.chooserider)
                .addOnClickListener(R.id.look_rider);
    }



}
