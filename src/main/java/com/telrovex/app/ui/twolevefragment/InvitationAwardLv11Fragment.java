package com.telrovex.app.ui.twolevefragment;

/**
 * Invitation award records not yet arrived (buyState 0).
 */
public class InvitationAwardLv11Fragment extends InvitationAwardLv1Fragment {
    @Override
    protected String buyState() {
        return "0";
    }
}
