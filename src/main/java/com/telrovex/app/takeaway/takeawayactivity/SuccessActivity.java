/*
 * Shows a result screen after one of six account or payment actions, picking its message and
 * button text from the integer "type" intent extra. initView supplies the layout, initData fills
 * in the title and texts, and clickView closes the screen from either back control. After a
 * password change (type 2), clickView also opens the login screen first when the activity tracker
 * reports none open.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.util.ActivityManagerUtil;

import org.jetbrains.annotations.Nullable;

public class SuccessActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_success_desc)
    TextView mTvDesc;

    @BindView(R.id.tv_success_back)
    TextView mTvBack;

    private String mUserId;
    /**
     * Set once in initData and read again in clickView; it stays 0 when no extra is given.
     */
    private int mType;

    @Override
    protected int initView(){
        return R.layout.activity_success;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("成功");

        Intent intent = getIntent();
        if (intent != null) {
            // A null intent or a missing extra leaves mType at 0, which shows the registration
            // text.
            mType = intent.getIntExtra("type", 0);
        }

        // Values outside 0 to 5 match no case, so the description and button keep whatever text
        // the layout defines.
        switch (mType) {
            // 注册
            case 0:
                mTvDesc.setText("账号注册成功");
                mTvBack.setText("返回");
                break;
            // 绑定手机
            case 1:
                mTvDesc.setText("绑定手机成功");
                mTvBack.setText("返回");
                break;
            // 修改登录密码
            case 2:
                mTvDesc.setText("密码修改成功");
                mTvBack.setText("重新登录");
                break;
            // 充值卡充值
            case 3:
                mTvDesc.setText("充值卡充值成功");
                mTvBack.setText("返回查看");
                break;
            // 添加金牌会员
            case 4:
                mTvDesc.setText("添加金牌会员");
                mTvBack.setText("返回");
                break;
            // 充值
            case 5:
                mTvDesc.setText("充值成功");
                mTvBack.setText("返回");
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_success_back})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
            case R.id.tv_success_back:
                // Example: mType 2 with no NewLoginActivity tracked starts the login screen and
                // then finishes this one; if one is already tracked, only finish runs.
                if (mType == 2 && !ActivityManagerUtil.getInstance().isHasActivity(NewLoginActivity.class)) {
                    startActivity(NewLoginActivity.class);
                }
                finish();
                break;
            default:
                break;
        }
    }

}
