/*
 * One group of restaurants that share an initial letter: the initials string plus the restaurants
 * in that group.
 */
package com.renvolix.restaurant.mvp.my.restaurant.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.util.List;

public class RestaurantListEntity extends BaseEntity<RestaurantListEntity>
{
  //首字母
  private String initials;

  private List<RestaurantEntity> restaurants;

  public String getInitials()
  {
    return initials;
  }

  public void setInitials(String initials)
  {
    this.initials = initials;
  }

  /**
   * Returns the stored list reference directly, or null if none was set.
   */
  public List<RestaurantEntity> getList() {
    return restaurants;
  }

  public void setList(List<RestaurantEntity> restaurants) {
    this.restaurants = restaurants;
  }
}
