package com.raltedor.merge.enumm;

/**
 * index() is the int passed to the bridge callbacks. Here it equals declaration order, 0 through
 * 6.
 */
public enum AdStatus {

    LOADED(0),// 广告加载完毕
    ERROR(1),//广告请求失败
    CLOSE_END(2),// 正常播放到视频最后并关闭
    CLOSE_BREAK(3),// 中途关闭
    SHOW_FAIL(4),// 调用播放失败
    LOADING(5),// 正在加载中
    SHOWING(6);// 正在播放中
    private int _index;

    AdStatus(int index) {
        this._index = index;
    }
    public int index() {
        return _index;
    }
}
