/*
 * Connects a QrCodeFragment to its layout: header image, shop name, user name and QR image are
 * looked up in source and stored in the fragment's fields, and the dismiss button is both stored
 * and given a click listener calling onClick. unbind clears every field, removes that listener and
 * throws if called a second time.
 */
package com.milavo.nongsutong.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QrCodeFragment_ViewBinding<T extends QrCodeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the dismiss button's listener.
   */
  private View view2131689891;

  public QrCodeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivHeader = finder.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivQrCode = finder.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onClick'");
    // castView checks the found view against ImageButton, so a different widget under iv_dismiss
    // fails binding here.
    target.ivDismiss = finder.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageButton.class);
    view2131689891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivHeader = null;
    target.tvShopName = null;
    target.tvUserName = null;
    target.ivQrCode = null;
    target.ivDismiss = null;

    view2131689891.setOnClickListener(null);
    view2131689891 = null;

    // Clearing target marks the binding as released, which is what the check at the start of
    // unbind tests.
    this.target = null;
  }
}
