package com.raltedor.merge.adapter;

/**
 * Contract for interstitial providers, implemented by InterstitialAdapter.
 */
public interface IInterstitialAdapter {

    void init();

    void load();

    void dailyLoad();

    void show();

    boolean hasInterstitial();
}
