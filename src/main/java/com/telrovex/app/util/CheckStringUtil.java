package com.telrovex.app.util;

/**
 * Checks form fields before submitting; a failing check tells the user with a toast.
 */
public class CheckStringUtil {

    private static final String PHONE = "^1\\d{10}$";

    /**
     * Shop application fields: 2 shop name, 3 contact, 4 phone, 7 area, 8 street, 11 referee;
     * every field must be filled and the phone must be an 11-digit mobile number.
     */
    public static boolean checkAddBusinessInfo(int type, String value) {
        String[] names = {"", "商家类型", "店铺名称", "联系人", "联系电话", "座位数", "营业时间",
                "所在地区", "详细地址", "折扣", "营业执照", "推荐人"};
        String name = type > 0 && type < names.length ? names[type] : "信息";
        return check(value, name, type == 4);
    }

    /** Address fields: 1 receiver, 2 phone, 3 area, 4 street (or position). */
    public static boolean checkReceivingAddress(int type, String value) {
        String[] names = {"", "收货人", "联系电话", "所在地区", "详细地址"};
        String name = type > 0 && type < names.length ? names[type] : "信息";
        return check(value, name, type == 2);
    }

    private static boolean check(String value, String name, boolean phone) {
        if (value == null || value.trim().length() == 0) {
            ToastUtil.showShort("请填写" + name);
            return false;
        }
        if (phone && !value.trim().matches(PHONE)) {
            ToastUtil.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }
}
