/*
 * Builds the app's server addresses as plain strings from one shared base held in a volatile
 * field. The field gets its first value when the class is initialised and changes later only
 * through setBaseUrl. Both routes pass through normalize, so the base always ends in a slash.
 * Every address method calls url, which joins the current base and a fixed path, so each call
 * reflects the base at that moment and nothing is cached. A caller that keeps a returned string
 * keeps the old base if setBaseUrl runs afterwards.
 */
package com.telrovex.app.util;

/**
 * Addresses of the app's server. Every address is built on one base address, a setting: it is read
 * from the system property "telrovex.baseUrl" (default http://127.0.0.1:8080/) and may be changed
 * with {@link #setBaseUrl(String)} (tests and the start point it at their server). Each method
 * returns the base plus a path named after the method, e.g. getLoginUsePwdURL() gives
 * base + "getLoginUsePwdURL".
 */
public class UrlUtil {

    /**
     * The system property is read once, when the class is initialised, so changing it after the
     * first use of UrlUtil has no effect. volatile makes a base set on one thread visible to the
     * address calls of every other thread.
     */
    private static volatile String sBaseUrl = normalize(System.getProperty("telrovex.baseUrl", "http://127.0.0.1:8080/"));

    private static String normalize(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /** Sets the base address every other address is built on; a missing trailing slash is added. */
    public static void setBaseUrl(String baseUrl) {
        // A null baseUrl makes normalize throw before the assignment, so the previous base stays
        // in place. Addresses already handed out are not updated.
        sBaseUrl = normalize(baseUrl);
    }

    public static String getBaseUrl() {
        // Always ends in a slash, since every value passes through normalize.
        return sBaseUrl;
    }

    private static String url(String path) {
        return sBaseUrl + path;
    }

    /** Base of the H5 pages; callers append the page name, e.g. "order_help.html". */
    public static String getBasicUrl4() {
        return url("getBasicUrl4/");
    }

    /** Address of an uploaded image (user head, goods, store photo) by its stored name. */
    public static String getUserImageUrl(String name) {
        // name is appended without encoding. A null name yields the text "null" at the end, and a
        // name containing a slash adds further path segments.
        return url("getUserImageUrl/") + name;
    }

    public static String RevokeOrder() {
        // The path starts with a capital R, exactly as the name does, and differs from
        // userRevokeOrder and revokeOrderReturnInfoById further down.
        return url("RevokeOrder");
    }

    public static String addFeedbackInformation() {
        // From here on each method is a one-line wrapper whose path literal repeats the method
        // name letter for letter. The address comes from the literal, not from the name, so
        // renaming a method leaves its route unchanged, while editing the literal changes it.
        return url("addFeedbackInformation");
    }

    public static String addGoodsComment() {
        return url("addGoodsComment");
    }

    public static String addHelpBuyingOrderInfo() {
        return url("addHelpBuyingOrderInfo");
    }

    public static String addModifyFavoriteInfo() {
        return url("addModifyFavoriteInfo");
    }

    public static String addOrderAllAddress() {
        return url("addOrderAllAddress");
    }

    public static String addOrderReturn() {
        return url("addOrderReturn");
    }

    public static String addPosthouse() {
        // addPosthouse and the other Posthouse addresses below (cancel, confirm, delete, get,
        // update) are each written out separately. None is built from another, so a change to one
        // route does not carry over to the rest.
        return url("addPosthouse");
    }

    public static String addPosthouseOrder() {
        return url("addPosthouseOrder");
    }

    public static String addStoreBrowse() {
        return url("addStoreBrowse");
    }

    public static String addUserCancellationInfo() {
        return url("addUserCancellationInfo");
    }

    public static String aesEncryption() {
        // Only the address of this route is returned. Nothing in this class encrypts, and
        // getAESKey and getRSAKey likewise return nothing but paths.
        return url("aesEncryption");
    }

    public static String bingdinParent() {
        return url("bingdinParent");
    }

    public static String byIphoneToCodeThree() {
        // byIphoneToCodeThree and getByIphoneToCode return different paths, so picking the
        // neighbour by mistake reaches another server route with no error raised here.
        return url("byIphoneToCodeThree");
    }

    public static String cancelPosthouseOrder() {
        return url("cancelPosthouseOrder");
    }

    public static String cancelPosthouseOrderByUserId() {
        // cancelPosthouseOrder and cancelPosthouseOrderByUserId are separate paths. Neither takes
        // an order or user id; the caller must send that itself.
        return url("cancelPosthouseOrderByUserId");
    }

    public static String checkRunningBusinessSwitch() {
        // Each call concatenates at run time, so it returns a new String; compare addresses with
        // equals, not ==.
        return url("checkRunningBusinessSwitch");
    }

    public static String commoditySettlement() {
        return url("commoditySettlement");
    }

    public static String confirmPosthouseOrder() {
        return url("confirmPosthouseOrder");
    }

    public static String delEvaluate() {
        // Deleting and the other write routes differ from the reads only by path. The request
        // method and its parameters are left to the caller, not set by this class.
        return url("delEvaluate");
    }

    public static String deletePosthouse() {
        return url("deletePosthouse");
    }

    public static String deletePosthouseOrder() {
        return url("deletePosthouseOrder");
    }

    public static String deleteStoreBrowse() {
        return url("deleteStoreBrowse");
    }

    public static String estimate() {
        // estimate and timeEstimate further down are unrelated literals and give different
        // addresses.
        return url("estimate");
    }

    public static String evaluateStoreOrder() {
        return url("evaluateStoreOrder");
    }

    public static String evaluationRider() {
        return url("evaluationRider");
    }

    public static String findGoodFood() {
        return url("findGoodFood");
    }

    public static String forgetPassword() {
        return url("forgetPassword");
    }

    public static String getAESKey() {
        return url("getAESKey");
    }

    public static String getAccomplishPosthouseOrderList() {
        return url("getAccomplishPosthouseOrderList");
    }

    public static String getAddAddressInfoURL() {
        // getAddAddressInfoURL, getAddressInfoURL, getModifyAddressInfoURL, getQueryAddressInfoURL
        // and getRemoveAddressInfoURL are five separate paths with similar names.
        return url("getAddAddressInfoURL");
    }

    public static String getAddAllianceShopURL() {
        return url("getAddAllianceShopURL");
    }

    public static String getAddRiderInfoURL() {
        return url("getAddRiderInfoURL");
    }

    public static String getAddUserUpgradeInfoURL() {
        return url("getAddUserUpgradeInfoURL");
    }

    public static String getAddWithRecordURL() {
        return url("getAddWithRecordURL");
    }

    public static String getAddressInfoURL() {
        return url("getAddressInfoURL");
    }

    public static String getAddressRecognition() {
        return url("getAddressRecognition");
    }

    public static String getAllianceShopURL() {
        return url("getAllianceShopURL");
    }

    public static String getAppScanPaymentURL() {
        return url("getAppScanPaymentURL");
    }

    public static String getArtileInfo() {
        return url("getArtileInfo");
    }

    public static String getAuthBindURL() {
        return url("getAuthBindURL");
    }

    public static String getBasicsSettingsInfoByUserId() {
        return url("getBasicsSettingsInfoByUserId");
    }

    public static String getBigCommonMemberAwardAccountRecords() {
        return url("getBigCommonMemberAwardAccountRecords");
    }

    public static String getByIphoneToCode() {
        return url("getByIphoneToCode");
    }

    public static String getCanelOrder() {
        // The path keeps the name's spelling, getCanelOrder, and is distinct from userCancelOrder
        // further down.
        return url("getCanelOrder");
    }

    public static String getCheckCodeURL() {
        return url("getCheckCodeURL");
    }

    public static String getConfirmUseOrderURL() {
        return url("getConfirmUseOrderURL");
    }

    public static String getDistributionAmount() {
        return url("getDistributionAmount");
    }

    public static String getEvaluateTag() {
        return url("getEvaluateTag");
    }

    public static String getEveryDayDiscountsCommodity() {
        return url("getEveryDayDiscountsCommodity");
    }

    public static String getEveryDayDiscountsImg() {
        return url("getEveryDayDiscountsImg");
    }

    public static String getExpenseTemplate() {
        return url("getExpenseTemplate");
    }

    public static String getFavoriteByUidAndStoreId() {
        return url("getFavoriteByUidAndStoreId");
    }

    public static String getFullCouponToUser() {
        return url("getFullCouponToUser");
    }

    public static String getGoodsClassIdURL() {
        return url("getGoodsClassIdURL");
    }

    public static String getGoodsInfoByGoodsName() {
        return url("getGoodsInfoByGoodsName");
    }

    public static String getIntegralQrCodeURL() {
        return url("getIntegralQrCodeURL");
    }

    public static String getIphoneToCodeURL() {
        // getIphoneToCodeURL, getIphoneToCodeURL1 and getIphoneToCodeURL2 differ only by the
        // trailing digit, which is part of each path.
        return url("getIphoneToCodeURL");
    }

    public static String getIphoneToCodeURL1() {
        return url("getIphoneToCodeURL1");
    }

    public static String getIphoneToCodeURL2() {
        return url("getIphoneToCodeURL2");
    }

    public static String getIsPrintURL() {
        return url("getIsPrintURL");
    }

    public static String getLoadRecommendGoods() {
        return url("getLoadRecommendGoods");
    }

    public static String getLocationInfo() {
        return url("getLocationInfo");
    }

    public static String getLoginUseCodeURL() {
        return url("getLoginUseCodeURL");
    }

    public static String getLoginUsePwdURL() {
        return url("getLoginUsePwdURL");
    }

    public static String getModificationAccountPasswordURL() {
        return url("getModificationAccountPasswordURL");
    }

    public static String getModifyAddressInfoURL() {
        return url("getModifyAddressInfoURL");
    }

    public static String getModifyOrderStateURL() {
        // getModifyOrderStateURL and getModifyOrderStatusURL differ only in State against Status,
        // and so reach different paths.
        return url("getModifyOrderStateURL");
    }

    public static String getModifyOrderStatusURL() {
        return url("getModifyOrderStatusURL");
    }

    public static String getModifyPhoneNumberURL() {
        return url("getModifyPhoneNumberURL");
    }

    public static String getMyCommentCenter() {
        return url("getMyCommentCenter");
    }

    public static String getNewClass() {
        return url("getNewClass");
    }

    public static String getNewOrderPayMentURL() {
        // getNewOrderPayMentURL and getOrderPayMentURL further down are separate paths; the New
        // prefix is part of the literal.
        return url("getNewOrderPayMentURL");
    }

    public static String getNewQueryGoodsInfoURL() {
        // Likewise, getNewQueryGoodsInfoURL and getQueryGoodsInfoURL each keep their own path.
        return url("getNewQueryGoodsInfoURL");
    }

    public static String getOrderById() {
        return url("getOrderById");
    }

    public static String getOrderInfoByOrderNo() {
        return url("getOrderInfoByOrderNo");
    }

    public static String getOrderInfoURL() {
        return url("getOrderInfoURL");
    }

    public static String getOrderInfoURL1() {
        // getOrderInfoURL1 is not derived from getOrderInfoURL; the trailing digit is just part of
        // its literal.
        return url("getOrderInfoURL1");
    }

    public static String getOrderNumberURL() {
        return url("getOrderNumberURL");
    }

    public static String getOrderPayMentURL() {
        return url("getOrderPayMentURL");
    }

    public static String getOrderReturnInfoByReturnId() {
        return url("getOrderReturnInfoByReturnId");
    }

    public static String getOrderTipsInfo() {
        return url("getOrderTipsInfo");
    }

    public static String getPartnerList() {
        return url("getPartnerList");
    }

    public static String getPayQrCodePaymentURL() {
        // getAppScanPaymentURL and getPayQrCodePaymentURL return different paths despite their
        // similar names.
        return url("getPayQrCodePaymentURL");
    }

    public static String getPosthouseData() {
        return url("getPosthouseData");
    }

    public static String getPosthouseListByFinalUserId() {
        return url("getPosthouseListByFinalUserId");
    }

    public static String getPosthouseOrderById() {
        return url("getPosthouseOrderById");
    }

    public static String getPosthouseOrderListByUid() {
        // getPosthouseOrderListByUid and getAccomplishPosthouseOrderList above are separate list
        // paths.
        return url("getPosthouseOrderListByUid");
    }

    public static String getPromoteQrCodeURL() {
        return url("getPromoteQrCodeURL");
    }

    public static String getQueryAddressInfoURL() {
        return url("getQueryAddressInfoURL");
    }

    public static String getQueryAllNewsInfoURL() {
        return url("getQueryAllNewsInfoURL");
    }

    public static String getQueryCommissionURL() {
        return url("getQueryCommissionURL");
    }

    public static String getQueryGoodsInfoURL() {
        return url("getQueryGoodsInfoURL");
    }

    public static String getQueryOperatorsURL() {
        return url("getQueryOperatorsURL");
    }

    public static String getQueryRecommendInfoURL() {
        return url("getQueryRecommendInfoURL");
    }

    public static String getQueryShoppInfoByTypeURL() {
        return url("getQueryShoppInfoByTypeURL");
    }

    public static String getQueryStatisticsURL() {
        return url("getQueryStatisticsURL");
    }

    public static String getQueryStoreClassURL() {
        return url("getQueryStoreClassURL");
    }

    public static String getQueryStoreInfoURL() {
        return url("getQueryStoreInfoURL");
    }

    public static String getQueryUserShopListURL() {
        return url("getQueryUserShopListURL");
    }

    public static String getQueryVipListURL() {
        // getQueryVipListURL and getQueryVipURL are separate paths.
        return url("getQueryVipListURL");
    }

    public static String getQueryVipURL() {
        return url("getQueryVipURL");
    }

    public static String getQueryspeechbundles() {
        // The lower-case letters after Query are kept in the path as written.
        return url("getQueryspeechbundles");
    }

    public static String getRSAKey() {
        // Only the address is returned. RSAUtils.encryptByPublicKey takes its key as a Base64
        // String argument, and nothing here fetches or stores that key.
        return url("getRSAKey");
    }

    public static String getRechargeDiscountURL() {
        return url("getRechargeDiscountURL");
    }

    public static String getRechargeURL() {
        return url("getRechargeURL");
    }

    public static String getRemoveAddressInfoURL() {
        return url("getRemoveAddressInfoURL");
    }

    public static String getRevokePage() {
        return url("getRevokePage");
    }

    public static String getRunerMsg() {
        return url("getRunerMsg");
    }

    public static String getSearchStoreGoodsLists() {
        return url("getSearchStoreGoodsLists");
    }

    public static String getSetPayPasswordURL() {
        return url("getSetPayPasswordURL");
    }

    public static String getSettingType() {
        return url("getSettingType");
    }

    public static String getShareRulesURL() {
        return url("getShareRulesURL");
    }

    public static String getShopFrontEvaluates() {
        return url("getShopFrontEvaluates");
    }

    public static String getStatistical() {
        // getStatistical, getStatisticalOrder and getQueryStatisticsURL are three separate paths.
        return url("getStatistical");
    }

    public static String getStatisticalOrder() {
        return url("getStatisticalOrder");
    }

    public static String getStoreCouponDetails() {
        return url("getStoreCouponDetails");
    }

    public static String getStoreData() {
        return url("getStoreData");
    }

    public static String getStoreEvaluateTag() {
        return url("getStoreEvaluateTag");
    }

    public static String getStoreGoodsInfoByGoodsId() {
        return url("getStoreGoodsInfoByGoodsId");
    }

    public static String getStoreGoodsTypeGoodsVO() {
        return url("getStoreGoodsTypeGoodsVO");
    }

    public static String getStoreMoreTypeGoodsLists() {
        return url("getStoreMoreTypeGoodsLists");
    }

    public static String getStoreNameIntegralURL() {
        return url("getStoreNameIntegralURL");
    }

    public static String getStoreReductionURL() {
        return url("getStoreReductionURL");
    }

    public static String getStoreShowGoodsLists() {
        return url("getStoreShowGoodsLists");
    }

    public static String getStoreTopShop() {
        return url("getStoreTopShop");
    }

    public static String getSupportPosthouseExpressCompany() {
        return url("getSupportPosthouseExpressCompany");
    }

    public static String getTakeoutAreaData() {
        // getTakeoutAreaData and updateTakeoutAreaData share a stem but are separate paths.
        return url("getTakeoutAreaData");
    }

    public static String getTaskInfoById() {
        return url("getTaskInfoById");
    }

    public static String getTokenInfoURL() {
        return url("getTokenInfoURL");
    }

    public static String getUpdateAllianceShopURL() {
        return url("getUpdateAllianceShopURL");
    }

    public static String getUpgradePayMentURL() {
        return url("getUpgradePayMentURL");
    }

    public static String getUpgradeQrCodeURL() {
        return url("getUpgradeQrCodeURL");
    }

    public static String getUpgradeVipFreeGoods() {
        return url("getUpgradeVipFreeGoods");
    }

    public static String getUserBindInfoURL() {
        return url("getUserBindInfoURL");
    }

    public static String getUserInfoURL() {
        return url("getUserInfoURL");
    }

    public static String getUserTransferInfoURL() {
        return url("getUserTransferInfoURL");
    }

    public static String getWeChatURL() {
        return url("getWeChatURL");
    }

    public static String getaddOrderInfoTwoURL() {
        // The lower-case a after get is kept in the path, since every literal copies its method
        // name exactly.
        return url("getaddOrderInfoTwoURL");
    }

    public static String getwxBinding() {
        // getwxBinding and getwxcheckPhone2 keep their lower-case spelling and trailing digit in
        // the path. getAuthBindURL and getUserBindInfoURL are further, separate paths.
        return url("getwxBinding");
    }

    public static String getwxcheckPhone2() {
        return url("getwxcheckPhone2");
    }

    public static String helpBuyingOrderCostCalculation() {
        return url("helpBuyingOrderCostCalculation");
    }

    public static String invitationUserSetting() {
        return url("invitationUserSetting");
    }

    public static String mergeCommission() {
        // mergeCommission and querySureMergeCommission are separate paths.
        return url("mergeCommission");
    }

    public static String modifyOrderReturnInfo() {
        return url("modifyOrderReturnInfo");
    }

    public static String myEvaluations() {
        return url("myEvaluations");
    }

    public static String nearbyPosthouse() {
        return url("nearbyPosthouse");
    }

    public static String orderReturnRecipient() {
        return url("orderReturnRecipient");
    }

    public static String popularityShop() {
        return url("popularityShop");
    }

    public static String queryAppletHomeBanner() {
        return url("queryAppletHomeBanner");
    }

    public static String queryAppletHomeSlideshow() {
        return url("queryAppletHomeSlideshow");
    }

    public static String queryCommentInfoById() {
        return url("queryCommentInfoById");
    }

    public static String queryExpress() {
        return url("queryExpress");
    }

    public static String queryFavoriteStoreByUserId() {
        return url("queryFavoriteStoreByUserId");
    }

    public static String queryGoodsClass() {
        return url("queryGoodsClass");
    }

    public static String queryInvitationRewardStatistics() {
        return url("queryInvitationRewardStatistics");
    }

    public static String queryInviteDeta() {
        return url("queryInviteDeta");
    }

    public static String queryMyShareQrcode() {
        return url("queryMyShareQrcode");
    }

    public static String queryOneUserClass() {
        return url("queryOneUserClass");
    }

    public static String queryOrderListByUserId() {
        return url("queryOrderListByUserId");
    }

    public static String queryRiderCount() {
        return url("queryRiderCount");
    }

    public static String queryShoppingSlideshow() {
        // queryAppletHomeSlideshow, queryAppletHomeBanner and queryShoppingSlideshow are distinct
        // paths.
        return url("queryShoppingSlideshow");
    }

    public static String querySpendingBalanceLogInfoPage() {
        return url("querySpendingBalanceLogInfoPage");
    }

    public static String queryStatisticsPresentationInfo() {
        return url("queryStatisticsPresentationInfo");
    }

    public static String queryStoreBrowseByUserId() {
        return url("queryStoreBrowseByUserId");
    }

    public static String queryStoreInfoByClassId() {
        return url("queryStoreInfoByClassId");
    }

    public static String querySureMergeCommission() {
        return url("querySureMergeCommission");
    }

    public static String queryTakeoutLableList() {
        return url("queryTakeoutLableList");
    }

    public static String queryTakeoutOrderProgressByOrderId() {
        return url("queryTakeoutOrderProgressByOrderId");
    }

    public static String queryTwoUserClassList() {
        return url("queryTwoUserClassList");
    }

    public static String queryUserAddDetailed() {
        return url("queryUserAddDetailed");
    }

    public static String queryUserChannel() {
        return url("queryUserChannel");
    }

    public static String queryUserClass() {
        // queryOneUserClass, queryTwoUserClassList, queryUserClass and queryUserClassList are four
        // separate paths, so pick by exact name.
        return url("queryUserClass");
    }

    public static String queryUserClassList() {
        return url("queryUserClassList");
    }

    public static String queryUserReduceDetailed() {
        return url("queryUserReduceDetailed");
    }

    public static String readMessage() {
        return url("readMessage");
    }

    public static String queryMessageList() {
        return url("queryMessageList");
    }

    public static String receiveTaskReward() {
        return url("receiveTaskReward");
    }

    public static String regIMAccount() {
        return url("regIMAccount");
    }

    public static String revenuePreview() {
        return url("revenuePreview");
    }

    public static String revokeOrderReturnInfoById() {
        return url("revokeOrderReturnInfoById");
    }

    public static String songBeideliveryCost() {
        return url("songBeideliveryCost");
    }

    public static String startTaskReward() {
        return url("startTaskReward");
    }

    public static String statisticsMessage() {
        return url("statisticsMessage");
    }

    public static String timeEstimate() {
        return url("timeEstimate");
    }

    public static String updateOrderAddress() {
        return url("updateOrderAddress");
    }

    public static String updatePosthouse() {
        return url("updatePosthouse");
    }

    public static String updatePosthouseBusiness() {
        return url("updatePosthouseBusiness");
    }

    public static String updatePosthouseExpress() {
        return url("updatePosthouseExpress");
    }

    public static String updatePosthouseOrderExpressNo() {
        return url("updatePosthouseOrderExpressNo");
    }

    public static String updateTakeoutAreaData() {
        return url("updateTakeoutAreaData");
    }

    public static String updateUserTopShop() {
        return url("updateUserTopShop");
    }

    public static String uploadImage() {
        // uploadImage, uploadTakeoutImage, uploadTakeoutAudio and uploadVideo return only their
        // addresses; sending the file is left to the caller.
        return url("uploadImage");
    }

    public static String uploadTakeoutAudio() {
        return url("uploadTakeoutAudio");
    }

    public static String uploadTakeoutImage() {
        return url("uploadTakeoutImage");
    }

    public static String uploadVideo() {
        return url("uploadVideo");
    }

    public static String userCancelOrder() {
        // userCancelOrder is separate from getCanelOrder above and from the Posthouse cancel
        // routes.
        return url("userCancelOrder");
    }

    public static String userConfirmService() {
        return url("userConfirmService");
    }

    public static String userRevokeOrder() {
        return url("userRevokeOrder");
    }

    // Wallet screens written for the build (records, coupons, card recharge).
    public static String getBuyStoreCouponURL() {
        // The wallet addresses follow the same pattern, so setBaseUrl moves them along with the
        // rest.
        return url("getBuyStoreCouponURL");
    }

    public static String getCouponRechargeURL() {
        return url("getCouponRechargeURL");
    }

    public static String getIntegralRecordURL() {
        return url("getIntegralRecordURL");
    }

    public static String getRechargeRecordURL() {
        return url("getRechargeRecordURL");
    }

    public static String getStoreCouponCenterURL() {
        return url("getStoreCouponCenterURL");
    }

    public static String getUserStoreCouponURL() {
        // getUserStoreCouponURL, getStoreCouponCenterURL, getBuyStoreCouponURL and
        // getStoreCouponDetails are four separate paths.
        return url("getUserStoreCouponURL");
    }

    public static String getWithRecordDetailURL() {
        // getWithRecordDetailURL and getWithRecordListURL differ from getAddWithRecordURL above;
        // all three are separate paths.
        return url("getWithRecordDetailURL");
    }

    public static String getWithRecordListURL() {
        return url("getWithRecordListURL");
    }

    // Start screens written for the build (splash advertisement, AMap reverse geocoding).
    public static String queryStartAdvertisement() {
        // Built on the same base as every other address, so a wrong base affects it like the rest.
        return url("queryStartAdvertisement");
    }

    /** AMap's reverse geocoding web service (v3/geocode/regeo); callers append the query. */
    public static String getRegeoURL() {
        return url("getRegeoURL");
    }

    // Merchant part: lists and details read by its screens.
    public static String queryRiderList() {
        // The merchant lists are built on the same base; nothing sets them apart from the
        // user-facing addresses.
        return url("queryRiderList");
    }

    public static String queryStoreOrderList() {
        return url("queryStoreOrderList");
    }

    public static String queryMallOrderList() {
        return url("queryMallOrderList");
    }

    public static String queryIncomeList() {
        // Last of the addresses. A new one is added the same way, as a method returning url with
        // its path literal, and it follows setBaseUrl with no other change.
        return url("queryIncomeList");
    }
}
