/*
 * Carries one id as a string, which is null until set.
 */
package com.evterix.epark.framwork.event;

/*
 * 社区切换事件
 * */
public class CommunityChangeEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
