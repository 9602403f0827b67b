// Stand-in for FML's EventBus: registers the @SubscribeEvent methods of an object (or of a class, for
// static methods) and calls them by priority for each posted event of their parameter's type.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Object> targets = new ArrayList<>();

    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final SubscribeEvent mark;

        Listener(Object target, Method method, SubscribeEvent mark) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.mark = mark;
        }
    }

    public void register(Object target) {
        if (targets.contains(target)) return;
        targets.add(target);
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            // Declared methods of any access are taken here; FML's bus looks only at public
            // methods.
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent mark = m.getAnnotation(SubscribeEvent.class);
                // FML's bus throws IllegalArgumentException for a marked method without exactly
                // one Event parameter; here such a method is skipped silently.
                if (mark == null || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) continue;
                if ((target instanceof Class) != Modifier.isStatic(m.getModifiers())) continue;
                m.setAccessible(true);
                listeners.add(new Listener(target instanceof Class ? null : target, m, mark));
            }
        }
        listeners.sort(Comparator.comparing(l -> l.mark.priority()));
    }

    /** The objects registered, in order. */
    public List<Object> getRegistered() {
        return new ArrayList<>(targets);
    }

    /** Posts the event; returns true if it was cancelled. */
    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.eventType.isInstance(event)) continue;
            if (event.isCanceled() && !l.mark.receiveCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
