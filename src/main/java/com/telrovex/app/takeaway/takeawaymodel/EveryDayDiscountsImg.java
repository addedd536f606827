/*
 * Holds one image entry for a daily-discount display: path, name, a jump type with its data, a
 * category, a sort key and a font colour. All members are plain getters and setters with no
 * conversion.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class EveryDayDiscountsImg {

    /**
     * imgPath : 图片路径
     * urlData : 跳转数据
     * imgName : 图片名称
     * className : 每日折扣分类编号
     * iconType : 跳转类型 （1.网址 2.APP目录）
     */

    private String imgPath;
    /**
     * urlData and className are typed Object, so they keep whatever the source supplies, and a
     * caller must check the runtime type before casting.
     */
    private Object urlData;
    private String imgName;
    private Object className;
    /**
     * The jump type is text, so a check compares strings such as "1" or "2".
     */
    private String iconType;
    /**
     * The sort key is a String, so sorting by it directly compares text: "10" comes before "9"
     * unless the values are parsed to numbers first.
     */
    private String seq; //排序
    private String fontColor; //字体色

    public Object getClassName() {
        return className;
    }

    public void setClassName(Object className) {
        this.className = className;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public Object getUrlData() {
        return urlData;
    }

    public void setUrlData(Object urlData) {
        this.urlData = urlData;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
