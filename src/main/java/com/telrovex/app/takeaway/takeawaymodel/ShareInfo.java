/*
 * Holds the text and image strings for one share action: content, title, target URL, a logo and a
 * second image URL. All five are plain Strings with no checks, and each is null until its setter
 * runs, so consumers must handle any of them being absent.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class ShareInfo {
    private String shareContent;
    private String shareLogo;
    private String shareTitle;
    private String shareUrl;
    private String urlImg;

    public ShareInfo() {
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }
}
