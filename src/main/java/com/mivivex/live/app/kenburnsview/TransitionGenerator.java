/*
 * Supplies the next Transition for a drawable's bounds and a viewport.
 */
package com.mivivex.live.app.kenburnsview;

import android.graphics.RectF;

public interface TransitionGenerator {

    Transition generateNextTransition(RectF drawableBounds, RectF viewport);
}
