/*
 * Binds AboutActivity's view fields and click handlers to a view tree, and unbind undoes that. The
 * constructor looks up each required view by id and stores it on the target or in a private field.
 * It then attaches a DebouncingOnClickListener that forwards to target.onClick, and unbind clears
 * those fields and listeners.
 */
package com.obsanix.camera.detector;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivReturnView;

  private View tvFwxyystkView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fwxyystk, "method 'onClick'");
    tvFwxyystkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_title = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvFwxyystkView.setOnClickListener(null);
    tvFwxyystkView = null;
  }
}
