/*
 * Loads one day's store visits from the server into mStores, which the adapter shows directly.
 * Every change to the list or to a store's choose and edit flags is followed by a notify call and
 * a refresh of the three select-all icons. Picking a date in the calendar sets mDate and reloads;
 * mEdit decides whether tapping a row toggles its choice or opens the store. Deleting sends the
 * chosen store ids for the current user and date, and removes those rows locally only after the
 * server answers 200. Layout clicks arrive through clickView, matched by view id.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.newmodel.StoreBrowse;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.RecentlyBrowseStoreAdapter;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.JumpUtlis;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The stores the user browsed on one day, picked in a calendar (today at first). "编辑" turns on
 * choosing: stores can be chosen one by one or all at once and deleted. A store opens its page;
 * the phone icon dials it. Only store visits are recorded, so the goods part stays hidden. Fields
 * are public for the binders of this screen in both packages.
 */
public class RecentlyBrowseStoreActivity extends BaseActivity {
    public TextView mTvTitle;
    public TextView mTvRight;
    public CalendarView mCalendarView;
    public CalendarLayout mCalendarLayout;
    public TextView tvCalendar;
    public ImageView chooseEorS;
    public ImageView ivPager;
    public ImageView ivNext;
    public RecyclerView browseGoodsList;
    public TextView tvDateTime;
    public RecyclerView storeList;
    public ImageView ivChooseAll;
    public ImageView ivGoodsAll;
    public ImageView ivStoreAll;
    public ImageView buttomAllChoose;
    public RelativeLayout delectLy;
    public RelativeLayout noData;
    public TextView tvDelect;
    public LinearLayout storeLy;
    public LinearLayout goodsLy;

    /**
     * Backing list shared with mAdapter: it is cleared and refilled in place and never reassigned,
     * so the adapter keeps seeing the same object.
     */
    private ArrayList<StoreBrowse> mStores;
    private RecentlyBrowseStoreAdapter mAdapter;
    /**
     * Set only through setEdit, and copied onto each store's isEidt flag, including stores loaded
     * while it is on.
     */
    private boolean mEdit;
    /**
     * The selected day as year-month-day; sent with both the query and the delete, so a delete
     * applies to the day on screen.
     */
    private String mDate;
    private String mUserId;
    private ACache mACache;

