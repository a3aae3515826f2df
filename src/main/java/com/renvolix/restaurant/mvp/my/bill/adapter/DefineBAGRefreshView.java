package com.renvolix.restaurant.mvp.my.bill.adapter;

import android.content.Context;

import com.renvolix.restaurant.util.DefineBAGRefreshWithLoadView;

/**
 * Refresh header and load-more footer of the bill search list; the same views as the other lists.
 */
public class DefineBAGRefreshView extends DefineBAGRefreshWithLoadView {

    /**
     * Both flags are passed straight to the parent; this class adds no behaviour of its own.
     */
    public DefineBAGRefreshView(Context context, boolean isLoadingMoreEnabled, boolean isShowLoadingMoreImg) {
        super(context, isLoadingMoreEnabled, isShowLoadingMoreImg);
    }
}
