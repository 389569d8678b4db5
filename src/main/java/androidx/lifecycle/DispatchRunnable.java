/*
 * Delivers one lifecycle event to a registry when run, and the flag makes later runs do nothing,
 * so posting or running it twice dispatches once.
 */
package androidx.lifecycle;

/**
 * ServiceLifecycleDispatcher's dispatch runnable: hands one event to a registry, once.
 */
public final class DispatchRunnable implements Runnable {
    private final LifecycleRegistry registry;
    private final Lifecycle.Event event;
    private boolean wasExecuted;

    public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event);
            // The flag is set only after the call returns, so a call that throws leaves the
            // runnable able to try again.
            wasExecuted = true;
        }
    }
}
