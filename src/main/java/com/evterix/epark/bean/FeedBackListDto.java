/*
 * Holds one feedback work order as a plain mutable bean. It carries identifiers, type, status,
 * caller, creator and handler details, timestamps, image references, history entries, evaluations
 * and lottery flags. Every field is private and is reached only through a matching getter and
 * setter, which read or overwrite it directly with no validation, conversion or defaulting, so an
 * unset field stays null, or false for flag. Images and history each appear in two independent
 * forms, a single string and a list, and nothing here keeps the two in step. Because the class is
 * Serializable, serializing an instance also serializes its non-null lists and the objects inside
 * them.
 */
package com.evterix.epark.bean;

import java.io.Serializable;
import java.util.List;

public class FeedBackListDto implements Serializable {
    /**
     * Every String field here starts as null and is stored exactly as given, with no trimming or
     * format check.
     */
    private String id;
    private String workOrderNo;
    private String workOrderType;
    private String workOrderTypeCode;
    private String status;
    private String projectId;
    private String projectName;
    private String workOrderMark;
    private String callUserId;
    private String callUser;
    private String callUserMobile;
    private String callUserIdea;
    private String dealUser;
    /**
     * Kept apart from dealUser, and each has its own setter, so changing the handler means setting
     * both fields.
     */
    private String dealUserIds;
    private String createUserId;
    private String createUser;
    private String createUserMobile;
    /**
     * Both times are kept as text and never parsed here, so ordering or comparing them is left to
     * the caller.
     */
    private String createTime;
    private String updateTime;

    /**
     * Each of these three single strings has a list counterpart further down: companyImgList,
     * disposeImgList and finishImgList. Setting one of them does not fill or clear its
     * counterpart.
     */
    private String companyImgUrl;//请求的图片
    private String disposeImgUrl;//受理的图片
    private String finishImgUrl;//完成的图片
    /**
     * Separate from status; both are free strings and neither setter updates the other.
     */
    private String statusCode;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object; it is null until setAllNodes runs.
     */
    public List<AllNodes> getAllNodes() {
        return allNodes;
    }

    /**
     * Returns the Boolean wrapper, which is null when the value was never set; unboxing that null
     * into a primitive boolean throws NullPointerException, so test for null first.
     */
    public Boolean getHasLottery() {
        return hasLottery;
    }

    public void setHasLottery(Boolean hasLottery) {
        this.hasLottery = hasLottery;
    }

    /**
     * The same null rule as getHasLottery applies to this wrapper.
     */
    public Boolean getHoldLottery() {
        return holdLottery;
    }

    public void setHoldLottery(Boolean holdLottery) {
        this.holdLottery = holdLottery;
    }

    /**
     * Stores the given list by reference, so later edits made through the caller's reference also
     * change this object.
     */
    public void setAllNodes(List<AllNodes> allNodes) {
        this.allNodes = allNodes;
    }

    /**
     * These fields are declared after the accessors that use them; in Java a field's position in
     * the class body has no effect on methods that read it.
     */
    private List<AllNodes> allNodes;
    private Boolean hasLottery;
    private Boolean holdLottery;

    /**
     * Held apart from the workOrderAssess list; nothing here copies an element of that list into
     * this field, so the two can disagree.
     */
    public FeedbackEvaluateDto getFirstEval() {
        return firstEval;
    }

    public void setFirstEval(FeedbackEvaluateDto firstEval) {
        this.firstEval = firstEval;
    }

    private FeedbackEvaluateDto firstEval;
    /**
     * Typed history entries, independent of the plain-string workOrderHis list below; each has its
     * own setter and neither is derived from the other.
     */
    private List<WorkOrderHisDto> newWorkOrderHis;
    private String evaluateRemark;
    private List<String> courseImgList;
    private String title;


    /**
     * A primitive boolean, so unlike the Boolean lottery fields it starts false and can never be
     * null.
     */
    private boolean flag;
    private List<FeedbackEvaluateDto> workOrderAssess;
    private String updateInfo;
    private List<String> workOrderHis;//工单历史
    /**
     * 请求图片
     */
    private List<String> companyImgList;//请求的图片列
    /**
     * Like the other lists, this one is null rather than empty until its setter runs.
     */
    private List<String> disposeImgList;
    /**
     * 完成的图片
     */
    private List<String> finishImgList;


    /**
     * 是否抽过奖
     */
    private Boolean evalLottery;
    /**
     * 抽奖Id
     */
    private String evalLotteryId;

    /**
     * Returns null, not an empty list, when nothing was set, so code that loops over the result
     * must guard against null.
     */
    public List<String> getCourseImgList() {
        return courseImgList;
    }

