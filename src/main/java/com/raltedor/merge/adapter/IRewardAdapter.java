/*
 * Rewarded-video adapter lifecycle: setup, immediate or delayed loading, showing, availability
 * check.
 */
package com.raltedor.merge.adapter;

public interface IRewardAdapter {

    void init();

    void load();

    void delayLoad();

    void show();

    boolean hasReward();
}
