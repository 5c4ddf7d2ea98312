/*
 * Mutable record of one application to join a company: the company's name and logo, the
 * application content and its status, all strings with getters and setters.
 */
package com.evterix.epark.bean;

/**
 * 入驻申请记录
 */
public class ApplyCompanyHistoryDto {
    private String companyName;
    private String companyLogo;
    private String content;
    /**
     * The status is free-form text with no range or meaning set here, so any check on its values
     * lies with the code that reads it.
     */
    private String status;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
