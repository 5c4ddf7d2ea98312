/*
 * Holds one email string, which is null until setEmails is called.
 */
package com.evterix.epark.framwork.event;

/*
* 邮箱
* */
public class PersonEmailEvent {
    String emails;

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }
}
