// Stands in for AndroidEventBus' EventBus: delivers events to registered objects' @Subscriber methods of that tag, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> mSubscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        mSubscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> post(event, tag));
            return;
        }
        for (Object subscriber : mSubscribers) {
            for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    // Matches on tag alone, unlike AndroidEventBus, which also matches the event's
                    // class; here a tagged method taking another parameter type throws
                    // IllegalArgumentException from invoke.
                    if (annotation != null && annotation.tag().equals(tag)) {
                        method.setAccessible(true);
                        try {
                            method.invoke(subscriber, event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
    }
}
