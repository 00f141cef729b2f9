// Stand-in for Forge's event bus implementation: listeners by event type, posted in registration order.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call, Set<Class<?>> mismatched) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    public final List<Event> posted = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = null; // a class implementing Consumer names its type; a lambda's is found by trying (its cast fails)
        for (Method m : consumer.getClass().getMethods())
            if (m.getName().equals("accept") && !m.isBridge() && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) type = m.getParameterTypes()[0];
        listeners.add(new Listener(type, (Consumer<Event>) consumer, Collections.synchronizedSet(new HashSet<>())));
    }
    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Class<T> type, Consumer<T> consumer) { listeners.add(new Listener(type, (Consumer<Event>) consumer, null)); }

    @Override public void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, receiver, e), null));
        }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try { m.invoke(receiver, e); }
        catch (InvocationTargetException ex) {
            if (ex.getCause() instanceof RuntimeException r) throw r;
            if (ex.getCause() instanceof Error err) throw err;
            throw new RuntimeException(ex.getCause());
        } catch (IllegalAccessException ex) { throw new IllegalStateException(ex); }
    }

    /**
     * Every matching listener runs in registration order, even after one cancels the event,
     * whereas Forge orders listeners by priority and by default skips a cancelled event for later
     * listeners.
     */
    @Override public boolean post(Event event) {
        posted.add(event);
        for (Listener l : listeners) {
            if (l.type != null) { if (l.type.isInstance(event)) l.call.accept(event); continue; }
            if (l.mismatched.contains(event.getClass())) continue;
            try { l.call.accept(event); }
            catch (ClassCastException ex) { // the lambda's own cast to its parameter type failed (its frame is hidden): not its event
                StackTraceElement[] st = ex.getStackTrace();
                if (st.length > 0 && st[0].getClassName().equals(EventBus.class.getName()) && st[0].getMethodName().equals("post")) l.mismatched.add(event.getClass());
                else throw ex;
            }
        }
        return event.isCanceled();
    }
}
