/*
 * Shows the cached user's avatar, contact name and phone, and lets the user rename the contact,
 * replace the avatar or open a QR card dialog. A new avatar passes through onActivityResult: a
 * camera or gallery result goes to a crop activity. The cropped bitmap is then scaled,
 * Base64-encoded and posted with a DES3-encoded token. A successful upload returns an image URL,
 * which is kept in result and passed to UpdateUserHeadPresenter. onUpdateUserHeadSuccess then
 * writes that URL into the cached user. Name changes go from the contacts dialog callback to
 * UpdateContactPresenter, whose success callback copies the shown name into the cache.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.Entity.params.ContactsParams;
import com.milavo.nongsutong.Entity.params.UpLoadPicParams;
import com.milavo.nongsutong.Entity.params.UserHeadParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.UpdateContactsReposity;
import com.milavo.nongsutong.biz.repository.UpdateUserHeadReposity;
import com.milavo.nongsutong.contract.UpdateContactsNameContract;
import com.milavo.nongsutong.contract.UpdateUserHeadContract;
import com.milavo.nongsutong.app.HostConstants;
import com.milavo.nongsutong.http.Urls;
import com.milavo.nongsutong.http.security.DES3;
import com.milavo.nongsutong.http.util.AsyncHttpClientManager;
import com.milavo.nongsutong.presenter.UpdateContactPresenter;
import com.milavo.nongsutong.presenter.UpdateUserHeadPresenter;
import com.milavo.nongsutong.ui.dialog.ContactsNameDialog;
import com.milavo.nongsutong.ui.dialog.ImageViewUpLoadUtil;
import com.milavo.nongsutong.ui.dialog.QrCodeFragment;
import com.milavo.nongsutong.util.Base64ImageUtil;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.FileUtils;
import com.milavo.nongsutong.util.ImageLoaderUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 *
 */
public class PersonalInformationActivity extends BaseActivity implements ContactsNameDialog.Callback, UpdateContactsNameContract.View,UpdateUserHeadContract.View {

    /**
     * Request codes that onActivityResult uses to tell a camera result, a crop result and a
     * gallery pick apart.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_CROP = 200;
    public static final int REQUEST_PHOTO_STORE = 300;

    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.rlyt_head)
    RelativeLayout rlytHead;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.ll_contacts)
    RelativeLayout llContacts;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.ll_contact_phone)
    RelativeLayout llContactPhone;
    @BindView(R.id.ll_dimensional_card)
    RelativeLayout llDimensionalCard;

    /**
     * Created on the first tap and reused after that, like contactsNameDialog.
     */
    QrCodeFragment fragment;

