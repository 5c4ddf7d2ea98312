package com.evterix.epark.bean;

/**
 * 我的账户的一条交易记录: the same fund record as a bill row (type, typeName, payType 2 = 企业支付,
 * amount, createTime).
 */
public class InvestListDto extends BillChildBean {
}
