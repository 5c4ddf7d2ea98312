/*
 * Describes one print job as seven text fields: job type, paper type, the numbers of mono and
 * colour surfaces, a duplex value, the price and the output time. All values are held as strings
 * with plain getters and setters, so counts and price are not parsed or checked here.
 */
package com.evterix.epark.bean;

public class MyPrintDto {
    private String jobType;
    private String paperType;
    /**
     * The mono and colour counts are separate fields, and nothing here adds them into a total.
     */
    private String monoSurfaceCount;
    private String colorSurfaceCount;
    private String duplex;
    private String price;
    private String jobOutTime;

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getMonoSurfaceCount() {
        return monoSurfaceCount;
    }

    public void setMonoSurfaceCount(String monoSurfaceCount) {
        this.monoSurfaceCount = monoSurfaceCount;
    }

    public String getColorSurfaceCount() {
        return colorSurfaceCount;
    }

    public void setColorSurfaceCount(String colorSurfaceCount) {
        this.colorSurfaceCount = colorSurfaceCount;
    }

    public String getDuplex() {
        return duplex;
    }

    public void setDuplex(String duplex) {
        this.duplex = duplex;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getJobOutTime() {
        return jobOutTime;
    }

    public void setJobOutTime(String jobOutTime) {
        this.jobOutTime = jobOutTime;
    }
}
