/*
 * Holds one task's reward text and a boolean status for the user's progress on it.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class TaskDetail {
    private String rewardDescription;
    /**
     * Starts false until setUserTaskStatus changes it.
     */
    private boolean userTaskStatus;

    public TaskDetail() {
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public void setRewardDescription(String rewardDescription) {
        this.rewardDescription = rewardDescription;
    }

    public boolean isUserTaskStatus() {
        return userTaskStatus;
    }

    public void setUserTaskStatus(boolean userTaskStatus) {
        this.userTaskStatus = userTaskStatus;
    }
}
