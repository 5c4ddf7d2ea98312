package com.evterix.epark.bean;

/**
 * A park's place, sent by a web page as JSON to open a map app's navigation to it.
 */
public class MapLocationDto {
    private double latitude;
    private double longitude;
    private String parkName;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }
}
