/*
 * Read-only record of one balance refund application. With no setters or constructor, its fields
 * stay null unless a mapper such as a JSON library fills them.
 */
package com.evterix.epark.bean;

/**
 * 账户余额退款申请记录; status: 0 审核中, 1 不通过, 2 退款成功, 3 已取消.
 */
public class AccountRecoardDto {
    private String id;
    private String applyTime;
    private String accountNo;
    private String amount;
    /**
     * The code is text, so a test compares strings such as "0", not ints.
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
