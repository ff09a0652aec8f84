// Stand-in for the XUI UI library's guide-view listener (obfuscated name b_2), written from the app's
// anonymous implementation. The stand-in calls a(id) when the guide shows and b(id) when it closes.
package com.xuexiang.xui.widget.guidview;

public interface b_2 {
    void a(String id);

    void b(String id);
}
