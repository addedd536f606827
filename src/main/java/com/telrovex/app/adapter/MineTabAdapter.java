package com.telrovex.app.adapter;

import com.telrovex.app.takeaway.takeawaymodel.MineTab;

import java.util.List;

/**
 * The older screens' name for the "mine" tab grid adapter; the same as takeawayadapter's.
 */
public class MineTabAdapter extends com.telrovex.app.takeaway.takeawayadapter.MineTabAdapter {
    /**
     * Adds nothing to the takeawayadapter class.
     */
    public MineTabAdapter(int layoutResId, List<MineTab> data) {
        super(layoutResId, data);
    }
}
