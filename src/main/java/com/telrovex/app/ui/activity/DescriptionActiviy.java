/*
 * Shows a fixed explanation screen with a set title. Both the back arrow and the ikonw view close
 * it.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public class DescriptionActiviy extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activiy_description;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("跑腿业务费用说明");
    }

    @Override
    protected void initEvent() {

    }

    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left,R.id.ikonw})
    public void clickView(View view) {
       // The two ids share one case, so either ends the activity. Any other id does nothing.
       switch (view.getId()){
           case R.id.iv_activity_actionbar_left:
           case R.id.ikonw:
               finish();
               break;
            default:
                 break;
       }
    }
}
