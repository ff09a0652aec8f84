// Stand-in for the app's unpublished event-bus subscriber marker (one name for the several
// annotations the code used). Marks a public one-argument method that
// app.common.event.bus.EventNotifier calls when a matching object is posted.
package event.bus.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
