/*
 * Wraps a plain ListView of strings in a PopupWindow sized to its content. Each row tap first
 * dismisses the window and then passes the same arguments to the caller's listener, which may be
 * null.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Drop-down list of choices (the order tab's categories: 联盟店, 跑腿, 快递); a tap on a row goes
 * to the listener and closes the list.
 */
public class SpinnerPopuwindow extends PopupWindow {

    public SpinnerPopuwindow(Context context, List<String> items, final AdapterView.OnItemClickListener listener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Dismissing before the callback closes the list even if the listener throws or
                // opens another screen.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the list takes focus and key input while it is shown.
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
