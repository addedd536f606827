/*
 * Collects a free-text description of goods and hands it to SubOrderHelpToBuyActivity. initData
 * reads the type and position extras and sets up a horizontal category list and a wrapping tag
 * list. It then asks the server for the categories of that type; the reply marks the category at
 * position as chosen and fills the tag list from that category's JSON. initEvent keeps a single
 * category chosen and appends tapped tag names to the edit box. An event with one specific code
 * closes the screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.HelpDoType2Adapter;
import com.telrovex.app.takeaway.takeawayadapter.LabelContentAdapter;
import com.telrovex.app.takeaway.takeawaymodel.HelpDoType;
import com.telrovex.app.takeaway.takeawaymodel.LabelContentJson;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SubOrderHelpToBuyPreActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;


    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.rv_label_content)
    RecyclerView rv_label_content;
    /**
     * Backing list of mHelpDoTypeAdapter. The category click handler indexes it by the clicked
     * adapter position, so it must hold the same items the adapter shows.
     */
    private ArrayList<HelpDoType> mHelpDoTypes;

    private HelpDoType2Adapter mHelpDoTypeAdapter;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottieLikeanim;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottieLikeanimLy;
    @BindView(R.id.et_hint_sure_order)
    EditText et_hint_sure_order;
    private LabelContentAdapter mLabelContentAdapter;
    /**
     * Scratch buffer reused on each tag tap. It is emptied, then filled with the new text for the
     * edit box.
     */
    private StringBuffer mBuffer = new StringBuffer();

    @Override
    protected int initView() {
        return R.layout.activity_sub_order_tobuy_pre_takeaway;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Cleared first so that a type other than 2 or 4 leaves the title empty.
        mTvTitle.setText("");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                .init();
        // A missing type defaults to 2 and a missing position to 0. The type is also sent as
        // labelType to the server and passed on as orderType when confirming.
        int type = getIntent().getIntExtra("type", 2);
        int position = getIntent().getIntExtra("position", 0);
        if (type == 2) {
            mTvTitle.setText("跑腿代购");
            et_hint_sure_order.setHint("请在此输入您需要代购的商品信息，例如：绿茶一杯，大杯，少糖，不加冰...");
        } else if (type == 4) {
            mTvTitle.setText("送药到家");
            et_hint_sure_order.setHint("请在此输入您需要代购的药品信息，例：感冒药，感康，一盒...");
        }
        mHelpDoTypes = new ArrayList<>();
        mHelpDoTypeAdapter = new HelpDoType2Adapter(R.layout.item_help_tobuy_item2, mHelpDoTypes, this);
        // A horizontal strip with vertical scrolling turned off, so it only scrolls sideways.
        mRvType.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvType.setAdapter(mHelpDoTypeAdapter);
        List<LabelContentJson> labelContentJsons = new ArrayList<>();
        mLabelContentAdapter = new LabelContentAdapter(R.layout.item_search_history_tag, labelContentJsons, this);
        // The flexbox layout wraps tags onto as many rows as their widths need.
        rv_label_content.setLayoutManager(new FlexboxLayoutManager(this));
        rv_label_content.setAdapter(mLabelContentAdapter);
        queryStationList(type, position);
    }

    @Override
    protected void initEvent() {
        mHelpDoTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the clicked one keeps exactly one category
                // chosen. notifyDataSetChanged then redraws all rows so the previous choice loses
                // its state.
                for (int i = 0; i < mHelpDoTypes.size(); i++) {
                    mHelpDoTypes.get(i).setChoose(false);
                }
                mHelpDoTypes.get(position).setChoose(true);
                mHelpDoTypeAdapter.notifyDataSetChanged();
                String labelContentJson = mHelpDoTypes.get(position).getLabelContentJson();
                // The category carries its tags as a JSON string; a null or malformed string makes
                // parseArray return null or throw here, and the tag list is then emptied.
                List<LabelContentJson> labelContentJsons = null;
                try {
                    labelContentJsons = JSON.parseArray(labelContentJson, LabelContentJson.class);
                } catch (Exception e) {
                    labelContentJsons = null;
                }
                if (labelContentJsons == null) {
                    labelContentJsons = new ArrayList<>();
                }
                mLabelContentAdapter.replaceData(labelContentJsons);
            }
        });
        mLabelContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with "green tea" already in the box and tag "large" tapped, the buffer
                // becomes "green tea large"; with an empty box it becomes just "large". The box is
                // read on each tap, so the user's manual edits are kept.
                String name = ((LabelContentJson) mLabelContentAdapter.getData().get(position)).getName();
                if (mBuffer.length() > 0) {
                    mBuffer.delete(0, mBuffer.length());
                }
                if (et_hint_sure_order.getText().toString().isEmpty()) {
                    mBuffer.append(name);
                } else {
                    mBuffer.append(et_hint_sure_order.getText().toString() + " " + name);
                }
                et_hint_sure_order.setText(mBuffer.toString());
                // Moves the cursor to the end so that typing continues after the appended tag.
                Selection.setSelection(et_hint_sure_order.getText(), et_hint_sure_order.getText().toString().length());
            }
        });
    }


    private void queryStationList(int labelType, int position) {
        // The request is tagged with this activity so it can be found or cancelled by that tag.
        OkGo.<JSONObject>get(UrlUtil.queryTakeoutLableList())
                .tag(this)
                .params("labelType", labelType)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            // Only code 200 counts as success. Any other code shows the server's
                            // message in a TipDialog.
                            if (body.containsKey("code") && (body.getInteger("code") == 200)) {
                                List<HelpDoType> helpDoTypess = JSON.parseArray(body.getString("data"), HelpDoType.class);
                                // position comes from the intent. If the list is not longer than
                                // position, no category is marked chosen and the tag list keeps
                                // its previous, initially empty, contents.
                                if (helpDoTypess.size() > position) {
                                    helpDoTypess.get(position).setChoose(true);
                                }
                                mHelpDoTypeAdapter.replaceData(helpDoTypess);
                                if (helpDoTypess.size() > position) {
                                    String labelContentJson = helpDoTypess.get(position).getLabelContentJson();
                                    // Any exception in this block, such as data that does not
                                    // parse as a list, is caught below and reported with a generic
                                    // busy toast.
                                    List<LabelContentJson> labelContentJsons = JSON.parseArray(labelContentJson, LabelContentJson.class);
                                    mLabelContentAdapter.replaceData(labelContentJsons);
                                }
                            } else {
                                new TipDialog(SubOrderHelpToBuyPreActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        // Empties the parsed response object once it has been read.
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Shows the HTTP status code followed by its message, then lets the base
                        // callback do its own error handling.
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 1452371:
                finish();
                break;
        }
    }

    @OnClick({R.id.iv_activity_actionbar_left, 2131297420, R.id.iv_sure_order})
    public void onViewClicked(View view) {
        // The back arrow and the view with numeric id 2131297420 both close the screen. The
        // confirm view goes on only when the description box is not empty.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
            case 2131297420:
                finish();
                break;
            case R.id.iv_sure_order:
                if (et_hint_sure_order.getText().toString().isEmpty()) {
                    ToastUtil.showShort("请输入商品信息");
                    return;
                }
                // The type extra is read again with the same default of 2 and sent as orderType,
                // and the box text is sent as goodsInfo. This screen is not finished, so it stays
                // underneath.
                startActivity(new Intent(this, SubOrderHelpToBuyActivity.class).putExtra("orderType", getIntent().getIntExtra("type", 2)).putExtra("goodsInfo", et_hint_sure_order.getText().toString()));
                break;

        }
    }
}
