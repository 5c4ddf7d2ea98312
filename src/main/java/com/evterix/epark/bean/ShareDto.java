/*
 * Groups four strings, img, mainTitle, subTitle and shareUrl, each held exactly as passed to its
 * setter with no checking or formatting, and returned unchanged by its getter.
 */
package com.evterix.epark.bean;

public class ShareDto {
    private String img;
    private String mainTitle;
    private String subTitle;
    private String shareUrl;

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

}