    UpdateContactPresenter updateContactPresenter;
    UpdateUserHeadPresenter updateUserHeadPresenter;
ContactsNameDialog contactsNameDialog;

/**
 * Loaded from SpUtils in setUpView. The name and avatar callbacks change this same object and save
 * it back, so the cache follows what is shown.
 */
UserInfoEntity userInfoEntity;
    @OnClick({R.id.rlyt_head, R.id.ll_contacts, R.id.ll_dimensional_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_head:
                cameraPermission();

                break;
            case R.id.ll_contacts://修改联系人名称
                // The dialog is built once and gets this activity as its callback. The isAdded
                // check below keeps a second tap from showing it again while it is open.
                if (contactsNameDialog == null) {
                    contactsNameDialog = DialogUtil.getContactsDialog();
                    contactsNameDialog.setCallback(this);
                }
                if (!contactsNameDialog.isAdded())
                    contactsNameDialog.show(getSupportFragmentManager(), contactsNameDialog.getClass().getSimpleName());

                break;
            case R.id.ll_dimensional_card:
                if (fragment == null) {
                    fragment = QrCodeFragment.getInstance();

                }
                // As with the contacts dialog, a repeat tap while the card is shown is ignored.
                if (!fragment.isAdded())
                    fragment.show(getSupportFragmentManager(), "dialog");

                break;
        }
    }
    @Override
    protected void onUserCameraPermission() {
        new ImageViewUpLoadUtil(this).show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_CANCELED goes on, so a cancelled camera, crop or
        // gallery step ends the flow quietly.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        Uri uri ;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // A camera result is read from temp_photo.jpg in the external files directory, not
                // from data. Cropping starts only if that file exists.
                currentPhotoFile = new File(FileUtils.getExternalFileDirs(this), "temp_photo.jpg");
                if (currentPhotoFile.exists()) {
                    uri = Uri.fromFile(currentPhotoFile);
                    crop(uri);
                }
                break;
            case REQUEST_CROP:
                LogUtil.e("REQUEST_CROP3");

                // The crop result arrives as a Bitmap in the "data" extra. A result without it is
                // dropped.
                if (data != null && data.getParcelableExtra("data") != null) {
                    final Bitmap bitmap = data.getParcelableExtra("data");
                    if (bitmap != null) {
                        // After 500 ms on the main-thread handler, the bitmap is scaled to
                        // 480x480, Base64-encoded, trimmed and uploaded.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap newBitmap = Base64ImageUtil.zoomBitmap(bitmap, 480, 480);
                                String head = Base64ImageUtil.imageToBase64(newBitmap).trim();
                                handleRequestPhotoMet(head);

                            }
                        }, 500);
                    }
                }
                break;
            case REQUEST_PHOTO_STORE:
                LogUtil.e("REQUEST_PHOTO_STORE");

                if (data != null && data.getData() != null) {
                    uri = data.getData();
                    crop(uri);
                }
                break;
        }
    }
    /**
     * msg and result hold the last upload response. onUpdateUserHeadSuccess reads result after the
     * presenter call, so it must not be changed between the upload and that callback.
     */
    private String msg ;
    String result ;
    /**
     * Posts the avatar to BASE_URL + UPDATE_IMAGE_STRING. "param" carries the DES3-encoded JSON of
     * the token, and "file" carries the Base64 image.
     */
    private void handleRequestPhotoMet(String photo) {
        RequestParams params = new RequestParams();
        UpLoadPicParams uploadParams = new UpLoadPicParams();

        // If the cached user cannot be read, the error is printed and the token stays at its
        // default.
        try {
            uploadParams.token = SpUtils.getInstance().getUserInfo().token;
        }catch(Exception e){
            e.printStackTrace();
        }


        try {
            // If encoding throws, "param" is left out and the request is still sent with only
            // "file".
            params.put("param",DES3.encode(GsonUtil.objectToJson(uploadParams)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("file", photo);
        LogUtil.LogShitou(params.toString());

        AsyncHttpClient client = AsyncHttpClientManager.getClient();

        String uri = HostConstants.BASE_URL + Urls.UPDATE_IMAGE_STRING;

        client.post(uri, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();

                // The loading shown here is hidden on failure, on a non-OK code and on a parse
                // error. The OK path does not hide it.
                showLoading(getString(R.string.head_uploading));
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                LogUtil.e("onSuccess..........");

                // The response body is DES3-encoded and must be decoded before it is parsed as
                // JSON. A body that does not decode stays "", which the JSON parse rejects.
                String decoded = "";
                try {
                    decoded = DES3.decode(response);
                    LogUtil.e(decoded);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObj = new JSONObject(decoded);
                    // getInt and getString throw JSONException if code, msg or result is missing,
                    // which ends in the failure toast.
                    int code = jsonObj.getInt("code");
                    msg = jsonObj.getString("msg");

                    result = jsonObj.getString("result");

                    // Only RESPONSE_OK counts as success. Then result is taken as the new avatar
                    // URL: it is sent to the presenter with the member id and shown at once in
                    // ivUser.
                    if (Constants.RESPONSE_OK == code) {
                        UserHeadParams userHeadParams = new UserHeadParams();
                        userHeadParams.iconUrl = result;
                        userHeadParams.memberId = userInfoEntity.memberId;
                        updateUserHeadPresenter.updateUserHead(userHeadParams);


                        Toast.makeText(PersonalInformationActivity.this,"图片上传成功!",Toast.LENGTH_SHORT).show();

                        ImageLoader.getInstance().displayImage(result, ivUser, ImageLoaderUtil.initDisplayImageOptionsForCircleImage(R.mipmap.icon_user_headpic));//设置图片

                    } else {
                        hideLoading();

                        Toast.makeText(PersonalInformationActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoading();

                    // msg may be from an earlier answer, or still null.
                    Toast.makeText(PersonalInformationActivity.this,"图片上传失败!",Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure only logs and hides the loading. No toast is shown.
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                LogUtil.e("onfailure.........." + e.getMessage());
                hideLoading();
            }
        });

    }
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();
    private File currentPhotoFile = null;

    /**
     * Asks the crop activity for a 1:1 crop at 250x250. Its answer returns as REQUEST_CROP.
     */
    private void crop(Uri photoURI) {
        Intent intent = Base64ImageUtil.cropIntent(photoURI, 250, 250, 1, 1);
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void setUpView() {
        // The name shown is userName, or realName if userName is empty, or the set_user_name
        // prompt if both are empty. For example, userName "" and realName "X" shows "X".
        userInfoEntity = SpUtils.getInstance().getUserInfo();
        ImageLoaderUtil.displayImage(userInfoEntity.iconUrl,ivUser,ImageLoaderUtil.initDisplayImageOptionsForCircleImage(R.mipmap.icon_user_headpic));
        String realName;
        if(TextUtils.isEmpty(userInfoEntity.userName)){
            realName = userInfoEntity.realName;
        }else{
            realName = userInfoEntity.userName;
        }
        if(TextUtils.isEmpty(realName)){
            realName =getString(R.string.set_user_name);
        }
        tvContactName.setText(realName);
        tvContactPhone.setText(userInfoEntity.mobile);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_personal_information, R.string.personal_info, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        updateContactPresenter = new UpdateContactPresenter(this,this,new UpdateContactsReposity());
        updateUserHeadPresenter = new UpdateUserHeadPresenter(this,this,new UpdateUserHeadReposity());

    }

    @Override
    public void onContactsNameConfirmClick(String name) {
        if(!TextUtils.isEmpty(name)){

            name = name.replaceAll("\n","");
            tvContactName.setText(name);
            ContactsParams params = new ContactsParams();
            params.memberId = userInfoEntity.memberId;
            params.realName = name;
            //更新
            updateContactPresenter.updateContacts(params);
        }
    }

    @Override
    public void onUpdateContactsSuccess() {

        //更新缓存中的user
        userInfoEntity.userName = tvContactName.getText().toString();
        SpUtils.getInstance().setUserInfo(userInfoEntity);

        Toast.makeText(this,R.string.update_contacts_success,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateContactsFailure(String msg) {
        Toast.makeText(this,R.string.update_contacts_failure,Toast.LENGTH_SHORT).show();
    }
    //***********UpdateUserHeadContract.View***********
    @Override
    public void onUpdateUserHeadSuccess() {
        userInfoEntity.iconUrl=result;
        SpUtils.getInstance().setUserInfo(userInfoEntity);

        LogUtil.e( "头像更新成功");
    }

    @Override
    public void onUpdateUserHeadFailure(String msg) {
        LogUtil.e( "头像更新失败");

    }

}
