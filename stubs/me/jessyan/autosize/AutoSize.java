// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by Maven). Density adaptation is
// a no-op here: the system density is kept, so layouts use the device's own dp scale.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;

public final class AutoSize {

    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
