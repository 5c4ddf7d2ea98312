/*
 * Bundles a RentalListDto under contractInfo with change details (reason, month, remark) and
 * status and type strings, all set and read through plain accessors.
 */
package com.evterix.epark.bean;

public class RentalDetialsDto {
    /**
     * The setter keeps the given RentalListDto reference and the getter returns it unchanged, so
     * the nested object is shared with whoever set it; null until set.
     */
    private RentalListDto contractInfo;
    private String changeReason;
    private String changeMonth;
    private String changeRemark;
    /**
     * status and type are free-form strings, and no values are checked here.
     */
    private String status;
    private String type;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChangeMonth() {
        return changeMonth;
    }

    public void setChangeMonth(String changeMonth) {
        this.changeMonth = changeMonth;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getChangeRemark() {
        return changeRemark;
    }

    public void setChangeRemark(String changeRemark) {
        this.changeRemark = changeRemark;
    }

    public RentalListDto getContractInfo() {
        return contractInfo;
    }
    public void setContractInfo(RentalListDto contractInfo) {
        this.contractInfo = contractInfo;
    }


}
