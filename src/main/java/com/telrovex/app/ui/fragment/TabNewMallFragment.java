/*
 * Shows product categories as tabs over a pager of ClassGoodsFragment pages. It fills them first
 * from a JSON response cached in preferences, then from a network request whose response
 * overwrites that cache and rebuilds the tabs. Both paths put a fixed recommend entry with id
 * 88888 first, create one page per category by index, and store each category's id and name under
 * index-numbered preference keys. mCouponTypeArrayList and fragments are shared by both paths and
 * by the all-categories popup, which marks the current tab as selected and switches tabs when a
 * grid item is tapped. The search field does not filter here; it opens separate search activities.
 */
package com.telrovex.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.adapter.ClassGoodsFragmentAdapter;
import com.telrovex.app.adapter.MallNewTabAdapter;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.takeaway.takeawaymodel.CouponType;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.ui.activity.SearchGoods2Activity;
import com.telrovex.app.ui.search.SearchActivity;
import com.telrovex.app.ui.twolevefragment.ClassGoodsFragment;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * @ClassName: TabNewMallFragment
 * @Description: 整个产品的分类页面
 */
public class TabNewMallFragment extends BaseFragment {



    @BindView(R.id.et_maintab_actionbar_search)
    TextView etMaintabActionbarSearch;
    @BindView(R.id.classtablay)
    SlidingTabLayout classtablay;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.heaersearch)
    LinearLayout heaerSearch;
    /**
     * Category list with the recommend entry at index 0. Index i here matches tab i, page i and
     * the keys class{i} and classname{i}. The popup changes the selector flags on these same
     * objects.
     */
    private ArrayList<CouponType> mCouponTypeArrayList = new ArrayList<>();
    /**
     * Pages kept in step with mCouponTypeArrayList: entry i is a ClassGoodsFragment created with
     * index i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tab_new_mall, container, false);
    }

    @Override
    protected void initData() {
        Log.e("测试分类1", PreferencesUtil.getString("Malldata", true)+"12");
        // A non-empty cached body builds the tabs at once, so the screen has content before the
        // request returns. An empty value leaves the tabs empty until the network response
        // arrives.
        if (!PreferencesUtil.getString("Malldata", true).equals("")){
            getCacht(PreferencesUtil.getString("Malldata", true));
        }

        // Requested every time, even after a cache hit; the response clears the lists and swaps
        // the adapter built from the cache. The argument 1 is sent as the classId parameter.
        getGoodclassListShow(1);
    }

    @Override
    protected void initEvent() {
        // A tap and the keyboard search action lead to different screens: a tap opens
        // SearchActivity with from=3, while IME_ACTION_SEARCH passes the trimmed text to
        // SearchGoods2Activity.
        etMaintabActionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("from", 3));

            }
        });

        etMaintabActionbarSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ClassGoodsFragment fragment = (ClassGoodsFragment) fragments.get(classtablay.getCurrentTab());
                    startActivity(new Intent(mContext, SearchGoods2Activity.class).putExtra("search", etMaintabActionbarSearch.getText().toString().trim()));

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }
    /***
     * 获取分类
     */
    public void getCacht(String json ) {
        // Tabs are built only when the cached body's code is 200; otherwise only the clear at the
        // end runs.
        JSONObject jsonObject = JSON.parseObject(json);
        Log.e("测试分类",jsonObject.toString());
        if (jsonObject.getInteger("code") == 200) {
            JSONArray classArray = JSON.parseArray(jsonObject.getString("data"));
            // The recommend entry goes first, so server categories start at index 1. For example,
            // a data array of two categories gives three tabs: recommend, then the two in server
            // order.
            CouponType couponType = new CouponType(88888, "推荐", true);
            couponType.setSelector(true);
            mCouponTypeArrayList.add(couponType);
            // Unlike the network path, a category that fails to parse is not caught here, and the
            // lists are appended to without being cleared first.
            for (Object item : classArray) {
                mCouponTypeArrayList.add(JSON.parseObject(item.toString(), CouponType.class));
            }

            // Titles, pages and stored keys come from one loop, so they stay aligned by index; for
            // the recommend entry, class0 holds 88888.
            String[] classtabs = new String[mCouponTypeArrayList.size()];
            for (int i = 0; i < classtabs.length; i++) {
                classtabs[i] = mCouponTypeArrayList.get(i).getClassName();
                fragments.add(ClassGoodsFragment.newInstance(i));
                PreferencesUtil.putString("class" + i, "" + mCouponTypeArrayList.get(i).getId(), true);
                PreferencesUtil.putString("classname" + i, "" + mCouponTypeArrayList.get(i).getClassName(), true);
            }
            // The pages are nested in this fragment, so the adapter uses its child fragment manager.
            ClassGoodsFragmentAdapter adapter = new ClassGoodsFragmentAdapter(getChildFragmentManager(), classtabs, fragments);
            pager.setAdapter(adapter);
            classtablay.setViewPager(pager, classtabs);
            // Switching category clears the search text, whether by tapping a tab or by swiping
            // the pager below.
            classtablay.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    etMaintabActionbarSearch.setText("");
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    etMaintabActionbarSearch.setText("");
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // The parsed JSON containers are emptied after use. The list keeps its own CouponType
            // objects, each parsed from the item's string form.
            classArray.clear();
        }



        jsonObject.clear();
    }

    private void getGoodclassListShow(final int id) {
        // Tagged with this fragment so OkGo can cancel the request by that tag.
        OkGo.<JSONObject>get(UrlUtil.getGoodsClassIdURL()).tag(this)
                .params("classId", id)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The raw body is cached before the code is checked, so even a non-200
                        // response replaces what initData reads on the next visit.
                        PreferencesUtil.putString("Malldata",response.body().toString(),true);
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        Log.e("测试分类",jsonObject.toString());
                        if (jsonObject.getInteger("code") == 200) {
                            JSONArray classArray = JSON.parseArray(jsonObject.getString("data"));
                            // Clearing both lists drops whatever getCacht added, so the cached
                            // tabs are replaced rather than duplicated.
                            mCouponTypeArrayList.clear();
                            fragments.clear();
                            CouponType couponType = new CouponType(88888, "推荐", true);
                            couponType.setSelector(true);
                            mCouponTypeArrayList.add(couponType);
                            for (Object item : classArray) {
                                // A category that fails to parse is skipped silently, and every
                                // later category moves down one index in tabs, pages and stored
                                // keys.
                                try {
                                    mCouponTypeArrayList.add(JSON.parseObject(item.toString(), CouponType.class));
                                } catch (Exception ed) {
                                }
                            }

                            // Same index-aligned build as the cached path. For example, recommend
                            // plus three parsed categories gives four titles and four pages, with
                            // keys class0 to class3.
                            String[] classtabs = new String[mCouponTypeArrayList.size()];
                            for (int i = 0; i < classtabs.length; i++) {
                                classtabs[i] = mCouponTypeArrayList.get(i).getClassName();
                                fragments.add(ClassGoodsFragment.newInstance(i));
                                PreferencesUtil.putString("class" + i, "" + mCouponTypeArrayList.get(i).getId(), true);
                                PreferencesUtil.putString("classname" + i, "" + mCouponTypeArrayList.get(i).getClassName(), true);
                            }
                            Log.e("测试长度",classtabs.length+"");
                            Log.e("测试长度",mCouponTypeArrayList.size()+"");
                            // If the fragment is detached, getChildFragmentManager() throws. The
                            // catch swallows that, and the tab layout is then bound to the pager's
                            // old adapter or to none.
                            try {
                                ClassGoodsFragmentAdapter adapter = new ClassGoodsFragmentAdapter(getChildFragmentManager(), classtabs, fragments);
                                pager.setAdapter(adapter);
                            }catch (Exception e){

                            }
                            // Runs even if the adapter swap above failed; the titles always come
                            // from the new classtabs.
                            classtablay.setViewPager(pager, classtabs);
                            classtablay.setOnTabSelectListener(new OnTabSelectListener() {
                                @Override
                                public void onTabSelect(int position) {
                                    etMaintabActionbarSearch.setText("");
                                }

                                @Override
                                public void onTabReselect(int position) {

                                }
                            });
                            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {

                                }

                                @Override
                                public void onPageSelected(int i) {
                                    etMaintabActionbarSearch.setText("");
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }
                            });
                            // Empties the parsed containers once the tabs are built; the clear
                            // after the if runs for any response code.
                            classArray.clear();
                        }



                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A failed request is not reissued; the cached tabs, if any, stay shown.
                    }
                });
    }


    /**
     * Only the getallclass id is routed here; any other id reaches default and does nothing.
     */
    @Nullable
    @OnClick({ R.id.getallclass})
    public void clickView(View view) {
        switch (view.getId()) {

            case R.id.getallclass:
                showAllClass();
                break;


            default:
                break;
        }
    }
    /**
     * Sets the whole activity window's alpha (0.0 to 1.0) and turns on dimming behind it. The dim
     * flag is only added here, never cleared, so a later call with 1.0 restores alpha but leaves
     * the flag set.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
    /**
     * Opens a category grid in a popup under the header search bar. Its items are the same
     * CouponType objects that back the tabs, so choosing one changes the tab directly.
     */
    public void showAllClass() {

        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_allclass, null, false);
        AutoUtils.auto(convertView);
        // mContext is cast to Activity to reach the display size, so this works only when the
        // fragment's context is an Activity.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        d.getSize(outSize);

        // Popup height is 95% of the display height; for a display 2000 pixels tall, the popup
        // gets 1900 pixels.
        int height = (int) (outSize.y * 0.95);
        // Focusable, outside-touchable and given a non-null background, so a touch outside the
        // popup or the back key dismisses it.
        final PopupWindow menuPopWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        menuPopWindow.setOutsideTouchable(true);
        menuPopWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        menuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        RecyclerView rvLeft = (RecyclerView) ButterKnife.findById(convertView, R.id.allclass);

        TextView clickdiss = (TextView) ButterKnife.findById(convertView, R.id.clickdiss);

        ImageView imagediss = (ImageView) ButterKnife.findById(convertView, R.id.imagediss);

        imagediss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopWindow.dismiss();
            }
        });
        clickdiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopWindow.dismiss();
            }
        });

        // Selection flags are reset from the current tab each time the popup opens, because the
        // shared objects keep flags from earlier opens.
        for (int i = 0; i < mCouponTypeArrayList.size(); i++) {
            if (i == classtablay.getCurrentTab()) {
                mCouponTypeArrayList.get(i).setSelector(true);
            } else {
                mCouponTypeArrayList.get(i).setSelector(false);
            }
        }


        // Shown in a four-column grid; the adapter holds the live list, not a copy.
        final MallNewTabAdapter newAllAdapter = new MallNewTabAdapter(R.layout.item_newclass_item, mCouponTypeArrayList);
        rvLeft.setLayoutManager(new GridLayoutManager(mContext,4));
        rvLeft.setAdapter(newAllAdapter);


        newAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped index as selected, closes the popup, and moves the tab
                // layout to the same index, which also moves the pager. The adapter is refreshed
                // afterward even though the popup is already closing.
                for (int i = 0; i < mCouponTypeArrayList.size(); i++) {
                    if (i == position) {
                        mCouponTypeArrayList.get(i).setSelector(true);
                        menuPopWindow.dismiss();
                        classtablay.setCurrentTab(i);

                    } else {
                        mCouponTypeArrayList.get(i).setSelector(false);
                    }
                }
                newAllAdapter.notifyDataSetChanged();


            }
        });

        // Anchored directly below the header search bar.
        menuPopWindow.showAsDropDown(heaerSearch);


    }


}
