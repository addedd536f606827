/*
 * Binds each RiderStore to a row with the store name, a checkbox from isIschoose, and a name
 * color. The color greys out stores whose riderId belongs to a different rider than the one passed
 * to the constructor. The whole row layout is registered as a child click for the hosting screen.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.RiderStore;

import java.util.List;

public class RiderStoreAdapter extends BaseQuickAdapter<RiderStore,BaseViewHolder> {

    private Context mContext;
    /**
     * This is the rider being edited. mriderId.equals is called whenever an item's riderId is
     * non-null, so it must not be null if any store has a rider.
     */
    private String mriderId;

    public RiderStoreAdapter(int layoutResId, List<RiderStore> datas, Context context,String riderId) {
        super(layoutResId, datas);
        mContext=context;
        mriderId=riderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, RiderStore item) {

        helper.setText(R.id.riderstotre_tv,item.getTrueName());
        ImageView imageView=helper.getView(R.id.riderstotre_image);
        LinearLayout view=helper.getView(R.id.riderstotre_ly);
        TextView textView=helper.getView(R.id.riderstotre_tv);
        // A store with no rider or with this rider shows the black3 color. A store held by a
        // different rider is greyed with color_c0c0c0.
        if(item.getRiderId()!=null){
            if(!mriderId.equals(item.getRiderId())){
                textView.setTextColor(mContext.getResources().getColor(R.color.color_c0c0c0));

            }else {
                textView.setTextColor(mContext.getResources().getColor(R.color.black3));

            }   }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.black3));
        }

        if(item.isIschoose()){
            imageView.setImageResource(R.drawable.icon_check);
        }else {
            imageView.setImageResource(R.drawable.icon_uncheck);
        }

      // Only the row layout is registered, so taps on the checkbox image fall through to it only
      // if the layout passes them on.
      helper.addOnClickListener(R.id.riderstotre_ly);



    }
}
