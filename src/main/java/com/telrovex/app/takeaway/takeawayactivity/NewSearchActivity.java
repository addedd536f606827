/*
 * Drives a takeaway search screen that keeps a search history, runs keyword searches, and switches
 * results between a goods fragment and a store fragment. initData restores the history from ACache
 * as a JSON array, adds both result fragments to one container, and shows the one picked by
 * mSelectorIndex. initEvent then wires the keyboard search action, history taps and the text
 * watcher. Every search path sends the trimmed text of serchEd, with the current sort mode
 * salesOrDistance, to the selected fragment's reRefresh through changStoreOrGoods. History is
 * written back to the cache only in onDestroy.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayadapter.HistoricasAdapter;
import com.telrovex.app.takeaway.takeawayfragment.SearchStoreFragment;
import com.telrovex.app.takeaway.takeawayfragment.SearchStoreGoodsFragment;
import com.telrovex.app.takeaway.takeawayutils.KeyUtils;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class NewSearchActivity extends BaseActivity {
    /**
     * Bound through a numeric resource id instead of an R constant; initData sets this view's
     * title text.
     */
    @BindView(2131299326)
    TextView mTvTitle;
    @BindView(R.id.hosticyList)
    RecyclerView hosticyList;
    @BindView(R.id.change1)
    LinearLayout change1;
    @BindView(R.id.change1Tv)
    TextView change1Tv;
    @BindView(R.id.change1Tvc)
    TextView change1Tvc;
    @BindView(R.id.change2)
    LinearLayout change2;
    @BindView(R.id.changebt)
    TextView changebt;
    @BindView(R.id.change2Tv)
    TextView change2Tv;
    @BindView(R.id.change2Tvc)
    TextView change2Tvc;
    @BindView(R.id.serchEd)
    EditText serchEd;
    @BindView(R.id.delectEdit)
    ImageView delectEdit;
    @BindView(R.id.searchLy)
    LinearLayout searchLy;
    @BindView(R.id.hosticyLy)
    LinearLayout hosticyLy;
    @BindView(R.id.showGoodOrStoreList)
    RelativeLayout showGoodOrStoreList;
    @BindView(R.id.searchSortTab1)
    TextView searchSortTab1;
    @BindView(R.id.searchSortTab2)
    TextView searchSortTab2;
    @BindView(R.id.goodsTab)
    TextView goodsTab;
    @BindView(R.id.storeTab)
    TextView storeTab;
    @BindView(R.id.search_fragments)
    RelativeLayout search_fragments;

    /**
     * Cache key for the history list stored as a JSON string; read in initData, written in
     * onDestroy and removed by the clear dialog.
     */
    private final String HISTORICALRECORDS = "HistoricalRecords";
    /**
     * Search terms, newest first; this same list instance backs mHistoricasAdapter, so changes
     * here only appear after notifyDataSetChanged.
     */
    private ArrayList<String> mHistoricas;
    private HistoricasAdapter mHistoricasAdapter;
    private ACache mACache;
    private Activity mActivity;
    public SearchStoreFragment mSearchStoreFragment;
    public SearchStoreGoodsFragment mSearchStoreGoodsFragment;
    /**
     * Fragment tags indexed by mSelectorIndex: index 0 tags the goods fragment and index 1 the
     * store fragment.
     */
    private String[] mFragmentTag = new String[]{"goods", "store"};
    /**
     * 0 selects goods results and 1 selects store results; toggled by the switch buttons and set
     * by fragmentChangeStoreOrGoods.
     */
    private int mSelectorIndex = 0;
    /**
     * Sort mode passed to reRefresh: 1 goes with searchSortTab1 and 2 with searchSortTab2; it
     * resets to 1 whenever the result type changes.
     */
    private int salesOrDistance = 1;
    private FragmentManager mFragmentManager;

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_newsearch;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mActivity = this;
        mTvTitle.setText("搜索");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        mACache = ACache.get(this);
        mHistoricas = new ArrayList<>();
        mHistoricasAdapter = new HistoricasAdapter(R.layout.takeaway_layout_historica, mHistoricas);
        hosticyList.setLayoutManager(new FlexboxLayoutManager(this));
        hosticyList.setAdapter(mHistoricasAdapter);

        // With no cached history, both panels stay hidden; otherwise the history panel is shown
        // and filled from the stored array, each element converted with toString, so a cached
        // ["a","b"] yields two entries in that order.
        if (mACache.getAsString(HISTORICALRECORDS) == null) {
            hosticyLy.setVisibility(View.GONE);
            searchLy.setVisibility(View.GONE);
        } else {
            hosticyLy.setVisibility(View.VISIBLE);
            searchLy.setVisibility(View.GONE);
            JSONArray jsonArray = JSONArray
                    .parseArray(mACache.getAsString(HISTORICALRECORDS));
            for (Object jsonObject : jsonArray) {
                mHistoricas.add(jsonObject.toString());
            }
            mHistoricasAdapter.notifyDataSetChanged();
        }
        //开启fragment事物
        mFragmentManager = getSupportFragmentManager();
        // Both fragments are added to showGoodOrStoreList in one transaction; the null checks keep
        // a repeated call from adding a second copy.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mSearchStoreGoodsFragment == null) {
            mSearchStoreGoodsFragment = new SearchStoreGoodsFragment();
            ft.add(R.id.showGoodOrStoreList, mSearchStoreGoodsFragment, mFragmentTag[0]);
        }
        if (mSearchStoreFragment == null) {
            mSearchStoreFragment = new SearchStoreFragment();
            ft.add(R.id.showGoodOrStoreList, mSearchStoreFragment, mFragmentTag[1]);
        }
        ft.commitAllowingStateLoss();
        // showFragment runs its own transaction that hides both fragments and shows the one for
        // mSelectorIndex, which starts at 0, so goods results are visible first.
        showFragment(mSelectorIndex);
        // Initial styling matches index 0 and sort mode 1: the goods tab and first sort tab get
        // the highlight colour and fake bold.
        searchSortTab1.setTextColor(Color.parseColor("#AF31AF"));
        searchSortTab1.getPaint().setFakeBoldText(true);
        goodsTab.setTextColor(Color.parseColor("#AF31AF"));
        goodsTab.getPaint().setFakeBoldText(true);
        change1.setVisibility(View.VISIBLE);
        change2.setVisibility(View.INVISIBLE);
        changebt.setText("店铺");
    }

    /**
     * 隐藏Fragment
     *
     */
    public void hideFragment(FragmentTransaction transaction) {
        // Only queues hide operations on the caller's transaction; nothing changes until that
        // transaction is committed, as showFragment does.
        if (mSearchStoreGoodsFragment != null) {
            transaction.hide(mSearchStoreGoodsFragment);
        }
        if (mSearchStoreFragment != null) {
            transaction.hide(mSearchStoreFragment);
        }

    }

    /**
     * 显示Fragment
     *
     */
    private void showFragment(int selectorIndex) {
        // Hiding both and then showing one leaves only that fragment visible for index 0 or 1; any
        // other index leaves both hidden.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        hideFragment(ft);
        switch (selectorIndex) {
            case 0:
                // The add branches run only when a fragment was never created; after initData both
                // exist, so show is the usual path.
                if (mSearchStoreGoodsFragment == null) {
                    mSearchStoreGoodsFragment = new SearchStoreGoodsFragment();
                    ft.add(R.id.showGoodOrStoreList, mSearchStoreGoodsFragment, mFragmentTag[0]);
                } else {
                    ft.show(mSearchStoreGoodsFragment);
                }
                break;
            case 1:
                if (mSearchStoreFragment == null) {
                    mSearchStoreFragment = new SearchStoreFragment();
                    ft.add(R.id.showGoodOrStoreList, mSearchStoreFragment, mFragmentTag[1]);
                } else {
                    ft.show(mSearchStoreFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, but the change is then not kept in that saved state.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void initEvent() {
        // Returning true consumes the editor action; returning false leaves it to default
        // handling.
        serchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 0 and 3 are IME_ACTION_UNSPECIFIED and IME_ACTION_SEARCH. The search action runs
                // even when it is delivered without a KeyEvent; action 0 still needs an event.
                if (actionId == 3 || (actionId == 0 && event != null)) {
                    // Blank or whitespace-only input shows a toast and runs no search, yet still
                    // consumes the action.
                    if (serchEd.getText().toString().trim().equals("")) {
                        ToastUtil.showShort("请输入搜索内容");
                    } else {
                        //隐藏软键盘
                        KeyUtils.hideKey(delectEdit, NewSearchActivity.this);
                        // The query goes to the selected fragment before the history is updated;
                        // both steps use the same trimmed text.
                        changStoreOrGoods(mSelectorIndex);
                        boolean isHave = false;
                        // Scans the whole list for an exact, case-sensitive match; a new term is
                        // inserted at index 0, so history stays newest first and a repeated term
                        // keeps its old position.
                        for (int i = 0; i < mHistoricas.size(); i++) {
                            if (mHistoricas.get(i).equals(
                                    serchEd.getText().toString().trim())) {
                                isHave = true;
                            }
                        }
                        if (!isHave) {
                            mHistoricas.add(0, serchEd.getText().toString().trim());
                        }
                        mHistoricasAdapter.notifyDataSetChanged();
                        // After a search, the history panel gives way to the results panel.
                        hosticyLy.setVisibility(View.GONE);
                        if (mHistoricas.size() > 0) {
                            searchLy.setVisibility(View.VISIBLE);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        //历史搜索记录点击
        mHistoricasAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an entry copies its term into the field and searches it with the current
                // type and sort, leaving the history order unchanged.
                serchEd.setText(mHistoricas.get(position));
                KeyUtils.hideKey(delectEdit, mActivity);
                hosticyLy.setVisibility(View.GONE);
                searchLy.setVisibility(View.VISIBLE);
                changStoreOrGoods(mSelectorIndex);

            }
        });

        serchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field holds text, whitespace included.
                delectEdit.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A single ButterKnife handler for all the listed ids, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.searchbutton, R.id.serchEd, R.id.delectEdit,
            R.id.goodsOrStore, R.id.changebt, R.id.searchSortTab1, R.id.searchSortTab2,
            R.id.delectH
    })
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.searchbutton:
                // Same flow as the keyboard action: reject blank input, search, then put the term
                // at the front of the history if it is not already there.
                if (serchEd.getText().toString().trim().equals("")) {
                    ToastUtil.showShort("请输入搜索内容");
                } else {
                    //隐藏软键盘
                    KeyUtils.hideKey(delectEdit, this);
                    changStoreOrGoods(mSelectorIndex);
                    boolean isHave = false;
                    for (int i = 0; i < mHistoricas.size(); i++) {
                        if (mHistoricas.get(i).equals(
                                serchEd.getText().toString().trim())) {
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        mHistoricas.add(0, serchEd.getText().toString().trim());
                    }
                    mHistoricasAdapter.notifyDataSetChanged();
                    hosticyLy.setVisibility(View.GONE);
                    if (mHistoricas.size() > 0) {
                        searchLy.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.serchEd:
                // Tapping the field brings back the history panel and hides the results.
                hosticyLy.setVisibility(View.VISIBLE);
                searchLy.setVisibility(View.GONE);
                break;
            case R.id.changebt:
            case R.id.goodsOrStore:
                // Flips between goods (0) and stores (1), restyles the type tabs and labels
                // changebt with the other type; both hint bars are hidden here, and only
                // fragmentChangeStoreOrGoods shows one again.
                if (mSelectorIndex == 0) {
                    mSelectorIndex = 1;
                    goodsTab.setTextColor(Color.parseColor("#666666"));
                    goodsTab.getPaint().setFakeBoldText(false);
                    storeTab.setTextColor(Color.parseColor("#AF31AF"));
                    storeTab.getPaint().setFakeBoldText(true);
                    change1.setVisibility(View.INVISIBLE);
                    change2.setVisibility(View.INVISIBLE);
                    changebt.setText("美食");
                } else {
                    mSelectorIndex = 0;
                    goodsTab.setTextColor(Color.parseColor("#AF31AF"));
                    goodsTab.getPaint().setFakeBoldText(true);
                    storeTab.setTextColor(Color.parseColor("#666666"));
                    storeTab.getPaint().setFakeBoldText(false);
                    change1.setVisibility(View.INVISIBLE);
                    change2.setVisibility(View.INVISIBLE);
                    changebt.setText("店铺");
                }
                // Changing type resets sorting to mode 1, then shows the matching fragment and
                // reruns the current query in it.
                salesOrDistance = 1;
                changeSales(salesOrDistance);
                showFragment(mSelectorIndex);
                changStoreOrGoods(mSelectorIndex);
                break;
            case R.id.delectEdit:
                // Emptying the field also hides the clear icon through the TextWatcher.
                serchEd.setText("");
                KeyUtils.hideKey(delectEdit, this);
                hosticyLy.setVisibility(View.VISIBLE);
                searchLy.setVisibility(View.GONE);
                break;
            case R.id.searchSortTab1:
                // Each sort tab sets the mode, restyles both tabs and reruns the query in the
                // selected fragment.
                salesOrDistance = 1;
                changeSales(salesOrDistance);
                changStoreOrGoods(mSelectorIndex);
                break;
            case R.id.searchSortTab2:
                salesOrDistance = 2;
                changeSales(salesOrDistance);
                changStoreOrGoods(mSelectorIndex);
                break;
            case R.id.delectH:
                showDelectDialog();
                break;
        }
    }

    /**
     * Takes the type to show and a result count: a count above zero shows the change1 bar with a
     * recommendation message, and zero or less shows the change2 bar with a not-found message,
     * each offering the other type. For example, (1, 0) selects stores and shows change2. It then
     * resets sort to 1, shows that fragment and reruns the query there.
     */
    public void fragmentChangeStoreOrGoods(int selectorindex, int gooscount) {
        if (selectorindex == 0) {
            mSelectorIndex = 0;
            goodsTab.setTextColor(Color.parseColor("#AF31AF"));
            goodsTab.getPaint().setFakeBoldText(true);
            storeTab.setTextColor(Color.parseColor("#666666"));
            storeTab.getPaint().setFakeBoldText(false);
            if (gooscount > 0) {
                change1.setVisibility(View.VISIBLE);
                change2.setVisibility(View.INVISIBLE);
                change1Tv.setText("已为您推荐美食商品");
                change1Tvc.setText("切换店铺");
            } else {
                change1.setVisibility(View.INVISIBLE);
                change2.setVisibility(View.VISIBLE);
                change2Tv.setText("没有找到您搜索的美食");
                change2Tvc.setText("切换店铺");
            }
            changebt.setText("店铺");
        } else {
            mSelectorIndex = 1;
            goodsTab.setTextColor(Color.parseColor("#666666"));
            goodsTab.getPaint().setFakeBoldText(false);
            storeTab.setTextColor(Color.parseColor("#AF31AF"));
            storeTab.getPaint().setFakeBoldText(true);
            if (gooscount > 0) {
                change1.setVisibility(View.VISIBLE);
                change2.setVisibility(View.INVISIBLE);
                change1Tv.setText("已为您推荐店铺");
                change1Tvc.setText("切换美食");
            } else {
                change1.setVisibility(View.INVISIBLE);
                change2.setVisibility(View.VISIBLE);
                change2Tv.setText("没有找到您搜索的店铺");
                change2Tvc.setText("切换美食");
            }
            changebt.setText("美食");
        }
        salesOrDistance = 1;
        changeSales(salesOrDistance);
        showFragment(selectorindex);
        changStoreOrGoods(selectorindex);
    }

    private void showDelectDialog() {
        // The right button clears the history; the left button only dismisses.
        final WarningDialog mWarningDialog = new WarningDialog(this, 58);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();
                // The adapter is notified right after the list is cleared.
                mHistoricas.clear();
                mHistoricasAdapter.notifyDataSetChanged();
                // Because the cache key is removed and onDestroy skips an empty list, a cleared
                // history is still empty on the next launch.
                mACache.remove(HISTORICALRECORDS);
                // Both panels are hidden, the same state initData sets up when no history is
                // cached.
                hosticyLy.setVisibility(View.GONE);
                searchLy.setVisibility(View.GONE);
            }
        });
    }


    private void changStoreOrGoods(int selectorIndex) {
        // Sends the trimmed query and the current sort mode to the fragment for the given index;
        // any index other than 0 goes to the store fragment.
        if (selectorIndex == 0) {
            mSearchStoreGoodsFragment.reRefresh(salesOrDistance, serchEd.getText().toString().trim());
        } else {
            mSearchStoreFragment.reRefresh(salesOrDistance, serchEd.getText().toString().trim());
        }
    }

    private void changeSales(int salesOrDistances) {
        // Mode 1 highlights the first sort tab, and any other value highlights the second; the
        // other tab goes back to grey at normal weight.
        if (salesOrDistances == 1) {
            searchSortTab1.setTextColor(Color.parseColor("#AF31AF"));
            searchSortTab1.getPaint().setFakeBoldText(true);
            searchSortTab2.setTextColor(Color.parseColor("#666666"));
            searchSortTab2.getPaint().setFakeBoldText(false);
        } else {
            searchSortTab2.setTextColor(Color.parseColor("#AF31AF"));
            searchSortTab2.getPaint().setFakeBoldText(true);
            searchSortTab1.setTextColor(Color.parseColor("#666666"));
            searchSortTab1.getPaint().setFakeBoldText(false);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is saved only when non-empty, as a JSON string; 360 * 24 * 60 * 60 comes to
        // 31,104,000, the number of seconds in 360 days, passed as the third argument of put.
        if (mHistoricas.size() > 0) {
            mACache.put(HISTORICALRECORDS, JSON
                    .toJSONString(mHistoricas), 360 * 24 * 60 * 60);
        }
    }
}