    public void setCourseImgList(List<String> courseImgList) {
        this.courseImgList = courseImgList;
    }

    public String getEvaluateRemark() {
        return evaluateRemark;
    }

    public void setEvaluateRemark(String evaluateRemark) {
        this.evaluateRemark = evaluateRemark;
    }

    public List<WorkOrderHisDto> getNewWorkOrderHis() {
        return newWorkOrderHis;
    }

    public void setNewWorkOrderHis(List<WorkOrderHisDto> newWorkOrderHis) {
        this.newWorkOrderHis = newWorkOrderHis;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Uses the is prefix with setFlag, which is the JavaBeans pattern for a primitive boolean
     * property named flag.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderType(String workOrderType) {
        this.workOrderType = workOrderType;
    }

    public String getWorkOrderType() {
        return workOrderType;
    }

    public void setWorkOrderTypeCode(String workOrderTypeCode) {
        this.workOrderTypeCode = workOrderTypeCode;
    }

    public String getWorkOrderTypeCode() {
        return workOrderTypeCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setWorkOrderMark(String workOrderMark) {
        this.workOrderMark = workOrderMark;
    }

    public String getWorkOrderMark() {
        return workOrderMark;
    }

    public void setCallUserId(String callUserId) {
        this.callUserId = callUserId;
    }

    public String getCallUserId() {
        return callUserId;
    }

    public void setCallUser(String callUser) {
        this.callUser = callUser;
    }

    public String getCallUser() {
        return callUser;
    }

    public void setCallUserMobile(String callUserMobile) {
        this.callUserMobile = callUserMobile;
    }

    public String getCallUserMobile() {
        return callUserMobile;
    }

    public void setCallUserIdea(String callUserIdea) {
        this.callUserIdea = callUserIdea;
    }

    public String getCallUserIdea() {
        return callUserIdea;
    }

    public void setDealUserIds(String dealUserIds) {
        this.dealUserIds = dealUserIds;
    }

    public String getDealUserIds() {
        return dealUserIds;
    }

    public void setDealUser(String dealUser) {
        this.dealUser = dealUser;
    }

    public String getDealUser() {
        return dealUser;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUserMobile(String createUserMobile) {
        this.createUserMobile = createUserMobile;
    }

    public String getCreateUserMobile() {
        return createUserMobile;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores the caller's list itself, so adding evaluations to that list later also changes this
     * object.
     */
    public void setWorkOrderAssess(List<FeedbackEvaluateDto> workOrderAssess) {
        this.workOrderAssess = workOrderAssess;
    }

    public List<FeedbackEvaluateDto> getWorkOrderAssess() {
        return workOrderAssess;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setCompanyImgUrl(String companyImgUrl) {
        this.companyImgUrl = companyImgUrl;
    }

    public String getCompanyImgUrl() {
        return companyImgUrl;
    }


    public void setCompanyImgList(List<String> companyImgList) {
        this.companyImgList = companyImgList;
    }

    public List<String> getCompanyImgList() {
        return companyImgList;
    }

    public void setDisposeImgUrl(String disposeImgUrl) {
        this.disposeImgUrl = disposeImgUrl;
    }

    public String getDisposeImgUrl() {
        return disposeImgUrl;
    }

    public void setFinishImgUrl(String finishImgUrl) {
        this.finishImgUrl = finishImgUrl;
    }

    public String getFinishImgUrl() {
        return finishImgUrl;
    }


    public void setDisposeImgList(List<String> disposeImgList) {
        this.disposeImgList = disposeImgList;
    }

    public List<String> getDisposeImgList() {
        return disposeImgList;
    }

    public void setFinishImgList(List<String> finishImgList) {
        this.finishImgList = finishImgList;
    }

    public List<String> getFinishImgList() {
        return finishImgList;
    }

    /**
     * Replaces the whole history list; entries are not merged with an earlier list.
     */
    public void setWorkOrderHis(List<String> workOrderHis) {
        this.workOrderHis = workOrderHis;
    }

    public List<String> getWorkOrderHis() {
        return workOrderHis;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Null means the value was never set, which is different from false; evalLotteryId is a
     * separate field and is not cleared when this changes.
     */
    public Boolean getEvalLottery() {
        return evalLottery;
    }

    public void setEvalLottery(Boolean evalLottery) {
        this.evalLottery = evalLottery;
    }

    public String getEvalLotteryId() {
        return evalLotteryId;
    }

    public void setEvalLotteryId(String evalLotteryId) {
        this.evalLotteryId = evalLotteryId;
    }

}
