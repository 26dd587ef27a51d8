/*
 * Decides whether the article for the currently selected menu button may be shown, and records a
 * message string and a wait flag next to the decision for callers to read through the getters
 * afterwards. The decision reads static state from ZBBaseActivity (app type and selected menu
 * button), update-check and paywall state from AppUpdateSingleton, and the subscription flag from
 * UserPreference. The activity set through setZbBaseActity is the context handed to that
 * preference lookup. One eagerly created instance is shared, so messageToShow and askToWait
 * describe only the latest check.
 */
package com.selsadex.zb.subscription;

import android.widget.Button;

import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.appupdate.AppUpdateSingleton;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.userpreference.UserPreference;

public class AccessControlSingleton implements SubscriptionEnabledCallbak {
    /**
     * After a check this holds one of three values: empty when the article may show,
     * CommonConstants.PLEASE_WAIT while the update check is pending, or PLEASE_UPDATE when the
     * paywall blocks a non-subscriber.
     */
    private String messageToShow = "";
    /**
     * True only when the last check refused access because the update check had not finished.
     */
    private boolean askToWait = false;
    private ZBBaseActivity zbBaseActivity = null;

    public static AccessControlSingleton instance = new AccessControlSingleton();
    private AccessControlSingleton(){}

    public ZBBaseActivity getBaseActivity() {
        return zbBaseActivity;
    }

    public void setZbBaseActity(ZBBaseActivity baseActivity) {
        this.zbBaseActivity = baseActivity;
    }

    /**
     * Always returns true; the button argument is never read.
     */
    public boolean checkIfCanAccessFeed(Button buttonWithTag) {
        return true;
    }

    /**
     * Returns true when the article may be shown and updates messageToShow and askToWait to match.
     * Example: the update check is still pending, the user is not subscribed and the selected
     * button's tag is "2", so it returns false, sets the message to PLEASE_WAIT and sets askToWait
     * to true.
     */
    public boolean checkIfCanAccessArticleBelongingToMenuSelected() {
        boolean canShowArticle = false;

        if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
            setMessageToShow("");
            askToWait = false;
            canShowArticle = true;
        } else {
            // For non-subscribers the selected button's tag decides access. Only tag value 1 opens
            // the section.
            Button buttonWithTag = ZBBaseActivity.menuButtonCurrentlySelected;

            // Reset first so a wait flag from an earlier check does not carry over.
            askToWait = false;
            if(!AppUpdateSingleton.instance.isCheckCompleted()) {

                // Set provisionally; both inner branches overwrite it.
                askToWait = true;
                /*check user preference to see if subscribed user*/
                boolean isSubscribedUser = UserPreference.getInstance(zbBaseActivity).checkIfSubscribedUser();
                if (isSubscribedUser) {
                    canShowArticle = true;
                    askToWait = false;
                    setMessageToShow("");
                } else {
                    Object obj = buttonWithTag.getTag();

                    // The tag is parsed from its toString form. A non-numeric tag throws
                    // NumberFormatException out of this method.
                    if (Integer.parseInt(obj.toString()) == 1) {
                        canShowArticle = true;
                        askToWait = false;
                        setMessageToShow("");
                    } else if (Integer.parseInt(obj.toString()) == 2) {
                        setMessageToShow(CommonConstants.PLEASE_WAIT);
                        askToWait = true;
                        canShowArticle = false;
                    } else {
                        setMessageToShow(CommonConstants.PLEASE_WAIT);
                        askToWait = true;
                        canShowArticle = false;
                    }
                }
            } else {
                // Once the check is complete, askToWait keeps the false value from the reset
                // above.
                if(!AppUpdateSingleton.instance.isPayWallOn()) { //paywall is off
                    canShowArticle = true;
                    setMessageToShow("");
                } else {
                    /*check user preference to see if subscribed user*/
                    boolean isSubscribedUser = UserPreference.getInstance(zbBaseActivity).checkIfSubscribedUser();
                    if(isSubscribedUser) {
                        canShowArticle = true;
                        this.messageToShow = "";
                    } else  { /*paywall is on and user is not subscribed user*/
                        Object obj = buttonWithTag.getTag();

                        if (Integer.parseInt(obj.toString()) == 1) {
                            canShowArticle = true;
                            this.messageToShow = "";
                        } else {
                            canShowArticle = false;  /*user will get paywall, must upgrade for this section*/
                            this.messageToShow = CommonConstants.PLEASE_UPDATE;
                        }
                    }
                }
            }
        }

        return canShowArticle == true;
    }


    /**
     * Both callbacks are empty. Access is decided only when the check method runs.
     */
    @Override
    public void payWallIsOn() { /*do nothing, have to show paywall if user tries to access article*/ }

    @Override
    public void payWallIsOff() {  /*do nothing, don't have to do anything now*/ }

    public String getMessageToShow() {
        return messageToShow;
    }

    public void setMessageToShow(String messageToShow) {
        this.messageToShow = messageToShow;
    }

    public boolean isAskToWait() {
        return askToWait;
    }

    public void setAskToWait(boolean askToWait) {
        this.askToWait = askToWait;
    }



}
