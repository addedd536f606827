/*
 * Shows one goods item in a dialog at 85% of the screen width: its picture, name, description,
 * price and a count with minus and plus buttons. The caller stores everything through the setters,
 * and onCreateView reads it all once when the view is built. A points item (showorhide) shows
 * mPrice2 in place of the formatted cash price and hides the count row. Every button only forwards
 * its tap to the matching listener. setCount is the one setter that also changes a dialog that is
 * already built, through the kept mTvCount.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;

/**
 * 商品详情弹窗：图片、名称、简介、价格和数量加减。积分商品显示积分价和“立即兑换”，
 * 其它商品显示现金价，并按商品类型显示“立即购买”或数量加减。
 */
public class GoodsInfoDialog extends BaseDialog<GoodsInfoDialog> {
    /**
     * Both prices default to "", so the price view shows empty text when the shown price was never
     * set; mPrice holds the formatted cash price and mPrice2 the points price exactly as passed
     * in.
     */
    private String mImage, mName, mDesc, mPrice = "", mPrice2 = "";
    private int mCount;
    /** Visibility of the points label (v), the exchange button (vy), buy-now (r) and the count row (ry). */
    private int mV = View.GONE, mVy = View.GONE, mR = View.GONE, mRy = View.VISIBLE;
    /** Set by showorhide(): points goods show the points price instead of the cash price. */
    private boolean mPoints;
    /**
     * Kept after onCreateView so that setCount can update the number on an open dialog; it is null
     * until the view is built.
     */
    private TextView mTvCount;
    private OnDClickListener mOnDClickListener;
    private OnRelickListener mOnRelickListener;
    private OnLeftOrRightClickListener mOnLeftOrRightClickListener;

    public GoodsInfoDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_info_dialog, null, false);
        // Glide loads the picture asynchronously into the image view, so the dialog can appear
        // before the picture does.
        Glide.with(mContext).load(mImage).into((ImageView) view.findViewById(R.id.iv_goods_info_image));
        ((TextView) view.findViewById(R.id.tv_goods_info_name)).setText(mName);
        ((TextView) view.findViewById(R.id.tv_goods_info_desc)).setText(mDesc);
        TextView price = view.findViewById(R.id.tv_goods_info_price);
        // mPoints picks the string: after showorhide() a points price such as "200" is shown,
        // otherwise a cash price such as "¥ 12.5".
        price.setText(mPoints ? mPrice2 : mPrice);
        mTvCount = view.findViewById(R.id.tv_goods_info_count);
        mTvCount.setText(String.valueOf(mCount));
        // The four visibilities are applied only here, so setV, setVy, setR, setRy and showorhide
        // must be called before the view is built; later calls do not change a dialog that is
        // already shown.
        view.findViewById(R.id.tv_goods_info_points).setVisibility(mV);
        view.findViewById(R.id.tv_goods_info_exchange).setVisibility(mVy);
        view.findViewById(R.id.tv_goods_info_buy).setVisibility(mR);
        view.findViewById(R.id.ll_goods_info_count).setVisibility(mRy);
        // None of the button taps dismisses the dialog; with no listener set the tap does nothing,
        // and closing is left to the caller.
        view.findViewById(R.id.tv_goods_info_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDClickListener != null) {
                    mOnDClickListener.ondClick();
                }
            }
        });
        view.findViewById(R.id.tv_goods_info_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRelickListener != null) {
                    mOnRelickListener.ondClick();
                }
            }
        });
        // Minus and plus do not change mCount themselves; the shown number changes only when
        // setCount is called.
        view.findViewById(R.id.iv_goods_info_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeftOrRightClickListener != null) {
                    mOnLeftOrRightClickListener.onLeftClick();
                }
            }
        });
        view.findViewById(R.id.iv_goods_info_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeftOrRightClickListener != null) {
                    mOnLeftOrRightClickListener.onRightClick();
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // A tap outside the dialog closes it.
        setCanceledOnTouchOutside(true);
    }

    /** Points goods: the price shown is the points price and no count row is offered. */
    public void showorhide() {
        // Sets mRy to GONE, so a later setRy call overrides the hidden count row; an earlier one
        // is lost.
        mPoints = true;
        mRy = View.GONE;
    }

    public void setPrice(double price) {
        // The "%1$s" conversion prints the double as Java's string form, so 12.5 gives "¥ 12.5"
        // and 12 gives "¥ 12.0".
        mPrice = String.format("¥ %1$s", price);
    }

    public void setPrice2(String price) {
        mPrice2 = price;
    }

    public void setV(int visibility) {
        mV = visibility;
    }

    public void setVy(int visibility) {
        mVy = visibility;
    }

    public void setR(int visibility) {
        mR = visibility;
    }

    public void setRy(int visibility) {
        mRy = visibility;
    }

    public void setImage(String url) {
        mImage = url;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    /** Also updates the shown count while the dialog is open. */
    public void setCount(int count) {
        // Before the view is built the value is only stored and shown on creation; afterwards it
        // is also written straight into mTvCount.
        mCount = count;
        if (mTvCount != null) {
            mTvCount.setText(String.valueOf(count));
        }
    }

    public void setOnDClickListener(OnDClickListener listener) {
        mOnDClickListener = listener;
    }

    public void setOnRelickListener(OnRelickListener listener) {
        mOnRelickListener = listener;
    }

    public void setOnLeftOrRightClickListener(OnLeftOrRightClickListener listener) {
        mOnLeftOrRightClickListener = listener;
    }

    /** The exchange button of points goods. */
    public interface OnDClickListener {
        void ondClick();
    }

    /** The buy-now button. */
    public interface OnRelickListener {
        void ondClick();
    }

    /** The minus (left) and plus (right) buttons of the count row. */
    public interface OnLeftOrRightClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
