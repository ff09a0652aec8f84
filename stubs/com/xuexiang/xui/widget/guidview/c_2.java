// Stand-in for the XUI UI library's guide-view focus shape (obfuscated name c_2), written from the app's use.
package com.xuexiang.xui.widget.guidview;

public enum c_2 {
    CIRCLE
}
