/*
 * Shared notifiers: ApiUtils.userInfo posts status strings to STATE and the merged User to INFO.
 */
package com.jalbedor.baselibrary.event;

import app.common.event.bus.EventNotifier;

public class UserEvent {
    /**
     * 用户状态
     */
    public static final EventNotifier STATE = new EventNotifier();
    /**
     * 用户信息
     */
    public static final EventNotifier INFO = new EventNotifier();
}
