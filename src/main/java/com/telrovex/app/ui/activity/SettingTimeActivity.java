/*
 * Lets the user edit one time period with a fee amount: a start time, an end time and an amount.
 * Each value is picked from a wheel picker and shown in split TextViews (hour and minute, whole
 * part and tenths). The launching Intent supplies a JSON array of existing periods in "data", the
 * period's index in "position" and a mode in "type"; type 2 pre-fills the fields from the period
 * at that index. On save, clickView validates the times and amount and checks overlap with stored
 * periods marked as edited. returnData then sends the single period back as JSON with RESULT_OK
 * and finishes.
 */
package com.telrovex.app.ui.activity;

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
import com.telrovex.app.takeaway.takeawaymodel.StoreOrderDateCosts;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;

import java.util.ArrayList;

public class SettingTimeActivity extends BaseActivity {


    /**
     * Holds the periods parsed from the "data" extra. They are used for pre-filling, for the
     * overlap checks and for copying the id of the edited period.
     */
    private ArrayList<StoreOrderDateCosts> mStoreOrderDateCosts;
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

    @Override
    protected int initView() {
        return R.layout.activity_settingtime;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The title shows the one-based period number, so position 0 reads as period 1.
        mTvTitle.setText("时段" + (getIntent().getIntExtra("position", 0) + 1) + "设置");

        mStoreOrderDateCosts = new ArrayList<>();

        // Each array element is turned back into JSON text and parsed into a StoreOrderDateCosts.
        // The list therefore keeps the array's order, which keeps its indexes aligned with
        // "position".
        JSONArray array = JSONArray.parseArray(getIntent().getStringExtra("data"));
        if (array.size() > 0) {
            for (Object object : array) {
                mStoreOrderDateCosts.add(JSON.parseObject(object.toString(), StoreOrderDateCosts.class));
            }
        }

        // Mode 2 loads the period at "position". Its times must be in "HH:mm" form because index 1
        // of each split is read; for example, "09:30" gives hour "09" and minute "30".
        if (getIntent().getIntExtra("type", 0) == 2) {
            String[] start = mStoreOrderDateCosts.get(getIntent().getIntExtra("position", 0)).getStartTime().split(":");
            start_hour.setText(start[0]);
            start_min.setText(start[1]);
            String[] end = mStoreOrderDateCosts.get(getIntent().getIntExtra("position", 0)).getEndTime().split(":");
            end_hour.setText(end[0]);
            end_min.setText(end[1]);
            // The split pattern is escaped because split takes a regex, and a bare dot would match
            // every character. An amount formatted without a fraction yields one element, so the
            // catch shows 0 tenths.
            String[] account = StringUtil.floatToAccuracy(mStoreOrderDateCosts.get(getIntent().getIntExtra("position", 0)).getAmount()).split("\\.");
            money_left.setText(account[0]);
            try{
                money_right.setText(account[1]);
            }catch (ArrayIndexOutOfBoundsException e){
                money_right.setText("0");
            }

        }
    }

    @Override
    protected void initEvent() {
    }


