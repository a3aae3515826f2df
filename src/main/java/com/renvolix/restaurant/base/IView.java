package com.renvolix.restaurant.base;

/**
 * The view side of every contract: the waiting state a presenter may show while it works.
 */
public interface IView {
    /**
     * Both base screens ignore a show while the dialog is showing and a hide while it is hidden.
     */
    void showWaitingView();

    void hideWaitingView();
}
