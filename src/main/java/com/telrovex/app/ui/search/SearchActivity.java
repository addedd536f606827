/*
 * Keeps a most-recent-first list of search words in mHistory, loaded from the cache as a JSON
 * array and written back after every search. search is the single path for the keyboard search
 * key, the search button and history taps. It rejects blank input, moves the word to the front,
 * saves the list and opens SearchGoods2Activity with the word as "search". The delete icon empties
 * the list and its cache entry and hides the history area.
 */
package com.telrovex.app.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayadapter.HistoricasAdapter;
import com.telrovex.app.ui.activity.SearchGoods2Activity;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.ToastUtil;

import java.util.ArrayList;

/**
 * Mall goods search of the older version ("from" tells the opening screen): type a word or tap a
 * past one to see the goods found; past words are kept and can be cleared.
 */
public class SearchActivity extends BaseActivity {
    /**
     * Cache key under which the word list is stored as JSON text.
     */
    private static final String HISTORY = "MallHistoricalRecords";
    private EditText mEtSearch;
    private View mHistoryLy;
    /**
     * Shared with mHistoryAdapter, so changes only need notifyDataSetChanged.
     */
    private final ArrayList<String> mHistory = new ArrayList<>();
    private HistoricasAdapter mHistoryAdapter;
    private ACache mACache;

    @Override
    protected int initView() {
        return R.layout.activity_mall_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mACache = ACache.get(this);
        mEtSearch = findViewById(R.id.et_activity_search);
        mHistoryLy = findViewById(R.id.ll_search_history);
        String saved = mACache.getAsString(HISTORY);
        // With no saved entry, as on first use or after clearing, the list stays empty and the
        // history area hidden.
        if (saved != null) {
            for (Object word : JSONArray.parseArray(saved)) {
                mHistory.add(word.toString());
            }
        }
        mHistoryAdapter = new HistoricasAdapter(R.layout.takeaway_layout_historica, mHistory);
        RecyclerView history = findViewById(R.id.rv_search_history);
        // Flexbox lets the word chips wrap across lines.
        history.setLayoutManager(new FlexboxLayoutManager(this));
        history.setAdapter(mHistoryAdapter);
        mHistoryLy.setVisibility(mHistory.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions are passed on by
                // returning false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mEtSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped word is put in the box and searched as it is, without trimming.
                mEtSearch.setText(mHistory.get(position));
                search(mHistory.get(position));
            }
        });
        findViewById(R.id.tv_activity_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(mEtSearch.getText().toString().trim());
            }
        });
        findViewById(R.id.iv_activity_search_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_search_history_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHistory.clear();
                mHistoryAdapter.notifyDataSetChanged();
                mACache.remove(HISTORY);
                mHistoryLy.setVisibility(View.GONE);
            }
        });
    }

    private void search(String word) {
        // Typed input is trimmed by its callers, so whitespace alone counts as empty and only
        // shows a toast.
        if (word.isEmpty()) {
            ToastUtil.showShort("请输入搜索内容");
            return;
        }
        // Removing before inserting keeps each word once: with [a, b, c], searching c gives [c, a,
        // b].
        mHistory.remove(word);
        mHistory.add(0, word);
        mHistoryAdapter.notifyDataSetChanged();
        mHistoryLy.setVisibility(View.VISIBLE);
        // The lifetime is 360 days written in seconds, 31,104,000.
        mACache.put(HISTORY, JSON.toJSONString(mHistory), 360 * 24 * 60 * 60);
        startActivity(new Intent(this, SearchGoods2Activity.class).putExtra("search", word));
    }
}
