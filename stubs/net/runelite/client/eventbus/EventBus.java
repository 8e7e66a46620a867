// Stand-in for the client's event bus: delivers each posted event to the @Subscribe methods that take it.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventBus {
    private final List<Map.Entry<Object, Method>> subscribers = new ArrayList<>();

    public void register(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                subscribers.add(Map.entry(subscriber, method));
            }
        }
    }

    public void unregister(Object subscriber) {
        subscribers.removeIf(entry -> entry.getKey() == subscriber);
    }

    /** Delivers in registration order; a subscriber's exception is reported and the next subscriber still gets the event. */
    public void post(Object event) {
        for (Map.Entry<Object, Method> entry : List.copyOf(subscribers)) {
            Method method = entry.getValue();
            if (!method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                method.invoke(entry.getKey(), event);
            } catch (InvocationTargetException e) {
                System.err.println("Exception in subscriber " + method);
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
