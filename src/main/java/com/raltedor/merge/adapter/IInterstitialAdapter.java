/*
 * Interstitial adapter lifecycle: setup, immediate or delayed loading, showing, availability
 * check.
 */
package com.raltedor.merge.adapter;

public interface IInterstitialAdapter {

    void init();

    void load();

    void delayLoad();

    void show();

    boolean hasInterstitial();
}
