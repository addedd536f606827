/*
 * Holds one order and its goods lines as plain mutable fields with getters and setters; no code
 * here checks, converts or derives any value. The outer type plugs into the quick-adapter library
 * as an expandable, multi-type entity, and its two overrides fix both level and item type at 0 for
 * every instance. Each order points to a list of nested GoodsListBean rows, each with its own
 * prices, counts and state flags.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * goodsList lives in its own field; nothing here adds its rows to the sub-item list kept by the
 * expandable base class, so expanding this item shows no goods unless other code adds them there.
 */
public class OrderInfo1 extends AbstractExpandableItem implements MultiItemEntity {
    /**
     * Unset object fields such as msg stay null and unset numeric fields stay 0, so a reader
     * cannot tell an unset 0 from a real 0.
     */
    private String msg;
    private int ecId;
    private int userId;
    private String orderId;
    private double shipPrice;
    private int goodsAmount;
    private String transport;
    private String deliveryaddress;
    /**
     * The four time fields are raw longs with no unit conversion or formatting here; callers
     * decide how to read them.
     */
    private long operationTime;
    private long paytime;
    private long shiptime;
    /**
     * totalprice and shipPrice are doubles and are only stored, never added together here, so the
     * total is not checked against goods prices.
     */
    private double totalprice;
    private long addtime;
    private int id;
    private String addressIphone;
    private int totalIntegral;
    private String addressName;
    private String shipcode;
    /**
     * orderStatus and priceType are bare int codes; no constants or checks here limit which values
     * are allowed.
     */
    private int orderStatus;
    private int priceType;
    /**
     * Null until setGoodsList is called, so code that loops over getGoodsList must handle null.
     */
    private List<GoodsListBean> goodsList;

    public int getEcId() {
        return ecId;
    }

    public void setEcId(int ecId) {
        this.ecId = ecId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(double shipPrice) {
        this.shipPrice = shipPrice;
    }

    public String getDeliveryaddress() {
        return deliveryaddress;
    }

    public void setDeliveryaddress(String deliveryaddress) {
        this.deliveryaddress = deliveryaddress;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public long getPaytime() {
        return paytime;
    }

    public void setPaytime(long paytime) {
        this.paytime = paytime;
    }

    public long getShiptime() {
        return shiptime;
    }

    public void setShiptime(long shiptime) {
        this.shiptime = shiptime;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddressIphone() {
        return addressIphone;
    }

    public void setAddressIphone(String addressIphone) {
        this.addressIphone = addressIphone;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getShipcode() {
        return shipcode;
    }

    public void setShipcode(String shipcode) {
        this.shipcode = shipcode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this order.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the given list reference as is, with no copy, so the caller and this order share the
     * same list afterwards.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Always 0, so the adapter treats every order as a top-level item whatever its contents.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Always 0, so a multi-type adapter maps every order to the single layout registered for type
     * 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * One goods line of an order, with no link back to the OrderInfo1 that holds it; static, so it
     * can be built without an outer instance.
     */
    public static class GoodsListBean {
        private double price;
        private int goodsId;
        /**
         * accessoryName, accessoryPath and scId are typed Object, so any value can be stored and
         * readers must check the type before casting.
         */
        private Object accessoryName;
        private int id;
        private String activitySeasonId;
        private Object accessoryPath;
        private String cartType;
        private long addtime;
        /**
         * Read through isDeletestatus rather than a get-prefixed method; defaults to false when
         * never set.
         */
        private boolean deletestatus;
        private Object scId;
        private int integral;
        private int giveIntegral;
        /**
         * count and deliveryCount are separate ints; nothing here keeps one within the other.
         */
        private int count;
        private int ofId;
        private String specItemIds;
        private String specInfo;
        private String goodsMainPhotoId;
        private String goodsName;
        private int priceType;
        /**
         * expressTransFee and shipPrice are separate per-line fees, apart from the order-level
         * shipPrice on the outer class.
         */
        private double expressTransFee;
        private double shipPrice;
        private int deliveryCount;
        private int state;
        private String photoUrl;
        private int specProfits;
        private int checkedState;
        /**
         * Stored as a String, the same type as ReturnData.returnId, so the two can be compared
         * without conversion.
         */
        private String returnId;
        private int effectiveState;
        private String photoType;
        /**
         * An int, while price and the fees are doubles, so mixing them in sums promotes to double.
         */
        private int couponMoney;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public boolean isDeletestatus() {
            return deletestatus;
        }

        public void setDeletestatus(boolean deletestatus) {
            this.deletestatus = deletestatus;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getOfId() {
            return ofId;
        }

        public void setOfId(int ofId) {
            this.ofId = ofId;
        }

        public String getCartType() {
            return cartType;
        }

        public void setCartType(String cartType) {
            this.cartType = cartType;
        }

        public Object getScId() {
            return scId;
        }

        public void setScId(Object scId) {
            this.scId = scId;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getGiveIntegral() {
            return giveIntegral;
        }

        public void setGiveIntegral(int giveIntegral) {
            this.giveIntegral = giveIntegral;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getSpecItemIds() {
            return specItemIds;
        }

        public void setSpecItemIds(String specItemIds) {
            this.specItemIds = specItemIds;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsMainPhotoId() {
            return goodsMainPhotoId;
        }

        public void setGoodsMainPhotoId(String goodsMainPhotoId) {
            this.goodsMainPhotoId = goodsMainPhotoId;
        }

        public double getExpressTransFee() {
            return expressTransFee;
        }

        public void setExpressTransFee(double expressTransFee) {
            this.expressTransFee = expressTransFee;
        }

        public double getShipPrice() {
            return shipPrice;
        }

        public void setShipPrice(double shipPrice) {
            this.shipPrice = shipPrice;
        }

        public int getSpecProfits() {
            return specProfits;
        }

        public void setSpecProfits(int specProfits) {
            this.specProfits = specProfits;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getDeliveryCount() {
            return deliveryCount;
        }

        public void setDeliveryCount(int deliveryCount) {
            this.deliveryCount = deliveryCount;
        }

        public String getReturnId() {
            return returnId;
        }

        public void setReturnId(String returnId) {
            this.returnId = returnId;
        }

        public int getCheckedState() {
            return checkedState;
        }

        public void setCheckedState(int checkedState) {
            this.checkedState = checkedState;
        }

        public int getEffectiveState() {
            return effectiveState;
        }

        public void setEffectiveState(int effectiveState) {
            this.effectiveState = effectiveState;
        }

        public Object getAccessoryName() {
            return accessoryName;
        }

        public void setAccessoryName(Object accessoryName) {
            this.accessoryName = accessoryName;
        }

        public Object getAccessoryPath() {
            return accessoryPath;
        }

        public void setAccessoryPath(Object accessoryPath) {
            this.accessoryPath = accessoryPath;
        }

        public String getActivitySeasonId() {
            return activitySeasonId;
        }

        public void setActivitySeasonId(String activitySeasonId) {
            this.activitySeasonId = activitySeasonId;
        }

        public int getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(int couponMoney) {
            this.couponMoney = couponMoney;
        }
    }
}
