package com.renvolix.restaurant.base;

/**
 * Holds the model that talks to the server and the view that shows the results.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M model;
    protected V view;

    /**
     * Both are set once, here. Subclasses use model for requests and view to show the results.
     */
    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }
}
