/*
 * Lets the user add or edit one time slot for store orders: a start time, an end time and a fee.
 * The slot list arrives as a JSON array in the "data" extra, along with the slot index
 * ("position") and a mode ("type": 1 adds, 2 edits). initData() fills the list and, when editing,
 * prefills the six text views. Two pickers write into those views, which are the only place the
 * chosen values are kept. On save, clickView() checks the range and fee, checks for overlaps, then
 * returnData() sends the slot back as JSON and closes the screen.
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
import com.telrovex.app.takeaway.takeawaymodel.StoreOrderDateCosts;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;

import java.util.ArrayList;

public class SettingTimeActivity extends BaseActivity {

    /**
     * The fee is held as two single digits, whole yuan here and tenths in money_right, because the
     * fee picker offers 0 to 9 for each.
     */
    @BindView(R.id.money_left)
    TextView money_left;
    @BindView(R.id.money_right)
    TextView money_right;
    /**
     * The four time views hold two-digit strings such as "09". Save concatenates them into HHmm
     * numbers, so zero padding keeps numeric order the same as time order.
     */
    @BindView(R.id.start_hour)
    TextView start_hour;
    @BindView(R.id.start_min)
    TextView start_min;
    @BindView(R.id.end_hour)
    TextView end_hour;
    @BindView(R.id.end_min)
    TextView end_min;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    // 集合数据
    private ArrayList<StoreOrderDateCosts> mStoreOrderDateCosts;

    @Override
    protected int initView() {
        // The layout resource this screen uses.
        return R.layout.activity_settingtime;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The position extra is zero-based, so position 0 shows as slot 1 in the title.
        mTvTitle.setText("时段" + (getIntent().getIntExtra("position", 0) + 1) + "设置");
        mStoreOrderDateCosts = new ArrayList<>();
        // Every element is reparsed into StoreOrderDateCosts, so the list keeps the caller's order
        // and indexes line up with "position".
        JSONArray array = JSONArray.parseArray(getIntent().getStringExtra("data"));
        if (array.size() > 0) {
            for (Object o : array) {
                mStoreOrderDateCosts.add(JSON.parseObject(o.toString(), StoreOrderDateCosts.class));
            }
        }
        // Prefill happens in edit mode only; in add mode the views keep whatever the layout gives
        // them. Edit mode reads the list at "position", so that index must exist.
        if (getIntent().getIntExtra("type", 0) == 2) {
            String[] start = mStoreOrderDateCosts.get(getIntent().getIntExtra("position", 0)).getStartTime().split(":");
            start_hour.setText(start[0]);
            start_min.setText(start[1]);
            String[] end = mStoreOrderDateCosts.get(getIntent().getIntExtra("position", 0)).getEndTime().split(":");
            end_hour.setText(end[0]);
            end_min.setText(end[1]);
            // The formatted amount is split at its decimal point into whole and fractional parts.
            // If it has no point, account has one element and the catch below puts "0" in the
            // tenths view.
            String[] account = StringUtil.floatToAccuracy(mStoreOrderDateCosts.get(getIntent().getIntExtra("position", 0)).getAmount()).split("\\.");
            money_left.setText(account[0]);
            try {
                money_right.setText(account[1]);
            } catch (ArrayIndexOutOfBoundsException e) {
                money_right.setText("0");
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.ly_money, R.id.ly_start_time, R.id.ly_end_time, R.id.iv_activity_actionbar_left, R.id.time_save})
    public void clickView(View view) {
        // The back arrow closes the screen without setting a result, so any change is dropped.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ly_money:
                //费用
                showMonetDialog();
                break;
            case R.id.ly_start_time:
                //开始时间
                showTimeDialog(0);
                break;
            case R.id.ly_end_time:
                //结束时间
                showTimeDialog(1);
                break;
            case R.id.time_save:
                //保存

                String startime = start_hour.getText().toString().trim() + start_min.getText().toString().trim();
                String endtime = end_hour.getText().toString().trim() + end_min.getText().toString().trim();

                // Both times are compared as HHmm integers: 09:30 becomes "0930", which is 930,
                // and that must be below the end value. Equal times are rejected too.
                if (Integer.valueOf(startime) >= Integer.valueOf(endtime)) {
                    ToastUtil.showShort("开始时间不能大于或等于结束时间相同，请重新设置");
                } else if (money_left.getText().toString().trim().equals("0") && money_right.getText().toString().trim().equals("0")) {
                    // Both digits at "0" means a fee of 0.0. Any other pair, such as 0 and 1 for
                    // 0.1, passes.
                    ToastUtil.showShort("最小设置0.1");
                } else {
                    // Add mode checks the new range against every saved slot. With an empty list
                    // there is nothing to clash with, so it returns at once.
                    if (getIntent().getIntExtra("type", 0) == 1) {

                        if (mStoreOrderDateCosts.size() > 0) {
                            // isIN flags a conflict; inContent keeps the 1-based label of the slot
                            // that caused it.
                            int isIN = 0;
                            String inContent = "";
                            String nowStartTime = "";
                            String nowEndTime = "";
                            for (int i = 0; i < mStoreOrderDateCosts.size(); i++) {

                                // Only entries with isEdit == 1 count in the overlap test; any
                                // other entry is skipped.
                                if (mStoreOrderDateCosts.get(i).getIsEdit() == 1) {
                                    nowStartTime = mStoreOrderDateCosts.get(i).getStartTime().replace(":", "").trim();
                                    nowEndTime = mStoreOrderDateCosts.get(i).getEndTime().replace(":", "").trim();

                                    // A slot overlaps when either endpoint of the new range falls
                                    // inside an existing one, boundaries included, so a new slot
                                    // that starts where another ends conflicts. A new range that
                                    // wholly encloses an existing slot is caught by the third
                                    // test. If several slots overlap, the message names the last
                                    // one found.
                                    if (Integer.valueOf(nowStartTime) <= Integer.valueOf(startime) && Integer.valueOf(nowEndTime) >= Integer.valueOf(startime)) {

                                        isIN = 1;
                                        inContent = "时间段" + (i + 1);
                                    }
                                    if (Integer.valueOf(nowStartTime) <= Integer.valueOf(endtime) && Integer.valueOf(nowEndTime) >= Integer.valueOf(endtime)) {

                                        isIN = 1;
                                        inContent = "时间段" + (i + 1);
                                    }
                                    // Example: existing 10:00–12:00 gives 1000 and 1200. A new
                                    // 09:00–13:00 gives 900 and 1300, so neither endpoint lies
                                    // inside the slot, but 900 <= 1000 and 1300 >= 1200 flags it
                                    // here.
                                    if (Integer.valueOf(startime) <= Integer.valueOf(nowStartTime) && Integer.valueOf(endtime) >= Integer.valueOf(nowEndTime)) {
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
                            returnData();
                        }

                    }
                    // Edit mode runs the same three tests, except that the slot being edited is
                    // skipped, so it cannot clash with its own old times.
                    if (getIntent().getIntExtra("type", 0) == 2) {
                        if (mStoreOrderDateCosts.size() > 0) {
                            int isIN = 0;
                            String inContent = "";
                            String nowStartTime = "";
                            String nowEndTime = "";
                            for (int i = 0; i < mStoreOrderDateCosts.size(); i++) {
                                if (mStoreOrderDateCosts.get(i).getIsEdit() == 1) {
                                    // Skipping its own index lets an edit narrow or shift the slot
                                    // inside its previous range.
                                    if (getIntent().getIntExtra("position", 0) != i) {
                                        nowStartTime = mStoreOrderDateCosts.get(i).getStartTime().replace(":", "").trim();
                                        nowEndTime = mStoreOrderDateCosts.get(i).getEndTime().replace(":", "").trim();

                                        if (Integer.valueOf(nowStartTime) <= Integer.valueOf(startime) && Integer.valueOf(nowEndTime) >= Integer.valueOf(startime)) {
                                            isIN = 1;
                                            inContent = "时间段" + (i + 1);
                                        }

                                        if (Integer.valueOf(nowStartTime) <= Integer.valueOf(endtime) && Integer.valueOf(nowEndTime) >= Integer.valueOf(endtime)) {
                                            isIN = 1;
                                            inContent = "时间段" + (i + 1);
                                        }
                                        if (Integer.valueOf(startime) <= Integer.valueOf(nowStartTime) && Integer.valueOf(endtime) >= Integer.valueOf(nowEndTime)) {
                                            isIN = 1;
                                            inContent = "时间段" + (i + 1);
                                        }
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

    // 返回数据
    public void returnData() {
        // The result is rebuilt from the text views rather than the list entry, so it holds
        // exactly what is on screen. isEdit is set to 1 so the slot counts in later overlap
        // checks.
        Intent intent = new Intent();
        StoreOrderDateCosts resdata = new StoreOrderDateCosts();
        // For example, "3" and "5" become "3.5", which gives 3.5.
        resdata.setAmount(Double.valueOf(money_left.getText().toString().trim() + "." + money_right.getText().toString().trim()));
        resdata.setEndTime(end_hour.getText().toString().trim() + ":" + end_min.getText().toString().trim());
        resdata.setIsEdit(1);
        resdata.setStartTime(start_hour.getText().toString().trim() + ":" + start_min.getText().toString().trim());
        // sort is the 1-based slot number, matching the title.
        resdata.setSort(getIntent().getIntExtra("position", 0) + 1);
        // The existing id is carried over so the caller can tell an update from a new slot. The
        // list is read at "position" only when that index lies within it.
        if (getIntent().getIntExtra("position", 0) < mStoreOrderDateCosts.size() && mStoreOrderDateCosts.get(getIntent().getIntExtra("position", 0)).getId() != null) {
            resdata.setId(mStoreOrderDateCosts.get(getIntent().getIntExtra("position", 0)).getId());
        }
        // The caller gets the slot as JSON plus the same position, so it can replace or append the
        // entry at that index.
        intent.putExtra("data", JSON.toJSONString(resdata));
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens a three-column picker of digit, ".", digit, so a fee from 0.0 to 9.9 can be chosen.
     */
    public void showMonetDialog() {
        final ArrayList<String> Costint = new ArrayList<>();
        final ArrayList<String> point = new ArrayList<>();
        final ArrayList<String> Costpoint = new ArrayList<>();
        Costint.clear();
        point.clear();
        Costpoint.clear();
        // The middle column is a fixed separator; its selected index is always 0 and is not
        // stored.
        point.add(".");
        for (int i = 0; i < 10; i++) {
            Costint.add("" + i);
            Costpoint.add("" + i);
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = Costint.get(options1) + point.get(options2) + Costpoint.get(options3);
                // Only the two digit columns are stored, as whole yuan and tenths.
                money_left.setText(Costint.get(options1));
                money_right.setText(Costpoint.get(options3));
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setItemVisibleCount(5).build();

        pvNoLinkOptions.setNPicker(Costint, point, Costpoint);

        // The picker always opens at 0.0, not at the fee already on screen.
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.setTitleText("费用(元)");
        pvNoLinkOptions.show();

    }

    /**
     * type:0开始时间，1结束时间
     * type:1结束时间
     */
    public void showTimeDialog(final int type) {
        // Opens a three-column picker of hour, ":", minute. type 0 fills the start views; any
        // other value fills the end views.
        final ArrayList<String> Costint = new ArrayList<>();
        final ArrayList<String> point = new ArrayList<>();
        final ArrayList<String> Costpoint = new ArrayList<>();
        Costint.clear();
        point.clear();
        Costpoint.clear();
        point.add(":");
        for (int i = 0; i < 24; i++) {
            // Values below 10 get a leading zero, so 5 becomes "05". This keeps every hour and
            // minute at two characters, which the HHmm comparison on save depends on.
            if (("" + i).length() < 2) {
                Costint.add("0" + i);
            } else {
                Costint.add("" + i);
            }
        }
        for (int i = 0; i < 60; i++) {
            if (("" + i).length() < 2) {
                Costpoint.add("0" + i);
            } else {
                Costpoint.add("" + i);
            }
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = Costint.get(options1) + point.get(options2) + Costpoint.get(options3);
                // The result goes to the start views for type 0 and to the end views otherwise.
                // The picker opens at 00:00 each time.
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
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setItemVisibleCount(5).build();
        pvNoLinkOptions.setNPicker(Costint, point, Costpoint);
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.setTitleText(type == 0 ? "开始时间" : "结束时间");
        pvNoLinkOptions.show();
    }
}
