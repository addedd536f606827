package com.telrovex.app.ui.twolevefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.R;
import com.telrovex.app.adapter.NewMainGoodAdapter;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.MainGoods;
import com.telrovex.app.ui.activity.CommodityDetailActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * Goods of one mall class in a two-column grid. The class id comes from the "class"+index
 * preference (mall tabs) or directly from the arguments (classify pager); 88888 means all goods.
 */
public class ClassGoodsFragment extends BaseFragment {

    private RecyclerView mRvList;
    private final ArrayList<MainGoods> mGoods = new ArrayList<>();
    private NewMainGoodAdapter mAdapter;

    public static ClassGoodsFragment newInstance(int index) {
        ClassGoodsFragment fragment = new ClassGoodsFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    public static ClassGoodsFragment forClass(String classId) {
        ClassGoodsFragment fragment = new ClassGoodsFragment();
        Bundle args = new Bundle();
        args.putString("classId", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_class_goods, container, false);
        mRvList = view.findViewById(R.id.rv_class_goods_list);
        return view;
    }

    @Override
    protected void initData() {
        mAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, mGoods, mContext);
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvList.setAdapter(mAdapter);
        Bundle args = getArguments();
        String classId = args.getString("classId");
        if (classId == null) {
            classId = PreferencesUtil.getString("class" + args.getInt("index"), true);
        }
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getQueryShoppInfoByTypeURL()).tag(this)
                .params("start", 1)
                .params("pageSize", 14);
        if (!"88888".equals(classId)) {
            request.params("gcIds", classId).params("gcIdLevel", 1);
        }
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.getInteger("code") != 200 || !isAdded()) {
                    return;
                }
                JSONObject data = JSON.parseObject(body.getString("data"));
                if (data != null && data.getString("result") != null) {
                    mGoods.addAll(JSON.parseArray(data.getString("result"), MainGoods.class));
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, CommodityDetailActivity.class).putExtra("goodId", mGoods.get(position).getId()));
            }
        });
    }
}
