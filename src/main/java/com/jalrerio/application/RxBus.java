package com.jalrerio.application;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * App-wide event bus: whatever is sent reaches every current subscriber.
 */
public class RxBus {

    /**
     * A PublishSubject keeps nothing: events sent before a subscription never reach it.
     */
    private final PublishSubject<Object> bus = PublishSubject.create();

    public void send(Object o) {
        bus.onNext(o);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
