/*
 * Connects a CarsTypeDialogFragment's view fields and click handling to views looked up in a
 * source, and undoes that on unbind. The constructor finds the cancel and finish text views and
 * keeps each one in a private field. It sends debounced clicks from both views to
 * target.OnClickEvent and binds the grid as a field only. unbind clears the target's fields, then
 * the two listeners, and finally drops the target. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.milavo.nongsutong.ui.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;

public class CarsTypeDialogFragment_ViewBinding<T extends CarsTypeDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel view so unbind can remove its click listener after the target's fields have
   * been cleared.
   */
  private View view2131689686;

  private View view2131689830;

  public CarsTypeDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the message
    // string names what needed the view.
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
    // The grid gets no listener here, so unbind only nulls its field and has nothing to detach.
    target.listView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'listView'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because the last step of unbind nulls it.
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
