/*
 * A single shared PublishSubject, serialized so that post can be called from any thread, feeds
 * every toObservable stream, and each stream keeps only events of the class it asks for. Events
 * posted before a stream subscribes are not replayed.
 */
package com.evterix.epark.datas.rxbus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线 bound to a screen's lifecycle: what toObservable gives stops when its owner is destroyed,
 * and delivers on the main thread.
 */
public class RxBusX {
    private static final RxBusX INSTANCE = new RxBusX();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBusX getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(LifecycleOwner owner, Class<T> eventType) {
        // A fresh subject for each call, so each stream ends with its own owner.
        PublishSubject<Object> destroyed = PublishSubject.create();
        // Must be called before the owner is destroyed: an observer added to a destroyed lifecycle
        // gets no ON_DESTROY, and the stream would never end.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removes itself so the owner no longer holds this observer.
                    source.getLifecycle().removeObserver(this);
                    destroyed.onNext(event);
                }
            }
        });
        return bus.ofType(eventType).takeUntil(destroyed).observeOn(AndroidSchedulers.mainThread());
    }
}
