/*
 * Connects DetectWiredActivity's annotated view fields to views found by id in a source view, and
 * routes the return button's clicks to its onClick. Each lookup is required, so a missing id or a
 * wrong view type fails at bind time. unbind clears every bound field and the click listener, and
 * may run only once.
 */
package com.obsanix.camera.detector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class DetectWiredActivity_ViewBinding implements Unbinder {
  private DetectWiredActivity target;

  private View ivReturnView;

  public DetectWiredActivity_ViewBinding(DetectWiredActivity target) {
    // Uses the window's decor view as the source, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetectWiredActivity_ViewBinding(final DetectWiredActivity target, View source) {
    this.target = target;

    View view;
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_cili = Utils.findRequiredViewAsType(source, R.id.tv_cili, "field 'tv_cili'", TextView.class);
    target.iv_warn = Utils.findRequiredViewAsType(source, R.id.iv_warn, "field 'iv_warn'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnView = view;
    // The debouncing listener ignores a rapid second click, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DetectWiredActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg = null;
    target.tv_cili = null;
    target.iv_warn = null;
    target.tv_title = null;
    target.mLineChart = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
