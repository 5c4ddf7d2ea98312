/*
 * Each node carries an id, a title and three independent flags (checked, pre and selected), all
 * false on a new node. Setting a flag on a parent changes nothing in its children.
 */
package com.evterix.epark.bean;

import java.util.List;

/**
 * 门禁权限节点，children 为下级门禁
 */
public class MemberChildDto {
    private String id;
    private String title;
    private boolean checked;
    private boolean pre;
    private boolean selected;
    /**
     * Null until setChildren is called, so a walk must check for null before recursing. The list
     * reference is stored as given, so later changes to that list show through the node.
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

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isPre() {
        return pre;
    }

    public void setPre(boolean pre) {
        this.pre = pre;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<MemberChildDto> getChildren() {
        return children;
    }

    public void setChildren(List<MemberChildDto> children) {
        this.children = children;
    }
}
