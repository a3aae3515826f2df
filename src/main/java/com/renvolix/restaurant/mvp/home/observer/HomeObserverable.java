/*
 * Contract for registering, removing and notifying HomeResumeObserver instances.
 */
package com.renvolix.restaurant.mvp.home.observer;

public interface HomeObserverable {
    void registerObserver(HomeResumeObserver o);
    void removeObserver(HomeResumeObserver o);
    void notifyObserver();
}
