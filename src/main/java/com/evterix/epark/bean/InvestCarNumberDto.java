/*
 * Holds a number split into a prefix and a body, plus a separate full carNum string, as a
 * serializable bean.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 编号Dto
 */

public class InvestCarNumberDto implements Serializable {
    /**
     * Starts as a fixed one-character prefix rather than null; carNum is not built from carTop and
     * carBody here.
     */
    private String carTop="京";
    private String carBody;

    public String getCarTop() {
        return carTop;
    }

    public void setCarTop(String carTop) {
        this.carTop = carTop;
    }

    public String getCarBody() {
        return carBody;
    }

    public void setCarBody(String carBody) {
        this.carBody = carBody;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    private String carNum;
}
