/*
 * Holds texts and counts for four message groups (article, interaction, logistics, notice), plus a
 * kefuNumber and an int messageType that the one-argument constructor sets. The four counts are
 * Integer objects and can be null, while kefuNumber is a plain int that reads 0 when unset.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class MessageCenter {
    /**
     * messageType is the only field a constructor sets; every other field stays null or 0 until
     * its setter runs.
     */
    private int messageType;
    private String articleMessage;
    /**
     * The Integer counts stay null until set; unboxing one into an int, for example in a sum or a
     * comparison with >, throws NullPointerException.
     */
    private Integer articleMessageNumber;
    private String interactionMessage;
    private Integer interactionMessageNumber;
    /**
     * kefuNumber is a primitive int, so an unset value reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int kefuNumber;
    private String logisticsMessage;
    private Integer logisticsMessageNumber;
    private String noticeMessage;
    private Integer noticeMessageNumber;

    public MessageCenter() {
    }

    /**
     * Sets only messageType; all message texts and counts stay unset.
     */
    public MessageCenter(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getArticleMessage() {
        return articleMessage;
    }

    public void setArticleMessage(String articleMessage) {
        this.articleMessage = articleMessage;
    }

    /**
     * Returns the boxed value as stored, so check it for null before treating it as a number.
     */
    public Integer getArticleMessageNumber() {
        return articleMessageNumber;
    }

    public void setArticleMessageNumber(Integer articleMessageNumber) {
        this.articleMessageNumber = articleMessageNumber;
    }

    public String getInteractionMessage() {
        return interactionMessage;
    }

    public void setInteractionMessage(String interactionMessage) {
        this.interactionMessage = interactionMessage;
    }

    public Integer getInteractionMessageNumber() {
        return interactionMessageNumber;
    }

    public void setInteractionMessageNumber(Integer interactionMessageNumber) {
        this.interactionMessageNumber = interactionMessageNumber;
    }

    public int getKefuNumber() {
        return kefuNumber;
    }

    public void setKefuNumber(int kefuNumber) {
        this.kefuNumber = kefuNumber;
    }

    public String getLogisticsMessage() {
        return logisticsMessage;
    }

    public void setLogisticsMessage(String logisticsMessage) {
        this.logisticsMessage = logisticsMessage;
    }

    public Integer getLogisticsMessageNumber() {
        return logisticsMessageNumber;
    }

    public void setLogisticsMessageNumber(Integer logisticsMessageNumber) {
        this.logisticsMessageNumber = logisticsMessageNumber;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public void setNoticeMessage(String noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public Integer getNoticeMessageNumber() {
        return noticeMessageNumber;
    }

    public void setNoticeMessageNumber(Integer noticeMessageNumber) {
        this.noticeMessageNumber = noticeMessageNumber;
    }
}
