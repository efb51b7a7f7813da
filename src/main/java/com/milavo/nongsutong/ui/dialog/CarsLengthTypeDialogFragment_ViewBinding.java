/*
 * Binds the views and clicks of CarsLengthTypeDialogFragment. The constructor finds tv_cancel,
 * tv_finish and the grid in the source, stores them in the target's fields, and routes taps on
 * both text views to OnClickEvent. The two clickable views are kept so that unbind can detach
 * their listeners. unbind also clears the target's fields and may be called only once.
 */
package com.milavo.nongsutong.ui.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;

public class CarsLengthTypeDialogFragment_ViewBinding<T extends CarsLengthTypeDialogFragment> implements Unbinder {
  protected T target;

  private View view2131689686;

  private View view2131689830;

  /**
   * findRequiredView fails when the layout lacks the id, so the layout must contain all three
   * views.
   */
  public CarsLengthTypeDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'OnClickEvent'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131689686 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before passing a tap on
    // to OnClickEvent.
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
