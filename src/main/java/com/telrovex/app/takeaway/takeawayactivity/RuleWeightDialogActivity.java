/*
 * Collects the per-kg charge on the shared rule dialog layout. Confirm checks the text and returns
 * it to the caller as a string extra with RESULT_OK. Cancel closes with no result.
 */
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
 * Asks for the charge per kg of the weight rule and returns it as "Cost".
 */
public class RuleWeightDialogActivity extends BaseActivity {
    private EditText etValue;

    @Override
    protected int initView() {
        return R.layout.activity_rule_dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        etValue = findViewById(R.id.et_rule_value);
        ((TextView) findViewById(R.id.tv_rule_title)).setText("设置费用（元/公斤）");
        // A decimal keypad, so entries like "2.5" are possible, but so is a lone ".".
        etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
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
                // Rejects empty text and a bare ".", which the decimal keypad allows but which is
                // not a number; for example "  " trims to "" and is refused with a toast.
                if (StringUtil.isEmpty(value) || value.equals(".")) {
                    ToastUtil.showShort("请输入费用");
                    return;
                }
                // The trimmed text is returned as typed, not parsed, so any conversion happens at
                // the caller; unlike the distance dialogs, no "position" is sent back.
                setResult(RESULT_OK, new Intent().putExtra("Cost", value));
                finish();
            }
        });
    }
}
