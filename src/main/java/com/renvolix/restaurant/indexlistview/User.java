/*
 * Read-only entry of the letter-grouped store list; without setters or constructor parameters,
 * fields stay null and state stays 0 (pending) unless set by reflection.
 */
package com.renvolix.restaurant.indexlistview;

/**
 * 按首字母分组显示的门店
 */
public class User {
    private String firstLetter;//首字母
    /**
     * 0待审核/1已通过/2已驳回
     */
    private int state;
    private String name;
    private String headImg;

    public String getFirstLetter() {
        return firstLetter;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }
}
