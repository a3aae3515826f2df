/*
 * Callback that is told a fragment has become visible.
 */
package com.renvolix.restaurant.mvp.settlement.observer;

public interface Observer {

    public void onFragmentVisible();

}
