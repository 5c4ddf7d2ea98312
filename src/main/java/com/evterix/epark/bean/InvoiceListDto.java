package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 待开发票的订单; type: 1 公区移动会员, 2 预约次卡, 3 固定工位会员, 5 充值记录, 其他 车位. checked is the
 * row's tick on the list screen; the ticked rows travel to the invoice form as a Serializable list.
 */
public class InvoiceListDto implements Serializable {
    private String orderId;
    private String type;
    private double payAmount;
    private String spaceName;
    private String orderCode;
    private String orderTime;
    private boolean checked;

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
