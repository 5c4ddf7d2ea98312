/*
 * Holds four headcounts, employees, men, women and departments, each as a String with a getter and
 * setter.
 */
package com.evterix.epark.bean;

public class UserCount {
    /**
     * Nothing checks that manCount and womanCount add up to employeeCount, and any of them reads
     * null until set, so parse before doing arithmetic.
     */
    private String employeeCount;
    private String manCount;
    private String womanCount;
    private String departmentCount;
    public void setEmployeeCount(String employeeCount) {
        this.employeeCount = employeeCount;
    }

    public String getEmployeeCount() {
        return employeeCount;
    }

    public void setManCount(String manCount) {
        this.manCount = manCount;
    }

    public String getManCount() {
        return manCount;
    }

    public void setWomanCount(String womanCount) {
        this.womanCount = womanCount;
    }

    public String getWomanCount() {
        return womanCount;
    }

    public void setDepartmentCount(String departmentCount) {
        this.departmentCount = departmentCount;
    }

    public String getDepartmentCount() {
        return departmentCount;
    }

}