    @Override
    protected int initView() {
        return R.layout.activity_recently_browse_store;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mACache = ACache.get(this);
        mTvTitle.setText("我的足迹");
        mTvRight.setText("编辑");
        // If the stored user does not parse to a user, mUserId becomes an empty string and
        // requests go out with an empty browseUserId.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = userInfo == null ? "" : "" + userInfo.getId();
        goodsLy.setVisibility(View.GONE);
        mStores = new ArrayList<>();
        mAdapter = new RecentlyBrowseStoreAdapter(R.layout.shared_ui_item_recently_browse_store, mStores);
        storeList.setLayoutManager(new LinearLayoutManager(this));
        storeList.setAdapter(mAdapter);
        // %d prints the month without padding, so March shows as 3月; the month listener keeps this
        // header current after paging.
        tvCalendar.setText(String.format(Locale.CHINA, "%d年%d月", mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvCalendar.setText(String.format(Locale.CHINA, "%d年%d月", year, month));
            }
        });
        // Reports today at once, which loads today's visits.
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Zero-padded, so month 7 and day 5 become "07" and "05"; the same string is shown
                // and sent to the server.
                mDate = String.format(Locale.CHINA, "%04d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
                tvDateTime.setText(mDate);
                queryBrowse();
            }
        });
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter that shows mStores itself, so it indexes the
                // same list.
                StoreBrowse store = mStores.get(position);
                // The choose box toggles in any mode; other row taps toggle only in edit mode and
                // otherwise open the store page with its storeId.
                if (view.getId() == R.id.ivStoreChoose) {
                    // isChoose holds 0 or 1; this flips between them.
                    store.setIsChoose(store.getIsChoose() == 0 ? 1 : 0);
                    mAdapter.notifyItemChanged(position);
                    // Choosing the last unchosen store turns the select-all icons on; unchoosing
                    // any turns them off.
                    showAllChosen();
                } else if (view.getId() == R.id.callClick) {
                    JumpUtlis.callPhone(store.getTelephone(), RecentlyBrowseStoreActivity.this);
                } else if (mEdit) {
                    store.setIsChoose(store.getIsChoose() == 0 ? 1 : 0);
                    mAdapter.notifyItemChanged(position);
                    showAllChosen();
                } else {
                    startActivity(new Intent(RecentlyBrowseStoreActivity.this, ShopDetailsActivity.class)
                            .putExtra("storeId", store.getStoreId()));
                }
            }
        });
    }

    public void clickView(View view) {
        int id = view.getId();
        // goToHome also just finishes this screen.
        if (id == R.id.iv_activity_actionbar_left || id == R.id.goToHome) {
            finish();
        } else if (id == mTvRight.getId()) {
            setEdit(!mEdit);
        } else if (id == R.id.chooseEorS) {
            // Month view or one week.
            if (mCalendarLayout.isExpand()) {
                mCalendarLayout.shrink();
            } else {
                mCalendarLayout.expand();
            }
        } else if (id == R.id.ivPager) {
            mCalendarView.scrollToPre();
        } else if (id == R.id.ivNext) {
            mCalendarView.scrollToNext();
        } else if (id == R.id.tvDateTime) {
            // Hides or shows the whole calendar; the chosen date and list stay as they are.
            mCalendarLayout.setVisibility(mCalendarLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.ivChooseAll || id == R.id.ivStoreAll || id == R.id.buttomAllChoose) {
            // If every store is already chosen, the three select-all controls clear all; otherwise
            // they choose all. With an empty list the loop does nothing and the icons stay
            // unchecked.
            boolean all = allChosen();
            for (StoreBrowse store : mStores) {
                store.setIsChoose(all ? 0 : 1);
            }
            mAdapter.notifyDataSetChanged();
            showAllChosen();
        } else if (id == R.id.tvDelect) {
            deleteChosen();
        }
    }

    /**
     * Leaving edit mode clears every choice, so the next edit starts with none; entering it keeps
     * existing choices.
     */
    private void setEdit(boolean edit) {
        mEdit = edit;
        mTvRight.setText(edit ? "完成" : "编辑");
        delectLy.setVisibility(edit ? View.VISIBLE : View.GONE);
        for (StoreBrowse store : mStores) {
            store.setIsEidt(edit ? 1 : 0);
            if (!edit) {
                store.setIsChoose(0);
            }
        }
        mAdapter.notifyDataSetChanged();
        showAllChosen();
    }

    /**
     * True only when the list is non-empty and no store has isChoose 0; an empty day counts as not
     * all chosen.
     */
    private boolean allChosen() {
        for (StoreBrowse store : mStores) {
            if (store.getIsChoose() == 0) {
                return false;
            }
        }
        return !mStores.isEmpty();
    }

    private void showAllChosen() {
        int icon = allChosen() ? R.drawable.icon_check : R.drawable.icon_uncheck;
        ivChooseAll.setImageResource(icon);
        ivStoreAll.setImageResource(icon);
        buttomAllChoose.setImageResource(icon);
    }

    /**
     * Shows either the list or the no-data view, never both, and resets the select-all icons to
     * match the new contents.
     */
    private void showList() {
        mAdapter.notifyDataSetChanged();
        noData.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
        storeLy.setVisibility(mStores.isEmpty() ? View.GONE : View.VISIBLE);
        showAllChosen();
    }

    /**
     * Runs on each date selection, sending the user, the day and the cached position, and replaces
     * mStores with the answer.
     */
    private void queryBrowse() {
        OkGo.<JSONObject>get(UrlUtil.queryStoreBrowseByUserId()).tag(this)
                .params("browseUserId", mUserId)
                .params("browseDate", mDate)
                .params("lng", mACache.getAsString("newLongitude"))
                .params("lat", mACache.getAsString("newLatitude"))
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Cleared before the code check, so a failed answer still empties the list
                        // and shows no-data instead of the previous day's stores.
                        mStores.clear();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            if (body.getString("data") != null) {
                                mStores.addAll(JSON.parseArray(body.getString("data"), StoreBrowse.class));
                            }
                            for (StoreBrowse store : mStores) {
                                // New stores take the current edit flag, so a date change during
                                // edit mode still shows choose boxes; their choose flags stay as
                                // parsed.
                                store.setIsEidt(mEdit ? 1 : 0);
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        showList();
                    }
                });
    }

    /**
     * Builds a comma-separated id list, for example chosen stores 12 and 40 give "12,40"; with
     * none chosen it stops with a toast and sends nothing.
     */
    private void deleteChosen() {
        StringBuilder ids = new StringBuilder();
        for (StoreBrowse store : mStores) {
            if (store.getIsChoose() == 1) {
                ids.append(ids.length() == 0 ? "" : ",").append(store.getStoreId());
            }
        }
        if (ids.length() == 0) {
            ToastUtil.showShort("请选择要删除的店铺");
            return;
        }
        OkGo.<JSONObject>post(UrlUtil.deleteStoreBrowse()).tag(this)
                .params("browseUserId", mUserId)
                .params("browseDate", mDate)
                .params("storeIds", ids.toString())
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // Walks backwards so removing index i does not shift the elements
                            // still to be checked; rows go only after the server confirms.
                            for (int i = mStores.size() - 1; i >= 0; i--) {
                                if (mStores.get(i).getIsChoose() == 1) {
                                    mStores.remove(i);
                                }
                            }
                            showList();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
