/*
 * Exposes getters only, so code outside can read but not change the title, subtitle, picture,
 * publish time and link. pubTime stays text and is never parsed here.
 */
package com.evterix.epark.bean;

/**
 * A news item of the home page.
 */
public class HomeNewsDto {
    private String title;
    private String subtitle;
    private String imageUrl;
    private String pubTime;
    private String newsUrl;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getNewsUrl() {
        return newsUrl;
    }
}
