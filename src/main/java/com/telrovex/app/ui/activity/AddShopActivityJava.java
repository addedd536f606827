/*
 * Form for adding a shop. It has a non-scrolling grid of shop types that toggle on tap and three
 * image slots, each opened from two views. A post toggle clears the price, post-price and distance
 * fields and locks or unlocks them, and an area picker fills the area text. Each picked image's
 * compressed path is stored in one of three fields, chosen by the request code that came back with
 * the result. Province data for the area picker loads asynchronously, and the picker is shown only
 * once that load succeeds.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.adapter.AddShopTypeAdapterJava;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.entity.ShopType;
import com.telrovex.app.other.AddressInitTask;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddShopActivityJava extends NewBaseActivity implements View.OnClickListener{

    private TextView tv_activity_actionbar_title;

    private ImageView iv_addshop_post;

    private RecyclerView rv_addshop_list;

    private EditText et_addshop_price;
    private EditText et_addshop_postprice;
    private EditText et_addshop_distance;

    private TextView tv_addshop_area;

    private AddShopTypeAdapterJava mTypeAdapter;
    /**
     * One ShopType per entry of the shop_type string array, all unselected at first. The adapter
     * is built on this same list, so a selection shows by flipping an entry's flag and notifying
     * its position.
     */
    private ArrayList<ShopType> mTypeList = new ArrayList<>();
    /**
     * Replaced by a new task on every area tap.
     */
    private AddressInitTask mAddressInitTask;

    /**
     * The three request codes must stay distinct, because onActivityResult uses them to choose
     * which path field receives the pick.
     */
    private int ADDMAIN = 100;
    private int ADDIMAGE1 = 200;
    private int ADDIMAGE2 = 300;
    /**
     * Initial post state. initData passes it to isPost, so with false the three fields start empty
     * and cannot take focus.
     */
    private boolean mIsPost = false;

    /**
     * Image paths start empty and are filled in when an image is picked.
     */
    private String mMainImagePath = "";
    private String mImagePath1 = "";
    private String mImagePath2 = "";

    @Override
    protected int initView() {
        return R.layout.act_addshop;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = (TextView) $(R.id.tv_activity_actionbar_title);
        rv_addshop_list = (RecyclerView) $(R.id.rv_addshop_list);

        iv_addshop_post = (ImageView) $(R.id.iv_addshop_post);

        et_addshop_price = (EditText) $(R.id.et_addshop_price);
        et_addshop_postprice = (EditText) $(R.id.et_addshop_postprice);
        et_addshop_distance = (EditText) $(R.id.et_addshop_distance);

        tv_addshop_area = (TextView) $(R.id.tv_addshop_area);

        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(2131297465).setOnClickListener(this);
        $(2131296824).setOnClickListener(this);
        $(2131297463).setOnClickListener(this);
        $(2131296822).setOnClickListener(this);
        $(2131297464).setOnClickListener(this);
        $(2131296823).setOnClickListener(this);
        $(R.id.tv_addshop_area).setOnClickListener(this);
        $(R.id.iv_addshop_post).setOnClickListener(this);
        $(R.id.tv_addshop_submit).setOnClickListener(this);
    }

    /**
     * Marks the toggle view selected or not and empties all three fields, so switching either way
     * discards typed values. It then lets the fields take focus only when post is true.
     * setFocusable(false) also clears touch-mode focusability and setFocusable(true) does not
     * restore it, so both setters are called.
     */
    private void isPost(boolean post) {
        iv_addshop_post.setSelected(post);
        et_addshop_price.setText(new SpannableStringBuilder(""));
        et_addshop_postprice.setText(new SpannableStringBuilder(""));
        et_addshop_distance.setText(new SpannableStringBuilder(""));
        et_addshop_price.setFocusable(post);
        et_addshop_postprice.setFocusable(post);
        et_addshop_distance.setFocusable(post);
        et_addshop_price.setFocusableInTouchMode(post);
        et_addshop_postprice.setFocusableInTouchMode(post);
        et_addshop_distance.setFocusableInTouchMode(post);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("添加城市合伙人");

        String[] list = getResources().getStringArray(R.array.shop_type);
        for (String str : list) {
            mTypeList.add(new ShopType(str, false));
        }
        mTypeAdapter = new AddShopTypeAdapterJava(R.layout.item_addshop_type, mTypeList);

        // Three columns with vertical scrolling turned off, so the grid lays out all its rows
        // within the page; for example, seven types take three rows.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(AddShopActivityJava.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_addshop_list.setLayoutManager(mGridLayoutManager);
        rv_addshop_list.setAdapter(mTypeAdapter);

        // Applies the starting post state only after the edit fields were bound in bindView.
        isPost(mIsPost);

        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {
        mTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped type's selection flag is flipped and the item redrawn.
                ShopType shopType = mTypeList.get(position);
                shopType.setSelector(!shopType.isSelector());
                mTypeAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            // main image
            case 2131296824:
            case 2131297465:
                selectorImage(ADDMAIN);
                break;
            // first extra image
            case 2131296822:
            case 2131297463:
                selectorImage(ADDIMAGE1);
                break;
            // second extra image
            case 2131296823:
            case 2131297464:
                selectorImage(ADDIMAGE2);
                break;
            case R.id.tv_addshop_area:
                showSheetAreaDialog();
                break;
        }
    }

    private void selectorImage(int applyCode) {
        PictureSelector.create(AddShopActivityJava.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)
                .glideOverride(180,180)
                .withAspectRatio(3, 2)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropGrid(true)
                .openClickSound(false)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .isDragFrame(false)
                .forResult(applyCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns early, so every stored path keeps its previous value, the empty
        // string if never set.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Guards the get(0) below against a missing or empty selection list.
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        LocalMedia media = selectList.get(0);
        // The compressed path is used because the picker was started with compress(true).
        String path = media.getCompressPath();
        // Request codes other than the three image codes are ignored.
        if (requestCode == ADDMAIN) {
            mMainImagePath = path;
        } else if (requestCode == ADDIMAGE1) {
            mImagePath1 = path;
        } else if (requestCode == ADDIMAGE2) {
            mImagePath2 = path;
        }
    }

    private void showSheetAreaDialog() {
        // The callbacks arrive after the async load, so the picker is built only when province
        // data is available, and a failed load shows a toast instead.
        mAddressInitTask = new AddressInitTask(AddShopActivityJava.this, new AddressInitTask.InitCallback() {
            @Override
            public void onDataInitFailure() {
                ToastUtil.showShort("数据初始化失败！");
            }

            @Override
            public void onDataInitSuccess(ArrayList<Province> provinces) {
                AddressPicker picker = new AddressPicker(AddShopActivityJava.this, provinces);
                picker.setCanceledOnTouchOutside(true);
                // Top padding of 5 dp converted to pixels for this screen.
                picker.setTopPadding(ConvertUtils.toPx(AddShopActivityJava.this, 5));
                picker.setTopLineColor(0xFFCCCCCC);
                picker.setCancelTextSize(14);
                picker.setSubmitTextSize(14);
                picker.setTitleTextSize(14);
                picker.setTextSize(14);
                picker.setTitleText("选择地区");
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // City and county are null-checked and fall back to an empty string. The
                        // area text is the names joined with no separator, e.g. a province and
                        // city with no county gives just those two names.
                        String provinceName = province.getName();
                        String cityName = "";
                        if (city != null) {
                            cityName = city.getName();
                        }
                        String countyName = "";
                        if (county != null) {
                            countyName = county.getName();
                        }
                        if (countyName.isEmpty()) {
                            tv_addshop_area.setText(provinceName + cityName);
                        }else{
                            tv_addshop_area.setText(provinceName + cityName + countyName);
                        }
                    }
                });
                picker.show();
            }
        });
        // Starts the asynchronous load; this method returns before either callback runs.
        mAddressInitTask.execute();
    }
}
