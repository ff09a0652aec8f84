// Stand-in for the XUI UI library's time-select listener (obfuscated name e_2), written from the app's implementation.
package com.xuexiang.xui.widget.picker.widget.f;

import android.view.View;

import java.util.Date;

public interface e_2 {
    void onTimeSelected(Date date, View v);
}
