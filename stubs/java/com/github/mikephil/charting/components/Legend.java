/*
 * Stand-in for part of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves. Only what the app calls, in the library's packages and with its callers' signatures, so
 * the real library can replace stubs/. A plain renderer: no animation.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Only the constants the app uses are here, while MPAndroidChart's enums also hold others such
     * as SQUARE or TOP.
     */
    public enum LegendForm {
        CIRCLE
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private LegendForm mForm;
    private LegendVerticalAlignment mVerticalAlignment;
    private LegendHorizontalAlignment mHorizontalAlignment;
    private LegendOrientation mOrientation;
    private boolean mDrawInside;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }
}
