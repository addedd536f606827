/*
 * An annotation type that only holds two int constants, 0 and 1.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public @interface SortItemType {
    int SORT_TITLE =0;
    int SORT_ITEM_1 = 1;
}
