/*
 * Immutable title and content pair for one row of the detail page. Both values are fixed in the
 * constructor, and there are no setters.
 */
package com.renvolix.restaurant.mvp.my.wallet.entity;

/**
 * 明细详情页的一行：左边标题，右边内容。
 */
public class AdvanceDetailListEntity {
    private String title;
    private String content;

    public AdvanceDetailListEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
