package com.evterix.epark.framwork.event;

//引导页的事件

public class GuideEvent {
}
