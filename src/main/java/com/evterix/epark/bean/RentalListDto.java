/*
 * Holds one rental contract row: a numeric contract id, the contract number, room and space names,
 * the rent due, the rent number and a status, all with plain getters and setters.
 */
package com.evterix.epark.bean;

public class RentalListDto {
    /**
     * contractId is an int that stays 0 when unset, while contractNo is a separate text value.
     */
    private int contractId;
    private String contractNo;
    private String roomName;
    private String spaceName;
    /**
     * Rent values are Strings, so they are kept as given and not calculated here.
     */
    private String rentDue;
    private String rentNum;
    private String status;

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getRentDue() {
        return rentDue;
    }

    public void setRentDue(String rentDue) {
        this.rentDue = rentDue;
    }

    public String getRentNum() {
        return rentNum;
    }

    public void setRentNum(String rentNum) {
        this.rentNum = rentNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
