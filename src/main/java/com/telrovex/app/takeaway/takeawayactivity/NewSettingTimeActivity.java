/*
 * Lets the user set one delivery time slot, with a start time, an end time and a fee, and returns
 * it to the calling activity. initData reads the "data" extra, a JSON array of existing slots, and
 * the "position" and "type" extras, where type 2 pre-fills the fields from the slot at position.
 * Picker dialogs write hour, minute and fee digits into the TextViews. The save click validates
 * the slot, checks it against saved slots for overlap, and hands it back through returnData. The
 * result carries the new slot as JSON together with its position.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.AreaDateVOS;
import com.telrovex.app.takeaway.takeawaymodel.StoreOrderDateCosts;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;

import java.util.ArrayList;

/**
 * Extends BaseActivity: the layout comes from initView, setup from initData, and the fields are
 * filled by its view binding.
 */
public class NewSettingTimeActivity extends BaseActivity {



    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;


    @BindView(R.id.money_left)
    TextView money_left;

    @BindView(R.id.money_right)
    TextView money_right;

    @BindView(R.id.start_hour)
    TextView start_hour;

    @BindView(R.id.start_min)
    TextView start_min;

    @BindView(R.id.end_hour)
    TextView end_hour;

    @BindView(R.id.end_min)
    TextView end_min;

    /**
     * Slots parsed from the "data" extra; the index into it is the "position" extra.
     */
    private ArrayList<AreaDateVOS> mStoreOrderDateCosts;

    /**
     * The layout id supplied to BaseActivity; the bound fields must all exist in it.
     */
    @Override
    protected int initView() {
        return R.layout.activity_settingtime;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Position is zero-based, so position 0 shows slot 1 in the title.
        mTvTitle.setText("时段"+(getIntent().getIntExtra("position",0)+1)+"设置");
        mStoreOrderDateCosts = new ArrayList<>();
        // Each array element is re-serialized with toString and parsed as an AreaDateVOS, keeping
        // the incoming order so indices match positions.
        JSONArray array = JSONArray.parseArray(getIntent().getStringExtra("data"));
        if (array.size()>0){
            for (Object o : array) {
                mStoreOrderDateCosts.add(JSON.parseObject(o.toString(),AreaDateVOS.class));
            }

        }
        // Type 2 edits the slot at position, so its stored "HH:mm" times and amount are split back
        // into the separate TextViews.
        if (getIntent().getIntExtra("type",0)==2){
            String[] start=mStoreOrderDateCosts.get(getIntent().getIntExtra("position",0)).getStartTime().split(":");
            start_hour.setText(start[0]);
            start_min.setText(start[1]);
            String[] end=mStoreOrderDateCosts.get(getIntent().getIntExtra("position",0)).getEndTime().split(":");
            end_hour.setText(end[0]);
            end_min.setText(end[1]);
            // The amount is formatted by StringUtil and split at the dot, so for example "12.5"
            // gives "12" and "5".
            String[] account=StringUtil.floatToAccuracy(mStoreOrderDateCosts.get(getIntent().getIntExtra("position",0)).getAmount()).split("\\.");
            money_left.setText(account[0]);
            // When the formatted amount has no dot the split yields one element, and the decimal
            // digit falls back to "0".
            try {
                money_right.setText(account[1]);
            }catch (ArrayIndexOutOfBoundsException e){
                money_right.setText("0");
            }

        }

    }

    @Override
    protected void initEvent() {
    }



    /**
     * A single handler for every click target; it tells them apart by view id.
     */
    @OnClick({R.id.iv_activity_actionbar_left,R.id.ly_money,R.id.ly_start_time,R.id.ly_end_time,R.id.time_save})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ly_money:
                showMonetDialog();
                break;
            case R.id.ly_start_time:
                showTimeDialog(0);
                break;
            case R.id.ly_end_time:
                showTimeDialog(1);
                break;
            case R.id.time_save:
                // Hour and minute are joined without a separator, so "08" and "30" become "0830",
                // parsed as 830. With two-digit parts as the time picker writes them, numeric
                // order equals clock order.
                String startime=start_hour.getText().toString().trim()+ start_min.getText().toString().trim();
                String endtime=end_hour.getText().toString().trim()+ end_min.getText().toString().trim();

                // An equal start and end is rejected too, e.g. 09:00 to 09:00 gives 900 >= 900.
                if (Integer.valueOf(startime)>=Integer.valueOf(endtime)){
                    ToastUtil.showShort("开始时间不能大于或等于结束时间，请重新设置");
                    break;
                }

