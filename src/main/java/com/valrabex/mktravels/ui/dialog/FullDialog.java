/*
 * Empty placeholder class with no fields or methods.
 */
package com.valrabex.mktravels.ui.dialog;

public class FullDialog  {
}
