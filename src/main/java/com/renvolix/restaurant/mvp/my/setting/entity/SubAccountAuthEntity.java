package com.renvolix.restaurant.mvp.my.setting.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.util.List;

/**
 * One node of a sub-account's permission tree: a module, a group or a checkable permission.
 */
public class SubAccountAuthEntity extends BaseEntity<SubAccountAuthEntity> {

    private Integer id;
    /**
     * Holds the id of the parent node. Nested nodes are also held directly in childrens.
     */
    private Integer parentId;
    private String name;//权限名称
    /**
     * 1 when the sub-account holds this permission, else 0.
     */
    private int checked;
    /**
     * May be null; the adapter then shows a type 3 row with no boxes.
     */
    private List<SubAccountAuthEntity> childrens;
    /**
     * Row kind of the flattened list, set on the client only: 1 module, 2 group, 3 row of
     * checkable children.
     */
    private int titleType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    /**
     * A primitive, so a missing value reads as 0, meaning unchecked.
     */
    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public List<SubAccountAuthEntity> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<SubAccountAuthEntity> childrens) {
        this.childrens = childrens;
    }

    /**
     * Reads 0 until set; the adapter shows such a row with the module title layout.
     */
    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }
}
