/*
 * Supplies the marker that the line chart draws over a tapped entry, built from the view_marker
 * layout.
 */
package com.obsanix.camera.detector.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.obsanix.camera.detector.R;

/**
 * Shows the value of the chart entry that a tap highlighted.
 */
public class LineChartMarkViewDemo extends MarkerView {

    private TextView tv_marker;

    public LineChartMarkViewDemo(Context context) {
        super(context, R.layout.view_marker);
        tv_marker = findViewById(R.id.tv_marker);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The y value is printed as a Java float with the unit appended, so an entry of 150 shows
        // as "150.0μT".
        tv_marker.setText(e.getY() + "μT");
        super.refreshContent(e, highlight);
    }
}
