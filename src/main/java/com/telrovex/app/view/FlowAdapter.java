/*
 * Holds a list of items for a flowing tag layout and leaves building each tag's view to
 * subclasses.
 */
package com.telrovex.app.view;

import android.view.View;

import java.util.List;

/**
 * 流式标签布局的适配器：持有数据，子类为每个位置生成标签视图。
 */
public abstract class FlowAdapter<T> {
    private final List<T> mList;

    public FlowAdapter(List<T> list) {
        mList = list;
    }

    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * Subclasses build the tag view for one index below getCount.
     */
    public abstract View getView(int position);
}
