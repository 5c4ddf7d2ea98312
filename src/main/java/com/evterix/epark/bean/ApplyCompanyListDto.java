/*
 * Mutable list item for a company open to applications: its id, name, logo and space name, all
 * strings with getters and setters.
 */
package com.evterix.epark.bean;

/**
 * 可申请入驻的企业
 */
public class ApplyCompanyListDto {
    /**
     * The id is the item's only key, and nothing here checks it for null or empty.
     */
    private String id;
    private String companyName;
    private String companyLogo;
    private String spaceName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }
}
