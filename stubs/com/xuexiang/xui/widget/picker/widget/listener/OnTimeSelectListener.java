// Stand-in for the XUI UI library's OnTimeSelectListener, written from the app's implementation.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View v);
}
