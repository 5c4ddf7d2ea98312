/*
 * Holds update data: an id, platform, version string, forced and prompt update values, update
 * text, a urlPath and a privacyUtime long, each with a plain getter and setter.
 */
package com.evterix.epark.bean;

public class UpDateVersionDto {
    private String id;
    private String platform;
    /**
     * version is a String, and comparing two version strings as text ranks "1.10" below "1.9", so
     * callers need to parse them before ordering releases.
     */
    private String version;
    /**
     * forcedUpdate and promptUpdate are Strings, not booleans, so callers must compare them
     * against whatever text the source sends.
     */
    private String forcedUpdate;
    private String promptUpdate;
    private String updateContent;
    private String urlPath;
    /**
     * privacyUtime is a primitive long, so it reads 0 until set rather than null.
     */
    private long privacyUtime;

    public long getPrivacyUtime() {
        return privacyUtime;
    }

    public void setPrivacyUtime(long privacyUtime) {
        this.privacyUtime = privacyUtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setForcedUpdate(String forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public String getForcedUpdate() {
        return forcedUpdate;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setPromptUpdate(String promptUpdate) {
        this.promptUpdate = promptUpdate;
    }

    public String getPromptUpdate() {
        return promptUpdate;
    }

}
