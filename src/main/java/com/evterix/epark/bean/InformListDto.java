/*
 * Pairs a display name with an int image identifier; both are fixed by the constructor because
 * there are no setters.
 */
package com.evterix.epark.bean;

/**
 *  信息类Dto bean
 */

public class InformListDto {
    private String name;
    private int ImageId;

    public InformListDto(String name, int imageId) {
        this.name = name;
        ImageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return ImageId;
    }
}
