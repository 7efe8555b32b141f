/*
 * Empty marker interface; implementers need provide no methods.
 */
package com.valrabex.mktravels.ui.autoslider.IndicatorView.animation.data;

public interface Value {

}
