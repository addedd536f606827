/*
 * Shows the extended details of one store passed in through the launching intent: names, address,
 * hours, contact number, a shop photo, a licence image and a horizontal list of health-card
 * images. initData fills the views and builds the image adapter, initEvent hooks item clicks on
 * that adapter, and clickView handles back, dialing and image taps. Every image tap goes through
 * lookBigPhoto, which opens ImageAndVideoViewActivity at a chosen index.
 */
package com.telrovex.app.ui.activity;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.HygieneLicensesAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.Nullable;

public class NewStoreMoreDetailsActivity extends BaseActivity {
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.photoUrl)
    ImageView photoUrl;
    @BindView(R.id.trueName)
    TextView trueName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.startBusinessHours)
    TextView startBusinessHours;
    @BindView(R.id.licensePic)
    ImageView licensePic;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.ry_hygiene_license)
    RecyclerView ry_hygiene_license;
    @BindView(R.id.ishowLy)
    LinearLayout ishowLy;
    @BindView(R.id.ly_hygiene_license)
    LinearLayout ly_hygiene_license;
    @BindView(R.id.tv_title)
    TextView mTvTitle;



    /**
     * Shared Glide options for both images: 20-pixel rounded corners on all sides with no margin,
     * decoded as RGB_565, which uses two bytes per pixel instead of four and has no alpha channel.
     */
    private RequestOptions mOptions;
    private StoreInfo mStore;
    private Context mContext;
    private String phone;
    private HygieneLicensesAdapter mHygieneLicensesAdapter;
    private ArrayList<String> mHygieneLicenses;

    @Override
    protected int initView() {
        return R.layout.activity_storemore_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        mTvTitle.setText("店铺详情");

        // mStore is used throughout initData without a null check, so the caller must put a
        // StoreInfo parcelable under the "store" key.
        mStore = getIntent().getParcelableExtra("store");

        mOptions = RequestOptions
                .bitmapTransform(new MultiTransformation<>(
                        new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)
                )).format(DecodeFormat.PREFER_RGB_565);
        // Stored image values are bare file names, and each is appended to a fixed host path to
        // form the URL.
        Glide.with(mContext).load("http://img.shop.example/consumer/" + mStore.getPhotoUrl()).apply(mOptions)
                .into(photoUrl);

        Glide.with(mContext).load("http://img.shop.example/consumer/" + mStore.getLicensePic()).apply(mOptions)
                .into(licensePic);

        // Splits getHealthCard on commas and skips empty or whitespace-only entries, but adds kept
        // entries untrimmed. For example, "a.jpg,,b.jpg" yields [a.jpg, b.jpg], and a null health
        // card leaves the list empty. An exception before the adapter is created leaves it null,
        // which initEvent checks for.
        try {
            mHygieneLicenses = new ArrayList<>();
            if (mStore.getHealthCard() != null){
                String[] HealthCards = mStore.getHealthCard().split(",");
                for(int i=0;i<HealthCards.length;i++){
                    if (!HealthCards[i].trim().equals("")) {
                        mHygieneLicenses.add(HealthCards[i]);
                    }
                }
            }
            mHygieneLicensesAdapter = new HygieneLicensesAdapter(R.layout.item_hygiene_licenses,mHygieneLicenses);
            ry_hygiene_license.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            ry_hygiene_license.setAdapter(mHygieneLicensesAdapter);
        } catch (Exception e) {

        }
        ly_hygiene_license.setVisibility(View.VISIBLE);

        trueName.setText(mStore.getTrueName());
        realName.setText(mStore.getRealName());
        phone = mStore.getMobile();
        address.setText(mStore.getAddress());

        // An empty start time shows a fixed label instead of a range. Otherwise start and end are
        // joined with a hyphen, so "09:00" and "21:00" give "09:00-21:00".
        if (mStore.getStartBusinessHours().equals("")){
            startBusinessHours.setText("24小时营业");
        }else {
            startBusinessHours.setText(mStore.getStartBusinessHours()+"-"+mStore.getEndBusinessHours());
        }
        ishowLy.setVisibility(View.GONE);
        // A non-empty telephone takes precedence over the mobile number, and the shown text is
        // what the dial action later uses.
        if (mStore.getTelephone()!=null && !(mStore.getTelephone()).equals("")){
            mobile.setText(mStore.getTelephone());
        }else{
            mobile.setText(mStore.getMobile());
        }

    }

    @Override
    protected void initEvent() {
        // The tapped index is applied to the list lookBigPhoto rebuilds from the full health-card
        // string, not to the adapter's own list.
        if (mHygieneLicensesAdapter != null) {
            mHygieneLicensesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mStore != null && mStore.getHealthCard() != null) {
                        lookBigPhoto(mStore.getHealthCard(), position);
                    }
                }
            });
        }
    }

    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left, R.id.callphone, R.id.photoUrl, R.id.licensePic})
    public void clickView(View view) {

        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left: //返回
                finish();
                break;

            case R.id.callphone: //电话
                callPhone(mobile.getText().toString().trim());
                break;
            case R.id.photoUrl: //店铺图片
                lookBigPhoto(mStore.getPhotoUrl(), 0);
                break;
            case R.id.licensePic: //营业执照
                lookBigPhoto(mStore.getLicensePic(), 0);
                break;
            default:
                break;
        }
    }


    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Splits url on commas, drops entries that are exactly empty, and prefixes each with the image
     * host. The resulting list is passed as a Serializable extra, with post passed unchanged as
     * the start index. For "a.jpg,b.jpg" and post 1, the viewer gets two URLs and opens at the
     * second.
     */
    public void lookBigPhoto(String url, int post) {
        int clickPosition = 0;
        List<ImageVideoBean> urlList = new ArrayList<>();

        String lisyc[] =  url.split(",");
        for (int i = 0; i < lisyc.length; i++) {
            if (!lisyc[i].equals("")) {
                urlList.add(new ImageVideoBean(0, "http://img.shop.example/consumer/" + lisyc[i], ""));
            }
        }
        clickPosition = post;
        Intent intent = new Intent(mContext, ImageAndVideoViewActivity.class);
        intent.putExtra("list", (Serializable) urlList);
        intent.putExtra("position", clickPosition);
        startActivity(intent);

    }
}
