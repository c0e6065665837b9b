package com.zenridor.core.project;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Tells its listeners of project events; the event type is the new value of the property
 * projectEvent.
 */
public class LWEProjectEventDispatcher {

    private static final LWEProjectEventDispatcher INSTANCE = new LWEProjectEventDispatcher();
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    public static LWEProjectEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void firProjectEvent(LWEProjectEventType type) {
        support.firePropertyChange("projectEvent", null, type);
    }
}
