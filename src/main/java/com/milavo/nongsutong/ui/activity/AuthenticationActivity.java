/*
 * Runs the identity-certification form: it loads any existing certification record, lets the user
 * photograph or pick images for a head photo, the two ID card sides and one of four third-photo
 * types, uploads each image, and then submits everything through AuthenPresenter. A tap sets
 * selectedId and asks for the camera permission. The resulting image comes back through
 * onActivityResult. It goes through the system crop for the head photo, or through
 * ClipPictureActivity otherwise, and is then Base64-encoded and posted by handleRequestPhotoMet. A
 * successful upload stores the returned URL in the matching field, shows the picture and
 * recomputes whether the completion button tvHand is enabled. Those URL fields, selectedId and
 * bitmap are the state shared by all these steps.
 */
package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.GsonUtil;
import com.milavo.nongsutong.Entity.CerInfoEntity;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.Entity.params.AuthenParams;
import com.milavo.nongsutong.Entity.params.GetCerParams;
import com.milavo.nongsutong.Entity.params.UpLoadPicParams;
import com.milavo.nongsutong.Entity.params.UserHeadParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.biz.repository.AuthenReposity;
import com.milavo.nongsutong.biz.repository.GetCerInfoReposity;
import com.milavo.nongsutong.biz.repository.UpdateUserHeadReposity;
import com.milavo.nongsutong.contract.AuthenContract;
import com.milavo.nongsutong.contract.GetCerInfoContract;
import com.milavo.nongsutong.contract.UpdateUserHeadContract;
import com.milavo.nongsutong.app.HostConstants;
import com.milavo.nongsutong.http.Urls;
import com.milavo.nongsutong.http.security.DES3;
import com.milavo.nongsutong.http.util.AsyncHttpClientManager;
import com.milavo.nongsutong.presenter.AuthenPresenter;
import com.milavo.nongsutong.presenter.GetCerInfoPresenter;
import com.milavo.nongsutong.presenter.UpdateUserHeadPresenter;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.ui.dialog.ImageViewUpLoadUtil;
import com.milavo.nongsutong.util.Base64ImageUtil;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.FileUtils;
import com.milavo.nongsutong.util.ImageLoaderUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.LoginAction;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.widget.KeyboardEditText;
import com.jakewharton.rxbinding.view.RxView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three presenters created in setUpData report back through the contract callbacks below, and
 * the TextWatcher methods keep tvHand's enabled state in step with the two text fields.
 */
