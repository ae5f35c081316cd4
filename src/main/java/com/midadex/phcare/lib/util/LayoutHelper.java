package com.midadex.phcare.lib.util;

import android.content.res.Resources;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class LayoutHelper {

    public static LinearLayout.LayoutParams createLinear(int width, int height) {
        return new LinearLayout.LayoutParams(size(width), size(height));
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        params.setMargins(size(leftMargin), size(topMargin), size(rightMargin), size(bottomMargin));
        return params;
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return new FrameLayout.LayoutParams(size(width), size(height));
    }

    private static int size(float value) {
        return value < 0 ? (int) value : (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * value);
    }
}
