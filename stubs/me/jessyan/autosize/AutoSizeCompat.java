// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by Maven). Density adaptation is
// a no-op here: the system density is kept, so both adapting and cancelling leave Resources as is.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }

    public static void cancelAdapt(Resources resources) {
    }
}
