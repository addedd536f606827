/*
 * Request data for a withdrawal: the amount, a type string, the user id and the payment password.
 * It can be filled all at once through the constructor or field by field through the setters.
 */
package com.telrovex.app.entity;

public class PutForward {
    /**
     * Stored as a double, so the amount carries binary floating point rounding.
     */
    private double useAmount;
    private String type;
    private String userId;
    private String payPassword;

    public PutForward() {
    }

    /**
     * No field is checked, so null strings and any amount, including zero or a negative one, are
     * stored as given.
     */
    public PutForward(double useAmount, String type, String userId, String payPassword) {
        this.useAmount = useAmount;
        this.type = type;
        this.userId = userId;
        this.payPassword = payPassword;
    }

    public double getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(double useAmount) {
        this.useAmount = useAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