                // Rejects a fee of 0.0; the smallest fee the picker allows beyond that is 0.1.
                if (money_left.getText().toString().trim().equals("0")&&money_right.getText().toString().trim().equals("0")){
                    ToastUtil.showShort("最小设置0.1");
                    break;
                }



                //新增
                if (getIntent().getIntExtra("type",0)==1){
                    //判断与之前的时间是否冲突
                    if (mStoreOrderDateCosts.size()>0){
                        // isIN marks any overlap found; inContent keeps the label of the last
                        // overlapping slot, since later matches overwrite it.
                        int isIN=0;
                        String inContent="";
                        for (int i=0;i<mStoreOrderDateCosts.size();i++){
                            // Only slots with isEdit equal to 1 take part in the overlap check.
                            if (mStoreOrderDateCosts.get(i).getIsEdit()==1){
                                String nowStartTime=mStoreOrderDateCosts.get(i).getStartTime().replace(":","").trim();
                                String nowEndTime=mStoreOrderDateCosts.get(i).getEndTime().replace(":","").trim();
                                //开始时间冲突
                                if (Integer.valueOf(nowStartTime)<=Integer.valueOf(startime)&&Integer.valueOf(nowEndTime)>=Integer.valueOf(startime)){
                                    isIN=1;
                                    inContent="时间段"+(i+1);
                                }
                                //结束时间冲突
                                if (Integer.valueOf(nowStartTime)<=Integer.valueOf(endtime)&&Integer.valueOf(nowEndTime)>=Integer.valueOf(endtime)){
                                    isIN=1;
                                    inContent="时间段"+(i+1);
                                }
                                //时间段中间时间冲突
                                if (Integer.valueOf(nowEndTime)<=Integer.valueOf(endtime)&&Integer.valueOf(nowStartTime)>=Integer.valueOf(startime)){
                                    isIN=1;
                                    inContent="时间段"+(i+1);
                                }
                            }
                        }
                        // The slot number shown is index plus one, matching the title numbering.
                        if (isIN==1){
                            ToastUtil.showShort("该时间段和"+inContent+"冲突，请重新设置");
                        }else {
                            returnData();
                        }
                    }else {
                        returnData();
                    }
                }
                //编辑
                if (getIntent().getIntExtra("type",0)==2){

                    if (mStoreOrderDateCosts.size()>0){
                        int isIN=0;
                        String inContent="";
                        for (int i=0;i<mStoreOrderDateCosts.size();i++){
                            //只判断已保存的，并且不是本次更改的时间
                            if (mStoreOrderDateCosts.get(i).getIsEdit()==1&&getIntent().getIntExtra("position",0)!=i){
                                String nowStartTime=mStoreOrderDateCosts.get(i).getStartTime().replace(":","").trim();
                                String nowEndTime=mStoreOrderDateCosts.get(i).getEndTime().replace(":","").trim();
                                //开始时间冲突
                                if (Integer.valueOf(nowStartTime)<=Integer.valueOf(startime)&&Integer.valueOf(nowEndTime)>=Integer.valueOf(startime)){
                                    isIN=1;
                                    inContent="时间段"+(i+1);
                                }
                                //结束时间冲突
                                if (Integer.valueOf(nowStartTime)<=Integer.valueOf(endtime)&&Integer.valueOf(nowEndTime)>=Integer.valueOf(endtime)){
                                    isIN=1;
                                    inContent="时间段"+(i+1);
                                }
                                //时间段中间时间冲突
                                if (Integer.valueOf(nowEndTime)<=Integer.valueOf(endtime)&&Integer.valueOf(nowStartTime)>=Integer.valueOf(startime)){
                                    isIN=1;
                                    inContent="时间段"+(i+1);
                                }
                            }
                        }

                        if (isIN==1){
                            ToastUtil.showShort("该时间段和"+inContent+"冲突，请重新设置");
                        }else {
                            returnData();
                        }
                    }
                }

