/*
 * Looks up the views of PersonalInformationActivity by id in source and stores them in the
 * activity's fields. Clicks on the head row, the contacts row and the QR-card row all go to the
 * activity's single onClick, through debouncing listeners. The activity switches on the view id.
 * The three clickable views are also kept here so unbind can clear their listeners after nulling
 * every field.
 */
package com.milavo.nongsutong.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> extends BaseActivity_ViewBinding<T> {
  private View rlytHeadView;

  private View llDimensionalCardView;

  private View llContactsView;

  public PersonalInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.ivUser = finder.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    // findRequiredView throws, naming the field and method, if the id is missing. castView checks
    // the type separately, because the untyped view is kept for listener removal.
    View view = finder.findRequiredView(source, R.id.rlyt_head, "field 'rlytHead' and method 'onClick'");
    target.rlytHead = finder.castView(view, R.id.rlyt_head, "field 'rlytHead'", RelativeLayout.class);
    rlytHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContactName = finder.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_contacts, "field 'llContacts' and method 'onClick'");
    target.llContacts = finder.castView(view, R.id.ll_contacts, "field 'llContacts'", RelativeLayout.class);
    llContactsView = view;
    // This listener goes to the same onClick as the head row. The activity tells the rows apart
    // only by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContactPhone = finder.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.llContactPhone = finder.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'llContactPhone'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.ll_dimensional_card, "field 'llDimensionalCard' and method 'onClick'");
    target.llDimensionalCard = finder.castView(view, R.id.ll_dimensional_card, "field 'llDimensionalCard'", RelativeLayout.class);
    llDimensionalCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), and every field clear below goes
    // through that local.
    T target = this.target;
    super.unbind();

    target.ivUser = null;
    target.rlytHead = null;
    target.tvContactName = null;
    target.llContacts = null;
    target.tvContactPhone = null;
    target.llContactPhone = null;
    target.llDimensionalCard = null;

    // Clearing the listeners removes their reference to target from views that may outlive the
    // activity.
    rlytHeadView.setOnClickListener(null);
    rlytHeadView = null;
    llContactsView.setOnClickListener(null);
    llContactsView = null;
    llDimensionalCardView.setOnClickListener(null);
    llDimensionalCardView = null;
  }
}
