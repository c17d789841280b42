// Stand-in for Forge's net.minecraftforge.eventbus.EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    // accepts == null: a lambda of unknown event type, learnt per event class by trying it (see post).
    private record Listener(EventPriority priority, boolean receiveCanceled, Predicate<Event> accepts, Consumer<Event> fn, Map<Class<?>, Boolean> seen) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            // Parameter count and type go unchecked here, while Forge rejects a subscriber method
            // without exactly one Event parameter.
            add(new Listener(s.priority(), s.receiveCanceled(), m.getParameterTypes()[0]::isInstance, e -> {
                try {
                    m.invoke(isClass ? null : target, e);
                } catch (ReflectiveOperationException x) {
                    throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause() != null ? x.getCause() : x);
                }
            }, null));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) { add(new Listener(EventPriority.NORMAL, false, null, (Consumer<Event>) listener, new HashMap<>())); }

    private void add(Listener l) {
        listeners.add(l);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (l.accepts != null) {
                if (l.accepts.test(event)) l.fn.accept(event);
                continue;
            }
            Boolean known = l.seen.get(event.getClass());
            if (known == Boolean.FALSE) continue;
            try {
                l.fn.accept(event);
                l.seen.put(event.getClass(), true);
            } catch (ClassCastException x) {
                // The lambda's own cast is in a hidden frame, so the top visible frame is this bus.
                StackTraceElement[] st = x.getStackTrace();
                if (known != null || st.length == 0 || !st[0].getClassName().equals(EventBus.class.getName())) throw x;
                l.seen.put(event.getClass(), false);
            }
        }
        return event.isCanceled();
    }
}
