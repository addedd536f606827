package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;

/**
 * Asks for one value of a distance rule. "type" 1 asks for the end distance in whole km and
 * returns it as "distance"; "type" 2 asks for the charge per km and returns it as "Cost". The
 * rule's "position" goes back unchanged.
 */
public class RuleDialogActivity extends BaseActivity {
    private EditText etValue;
    private int type;

    @Override
    protected int initView() {
        return R.layout.activity_rule_dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing "type" opens the distance dialog. Any value other than 1 opens the cost
        // dialog.
        type = getIntent().getIntExtra("type", 1);
        etValue = findViewById(R.id.et_rule_value);
        ((TextView) findViewById(R.id.tv_rule_title)).setText(type == 1 ? "设置距离（公里）" : "设置费用（元/公里）");
        // Distance takes whole numbers only. Cost also allows a decimal point.
        etValue.setInputType(type == 1 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_rule_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.tv_rule_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = etValue.getText().toString().trim();
                // A lone "." gets through the decimal input type but is no number, so it is
                // refused like empty input. "1." is still accepted.
                if (StringUtil.isEmpty(value) || value.equals(".")) {
                    ToastUtil.showShort(type == 1 ? "请输入距离" : "请输入费用");
                    return;
                }
                Intent intent = new Intent().putExtra("position", getIntent().getIntExtra("position", 0));
                // The value is returned as the trimmed String, not as a number.
                intent.putExtra(type == 1 ? "distance" : "Cost", value);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
