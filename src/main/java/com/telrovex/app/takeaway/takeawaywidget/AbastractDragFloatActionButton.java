/*
 * Base class for a floating button built on RelativeLayout: a subclass supplies a layout id and
 * binds its views, and this class inflates that layout into itself and pins it at the top-left.
 * moveHide slides the view right so half of it sits past the screen edge and dims it, folding an
 * open panel first. moveAppear waits 900 ms, then slides the view back to 15 dp inside the right
 * edge at full opacity. hideStatus makes repeated hide or appear calls do nothing. isback stays
 * false from an appear request until its slide ends, and subclasses check it before expanding.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telrovex.app.takeaway.takeawayutils.ScreenUtils;

public abstract class AbastractDragFloatActionButton extends RelativeLayout {
    private boolean hideStatus = false;//是否隐藏了
    public boolean isFold = true;//是否折叠起来
    public boolean isback = true;//是否放回右侧学生卡
    private int lastX, lastY;//最后一次x，y的值
    private int parentWidth, parentHeight;//父类容器的宽度和高度
    private boolean isDrag;//是否拖拽了

    /**
     * Inflating with this as the root attaches the layout as a child of this view, so its root
     * becomes child 0, which onLayout places; the subclass then binds views from it.
     */
    private void renderView(Context context) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
        renderView(view);
    }

    public abstract int getLayoutId();

    public abstract void renderView(View view);

    public AbastractDragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the superclass constructor, so the subclass getLayoutId and renderView(View)
        // execute before the subclass field initializers; a subclass field given an initializer
        // would overwrite what renderView assigned.
        renderView(context);
    }

    public AbastractDragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbastractDragFloatActionButton(Context context) {
        this(context, null, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures every child first so the measured width and height that onLayout reads are set.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //只固定控制0号布局的位置
        View childView = getChildAt(0);
        // Only the first child is placed, at its measured size from the top-left corner; other
        // children are not positioned here.
        childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取到手指处的横坐标和纵坐标
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Parent size is read again on each touch-down; super still handles the event and
                // gives the return value.
                if (getParent() != null) {
                    ViewGroup parent = ((ViewGroup) getParent());
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
        }

        return super.onTouchEvent(event);
    }
    Handler handler = new Handler();

    /**
     * Reappear step posted by moveAppear. It cancels any running slide, fades to full opacity over
     * 600 ms and moves x to screen width minus view width minus 15 dp, e.g. 1080 - 200 - 45 = 835
     * px at 3x density. isback is set only when the slide ends.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            animate().cancel();
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(600).alpha(1.0f).withLayer().withEndAction(new Runnable() {
                @Override
                public void run() {
                    isback=true;
                }
            })
                    .x(ScreenUtils.getScreenWidth(getContext()) - getWidth() - DensityUtil.dp2px(15)).start();//移回可视区域
        }
    };
    public void moveAppear() {
        if (hideStatus) {
             hideStatus = false;
             // isback goes false at once, so taps during the 900 ms wait or the slide do not
             // expand the panel in click handlers that check it.
             isback=false;
            handler.postDelayed(runnable,900);
        }
    }

    public void moveHide() {
        if (!hideStatus) {//隐藏还没移除屏幕-》先取消runnable继续执行
            hideStatus = true;
            if (handler!=null){
                // Dropping the pending reappear stops an earlier moveAppear from pulling the view
                // back after this hide.
                handler.removeCallbacks(runnable);
            }
            // An open panel is folded first and the slide waits 100 ms; that case dims to 0.5
            // instead of the 0.3 used when already folded.
            if (!isFold){
                foldMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewPropertyAnimator animate = animate();
                        animate.cancel();
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(600)
                                .alpha(0.5f)
                                .withLayer()
                                .x(ScreenUtils.getScreenWidth(getContext()) - getWidth() / 2).start();//移出可视区域
                    }
                },100);
            }else{
                animate().cancel();
                // An x of screen width minus half the view width leaves half the view on screen,
                // e.g. 1080 - 200/2 = 980 px for a 200 px view on a 1080 px screen.
                animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(600)
                        .alpha(0.3f)
                        .withLayer()
                        .x(ScreenUtils.getScreenWidth(getContext()) - getWidth() / 2).start();//移出可视区域
            }
        }
    }

    public abstract void foldMore();

    public abstract void expandedMore();
}
