/*
 * Gathers lists of content types and reasons as VisiteSeasonDto, a list of day strings, and lists
 * of CheckedSpace and CheckedAddress options, along with a single chosen CheckedSpace and
 * CheckedAddress.
 */
package com.evterix.epark.bean;

import java.util.List;

public class VisiteDto {
    private List<VisiteSeasonDto> contentTypes;
    private List<VisiteSeasonDto> reasons;
    private List<String> days;
    /**
     * Lists are stored and returned by reference, so adding to the list from getSpaceList changes
     * this object too; each is null until set.
     */
    private List<CheckedSpace> spaceList;
    private List<CheckedAddress> addressList;
    /**
     * checkedSpace and checkedAddress are held apart from the lists, and nothing here checks that
     * the chosen item is an element of spaceList or addressList.
     */
    private CheckedSpace checkedSpace;
    private CheckedAddress checkedAddress;
    public List<VisiteSeasonDto> getContentTypes() {
        return contentTypes;
    }

    public void setContentTypes(
            List<VisiteSeasonDto> contentTypes) {
        this.contentTypes = contentTypes;
    }

    public List<VisiteSeasonDto> getReasons() {
        return reasons;
    }

    public void setReasons(
            List<VisiteSeasonDto> reasons) {
        this.reasons = reasons;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public List<String> getDays() {
        return days;
    }

    public void setSpaceList(List<CheckedSpace> spaceList) {
        this.spaceList = spaceList;
    }

    public List<CheckedSpace> getSpaceList() {
        return spaceList;
    }

    public void setAddressList(List<CheckedAddress> addressList) {
        this.addressList = addressList;
    }

    public List<CheckedAddress> getAddressList() {
        return addressList;
    }

    public void setCheckedSpace(CheckedSpace checkedSpace) {
        this.checkedSpace = checkedSpace;
    }

    public CheckedSpace getCheckedSpace() {
        return checkedSpace;
    }

    public void setCheckedAddress(CheckedAddress checkedAddress) {
        this.checkedAddress = checkedAddress;
    }

    public CheckedAddress getCheckedAddress() {
        return checkedAddress;
    }
}
