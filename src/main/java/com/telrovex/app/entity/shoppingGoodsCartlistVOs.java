package com.telrovex.app.entity;

public class shoppingGoodsCartlistVOs {
    public shoppingGoodsCartlistVOs() {
    }
}
