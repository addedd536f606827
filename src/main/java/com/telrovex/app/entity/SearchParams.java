package com.telrovex.app.entity;

/**
 * Bundles a page number, a category id, two ordering codes and a showDialog flag into one value
 * for a goods search.
 */
public class SearchParams {
    /**
     * gcIds is a single int despite its plural name, and it is zero when the no-argument
     * constructor is used, like the other int fields.
     */
    private int gcIds;
    private int goodsSaleOrderBy;
    private int integralOrderBy;
    private int pageNumber;
    private boolean showDialog;

    public SearchParams() {
    }

    /**
     * The parameter order differs from the field order: the page number comes first, then gcIds,
     * then the integral ordering before the goods-sale ordering. Swapping the two ordering ints
     * still compiles, but it mixes the two sorts up.
     */
    public SearchParams(int pageNumber, int gcIds, int integralOrderBy, int goodsSaleOrderBy, boolean showDialog) {
        this.pageNumber = pageNumber;
        this.gcIds = gcIds;
        this.integralOrderBy = integralOrderBy;
        this.goodsSaleOrderBy = goodsSaleOrderBy;
        this.showDialog = showDialog;
    }

    public int getGcIds() {
        return gcIds;
    }

    public void setGcIds(int gcIds) {
        this.gcIds = gcIds;
    }

    public int getGoodsSaleOrderBy() {
        return goodsSaleOrderBy;
    }

    public void setGoodsSaleOrderBy(int goodsSaleOrderBy) {
        this.goodsSaleOrderBy = goodsSaleOrderBy;
    }

    public int getIntegralOrderBy() {
        return integralOrderBy;
    }

    public void setIntegralOrderBy(int integralOrderBy) {
        this.integralOrderBy = integralOrderBy;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public boolean getShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
