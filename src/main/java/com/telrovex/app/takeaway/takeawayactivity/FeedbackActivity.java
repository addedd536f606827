/*
 * Collects user feedback and posts it to the server: a description, a category tab, an optional
 * contact field and up to four photos. Photos are uploaded as soon as they are picked, through
 * onActivityResult, addPhoto and uploadImages. The returned server paths go into selectPhotoInfos
 * ahead of a type-0 add tile, which findPhotoBtPosition locates. uploadInfo later joins those
 * paths into one request field. When a taskId extra is present, getTaskInfo loads the task and may
 * start it, and a successful submission then goes through receiveTaskReward before
 * FeedbackSucceedActivity opens.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.MyTextWatcher;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.SelectPhotoFeedbackAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.SelectPhotoInfo;
import com.telrovex.app.takeaway.takeawaymodel.TabEntity;
import com.telrovex.app.takeaway.takeawaymodel.TaskDetail;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.NetworkUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TaskRewardDialog;
import com.telrovex.app.view.TipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 功能描述：意见/反馈
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.et_feedback_desc)
    EditText mEtDesc;
    @BindView(R.id.tv_app_center_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.ctabl_feedback_type)
    CommonTabLayout ctabl_feedback_type;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    @BindView(R.id.et_contact_information)
    EditText etContactInformation;
    @BindView(R.id.tv_feedback_sumbit)
    TextView tvFeedbackSumbit;


    private SelectPhotoFeedbackAdapter feedbackAdapter;
    /**
     * Grid items in display order: uploaded photos (type 2, holding the server path) followed by
     * at most one add tile (type 0, empty path). This list is handed to feedbackAdapter, and
     * findPhotoBtPosition and uploadInfo read it directly.
     */
    private ArrayList<SelectPhotoInfo> selectPhotoInfos;
    private InputMethodManager imm;
    private TaskRewardDialog mTaskRewardDialog;
    /**
     * Set by getTaskInfo on a 200 reply. uploadInfo claims the reward only when this is non-null,
     * and receiveTaskReward reads its reward description.
     */
    private TaskDetail mTaskDetail;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab labels. Their order fixes the backType that uploadInfo sends (index + 1), so reordering
     * them changes the category the server receives.
     */
    private String[] mTitlesArrays = {"服务/售后", "商品/活动", "其他", "系统/功能"};
    private Handler mHandler;

    //由任务跳转传来的任务id
    private String mTaskId = "";


    @Override
    protected int initView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.feedback));

        // Tab entities are built in array order, so tab index i carries label mTitlesArrays[i].
        for (int i = 0; i < mTitlesArrays.length; i++) {
            mTabEntities.add(new TabEntity(mTitlesArrays[i]));
        }
        ctabl_feedback_type.setTabData(mTabEntities);


        selectPhotoInfos = new ArrayList<>();
        // The grid starts with only the add tile: one add button and no photos.
        selectPhotoInfos.add(new SelectPhotoInfo(0, ""));
        feedbackAdapter = new SelectPhotoFeedbackAdapter(R.layout.item_select_photo2, selectPhotoInfos, this);
        // Four columns match the four-photo limit kept by changeUserIcon and uploadImages.
        rvSelectPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvSelectPhoto.setAdapter(feedbackAdapter);

        feedbackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_add_photo:
                        changeUserIcon(0);
                        break;
                    case R.id.iv_photos_close:
                        // Only uploaded photos (type 2) are removed; a close click on an entry of
                        // any other type is ignored.
                        if (feedbackAdapter.getData().get(position).getType() == 2) {
                            feedbackAdapter.remove(position);
                            // The tile is absent only when uploadImages dropped it for a full
                            // grid, so it is appended again at the end. For example, with 4
                            // photos, closing one leaves 3 photos plus the tile.
                            if (findPhotoBtPosition() == -1) {
                                feedbackAdapter.addData(selectPhotoInfos.size(), new SelectPhotoInfo(0, ""));
                            }
                        }
                        break;
                }
            }
        });


        // getStringExtra returns null when the extra is absent. A null or empty id leaves this as
        // plain feedback with no task requests.
        mTaskId = getIntent().getStringExtra("taskId");
        if (mTaskId != null && !mTaskId.isEmpty()) {
            getTaskInfo();
        }

        // Kept so the back button can hide the soft keyboard before finishing.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }


    /**
     * 根据Id获取任务
     */
    private void getTaskInfo() {
        // Loads the task for mTaskId and the stored user id. On code 200 it stores mTaskDetail
        // and, when isUserTaskStatus() is true, starts the task through startTaskReward; any other
        // code shows the server message in a TipDialog.
        String userId = PreferencesUtil.getString("ui", true);
        OkGo.<JSONObject>get(UrlUtil.getTaskInfoById())
                .tag(this)
                .params("id", mTaskId)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            if (body != null) {
                                mTaskDetail = JSON.parseObject(body.getString("data"), TaskDetail.class);
                                if (mTaskDetail.isUserTaskStatus()) {
                                    startTaskReward();
                                }
                            }
                        } else {
                            new TipDialog(FeedbackActivity.this, body.getString("message")).show();
                        }

                        if (body != null) {
                            // clear() empties the response map once it has been read; mTaskDetail
                            // was already parsed from the data string into its own object.
                            body.clear();
                        }
                    }
                });
    }

    /**
     * 开始任务
     */
    private void startTaskReward() {
        // Posts the start request for mTaskId with the stored user id. Success is silent; only a
        // non-200 code shows the server message.
        String userId = PreferencesUtil.getString("ui", true);
        OkGo.<JSONObject>post(UrlUtil.startTaskReward())
                .tag(this)
                .params("id", mTaskId)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") != 200) {
                            new TipDialog(FeedbackActivity.this, body.getString("message")).show();
                        }

                        if (body != null) {
                            body.clear();
                        }
                    }
                });
    }

    /**
     * 领取任务奖励
     */
    private void receiveTaskReward() {
        // Reached only from uploadInfo, after the feedback was accepted and mTaskDetail is loaded.
        // On 200 it opens FeedbackSucceedActivity with the task's reward description, finishes
        // this screen and posts a MessageEvent through EventBusUtil. Otherwise the message is
        // shown and the user stays here.
        String userId = PreferencesUtil.getString("ui", true);
        OkGo.<JSONObject>post(UrlUtil.receiveTaskReward())
                .tag(this)
                .params("id", mTaskId)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            startActivity(new Intent(FeedbackActivity.this, FeedbackSucceedActivity.class)
                                    .putExtra("rewardDescription", mTaskDetail.getRewardDescription()));
                            finish();
                            EventBusUtil.post(new MessageEvent<>(1123397));
                        } else {
                            new TipDialog(FeedbackActivity.this, body.getString("message")).show();
                        }

                        if (body != null) {
                            body.clear();
                        }
                    }
                });
    }


    @Override
    protected void initEvent() {
        mEtDesc.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before,
                                      int count) {
                // Keeps the submit button enabled and selected only while the description has at
                // least one character; clickView repeats the emptiness check before sending.
                if (mEtDesc.getText().toString().length() > 0) {
                    tvFeedbackSumbit.setEnabled(true);
                    tvFeedbackSumbit.setSelected(true);
                } else {
                    tvFeedbackSumbit.setEnabled(false);
                    tvFeedbackSumbit.setSelected(false);
                }
            }
        });
    }


    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_feedback_sumbit})
    @Nullable
    public void clickView(View view) {


        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                imm.hideSoftInputFromWindow(mEtDesc.getWindowToken(), 0); //强制隐藏键盘
                finish();
                break;
            case R.id.tv_feedback_sumbit: {
                // Submission needs a non-empty description and a network connection; the photos
                // and the contact field are not checked.
                String desc = mEtDesc.getText().toString();
                if (desc.isEmpty()) {
                    ToastUtil.showShort("提交反馈内容不能为空！");
                } else {
                    if (NetworkUtil.isConnected()) {
                        uploadInfo();
                    } else {
                        ToastUtil.showShort("请求数据失败！");
                    }
                }

            }

            break;
        }
    }

    /**
     * Opens the PictureSelector gallery. Type 0 picks images under request code 3001; any other
     * type picks a single video under 3002. For images the limit is 4 minus the add tile's index,
     * which equals the number of photos already shown: with 1 uploaded photo the tile sits at
     * index 1, allowing 3 more. Images are compressed, and onActivityResult reads their compressed
     * paths.
     */
    private void changeUserIcon(int type) {
        int maxSelect = 1;
        if (type == 0)
            maxSelect = 4 - findPhotoBtPosition();
        PictureSelector.create(this)
                .openGallery(type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                .theme(R.style.picture_white_style)
                .maxSelectNum(maxSelect)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .glideOverride(180, 180)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropGrid(true)
                .openClickSound(false)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .isDragFrame(false)
                .videoMaxSecond(15)
                .videoMinSecond(1)
                .recordVideoSecond(15)
                .forResult(type == 0 ? 3001 : 3002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns a code other than RESULT_OK and changes nothing. Only image
        // results (3001) are handled: each item's compressed path is collected and handed to
        // addPhoto.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3001:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    List<String> photoPaths = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        photoPaths.add(localMedia.getCompressPath());
                    }
                    addPhoto(photoPaths);
                    break;
            }
        }
    }

    /**
     * Wraps each local path in a File and sends them all together through uploadImages.
     */
    public void addPhoto(List<String> photoPaths) {
        List<File> files = new ArrayList<>();
        for (String photoPath : photoPaths) {
            files.add(new File(photoPath));
        }
        uploadImages(files);
    }


    /**
     * 上传所有图片
     */
    private void uploadImages(List<File> imagesFiles) {
        // Sends every file in one multipart request under the "file" key, along with fixed isAdd
        // and imgSources values. onStart is overridden with an empty body, so the parent
        // callback's start handling does not run for this request.
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .addFileParams("file", imagesFiles)
                .params("isAdd", 2)
                .params("imgSources", 12)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onStart(Request<JSONObject, ? extends Request> request) {
                    }

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            if (body.getString("data") != null) {
                                String s = body.getString("data");

                                // The server returns the uploaded paths as one comma-separated
                                // string. Each path is inserted at the tile's current index, which
                                // pushes the tile one place right and keeps the photos in order.
                                // For example, with the tile at 1 and data "a,b", a lands at 1, b
                                // at 2, and the tile ends at 3.
                                List<String> paths = StringUtil.splitString(s, ",");
                                for (String path : paths) {
                                    int i = findPhotoBtPosition();
                                    feedbackAdapter.addData(i, new SelectPhotoInfo(2, path));
                                }
                                // Four photos plus the tile make five entries, so the tile is
                                // removed and the grid offers no further picks until a photo is
                                // closed.
                                if (selectPhotoInfos.size() > 4) {
                                    feedbackAdapter.remove(findPhotoBtPosition());
                                }
                            }
                        } else {
                            new TipDialog(FeedbackActivity.this, body.getString("message")).show();
                        }
                        body.clear();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 提交用户反馈信息
     */
    private void uploadInfo() {
        // The user's id, type and name come from the user JSON stored under the key "u".
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        StringBuffer imageUrl = new StringBuffer("");

        // Joins the path of every list entry with commas, the add tile included. Two photos a and
        // b plus the tile give "a,b,"; a full grid of four has no tile and gives four paths.
        for (int i = 0; i < selectPhotoInfos.size(); i++) {
            if (i == selectPhotoInfos.size() - 1) {
                imageUrl.append(selectPhotoInfos.get(i).getPath());
            } else {
                imageUrl.append(selectPhotoInfos.get(i).getPath()).append(",");
            }
        }
        OkGo.<JSONObject>post(UrlUtil.addFeedbackInformation())
                .tag(this)
                .params("backUserId", userInfo.getId())
                .params("backUserType", userInfo.getUserType())
                .params("backUserName", userInfo.getUserName())
                .params("backType", ctabl_feedback_type.getCurrentTab() + 1)
                .params("backContent", mEtDesc.getText().toString())
                .params("backImageUrl", imageUrl.toString())
                .params("backUserMobile", etContactInformation.getText().toString())
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            // With a task id, success continues in receiveTaskReward, which opens
                            // the success screen itself, and it runs only if mTaskDetail was
                            // loaded. Without a task id, the success screen opens here directly.
                            if (mTaskId != null && !mTaskId.isEmpty()) {
                                if (mTaskDetail != null) {
                                    receiveTaskReward();
                                }
                            } else {
                                startActivity(FeedbackSucceedActivity.class);
                                finish();
                            }

                        } else {
                            new TipDialog(FeedbackActivity.this, body.getString("message")).show();
                        }
                        body.clear();
                    }
                });
    }

    /**
     * Returns the add tile's index, or -1 while it is removed for a full grid. New photos are
     * inserted at this index, and it also equals the number of photos in front of the tile.
     */
    public int findPhotoBtPosition() {
        for (int i = 0; i < selectPhotoInfos.size(); i++) {
            if (selectPhotoInfos.get(i).getType() == 0) {
                return i;
            }
        }

        return -1;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending callback and message posted to this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


}
