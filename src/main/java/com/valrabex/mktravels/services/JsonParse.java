/*
 * Declares a class with no fields or methods.
 */
package com.valrabex.mktravels.services;

public class JsonParse {
}
