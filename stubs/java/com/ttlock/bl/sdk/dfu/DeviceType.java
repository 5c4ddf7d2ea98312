/*
 * Stand-in for the lock/meter SDK's dfu.DeviceType (no registry serves it): the kinds of device a
 * DFU handler upgrades.
 */
package com.ttlock.bl.sdk.dfu;

public enum DeviceType {
    ELECTRIC_METER,
    WATER_METER
}
