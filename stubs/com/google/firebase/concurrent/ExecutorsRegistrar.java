// Stand-in for com.google.firebase.concurrent.ExecutorsRegistrar (Firebase core), which is not
// served here. Only the members the app calls.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import unnamed.LazyValue;

/**
 * The shared executors Firebase components run on, each made on first use: a for background work,
 * b for light work, c for blocking work.
 */
public final class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final LazyValue b = new LazyValue(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    public static final LazyValue c = new LazyValue(() -> Executors.newScheduledThreadPool(4));

    private ExecutorsRegistrar() {
    }
}
