/*
 * Splash adapter lifecycle, where show receives a listener for its events and a parent layout to
 * place the ad in.
 */
package com.raltedor.merge.adapter;

import android.view.ViewGroup;

import com.raltedor.merge.listener.ISplashListener;

public interface ISplashAdapter {

    void init();

    void load();

    void delayLoad();

    void show(ISplashListener listener, ViewGroup parentLayout);

    boolean hasSplash();
}
