/*
 * Describes one child with four text fields (name, age, sex and relationship), all set and read
 * without checks. It is Serializable, as it must be for the Serializable ParentChildReportDto,
 * whose children list holds these objects.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 亲子活动的孩子
 */
public class ParentChildDto implements Serializable {
    private String childName;
    /**
     * Age is a String, so no range or number check applies.
     */
    private String childAge;
    private String childSex;
    private String relationship;

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildAge() {
        return childAge;
    }

    public void setChildAge(String childAge) {
        this.childAge = childAge;
    }

    public String getChildSex() {
        return childSex;
    }

    public void setChildSex(String childSex) {
        this.childSex = childSex;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
