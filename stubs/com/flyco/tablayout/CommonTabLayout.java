// Replaces FlycoTabLayout's CommonTabLayout: a row of title tabs, one of them current.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private int mCurrentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list leaves no tabs here and sets the current tab to 0. FlycoTabLayout's
     * CommonTabLayout throws IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Tabs here show only the title. The entity's selected and unselected icons are not
            // drawn.
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(mCurrentTab, Math.max(tabEntities.size() - 1, 0)));
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? Color.BLACK : Color.GRAY);
        }
    }
}