    @OnClick({R.id.iv_activity_actionbar_left, R.id.ly_money, R.id.ly_start_time, R.id.ly_end_time, R.id.time_save})
    public void clickView(View view) {
        switch (view.getId()) {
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
                // Hour and minute strings are joined without the colon and compared as integers;
                // for example, 09:30 becomes "0930" and parses as 930. This orders correctly
                // because the pickers pad both parts to two digits.
                String startime = start_hour.getText().toString().trim() + start_min.getText().toString().trim();
                String endtime = end_hour.getText().toString().trim() + end_min.getText().toString().trim();
                if (Integer.valueOf(startime) >= Integer.valueOf(endtime)) {
                    ToastUtil.showShort("开始时间不能大于或等于结束时间相同，请重新设置");
                } else if (money_left.getText().toString().trim().equals("0") && money_right.getText().toString().trim().equals("0")) {
                    // Reached when both amount parts read 0. With the picker's single-digit
                    // wheels, the smallest amount that passes is 0.1.
                    ToastUtil.showShort("最小设置0.1");
                } else {

                    if (getIntent().getIntExtra("type", 0) == 1) {
                        if (mStoreOrderDateCosts.size() > 0) {
                            // isIN flags a clash and inContent names the clashing period. When
                            // several periods clash, the message names the last one found.
                            int isIN = 0;
                            String inContent = "";
                            // Check the new period's start and end against every already edited period
                            for (int i = 0; i < mStoreOrderDateCosts.size(); i++) {

                                // Only periods with isEdit 1 count. A clash is found when an
                                // existing period contains the new start, contains the new end, or
                                // lies wholly inside the new period. Bounds are inclusive, so an
                                // existing 08:00–12:00 and a new 12:00–14:00 clash because 800 <=
                                // 1200 <= 1200.
                                if (mStoreOrderDateCosts.get(i).getIsEdit() == 1) {
                                    String nowStartTime = mStoreOrderDateCosts.get(i).getStartTime().replace(":", "").trim();
                                    String nowEndTime = mStoreOrderDateCosts.get(i).getEndTime().replace(":", "").trim();
                                    if (Integer.valueOf(nowStartTime) <= Integer.valueOf(startime) && Integer.valueOf(nowEndTime) >= Integer.valueOf(startime)) {
                                        isIN = 1;
                                        inContent = "时间段" + (i + 1);
                                    }

                                    if ((Integer.valueOf(nowStartTime) <= Integer.valueOf(endtime) && Integer.valueOf(nowEndTime) >= Integer.valueOf(endtime))
                                            || (Integer.valueOf(startime) <= Integer.valueOf(nowStartTime) && Integer.valueOf(endtime) >= Integer.valueOf(nowEndTime))) {
                                        isIN = 1;
                                        inContent = "时间段" + (i + 1);
                                    }
                                }

                            }

                            if (isIN == 1) {
                                ToastUtil.showShort("该时间段和" + inContent + "冲突，请重新设置");
                            } else {
                                returnData();
                            }
                        } else {
                            // With no stored periods there is nothing to compare, so the period is
                            // returned directly.
                            returnData();
                        }
                    }

                    if (getIntent().getIntExtra("type", 0) == 2) {

                        if (mStoreOrderDateCosts.size() > 0) {
                            int isIN = 0;
                            String inContent = "";
                            for (int i = 0; i < mStoreOrderDateCosts.size(); i++) {

                                // Mode 2 skips the period at "position" itself, since that is the
                                // one being replaced. Without the skip, it would clash whenever
                                // its new times overlap its old ones.
                                if (mStoreOrderDateCosts.get(i).getIsEdit() == 1 && getIntent().getIntExtra("position", 0) != i) {
                                    String nowStartTime = mStoreOrderDateCosts.get(i).getStartTime().replace(":", "").trim();
                                    String nowEndTime = mStoreOrderDateCosts.get(i).getEndTime().replace(":", "").trim();
                                    if (Integer.valueOf(nowStartTime) <= Integer.valueOf(startime) && Integer.valueOf(nowEndTime) >= Integer.valueOf(startime)) {
                                        isIN = 1;
                                        inContent = "时间段" + (i + 1);
                                    }

                                    if ((Integer.valueOf(nowStartTime) <= Integer.valueOf(endtime) && Integer.valueOf(nowEndTime) >= Integer.valueOf(endtime))
                                            || (Integer.valueOf(startime) <= Integer.valueOf(nowStartTime) && Integer.valueOf(endtime) >= Integer.valueOf(nowEndTime))) {
                                        isIN = 1;
                                        inContent = "时间段" + (i + 1);
                                    }
                                }

                            }

                            if (isIN == 1) {
                                ToastUtil.showShort("该时间段和" + inContent + "冲突，请重新设置");
                            } else {
                                returnData();
                            }
                        }

                    }

                }
                break;
        }
    }

