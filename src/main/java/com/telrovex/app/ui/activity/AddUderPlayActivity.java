/*
 * Screen with only a title and a back button: initData sets the title text and the status bar
 * style, initEvent adds nothing, and clickView closes the screen when the back button is tapped.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;

import org.jetbrains.annotations.Nullable;

public class AddUderPlayActivity extends BaseActivity {
    @BindView(R.id.iv_activity_actionbar_left)
    ImageView ivActivityActionbarLeft;

    @BindView(R.id.tv_title)
    TextView mTvTitle;


    @Override
    protected int initView() {
        return R.layout.act_userplay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("玩家包积分");
        StatusBarCompat.translucentStatusBar(this,false);
        StatusBarUtil.setImmersiveStatusBar(this,true);

    }

    @Override
    protected void initEvent() {

    }

    @Nullable
    @OnClick(R.id.iv_activity_actionbar_left)
    public void clickView(View view) {
        // Only the back button is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }
}
