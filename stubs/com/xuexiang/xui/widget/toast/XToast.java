// Stand-in for the XUI UI library's XToast, written from the app's calls (member name as called).
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.widget.Toast;

public class XToast {

    /** A short toast; the caller shows it. */
    public static Toast d(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
