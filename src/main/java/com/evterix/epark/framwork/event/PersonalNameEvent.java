/*
 * Holds one name string, which is null until setName is called.
 */
package com.evterix.epark.framwork.event;

/*
 * 名字事件
 * */
public class PersonalNameEvent {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
