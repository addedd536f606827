/*
 * Collects a free-text goods type and hands it back through the activity result: initData looks up
 * the edit box, the sure button's listener reads it, and the back icon leaves without returning
 * anything.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;

/**
 * Lets the user name the goods type "其他" of a pickup; the typed name goes back as "editData".
 */
public class PickUpEditActivity extends BaseActivity {
    private EditText etName;

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_pickup_edit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("物品类型");
        etName = findViewById(R.id.et_goods_name);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty and is refused below with
                // a toast, leaving the screen open for another try.
                String name = etName.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    ToastUtil.showShort("请输入物品类型");
                    return;
                }
                // The back icon finishes without setResult, so the caller then gets the default
                // RESULT_CANCELED and no "editData" extra.
                setResult(RESULT_OK, new Intent().putExtra("editData", name));
                finish();
            }
        });
    }
}
