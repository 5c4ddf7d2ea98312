/*
 * A read-only holder for the one string id the server returns; it has no setter.
 */
package com.evterix.epark.bean;

/**
 * 邀访创建的结果: 邀访记录 id
 */
public class VisiteResultDto {
    private String id;

    public String getId() {
        return id;
    }
}
