package com.evterix.epark.bean;

/**
 * The data of the mine page's banner request; the page reads nothing from it.
 */
public class HomeBannerDto {
}
