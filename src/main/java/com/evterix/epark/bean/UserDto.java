/*
 * Holds the signed-in user's fields, with a getter and a setter for each and no other logic. Every
 * getter returns the stored value as it is, the two lists included, so changes made through a
 * returned list change this object. The balance, companyBalance and companyCoin values are strings
 * and must be parsed before any arithmetic, while communityId and notReadCount are ints. It is
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class's shape,
 * and any field change makes earlier serialized copies unreadable.
 */
package com.evterix.epark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user as the server sends it (login, register, getUserInfo): who the user is, the
 * company and community, what the mine and home pages show, and the roles (2, 3, 4: managers).
 */
public class UserDto implements Serializable {
    private String id;
    /**
     * The session token carried with the user; NetWorks does not read it from here but sends
     * whatever SharePrefUtil holds under Constans.TOKEN, so a new token reaches requests only once
     * it is saved there.
     */
    private String token;
    private String mobile;
    private String username;
    private String name;
    private String nickname;
    private String avatar;
    private String companyId;
    private String companyName;
    private String cardNo;
    /** The member card's status: "1" in use, "0" reported lost (SharePrefUtil keeps it as CARD_STATUS). */
    private String cardStatus;
    /**
     * Kept as the text it was given, so it may be null or not a number; parse it with a guard
     * before comparing or adding.
     */
    private String balance;
    /**
     * Like balance, companyBalance and companyCoin are strings and need the same parsing.
     */
    private String companyBalance;
    private String companyCoin;
    /**
     * An int, unlike the string ids here; CommunityChangeEvent carries its id as a String and
     * PermissionChangeEvent as an int, so matching against them may need a conversion such as
     * String.valueOf(communityId).
     */
    private int communityId;
    private String communityName;
    /**
     * A flag that is never set stays false, so an absent value cannot be told apart from an
     * explicit false.
     */
    private boolean companyUser;
    private boolean canUseCompanyPay;
    private boolean needVerify;
    private boolean needVerifyTip;
    private boolean verified;
    private String verifyTip;
    private boolean verifyTipCloseAble;
    private boolean communityPactTip;
    private String communityPactNote;
    private boolean commPactCloseAble;
    private boolean communityManager;
    private boolean hasPark;
    private boolean hasCard;
    private boolean newInfoFlag;
    private boolean receivedFlag;
    /**
     * Reads 0 both when nothing is unread and when the value was never set.
     */
    private int notReadCount;
    /**
     * A field-based parser such as Gson matches this exact field name as the key, so renaming it,
     * even its spelling, stops the list from being filled.
     */
    private List<String> teamMoudles;
    /**
     * Role codes are strings, so a role check compares text such as "2" with equals; the list is
     * null, not empty, when never set.
     */
    private List<String> userRoleList;
    /**
     * sex, birthday, constellation and email are free strings with no format check here.
     */
    private String sex;
    private String birthday;
    private String constellation;
    private String email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces only this object's copy; requests keep using the token saved in SharePrefUtil.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCompanyBalance() {
        return companyBalance;
    }

    public void setCompanyBalance(String companyBalance) {
        this.companyBalance = companyBalance;
    }

    public String getCompanyCoin() {
        return companyCoin;
    }

    public void setCompanyCoin(String companyCoin) {
        this.companyCoin = companyCoin;
    }

    public int getCommunityId() {
        return communityId;
    }

    /**
     * Takes an int, so a string id from an event must be parsed first, and Integer.parseInt throws
     * NumberFormatException on non-digits.
     */
    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean isCompanyUser() {
        return companyUser;
    }

    public void setCompanyUser(boolean companyUser) {
        this.companyUser = companyUser;
    }

    /**
     * The boolean accessors use the is prefix (isCanUseCompanyPay, isHasPark), so bean-style tools
     * see properties named canUseCompanyPay and hasPark.
     */
    public boolean isCanUseCompanyPay() {
        return canUseCompanyPay;
    }

    public void setCanUseCompanyPay(boolean canUseCompanyPay) {
        this.canUseCompanyPay = canUseCompanyPay;
    }

    public boolean isNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(boolean needVerify) {
        this.needVerify = needVerify;
    }

    public boolean isNeedVerifyTip() {
        return needVerifyTip;
    }

    public void setNeedVerifyTip(boolean needVerifyTip) {
        this.needVerifyTip = needVerifyTip;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getVerifyTip() {
        return verifyTip;
    }

    public void setVerifyTip(String verifyTip) {
        this.verifyTip = verifyTip;
    }

    public boolean isVerifyTipCloseAble() {
        return verifyTipCloseAble;
    }

    public void setVerifyTipCloseAble(boolean verifyTipCloseAble) {
        this.verifyTipCloseAble = verifyTipCloseAble;
    }

    public boolean isCommunityPactTip() {
        return communityPactTip;
    }

    public void setCommunityPactTip(boolean communityPactTip) {
        this.communityPactTip = communityPactTip;
    }

    public String getCommunityPactNote() {
        return communityPactNote;
    }

    public void setCommunityPactNote(String communityPactNote) {
        this.communityPactNote = communityPactNote;
    }

    public boolean isCommPactCloseAble() {
        return commPactCloseAble;
    }

    public void setCommPactCloseAble(boolean commPactCloseAble) {
        this.commPactCloseAble = commPactCloseAble;
    }

    public boolean isCommunityManager() {
        return communityManager;
    }

    public void setCommunityManager(boolean communityManager) {
        this.communityManager = communityManager;
    }

    public boolean isHasPark() {
        return hasPark;
    }

    public void setHasPark(boolean hasPark) {
        this.hasPark = hasPark;
    }

    public boolean isHasCard() {
        return hasCard;
    }

    public void setHasCard(boolean hasCard) {
        this.hasCard = hasCard;
    }

    public boolean isNewInfoFlag() {
        return newInfoFlag;
    }

    public void setNewInfoFlag(boolean newInfoFlag) {
        this.newInfoFlag = newInfoFlag;
    }

    public boolean isReceivedFlag() {
        return receivedFlag;
    }

    public void setReceivedFlag(boolean receivedFlag) {
        this.receivedFlag = receivedFlag;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    /**
     * Returns the stored list itself, not a copy; adding to it changes this user.
     */
    public List<String> getTeamMoudles() {
        return teamMoudles;
    }

    /**
     * Stores the caller's list as it is, so later changes made by the caller show here too.
     */
    public void setTeamMoudles(List<String> teamMoudles) {
        this.teamMoudles = teamMoudles;
    }

    public List<String> getUserRoleList() {
        return userRoleList;
    }

    public void setUserRoleList(List<String> userRoleList) {
        this.userRoleList = userRoleList;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
