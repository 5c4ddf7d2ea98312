/*
 * Exposes a single space name through a getter; there is no setter.
 */
package com.evterix.epark.bean;

/**
 * 访客记录的空间信息
 */
public class SpaceInfo {
    private String spaceName;

    public String getSpaceName() {
        return spaceName;
    }
}
