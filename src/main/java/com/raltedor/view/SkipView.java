/*
 * A TextView labelled once at construction, shown by splash listeners.
 */
package com.raltedor.view;

import android.content.Context;
import android.widget.TextView;

/**
 * 开屏广告的跳过按钮
 */
public class SkipView extends TextView {

    public SkipView(Context context) {
        super(context);
        setText("跳过");
    }
}
