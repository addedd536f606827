/*
 * A flyco NormalDialog that shows its own layout, filled in the constructor. The type code picks
 * one fixed set of title, content and button texts through setDialogText, and both buttons forward
 * taps to one listener. The view is built before show, so callers can still call setDialogText,
 * setWidthScale or set the listener after constructing the dialog. onCreateView only applies the
 * width and returns the prebuilt view.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * 警告弹窗：type 决定标题、内容和左右按钮的文字，点击按钮通过 OnLeftOrRightClickListener 回报。
 * 带 content 的构造把给定文字作为内容显示。
 */
public class WarningDialog extends NormalDialog {
    /**
     * Inflated once in the constructor and returned by onCreateView, so the texts set on these
     * views are what shows.
     */
    private final View mView;
    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mLeft;
    private final TextView mRight;
    /**
     * Fraction of the screen width. Its default of 0 means 0.8 is used.
     */
    private float mScale;
    private OnLeftOrRightClickListener onLeftOrRightClickListener;

    public WarningDialog(Context context, int type) {
        this(context, type, null);
    }

    public WarningDialog(Context context, int type, String content) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.layout_warning_dialog, null, false);
        mTitle = mView.findViewById(R.id.tv_layout_warning_title);
        mContent = mView.findViewById(R.id.tv_layout_warning_content);
        mLeft = mView.findViewById(R.id.tv_layout_warning_cancel);
        mRight = mView.findViewById(R.id.tv_layout_warning_sure);
        // Only type 50 reads this flag; the other types that show content pass it on unchanged.
        boolean given = !TextUtils.isEmpty(content);
        // Unknown codes fall to default. Left and right do not keep fixed meanings: types 13, 14,
        // 20, 42, 43 and 56 put the acting button on the left. The listener must therefore know
        // which type it asked for.
        switch (type) {
            case 1:
                setDialogText("确定要取消订单吗？", "", "再想想", "确定");
                break;
            case 2:
                setDialogText("确认已收到商品吗？", "", "取消", "确认收货");
                break;
            case 3:
                setDialogText("确定要删除该地址吗？", "", "取消", "删除");
                break;
            case 10:
                setDialogText("您还未设置支付密码", "是否前往设置？", "取消", "去设置");
                break;
            case 11:
                setDialogText("支付密码错误", "请重新输入或找回支付密码", "忘记密码", "重新输入");
                break;
            case 13:
                setDialogText("确定要删除该商品吗？", "", "删除", "取消");
                break;
            case 14:
                setDialogText("确定要撤销吗？", "撤销后无法恢复", "确定撤销", "再想想");
                break;
            case 15:
                setDialogText("该手机号已注册", "是否用该手机号验证登录并绑定？", "更换号码", "继续绑定");
                break;
            case 16:
                setDialogText("该手机号已绑定其他微信", "继续将改为绑定当前微信", "取消", "继续");
                break;
            case 20:
                setDialogText("确定要取消吗？", "", "确定取消", "再想想");
                break;
            case 27:
                // Types 27 to 30 show the caller's content. With null or empty content, the
                // content line is hidden and only the title shows.
                setDialogText("审核未通过原因", content, "关闭", "知道了");
                break;
            case 28:
                setDialogText("审核未通过", content, "取消", "重新编辑");
                break;
            case 29:
                setDialogText("确定停用该站点吗？", content, "取消", "停用");
                break;
            case 30:
                setDialogText("提交成功", content, "关闭", "知道了");
                break;
            case 31:
                setDialogText("请先绑定微信", "签到需要绑定微信后才能领取奖励", "取消", "去绑定");
                break;
            case 32:
                setDialogText("确认已收到退货商品吗？", "", "取消", "确认收货");
                break;
            case 33:
                setDialogText("确定要删除订单吗？", "删除后无法恢复", "取消", "删除");
                break;
            case 40:
                setDialogText("该地址距离较远", "将收取额外配送费，是否继续使用？", "取消", "继续");
                break;
            case 42:
                setDialogText("确定将全部消息标为已读吗？", "", "确定", "取消");
                break;
            case 43:
                setDialogText("确定删除该时段吗？", "", "删除", "取消");
                break;
            case 50:
                // With content, type 50 shows a cancel reason. Without it, type 50 shows a
                // location failure with 重新定位 on the left.
                if (given) {
                    setDialogText("取消原因", content, "关闭", "知道了");
                } else {
                    setDialogText("定位失败", "请检查是否开启定位权限", "重新定位", "取消");
                }
                break;
            case 56:
                setDialogText("确定删除该驿站吗？", "", "删除", "取消");
                break;
            case 58:
                setDialogText("确定清空搜索历史吗？", "", "取消", "清空");
                break;
            case 60:
                setDialogText("确定要取消订单吗？", "", "再想想", "取消订单");
                break;
            case 68:
                setDialogText("请确认地址信息是否正确", "", "返回修改", "确认保存");
                break;
            case 70:
                setDialogText("确认已收到商品吗？", "", "取消", "确认");
                break;
            case 72:
                setDialogText("确定清空购物车吗？", "", "取消", "清空");
                break;
            case 73:
                setDialogText("确定删除该评价吗？", "", "取消", "删除");
                break;
            default:
                // For example, type 5 with content "X" shows 提示, X, 取消 and 确定. With no content,
                // only the title and buttons show.
                setDialogText("提示", content, "取消", "确定");
                break;
        }
        // Neither button dismisses the dialog, so the listener has to. With no listener set, a tap
        // does nothing.
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftOrRightClickListener != null) {
                    onLeftOrRightClickListener.onLeftClick();
                }
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftOrRightClickListener != null) {
                    onLeftOrRightClickListener.onRightClick();
                }
            }
        });
    }

    @Override
    public View onCreateView() {
        // mScale is read only here, so setWidthScale has to be called before the dialog is shown.
        widthScale(mScale == 0 ? 0.8f : mScale);
        return mView;
    }

    @Override
    public void setUiBeforShow() {
    }

    /** Title, content (hidden when empty) and the two button words. */
    public void setDialogText(String title, String content, String left, String right) {
        mTitle.setText(title);
        mContent.setText(content);
        // GONE rather than INVISIBLE, so empty content takes no space. TextUtils.isEmpty treats
        // null as empty.
        mContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        mLeft.setText(left);
        mRight.setText(right);
    }

    public void setWidthScale(float scale) {
        mScale = scale;
    }

    public void setOnLeftOrRightClickListener(OnLeftOrRightClickListener onLeftOrRightClickListener) {
        this.onLeftOrRightClickListener = onLeftOrRightClickListener;
    }

    public interface OnLeftOrRightClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
