/*
 * Carries the full description of one store (contact and address, coordinates, opening hours,
 * delivery costs and options, promotion amounts and flags, scores, and lists of goods and
 * activities). It implements Parcelable so it can pass between Android components. writeToParcel
 * writes every field in declaration order, the Parcel constructor reads them back in that same
 * order with matching types, and CREATOR is the hook the platform calls to rebuild instances.
 * Because a Parcel stores values by position only, any field added, removed, reordered or retyped
 * must change both methods identically.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class StoreInfo implements Parcelable {
    /**
     * activityList, businessDateVOS, storeFullReduceVOS and storeActivity are plain Strings; this
     * class does not unpack any structure inside them, and each travels through the Parcel as a
     * single string.
     */
    private String activityList;
    private String address;
    private String backCard;
    private String businessDateVOS;
    private String card;
    private double courierCost;
    private String description;
    /**
     * An int, so it holds whole units only.
     */
    private int distance;
    private String distributionTime;
    private String distributionType;
    private String ecSalt;
    private String endBusinessHours;
    private String evaluateCount;
    private String faceCard;
    private double fullReductionDeliveryMoney;
    /**
     * Declared as a List but rebuilt as an ArrayList when unparcelled; its elements are written
     * with writeList and read back using SearchGoodsStore's class loader.
     */
    private List<SearchGoodsStore> goodsListVO;
    private String healthCard;
    private int id;
    private double inviteMoney;
    /**
     * These int fields are written with writeInt and read with readInt in the same order; they are
     * ints, not booleans, so callers compare values rather than test a flag.
     */
    private int isLast;
    private int isNewCustomerSubtract;
    private int isOpenRedPackets;
    private int isOpenReduceDeliveryMoney;
    private int isShow;
    private int isSupportInvite;
    /**
     * Coordinates are doubles here, written and read as doubles, so they keep full precision
     * across the Parcel.
     */
    private double lat;
    private String licensePic;
    private double lng;
    private String mobile;
    private double newCustomerMoney;
    private String photoType;
    private String photoUrl;
    private String realName;
    private String redPacketsCommission;
    private double reduceDeliveryMoney;
    private String startBusinessHours;
    private String storeActivity;
    /**
     * Typed as ArrayList, so the setter accepts only that class and not any List; it is restored
     * the same way as goodsListVO, with storeActivityVOListItem's class loader.
     */
    private ArrayList<storeActivityVOListItem> storeActivityVOList;
    private String storeArea;
    private String storeFullReduceVOS;
    private String storeNotice;
    private String storeScore;
    private String telephone;
    private String totalSales;
    private String trueName;
    private String userId;
    /**
     * The only boolean field; it crosses the Parcel as a single byte.
     */
    private boolean recharge;

    public StoreInfo() {
    }

    public String getActivityList() {
        return activityList;
    }

    public void setActivityList(String activityList) {
        this.activityList = activityList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBackCard() {
        return backCard;
    }

    public void setBackCard(String backCard) {
        this.backCard = backCard;
    }

    public String getBusinessDateVOS() {
        return businessDateVOS;
    }

    public void setBusinessDateVOS(String businessDateVOS) {
        this.businessDateVOS = businessDateVOS;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public double getCourierCost() {
        return courierCost;
    }

    public void setCourierCost(double courierCost) {
        this.courierCost = courierCost;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(String distributionTime) {
        this.distributionTime = distributionTime;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getEcSalt() {
        return ecSalt;
    }

    public void setEcSalt(String ecSalt) {
        this.ecSalt = ecSalt;
    }

    public String getEndBusinessHours() {
        return endBusinessHours;
    }

    public void setEndBusinessHours(String endBusinessHours) {
        this.endBusinessHours = endBusinessHours;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public String getFaceCard() {
        return faceCard;
    }

    public void setFaceCard(String faceCard) {
        this.faceCard = faceCard;
    }

    public double getFullReductionDeliveryMoney() {
        return fullReductionDeliveryMoney;
    }

    public void setFullReductionDeliveryMoney(double fullReductionDeliveryMoney) {
        this.fullReductionDeliveryMoney = fullReductionDeliveryMoney;
    }

    public List<SearchGoodsStore> getGoodsListVO() {
        return goodsListVO;
    }

    public void setGoodsListVO(List<SearchGoodsStore> goodsListVO) {
        this.goodsListVO = goodsListVO;
    }

    public String getHealthCard() {
        return healthCard;
    }

    public void setHealthCard(String healthCard) {
        this.healthCard = healthCard;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getInviteMoney() {
        return inviteMoney;
    }

    public void setInviteMoney(double inviteMoney) {
        this.inviteMoney = inviteMoney;
    }

    public int getIsLast() {
        return isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }

    public int getIsNewCustomerSubtract() {
        return isNewCustomerSubtract;
    }

    public void setIsNewCustomerSubtract(int isNewCustomerSubtract) {
        this.isNewCustomerSubtract = isNewCustomerSubtract;
    }

    public int getIsOpenRedPackets() {
        return isOpenRedPackets;
    }

    public void setIsOpenRedPackets(int isOpenRedPackets) {
        this.isOpenRedPackets = isOpenRedPackets;
    }

    public int getIsOpenReduceDeliveryMoney() {
        return isOpenReduceDeliveryMoney;
    }

    public void setIsOpenReduceDeliveryMoney(int isOpenReduceDeliveryMoney) {
        this.isOpenReduceDeliveryMoney = isOpenReduceDeliveryMoney;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsSupportInvite() {
        return isSupportInvite;
    }

    public void setIsSupportInvite(int isSupportInvite) {
        this.isSupportInvite = isSupportInvite;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getLicensePic() {
        return licensePic;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getNewCustomerMoney() {
        return newCustomerMoney;
    }

    public void setNewCustomerMoney(double newCustomerMoney) {
        this.newCustomerMoney = newCustomerMoney;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRedPacketsCommission() {
        return redPacketsCommission;
    }

    public void setRedPacketsCommission(String redPacketsCommission) {
        this.redPacketsCommission = redPacketsCommission;
    }

    public double getReduceDeliveryMoney() {
        return reduceDeliveryMoney;
    }

    public void setReduceDeliveryMoney(double reduceDeliveryMoney) {
        this.reduceDeliveryMoney = reduceDeliveryMoney;
    }

    public String getStartBusinessHours() {
        return startBusinessHours;
    }

    public void setStartBusinessHours(String startBusinessHours) {
        this.startBusinessHours = startBusinessHours;
    }

    public String getStoreActivity() {
        return storeActivity;
    }

    public void setStoreActivity(String storeActivity) {
        this.storeActivity = storeActivity;
    }

    public ArrayList<storeActivityVOListItem> getStoreActivityVOList() {
        return storeActivityVOList;
    }

    public void setStoreActivityVOList(ArrayList<storeActivityVOListItem> storeActivityVOList) {
        this.storeActivityVOList = storeActivityVOList;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getStoreFullReduceVOS() {
        return storeFullReduceVOS;
    }

    public void setStoreFullReduceVOS(String storeFullReduceVOS) {
        this.storeFullReduceVOS = storeFullReduceVOS;
    }

    public String getStoreNotice() {
        return storeNotice;
    }

    public void setStoreNotice(String storeNotice) {
        this.storeNotice = storeNotice;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isRecharge() {
        return recharge;
    }

    public void setRecharge(boolean recharge) {
        this.recharge = recharge;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the one special content this value
        // reports.
        return 0;
    }

    /**
     * Writes all 47 fields in declaration order and ignores flags. Each write type must match the
     * read at the same position in StoreInfo(Parcel): writeString with readString, writeDouble
     * with readDouble, writeInt with readInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString records that, and readString returns null for it.
        dest.writeString(activityList);
        dest.writeString(address);
        dest.writeString(backCard);
        dest.writeString(businessDateVOS);
        dest.writeString(card);
        // Example of the positional rule: if a new writeDouble were put here without a matching
        // readDouble in the constructor, description would be read from that double's bytes and
        // every later field would shift out of place.
        dest.writeDouble(courierCost);
        dest.writeString(description);
        dest.writeInt(distance);
        dest.writeString(distributionTime);
        dest.writeString(distributionType);
        dest.writeString(ecSalt);
        dest.writeString(endBusinessHours);
        dest.writeString(evaluateCount);
        dest.writeString(faceCard);
        dest.writeDouble(fullReductionDeliveryMoney);
        // writeList writes the size and then each element through writeValue, so elements must be
        // of a type Parcel can write, such as Parcelable or Serializable.
        dest.writeList(goodsListVO);
        dest.writeString(healthCard);
        dest.writeInt(id);
        dest.writeDouble(inviteMoney);
        dest.writeInt(isLast);
        dest.writeInt(isNewCustomerSubtract);
        dest.writeInt(isOpenRedPackets);
        dest.writeInt(isOpenReduceDeliveryMoney);
        dest.writeInt(isShow);
        dest.writeInt(isSupportInvite);
        dest.writeDouble(lat);
        dest.writeString(licensePic);
        dest.writeDouble(lng);
        dest.writeString(mobile);
        dest.writeDouble(newCustomerMoney);
        dest.writeString(photoType);
        dest.writeString(photoUrl);
        dest.writeString(realName);
        dest.writeString(redPacketsCommission);
        dest.writeDouble(reduceDeliveryMoney);
        dest.writeString(startBusinessHours);
        dest.writeString(storeActivity);
        // Same list handling as goodsListVO, for storeActivityVOListItem elements.
        dest.writeList(storeActivityVOList);
        dest.writeString(storeArea);
        dest.writeString(storeFullReduceVOS);
        dest.writeString(storeNotice);
        dest.writeString(storeScore);
        dest.writeString(telephone);
        dest.writeString(totalSales);
        dest.writeString(trueName);
        dest.writeString(userId);
        // Stored as one byte: true becomes 1 and false becomes 0; the constructor turns any
        // non-zero byte back into true.
        dest.writeByte((byte) (recharge ? 1 : 0));
    }

    /**
     * Rebuilds a StoreInfo by reading values in exactly the order writeToParcel wrote them. It is
     * protected, so code outside the package and subclasses reaches it through CREATOR.
     */
    protected StoreInfo(Parcel in) {
        activityList = in.readString();
        address = in.readString();
        backCard = in.readString();
        businessDateVOS = in.readString();
        card = in.readString();
        // readDouble here pairs with writeDouble(courierCost); reading it with any other type
        // would desynchronise every later field.
        courierCost = in.readDouble();
        description = in.readString();
        distance = in.readInt();
        distributionTime = in.readString();
        distributionType = in.readString();
        ecSalt = in.readString();
        endBusinessHours = in.readString();
        evaluateCount = in.readString();
        faceCard = in.readString();
        fullReductionDeliveryMoney = in.readDouble();
        // A fresh ArrayList is created before readList fills it, so goodsListVO is never null
        // after unparcelling, even if it was null when written. The class loader lets readList
        // find SearchGoodsStore when rebuilding each element.
        goodsListVO = new ArrayList<>();
        in.readList(goodsListVO, SearchGoodsStore.class.getClassLoader());
        healthCard = in.readString();
        id = in.readInt();
        inviteMoney = in.readDouble();
        isLast = in.readInt();
        isNewCustomerSubtract = in.readInt();
        isOpenRedPackets = in.readInt();
        isOpenReduceDeliveryMoney = in.readInt();
        isShow = in.readInt();
        isSupportInvite = in.readInt();
        lat = in.readDouble();
        licensePic = in.readString();
        lng = in.readDouble();
        mobile = in.readString();
        newCustomerMoney = in.readDouble();
        photoType = in.readString();
        photoUrl = in.readString();
        realName = in.readString();
        redPacketsCommission = in.readString();
        reduceDeliveryMoney = in.readDouble();
        startBusinessHours = in.readString();
        storeActivity = in.readString();
        // Same pattern as goodsListVO: non-null after this line, with elements loaded through
        // storeActivityVOListItem's class loader.
        storeActivityVOList = new ArrayList<>();
        in.readList(storeActivityVOList, storeActivityVOListItem.class.getClassLoader());
        storeArea = in.readString();
        storeFullReduceVOS = in.readString();
        storeNotice = in.readString();
        storeScore = in.readString();
        telephone = in.readString();
        totalSales = in.readString();
        trueName = in.readString();
        userId = in.readString();
        // Example: a byte of 1 gives true and 0 gives false; any other non-zero value would also
        // read as true.
        recharge = in.readByte() != 0;
    }

    /**
     * The platform finds this public static field by its exact name CREATOR through reflection to
     * unparcel StoreInfo; renaming or removing it makes unparcelling fail.
     */
    public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the fields in write order.
            return new StoreInfo(in);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            // Allocates an array of the requested size with every slot null; the platform uses it
            // when unparcelling arrays of StoreInfo.
            return new StoreInfo[size];
        }
    };
}
