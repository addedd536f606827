/*
 * Supplies the layout for a BaseSearchActivity subclass and leaves initData and initEvent empty,
 * adding no data loading or listeners of its own.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseSearchActivity;

/**********************************
 * 功能：查询该商户下的商品
 */
public class SearchShopGoodsActivity extends BaseSearchActivity {

    @Override
    protected int initView() {
        return R.layout.activity_sarch_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void initEvent() {

    }

}
