// Stand-in for an obfuscated animator-set class (NineOldAndroids-style AnimatorSet) used by the
// in-tree com.jpeng.jptabbar.e animations. It hands on to android.animation.AnimatorSet:
// r = playTogether, f = setDuration, g = start.
package a.b.a;

import android.animation.Animator;
import android.animation.AnimatorSet;

public class c_2 {

    private final AnimatorSet set = new AnimatorSet();

    public void r(j... items) {
        Animator[] animators = new Animator[items.length];
        for (int i = 0; i < items.length; i++) {
            animators[i] = items[i].animator;
        }
        set.playTogether(animators);
    }

    public c_2 f(long duration) {
        set.setDuration(duration);
        return this;
    }

    public void g() {
        set.start();
    }
}
