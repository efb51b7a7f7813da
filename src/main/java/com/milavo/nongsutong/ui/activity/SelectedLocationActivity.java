/*
 * Shows the location picker by adding a SelectLocationFragment to R.id.container, tagged with its
 * simple class name and committed while allowing state loss.
 */
package com.milavo.nongsutong.ui.activity;

import android.os.Bundle;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentActivity;
import com.milavo.nongsutong.ui.fragment.SelectLocationFragment;

public class SelectedLocationActivity extends BaseFragmentActivity {


    @Override
    protected void setUpData(Bundle savedInstanceState) {

        fm.beginTransaction().add(R.id.container, SelectLocationFragment.newInstance(), SelectLocationFragment
                .class.getSimpleName()).commitAllowingStateLoss();
    }
}
