/*
 * Stand-in for the lock/meter SDK's BaseSDKApi (no registry serves it): the type of a client's
 * API object.
 */
package com.ttlock.bl.sdk.base;

public abstract class BaseSDKApi {
}
