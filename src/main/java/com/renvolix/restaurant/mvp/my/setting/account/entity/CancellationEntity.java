package com.renvolix.restaurant.mvp.my.setting.account.entity;

import com.renvolix.restaurant.base.BaseEntity;

/**
 * Answer of the cancellation check. The state values are those of CancellationStatusHelper.
 */
public class CancellationEntity extends BaseEntity<CancellationEntity> {

    /**
     * 0 可以注销, 1 还有碗币未使用, 2 仍与餐消公司合作中
     */
    private Integer state;

    /**
     * Boxed, so a missing state is null. Unboxing it to compare with an int would throw.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
