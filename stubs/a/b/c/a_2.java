// Stand-in for an obfuscated view-property helper (NineOldAndroids-style ViewHelper) used by the
// in-tree com.jpeng.jptabbar.e animations. Each method sets one View property directly:
// a = rotation, b = rotationY, c = scaleX, d = scaleY, e = translationY.
package a.b.c;

import android.view.View;

public final class a_2 {

    private a_2() {
    }

    public static void a(View view, float rotation) {
        view.setRotation(rotation);
    }

    public static void b(View view, float rotationY) {
        view.setRotationY(rotationY);
    }

    public static void c(View view, float scaleX) {
        view.setScaleX(scaleX);
    }

    public static void d(View view, float scaleY) {
        view.setScaleY(scaleY);
    }

    public static void e(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
