/*
 * Read-only from outside: four text fields with getters and no setters, each null unless given a
 * value.
 */
package com.evterix.epark.bean;

/**
 * 首页空间展示项
 */
public class HomeSpaceDto {
    private String address;
    private String imageUrl;
    private String projectName;
    private String url;

    public String getAddress() {
        return address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getUrl() {
        return url;
    }
}
