package com.valrabex.mktravels.ui.autoslider;

/**
 * Page transforms that the slider can play while its pages scroll.
 */
public enum SliderAnimations {

    /**
     * The cube turn applied by SliderView.setSliderTransformAnimation.
     */
    CUBEINROTATIONTRANSFORMATION
}
