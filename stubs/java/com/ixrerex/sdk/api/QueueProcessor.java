// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Runs the SDK's calls one after another and hands each result to the subscribers registered for
// the call's class, on the main thread. An error holds the queue until proceed() or abortAndClear().
package com.ixrerex.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.ApiCall;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

@SuppressWarnings("rawtypes")
public class QueueProcessor implements Subscriber {
    private final ExecutorService executor;
    private final Map<Class<?>, List<Subscriber>> subscribers = new HashMap<>();
    private final Deque<ApiCall> queue = new ArrayDeque<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApiCall current;
    private boolean paused;

    public QueueProcessor(ExecutorService executor) {
        this.executor = executor;
    }

    public synchronized void register(Context context, Class<?> callClass, Subscriber subscriber) {
        List<Subscriber> list = subscribers.get(callClass);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(callClass, list);
        }
        if (subscriber != null && !list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public synchronized void unregister(Class<?> callClass, Subscriber subscriber) {
        List<Subscriber> list = subscribers.get(callClass);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    public synchronized void addToQueue(ApiCall call) {
        queue.add(call);
        next();
    }

    private synchronized void next() {
        if (current == null && !paused && !queue.isEmpty() && !executor.isShutdown()) {
            current = queue.poll();
            executor.submit((java.util.concurrent.Callable<?>) current);
        }
    }

    @Override
    public void onResult(Object result) {
        dispatch(result, null);
    }

    @Override
    public void onError(Throwable error) {
        dispatch(null, error);
    }

    @SuppressWarnings("unchecked")
    private void dispatch(final Object result, final Throwable error) {
        final List<Subscriber> targets;
        synchronized (this) {
            if (current == null) {
                return;
            }
            List<Subscriber> list = subscribers.get(current.getClass());
            targets = list != null ? new ArrayList<>(list) : new ArrayList<Subscriber>();
            if (error != null) {
                paused = true;
            } else {
                current = null;
            }
        }
        handler.post(() -> {
            for (Subscriber subscriber : targets) {
                if (error != null) {
                    subscriber.onError(error);
                } else {
                    subscriber.onResult(result);
                }
            }
            next();
        });
    }

    public synchronized void proceed() {
        if (paused && current != null) {
            paused = false;
            executor.submit((java.util.concurrent.Callable<?>) current);
        }
    }

    public synchronized int getQueueSize() {
        return queue.size() + (current != null ? 1 : 0);
    }

    public synchronized void abortAndClear() {
        queue.clear();
        current = null;
        paused = false;
        executor.shutdownNow();
    }

    public synchronized void destroy() {
        abortAndClear();
        subscribers.clear();
    }
}
