// Stand-in for Forge's EventBus (not Forge): handlers run in the order they were registered,
// and none runs once the event is cancelled.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> targets = new ArrayList<Object>();
    private final List<Method> handlers = new ArrayList<Method>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                targets.add(target);
                handlers.add(method);
            }
        }
    }

    public boolean post(Event event) {
        // Stops at a cancel; Forge still calls receiveCanceled handlers.
        for (int i = 0; i < handlers.size() && !event.isCanceled(); i++) {
            if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
                try {
                    handlers.get(i).invoke(targets.get(i), event);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
