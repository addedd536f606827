/*
 * Shows a read-only details page for one store passed in the launching Intent under the key
 * "store". initData fills the texts, loads the store photo and licence image with rounded corners,
 * and builds a horizontal list of health-card images from a comma-separated field. initEvent then
 * hooks item taps on that list, so it needs initData to have run first. Taps on the photo, the
 * licence, a health card or the call button open a full-screen image viewer or the phone dialer.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayadapter.HygieneLicensesAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.Nullable;

public class NewStoreMoreDetailsActivity extends BaseActivity{



    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.trueName)
    TextView trueName;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.startBusinessHours)
    TextView startBusinessHours;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.address)
    TextView address;


    @Override
    protected int initView() {
        return R.layout.activity_storemore_details;
    }

    @BindView(R.id.photoUrl)
    ImageView photoUrl;
    @BindView(R.id.licensePic)
    ImageView licensePic;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.ishowLy)
    LinearLayout ishowLy;
    @BindView(R.id.ry_hygiene_license)
    RecyclerView ry_hygiene_license;
    @BindView(R.id.ly_hygiene_license)
    LinearLayout ly_hygiene_license;
    private StoreInfo mStore;
    private RequestOptions mOptions;
    private Context mContext;
    /**
     * Non-blank entries of the store's comma-separated health-card string, shown in the horizontal
     * list.
     */
    private ArrayList<String> mHygieneLicenses;
    private HygieneLicensesAdapter mHygieneLicensesAdapter;
    private String phone;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext =this;
        mTvTitle.setText("店铺详情");
        // Reads the store as a Parcelable; every later step in this method reads from it without a
        // null check.
        mStore = getIntent().getParcelableExtra("store");

        // Uses only the first entry of the business-date JSON array; for input
        // [{"startBusinessHours":"09:00","endBusinessHours":"21:00"}] the text becomes
        // 09:00-21:00. A null or empty field, bad JSON or a non-object first element throws and
        // drops to the fixed fallback text.
        try {
            JSONObject jsonObject = (JSONObject) JSONArray.parseArray(mStore.getBusinessDateVOS()).get(0);
            startBusinessHours.setText(jsonObject.getString("startBusinessHours")+"-"+jsonObject.getString("endBusinessHours"));
        }catch (Exception e){
            startBusinessHours.setText("24小时营业");
        }

        //设置圆角
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        // Both images are built by prefixing one fixed base path to the file name the store
        // carries.
        Glide.with(mContext)
                .load("http://image.storefront.example/consumer/"+mStore.getPhotoUrl())
                .apply(mOptions)
                .into(photoUrl);

        Glide.with(mContext)
                .load("http://image.storefront.example/consumer/"+mStore.getLicensePic())
                .apply(mOptions)
                .into(licensePic);

        // Splits on commas and skips entries that are empty after trimming, but stores them
        // untrimmed; "a.jpg, ,b.jpg" yields ["a.jpg", "b.jpg"]. Any failure here leaves the
        // adapter unset, which initEvent checks for.
        try {
            mHygieneLicenses = new ArrayList<>();
            if(mStore.getHealthCard()!=null) {
                String[] HealthCards = mStore.getHealthCard().split(",");
                for (int i = 0; i < HealthCards.length; i++) {
                    if (!HealthCards[i].trim().equals("")) {
                        mHygieneLicenses.add(HealthCards[i]);
                    }
                }
            }
            mHygieneLicensesAdapter = new HygieneLicensesAdapter(R.layout.item_hygiene_licenses, mHygieneLicenses);
            ry_hygiene_license.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            ry_hygiene_license.setAdapter(mHygieneLicensesAdapter);
        }catch (Exception e){

        }
        // The health-card section is made visible whether or not the list ended up empty.
        ly_hygiene_license.setVisibility(View.VISIBLE);

        trueName.setText(mStore.getTrueName());
        realName.setText(mStore.getRealName());
        phone = mStore.getMobile();
        address.setText(mStore.getAddress());
        ishowLy.setVisibility(View.GONE);

        // A non-empty telephone wins over the mobile number; the call button dials whichever one
        // is shown here.
        if(mStore.getTelephone()!=null && !mStore.getTelephone().equals("")){
            mobile.setText(mStore.getTelephone());
        }else {
            mobile.setText(mStore.getMobile());
        }

    }

    /**
     * Skips wiring when initData did not create the adapter.
     */
    @Override
    protected void initEvent() {
        if (mHygieneLicensesAdapter!=null){
            mHygieneLicensesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(mStore!=null && mStore.getHealthCard()!=null) {
                        // Passes the whole health-card string and the tapped position;
                        // lookBigPhoto re-splits it into the list the viewer pages through.
                        lookBigPhoto(mStore.getHealthCard() , position);
                    }
                }
            });
        }
    }

    @OnClick({R.id.iv_activity_actionbar_left,R.id.callphone,R.id.photoUrl,R.id.licensePic})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.callphone:
                // Dials the text currently shown, so it follows the telephone-or-mobile choice
                // made in initData.
                callPhone(  mobile.getText().toString().trim() );

                break;
            case R.id.photoUrl:
                // The photo and licence fields can hold several comma-separated names; the viewer
                // starts at the first.
                lookBigPhoto(mStore.getPhotoUrl(),0);
                break;
            case R.id.licensePic:
                lookBigPhoto(mStore.getLicensePic(),0);
                break;
        }
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call itself.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds the viewer's list from a comma-separated string, skipping empty entries and prefixing
     * the base path; for "x.jpg,y.jpg" with post 1 it sends two ImageVideoBean items with type 0
     * and position 1.
     */
    public void lookBigPhoto(String url, int post) {
        List<ImageVideoBean> urlList = new ArrayList<>();
        String[] lisyc = url.split(",");
        for (int i = 0; i < lisyc.length; i++) {
            if (!lisyc[i].equals("")) {
                urlList.add(new ImageVideoBean(0, "http://image.storefront.example/consumer/" + lisyc[i], ""));
            }
        }
        int clickPosition = post;
        Intent intent = new Intent(mContext, ImageAndVideoViewActivity.class);
        // The cast to Serializable lets putExtra take the ArrayList built above as one extra.
        intent.putExtra("list", (Serializable) urlList);
        intent.putExtra("position", clickPosition);
        startActivity(intent);
    }
}
