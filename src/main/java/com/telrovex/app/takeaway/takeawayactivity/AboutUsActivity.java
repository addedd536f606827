/*
 * Fills a fixed layout entirely from the app's own package data, so a new build shows its new
 * name, icon and version without touching this class. initData reads the label and icon from the
 * ApplicationInfo and the version from the PackageInfo, and initEvent wires the action-bar back
 * arrow to finish().
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

/**
 * 关于我们: the app's icon, name and version ("V" + versionName), opened from the settings.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("关于我们");
        ((ImageView) findViewById(R.id.iv_about_icon)).setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        ((TextView) findViewById(R.id.tv_about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        TextView version = findViewById(R.id.tv_about_version);
        try {
            // Flags 0 ask only for basic package info, which is enough for versionName; a
            // versionName of "2.1.0" shows as "V2.1.0".
            version.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup names this app's own package, but NameNotFoundException is checked and
            // must be handled; if it is thrown, the version line is left blank.
            version.setText("");
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen started this one.
                finish();
            }
        });
    }
}
