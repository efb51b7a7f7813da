/*
 * Dialog showing the signed-in user's avatar, name with certification badge, mobile number and a
 * QR code. onActivityCreated fills text and images from the user info in SpUtils, then waits for
 * the first layout of ivQrCode to learn its size, encodes memberId into a square PNG file of that
 * size and shows the decoded bitmap.
 */
package com.milavo.nongsutong.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.client.android.encoded.QRCodeEncoder;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseDialogFragment;
import com.milavo.nongsutong.util.ImageLoaderUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class QrCodeFragment extends BaseDialogFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_identity_qrcode;
    }

    public static QrCodeFragment getInstance() {
        return new QrCodeFragment();
    }

    /**
     * Loaded by initView from SpUtils; createBitmap reads memberId from it.
     */
    UserInfoEntity   userInfoEntity;

    @BindView(R.id.iv_header)
    CircleImageView  ivHeader;                     // 头像
    @BindView(R.id.tv_shop_name)
    TextView         tvShopName;                   // 名称及认证情况

    @BindView(R.id.tv_user_name)
    TextView         tvUserName;

    @BindView(R.id.iv_qr_code)
    ImageView        ivQrCode;                     // 二维码

    @BindView(R.id.iv_dismiss)
    ImageButton      ivDismiss;                    // 取消
    
    @OnClick({ R.id.iv_dismiss })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the layout listener is added, so userInfoEntity is set by the time
        // onGlobalLayout calls createBitmap.
        initView();
        ViewTreeObserver vto = ivQrCode.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the code is built only once, not on every relayout.
                ivQrCode.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = ivQrCode.getWidth();
                int height = ivQrCode.getHeight();
                LogUtil.e("width:" + width + ",height:" + height);
                // The side is the smaller dimension, so a 300 by 250 view gets a 250-pixel square.
                Bitmap bitmap = createBitmap(Math.min(width, height));
                // A null bitmap from a failed encode leaves the image view empty.
                ivQrCode.setImageBitmap(bitmap);
            }
        });
    }

    /** 初始化个人认证View **/
    private void initView() {
        userInfoEntity = SpUtils.getInstance().getUserInfo();
        ImageLoaderUtil.displayImage(userInfoEntity.iconUrl, ivHeader,
                ImageLoaderUtil.initDisplayImageOptionsForCircleImage(R.mipmap.icon_user_headpic));
        // The name falls back from userName to realName to the set_user_name prompt; an empty
        // userName with a set realName shows the realName.
        String shopName = TextUtils.isEmpty(userInfoEntity.userName) ? userInfoEntity.realName
                : userInfoEntity.userName;
        shopName = TextUtils.isEmpty(shopName) ? getString(R.string.set_user_name) : shopName;
        tvShopName.setText(shopName);
        Drawable drawable = getResources()
                .getDrawable(userInfoEntity.cerStatus == UserInfoEntity.STATUS_CER_SUCCESS ? R.mipmap.icon_bill_detail_huozhu_renzheng
                : R.mipmap.icon_bill_detail_huozhu_weirenzheng);
        LogUtil.e("cerStatus:" + userInfoEntity.cerStatus);
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvShopName.setCompoundDrawables(null, null, drawable, null);
        tvUserName.setText(userInfoEntity.mobile);
    }

    // 生成二维码图片并读取为Bitmap
    private Bitmap createBitmap(int dimens) {
        Bitmap bitmap = null;
        // One file per memberId in the app's external pictures folder, so reopening the dialog
        // uses the same path.
        String path = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + SpUtils.getInstance().getUserInfo().memberId + "_nps_qrcode.png";
        try {
            // The file is decoded only when the encoder reports success; otherwise, or on any
            // exception, null is returned.
            if (QRCodeEncoder.createQRImage(userInfoEntity.memberId, dimens, dimens, null, path)) {
                bitmap = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
