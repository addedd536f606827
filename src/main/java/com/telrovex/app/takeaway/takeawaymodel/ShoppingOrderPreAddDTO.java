/*
 * Collects the values for one takeaway order before it is placed: address, store details, goods,
 * delivery, coupon and red packet amounts, payment type and totals. It is a holder with getters
 * and setters and no logic, and unlike ShopGoodsInfo it does not implement Parcelable. No amount
 * is checked against another, and totalmoney is not derived from the others. The long constructor
 * fills the first nineteen fields. The red packet, reduction, packaging and coupon id fields
 * declared after userid have no constructor parameter and are set only through their setters.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class ShoppingOrderPreAddDTO {
    /**
     * 订单地址id
     */
    private int addressId;
    /**
     * 订单地址
     */
    private String addressText;
    /**
     * 购买用户id(指定某个用户购买时使用)
     */
    private String buyUserId;
    /**
     * 多少钞票
     */
    private int couponmoney;
    /**
     * 优惠券金额
     */
    private double coupons;
    /**
     * 统计配送费
     */
    private double deliverMoney;
    /**
     * 商品配送方式
     */
    private String distributionType;
    /**
     * 商品集合
     */
    private String goodsList;
    /**
     * 判断是否属于周边门店或者商家  0表示默认支付   1表示积分商城支付商品下单
     */
    private int identifying;
    /**
     * 是否使用优惠券
     */
    private int isCoupons;
    /**
     * 经纬度
     */
    private String lngAndLat;
    /**
     * 订单备注
     */
    private String orderremarks;
    /**
     * 终端1:android 2：ios 3：app
     */
    private String ordersrc;
    /**
     * paytype  3wx
     */
    private String paytype;
    /**
     * 商家图片
     */
    private String storeImage;
    /**
     * 商家电话
     */
    private String storeIphone;
    /**
     * 商家名字
     */
    private String storeName;
    /**
     * 订单总价
     */
    private double totalmoney;
    /**
     * 用户id
     */
    private String userid;

    /**
     * Holds the id as a String, while useRedPacketMoney holds the amount. The two are set
     * separately and never checked against each other.
     */
    private String useRedPacketId;//用户红包的id,

    private double useRedPacketMoney;//用户使用红包的金钱

    private double newCustomerMoney;//用户新人立减的金钱

    /**
     * Held as one String; its format is left to whoever builds and reads it.
     */
    private String storeFullReduceData;//商家满减规则

    /**
     * A double amount stored as given; nothing here subtracts it from deliverMoney or totalmoney.
     */
    private double reduceDeliverMoney;//订单是否去去掉了配送费

    /**
     * A double kept apart from the per-goods packingAmount in ShopGoodsInfo; nothing here adds
     * them up.
     */
    private double packagingCostsOnly;//单个门店的打包费收费方式

    /**
     * A String id kept separate from isCoupons, coupons and couponmoney. Nothing links them, so it
     * can be set while isCoupons is 0.
     */
    private String userCouponId;//所选优惠券id

    public String getUseRedPacketId() {
        return useRedPacketId;
    }

    public void setUseRedPacketId(String useRedPacketId) {
        this.useRedPacketId = useRedPacketId;
    }

    public double getUseRedPacketMoney() {
        return useRedPacketMoney;
    }

    public void setUseRedPacketMoney(double useRedPacketMoney) {
        this.useRedPacketMoney = useRedPacketMoney;
    }

    public double getNewCustomerMoney() {
        return newCustomerMoney;
    }

    public void setNewCustomerMoney(double newCustomerMoney) {
        this.newCustomerMoney = newCustomerMoney;
    }

    public String getStoreFullReduceData() {
        return storeFullReduceData;
    }

    public void setStoreFullReduceData(String storeFullReduceData) {
        this.storeFullReduceData = storeFullReduceData;
    }

    public double getReduceDeliverMoney() {
        return reduceDeliverMoney;
    }

    public void setReduceDeliverMoney(double reduceDeliverMoney) {
        this.reduceDeliverMoney = reduceDeliverMoney;
    }

    public double getPackagingCostsOnly() {
        return packagingCostsOnly;
    }

    public void setPackagingCostsOnly(double packagingCostsOnly) {
        this.packagingCostsOnly = packagingCostsOnly;
    }

    /**
     * Leaves every field at its default: numbers 0 and Strings null, so isCoupons and identifying
     * read 0 until set.
     */
    public ShoppingOrderPreAddDTO() {

    }

    /**
     * Takes nineteen values in the same order as the first nineteen field declarations, addressId
     * through userid. With so many adjacent ints, doubles and Strings, swapping two arguments of
     * the same type still compiles but stores them in the wrong fields.
     */
    public ShoppingOrderPreAddDTO(int addressId, String addressText, String buyUserId, int couponmoney,
                                  double coupons, double deliverMoney, String distributionType, String goodsList,
                                  int identifying, int isCoupons, String lngAndLat, String orderremarks,
                                  String ordersrc, String paytype, String storeImage, String storeIphone,
                                  String storeName, double totalmoney, String userid) {
        this.addressId = addressId;
        this.addressText = addressText;
        this.buyUserId = buyUserId;
        this.couponmoney = couponmoney;
        this.coupons = coupons;
        this.deliverMoney = deliverMoney;
        this.distributionType = distributionType;
        this.goodsList = goodsList;
        this.identifying = identifying;
        this.isCoupons = isCoupons;
        this.lngAndLat = lngAndLat;
        this.orderremarks = orderremarks;
        this.ordersrc = ordersrc;
        this.paytype = paytype;
        this.storeImage = storeImage;
        this.storeIphone = storeIphone;
        this.storeName = storeName;
        this.totalmoney = totalmoney;
        this.userid = userid;
        this.userCouponId = userCouponId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public String getBuyUserId() {
        return buyUserId;
    }

    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public int getCouponmoney() {
        return couponmoney;
    }

    /**
     * couponmoney is an int while coupons is a double, so the two coupon amounts differ in range
     * and in fraction handling; they are stored separately.
     */
    public void setCouponmoney(int couponmoney) {
        this.couponmoney = couponmoney;
    }

    public double getCoupons() {
        return coupons;
    }

    public void setCoupons(double coupons) {
        this.coupons = coupons;
    }

    public double getDeliverMoney() {
        return deliverMoney;
    }

    public void setDeliverMoney(double deliverMoney) {
        this.deliverMoney = deliverMoney;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getGoodsList() {
        return goodsList;
    }

    /**
     * goodsList is one String rather than a list of items, so the caller serialises the goods
     * beforehand; this class never parses it.
     */
    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    public int getIdentifying() {
        return identifying;
    }

    /**
     * Takes any int; only 0 and 1 have a stated meaning, and no value is rejected.
     */
    public void setIdentifying(int identifying) {
        this.identifying = identifying;
    }

    public int getIsCoupons() {
        return isCoupons;
    }

    public void setIsCoupons(int isCoupons) {
        this.isCoupons = isCoupons;
    }

    public String getLngAndLat() {
        return lngAndLat;
    }

    /**
     * Both coordinates travel in one String; no separator or order is enforced here.
     */
    public void setLngAndLat(String lngAndLat) {
        this.lngAndLat = lngAndLat;
    }

    public String getOrderremarks() {
        return orderremarks;
    }

    public void setOrderremarks(String orderremarks) {
        this.orderremarks = orderremarks;
    }

    public String getOrdersrc() {
        return ordersrc;
    }

    public void setOrdersrc(String ordersrc) {
        this.ordersrc = ordersrc;
    }

    public String getPaytype() {
        return paytype;
    }

    /**
     * paytype is a String, so the payment code is passed as text rather than as a number.
     */
    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreIphone() {
        return storeIphone;
    }

    public void setStoreIphone(String storeIphone) {
        this.storeIphone = storeIphone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    /**
     * Stored exactly as given; it is not recomputed from deliverMoney, coupons, the red packet or
     * the reduction amounts.
     */
    public void setTotalmoney(double totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
