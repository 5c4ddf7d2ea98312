/*
 * Holds two community interaction counts, invites and activity, as strings that the accessors
 * store and return without any check or conversion.
 */
package com.evterix.epark.bean;

public class CommunityInteraction {
	private String invitesCount;
	private String activityCount;

	public void setInvitesCount(String invitesCount) {
		this.invitesCount = invitesCount;
	}

	public String getInvitesCount() {
		return invitesCount;
	}

	public void setActivityCount(String activityCount) {
		this.activityCount = activityCount;
	}

	public String getActivityCount() {
		return activityCount;
	}
}
