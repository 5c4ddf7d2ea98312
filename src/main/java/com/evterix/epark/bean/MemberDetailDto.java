/*
 * Holds one member's details as Strings, each with a getter and a setter. The class checks no
 * value, so any field can be null or empty and callers must handle that.
 */
package com.evterix.epark.bean;

/**
 * 成员详情
 */
public class MemberDetailDto {
    private String name;
    /**
     * sex is text; the class does not restrict which values it holds.
     */
    private String sex;
    private String mobile;
    /**
     * certificateType and certificateTypeName are set separately and nothing here keeps them in
     * step, so updating the type alone leaves the old name behind.
     */
    private String certificateType;
    private String certificateTypeName;
    /**
     * idNo and idCardPhoto are plain text that this class neither checks nor masks.
     */
    private String idNo;
    private String idCardPhoto;
    /**
     * department and deptName are another independent pair; a screen that edits one must also set
     * the other if both are shown.
     */
    private String department;
    private String deptName;
    private String skill;
    private String email;
    /**
     * avatar is stored as text with no check that it is a link.
     */
    private String avatar;
    private String spaceName;
    /**
     * acNo, companyName and roleType are stored as given, with roleType held as text rather than a
     * number.
     */
    private String acNo;
    private String companyName;
    private String roleType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateTypeName() {
        return certificateTypeName;
    }

    public void setCertificateTypeName(String certificateTypeName) {
        this.certificateTypeName = certificateTypeName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdCardPhoto() {
        return idCardPhoto;
    }

    public void setIdCardPhoto(String idCardPhoto) {
        this.idCardPhoto = idCardPhoto;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getAcNo() {
        return acNo;
    }

    public void setAcNo(String acNo) {
        this.acNo = acNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
}
