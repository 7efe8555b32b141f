/*
 * Empty class with no fields or methods.
 */
package com.valrabex.mktravels.ui.gallery.check;

public class check {
}
