package com.evterix.epark.bean;

/**
 * 活动列表项 of the discovery page's party list: a party row, shaped as the other party lists' rows.
 */
public class PartyListDto extends PartyItemDto {
}
