package com.evterix.epark.bean;

/**
 * 首页活动: one party of the home page's latest-parties page (api/console/activity); the home
 * screens read none of its fields yet.
 */
public class HomePartyDto {
}
