/*
 * Holds one alias string, which is null until setAlias is called.
 */
package com.evterix.epark.framwork.event;

/*
 * 别名事件
 * */
public class PersonalEvent {
    String alias;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