public class AuthenticationActivity extends BaseActivity implements AuthenContract.View, GetCerInfoContract.View, UpdateUserHeadContract.View, TextWatcher {
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.rlyt_user_photo)
    RelativeLayout rlytUserPhoto;
    @BindView(R.id.iv_id_front)
    ImageView ivIdFront;
    @BindView(R.id.iv_id_reverse)
    ImageView ivIdReverse;
    @BindView(R.id.iv_three_one)
    ImageView ivThreeOne;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_id)
    KeyboardEditText etUserId;
    @BindView(R.id.tv_lisence)
    TextView tvLisence;
    @BindView(R.id.tv_door_photo)
    TextView tvDoorPhoto;
    @BindView(R.id.tv_my_card)
    TextView tvMyCard;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.tv_hand)
    TextView tvHand;
    @BindView(R.id.tv_three_one_title)
    TextView tvThreeOneTitle;
    @BindView(R.id.tv_user_name_title)
    TextView tvUserNameTitle;
    @BindView(R.id.tv_upload_id_title)
    TextView tvUploadIdTitle;
    @BindView(R.id.tv_id_title)
    TextView tvIdTitle;
    @BindView(R.id.tv_three_one)
    TextView tvThreeOne;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;

    @BindView(R.id.tv_name_tips)
    TextView tv_name_tips;

    /**
     * Request codes that route results in onActivityResult. RESULT_CODE_ZOOM_OK is passed as a
     * request code when ClipPictureActivity is started, not compared with a result code.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_CROP = 200;
    public static final int REQUEST_PHOTO_STORE = 300;
    private static final int RESULT_CODE_ZOOM_OK = 400;//截图成功
    /**
     * Uploaded image URLs, one per slot, all sent as they are by initLogical. An empty value means
     * nothing has been uploaded. doorUrl starts as null, which isEnabled treats the same as ""
     * because of TextUtils.isEmpty.
     */
    private String iconUrl = "";
    private String idCardUrl_z = "";
    private String idCardUrl_f = "";
    private String doorUrl = null;
    private String visitingCardUrl = "";
    private String bzlUrl = "";
    private String groupCardUrl = "";
    /**
     * Selects which image the next pick fills: 0 none, 1 head photo, 2 ID front, 3 ID reverse, 4
     * to 7 the third-photo type. onActivityResult and the upload read it, so it must be set before
     * the picker opens.
     */
    private int selectedId = 0;
    /**
     * Reassigned on every camera result to the fixed temp_photo.jpg in the app's external files
     * directory, the only place onActivityResult looks for a camera picture.
     */
    private File currentPhotoFile = null; //照相机拍照得到的图片
    /**
     * Most recent decoded picture. handleRequestPhotoMet captures it when an upload starts and
     * shows it in that upload's slot on success.
     */
    Bitmap bitmap;
    private String cerStatus = "0";

    private AuthenPresenter authenPresenter;
    GetCerInfoPresenter getCerInfoPresenter;
    UpdateUserHeadPresenter updateUserHeadPresenter;
    UserInfoEntity userInfoEntity;
    /**
     * Used only to run the Base64 encoding and upload 500 ms after an image result arrives.
     */
    Handler handler = new Handler();

    /**
     * Built lazily once by initDialog and reused for every later display.
     */
    BaseWarningDialog warningDialog;
    CerInfoEntity cerInfoEntity;


    /**
     * Slots 1 to 3 open the picker at once. The four type tabs (4 to 7) only choose the
     * third-photo type: they set its prompt, give the chosen tab the c_fff9f9f9 background and
     * c_ffff6c00 text, and reset the other three to white and c_ff666666. The picker for that type
     * then opens from iv_three_one.
     */
    @OnClick({R.id.rlyt_user_photo, R.id.iv_id_front, R.id.iv_id_reverse,
            R.id.tv_lisence, R.id.tv_door_photo, R.id.tv_my_card,R.id.tv_group,
            R.id.iv_three_one})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlyt_user_photo:  //点击显示头像一寸图的位置
                selectedId = 1;
                cameraPermission();
                break;
            case R.id.iv_id_front: //身份证正面
                selectedId = 2;
                cameraPermission();
                break;
            case R.id.iv_id_reverse: //身份证反面
                selectedId = 3;
                cameraPermission();
                break;
            case R.id.tv_lisence: //营业执照
                selectedId = 4;
                // tv_name_tips is shown only for the business licence type and hidden by the other
                // three tabs.
                tvThreeOne.setText(R.string.please_upload_yyzz);
                tv_name_tips.setVisibility(View.VISIBLE);
                tvLisence.setBackgroundColor(getResources().getColor(R.color.c_fff9f9f9));
                tvDoorPhoto.setBackgroundColor(getResources().getColor(R.color.white));
                tvMyCard.setBackgroundColor(getResources().getColor(R.color.white));
                tv_group.setBackgroundColor(getResources().getColor(R.color.white));

                tvLisence.setTextColor(getResources().getColor(R.color.c_ffff6c00));
                tvDoorPhoto.setTextColor(getResources().getColor(R.color.c_ff666666));
                tvMyCard.setTextColor(getResources().getColor(R.color.c_ff666666));
                tv_group.setTextColor(getResources().getColor(R.color.c_ff666666));
                break;
            case R.id.tv_door_photo: //门牌照
                selectedId = 5;
                tv_name_tips.setVisibility(View.GONE);
                tvThreeOne.setText(R.string.please_upload_door);

                tvLisence.setBackgroundColor(getResources().getColor(R.color.white));
                tvDoorPhoto.setBackgroundColor(getResources().getColor(R.color.c_fff9f9f9));
                tvMyCard.setBackgroundColor(getResources().getColor(R.color.white));
                tv_group.setBackgroundColor(getResources().getColor(R.color.white));

                tvLisence.setTextColor(getResources().getColor(R.color.c_ff666666));
                tvDoorPhoto.setTextColor(getResources().getColor(R.color.c_ffff6c00));
                tvMyCard.setTextColor(getResources().getColor(R.color.c_ff666666));
                tv_group.setTextColor(getResources().getColor(R.color.c_ff666666));
                break;
            case R.id.tv_my_card: //名片
                selectedId = 6;
                tv_name_tips.setVisibility(View.GONE);
                tvThreeOne.setText(R.string.please_upload_mp);

                tvLisence.setBackgroundColor(getResources().getColor(R.color.white));
                tvDoorPhoto.setBackgroundColor(getResources().getColor(R.color.white));
                tvMyCard.setBackgroundColor(getResources().getColor(R.color.c_fff9f9f9));
                tv_group.setBackgroundColor(getResources().getColor(R.color.white));

                tvLisence.setTextColor(getResources().getColor(R.color.c_ff666666));
                tvDoorPhoto.setTextColor(getResources().getColor(R.color.c_ff666666));
                tvMyCard.setTextColor(getResources().getColor(R.color.c_ffff6c00));
                tv_group.setTextColor(getResources().getColor(R.color.c_ff666666));
                break;
            case R.id.tv_group: //团队执照
                selectedId = 7;
                tv_name_tips.setVisibility(View.GONE);
                tvThreeOne.setText(R.string.please_upload_group);

                tvLisence.setBackgroundColor(getResources().getColor(R.color.white));
                tvDoorPhoto.setBackgroundColor(getResources().getColor(R.color.white));
                tvMyCard.setBackgroundColor(getResources().getColor(R.color.white));
                tv_group.setBackgroundColor(getResources().getColor(R.color.c_fff9f9f9));

                tvLisence.setTextColor(getResources().getColor(R.color.c_ff666666));
                tvDoorPhoto.setTextColor(getResources().getColor(R.color.c_ff666666));
                tvMyCard.setTextColor(getResources().getColor(R.color.c_ff666666));
                tv_group.setTextColor(getResources().getColor(R.color.c_ffff6c00));
                break;
            case R.id.iv_three_one:
                // The check rejects 0 (no type chosen yet) and also a value of 1 to 3 left over
                // from an earlier head or ID pick. For example, after taking the ID front
                // (selectedId 2), tapping the third slot shows the toast until a type tab is
                // chosen again.
                if (selectedId <= 3) {
                    Toast.makeText(this, R.string.please_select_image_type, Toast.LENGTH_SHORT).show();
                    return;
                }
                cameraPermission();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onUserCameraPermission() {
        super.onUserCameraPermission();
        ImageViewUpLoadUtil upLoadUtil = new ImageViewUpLoadUtil(this);
        upLoadUtil.show();
    }

    /**
     * 点击“完成”
     */
    private void initLogical() {
        // Reached only from the throttled tvHand click, so it does no checks of its own and relies
        // on isEnabled having gated the button. The outcome arrives in onAuthenSuccess or
        // onAuthenFailure.
        AuthenParams params = new AuthenParams();
        params.memberId = userInfoEntity.memberId;
        params.realName = etUserName.getText().toString();
        // userType is always sent as "1", and cerStatus comes from the stored user info rather
        // than the fetched certification record.
        params.userType = "1";
        params.idCard = etUserId.getText().toString();
        params.iconUrl = iconUrl;
        params.idCardUrl_z = idCardUrl_z;
        params.idCardUrl_f = idCardUrl_f;
        params.doorUrl = doorUrl;
        params.visitingCardUrl = visitingCardUrl;
        params.bzlUrl = bzlUrl;
        params.groupCardUrl = groupCardUrl;
        params.cerStatus = userInfoEntity.cerStatus + "";
        authenPresenter.authen(params);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns before any routing, so the slot keeps its previous image and
        // URL. For camera and gallery picks, the head photo (selectedId 1) goes to the system crop
        // and every other slot goes to ClipPictureActivity.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("requestCode:" + requestCode + ",resultCode:" + resultCode);
        if (resultCode == RESULT_CANCELED)
            return;
        Bitmap bm = null;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The camera's returned Intent is ignored. If the fixed file is missing, nothing
                // further happens.
                currentPhotoFile = new File(FileUtils.getExternalFileDirs(this), "temp_photo.jpg");
                if (null != currentPhotoFile && currentPhotoFile.exists()) {
                    Uri uri = Uri.fromFile(currentPhotoFile);
                    if (selectedId == 1) {  //如果是头像
                        crop(uri); //做裁切的操作。
                    } else {
                        handleImage(uri); //进入裁切页面
                    }
                }
                break;
            case REQUEST_PHOTO_STORE:
                if (null != data && null != data.getData()) {
                    Uri uri = data.getData();
                    if (selectedId == 1) {  //如果是头像
                        crop(uri);
                    } else {
                        handleImage(uri); //进入裁切页面
                    }
                }
                break;

            case REQUEST_CROP:// 收到图片一寸证件照描述
                // The system crop returns the bitmap itself in the "data" extra. It is passed
                // through zoomBitmap with 480 by 480 and encoded before uploading.
                if (null != data && null != data.getParcelableExtra("data")) {
                    bm = data.getParcelableExtra("data");
                    if (null != bm) {
                        final Bitmap bitmap
                                = bm;
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                // The field is assigned before handleRequestPhotoMet runs, so the
                                // upload captures and later shows this very picture.
                                AuthenticationActivity.this.bitmap = Base64ImageUtil.zoomBitmap(bitmap,480,480);
                                String str = Base64ImageUtil.imageToBase64(AuthenticationActivity.this.bitmap);
                                str = str.trim();
                                handleRequestPhotoMet(str);
                            }
                        }, 500);
                    }
                }
                break;
            case RESULT_CODE_ZOOM_OK:// 收到图片一寸证件照描述
                // ClipPictureActivity answers with a file path in the "bitmap" extra, which
                // handlePhoto loads.
                handlePhoto(data);
                break;
            default:
                break;
        }
    }

    /**
     * 进入裁切页面
     *
     * @param uri
     */
    private void handleImage(Uri uri) {
        LogUtil.e("handleImage----------");
        // ClipPictureActivity receives the image location under the "uri" extra, and its result
        // returns with request code RESULT_CODE_ZOOM_OK.
        Intent intent = new Intent();
        intent.putExtra("uri", uri); //传入图片地址
        intent.setClass(this, ClipPictureActivity.class);
        startActivityForResult(intent, RESULT_CODE_ZOOM_OK);
    }

    private void handlePhoto(Intent data) {
        LogUtil.e("handlePhoto-----------");
        data.getStringExtra("name");
        String imagePath = data.getStringExtra("bitmap");
        // Loaded now into the shared field, but the encoding runs 500 ms later and reads whatever
        // the field holds at that moment.
        bitmap = FileUtils.getLoacalBitmap(imagePath);

        handler.postDelayed(new Runnable() {
            public void run() {
                String str = Base64ImageUtil.imageToBase64(bitmap);
                handleRequestPhotoMet(str);

            }
        }, 500);
    }

    /**
     * 进入裁切页面
     *
     * @param uri
     */
    private void crop(Uri uri) {
        // Opens the crop built by Base64ImageUtil.cropIntent with the arguments 250, 250, 1, 1.
        // Its result comes back as REQUEST_CROP.
        startActivityForResult(Base64ImageUtil.cropIntent(uri, 250, 250,
                1, 1), REQUEST_CROP);
    }


    /**
     * slot is the selectedId captured when the upload began, so a later tab change does not
     * redirect the picture.
     */
    private void showImageView(Bitmap bm, int slot) {
        switch (slot) {
            case 1:
                ivUserPhoto.setImageBitmap(bm);
                break;
            case 2:
                ivIdFront.setImageBitmap(bm);
                break;
            case 3:
                ivIdReverse.setImageBitmap(bm);
                break;
            // Slots 0 and 4 to 7 all display in the third-photo view.
            default:
                ivThreeOne.setImageBitmap(bm);
                break;
        }
    }

    /**
     * 上传图片
     */
    private void handleRequestPhotoMet(String photo) {
        // The form carries "param", the DES3-encoded JSON of UpLoadPicParams holding the user's
        // token, and "file", the Base64 image text. If reading the token throws, the JSON goes out
        // without it. If encoding throws, "param" is left out and the post is still sent.
        RequestParams params = new RequestParams();
        UpLoadPicParams picParams = new UpLoadPicParams();
        try {
            picParams.token = SpUtils.getInstance().getUserInfo().token;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String json = GsonUtil.objectToJson(picParams);  //json加密。
            params.put("param", DES3.encode(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("file", photo);
        // The slot and picture of this upload, kept for its answer.
        final int uploadId = selectedId;
        final Bitmap uploaded = bitmap;
        AsyncHttpClient client = AsyncHttpClientManager.getClient();
        String url = HostConstants.BASE_URL + Urls.UPDATE_IMAGE_STRING;
        // The answer is a DES3-encoded JSON body. Only onSuccess changes any state.
        client.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtil.e("onSuccess....");
                // A body that does not decode stays "", which the JSON parse rejects.
                String decoded = "";
                try {
                    decoded = DES3.decode(s);
                    LogUtil.e(decoded);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A body without an integer "code" or a string "result" throws JSONException,
                    // which is caught, so no URL, image or button state changes.
                    JSONObject jsonObj = new JSONObject(decoded);
                    int code = jsonObj.getInt("code");
                    String message = jsonObj.getString("result");
                    // Only a response code of 10000 counts as success, and its "result" string is
                    // kept as the image URL. The target field is the one selected when the upload
                    // started, even if the selection has changed since.
                    if (code == Constants.RESPONSE_OK) {

                        if (1 == uploadId) { // 头像
                            iconUrl = message;
                            // The head photo is also pushed to the user profile straight away
                            // through updatePhoto, apart from the certification submission.
                            updatePhoto();
                        } else if (2 == uploadId) { //身份证正面
                            idCardUrl_z = message;
                        } else if (3 == uploadId) {//身份证反面
                            idCardUrl_f = message;
                        } else if (4 == uploadId) {//营业执照
                            bzlUrl = message;
                        } else if (5 == uploadId) {//门牌照
                            doorUrl = message;
                        } else if (6 == uploadId) {//名片
                            visitingCardUrl = message;
                        }  else if (7 == uploadId) {//团队照
                            groupCardUrl = message;
                        }

                        showImageView(uploaded, uploadId);
                        // An upload can complete the required set, so the button state is
                        // recomputed here as well as on text edits.
                        tvHand.setEnabled(isEnabled());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                LogUtil.e("onfailure....");

            }
        });
    }

    /**
     * 更新图像
     */
    private void updatePhoto() {
        // Sends the current iconUrl for the member. onUpdateUserHeadSuccess then persists it
        // locally.
        UserHeadParams params = new UserHeadParams();
        params.iconUrl = iconUrl;
        params.memberId = userInfoEntity.memberId;
        updateUserHeadPresenter.updateUserHead(params);
    }

    @Override
    protected void setUpView() {
        // iconUrl is seeded from the stored profile, so a submission without a new head photo
        // keeps the existing one.
        userInfoEntity = SpUtils.getInstance().getUserInfo();
        ImageLoaderUtil.displayImage(userInfoEntity.iconUrl, ivUserPhoto, ImageLoaderUtil.initDisplayImageOptionsForCircleImage(R.mipmap.icon_user_headpic));
        iconUrl = userInfoEntity.iconUrl;
        etUserName.addTextChangedListener(this);
        etUserId.addTextChangedListener(this);
        // throttleFirst lets through the first tap in each 2-second window. For example, taps at 0
        // s, 1 s and 2.5 s submit at 0 s and 2.5 s only.
        RxView.clicks(tvHand)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new LoginAction() {
                    @Override
                    public void call2(Object object) {//完成按钮
                        initLogical();
                    }
                });

        // Widths are known only after layout, so the listener waits for it, removes itself on its
        // first call, and sets each of the three image views' height to its width to make them
        // square.
        ViewTreeObserver viewTreeObserver = ivIdFront.getViewTreeObserver();
        //添加监听
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivIdFront.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams params = ivIdFront.getLayoutParams();
                params.height = ivIdFront.getWidth();
                ivIdFront.setLayoutParams(params);

                LogUtil.e("width:" + ivIdFront.getWidth() + ",prams:" + params.width);

                ViewGroup.LayoutParams params2 = ivIdReverse.getLayoutParams();
                params2.height = ivIdReverse.getWidth();
                ivIdReverse.setLayoutParams(params2);

                ViewGroup.LayoutParams params3 = ivThreeOne.getLayoutParams();
                params3.height = ivThreeOne.getWidth();
                ivThreeOne.setLayoutParams(params3);
            }
        });
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_authentication, R.string.authentication, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        authenPresenter = new AuthenPresenter(this, this, new AuthenReposity());
        updateUserHeadPresenter = new UpdateUserHeadPresenter(this, this, new UpdateUserHeadReposity());
        getCerInfoPresenter = new GetCerInfoPresenter(this, this, new GetCerInfoReposity());
        LogUtil.e("set up data2..........");
        getdata();
    }

    /**
     * 获取认证信息
     */
    private void getdata() {
        GetCerParams params = new GetCerParams();
        params.memberId = userInfoEntity.memberId;
        getCerInfoPresenter.getCerInfo(params);
    }

    @Override
    protected void onRetryClick() {
        getdata();
    }

    @Override
    public void onAuthenSuccess() {
        Toast.makeText(this, R.string.authen_success, Toast.LENGTH_SHORT).show();
        //更新SP中的用户信息
        userInfoEntity.cerStatus = UserInfoEntity.STATUS_CER_WAITING;
        userInfoEntity.iconUrl = iconUrl;
        userInfoEntity.realName = etUserName.getText().toString();
        SpUtils.getInstance().setUserInfo(userInfoEntity);
        finish();
    }

    @Override
    public void onAuthenFailure(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCerInfoSuccess(final CerInfoEntity cerInfoEntity) {
        // A null record leaves the form blank and editable. Otherwise the form is filled and the
        // slot URLs are copied in, so an unchanged resubmission sends the stored images. iconUrl
        // is not copied and keeps the value from the stored profile.
        if (cerInfoEntity != null) {
            this.cerInfoEntity = cerInfoEntity;
            etUserName.setText(cerInfoEntity.realName);
            etUserName.setSelection(etUserName.getText().length());
            etUserId.setText(cerInfoEntity.idCard);
            ImageLoaderUtil.displayImage(cerInfoEntity.idCardUrl_z, ivIdFront, ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_upload_pic04));
            ImageLoaderUtil.displayImage(cerInfoEntity.idCardUrl_f, ivIdReverse, ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_upload_pic03));
            // The third slot shows one URL chosen by getStringUrl, even if the record holds
            // several.
            ImageLoaderUtil.displayImage(getStringUrl(cerInfoEntity), ivThreeOne, ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_upload_pic02));
            // The tip is hidden only for a failed review. For any other status it reads
            // cer_waiting while waiting and cer_success otherwise, and tvHand is hidden only when
            // certification succeeded.
            tv_tips.setVisibility(cerInfoEntity.cerStatus == CerInfoEntity.STATUS_CER_FAILURE ? View.GONE : View.VISIBLE);
            tv_tips.setText(cerInfoEntity.cerStatus == CerInfoEntity.STATUS_CER_WAITING ? R.string.cer_waiting : R.string.cer_success);
            tvHand.setVisibility(cerInfoEntity.cerStatus == CerInfoEntity.STATUS_CER_SUCCESS ? View.GONE : View.VISIBLE);
            idCardUrl_z = cerInfoEntity.idCardUrl_z;
            idCardUrl_f = cerInfoEntity.idCardUrl_f;
            doorUrl=cerInfoEntity.doorUrl;
            visitingCardUrl=cerInfoEntity.visitingCardUrl;
            bzlUrl=cerInfoEntity.bzlUrl;
            groupCardUrl=cerInfoEntity.groupCardUrl;
            // The record's status is converted to the user-info form and persisted, so the stored
            // profile follows the server.
            userInfoEntity.cerStatus = UserInfoEntity.transferToCerStatus(cerInfoEntity.cerStatus);
            SpUtils.getInstance().setUserInfo(userInfoEntity);
            if (cerInfoEntity.cerStatus == CerInfoEntity.STATUS_CER_FAILURE) {
                // After a failed review the button is enabled, the toolbar menu reopens the reason
                // dialog, and the dialog is also shown at once.
                tvHand.setEnabled(true);
                getToolbar_menu().setText(R.string.authen_failure_reason);
                getToolbar_menu().setTextColor(getResources().getColor(R.color.c_ffff6c00));
                getToolbar_menu().setVisibility(View.VISIBLE);
                getToolbar_menu().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initDialog(cerInfoEntity);
                    }
                });

                initDialog(cerInfoEntity);

            }else {
                // For every status other than failure the image views are disabled so the pictures
                // cannot be replaced. The two text fields are not disabled.
                ivIdFront.setEnabled(false);
                ivIdReverse.setEnabled(false);
                ivThreeOne.setEnabled(false);
                ivUserPhoto.setEnabled(false);
                rlytUserPhoto.setEnabled(false);
            }
        }
    }
    /**
     * The dialog is built with the auditOpinion of the first record passed in, and later calls
     * reuse it unchanged. The isAdded check keeps the same fragment from being shown twice.
     */
    private void initDialog(CerInfoEntity cerInfoEntity) {
     if (warningDialog == null)
        {
            warningDialog = DialogUtil.getDialog(true, getString(R.string.i_know), cerInfoEntity.auditOpinion, 0);
            warningDialog.setDialogCallback(new BaseWarningDialog.DialogCallback() {
                @Override
                public void positiveCallBack() {
                    warningDialog.dismiss();
                }

                @Override
                public void negativeCallBack() {

                }
            });
        }
        if (!warningDialog.isAdded()) {
            warningDialog.show(getSupportFragmentManager(), warningDialog.getClass().getSimpleName());
        }

    }

    /**
     * Priority is door, then business card, then business licence, then group. For example, an
     * empty doorUrl and a visitingCardUrl of "a" give "a". When all four are empty, groupCardUrl
     * is returned as it stands, whether null or "".
     */
    private String getStringUrl(CerInfoEntity cerInfoEntity) {
        String url="";
        if (!TextUtils.isEmpty(cerInfoEntity.doorUrl)) {
            url = cerInfoEntity.doorUrl;
        }
        if (TextUtils.isEmpty(url)) {
            url = cerInfoEntity.visitingCardUrl;
        }
        if (TextUtils.isEmpty(url)) {
            url = cerInfoEntity.bzlUrl;
        }
        if (TextUtils.isEmpty(url)) {
            url=cerInfoEntity.groupCardUrl;
        }
        return url;
    }

    @Override
    public void onGetCerInfoFailure() {

    }

    @Override
    public void onUpdateUserHeadSuccess() {
        userInfoEntity.iconUrl = iconUrl;
        SpUtils.getInstance().setUserInfo(userInfoEntity);
    }

    @Override
    public void onUpdateUserHeadFailure(String message) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The name and ID number fields register this watcher. The check also reruns after each
        // successful upload.
        tvHand.setEnabled(isEnabled());
    }

    /**
     * Requires the name, the ID number, both ID card URLs and at least one of the four third-photo
     * URLs. The head photo is not required. For example, with only bzlUrl set among the four, the
     * last group is true.
     */
    private boolean isEnabled() {
        return !TextUtils.isEmpty(etUserName.getText()) &&
                !TextUtils.isEmpty(etUserId.getText()) &&
                !TextUtils.isEmpty(idCardUrl_z) &&
                !TextUtils.isEmpty(idCardUrl_f) &&
                (!TextUtils.isEmpty(doorUrl)||
                !TextUtils.isEmpty(bzlUrl)||
                !TextUtils.isEmpty(visitingCardUrl)||
                !TextUtils.isEmpty(groupCardUrl));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LogUtil.e("onConfig---activity");

        // 检测屏幕的方向：纵向或横向
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //当前为横屏

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //当前为竖屏
        }
    }
}
