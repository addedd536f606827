/*
 * Shows a screen for writing an order remark, with a list of quick-pick tags that the user can tap
 * to append to the text. The list shown (mSortInputItems) is rebuilt by initSortInputList: it puts
 * the user's saved tags, read as JSON from ACache under "remarkCache", in front of a fixed set of
 * built-in tags. isEditc switches between pick mode (0) and edit mode (1), and a switch clears and
 * rebuilds the list. Tapping 完成 returns the trimmed text to the caller as the "remark" result
 * extra, and first saves that text as a new cached tag if no shown or cached tag already has that
 * name.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayadapter.SortInputItemAdapter;
import com.telrovex.app.takeaway.takeawaymodel.SortInputItem;
import com.telrovex.app.util.ACache;

import java.util.ArrayList;

/**
 * 备注页面
 */

public class RemarksActivity extends BaseActivity {

    @BindView(2131299326)
    TextView mTvTitle;
    @BindView(2131299325)
    TextView mTvRight;
    @BindView(R.id.remarkEt)
    EditText remarkEt;
    @BindView(R.id.inputTv)
    TextView inputTv;
    /**
     * The list the adapter displays. It is the same instance passed to the adapter, so changes
     * here appear after notifyDataSetChanged.
     */
    private ArrayList<SortInputItem> mSortInputItems;
    private SortInputItemAdapter mSortInputItemAdapter;

    @BindView(R.id.sortInputList)
    RecyclerView sortInputList;

    @BindView(R.id.isEditIv)
    ImageView isEditIv;

    @BindView(R.id.isEditTv)
    TextView isEditTv;

    /**
     * The user-saved tags, mirrored in ACache as a JSON array under "remarkCache". Each change
     * rewrites the whole array.
     */
    private ArrayList<SortInputItem> mCacheSortInputItem;
    private ACache mACache;

