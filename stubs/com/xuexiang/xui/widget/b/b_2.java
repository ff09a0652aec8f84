// Stand-in for the XUI UI library's toast helper (obfuscated name b_2), written from the app's calls.
package com.xuexiang.xui.widget.b;

import android.content.Context;
import android.widget.Toast;

public class b_2 {

    /** A short toast; the caller shows it. */
    public static Toast d(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** A short toast; the caller places and shows it. */
    public static Toast b(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
