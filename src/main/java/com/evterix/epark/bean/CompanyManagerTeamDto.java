/*
 * Groups five statistic sections for a company management screen into one object: user counts,
 * print counts, meeting orders, community interaction and the company account. Each section is a
 * nested bean held by reference.
 */
package com.evterix.epark.bean;

public class CompanyManagerTeamDto {
	/**
	 * Every section starts null and stays null until its setter runs. Callers must null-check a
	 * section before reading its fields when the source data may lack it.
	 */
	private UserCount userCount;
	private PrintCount printCount;
	private MeetingOrder meetingOrder;
	private CommunityInteraction communityInteraction;
	private CompanyAccount companyAccount;

	
	
	public void setUserCount(UserCount userCount) {
		this.userCount = userCount;
	}

	public UserCount getUserCount() {
		return userCount;
	}

	public void setPrintCount(PrintCount printCount) {
		this.printCount = printCount;
	}

	public PrintCount getPrintCount() {
		return printCount;
	}

	public void setMeetingOrder(MeetingOrder meetingOrder) {
		this.meetingOrder = meetingOrder;
	}

	public MeetingOrder getMeetingOrder() {
		return meetingOrder;
	}

	public void setCommunityInteraction(CommunityInteraction communityInteraction) {
		this.communityInteraction = communityInteraction;
	}

	public CommunityInteraction getCommunityInteraction() {
		return communityInteraction;
	}

	public void setCompanyAccount(CompanyAccount companyAccount) {
		this.companyAccount = companyAccount;
	}

	public CompanyAccount getCompanyAccount() {
		return companyAccount;
	}
}
