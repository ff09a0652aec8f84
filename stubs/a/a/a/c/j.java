// Stand-in for an obfuscated collection utility (like a "select" helper): b(c, p) returns a new
// collection holding, in order, each element of c for which p answers true.
package a.a.a.c;

import java.util.ArrayList;
import java.util.Collection;

public class j {

    public interface Predicate<T> {
        boolean evaluate(T object);
    }

    public static <T> Collection<T> b(Collection<? extends T> input, Predicate<? super T> predicate) {
        Collection<T> result = new ArrayList<>();
        if (input != null && predicate != null) {
            for (T item : input) {
                if (predicate.evaluate(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
