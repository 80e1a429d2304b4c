package app.events;

import observable.Observable;

import eventdata.Event;

import subscriber.Subscriber;

/**
 * Subscribers accept Event or a supertype, independent of the type parameter T.
 */
public abstract class EventPublisher<T> extends Observable<T> {
    /** Registers a subscriber that receives events of this publisher. */
    public abstract void subscribe(Subscriber<? super Event> subscriber);
}