    /**
     * Current mode: 0 lets taps append tags to the text, and 1 is the edit mode. It is copied into
     * every list item's isEdit when the list is built.
     */
    private int isEditc = 0;

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_remarks;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("添加备注");
        mTvRight.setText("完成");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        mSortInputItems = new ArrayList<>();
        mSortInputItemAdapter = new SortInputItemAdapter(R.layout.layout_sortinputitem, mSortInputItems);
        sortInputList.setLayoutManager(new FlexboxLayoutManager(this));
        sortInputList.setAdapter(mSortInputItemAdapter);
        mCacheSortInputItem = new ArrayList<>();
        mACache = ACache.get(this);
        // The first build uses mode 0, so the screen opens in pick mode.
        initSortInputList(isEditc);
        // Filled once here, not in initSortInputList, so a mode toggle keeps what was typed.
        remarkEt.setText(getIntent().getStringExtra("remark"));
    }

    /**
     * 装配个性化列表
     *
     * @param isEdit
     */
    private void initSortInputList(int isEdit) {
        // The icon and label show the current mode: 保存 while editing (1), 编辑 otherwise.
        isEditIv.setImageResource(isEdit == 1 ? R.drawable.xhdpi_icon_bcc : R.drawable.xhdpi_icon_bianji);
        isEditTv.setText(isEdit == 1 ? "保存" : "编辑");

        try {
            // If reading or parsing the cache throws, for example when nothing has been saved yet,
            // the catch below resets the cached list and only the built-in tags are shown.
            mCacheSortInputItem = (ArrayList<SortInputItem>) JSON.parseArray(mACache.getAsString("remarkCache"),
                    SortInputItem.class);

            // Inserting each item at index 0 reverses the cache order. A cache of [A, B, C] shows
            // as C, B, A, so the most recently saved tag, which is appended last, comes first.
            for (int i = 0; i < mCacheSortInputItem.size(); i++) {
                mCacheSortInputItem.get(i).setIsEdit(isEdit);
                mSortInputItems.add(0, mCacheSortInputItem.get(i));
            }

        } catch (Exception e) {
            mCacheSortInputItem = new ArrayList<>();
        }


        // The built-in tags are added on every rebuild with a third argument of 1, while
        // user-saved tags are created with 0. They never enter the cache.
        mSortInputItems.add(new SortInputItem("不吃辣", isEdit, 1));
        mSortInputItems.add(new SortInputItem("少放辣", isEdit, 1));
        mSortInputItems.add(new SortInputItem("多放辣", isEdit, 1));
        mSortInputItems.add(new SortInputItem("多点香菜", isEdit, 1));
        mSortInputItems.add(new SortInputItem("少放盐", isEdit, 1));

        mSortInputItems.add(new SortInputItem("多点葱", isEdit, 1));
        mSortInputItems.add(new SortInputItem("少放油", isEdit, 1));

        mSortInputItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {

        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the character count of the current text, e.g. "不吃辣" gives 3.
                inputTv.setText("" + remarkEt.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mSortInputItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The delete button removes every cached entry with this item's name,
                    // re-saving the cache after each removal, and then drops the item from the
                    // shown list. A built-in tag is not in the cache, so it comes back on the next
                    // rebuild.
                    case R.id.delectb:
                        for (int i = 0; i < mCacheSortInputItem.size(); i++) {
                            if (mSortInputItems.get(position).getName().equals(mCacheSortInputItem.get(i).getName())) {
                                mCacheSortInputItem.remove(i);
                                mACache.put("remarkCache", JSON.toJSONString(mCacheSortInputItem), 60 * 60 * 24 * 365);
                            }
                        }
                        mSortInputItems.remove(position);
                        mSortInputItemAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        mSortInputItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps add text only in pick mode. In edit mode a tap does nothing.
                if (isEditc == 0) {
                    if (remarkEt.getText().toString().trim().equals("")) {
                        remarkEt.setText(mSortInputItems.get(position).getName());
                    } else {
                        // Appends with a comma: the text "少放盐" followed by a tap on 多点葱 gives
                        // "少放盐,多点葱".
                        remarkEt.setText(remarkEt.getText().toString().trim() + "," + mSortInputItems.get(position).getName());
                    }

                }

            }
        });
    }

    @OnClick({R.id.isEditLy, R.id.mTvRight, R.id.iv_activity_actionbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.isEditLy:
                if (isEditc == 0) {
                    isEditc = 1;
                } else {
                    isEditc = 0;
                }
                // Clearing first is needed because initSortInputList only appends. Without it,
                // every toggle would add a second copy of all tags.
                mSortInputItems.clear();
                mSortInputItemAdapter.notifyDataSetChanged();
                initSortInputList(isEditc);
                break;
            case R.id.mTvRight:
                // Blank text finishes without setResult, so the caller receives no remark.
                if (remarkEt.getText().toString().trim().equals("")) {
                    finish();
                } else {

                    // Set to 1 if the trimmed text equals the name of any cached or shown tag.
                    int ishave = 0;

                    for (int i = 0; i < mCacheSortInputItem.size(); i++) {
                        if (mCacheSortInputItem.get(i).getName().equals(remarkEt.getText().toString().trim())) {
                            ishave = 1;
                        }
                    }


                    for (int i = 0; i < mSortInputItems.size(); i++) {
                        if (mSortInputItems.get(i).getName().equals(remarkEt.getText().toString().trim())) {
                            ishave = 1;
                        }
                    }

                    // The text is already a known tag, so it is returned without being saved
                    // again.
                    if (ishave == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("remark", remarkEt.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Unknown text is saved as a new tag with both flags 0. For example,
                        // "不吃辣,少放盐" built from two taps matches no single tag, so that whole
                        // string is cached and later shown as one tag.
                        mCacheSortInputItem.add(new SortInputItem(remarkEt.getText().toString().trim(), 0, 0));
                        mACache.put("remarkCache", JSON.toJSONString(mCacheSortInputItem), 60 * 60 * 24 * 365);
                        Intent intent = new Intent();
                        intent.putExtra("remark", remarkEt.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            // The back arrow finishes without a result.
            case R.id.iv_activity_actionbar_left:
                finish();
                break;

        }
    }

}
