/*
 * Carries one text message, msg, with no checks on its content.
 */
package com.evterix.epark.framwork.event;

/*
 * 企业简介编辑事件
 * */
public class CompanyIntroduceEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
