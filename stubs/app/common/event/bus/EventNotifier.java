// Stand-in for the app's unpublished event bus (one class for the several names the code used).
// post(obj) calls, on every registered subscriber, each public method annotated
// @event.bus.core.annotation.Subscribe whose single parameter type accepts obj (searching the
// subscriber's class and its superclasses). Delivery is synchronous on the calling thread; a
// subscriber that throws is logged and skipped, as event buses do; the
// subscriber list is copied first, so a handler may register or unregister during dispatch.
// d = post, e = register, f = unregister; notifyEvent(String) posts the string.
package app.common.event.bus;

import event.bus.core.annotation.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventNotifier {

    private final List<Object> subscribers = new ArrayList<>();

    public void register(Object subscriber) {
        synchronized (subscribers) {
            for (Object s : subscribers) {
                if (s == subscriber) {
                    return;
                }
            }
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            for (int i = 0; i < subscribers.size(); i++) {
                if (subscribers.get(i) == subscriber) {
                    subscribers.remove(i);
                    return;
                }
            }
        }
    }

    public void post(Object event) {
        List<Object> copy;
        synchronized (subscribers) {
            copy = new ArrayList<>(subscribers);
        }
        for (Object subscriber : copy) {
            deliver(subscriber, event);
        }
    }

    public void notifyEvent(String event) {
        post(event);
    }

    public void d(Object event) {
        post(event);
    }

    public void e(Object subscriber) {
        register(subscriber);
    }

    public void f(Object subscriber) {
        unregister(subscriber);
    }

    private static void deliver(Object subscriber, Object event) {
        List<String> seen = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(Subscribe.class) || !Modifier.isPublic(m.getModifiers())
                        || Modifier.isStatic(m.getModifiers())) {
                    continue;
                }
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || (event != null && !params[0].isInstance(event))
                        || (event == null && params[0].isPrimitive())) {
                    continue;
                }
                // An overriding method in a subclass was already called for this signature.
                String key = m.getName() + "(" + params[0].getName() + ")";
                if (seen.contains(key)) {
                    continue;
                }
                seen.add(key);
                try {
                    m.setAccessible(true);
                    m.invoke(subscriber, event);
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                } catch (InvocationTargetException ex) {
                    // A failing subscriber is logged and the others still receive the event.
                    ex.getCause().printStackTrace();
                }
            }
        }
    }
}
