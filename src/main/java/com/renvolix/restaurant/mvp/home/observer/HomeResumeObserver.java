/*
 * Single no-argument callback that a HomeObserverable registers, removes and notifies.
 */
package com.renvolix.restaurant.mvp.home.observer;

public interface HomeResumeObserver {
    public void onHomeActivityResume();
}
