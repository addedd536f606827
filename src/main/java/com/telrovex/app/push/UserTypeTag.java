/*
 * Tag strings that PushUtils.setPushTag and deletePushTag send to the push service, one for each
 * of the user types 1 to 8. Changing a value means devices already tagged with the old string no
 * longer match it.
 */
package com.telrovex.app.push;

/**
 * 用户类型标签保存
 */

public class UserTypeTag {
    /**
     * 角色类型 TYPE
     */
    public static final String REGIONAL_OPERATORS = "regionalOperators";//区域运营商
    public static final String GENERAL_ALL_IANCESTORE = "generalAllianceStore"; //普通店
    public static final String CONSUMER = "consumer";
    public static final String VIP = "vip";
    public static final String MIDLEVEL_ALLIANCESTORE = "midlevelAllianceStore";//中级店
    public static final String SUPERIOR_ALLIANCESTORE = "superiorAllianceStore";//高级店
    public static final String CITY_PARTNER = "cityPartner";//合伙人
    public static final String CITY_PARTNER_ALLIANCESTORE = "cityPartnerAllianceStore";//合伙人联盟店

}
