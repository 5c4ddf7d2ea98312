/*
 * Holds one interest option (its id, name and picture) plus a selected flag that starts false.
 */
package com.evterix.epark.bean;

public class MemberDetialsInterestDto {
    private String id;
    private String name;
    private String imageUrl;
    private String imageName;
    /**
     * Toggling this flag changes only this option; nothing here limits how many options may be
     * selected at once.
     */
    private boolean selected;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads the same field as isSelected, so both names return the value that setSelected wrote.
     */
    public boolean getSelected() {
        return selected;
    }
}
