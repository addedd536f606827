/*
 * Groups a store's rating with its list of praise labels. satoreEvaluate holds a score string, and
 * storePraiseLabels holds an id, label text and select flag per label. The two nested classes are
 * static, so they hold no reference to an outer instance and can be created on their own.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.List;

public class StoreEvaluateTagBean {
    private StoreEvaluateTagBean.SatoreEvaluateBean satoreEvaluate;
    private List<StoreEvaluateTagBean.StorePraiseLabelsBean> storePraiseLabels;

    public StoreEvaluateTagBean() {
    }

    public StoreEvaluateTagBean.SatoreEvaluateBean getSatoreEvaluate() {
        return satoreEvaluate;
    }

    public void setSatoreEvaluate(StoreEvaluateTagBean.SatoreEvaluateBean satoreEvaluate) {
        this.satoreEvaluate = satoreEvaluate;
    }

    public List<StoreEvaluateTagBean.StorePraiseLabelsBean> getStorePraiseLabels() {
        return storePraiseLabels;
    }

    public void setStorePraiseLabels(List<StoreEvaluateTagBean.StorePraiseLabelsBean> storePraiseLabels) {
        this.storePraiseLabels = storePraiseLabels;
    }

    public static class SatoreEvaluateBean {
        /**
         * The score is kept as a String, so any numeric use needs parsing, and it is null until
         * set.
         */
        private String storeScore;

        public SatoreEvaluateBean() {
        }

        public String getStoreScore() {
            return storeScore;
        }

        public void setStoreScore(String storeScore) {
            this.storeScore = storeScore;
        }
    }

    public static class StorePraiseLabelsBean {
        private int id;
        /**
         * Starts false until setSelect runs; it is the only mutable view-like state in the label.
         */
        private boolean select;
        private String labelName;

        public StorePraiseLabelsBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Boolean getter named getSelect rather than isSelect; it returns the select field
         * unchanged.
         */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
