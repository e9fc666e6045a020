/*
 * Immutable holder of an action string, set once and read back through getAction.
 */
package com.liss.baselibrary.utils;

/** EventBus message: an action name. */
public class EventMessage<T> {
    private final String action;

    public EventMessage(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
