/*
 * Holds one takeaway order as a mutable bean: identifiers, status and payment codes, money
 * amounts, store, buyer address and rider details, timestamps, and two lists, one of GoodsListBean
 * line items and one of ReturnData entries. Each field is reached through its own getter and
 * setter pair, which store and return the value unchanged. Nothing is validated, converted or
 * computed, so totals, counts and labels agree only if the caller sets them together. A new
 * instance holds Java defaults: 0 for numeric primitives, and null for strings, lists and the two
 * boxed timestamps.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.List;

public class NewOrder {

	/**
	 * orderid and orderno are separate strings, and tradeno further down is a third one; none is
	 * derived from another, so each must be set on its own.
	 */
	private String orderid;
	private String orderno;
	private String userid;
	/**
	 * orderstatus is a plain string code; the class defines no allowed values and checks no
	 * transitions, so any string, including null, is accepted and returned as given.
	 */
	private String orderstatus;
	/**
	 * totalmoney is a double while storeTotalMoney beside it is an int; no setter rounds or
	 * converts, so a value such as 25.5 can be kept only in the double fields, and the int fields
	 * hold whole numbers.
	 */
	private double totalmoney;
	private int storeTotalMoney;
	/**
	 * goodsCount at order level is not summed from goodsList: an order whose list holds items with
	 * counts 2 and 3 keeps goodsCount at 0 until setGoodsCount(5) is called.
	 */
	private int goodsCount;
	private double deliverMoney;
	private double packagingCostsOnly;
	private int packagingAscription;
	/**
	 * paytype and paytypeValue, like ispay and ispayValue, payfrom and payfromValue, and
	 * distributionType and distributionTypeValue, are independent pairs; setting the code leaves
	 * its companion string untouched, so callers must set both.
	 */
	private String paytype;
	private String paytypeValue;
	private String ispay;
	private String ispayValue;
	private int isEvaluate;
	private int shopid;
	private int storeCommission;
	private int arriveMoney;
	private String orderremarks;
	/**
	 * createtime, sucesstime and operationTime are primitive longs, so an unset value reads as 0
	 * rather than null; the class does not fix their unit.
	 */
	private long createtime;
	private String tradeno;
	private String payfrom;
	private String payfromValue;
	private int couponmoney;
	private long sucesstime;
	private int isCoupon;
	private int useCouponMoney;
	private int daySerialNumber;
	private String buyUserId;
	/**
	 * goodsIds is a single string kept apart from goodsList; it is not parsed here and is not
	 * rebuilt when the list changes.
	 */
	private String goodsIds;
	private String storeIphone;
	private String operatorIphone;
	private String operatorId;
	private String storeName;
	private String storeImage;
	private String addressText;//大概的地址
	/**
	 * addressId, addressInfo and addressText are stored separately; changing one does not update
	 * the others, and addressId reads 0 when never set.
	 */
	private int addressId;
	private String addressInfo;
	private String addressIphone;
	private String addressUserName;
	private long operationTime;
	/**
	 * lngAndLat and storeLngAndLat hold coordinates as plain strings; the class neither splits nor
	 * checks them, so any format the caller writes comes back unchanged.
	 */
	private String lngAndLat;
	private String storeLngAndLat;
	/**
	 * payable, actualPayment and actualArrival are independent ints, none computed from totalmoney
	 * or the discount fields; for example payable stays 0 on a new order even after
	 * setTotalmoney(30.0).
	 */
	private int payable;
	private int actualPayment;
	private int actualArrival;
	private int returnMoney;
	private int returnIntegral;
	private int deductionUserIntegral;
	private String goodsType;
	private String deliveryTime;
	private String orderType;
	/**
	 * serviceMoney and the red packet amounts are stored as given; redPacketsSendAmount is a
	 * double while redPacketsCommission and redPacketsIncomeAmount are ints, and none is derived
	 * from the others.
	 */
	private double serviceMoney;
	private double redPacketsSendAmount;
	private int redPacketsCommission;
	private int redPacketsIncomeAmount;
	private double reduceDeliverMoney;
	private String iscommission;
	private int commission;
	private int coupons;
	private String distributionType;
	private String distributionTypeValue;
	private double teaTablePrice;//茶位费

	private int estimatedTime;
	/**
	 * confimtime and robOrderTime are boxed Long, unlike the other timestamps, so they are null
	 * until set; assigning them to a primitive long while null throws NullPointerException through
	 * auto-unboxing.
	 */
	private Long confimtime;
	private Long robOrderTime;
	private String userModifyAddress;
	private String riderName;
	private String riderIphone;
	private String riderId;
	/**
	 * fullReduceAmount, allPackagingCosts and packagingCostsOnly are independent doubles; setting
	 * allPackagingCosts does not change packagingCostsOnly or any total.
	 */
	private double fullReduceAmount;
	private double allPackagingCosts;
	private String applyReturnImages;
	private String applyReturnRemark;
	/**
	 * applyReturnMoney is a double while returnMoney above is an int; the two are stored
	 * separately and neither updates the other.
	 */
	private double applyReturnMoney;
	private int dinersNumber;

	private double useRedPacketMoney;
	private double newCustomerMoney;
	/**
	 * 是否触发了凑单
	 */
	private  int isTriggerThem;


	/**
	 * goodsList and returnList are null on a new order, not empty; code that iterates
	 * getGoodsList() or getReturnList() before a setter has run must check for null.
	 */
	private List<GoodsListBean> goodsList;
	private List<ReturnData> returnList;




	public double getTeaTablePrice() {
		return teaTablePrice;
	}

	public void setTeaTablePrice(double teaTablePrice) {
		this.teaTablePrice = teaTablePrice;
	}

	/**
	 * dinersNumber is an int, so it reads 0 until set; nothing here requires it to be positive.
	 */
	public int getDinersNumber() {
		return dinersNumber;
	}

	public void setDinersNumber(int dinersNumber) {
		this.dinersNumber = dinersNumber;
	}

	/**
	 * Returns the int flag as stored, 0 on a new order; the class defines no other allowed values.
	 */
	public int getIsTriggerThem() {
		return isTriggerThem;
	}

	public void setIsTriggerThem(int isTriggerThem) {
		this.isTriggerThem = isTriggerThem;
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

	public String getApplyReturnImages() {
		return applyReturnImages;
	}

	public void setApplyReturnImages(String applyReturnImages) {
		this.applyReturnImages = applyReturnImages;
	}

	public String getApplyReturnRemark() {
		return applyReturnRemark;
	}

	public void setApplyReturnRemark(String applyReturnRemark) {
		this.applyReturnRemark = applyReturnRemark;
	}

	public double getApplyReturnMoney() {
		return applyReturnMoney;
	}

	public void setApplyReturnMoney(double applyReturnMoney) {
		this.applyReturnMoney = applyReturnMoney;
	}

	/**
	 * estimatedTime is returned as stored; the class sets no unit or range for it.
	 */
	public int getEstimatedTime() {
		return estimatedTime;
	}

	public void setEstimatedTime(int estimatedTime) {
		this.estimatedTime = estimatedTime;
	}

	/**
	 * Returns null when no confirm time was ever set, since the field is boxed.
	 */
	public Long getConfimtime() {
		return confimtime;
	}

	/**
	 * Accepts null, which puts the field back into its unset state.
	 */
	public void setConfimtime(Long confimtime) {
		this.confimtime = confimtime;
	}

	public Long getRobOrderTime() {
		return robOrderTime;
	}

	/**
	 * Like setConfimtime, accepts null and stores the boxed value without checking it against
	 * createtime.
	 */
	public void setRobOrderTime(Long robOrderTime) {
		this.robOrderTime = robOrderTime;
	}

	public String getUserModifyAddress() {
		return userModifyAddress;
	}

	public void setUserModifyAddress(String userModifyAddress) {
		this.userModifyAddress = userModifyAddress;
	}

	public String getRiderName() {
		return riderName;
	}

	public void setRiderName(String riderName) {
		this.riderName = riderName;
	}

	public String getRiderIphone() {
		return riderIphone;
	}

	public void setRiderIphone(String riderIphone) {
		this.riderIphone = riderIphone;
	}

	public String getRiderId() {
		return riderId;
	}

	public void setRiderId(String riderId) {
		this.riderId = riderId;
	}

	public double getFullReduceAmount() {
		return fullReduceAmount;
	}

	public void setFullReduceAmount(double fullReduceAmount) {
		this.fullReduceAmount = fullReduceAmount;
	}

	public double getAllPackagingCosts() {
		return allPackagingCosts;
	}

	public void setAllPackagingCosts(double allPackagingCosts) {
		this.allPackagingCosts = allPackagingCosts;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(String orderstatus) {
		this.orderstatus = orderstatus;
	}

	public double getTotalmoney() {
		return totalmoney;
	}

	public void setTotalmoney(double totalmoney) {
		this.totalmoney = totalmoney;
	}

	public int getStoreTotalMoney() {
		return storeTotalMoney;
	}

	public void setStoreTotalMoney(int storeTotalMoney) {
		this.storeTotalMoney = storeTotalMoney;
	}

	public int getGoodsCount() {
		return goodsCount;
	}

	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}

	public double getDeliverMoney() {
		return deliverMoney;
	}

	public void setDeliverMoney(double deliverMoney) {
		this.deliverMoney = deliverMoney;
	}

	public double getPackagingCostsOnly() {
		return packagingCostsOnly;
	}

	public void setPackagingCostsOnly(double packagingCostsOnly) {
		this.packagingCostsOnly = packagingCostsOnly;
	}

	public int getPackagingAscription() {
		return packagingAscription;
	}

	public void setPackagingAscription(int packagingAscription) {
		this.packagingAscription = packagingAscription;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getPaytypeValue() {
		return paytypeValue;
	}

	public void setPaytypeValue(String paytypeValue) {
		this.paytypeValue = paytypeValue;
	}

	public String getIspay() {
		return ispay;
	}

	public void setIspay(String ispay) {
		this.ispay = ispay;
	}

	public String getIspayValue() {
		return ispayValue;
	}

	public void setIspayValue(String ispayValue) {
		this.ispayValue = ispayValue;
	}

	public int getIsEvaluate() {
		return isEvaluate;
	}

	public void setIsEvaluate(int isEvaluate) {
		this.isEvaluate = isEvaluate;
	}

	public int getShopid() {
		return shopid;
	}

	public void setShopid(int shopid) {
		this.shopid = shopid;
	}

	public int getStoreCommission() {
		return storeCommission;
	}

	public void setStoreCommission(int storeCommission) {
		this.storeCommission = storeCommission;
	}

	public int getArriveMoney() {
		return arriveMoney;
	}

	public void setArriveMoney(int arriveMoney) {
		this.arriveMoney = arriveMoney;
	}

	public String getOrderremarks() {
		return orderremarks;
	}

	public void setOrderremarks(String orderremarks) {
		this.orderremarks = orderremarks;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public String getTradeno() {
		return tradeno;
	}

	public void setTradeno(String tradeno) {
		this.tradeno = tradeno;
	}

	public String getPayfrom() {
		return payfrom;
	}

	public void setPayfrom(String payfrom) {
		this.payfrom = payfrom;
	}

	public String getPayfromValue() {
		return payfromValue;
	}

	public void setPayfromValue(String payfromValue) {
		this.payfromValue = payfromValue;
	}

	public int getCouponmoney() {
		return couponmoney;
	}

	public void setCouponmoney(int couponmoney) {
		this.couponmoney = couponmoney;
	}

	public long getSucesstime() {
		return sucesstime;
	}

	public void setSucesstime(long sucesstime) {
		this.sucesstime = sucesstime;
	}

	public int getIsCoupon() {
		return isCoupon;
	}

	public void setIsCoupon(int isCoupon) {
		this.isCoupon = isCoupon;
	}

	public int getUseCouponMoney() {
		return useCouponMoney;
	}

	public void setUseCouponMoney(int useCouponMoney) {
		this.useCouponMoney = useCouponMoney;
	}

	public int getDaySerialNumber() {
		return daySerialNumber;
	}

	public void setDaySerialNumber(int daySerialNumber) {
		this.daySerialNumber = daySerialNumber;
	}

	public String getBuyUserId() {
		return buyUserId;
	}

	public void setBuyUserId(String buyUserId) {
		this.buyUserId = buyUserId;
	}

	public String getGoodsIds() {
		return goodsIds;
	}

	public void setGoodsIds(String goodsIds) {
		this.goodsIds = goodsIds;
	}

	public String getStoreIphone() {
		return storeIphone;
	}

	public void setStoreIphone(String storeIphone) {
		this.storeIphone = storeIphone;
	}

	public String getOperatorIphone() {
		return operatorIphone;
	}

	public void setOperatorIphone(String operatorIphone) {
		this.operatorIphone = operatorIphone;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreImage() {
		return storeImage;
	}

	public void setStoreImage(String storeImage) {
		this.storeImage = storeImage;
	}

	public String getAddressText() {
		return addressText;
	}

	public void setAddressText(String addressText) {
		this.addressText = addressText;
	}

	public String getIscommission() {
		return iscommission;
	}

	public void setIscommission(String iscommission) {
		this.iscommission = iscommission;
	}

	public int getCommission() {
		return commission;
	}

	public void setCommission(int commission) {
		this.commission = commission;
	}

	public int getCoupons() {
		return coupons;
	}

	public void setCoupons(int coupons) {
		this.coupons = coupons;
	}

	public String getDistributionType() {
		return distributionType;
	}

	public void setDistributionType(String distributionType) {
		this.distributionType = distributionType;
	}

	public String getDistributionTypeValue() {
		return distributionTypeValue;
	}

	public void setDistributionTypeValue(String distributionTypeValue) {
		this.distributionTypeValue = distributionTypeValue;
	}

	public int getAddressId() {
		return addressId;
	}

	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	public String getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(String addressInfo) {
		this.addressInfo = addressInfo;
	}

	public String getAddressIphone() {
		return addressIphone;
	}

	public void setAddressIphone(String addressIphone) {
		this.addressIphone = addressIphone;
	}

	public String getAddressUserName() {
		return addressUserName;
	}

	public void setAddressUserName(String addressUserName) {
		this.addressUserName = addressUserName;
	}

	public long getOperationTime() {
		return operationTime;
	}

	public void setOperationTime(long operationTime) {
		this.operationTime = operationTime;
	}

	public String getLngAndLat() {
		return lngAndLat;
	}

	public void setLngAndLat(String lngAndLat) {
		this.lngAndLat = lngAndLat;
	}

	public String getStoreLngAndLat() {
		return storeLngAndLat;
	}

	public void setStoreLngAndLat(String storeLngAndLat) {
		this.storeLngAndLat = storeLngAndLat;
	}

	public int getPayable() {
		return payable;
	}

	public void setPayable(int payable) {
		this.payable = payable;
	}

	public int getActualPayment() {
		return actualPayment;
	}

	public void setActualPayment(int actualPayment) {
		this.actualPayment = actualPayment;
	}

	public int getActualArrival() {
		return actualArrival;
	}

	public void setActualArrival(int actualArrival) {
		this.actualArrival = actualArrival;
	}

	public int getReturnMoney() {
		return returnMoney;
	}

	public void setReturnMoney(int returnMoney) {
		this.returnMoney = returnMoney;
	}

	public int getReturnIntegral() {
		return returnIntegral;
	}

	public void setReturnIntegral(int returnIntegral) {
		this.returnIntegral = returnIntegral;
	}

	public int getDeductionUserIntegral() {
		return deductionUserIntegral;
	}

	public void setDeductionUserIntegral(int deductionUserIntegral) {
		this.deductionUserIntegral = deductionUserIntegral;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public double getServiceMoney() {
		return serviceMoney;
	}

	public void setServiceMoney(double serviceMoney) {
		this.serviceMoney = serviceMoney;
	}

	public double getRedPacketsSendAmount() {
		return redPacketsSendAmount;
	}

	public void setRedPacketsSendAmount(double redPacketsSendAmount) {
		this.redPacketsSendAmount = redPacketsSendAmount;
	}

	public int getRedPacketsCommission() {
		return redPacketsCommission;
	}

	public void setRedPacketsCommission(int redPacketsCommission) {
		this.redPacketsCommission = redPacketsCommission;
	}

	public int getRedPacketsIncomeAmount() {
		return redPacketsIncomeAmount;
	}

	public void setRedPacketsIncomeAmount(int redPacketsIncomeAmount) {
		this.redPacketsIncomeAmount = redPacketsIncomeAmount;
	}

	public double getReduceDeliverMoney() {
		return reduceDeliverMoney;
	}

	public void setReduceDeliverMoney(double reduceDeliverMoney) {
		this.reduceDeliverMoney = reduceDeliverMoney;
	}

	public List<GoodsListBean> getGoodsList() {
		return goodsList;
	}

	/**
	 * Stores the caller's list reference without copying, so later additions or removals on that
	 * list, or on the list returned by getGoodsList, change this order's items directly.
	 */
	public void setGoodsList(List<GoodsListBean> goodsList) {
		this.goodsList = goodsList;
	}

	public List<ReturnData> getReturnList() {
		return returnList;
	}

	/**
	 * Stores the given reference as is, with the same sharing as setGoodsList; passing null makes
	 * getReturnList return null again.
	 */
	public void setReturnList(List<ReturnData> returnList) {
		this.returnList = returnList;
	}

	/**
	 * One line item of the order; as a static nested class it needs no enclosing NewOrder
	 * instance, so items can be built first and attached with setGoodsList.
	 */
	public static class GoodsListBean {

		/**
		 * id and goodsId are separate strings; neither is filled from the other.
		 */
		private String id;
		private String goodsId;
		private String goodsImage;
		private int goodsCount;
		/**
		 * goodsPropertyOnly is kept as one unparsed string.
		 */
		private String goodsPropertyOnly;
		/**
		 * goodsPrice, goodsCommission, goodsTotlaMoney and integralPrice are ints, so they carry
		 * whole numbers only.
		 */
		private int goodsPrice;
		private int goodsCommission;
		private String goodsTitle;
		/**
		 * goodsTotlaMoney is stored, not computed: an item with goodsPrice 12 and goodsCount 3
		 * still reports 0 here until setGoodsTotlaMoney(36) is called.
		 */
		private int goodsTotlaMoney;
		private int integralPrice;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getGoodsId() {
			return goodsId;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public String getGoodsImage() {
			return goodsImage;
		}

		public void setGoodsImage(String goodsImage) {
			this.goodsImage = goodsImage;
		}

		public int getGoodsCount() {
			return goodsCount;
		}

		public void setGoodsCount(int goodsCount) {
			this.goodsCount = goodsCount;
		}

		public String getGoodsPropertyOnly() {
			return goodsPropertyOnly;
		}

		public void setGoodsPropertyOnly(String goodsPropertyOnly) {
			this.goodsPropertyOnly = goodsPropertyOnly;
		}

		public int getGoodsPrice() {
			return goodsPrice;
		}

		public void setGoodsPrice(int goodsPrice) {
			this.goodsPrice = goodsPrice;
		}

		public int getGoodsCommission() {
			return goodsCommission;
		}

		public void setGoodsCommission(int goodsCommission) {
			this.goodsCommission = goodsCommission;
		}

		public String getGoodsTitle() {
			return goodsTitle;
		}

		public void setGoodsTitle(String goodsTitle) {
			this.goodsTitle = goodsTitle;
		}

		public int getGoodsTotlaMoney() {
			return goodsTotlaMoney;
		}

		public void setGoodsTotlaMoney(int goodsTotlaMoney) {
			this.goodsTotlaMoney = goodsTotlaMoney;
		}

		public int getIntegralPrice() {
			return integralPrice;
		}

		/**
		 * integralPrice is kept independently of goodsPrice; setting one leaves the other as it
		 * was.
		 */
		public void setIntegralPrice(int integralPrice) {
			this.integralPrice = integralPrice;
		}
	}
}
