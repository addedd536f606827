package com.telrovex.app.ui.activity;

/**
 * Page of a goods item of a store order, for the "goodsId" extra; the same page as the mall's goods.
 */
public class GoodsDetailsActivity extends CommodityDetailActivity {

    @Override
    protected String goodsIdExtra() {
        return "goodsId";
    }
}
