/*
 * Confirmation screen for deleting a distance rule, shown on the rule dialog layout with its input
 * field hidden. Cancel closes with no result. Confirm closes with RESULT_OK and echoes the
 * caller's "position" back, so the caller can tell which rule to remove.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

/**
 * Asks before a distance rule is deleted; confirming returns the rule's "position".
 */
public class RuleDelectActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_rule_dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_rule_title)).setText("确定删除该规则吗？");
        // The layout's input box is not needed for a yes/no question, so it is removed from view
        // entirely.
        findViewById(R.id.et_rule_value).setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_rule_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.tv_rule_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing "position" extra comes back as 0.
                setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getIntExtra("position", 0)));
                finish();
            }
        });
    }
}