                // After any rejection above, the activity stays open with its current values.
                break;
        }
    }


    /**
     * Packs the on-screen values into a StoreOrderDateCosts, returns it as JSON with RESULT_OK,
     * and closes the activity.
     */
    public void returnData(){
        Intent intent=new Intent();
        StoreOrderDateCosts resdata=new StoreOrderDateCosts();
        // The fee is rebuilt from its two digits, e.g. "3" and "5" give "3.5", which parses to
        // 3.5.
        resdata.setAmount(Double.valueOf(money_left.getText().toString().trim()+"."+money_right.getText().toString().trim()));
        resdata.setEndTime(end_hour.getText().toString().trim()+":"+end_min.getText().toString().trim());
        // The returned slot is always marked with isEdit 1, so later overlap checks include it.
        resdata.setIsEdit(1);
        resdata.setStartTime(start_hour.getText().toString().trim()+":"+ start_min.getText().toString().trim());
        // Sort is one-based, matching the slot number in the title.
        resdata.setSort(getIntent().getIntExtra("position",0)+1);
        // The id is copied only when position indexes an existing slot that has an id, so a slot
        // being added beyond the list is returned without one.
        if (getIntent().getIntExtra("position",0)<mStoreOrderDateCosts.size()&&mStoreOrderDateCosts.get(getIntent().getIntExtra("position",0)).getId()!=null)
        {resdata.setId(mStoreOrderDateCosts.get(getIntent().getIntExtra("position",0)).getId());}
        intent.putExtra("data",JSON.toJSONString(resdata));
        intent.putExtra("position",getIntent().getIntExtra("position",0));
        setResult(RESULT_OK,intent);
        finish();
    }


    /**
     * Shows a three-column picker: a whole digit 0 to 9, a fixed ".", and a tenths digit 0 to 9,
     * so fees from 0.0 to 9.9 can be chosen.
     */
    public void showMonetDialog(){
        ArrayList<String> Costint = new ArrayList<>();
        ArrayList<String> point = new ArrayList<>();
        ArrayList<String> Costpoint = new ArrayList<>();
        Costint.clear();
        point.clear();
        Costpoint.clear();
        point.add(".");
        for (int i=0;i<10;i++){
            Costint.add(i+"");
            Costpoint.add(i+"");
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = Costint.get(options1)
                        + point.get(option2)
                        + Costpoint.get(options3);
                // Only the two digit columns are stored; the middle column is the fixed separator.
                money_left.setText(Costint.get(options1));
                money_right.setText(Costpoint.get(options3));

            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setItemVisibleCount(5) //设置显示行数
                .build();
        // The columns are set independently, so choosing one does not change the options in the
        // others.
        pvNoLinkOptions.setNPicker(Costint,point,Costpoint);
        // The picker always opens at 0 . 0, not at the fee currently shown.
        pvNoLinkOptions.setSelectOptions(0,0,0);
        pvNoLinkOptions.setTitleText("费用(元)");
        pvNoLinkOptions.show();
    }

    /**
     * Shows an hour and minute picker; type 0 writes the start fields and any other value writes
     * the end fields.
     */
    public void showTimeDialog(final int type){
        ArrayList<String> Costint = new ArrayList<>();
        ArrayList<String> point = new ArrayList<>();
        ArrayList<String> Costpoint = new ArrayList<>();
        Costint.clear();
        point.clear();
        Costpoint.clear();
        point.add(":");
        for (int i=0;i<24;i++){
            // Pads single digits, so 7 becomes "07"; this keeps the joined time four digits long
            // for the comparison in clickView.
            if ((i+"").length()<2){
                Costint.add("0"+i);
            }else {
                Costint.add(i+"");
            }
        }
        // Minutes run 00 to 59 with the same padding.
        for (int i=0;i<60;i++){
            if ((i+"").length()<2){
                Costpoint.add("0"+i);
            }else {
                Costpoint.add(i+"");
            }
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = Costint.get(options1)
                        + point.get(option2)
                        + Costpoint.get(options3);

                // Only the hour and minute columns are stored; the ":" column has one fixed
                // option.
                if (type==0){
                    start_hour.setText(Costint.get(options1));
                    start_min.setText(Costpoint.get(options3));
                }else {
                    end_hour.setText(Costint.get(options1));
                    end_min.setText(Costpoint.get(options3));
                }


            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setItemVisibleCount(5) //设置显示行数
                .build();
        pvNoLinkOptions.setNPicker(Costint,point,Costpoint);
        pvNoLinkOptions.setSelectOptions(0,0,0);
        // The title tells the user whether the start or the end time is being set.
        pvNoLinkOptions.setTitleText(type==0?"开始时间":"结束时间");
        pvNoLinkOptions.show();
    }
}
