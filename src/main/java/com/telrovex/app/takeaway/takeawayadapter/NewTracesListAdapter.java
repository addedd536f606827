/*
 * Binds tracking-event rows (TracesItem) to a timeline layout. Each row shows the event text, a
 * date and a time taken from its accept time, and either a small dot (indicator) or an icon
 * (indicator2) chosen from the event's action code. convert runs several independent checks on the
 * action code in a fixed order, and each later check overwrites views an earlier one set, so the
 * last matching block decides what a row shows. The state string passed to the constructor only
 * picks the icon for actions 200 and 500. isNow picks the dark text color and highlighted
 * drawables, and isFirst hides the lower connector.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.TracesItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewTracesListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type constants. Only TYPE_LEVEL_0 is registered with a layout and handled in convert,
     * so rows must report type 0 to be filled in.
     */
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    public final int TYPE_LEVEL_2 = 2;
    /**
     * state is compared with "200" when the receive icon is chosen for actions 200 and 500.
     */
    private String state,nowstate;

    public NewTracesListAdapter(List<MultiItemEntity> data,String state,String nowstate) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_mtracesitems);
        this.state=state;
        this.nowstate=nowstate;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The views are looked up again on every bind because holders are recycled, so each branch
        // below sets visibility explicitly instead of relying on the previous row's values.
        ImageView indicator=helper.getView(R.id.indicator);
        ImageView indicator2=helper.getView(R.id.indicator2);
        LinearLayout timeLy=helper.getView(R.id.timeLy);
        TextView acceptStation=helper.getView(R.id.acceptStation);

        View topView=helper.getView(R.id.topView);
        View downIv=helper.getView(R.id.downIv);
        TextView mD=helper.getView(R.id.mD);
        TextView hS=helper.getView(R.id.hS);

        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                // The cast holds only if every type-0 item in the list is a TracesItem.
                final TracesItem item1= (TracesItem) item;
                helper.setText(R.id.acceptStation,item1.getAcceptStation());

                // isFirst == 1 hides the lower connector with INVISIBLE, which keeps its space in
                // the layout.
                if (item1.getIsFirst()==1){
                    downIv.setVisibility(View.INVISIBLE);
                }else {
                    downIv.setVisibility(View.VISIBLE);
                }

                // For action 0 the icon view is shown with the affirm drawable. For 2, 201 and 211
                // the dot is shown, filled with shape_5_af when isNow is 1 and shape_5_cccccc
                // otherwise.
                if (item1.getAction().equals("0") ||
                        item1.getAction().equals("2")||
                        item1.getAction().equals("201")||
                        item1.getAction().equals("211")){
                    if (item1.getAction().equals("0")){
                        indicator.setVisibility(View.GONE);
                        indicator2.setVisibility(View.VISIBLE);
                        topView.setVisibility(View.VISIBLE);
                        timeLy.setVisibility(View.VISIBLE);
                        indicator2.setImageResource(item1.getIsNow()==1?R.drawable.logistics_icon_affirm:R.drawable.logistics_icon_affirm2);
                        acceptStation.setTextColor(item1.getIsNow()==1?Color.parseColor("#333333"):Color.parseColor("#999999"));

                    }else {
                        indicator.setVisibility(View.VISIBLE);
                        indicator2.setVisibility(View.GONE);
                        topView.setVisibility(View.VISIBLE);
                        timeLy.setVisibility(View.VISIBLE);
                        indicator.setImageResource(item1.getIsNow()==1?R.drawable.shape_5_af:R.drawable.shape_5_cccccc);
                        acceptStation.setTextColor(item1.getIsNow()==1?Color.parseColor("#333333"):Color.parseColor("#999999"));
                    }
                }
                // Any action outside 202, 1, 3, 301, 302, 304 and 311 takes this branch: action 0
                // gets the affirm icon and every other code gets the dot. The seven listed codes
                // go to the else branch, which uses the icon path.
                if (!item1.getAction().equals("202") && !item1.getAction().equals("1") &&
                        !item1.getAction().equals("3")&&
                        !item1.getAction().equals("301")&&
                        !item1.getAction().equals("302")&&
                        !item1.getAction().equals("304")&&
                        !item1.getAction().equals("311")){

                    if (item1.getAction().equals("0")){
                        indicator.setVisibility(View.GONE);
                        indicator2.setVisibility(View.VISIBLE);
                        topView.setVisibility(View.VISIBLE);
                        timeLy.setVisibility(View.VISIBLE);
                        indicator2.setImageResource(item1.getIsNow()==1?R.drawable.logistics_icon_affirm:R.drawable.logistics_icon_affirm2);
                        acceptStation.setTextColor(item1.getIsNow()==1?Color.parseColor("#333333"):Color.parseColor("#999999"));
                    }else {
                        indicator.setVisibility(View.VISIBLE);
                        indicator2.setVisibility(View.GONE);
                        topView.setVisibility(View.VISIBLE);
                        timeLy.setVisibility(View.VISIBLE);
                        indicator.setImageResource(item1.getIsNow()==1?R.drawable.shape_5_af:R.drawable.shape_5_cccccc);
                        acceptStation.setTextColor(item1.getIsNow()==1?Color.parseColor("#333333"):Color.parseColor("#999999"));
                    }

                }else {
                    // The listed codes show the icon and hide the dot. The dot's image is still
                    // set here, even though it stays hidden unless a later branch shows it.
                    indicator.setVisibility(View.GONE);
                    indicator2.setVisibility(View.VISIBLE);
                    topView.setVisibility(View.VISIBLE);
                    timeLy.setVisibility(View.VISIBLE);
                    indicator.setImageResource(item1.getIsNow()==1?R.drawable.shape_5_af:R.drawable.shape_5_cccccc);
                    acceptStation.setTextColor(item1.getIsNow()==1?Color.parseColor("#333333"):Color.parseColor("#999999"));

                    // Picks the icon by action. Example: action "1" with isNow 1 shows
                    // logistics_icon_collect_selected and #333333 text, and with isNow 0 the
                    // default collect icon and #999999 text.
                    switch (item1.getAction()){
                        case "202":
                            indicator2.setImageResource(item1.getIsNow()==1?R.drawable.logistics_icon_delivery_selected:R.drawable.logistics_icon_delivery_default);
                            acceptStation.setTextColor(item1.getIsNow()==1?Color.parseColor("#333333"):Color.parseColor("#999999"));
                            topView.setVisibility(View.VISIBLE);
                            timeLy.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            indicator2.setImageResource(item1.getIsNow()==1?R.drawable.logistics_icon_collect_selected:R.drawable.logistics_icon_collect_default);
                            acceptStation.setTextColor(item1.getIsNow()==1?Color.parseColor("#333333"):Color.parseColor("#999999"));
                            topView.setVisibility(View.VISIBLE);
                            timeLy.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                        case "301":
                        case "302":
                        case "311":
                        case "304":
                            // These five codes always use the affirm icon whatever isNow is. The
                            // text color stays the one chosen above from isNow.
                            indicator2.setImageResource(R.drawable.logistics_icon_affirm);
                            topView.setVisibility(View.VISIBLE);
                            timeLy.setVisibility(View.VISIBLE);

                            break;
                        default:
                            indicator.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.GONE);
                            topView.setVisibility(View.VISIBLE);
                            timeLy.setVisibility(View.VISIBLE);
                            indicator.setImageResource(item1.getIsNow()==1?R.drawable.shape_5_af:R.drawable.shape_5_cccccc);
                            acceptStation.setTextColor(item1.getIsNow()==1?Color.parseColor("#333333"):Color.parseColor("#999999"));
                            break;
                    }

                }

                // Runs last, so for 200 and 500 it replaces the dot the earlier block set, because
                // neither code is in the listed set. The icon follows the adapter's state, not the
                // item. For example, state "200" with action "500" gives receive_selected. topView
                // and timeLy become INVISIBLE, so the time and upper connector disappear but keep
                // their space.
                if (item1.getAction().equals("200") ||   item1.getAction().equals("500")){
                    indicator2.setImageResource(state.equals("200")?
                            R.drawable.logistics_icon_receive_selected:R.drawable.logistics_icon_receive_default);
                    acceptStation.setTextColor(item1.getIsNow()==1?Color.parseColor("#333333"):Color.parseColor("#999999"));
                    topView.setVisibility(View.INVISIBLE);
                    timeLy.setVisibility(View.INVISIBLE);
                    indicator.setVisibility(View.GONE);
                    indicator2.setVisibility(View.VISIBLE);
                }

                // The accept time is parsed twice, once into an MM-dd date and once into an HH:mm
                // time. If the time is null, or parsing fails and the exception is swallowed, mD
                // and hS keep whatever text the recycled row last held.
                try {
                    if (item1.getAcceptTime()!=null) {
                        mD.setText(StringToDate(item1.getAcceptTime(), "MM-dd"));
                        hS.setText(StringToDate(item1.getAcceptTime(), "HH:mm"));
                    }
                } catch (ParseException e) {
                }

                break;
        }
    }

    /**
     * Parses time with the fixed yyyy-MM-dd HH:mm:ss pattern and formats it again with pattern t.
     * Both formatters are created on each call and use the default locale and time zone. Throws
     * ParseException when the start of the input does not match the fixed pattern.
     */
    private String StringToDate(String time, String t) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = format.parse(time);
        SimpleDateFormat format1 = new SimpleDateFormat(t);
        String s = format1.format(date);
        return s;
    }
}
