/*
 * Callback that receives an EventNotifier when a selection is made.
 */
package com.example.a14409.overtimerecord.callback;

import app.common.event.bus.EventNotifier;

public interface SelectCallback {
    void onSelected(EventNotifier eventNotifier);
}
