/*
 * Lets the user pick one main and one auxiliary second-level category from a two-level category
 * tree loaded from the server, then returns both to the caller. initData builds the two lists and
 * calls queryOneUserClass, whose callback fills mClassLv1 and preselects the children whose ids
 * match the storeClassId and storeAuxiliaryClassId intent extras. Clicking a first-level row
 * refills nowClassLv2 from that entry's twoClass. Clicking a second-level row sets isMain or isFu
 * depending on isMainOrAuxiliary, which the two tabs switch. The confirm button scans the whole
 * tree and puts the chosen entries in the result intent as JSON strings.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.ClassLv1Adapter;
import com.telrovex.app.takeaway.takeawayadapter.ClassLv2Adapter;
import com.telrovex.app.takeaway.takeawaymodel.ClassLv1;
import com.telrovex.app.takeaway.takeawaymodel.ClassLv2;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

public class AddNewClassActivity extends BaseActivity {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mainBusinessLyTv)
    TextView mainBusinessLyTv;
    @BindView(R.id.mainBusinessV)
    View mainBusinessV;
    @BindView(R.id.auxiliaryCamp)
    TextView auxiliaryCamp;
    @BindView(R.id.auxiliaryCampV)
    View auxiliaryCampV;
    @BindView(R.id.lv1List)
    RecyclerView lv1List;
    @BindView(R.id.lv2List)
    RecyclerView lv2List;
    private ClassLv1Adapter mClassLv1Adapter;
    /**
     * First-level categories parsed from the response; both click handlers and the confirm scan
     * read and change the flags held in this tree.
     */
    private ArrayList<ClassLv1> mClassLv1;
    /**
     * Second-level rows now shown in lv2List; it is cleared and refilled from one first-level
     * entry's twoClass, so the adapter keeps the same list object.
     */
    private ArrayList<ClassLv2> nowClassLv2;
    private ClassLv2Adapter mClassLv2Adapter;
    /**
     * Index into mClassLv1 of the entry whose children are shown; second-level clicks use it with
     * the clicked position to reach the same child in the tree.
     */
    private int nowPosition;
    //0是主营
    private int isMainOrAuxiliary = 0;
    @Override
    protected int initView() {
        return R.layout.activity_addnewclass;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("联盟店分类选择");
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Both lists start empty and are handed to their adapters, so later adds followed by
        // notifyDataSetChanged update the screen without new adapters.
        mClassLv1 = new ArrayList<>();
        mClassLv1Adapter = new ClassLv1Adapter(R.layout.layout_classlv1adapter, mClassLv1);
        lv1List.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lv1List.setAdapter(mClassLv1Adapter);
        nowClassLv2 = new ArrayList<>();
       mClassLv2Adapter = new ClassLv2Adapter(R.layout.layout_classlv2adapter, nowClassLv2,isMainOrAuxiliary);
        lv2List.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lv2List.setAdapter(mClassLv2Adapter);

        // Starts on the main tab with the same styling the mainBusinessLy click applies: its
        // underline shown, highlight color and bold text, and the auxiliary tab plain.
        mainBusinessV.setVisibility(View.VISIBLE);
        auxiliaryCampV.setVisibility(View.INVISIBLE);
        mainBusinessLyTv.setTextColor(Color.parseColor("#AF31AF"));
        mainBusinessLyTv.getPaint().setFakeBoldText(true);
        auxiliaryCamp.getPaint().setFakeBoldText(false);
        auxiliaryCamp.setTextColor(Color.parseColor("#333333"));
        // Loading starts last because the callback fills lists that both adapters must already
        // hold.
        queryOneUserClass();
    }

    @Override
    protected void initEvent() {
        mClassLv1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every entry's isChoose is reset before the clicked one is set
                // to 1.
                for (int i = 0; i < mClassLv1.size(); i++) {
                    mClassLv1.get(i).setIsChoose(0);
                }
                mClassLv1.get(position).setIsChoose(1);
                mClassLv1Adapter.notifyDataSetChanged();
                //首先移除之前的数据
                nowClassLv2.clear();
                mClassLv2Adapter.notifyDataSetChanged();
                // nowPosition is set before addAll, so it points at the clicked entry even when
                // its twoClass is null, addAll throws and the shown list stays empty.
                nowPosition=position;
                try {
                    nowClassLv2.addAll(mClassLv1.get(position).getTwoClass());
                    mClassLv2Adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        });
        mClassLv2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //还有清除所有的
                for (int i = 0; i < mClassLv1.size(); i++) {
                    // Clears only the flag of the current mode across the whole tree, so at most
                    // one main and one auxiliary stay set; the other mode's flags remain for the
                    // conflict checks below.
                    if (mClassLv1.get(i).getTwoClass() == null) continue;
                    for (int j = 0; j < mClassLv1.get(i).getTwoClass().size(); j++) {
                        if (isMainOrAuxiliary==0){
                            mClassLv1.get(i).getTwoClass().get(j).setIsMain(0);
                        }else {
                            mClassLv1.get(i).getTwoClass().get(j).setIsFu(0);
                        }
                    }
                }
                // In main mode nowPosition is derived again from isChoose; if several entries were
                // flagged the last wins, and if none is flagged the previous value stays.
                if (isMainOrAuxiliary==0){
                    for (int i = 0; i < mClassLv1.size(); i++) {
                        if (mClassLv1.get(i).getIsChoose()==1){
                            nowPosition=i;
                        }
                    }
                    // A child already marked auxiliary cannot also be main: a toast is shown and
                    // nothing is set. The earlier main flag has already been cleared above, so no
                    // main remains until another row is tapped.
                    if (mClassLv1.get(nowPosition).getTwoClass().get(position).getIsFu()==1){
                        ToastUtil.showLong("主营分类和辅营分类不能相同");
                        return;
                    }else {
                        // The flag is written both on the shown row and on the tree entry, because
                        // the confirm scan reads only mClassLv1.
                        nowClassLv2.get(position).setIsMain(1);
                        mClassLv1.get(nowPosition).getTwoClass().get(position).setIsMain(1);
                    }
                }else {
                    if (mClassLv1.get(nowPosition).getTwoClass().get(position).getIsMain()==1){
                        ToastUtil.showLong("主营分类和辅营分类不能相同");
                        return;
                    }else {
                        nowClassLv2.get(position).setIsFu(1);
                        mClassLv1.get(nowPosition).getTwoClass().get(position).setIsFu(1);
                    }
                }
                mClassLv2Adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.iv_activity_actionbar_left, R.id.mainBusinessLy, R.id.auxiliaryCampLy,  R.id.yesChoose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.mainBusinessLy:
                isMainOrAuxiliary=0;
                mainBusinessV.setVisibility(View.VISIBLE);
                auxiliaryCampV.setVisibility(View.INVISIBLE);
                mainBusinessLyTv.setTextColor(Color.parseColor("#AF31AF"));
                mainBusinessLyTv.getPaint().setFakeBoldText(true);
                auxiliaryCamp.getPaint().setFakeBoldText(false);
                auxiliaryCamp.setTextColor(Color.parseColor("#333333"));
                // The new mode goes to the adapter before the refresh, so rows redraw for the flag
                // of that mode.
                mClassLv2Adapter.setIsMainOrAuxiliary(isMainOrAuxiliary);
                mClassLv2Adapter.notifyDataSetChanged();
                break;
            case R.id.auxiliaryCampLy:
                isMainOrAuxiliary=1;
                mainBusinessV.setVisibility(View.INVISIBLE);
                auxiliaryCampV.setVisibility(View.VISIBLE);
                auxiliaryCamp.setTextColor(Color.parseColor("#AF31AF"));
                mainBusinessLyTv.setTextColor(Color.parseColor("#333333"));
                mainBusinessLyTv.getPaint().setFakeBoldText(false);
                auxiliaryCamp.getPaint().setFakeBoldText(true);
                mClassLv2Adapter.setIsMainOrAuxiliary(isMainOrAuxiliary);
                mClassLv2Adapter.notifyDataSetChanged();
                break;
            case R.id.yesChoose:
                // For each flagged child, the result object takes the parent's id and name plus a
                // one-element twoClass holding that child; a later match replaces an earlier one.
                // With no auxiliary choice, returnClassLv1fu stays a new ClassLv1 with no fields
                // set and is still serialized.
                boolean isHasMain=false;
                boolean isHasFu=false;
                ClassLv1 returnClassLv1=new ClassLv1();
                ClassLv1 returnClassLv1fu=new ClassLv1();
                for (int i = 0; i < mClassLv1.size(); i++) {
                    if (mClassLv1.get(i).getTwoClass() == null) continue;
                    for (int j = 0; j < mClassLv1.get(i).getTwoClass().size(); j++) {
                       if (mClassLv1.get(i).getTwoClass().get(j).getIsMain()==1){
                           isHasMain=true;
                           returnClassLv1.setId(mClassLv1.get(i).getId());
                           returnClassLv1.setClassName(mClassLv1.get(i).getClassName());
                           ArrayList<ClassLv2> mClassLv2v=new ArrayList<>();
                           mClassLv2v.add(mClassLv1.get(i).getTwoClass().get(j));
                           returnClassLv1.setTwoClass(mClassLv2v);
                       }
                        if (mClassLv1.get(i).getTwoClass().get(j).getIsFu()==1){
                            isHasFu=true;
                            returnClassLv1fu.setId(mClassLv1.get(i).getId());
                            returnClassLv1fu.setClassName(mClassLv1.get(i).getClassName());
                            ArrayList<ClassLv2> mClassLv2v=new ArrayList<>();
                            mClassLv2v.add(mClassLv1.get(i).getTwoClass().get(j));
                            returnClassLv1fu.setTwoClass(mClassLv2v);
                        }
                    }
                }
                // A main category is required; the auxiliary one is optional.
                if (!isHasMain){
                    ToastUtil.showLong("请选择主营分类");
                }else {
                    Intent intent=new Intent();
                    // Result extras: "main" and "fu" as fastjson strings, "isMain" (always 1 on
                    // this branch) and "isFux" as 1 or 0.
                    intent.putExtra("main", JSON.toJSONString(returnClassLv1));
                    intent.putExtra("fu", JSON.toJSONString(returnClassLv1fu));
                    intent.putExtra("isMain", isHasMain?1:0);
                    intent.putExtra("isFux", isHasFu?1:0);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void queryOneUserClass() {
        // GET request tagged with this activity; the callback runs once the response arrives.
        GetRequest<JSONObject> jsonObjectGetRequest = OkGo.<JSONObject>get(UrlUtil.queryOneUserClass()).tag(this);
        jsonObjectGetRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject jo2 = response.body();
                    // Lists are filled only when code is 200; any other code leaves them empty.
                    // Each element of the data array is serialized again and parsed into a
                    // ClassLv1.
                    if (jo2.getInteger("code") == 200) {
                        JSONArray jsonArray2 = JSON.parseArray(jo2.getString("data"));
                        for (Object j : jsonArray2) {
                            mClassLv1.add(JSON.parseObject(j.toString(), ClassLv1.class));
                        }
                        mClassLv1Adapter.notifyDataSetChanged();
                        boolean isChoose = false;
                        int choosePositon=0;
                        //设置选中的主营分类
                        for (int i = 0; i < mClassLv1.size(); i++) {
                            if (mClassLv1.get(i).getTwoClass() == null) continue;
                            for (int j = 0; j < mClassLv1.get(i).getTwoClass().size(); j++) {
                                // getIntExtra falls back to 0, so with no extra a child whose id
                                // is 0 would match. Example: storeClassId 15 matching child id 15
                                // under entry 3 marks entry 3 chosen, sets that child's isMain and
                                // makes choosePositon 3.
                                if (mClassLv1.get(i).getTwoClass().get(j).getId() ==getIntent().getIntExtra("storeClassId",0)) {
                                    mClassLv1.get(i).setIsChoose(1);
                                    mClassLv1.get(i).getTwoClass().get(j).setIsMain(1);
                                    isChoose = true;
                                    choosePositon=i;
                                }
                                // Checked apart from the main match, so one child can carry both
                                // flags when the two extras hold the same id.
                                if (mClassLv1.get(i).getTwoClass().get(j).getId() ==getIntent().getIntExtra("storeAuxiliaryClassId",0)) {
                                    mClassLv1.get(i).getTwoClass().get(j).setIsFu(1);
                                }
                            }
                        }
                        mClassLv1Adapter.notifyDataSetChanged();
                        // With a preselected main, its entry's children are shown; otherwise entry
                        // 0's children are shown with no isChoose set and nowPosition left
                        // unchanged. An empty tree makes get(0) throw, and the exception is caught
                        // here.
                        if (isChoose) {
                            nowClassLv2.clear();
                            // keep the selected category in sync with the shown second-level list
                            nowPosition = choosePositon;
                            try {
                                nowClassLv2.addAll(mClassLv1.get(choosePositon).getTwoClass());
                                mClassLv2Adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        } else {
                            nowClassLv2.clear();
                            try {
                                nowClassLv2.addAll(mClassLv1.get(0).getTwoClass());
                                mClassLv2Adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        }
                        // The parsed array is cleared once its elements are copied into ClassLv1
                        // objects.
                        jsonArray2.clear();
                    }
                    jo2.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("数据解析异常");
                }
            }
        });
    }
}
