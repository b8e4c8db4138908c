package com.mivivex.live.app.kenburnsview;

import android.graphics.RectF;

public final class MathUtils {
    /**
     * Truncates a float to a certain number of decimals
     * @param number the float to be truncated
     * @param decimals the number of decimals
     * @return the truncated float
     */
    protected static float truncate(float number, int decimals) {
        float exp = (float) Math.pow(10.0, decimals);
        // Math.round rounds to nearest, so truncate(1.77777F, 3) is round(1777.77) / 1000 = 1.778.
        return (float) Math.round(number * exp) / exp;
    }

    protected static boolean haveSameAspectRatio(RectF rect1, RectF rect2) {

        // 1920x1080 and 1280x720 both give 1.778 and count as the same ratio.
        float ratio1 = truncate(getRectRatio(rect1), 3);
        float ratio2 = truncate(getRectRatio(rect2), 3);

        //allow a difference of up to 0.01 between the ratios
        return Math.abs(ratio1 - ratio2) <= 0.01F;
    }

    protected static float getRectRatio(RectF rect) {
        // A zero height gives Infinity or NaN.
        return rect.width() / rect.height();
    }
}
