package com.telrovex.app.takeaway.takeawaymodel;

import java.io.Serializable;

public class storeActivityVOListItem implements Serializable {
    public storeActivityVOListItem() {
    }
}
