/*
 * Keeps one shared list of Activity instances: callers register activities with addActivity, can
 * test membership with isexitlist, and call exit to finish every registered activity at once.
 */
package com.renvolix.restaurant.mvp.home.ui.activity;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

public class ManagerActvity {
    ArrayList<Activity> list=new ArrayList<Activity>();
    private static ManagerActvity  instance;
    public ManagerActvity(){}
    /**
     * Lazily creates the shared instance; synchronized so two threads calling first cannot each
     * create one.
     */
    public synchronized static ManagerActvity getInstance(){
        if(instance==null){
            instance=new ManagerActvity();
        }
        return  instance;
    }
    //添加Activity方法
    public void addActivity(Activity activity){
        list.add(activity);

    }
    public boolean isexitlist(Activity activity){
        if(list.contains(activity)){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Calls finish on each listed activity, but the list itself keeps its entries afterward.
     */
    public void exit(){
        if(list!=null&&list.size()!=0) {
            Log.d("1622", "list--" + list.size());
            for (Activity activity : list) {
                activity.finish();
            }
        }
    }
}
