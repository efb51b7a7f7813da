/*
 * Base for paged order-list fragments that passes its item, page and request-parameter types
 * through to BaseListFragmentBak2. It meets OrderContract.View with empty callbacks, so a subclass
 * overrides only the order results it reacts to, and each callback here ignores its argument.
 */
package com.milavo.nongsutong.ui.fragment;

import com.milavo.nongsutong.base.BaseListFragmentBak2;
import com.milavo.nongsutong.base.BaseListRequestParams;
import com.milavo.nongsutong.base.BasePageEntity;
import com.milavo.nongsutong.contract.OrderContract;

public abstract class AbstractOrderFragment<T,V extends BasePageEntity<T>,K extends BaseListRequestParams> extends BaseListFragmentBak2<T,V,K>
  implements OrderContract.View {
  @Override
  public void confirmReceiveSuccess() {}
  @Override
  public void confirmReceiveFailure(String msg) {}
  @Override
  public void payFreightSuccess(String url) {}
  @Override
  public void payFrightFailure(String msg) {}

  @Override
  public void confirmDeleteOrderSuccess() {

  }

  @Override
  public void confirmDeleteOrderFailure(String msg) {

  }
}
