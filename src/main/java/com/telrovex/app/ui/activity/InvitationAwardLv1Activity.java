/*
 * Shows the detail screen for one award passed as JSON in the "data" intent extra. The header
 * counters repeat the figures from the list screen's header, and below them two fragments are
 * paged under the tabs "已到账" and "未到账". The right action icon opens InvitationAwardSearchActivity
 * with a search type mapped from the award's type.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.adapter.BaseFragmentAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.newmodel.CommonMemberAward;
import com.telrovex.app.ui.twolevefragment.InvitationAwardLv11Fragment;
import com.telrovex.app.ui.twolevefragment.InvitationAwardLv1Fragment;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class InvitationAwardLv1Activity extends BaseActivity {
    @BindView(R.id.tv_include_title)
    TextView mTvTitle;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView mIvRight;
    @BindView(R.id.peopleAmount)
    TextView peopleAmount;
    @BindView(R.id.estimateAward)
    TextView estimateAward;
    @BindView(R.id.accountAward)
    TextView accountAward;
    @BindView(R.id.unAccountAward)
    TextView unAccountAward;
    @BindView(R.id.invitationNotes)
    ImageView invitationNotes;
    @BindView(R.id.InvitationAwardSlidingTab)
    SlidingTabLayout InvitationAwardSlidingTab;
    @BindView(R.id.InvitationAwardViewPager)
    ViewPager InvitationAwardViewPager;
    private CommonMemberAward mCommonMemberAward;
    /**
     * Tab titles pair with fragments by index: title 0 labels mInvitationAwardLv1Fragment and
     * title 1 labels mInvitationAwardLv1Fragment2, so both must be reordered together.
     */
    private String[] title = new String[]{"已到账", "未到账"};
    private ArrayList<Fragment>fragments = new ArrayList<Fragment>();
    private InvitationAwardLv1Fragment mInvitationAwardLv1Fragment;
    private InvitationAwardLv11Fragment mInvitationAwardLv1Fragment2;
    BaseFragmentAdapter mBaseFragmentAdapter;
    @Override
    protected int initView() {
        return R.layout.activity_invitationawardlv1;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("邀请奖励");
        mIvRight.setImageResource(R.drawable.nav_search222c);
        mIvRight.setVisibility(View.VISIBLE);
        mInvitationAwardLv1Fragment = new InvitationAwardLv1Fragment();
        mInvitationAwardLv1Fragment2 = new InvitationAwardLv11Fragment();
        fragments.add(mInvitationAwardLv1Fragment);
        fragments.add(mInvitationAwardLv1Fragment2);
        // The same title array goes to both the adapter and the tab layout so their labels match.
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),title,fragments);
        InvitationAwardViewPager.setAdapter(mBaseFragmentAdapter);
        InvitationAwardSlidingTab.setViewPager(InvitationAwardViewPager,title);
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        InvitationAwardViewPager.setOffscreenPageLimit(2);
        // The award must be parsed here because clickView later reads its type when the right icon
        // is tapped.
        mCommonMemberAward = JSON.parseObject(getIntent().getStringExtra("data"), CommonMemberAward.class);
        peopleAmount.setText(mCommonMemberAward.getOrdinaryUserNumber()+"");
        estimateAward.setText(mCommonMemberAward.getOrdinaryUserSuccessNumber()+"");
        // A null integral is shown as "0积分"; e.g. an integral of 5 becomes "5积分".
        accountAward.setText(((mCommonMemberAward.getOrdinaryUserIntegral()==null)?"0":mCommonMemberAward.getOrdinaryUserIntegral())+"积分");
        unAccountAward.setText(mCommonMemberAward.getOrdinaryUserAmount()+"元");
        invitationNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules page is a fixed file name appended to the base URL.
                String url = UrlUtil.getBasicUrl4() +"Invitation_notes.html";
                startActivity(new Intent(InvitationAwardLv1Activity.this,CommonWebActivity.class).putExtra("title","邀请奖励规则说明").putExtra("url",url));
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left,R.id.iv_activity_actionbar_right})
    @Nullable
    public void clickView(View v) {
        switch (v.getId()) {

            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_activity_actionbar_right:
                // Map the award type to the type expected by the search page
                int type = 0;
                // Maps award type to search type as 0→3, 1→0, 2→1 and 3→2; any other value keeps
                // 0, the same result as type 1. For example, a row added with setType(2) opens the
                // search with type 1.
                switch (mCommonMemberAward.getType()) {
                    case 0:
                        type = 3;
                        break;
                    case 1:
                        type = 0;
                        break;
                    case 2:
                        type = 1;
                        break;
                    case 3:
                        type = 2;
                        break;
                }
                startActivity(new Intent(InvitationAwardLv1Activity.this, InvitationAwardSearchActivity.class).putExtra("type",type));
                break;
        }
    }
}
