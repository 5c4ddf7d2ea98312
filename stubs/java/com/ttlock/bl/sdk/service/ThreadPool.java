/*
 * Stand-in for the lock/meter SDK's ThreadPool (no registry serves it): the worker threads of
 * its network calls.
 */
package com.ttlock.bl.sdk.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static ExecutorService getThreadPool() {
        return POOL;
    }
}
