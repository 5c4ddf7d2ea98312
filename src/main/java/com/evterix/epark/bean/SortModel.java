/*
 * Pairs a name with a number in public, non-final fields that the constructor sets.
 */
package com.evterix.epark.bean;

/**
 * 通讯录里的一位联系人
 */
public class SortModel {
    public String name;
    public String number;

    public SortModel(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
