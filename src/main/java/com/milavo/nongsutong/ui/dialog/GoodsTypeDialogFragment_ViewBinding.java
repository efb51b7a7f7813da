/*
 * Wires a GoodsTypeDialogFragment to its layout: the constructor looks up the cancel text, finish
 * text and grid views in source, stores them in the target's fields, and sends clicks on both text
 * views to the target's OnClickEvent. unbind undoes this by clearing the fields and detaching the
 * two listeners, and it may run only once.
 */
package com.milavo.nongsutong.ui.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;

public class GoodsTypeDialogFragment_ViewBinding<T extends GoodsTypeDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the cancel view's click listener.
   */
  private View view2131689686;

  private View view2131689830;

  public GoodsTypeDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without this view stops binding
    // here.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'OnClickEvent'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'OnClickEvent'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    view2131689830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEvent(p0);
      }
    });
    target.listView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'listView'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_cancel = null;
    target.tv_finish = null;
    target.listView = null;

    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689830.setOnClickListener(null);
    view2131689830 = null;

    this.target = null;
  }
}
