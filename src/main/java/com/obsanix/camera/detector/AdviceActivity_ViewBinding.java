/*
 * Wires AdviceActivity's five view fields and its two click targets to a view tree, and releases
 * them in unbind. Each click view is kept in a private field so unbind can detach its
 * DebouncingOnClickListener after the target is cleared.
 */
package com.obsanix.camera.detector;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  private View btnSubmitView;

  private View ivReturnView;

  public AdviceActivity_ViewBinding(AdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.tv_wordxz = Utils.findRequiredViewAsType(source, R.id.tv_wordxz, "field 'tv_wordxz'", TextView.class);
    // The submit button is looked up once and used twice: it is cast to Button for the btn_submit
    // field and kept as the click source. The quoted text names both uses in the error raised if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.et_contact = null;
    target.tv_wordxz = null;
    target.btn_submit = null;
    target.tv_title = null;

    // Removing the listeners means these views no longer hold callbacks into the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
