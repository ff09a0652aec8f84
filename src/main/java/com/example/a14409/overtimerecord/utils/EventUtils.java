/*
 * Holds one shared EventNotifier, which all callers reach through this static field.
 */
package com.example.a14409.overtimerecord.utils;

import app.common.event.bus.EventNotifier;

/**
 * 描述：自定义eventbus  广播.
 */
public class EventUtils {
    public static EventNotifier eventBus = new EventNotifier();
}
