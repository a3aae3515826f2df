package com.renvolix.restaurant.base;

/**
 * Marker for the model side of every contract.
 */
public interface IModel {
}
