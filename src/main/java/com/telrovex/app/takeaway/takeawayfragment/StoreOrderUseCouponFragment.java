/*
 * Lists one set of store coupons, either usable (type 0) or unusable (type 1). The type is fixed
 * when initData builds the adapter, so setType has to run first. The list setters swap in new data
 * and refresh the adapter. Only the usable list reacts to taps, keeping at most one coupon chosen.
 * The listener is told the tapped position and that coupon's money, or 0 when the tap clears the
 * choice.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.newmodel.StoreCouponItem;
import com.telrovex.app.takeaway.takeawayadapter.StoreCouponUseAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderUseCouponFragment extends BaseFragment {
    @BindView(R.id.couponListChoose)
    RecyclerView couponListChoose;
    /**
     * setAvailableList and setUnavailableList replace these references and hand the new list to
     * an adapter that already shows that type.
     */
    List<StoreCouponItem> mUsableCoupon = new ArrayList<>();
    /**
     * 不可用优惠卷
     */
    List<StoreCouponItem> mUnUsableCoupon = new ArrayList<>();
    /**
     * Receives selection changes from taps on the usable list; it may be null, in which case taps
     * only update the list.
     */
    private OnSelectItemListener onSelectItemListener;
    /**
     * 0 可以优惠卷 1不可优惠卷
     */
    private int type;

    private StoreCouponUseAdapter mStoreCouponUseAdapter;

    /**
     * Read by initData to choose the list and empty hint, and by the tap and selection code to
     * decide whether choosing is allowed.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置可用的优惠卷
     */
    public void setAvailableList(List<StoreCouponItem> mUsableCoupon) {
        // Once the adapter exists, the usable-coupon adapter is handed the new list.
        this.mUsableCoupon = mUsableCoupon;
        if (mStoreCouponUseAdapter != null) {
            if (type == 0) {
                mStoreCouponUseAdapter.setNewData(mUsableCoupon);
            } else {
                mStoreCouponUseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置不可用的优惠卷
     */
    public void setUnavailableList(List<StoreCouponItem> mUnUsableCoupon) {
        // The unusable-coupon adapter is handed the new list; the other type only repaints its
        // current data.
        this.mUnUsableCoupon = mUnUsableCoupon;
        if (mStoreCouponUseAdapter != null) {
            if (type == 1) {
                mStoreCouponUseAdapter.setNewData(mUnUsableCoupon);
            } else {
                mStoreCouponUseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_goodscoupon, container, false);
    }

    @Override
    protected void initData() {
        //添加空view
        View view = View.inflate(mContext, R.layout.layout_no_data_c, null);
        // The empty view's hint names the list type, so each tab explains its own empty state.
        TextView tv_empty_hint = view.findViewById(R.id.tv_empty_hint);
        if (type == 0) {
            mStoreCouponUseAdapter = new StoreCouponUseAdapter(R.layout.layout_store_coupon_use_item, mUsableCoupon, type);
            tv_empty_hint.setText("暂无可用优惠券");
        }
        if (type == 1) {
            mStoreCouponUseAdapter = new StoreCouponUseAdapter(R.layout.layout_store_coupon_use_item, mUnUsableCoupon, type);
            tv_empty_hint.setText("暂无不可用优惠券");
        }
        couponListChoose.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponListChoose.setAdapter(mStoreCouponUseAdapter);
        mStoreCouponUseAdapter.bindToRecyclerView(couponListChoose);
        mStoreCouponUseAdapter.setEmptyView(view);
    }

    @Override
    protected void initEvent() {
        // Taps only change anything on the usable list; on the unusable list nothing happens.
        mStoreCouponUseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 0) {
                    int tempPosition = -1;
                    // Tapping the chosen coupon clears every choice; tapping another clears all
                    // and then chooses that one. For example, with coupon 2 chosen, tapping 2
                    // leaves none chosen and the listener gets (2, 0).
                    if (mUsableCoupon.get(position).isChoose()) {
                        for (int i = 0; i < mUsableCoupon.size(); i++) {
                            mUsableCoupon.get(i).setChoose(false);
                        }
                    } else {
                        for (int i = 0; i < mUsableCoupon.size(); i++) {
                            mUsableCoupon.get(i).setChoose(false);
                        }
                        mUsableCoupon.get(position).setChoose(true);
                        tempPosition = position;
                    }

                    mStoreCouponUseAdapter.notifyDataSetChanged();
                    if (onSelectItemListener != null) {
                        // tempPosition stays -1 only when the tap cleared the choice, so the money
                        // sent is 0 in that case.
                        onSelectItemListener.OnSelectCoupon(position, tempPosition != -1 ? mUsableCoupon.get(position).getMoney() : 0);
                    }
                }
            }
        });
    }

    /**
     * 获取选中的优惠卷的index
     */
    public int getSelectItem() {
        // Returns the index of the first chosen usable coupon, or -1 when none is chosen or the
        // fragment shows the unusable list.
        if (type == 0) {
            for (int i = 0; i < mUsableCoupon.size(); i++) {
                if (mUsableCoupon.get(i).isChoose()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setOnSelectCouponListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    /**
     * Callback for coupon taps: the tapped position and the discount money, 0 meaning no coupon.
     */
    public interface OnSelectItemListener {
        void OnSelectCoupon(int position, double money);
    }
}
