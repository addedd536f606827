package com.telrovex.app.takeaway.takeawaymodel;

/**
 * One invite poster: the poster image name and the name of its QR code image.
 */
public class InviteFriendPosterBean {
    /**
     * Both names are null until set. No constructor is declared, so only the default one exists.
     */
    private String image;
    private String codeImage;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCodeImage() {
        return codeImage;
    }

    public void setCodeImage(String codeImage) {
        this.codeImage = codeImage;
    }
}
