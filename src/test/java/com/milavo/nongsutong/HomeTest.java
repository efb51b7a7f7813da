/*
 * Drives the home screen under Robolectric. placeDevice sets the GPS location and geocoder answer
 * that the app reads, then each test builds HomeActivity and polls with waitFor until the server's
 * answers reach the views or the stored preferences. The tests cover three paths: the toolbar city
 * and its tap to locate again, the banner or the default image depending on how many banners the
 * server has for the located city, and the deliver button's chain of login, name prompt and
 * publish form. Every test starts from AppTest's per-test clearing of SpUtils and the last click
 * time.
 */
package com.milavo.nongsutong;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.milavo.nongsutong.Entity.BaiduAddress;
import com.milavo.nongsutong.ui.activity.DeliverGoodsActivity;
import com.milavo.nongsutong.ui.activity.LoginActivity;
import com.milavo.nongsutong.ui.activity.PersonalInformationActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.ui.dialog.ContactsNameDialog;
import com.milavo.nongsutong.ui.fragment.MainFragment;
import com.milavo.nongsutong.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /** The device is at this place, as its GPS and its geocoder tell. */
    static void placeDevice(String province, String city, String district, String street, double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setThoroughfare(street);
        address.setSubThoroughfare("1号");
        // setFromLocation gives this one address for any coordinates, so the city depends only on
        // the last call to placeDevice.
        shadowOf(LocationClient.geocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    private static HomeActivity home() {
        return Robolectric.setupActivity(HomeActivity.class);
    }

    @Test
    public void currentCityShowsInToolbarAndTapLocatesAgain() {
        placeDevice("新疆维吾尔自治区", "乌鲁木齐市", "天山区", "解放南路", 43.79, 87.62);
        HomeActivity home = home();
        TextView city = home.getToolbar_back();
        // The toolbar shortens long city names: 乌鲁木齐市 has five characters and shows as its first
        // four plus "...", while 深圳市 has three and shows whole.
        waitFor("the city", () -> "乌鲁木齐...".equals(city.getText().toString()));
        BaiduAddress stored = SpUtils.getInstance().getCurrentLocation();
        assertEquals("新疆维吾尔自治区", stored.province);
        assertEquals("乌鲁木齐市", stored.city);
        assertEquals("天山区", stored.district);
        assertEquals("解放南路1号", stored.address);
        // Compared with a tolerance because the latitude is a double read back from stored
        // preferences.
        assertEquals(43.79, stored.pt.latitude, 1e-9);

        // The device moves before the tap, so locating again must read the new place and overwrite
        // the stored location.
        placeDevice("广东省", "深圳市", "福田区", "深南大道", 22.54, 114.06);
        city.performClick();
        waitFor("the new city", () -> "深圳市".equals(city.getText().toString()));
        assertEquals("深圳市", SpUtils.getInstance().getCurrentLocation().city);
    }

    @Test
    public void bannerAndNoticeForTheLocatedCityOrTheDefaultImage() {
        placeDevice("广东省", "深圳市", "福田区", "深南大道", 22.54, 114.06);
        HomeActivity home = home();
        TextView tips = home.findViewById(R.id.tv_tips);
        // A notice starting with the city name and a full-width colon shows the notice was loaded
        // for the located city.
        waitFor("the notice", () -> tips.getText().toString().startsWith("深圳市："));
        ConvenientBanner banner = home.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_default_banner).getVisibility());
        // The banner's first child holds the ViewPager, whose adapter count of 2 is the number of
        // banners the server returns for 深圳市.
        ViewPager pages = (ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        // The first page shows the stand-in's first banner image (360 px wide).
        ImageView first = (ImageView) pages.getChildAt(0);
        waitFor("the banner image", () -> first.getDrawable() != null && first.getDrawable().getIntrinsicWidth() == 360);

        // Set before Lhasa's home is built, so its first banner request gets zero banners and the
        // screen falls back to the default image.
        server.setBannerCount("拉萨市", 0);
        placeDevice("西藏自治区", "拉萨市", "城关区", "北京中路", 29.65, 91.13);
        HomeActivity lhasa = home();
        TextView lhasaTips = lhasa.findViewById(R.id.tv_tips);
        waitFor("the notice", () -> lhasaTips.getText().toString().startsWith("拉萨市："));
        assertEquals(View.GONE, lhasa.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, lhasa.findViewById(R.id.iv_default_banner).getVisibility());
    }

    @Test
    public void deliverButtonAsksLoginThenNamesThenOpensTheForm() {
        // AppTest has cleared SpUtils, so no one is logged in and the deliver button leads to the
        // login screen.
        home().findViewById(R.id.tv_deliver).performClick();
        PublishTest.opened(LoginActivity.class);

        loginNewMember("secret1");
        HomeActivity home = home();
        home.findViewById(R.id.tv_deliver).performClick();
        // Runs posted main-looper work so the warning dialog is committed before it is looked up
        // on MainFragment's child manager under the tag "dialog".
        pass(0);
        MainFragment main = (MainFragment) home.getSupportFragmentManager().getFragments().get(0);
        BaseWarningDialog warning = (BaseWarningDialog) main.getChildFragmentManager().findFragmentByTag("dialog");
        assertTrue(texts(warning.getView()).contains(home.getString(R.string.please_complete_user_name)));
        warning.getView().findViewById(R.id.mOK).performClick();
        Intent personal = PublishTest.opened(PersonalInformationActivity.class);

        // Built from the intent the warning started, so the screen gets whatever extras that
        // intent carries.
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class, personal).setup().get();
        info.findViewById(R.id.ll_contacts).performClick();
        pass(100);
        // The name dialog is found by its class's simple name, the tag it is shown with; pass(100)
        // above lets that commit run.
        View names = info.getSupportFragmentManager().findFragmentByTag(ContactsNameDialog.class.getSimpleName()).getView();
        ((EditText) names.findViewById(R.id.et_weight)).setText("张三");
        names.findViewById(R.id.mOK).performClick();
        // The name reaches the stored user info only after the server answers, hence the poll.
        waitFor("the name to be stored", () -> "张三".equals(SpUtils.getInstance().getUserInfo().userName));

        // A new home reads the stored name, so this time the deliver button opens the publish form
        // directly.
        home().findViewById(R.id.tv_deliver).performClick();
        PublishTest.opened(DeliverGoodsActivity.class);
    }

}
