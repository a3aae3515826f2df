package com.renvolix.restaurant.mvp.delivery.observer;

/**
 * Subject side of the fragment visibility observer pair.
 */
public interface Observerable {
    /**
     * 注册观察者
     *
     * @param observer
     */
    void registerObserver(Observer observer);

    /**
     * 删除观察者
     *
     * @param observer
     */
    void removeObserver(Observer observer);

    /**
     * 通知观察者
     */
    void notifyObserver();

}
