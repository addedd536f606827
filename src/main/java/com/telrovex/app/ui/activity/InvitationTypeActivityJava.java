/*
 * Lets the user pick which kind of invitation to issue and opens InvitationCodeActivity for it.
 * bindView looks up the header and the option rows and routes clicks on the back arrow, title and
 * six option images to onClick. initData then hides options according to the "type" extra. onClick
 * turns each option image into an index 0–5 passed as the "type" extra, which
 * InvitationCodeActivity maps to request types 3–8.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.NewBaseActivity;

public class InvitationTypeActivityJava extends NewBaseActivity implements View.OnClickListener {
    // region 变量定义
    private TextView tv_activity_actionbar_title;
    private LinearLayout ll_invitationtype_middle;
    private LinearLayout ll_invitationtype_bottom;
    private ImageView iv_invitationtype_partner;
    // endregion

    @Override
    protected int initView() {
        return R.layout.activity_invitationtype;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = (TextView) $(R.id.tv_activity_actionbar_title);
        ll_invitationtype_middle = (LinearLayout) $(R.id.ll_invitationtype_middle);
        ll_invitationtype_bottom = (LinearLayout) $(R.id.ll_invitationtype_bottom);
        iv_invitationtype_partner = (ImageView) $(R.id.iv_invitationtype_partner);

        // Every listener is this activity, so onClick tells the views apart only by id.
        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.tv_activity_actionbar_title).setOnClickListener(this);
        $(R.id.iv_invitationtype_nor).setOnClickListener(this);
        $(R.id.iv_invitationtype_vip).setOnClickListener(this);
        $(R.id.iv_invitationtype_shop_nor).setOnClickListener(this);
        $(R.id.iv_invitationtype_shop_high).setOnClickListener(this);
        $(R.id.iv_invitationtype_partner).setOnClickListener(this);
        $(R.id.iv_invitationtype_partner_shop).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("邀请注册");
        // A missing extra defaults to 4, which hides the middle and bottom rows. Types 2, 4, 5 and
        // 6 hide both rows with INVISIBLE, which keeps their space. Types 7 and 8 remove only the
        // partner image with GONE. Any other value, such as 3, leaves every option visible.
        int type = getIntent().getIntExtra("type", 4);
        if ( type == 2) {
            ll_invitationtype_middle.setVisibility(View.INVISIBLE);
            ll_invitationtype_bottom.setVisibility(View.INVISIBLE);
        } else if (type == 4
                || type == 5
                || type == 6) {
            ll_invitationtype_middle.setVisibility(View.INVISIBLE);
            ll_invitationtype_bottom.setVisibility(View.INVISIBLE);
        } else if (type == 7
                || type == 8) {
            iv_invitationtype_partner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onClick(View view) {
        // The title is also routed here but matches no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_invitationtype_nor:
                startToActivity(0);
                break;
            case R.id.iv_invitationtype_vip:
                startToActivity(1);
                break;
            case R.id.iv_invitationtype_shop_nor:
                startToActivity(2);
                break;
            case R.id.iv_invitationtype_shop_high:
                startToActivity(3);
                break;
            case R.id.iv_invitationtype_partner:
                startToActivity(4);
                break;
            case R.id.iv_invitationtype_partner_shop:
                startToActivity(5);
                break;
        }
    }

    /**
     * The index order must match InvitationCodeActivity's mapping. For example, the partner-shop
     * image sends 5, which that screen turns into type 8 with the partner title, so reordering
     * these cases changes which code is fetched.
     */
    private void startToActivity(int type) {
        startActivity(new Intent(this, InvitationCodeActivity.class)
        .putExtra("type", type));
    }
}
