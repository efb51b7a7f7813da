/*
 * Exposes the chosen type, the person, company, contact, address and city fields, the recommond
 * code and the city id as strings, plus a Context.
 */
package com.milavo.nongsutong.view;

import android.content.Context;

public interface ISetTypeView {
    Context getContext();

    String getChooseType();

    String getPersonName();

    String getCompanyName();

    String getContact();

    String getCompanyAddress();

    String getNormalCity();

    String getRecommondCode();

    String getCityId();
}
