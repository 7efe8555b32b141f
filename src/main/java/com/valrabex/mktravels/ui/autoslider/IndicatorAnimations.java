/*
 * Ten named indicator animation styles, declared in fixed order.
 */
package com.valrabex.mktravels.ui.autoslider;

public enum IndicatorAnimations {

    WORM,
    THIN_WORM,
    COLOR,
    DROP,
    FILL,
    NONE,
    SCALE,
    SCALE_DOWN,
    SLIDE,
    SWAP
}
