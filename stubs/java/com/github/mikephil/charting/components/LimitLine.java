/*
 * Stand-in for part of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves. Only what the app calls, in the library's packages and with its callers' signatures, so
 * the real library can replace stubs/. A plain renderer: no animation.
 */
package com.github.mikephil.charting.components;

/**
 * A line across the chart at one value. The app declares a field of this type and sets none.
 */
public class LimitLine extends ComponentBase {
}
