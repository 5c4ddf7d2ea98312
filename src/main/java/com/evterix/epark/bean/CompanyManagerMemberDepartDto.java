/*
 * Mutable department node that holds its id and name beside a list of WorkerChildBean entries. It
 * nests only one level.
 */
package com.evterix.epark.bean;

import java.util.List;

/**
 * 部门，children 为部门下的员工
 */
public class CompanyManagerMemberDepartDto {
    private String id;
    private String name;
    /**
     * Null when unset. The getter returns this very list, so callers see and cause live changes.
     */
    private List<WorkerChildBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WorkerChildBean> getChildren() {
        return children;
    }

    public void setChildren(List<WorkerChildBean> children) {
        this.children = children;
    }
}
