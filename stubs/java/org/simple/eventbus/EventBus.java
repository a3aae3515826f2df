// Small replacement of AndroidEventBus's EventBus for this build: one bus (getDefault()) that
// delivers post(event, tag) to every registered object's @Subscriber(tag = ...) methods with that tag
// whose single parameter takes the event (a primitive parameter takes the boxed value, e.g. an int
// parameter gets a posted Integer; a null event goes to any non-primitive parameter). Methods are
// found on the object's class and its superclasses, public or not; a method overridden in a subclass
// is called once. Delivery is on the main thread: at once when post is called there, otherwise
// posted to a main-Looper Handler, and then only to objects still registered when it runs. A post
// that no method takes is dropped. register(Object) of an object already registered does nothing
// (the app registers in every onResume); unregister(Object) removes it.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventBus {

    private static final EventBus sDefault = new EventBus();

    /** Registered objects, compared by identity, in the order they registered. */
    private final List<Object> mSubscribers = new ArrayList<>();
    /** The @Subscriber methods of each class seen, with those of its superclasses. */
    private final Map<Class<?>, List<Method>> mMethodCache = new HashMap<>();

    public static EventBus getDefault() {
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (this) {
            if (indexOf(subscriber) < 0) {
                subscriberMethods(subscriber.getClass());
                mSubscribers.add(subscriber);
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (this) {
            int index = indexOf(subscriber);
            if (index >= 0) {
                mSubscribers.remove(index);
            }
        }
    }

    /**
     * Only the tagged post exists here, while AndroidEventBus also has post(event) with a default
     * tag and sticky posts.
     */
    public void post(final Object event, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Every receiver runs on the main thread here, while AndroidEventBus follows each
            // @Subscriber's thread mode.
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, tag);
                }
            });
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> subscribers;
        synchronized (this) {
            subscribers = new ArrayList<>(mSubscribers);
        }
        for (Object subscriber : subscribers) {
            List<Method> methods;
            synchronized (this) {
                // A receiver called earlier in this post may have unregistered this one.
                if (indexOf(subscriber) < 0) {
                    continue;
                }
                methods = subscriberMethods(subscriber.getClass());
            }
            for (Method method : methods) {
                if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                        && accepts(method.getParameterTypes()[0], event)) {
                    invoke(method, subscriber, event);
                }
            }
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static boolean accepts(Class<?> type, Object event) {
        if (event == null) {
            return !type.isPrimitive();
        }
        return box(type).isInstance(event);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    /** Called with the lock held. */
    private List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = mMethodCache.get(type);
        if (methods == null) {
            methods = new ArrayList<>();
            Set<String> signatures = new HashSet<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("java.") || name.startsWith("android.")) {
                    break;
                }
                for (Method method : c.getDeclaredMethods()) {
                    if (method.getAnnotation(Subscriber.class) == null || method.getParameterTypes().length != 1
                            || method.isBridge() || method.isSynthetic()) {
                        continue;
                    }
                    // The first one met is the most derived; a superclass's overridden one is skipped.
                    if (signatures.add(method.getName() + Arrays.toString(method.getParameterTypes()))) {
                        method.setAccessible(true);
                        methods.add(method);
                    }
                }
            }
            mMethodCache.put(type, methods);
        }
        return methods;
    }

    /** Called with the lock held. */
    private int indexOf(Object subscriber) {
        for (int i = 0; i < mSubscribers.size(); i++) {
            if (mSubscribers.get(i) == subscriber) {
                return i;
            }
        }
        return -1;
    }
}
