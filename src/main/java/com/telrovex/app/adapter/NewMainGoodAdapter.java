package com.telrovex.app.adapter;

import android.content.Context;

import com.telrovex.app.takeaway.takeawaymodel.MainGoods;

import java.util.List;

/**
 * The older screens' name for the recommended goods adapter; the same as takeawayadapter's.
 */
public class NewMainGoodAdapter extends com.telrovex.app.takeaway.takeawayadapter.NewMainGoodAdapter {
    /**
     * Adds nothing to the takeawayadapter class.
     */
    public NewMainGoodAdapter(int layoutResId, List<MainGoods> data, Context context) {
        super(layoutResId, data, context);
    }
}
