/*
 * Carries one shop goods item as plain fields behind getters and setters, with its prices, points,
 * stock, flags and cart choices, and lets Android pass it between components in a Parcel.
 * writeToParcel and the Parcel constructor work as a pair. They must list the same 41 values, with
 * the same types, in the same order, because a Parcel stores values by position and not by name.
 * CREATOR is how Android reaches that constructor. Fields outside that list, such as payType,
 * sellOut, chooseProperty and the activity fields, are not carried across and come back as
 * defaults. No method computes anything, so every total and count holds whatever a caller last
 * set.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ShopGoodsInfo implements Parcelable {

    /**
     * Points are whole ints here, while the cash prices are doubles. Both point fields travel in
     * the Parcel.
     */
    private int totlaIntegralPrice;//订单所用神兽积分
    private int integralPrice;//商品积分价格
    /**
     * This field is not parcelled, but its initializer runs in every constructor, including the
     * Parcel one. So an item rebuilt from a Parcel always has payType 0: a value of 1 set before
     * writing comes back as 0.
     */
    private int payType = 0;//是否用神兽积分支付0,现金支付，1神兽积分支付
    /**
     * Not parcelled, and neither are goodsDesc, goodsTypeName and deliveryDate after it, so all
     * four are 0 or null after unparcelling.
     */
    private int number;//订单内产品的排名
    /**
     * Separate from goodsdesc further down, whose name differs only in case. The two are never
     * synced, and only goodsdesc is parcelled.
     */
    private String goodsDesc;//产品的描述
    private String goodsTypeName;//所属分类的名字
    private String deliveryDate;//外卖送达时间
    /**
     * Every field from here through url is written and read by the Parcel methods. The String
     * flags and their ...Value companions are stored as received and never parsed in this class.
     */
    private String goodssn;
    private String iscommission;
    private String userid;
    private int goodsstock;
    private String iscommissionValue;
    private int commission;
    private String goodsimg;
    private String issaleValue;
    private String goodsstatus;
    private String isRecomGoods;
    private String distributionTypeValues;
    private String distributionTypes;
    private String isNewGoods;
    private String goodsDescImgs;
    private int salecount;
    private String isNewGoodsValue;
    private String goodsflag;
    private String isRecomGoodsValue;
    private int ordernum;
    private String goodsname;
    private String goodsstatusValue;
    private double marketprice;
    private String goodsid;
    private String issale;
    private double vipprice;
    private String url;

    /**
     * Stored as given. No method multiplies price by a count, so after a quantity change this
     * keeps its old value until a caller sets it again. It is parcelled.
     */
    private double goodsTotlaMoney;//总结算价格

    /**
     * One of three independent quantity fields, along with count and orderNumber. Setting one
     * never touches the others, and only this one and count are parcelled.
     */
    private int selectorCount;//商品的数量

    /**
     * Leads the Parcel order. It is an int, while TypeidString and goodsTypeId hold ids as
     * Strings; the three are set separately and are not kept in step.
     */
    private int typeid;
    private double deliverMoney;
    private String goodsflagValue;
    private String name;
    private String goodsdesc;
    /**
     * Parcelled near the end, after chooseSkuNumber, rather than beside marketprice and vipprice.
     * Both Parcel lists follow that order, not the declaration order.
     */
    private double price;

    private int count;//购物车内的商品数量

    private double packingAmount;//包装费
    private String TypeidString;//所属类别id

    private String choosePropertyString;//所选商品属性的描述

    /**
     * Not parcelled, like choosePropertyString, so both are null after unparcelling.
     */
    private String chooseUpPropertyString;

    /**
     * A GoodsSkuVos object, while goodsSkuVos below is a String. Neither is parcelled, so this
     * object is lost when the item crosses a Parcel.
     */
    private GoodsSkuVos chooseGoodsSkuVos;//购物车内所选商品属性的描述和价格

    /**
     * Parcelled, unlike chooseSku below. So this number survives a round trip, but chooseSku reads
     * back as 0.
     */
    private int chooseSkuNumber;

    private long chooseSku;

    private String goodsSkuVos;

    private String goodsPropertyOnly;//多规格商品默认属性,里面包含了id和规格的名字

    private String goodsProperty;//商品所选的规格id（String),用分号隔开

    /**
     * Parcelled, unlike goodsProperty and goodsPropertyOnly. After a round trip the display text
     * remains, but the ids it came from are null.
     */
    private String showProprety;//String类型，用来显示的而已

    /**
     * Null until setChooseProperty is called, and not parcelled. The getter hands out this same
     * map, so edits made through it change this item.
     */
    private HashMap<String,Integer> chooseProperty;//所选的商品规格id的数量

    private String goodsDetails;//商品详情的生成后链接

    /**
     * This field and every field below it through goodsTypeId are left out of the Parcel, so each
     * comes back as 0, 0L or null.
     */
    private int activityType;//活动的类型

    private long goodsSkuId;//商品规格id

    private int goodsCommission;//会员商品的金额

    private int  orderNumber;//订单内商品数量

    private int isButtom;//1 最后一个

    private String activityLable;//活动产品标签，

    /**
     * A long timestamp whose unit is not fixed here; nothing in this class compares it to the
     * clock.
     */
    private long activityEndTime;//活动截至时间时间戳

    private String lable;//所属类别的名称；

    /**
     * An int flag, like isShowPriceOrIntegral and isTitle; no method here interprets any of them.
     */
    private int sellOut;//是否售罄

    private int isShowPriceOrIntegral;//商品是现金价格，还是神兽积分价格

    private int isTitle;//商品是否属于标题？

    private String goodsTypeId;//商品所属分类id

    public int getIsButtom() {
        return isButtom;
    }

    public void setIsButtom(int isButtom) {
        this.isButtom = isButtom;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getActivityLable() {
        return activityLable;
    }

    public void setActivityLable(String activityLable) {
        this.activityLable = activityLable;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getTypeidString() {
        return TypeidString;
    }

    public void setTypeidString(String typeidString) {
        // The field name starts with a capital letter, so it differs from the parameter and the
        // assignment needs no this.
        TypeidString = typeidString;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public int getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(int isTitle) {
        this.isTitle = isTitle;
    }

    public double getPackingAmount() {
        return packingAmount;
    }

    public void setPackingAmount(double packingAmount) {
        this.packingAmount = packingAmount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSellOut() {
        return sellOut;
    }

    public void setSellOut(int sellOut) {
        this.sellOut = sellOut;
    }

    public int getIsShowPriceOrIntegral() {
        return isShowPriceOrIntegral;
    }

    public void setIsShowPriceOrIntegral(int isShowPriceOrIntegral) {
        this.isShowPriceOrIntegral = isShowPriceOrIntegral;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public int getGoodsCommission() {
        return goodsCommission;
    }

    public void setGoodsCommission(int goodsCommission) {
        this.goodsCommission = goodsCommission;
    }

    /**
     * Every field starts at the Java default; callers then fill the item through the setters.
     */
    public ShopGoodsInfo() {

    }

    /**
     * Reads the 41 values back in exactly the order and types writeToParcel wrote them. Adding a
     * field means inserting a matching read here and a write there at the same position; otherwise
     * every later value is misread.
     */
    protected ShopGoodsInfo(Parcel in) {
        typeid = in.readInt();
        deliverMoney = in.readDouble();
        goodsflagValue = in.readString();
        goodssn = in.readString();
        iscommission = in.readString();
        userid = in.readString();
        goodsstock = in.readInt();
        iscommissionValue = in.readString();
        commission = in.readInt();
        goodsimg = in.readString();
        issaleValue = in.readString();
        goodsstatus = in.readString();
        isRecomGoods = in.readString();
        distributionTypeValues = in.readString();
        distributionTypes = in.readString();
        isNewGoods = in.readString();
        goodsDescImgs = in.readString();
        salecount = in.readInt();
        isNewGoodsValue = in.readString();
        goodsflag = in.readString();
        isRecomGoodsValue = in.readString();
        ordernum = in.readInt();
        goodsname = in.readString();
        goodsstatusValue = in.readString();
        marketprice = in.readDouble();
        goodsid = in.readString();
        issale = in.readString();
        vipprice = in.readDouble();
        // count sits between vipprice and url in both lists. Moving it on one side only would
        // shift url and every value after it.
        count = in.readInt();
        url = in.readString();
        goodsTotlaMoney = in.readDouble();
        selectorCount = in.readInt();
        name = in.readString();
        goodsdesc = in.readString();
        integralPrice = in.readInt();
        totlaIntegralPrice = in.readInt();
        showProprety = in.readString();
        chooseSkuNumber = in.readInt();
        price = in.readDouble();
        packingAmount = in.readDouble();
        // Last read, matching the last write; nothing else is read from the Parcel.
        TypeidString = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild items; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Creator<ShopGoodsInfo> CREATOR = new Creator<ShopGoodsInfo>() {
        @Override
        public ShopGoodsInfo createFromParcel(Parcel in) {
            return new ShopGoodsInfo(in);
        }

        @Override
        public ShopGoodsInfo[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ShopGoodsInfo[size];
        }
    };

    public String getChooseUpPropertyString() {
        return chooseUpPropertyString;
    }

    public void setChooseUpPropertyString(String chooseUpPropertyString) {
        this.chooseUpPropertyString = chooseUpPropertyString;
    }

    public String getChoosePropertyString() {
        return choosePropertyString;
    }

    public void setChoosePropertyString(String choosePropertyString) {
        this.choosePropertyString = choosePropertyString;
    }

    public GoodsSkuVos getChooseGoodsSkuVos() {
        return chooseGoodsSkuVos;
    }

    public void setChooseGoodsSkuVos(GoodsSkuVos chooseGoodsSkuVos) {
        this.chooseGoodsSkuVos = chooseGoodsSkuVos;
    }

    public int getChooseSkuNumber() {
        return chooseSkuNumber;
    }

    public void setChooseSkuNumber(int chooseSkuNumber) {
        this.chooseSkuNumber = chooseSkuNumber;
    }

    public long getChooseSku() {
        return chooseSku;
    }

    public void setChooseSku(long chooseSku) {
        this.chooseSku = chooseSku;
    }

    public String getGoodsSkuVos() {
        return goodsSkuVos;
    }

    public void setGoodsSkuVos(String goodsSkuVos) {
        this.goodsSkuVos = goodsSkuVos;
    }

    public String getGoodsPropertyOnly() {
        return goodsPropertyOnly;
    }

    public void setGoodsPropertyOnly(String goodsPropertyOnly) {
        this.goodsPropertyOnly = goodsPropertyOnly;
    }

    public String getShowProprety() {
        return showProprety;
    }

    public void setShowProprety(String showProprety) {
        this.showProprety = showProprety;
    }

    /**
     * Returns the stored map itself, not a copy, and may return null.
     */
    public HashMap<String, Integer> getChooseProperty() {
        return chooseProperty;
    }

    /**
     * Keeps a reference to the caller's map, so later changes to that map show up in this item.
     */
    public void setChooseProperty(HashMap<String, Integer> chooseProperty) {
        this.chooseProperty = chooseProperty;
    }

    public String getGoodsProperty() {
        return goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public int getTotlaIntegralPrice() {
        return totlaIntegralPrice;
    }

    public void setTotlaIntegralPrice(int totlaIntegralPrice) {
        this.totlaIntegralPrice = totlaIntegralPrice;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(int integralPrice) {
        this.integralPrice = integralPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getGoodsdesc() {
        return goodsdesc;
    }

    public void setGoodsdesc(String goodsdesc) {
        this.goodsdesc = goodsdesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelectorCount() {
        return selectorCount;
    }

    public void setSelectorCount(int selectorCount) {
        this.selectorCount = selectorCount;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public double getDeliverMoney() {
        return deliverMoney;
    }

    public void setDeliverMoney(double deliverMoney) {
        this.deliverMoney = deliverMoney;
    }

    public String getGoodsflagValue() {
        return goodsflagValue;
    }

    public void setGoodsflagValue(String goodsflagValue) {
        this.goodsflagValue = goodsflagValue;
    }

    public String getGoodssn() {
        return goodssn;
    }

    public void setGoodssn(String goodssn) {
        this.goodssn = goodssn;
    }

    public String getIscommission() {
        return iscommission;
    }

    public void setIscommission(String iscommission) {
        this.iscommission = iscommission;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getGoodsstock() {
        return goodsstock;
    }

    public void setGoodsstock(int goodsstock) {
        this.goodsstock = goodsstock;
    }

    public String getIscommissionValue() {
        return iscommissionValue;
    }

    public void setIscommissionValue(String iscommissionValue) {
        this.iscommissionValue = iscommissionValue;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getIssaleValue() {
        return issaleValue;
    }

    public void setIssaleValue(String issaleValue) {
        this.issaleValue = issaleValue;
    }

    public String getGoodsstatus() {
        return goodsstatus;
    }

    public void setGoodsstatus(String goodsstatus) {
        this.goodsstatus = goodsstatus;
    }

    public String getIsRecomGoods() {
        return isRecomGoods;
    }

    public void setIsRecomGoods(String isRecomGoods) {
        this.isRecomGoods = isRecomGoods;
    }

    public String getDistributionTypeValues() {
        return distributionTypeValues;
    }

    public void setDistributionTypeValues(String distributionTypeValues) {
        this.distributionTypeValues = distributionTypeValues;
    }

    public String getDistributionTypes() {
        return distributionTypes;
    }

    public void setDistributionTypes(String distributionTypes) {
        this.distributionTypes = distributionTypes;
    }

    public String getIsNewGoods() {
        return isNewGoods;
    }

    public void setIsNewGoods(String isNewGoods) {
        this.isNewGoods = isNewGoods;
    }

    public String getGoodsDescImgs() {
        return goodsDescImgs;
    }

    public void setGoodsDescImgs(String goodsDescImgs) {
        this.goodsDescImgs = goodsDescImgs;
    }

    public int getSalecount() {
        return salecount;
    }

    public void setSalecount(int salecount) {
        this.salecount = salecount;
    }

    public String getIsNewGoodsValue() {
        return isNewGoodsValue;
    }

    public void setIsNewGoodsValue(String isNewGoodsValue) {
        this.isNewGoodsValue = isNewGoodsValue;
    }

    public String getGoodsflag() {
        return goodsflag;
    }

    public void setGoodsflag(String goodsflag) {
        this.goodsflag = goodsflag;
    }

    public String getIsRecomGoodsValue() {
        return isRecomGoodsValue;
    }

    public void setIsRecomGoodsValue(String isRecomGoodsValue) {
        this.isRecomGoodsValue = isRecomGoodsValue;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsstatusValue() {
        return goodsstatusValue;
    }

    public void setGoodsstatusValue(String goodsstatusValue) {
        this.goodsstatusValue = goodsstatusValue;
    }

    public double getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(double marketprice) {
        this.marketprice = marketprice;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getIssale() {
        return issale;
    }

    public void setIssale(String issale) {
        this.issale = issale;
    }

    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getGoodsTotlaMoney() {
        return goodsTotlaMoney;
    }

    public void setGoodsTotlaMoney(double goodsTotlaMoney) {
        this.goodsTotlaMoney = goodsTotlaMoney;
    }

    /**
     * Returns 0, meaning no special objects such as file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeid);
        dest.writeDouble(deliverMoney);
        dest.writeString(goodsflagValue);
        dest.writeString(goodssn);
        dest.writeString(iscommission);
        dest.writeString(userid);
        dest.writeInt(goodsstock);
        dest.writeString(iscommissionValue);
        dest.writeInt(commission);
        dest.writeString(goodsimg);
        dest.writeString(issaleValue);
        dest.writeString(goodsstatus);
        dest.writeString(isRecomGoods);
        dest.writeString(distributionTypeValues);
        dest.writeString(distributionTypes);
        dest.writeString(isNewGoods);
        dest.writeString(goodsDescImgs);
        dest.writeInt(salecount);
        dest.writeString(isNewGoodsValue);
        dest.writeString(goodsflag);
        dest.writeString(isRecomGoodsValue);
        dest.writeInt(ordernum);
        dest.writeString(goodsname);
        dest.writeString(goodsstatusValue);
        dest.writeDouble(marketprice);
        dest.writeString(goodsid);
        dest.writeString(issale);
        dest.writeDouble(vipprice);
        dest.writeInt(count);
        dest.writeString(url);
        dest.writeDouble(goodsTotlaMoney);
        dest.writeInt(selectorCount);
        dest.writeString(name);
        dest.writeString(goodsdesc);
        dest.writeInt(integralPrice);
        dest.writeInt(totlaIntegralPrice);
        // Of the fields holding the chosen spec, only showProprety and chooseSkuNumber are
        // written. chooseProperty, chooseGoodsSkuVos, chooseSku and goodsProperty are not.
        dest.writeString(showProprety);
        dest.writeInt(chooseSkuNumber);
        dest.writeDouble(price);
        dest.writeDouble(packingAmount);
        // Must stay last to match the final read in the Parcel constructor.
        dest.writeString(TypeidString);
    }
}
