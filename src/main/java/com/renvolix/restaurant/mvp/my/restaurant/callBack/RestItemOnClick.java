/*
 * Single no-argument click callback; the implementer receives no item position or data.
 */
package com.renvolix.restaurant.mvp.my.restaurant.callBack;

public interface RestItemOnClick {
    void onItemClick();
}
