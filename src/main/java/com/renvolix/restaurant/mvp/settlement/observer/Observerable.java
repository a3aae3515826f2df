/*
 * Subject side of that callback: it registers and removes Observer instances and notifies them.
 */
package com.renvolix.restaurant.mvp.settlement.observer;

public interface Observerable {

    public void registerObserver(Observer observer);

    public void removeObserver(Observer observer);

    public void notifyObserver();
}