    /**
     * Builds the result from the displayed text. The amount is the whole part and tenths joined
     * with a dot, so "3" and "5" give 3.5. Times are rejoined as "HH:mm", isEdit is set to 1, and
     * sort is the one-based position.
     */
    public void returnData() {
        Intent intent = new Intent();
        StoreOrderDateCosts resdata = new StoreOrderDateCosts();
        resdata.setAmount(Double.valueOf(money_left.getText().toString().trim() + "." + money_right.getText().toString().trim()));
        resdata.setEndTime(end_hour.getText().toString().trim() + ":" + end_min.getText().toString().trim());
        resdata.setIsEdit(1);
        resdata.setStartTime(start_hour.getText().toString().trim() + ":" + start_min.getText().toString().trim());
        resdata.setSort(getIntent().getIntExtra("position", 0) + 1);

        // The id is copied only when position indexes the list and that period has an id;
        // otherwise the result carries no id.
        int position = getIntent().getIntExtra("position", 0);
        if (position >= 0 && position < mStoreOrderDateCosts.size()
                && mStoreOrderDateCosts.get(position).getId() != null) {
            resdata.setId(mStoreOrderDateCosts.get(position).getId());
        }

        // The caller receives the period as a JSON string under "data", plus the unchanged
        // "position" so it can place the result.
        intent.putExtra("data", JSON.toJSONString(resdata));
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Three wheels: whole units 0–9, a fixed dot, and tenths 0–9, so amounts range from 0.0 to
     * 9.9. Only the first and third selections are written to the fields.
     */
    public void showMonetDialog() {
        ArrayList<String> Costint = new ArrayList<>();
        ArrayList<String> point = new ArrayList<>();
        ArrayList<String> Costpoint = new ArrayList<>();

        Costint.clear();
        point.clear();
        Costpoint.clear();
        point.add(".");
        for (int i = 0; i < 10; i++) {
            Costint.add(i + "");
            Costpoint.add(i + "");
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                String s = Costint.get(options1) + point.get(options2) + Costpoint.get(options3);
                money_left.setText(Costint.get(options1));
                money_right.setText(Costpoint.get(options3));

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {

            }
        }).setItemVisibleCount(5).build();
        pvNoLinkOptions.setNPicker(Costint, point, Costpoint);
        // The picker always opens at 0.0 rather than at the current amount.
        pvNoLinkOptions.setSelectOptions(0, 0, 0);

        pvNoLinkOptions.setTitleText("费用(元)");
        pvNoLinkOptions.show();
    }


    /**
     * type 0 edits the start time, and any other value edits the end time. Hours 00–23 and minutes
     * 00–59 are padded to two digits, which keeps the joined HHmm strings compared in clickView in
     * order: 9:05 becomes "0905", i.e. 905, not "95".
     */
    public void showTimeDialog(int type) {
        ArrayList<String> Costint = new ArrayList<>();
        ArrayList<String> point = new ArrayList<>();
        ArrayList<String> Costpoint = new ArrayList<>();

        Costint.clear();
        point.clear();
        Costpoint.clear();
        point.add(":");

        for (int i = 0; i < 24; i++) {
            if ((i + "").length() < 2) {
                Costint.add("0" + i);
            } else {
                Costint.add(i + "");
            }
        }

        for (int i = 0; i < 60; i++) {
            if ((i + "").length() < 2) {
                Costpoint.add("0" + i);
            } else {
                Costpoint.add(i + "");
            }
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                String s = Costint.get(options1) + point.get(options2) + Costpoint.get(options3);

                if (type == 0) {
                    start_hour.setText(Costint.get(options1));
                    start_min.setText(Costpoint.get(options3));
                } else {
                    end_hour.setText(Costint.get(options1));
                    end_min.setText(Costpoint.get(options3));
                }

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {

            }
        }).setItemVisibleCount(5).build();
        pvNoLinkOptions.setNPicker(Costint, point, Costpoint);
        // Opens at 00:00 each time, not at the time currently shown.
        pvNoLinkOptions.setSelectOptions(0, 0, 0);

        if (type == 0) {
            pvNoLinkOptions.setTitleText("开始时间");
        } else {
            pvNoLinkOptions.setTitleText("结束时间");
        }
        pvNoLinkOptions.show();
    }
}
