/*
 * Holds one node of a two-level tree: an id and a title at the top level, with its child entries
 * kept in a list of MemberChildDto.
 */
package com.evterix.epark.bean;

import java.util.List;

/**
 * 社区的门禁权限
 */
public class MemberPerDto {
    private String id;
    private String title;
    /**
     * The list is stored and returned as passed in, and it is null until setChildren is called.
     */
    private List<MemberChildDto> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MemberChildDto> getChildren() {
        return children;
    }

    public void setChildren(List<MemberChildDto> children) {
        this.children = children;
    }
}
