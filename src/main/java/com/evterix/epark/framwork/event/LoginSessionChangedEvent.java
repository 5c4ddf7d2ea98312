package com.evterix.epark.framwork.event;

/**
 * 用户登录发生变化
 */
public final class LoginSessionChangedEvent {
}
