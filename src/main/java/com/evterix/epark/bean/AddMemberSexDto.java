/*
 * Mutable value and name pair for one option. The value is held as a String, not a number, and
 * both fields start null.
 */
package com.evterix.epark.bean;

/**
 * 性别选项
 */
public class AddMemberSexDto {
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
