// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Singleton;

@Singleton
public class EventBus {
    private static final Logger LOGGER = Logger.getLogger(EventBus.class.getName());

    private final List<Subscriber> subscribers = new ArrayList<>();

    // Subscribes the object's @Subscribe methods, private ones too
    public void register(Object object) {
        for (Method method : object.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                subscribers.add(new Subscriber(object, method));
            }
        }
    }

    public void unregister(Object object) {
        subscribers.removeIf(subscriber -> subscriber.object() == object);
    }

    // Calls each subscriber of the event's type; one that throws is logged and the next still runs
    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            if (!subscriber.method().getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                subscriber.method().invoke(subscriber.object(), event);
            } catch (InvocationTargetException e) {
                LOGGER.log(Level.WARNING, "Uncaught exception in event subscriber", e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private record Subscriber(Object object, Method method) {
    }
}
