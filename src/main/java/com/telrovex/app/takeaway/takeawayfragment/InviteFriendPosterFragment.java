/*
 * Shows the user's invite posters in a horizontal gallery and hands the chosen one to the hosting
 * activity. initData attaches a GalleryLayoutManager with a scaling Transformer, builds the
 * adapter over inviteFriendPosters and requests the poster list, using the user id from
 * preferences and the three values that newInstance stored. The adapter is set on the RecyclerView
 * only after a successful response, so the public getters depend on that load and on the manager's
 * current selection. initEvent has to run after initData, because it uses the adapter created
 * there.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.GalleryLayoutManager;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.InviteFriendActivity;
import com.telrovex.app.takeaway.takeawayadapter.PosterPhotosAdapter;
import com.telrovex.app.takeaway.takeawaymodel.InviteFriendPosterBean;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.BlurImageView;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendPosterFragment extends BaseFragment {

    /**
     * Sent as the userType query parameter; it stays "0" unless newInstance runs before initData.
     */
    private String userType = "0";
    private String chooseUserType = "0";
    /**
     * Sent as the mobile query parameter.
     */
    private String mUserName = "";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private PosterPhotosAdapter mPosterPhotosAdapter;
    /**
     * The same list object is passed to the adapter, so the response handler fills it in place
     * instead of giving the adapter a new list.
     */
    private List<InviteFriendPosterBean> inviteFriendPosters = new ArrayList<>();
    private GalleryLayoutManager manager;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fra_invite_friend_poster, container, false);
    }

    @Override
    protected void initData() {
        // The logged-in user is kept as JSON under key "u"; only its id is used here.
        UserInfo fromPreference = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        manager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        manager.attach(recycler);
        manager.setItemTransformer(new Transformer());
        mPosterPhotosAdapter = new PosterPhotosAdapter(R.layout.fra_invite_friend_poster_two,inviteFriendPosters);
        queryMyShareQrcode(fromPreference.getId() + "");
    }

    @Override
    protected void initEvent() {
        mPosterPhotosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ((InviteFriendActivity) getActivity()).showBigBanner(mPosterPhotosAdapter.getData(), position);
            }
        });
    }

    /**
     * Creates nothing; it only stores the request values, and it must be called before initData
     * for them to reach queryMyShareQrcode.
     */
    public void newInstance(String userType, String chooseUserType, String mUserName) {
        this.userType = userType;
        this.chooseUserType = chooseUserType;
        this.mUserName = mUserName;
    }

    private void queryMyShareQrcode(String userId) {
        OkGo.<JSONObject>get(UrlUtil.queryMyShareQrcode()).tag(this)
                .params("userId", userId)
                .params("userType", userType)
                .params("chooseUserType", chooseUserType)
                .params("mobile", mUserName)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jo = response.body();
                        Logger.d(jo);
                        Log.e("我的分享二维码", "" + jo.toString());
                        try {
                            if (jo.containsKey("code") && jo.getInteger("code") == 200) {
                                if (jo.containsKey("data")) {
                                    JSONArray jsonArray = JSON.parseArray(jo.getString("data"));
                                    // Old posters are cleared before parsing, so a repeated load
                                    // replaces the list instead of appending to it.
                                    inviteFriendPosters.clear();
                                    for (Object s : jsonArray) {
                                        inviteFriendPosters.add(JSON.parseObject(s.toString(), InviteFriendPosterBean.class));
                                    }
                                    // Caches as many item views as there are posters, so with 4
                                    // posters all 4 views are kept when scrolled aside instead of
                                    // being rebound.
                                    recycler.setItemViewCacheSize(inviteFriendPosters.size());
                                    recycler.setAdapter(mPosterPhotosAdapter);
                                }
                            } else {
                                ToastUtil.showShort(jo.getString("message"));
                            }
                        } catch (Exception e) {
                            // On any failure while parsing, the body is cleared and jo is set to
                            // null, so the clear after the try block is skipped; a generic failure
                            // toast is shown.
                            jo.clear();
                            jo = null;
                            ToastUtil.showShort("获取数据失败");
                        }
                        if (jo != null) {
                            jo.clear();
                        }

                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        ToastUtil.showShort(response.message());
                    }
                });

    }

    public Bitmap getPoster() {
        // Takes the view of the item the gallery currently has selected and turns it into a
        // bitmap.
        View posterView = manager.findViewByPosition(manager.getCurSelectedPosition());
        Bitmap bmp = BlurImageView.getViewBitmap(posterView);
        return bmp;
    }

    public String getQrcode() {
        String codeImage = mPosterPhotosAdapter.getItem(manager.getCurSelectedPosition()).getCodeImage();
        // Appends the selected poster's codeImage to a fixed base address to form the full image
        // address.
        return "http://image.poster-host.example/consumer/wechat/" + codeImage;
    }

    public void chagePosition(int position) {
        if (inviteFriendPosters.size() == 0)
            return;
        // Positions past the end are clamped to the last index: with 5 posters, 9 becomes 4. An
        // empty list has already returned above, before the manager is touched.
        position = position > inviteFriendPosters.size() - 1 ? inviteFriendPosters.size() - 1 : position;
        manager.smoothScrollToPosition(recycler, null, position);
    }

    public int getPosition() {
        // With no posters it returns 0 without asking the manager.
        if (inviteFriendPosters.size() == 0)
            return 0;
        int curSelectedPosition = manager.getCurSelectedPosition();
        return curSelectedPosition;
    }

    public void refreshRecy() {
        mPosterPhotosAdapter.notifyDataSetChanged();
    }

    /**
     * Shrinks each gallery item according to its distance from the centre.
     */
    public class Transformer implements GalleryLayoutManager.ItemTransformer {
        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            // Scale
            item.setPivotX((float) item.getWidth() / 2);
            item.setPivotY((float) item.getHeight() / 2);
            // Scale is 1 at fraction 0, 0.75 at plus or minus 1, and 0.5 at plus or minus 2; the
            // centred pivot keeps shrunken items centred in their slot.
            float scaleX = 1 - Math.abs(fraction) * 0.25f;
            float scaleY = 1 - Math.abs(fraction) * 0.25f;
            item.setScaleX(scaleX);
            item.setScaleY(scaleY);
        }
    }

}
