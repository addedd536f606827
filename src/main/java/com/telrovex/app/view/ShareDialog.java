/*
 * Builds a bottom share sheet that fills the width and holds a one-row grid of five labelled icons
 * from NAMES, plus a cancel button. Tapping an icon closes the sheet first, then passes the
 * adapter, the view and the position to the listener set by setIconsClick. Cancel and a tap
 * outside only close the sheet.
 */
package com.telrovex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.Arrays;

/**
 * Share sheet at the bottom of the screen. Its icons, by position: 0 poster, 1 WeChat friends,
 * 2 WeChat moments, 3 QQ, 4 copy link. A tapped icon closes the sheet and is reported to the
 * listener given to setIconsClick.
 */
public class ShareDialog extends Dialog {
    /**
     * The order of these labels fixes the positions the listener receives, so reordering them
     * changes what each position means.
     */
    private static final String[] NAMES = {"生成海报", "微信好友", "朋友圈", "QQ好友", "复制链接"};
    private final BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private BaseQuickAdapter.OnItemClickListener mIconsClick;

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_dialog, null, false);
        setContentView(view);
        RecyclerView icons = view.findViewById(R.id.rv_share_icons);
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_dialog_icon, Arrays.asList(NAMES)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_share_name, item);
            }
        };
        // Using the number of labels as the span count puts all five icons in a single row.
        icons.setLayoutManager(new GridLayoutManager(context, NAMES.length));
        icons.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The sheet closes before the listener runs, also when no listener is set;
                // position 0 is the poster.
                dismiss();
                if (mIconsClick != null) {
                    mIconsClick.onItemClick(adapter, v, position);
                }
            }
        });
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet without calling the listener.
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // The sheet is pinned to the bottom and spans the full screen width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setIconsClick(BaseQuickAdapter.OnItemClickListener listener) {
        mIconsClick = listener;
    }
}
