/*
 * Holds one EventNotifier, created at class load and shared by the whole process.
 */
package com.example.a14409.overtimerecord.common;

import app.common.event.bus.EventNotifier;

public class SharedHolder {

    public final static EventNotifier instance = new EventNotifier();

}
