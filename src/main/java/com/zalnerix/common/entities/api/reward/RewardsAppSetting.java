/*
 * There are only getters and no setters or constructor, so each field stays at its Java default
 * (false or 0) unless something fills the private fields by reflection, such as Gson parsing the
 * server's JSON.
 */
package com.zalnerix.common.entities.api.reward;

/** The centre's rewards programme: the welcome gift and the points that answering a poll gives. */
public class RewardsAppSetting {

    /**
     * The getter has the same name as the field, not the usual getIs form.
     */
    private boolean isActivePollMemberProgram;
    private int pointsPollMemberNPS;
    private int pointsPollMemberActivity;
    private int pointsPollMemberServices;
    private int pointsWelcomeGitfMember;

    public boolean isActivePollMemberProgram() {
        return isActivePollMemberProgram;
    }

    public int getPointsPollMemberNPS() {
        return pointsPollMemberNPS;
    }

    public int getPointsPollMemberActivity() {
        return pointsPollMemberActivity;
    }

    public int getPointsPollMemberServices() {
        return pointsPollMemberServices;
    }

    public int getPointsWelcomeGitfMember() {
        return pointsWelcomeGitfMember;
    }
}
