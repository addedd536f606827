/*
 * Concrete floating button that binds a logo, a collapsible panel and two text fields from its
 * layout and toggles the panel on taps. A tap on the logo or panel folds an open panel, or expands
 * a folded one only while isback is true, so taps during a reappear slide do nothing. setData
 * fills the labels and stores the type. Only for type 0 does a panel tap also post an event
 * through EventBusUtil before toggling.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.StringUtil;

public class MyButton extends AbastractDragFloatActionButton {
    /**
     * These view fields have no initializers because renderView assigns them during the base
     * constructor, and an initializer would reset them afterwards.
     */
    ImageView iv_logo;
    LinearLayout ll_more;
    TextView tv_num;
    TextView tv_text;
    TextView tv_num2;
    /**
     * Stays -1 until setData runs, so before then panel taps post no event.
     */
    private int type = -1;//0代表外卖 1代表跑腿

    public MyButton(Context context) {
        super(context);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void expandedMore() {
        ll_more.setVisibility(View.VISIBLE);
        // moveHide reads isFold to decide whether to fold the panel before sliding out.
        isFold = false;
    }

    @Override
    public void foldMore() {
        ll_more.setVisibility(View.GONE);
        isFold = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_drag_botton;
    }

    @Override
    public void renderView(View view) {
        iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
        ll_more = (LinearLayout) view.findViewById(R.id.ll_more);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_num2 = (TextView) view.findViewById(R.id.tv_num2);
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFold) {
                    if (isback) {
                        expandedMore();
                    }
                } else {
                    foldMore();
                }

            }
        });
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==0){
                    EventBusUtil.post(new MessageEvent<>(1460567));
                }
                if (isFold) {
                    if (isback) {
                        expandedMore();
                    }
                } else {
                    foldMore();

                }
            }
        });
    }

    /**
     * Type 0 keeps tv_num's earlier text, type 1 resets it to "0", and any other type changes only
     * the count and the stored type. The count then shows only when num is non-empty by
     * StringUtil.isEmpty and not "0", e.g. setData(1, title, "3") shows 3, while num "0" hides it.
     */
    public void setData(int type, String title, String num) {
        if (type == 0) {
            tv_num2.setText(title);
            tv_num2.setTextColor(Color.parseColor("#FFFFF000"));
        } else if (type == 1) {
            tv_num.setText("0");
            tv_num2.setText(title);
            tv_num2.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
        if (StringUtil.isEmpty(num) || num.equals("0")){
            tv_num.setVisibility(View.GONE);
        }else{
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(num);
        }
        this.type = type;
    }
}
