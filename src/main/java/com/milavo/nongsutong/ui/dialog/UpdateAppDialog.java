/*
 * Shows an app-update prompt built from an UpdateAppInfoEntity carried in the fragment arguments.
 * getInstance stores the entity, and onStart reads it back to fill in the version and notes. When
 * the update is enforced, onStart shows a single update-now button; otherwise it shows the
 * two-button row. Button clicks are passed to an UpdateCallback set through setCallback.
 */
package com.milavo.nongsutong.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.Entity.UpdateAppInfoEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.AppManager;
import com.milavo.nongsutong.base.BaseDialogFragment;
import com.milavo.nongsutong.util.LogUtil;

public class UpdateAppDialog extends BaseDialogFragment {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_upate_content)
    TextView tvUpateContent;
    @BindView(R.id.btn_refused)
    TextView btnRefused;
    @BindView(R.id.btn_receive)
    TextView btnReceive;
    @BindView(R.id.ll_two_button)
    LinearLayout llTwoButton;
    @BindView(R.id.ll_update_now)
    LinearLayout llUpdateNow;
    @BindView(R.id.btn_update_now)
    TextView btnUpdateNow;
    UpdateAppInfoEntity entity;
    UpdateCallback callback;

    @Override
    protected int setContentView() {
        return R.layout.fragment_update_dialog;
    }

    /**
     * Stores the entity under "key_action", the same key onStart reads back, so the dialog can be
     * built without constructor arguments.
     */
    public static UpdateAppDialog getInstance(UpdateAppInfoEntity entity) {
        UpdateAppDialog dialog = new UpdateAppDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_action", entity);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside touches cannot close the dialog, so it closes only through
        // onClick.
        setCancelable(false);
        entity = getArguments().getParcelable("key_action");
        tvVersion.setText(getString(R.string.update_version, entity.getNum()));
        tvUpateContent.setText(entity.getRemark());
        boolean needForceUpdate = "1".equals(entity.getNeedEnforce());//0不需要，1强制更新
        llTwoButton.setVisibility(needForceUpdate ? View.GONE : View.VISIBLE);
        llUpdateNow.setVisibility(needForceUpdate ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_refused, R.id.btn_receive, R.id.btn_update_now})
    public void onClick(View view) {
        // With no callback set, every click is ignored, including dismissal.
        if (null == callback) return;
        switch (view.getId()) {
            case R.id.btn_refused:
                dismiss();
                LogUtil.e("----" + entity.getNeedEnforce());
                // Refusing an enforced update exits the whole app through AppManager instead of
                // only closing the dialog.
                if ("1".equals(entity.getNeedEnforce())) {
                    AppManager.getAppManager().AppExit(getContext());
                }
                break;
            case R.id.btn_receive:
                // There is no break here: receive dismisses and then falls through to updateNow,
                // while the update-now button calls updateNow without dismissing.
                dismiss();
            case R.id.btn_update_now:
                callback.updateNow(entity);
                break;
        }
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    public interface UpdateCallback {
        void updateNow(UpdateAppInfoEntity entity);
    }
}
