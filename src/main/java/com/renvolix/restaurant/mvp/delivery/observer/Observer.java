/*
 * Single-callback listener type that Observerable registers, removes and notifies.
 */
package com.renvolix.restaurant.mvp.delivery.observer;

public interface Observer {
    void onFragmentVisible();
}
