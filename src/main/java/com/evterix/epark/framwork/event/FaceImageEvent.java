/*
 * Holds one face image value as a string, null until set.
 */
package com.evterix.epark.framwork.event;

public class FaceImageEvent {
    String faceImage;

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }
}
