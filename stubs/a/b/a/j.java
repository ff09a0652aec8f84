// Stand-in for an obfuscated property-animator class (NineOldAndroids-style ObjectAnimator) used
// by the in-tree com.jpeng.jptabbar.e animations. It hands on to android.animation.ObjectAnimator:
// U = ofFloat, W = setDuration, L = setInterpolator, g = start.
package a.b.a;

import android.animation.ObjectAnimator;
import android.view.animation.Interpolator;

public class j {

    final ObjectAnimator animator;

    private j(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static j U(Object target, String propertyName, float... values) {
        return new j(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public j W(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void L(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void g() {
        animator.start();
    }
}
