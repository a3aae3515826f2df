package com.renvolix.restaurant.util;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class RefreshUtil {

    /**
     * Ends what the list was doing: operate 0 is a pull-down refresh, 1 a load-more.
     */
    public static void stopRefreshing(BGARefreshLayout refreshLayout, int operate) {
        // A null layout is ignored. Any operate other than 0 or 1 does nothing.
        if (refreshLayout == null) {
            return;
        }
        if (operate == 0) {
            refreshLayout.endRefreshing();
        } else if (operate == 1) {
            refreshLayout.endLoadingMore();
        }
    }
}
