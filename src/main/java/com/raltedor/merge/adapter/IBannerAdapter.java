/*
 * Banner adapter lifecycle: setup, immediate or delayed loading, positioned showing, hiding,
 * teardown.
 */
package com.raltedor.merge.adapter;

public interface IBannerAdapter {
    void init();

    void load();

    void delayLoad();

    void show(int position);

    void hide();

    void destroy();

    boolean hasBanner();
}
