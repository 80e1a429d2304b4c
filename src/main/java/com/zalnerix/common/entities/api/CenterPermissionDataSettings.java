package com.zalnerix.common.entities.api;

/** The options the centre switches on for its members' app. */
public class CenterPermissionDataSettings {

    private boolean isActiveNotificationMenu;
    private boolean isActiveShop;
    private boolean isActiveChat;
    private boolean isActiveLoyalty;
    private boolean isActivePremium;
    private boolean isActiveBtScale;
    private boolean isActiveScaleManual;
    private boolean canMemberEditWorkout;
    private boolean isActiveRewardForMembers;
    private boolean isActiveFacialRecognition;
    private boolean canMemberAssignWorkout;

    public boolean isActiveNotificationMenu() {
        return isActiveNotificationMenu;
    }

    public boolean isActiveShop() {
        return isActiveShop;
    }

    public boolean isActiveChat() {
        return isActiveChat;
    }

    public boolean isActiveLoyalty() {
        return isActiveLoyalty;
    }

    public boolean isActivePremium() {
        return isActivePremium;
    }

    /** Whether members weigh themselves on the centre's Bluetooth scale. */
    public boolean isActiveBtScale() {
        return isActiveBtScale;
    }

    /** Whether members enter their weight by hand. */
    public boolean isActiveScaleManual() {
        return isActiveScaleManual;
    }

    /** Whether members may change their training sessions (their exercises and series). */
    public boolean getCanMemberEditWorkout() {
        return canMemberEditWorkout;
    }

    /** Whether the rewards programme is open to members (the diary then offers its tutorial). */
    public boolean isActiveRewardForMembers() {
        return isActiveRewardForMembers;
    }

    /** Whether members can register their face to get in (the diary then offers it). */
    public boolean isActiveFacialRecognition() {
        return isActiveFacialRecognition;
    }

    /** Whether members may assign themselves the centre's workouts (the library's templates). */
    public boolean getCanMemberAssignWorkout() {
        return canMemberAssignWorkout;
    }
}
