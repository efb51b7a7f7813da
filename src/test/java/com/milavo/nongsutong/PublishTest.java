/*
 * Drives the shipment form end to end under Robolectric, against the shared test server that
 * AppTest exposes as `server`. Each test taps rows of DeliverGoodsActivity, which open dialogs
 * held as child fragments of DeliverGoodsFragment or start picker screens. It feeds those screens
 * input and hands their results back by hand, then checks the form's labels, its refusals and the
 * goods record the server stored. The helpers below share the app's static state: the pending
 * started-activity queue, the latest toast, the stored user and the default time zone. They must
 * be called in the order a user would move through the screens.
 */
package com.milavo.nongsutong;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.google.gson.JsonObject;
import com.milavo.nongsutong.ui.activity.DeliverGoodsActivity;
import com.milavo.nongsutong.ui.activity.DeliverGoodsInfoActivity;
import com.milavo.nongsutong.ui.activity.SelectedLocationActivity;
import com.milavo.nongsutong.ui.fragment.DeliverGoodsFragment;
import com.milavo.nongsutong.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kankan.wheel.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts from a member it creates itself, so the goods counted on the server for that
 * memberId come from that test only.
 */
public class PublishTest extends AppTest {

    @Test
    public void publishAShipmentWithEveryPicker() throws Exception {
        // A located device is needed because the send-address picker searches by keyword within
        // the current city, and a form without a location has no send address.
        String memberId = located();
        DeliverGoodsActivity form = Robolectric.setupActivity(DeliverGoodsActivity.class);

        // Send address: searched by keyword in the located city.
        tap(form, R.id.rl_send_location);
        // The picker is rebuilt from the very intent the form sent, so it sees the "from" action
        // and its result can be matched back to that request.
        Intent toPicker = opened(DeliverGoodsInfoActivity.class);
        assertEquals("from", toPicker.getStringExtra("key_action"));
        ActivityController<DeliverGoodsInfoActivity> picker = Robolectric.buildActivity(DeliverGoodsInfoActivity.class, toPicker).setup();
        // Only the city, district, name and coordinates are set here. The province shown on the
        // form and sent as sDetail does not come from this Address.
        Address place = new Address(Locale.CHINA);
        place.setFeatureName("科兴科学园");
        place.setLocality("深圳市");
        place.setSubLocality("南山区");
        place.setLatitude(22.548);
        place.setLongitude(113.943);
        // This must run after setup, because the search object whose geocoder is stubbed exists
        // only once the picker has been created.
        searchResults(picker.get(), place);
        ((EditText) picker.get().findViewById(R.id.et_keyword)).setText("科兴");
        AdapterView<?> rows = picker.get().findViewById(R.id.lv_address);
        // Suggestions arrive after the keyword changes, not within setText, so the test polls
        // until the one stubbed place is listed.
        waitFor("the suggestions", () -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // Returns the picker's result and tears the picker down, so the next picker starts from a
        // fresh controller.
        giveBack(form, toPicker, picker);
        assertEquals("广东省深圳市南山区", text(form, R.id.tv_send_location));
        assertEquals("科兴科学园", text(form, R.id.tv_send_location_details));

        // Receive address: a region, province, city and district.
        regionAddress(form, R.id.rl_receive_location, "广东省", "广州市", "天河区");
        assertEquals("广东省广州市天河区", text(form, R.id.tv_receive));

        // Loading time: the third day, the hour below the offered one, the next quarter.
        tap(form, R.id.rl_time);
        DialogFragment time = dialog(form, "TimeDialogFragment");
        // Rows count from each wheel's middle row. With 2 on the day wheel and 1 on the hour and
        // minute wheels, the form gets the third day, the next hour and the next quarter.
        tapWheel(time.getView().findViewById(R.id.wheel_2), 2);
        tapWheel(time.getView().findViewById(R.id.wheel_3), 1);
        tapWheel(time.getView().findViewById(R.id.wheel), 1);
        // The selected labels are read back rather than predicted, because what each wheel offers
        // depends on the time of day the suite runs.
        String day = ((TextView) time.getView().findViewById(R.id.tv_selected_2)).getText().toString();
        String hour = ((TextView) time.getView().findViewById(R.id.tv_selected_3)).getText().toString();
        String minute = ((TextView) time.getView().findViewById(R.id.tv_selected)).getText().toString();
        time.getView().findViewById(R.id.tv_finish).performClick();
        pass(0);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The labels carry their unit marks, so with "11时" and "15分" the form shows year-day, then
        // "11时:15分:00".
        assertEquals(year + "-" + day + " " + hour + ":" + minute + ":00", text(form, R.id.tv_time));

        tap(form, R.id.rl_goods_type);
        pickInGrid(dialog(form, "GoodsTypeDialogFragment"), "蔬菜水果");
        ((EditText) form.findViewById(R.id.et_weight)).setText("12.5");
        ((EditText) form.findViewById(R.id.et_capacity)).setText("30");
        tap(form, R.id.rl_car_type);
        pickInGrid(dialog(form, "CarsTypeDialogFragment"), "高栏车");
        tap(form, R.id.rl_cars_length);
        pickInGrid(dialog(form, "CarsLengthTypeDialogFragment"), "9.6米");
        // This radio button is what the server later reports as sendGoodsType "2".
        form.findViewById(R.id.rg_full).performClick();

        // The optional rows sit in a collapsed section, so it must be open before they are tapped.
        tap(form, R.id.tv_open_close);
        assertEquals(View.VISIBLE, form.findViewById(R.id.expandableLayout).getVisibility());
        tap(form, R.id.rl_goods_name);
        typeIn(dialog(form, "GoodsNameDialog"), "荔枝");
        tap(form, R.id.rl_money);
        typeIn(dialog(form, "MoneyDialog"), "1500");
        tap(form, R.id.rl_driver_note);
        typeIn(dialog(form, "DriverNoteDialog"), "轻拿轻放");
        // Goods name and remark are checked only on the server record, and the freight shown on
        // the form only here.
        assertEquals("1500", text(form, R.id.tv_money));

        View publish = form.findViewById(R.id.btn_publish);
        assertTrue(publish.isEnabled());
        publish.performClick();
        // Publishing goes through the network, so the test waits for the form to finish instead of
        // checking right after the click.
        waitFor("the form to close", form::isFinishing);
        assertEquals(form.getString(R.string.deliver_goods_success), ShadowToast.getTextOfLatestToast());

        // Exactly one record proves a single click produced a single upload.
        List<JsonObject> goods = server.goodsOf(memberId);
        assertEquals(1, goods.size());
        JsonObject g = goods.get(0);
        // The server gets the region joined with slashes, while the form shows the same parts run
        // together.
        assertEquals("广东省/深圳市/南山区", s(g, "sDetail"));
        assertEquals("科兴科学园", s(g, "sDetailedAddress"));
        assertEquals("113.943", s(g, "sLng"));
        assertEquals("广东省/广州市/天河区", s(g, "eDetail"));
        assertEquals("广州市", s(g, "eCityName"));
        assertEquals("天河区", s(g, "eAreaName"));
        // These codes are checked as the server receives them. The label picked in each grid maps
        // to them inside the app.
        assertEquals("101", s(g, "goodsType"));
        assertEquals("12.5", s(g, "totalWeight"));
        assertEquals("30", s(g, "totalSize"));
        assertEquals("9", s(g, "carType"));
        assertEquals("9.6", s(g, "carLength"));
        assertEquals("2", s(g, "sendGoodsType"));
        assertEquals("荔枝", s(g, "goodsName"));
        assertEquals("1500", s(g, "freight"));
        assertEquals("轻拿轻放", s(g, "remark"));
        // The labels are turned into a clock time: "11时" becomes "11:" and "15分" becomes "15",
        // giving year-day plus " 11:15". Only the first 16 characters are compared, so the seconds
        // the form sends do not matter.
        assertEquals(year + "-" + day + " " + hour.replace("时", ":") + minute.replace("分", ""), s(g, "sendDate").substring(0, 16));
    }

    @Test
    public void incompleteOrWrongFormsAreRefusedAndNothingIsSent() {
        // The member is logged in but the home screen never locates the device, so the form starts
        // with no send address.
        loginNewMember("secret1");
        String memberId = SpUtils.getInstance().getUserInfo().memberId;
        DeliverGoodsActivity form = Robolectric.setupActivity(DeliverGoodsActivity.class);
        View publish = form.findViewById(R.id.btn_publish);

        // Not located, so no send address yet. While the form lacks an address or both weight and
        // size, the button is off; a click that reaches it anyway is refused by the form's checks.
        assertFalse(publish.isEnabled());
        // Each refusal names the first missing field, so the fields are filled one at a time in
        // the order the form checks them.
        refused(publish, form.getString(R.string.please_choose_send_address));
        regionAddress(form, R.id.rl_send_location, "广东省", "深圳市", "南山区");
        refused(publish, form.getString(R.string.please_choose_receive_address));
        regionAddress(form, R.id.rl_receive_location, "广东省", "广州市", "天河区");
        tap(form, R.id.rl_goods_type);
        pickInGrid(dialog(form, "GoodsTypeDialogFragment"), "蔬菜水果");
        tap(form, R.id.rl_car_type);
        // "不限" is picked for car type here on purpose. With two different cities it passes, but it
        // is refused further down once both addresses are in one city.
        pickInGrid(dialog(form, "CarsTypeDialogFragment"), "不限");
        tap(form, R.id.rl_cars_length);
        pickInGrid(dialog(form, "CarsLengthTypeDialogFragment"), "不限");
        assertFalse(publish.isEnabled());
        // Addresses, goods type and car choices are all set, yet the button stays off until a
        // weight or a size is given.
        refused(publish, form.getString(R.string.please_choose_weight_size));

        EditText weight = form.findViewById(R.id.et_weight);
        weight.setText("1000");
        assertTrue(publish.isEnabled());
        // 1000 turns the button on, but it fails the form's own weight check, which runs only at
        // click time.
        refused(publish, form.getString(R.string.weight_tips));

        // Within one city a car type must be chosen: "no limit", picked for two cities, is refused.
        weight.setText("12");
        // The receive address moves into the sender's city, which turns the earlier "不限" car type
        // from accepted to refused.
        regionAddress(form, R.id.rl_receive_location, "广东省", "深圳市", "福田区");
        settle(2100);
        publish.performClick();
        pass(0);
        // This refusal comes as a dialog with a fixed tag, not as a toast, so it is found among
        // the form fragment's children and searched by its texts.
        DialogFragment warning = dialog(form, "iknowDialog");
        assertTrue(texts(warning.getView()).contains(form.getString(R.string.please_select_car_type)));
        settle(500);
        assertFalse(form.isFinishing());
        // No record for this member shows that none of the refused clicks reached the server.
        assertEquals(0, server.goodsOf(memberId).size());
    }

    @Test
    public void sendTimeOffersEveryHourOnLaterDaysAndKeepsTheHourShown() {
        loginNewMember("secret1");
        // The zone is saved first because clockAt replaces the JVM default time zone, and every
        // later test would otherwise run on the shifted clock.
        TimeZone zone = TimeZone.getDefault();
        try {
            // At 10:50 today's hours start at 11; tomorrow offers every hour from 00 and shows 07.
            clockAt(10, 50);
            DeliverGoodsActivity form = Robolectric.setupActivity(DeliverGoodsActivity.class);
            tap(form, R.id.rl_time);
            View time = dialog(form, "TimeDialogFragment").getView();
            WheelView hours = time.findViewById(R.id.wheel_3);
            // At 10:50 the current hour has no quarter left to offer, so today's first hour is 11.
            assertEquals("11时", label(time, R.id.tv_selected_3));
            tapWheel(time.findViewById(R.id.wheel_2), 1);
            assertEquals("07时", label(time, R.id.tv_selected_3));
            // Up to 00时, then back to today: the hour sent is today's first, 11.
            for (int rows : new int[]{-2, -2, -2, -1}) tapWheel(hours, rows);
            assertEquals("00时", label(time, R.id.tv_selected_3));
            tapWheel(time.findViewById(R.id.wheel_2), -1);
            // Going back to today does not keep 00时, which today does not offer. The wheel returns
            // to 11, and that is the hour sent.
            assertEquals("11时", label(time, R.id.tv_selected_3));
            time.findViewById(R.id.tv_finish).performClick();
            pass(0);
            // The form's text is passed as the failure message, so a wrong time shows up in the
            // report.
            assertTrue(text(form, R.id.tv_time), text(form, R.id.tv_time).endsWith(" 11时:00分:00"));

            // At 10:20, 10时 tomorrow offers every quarter, from 00.
            clockAt(10, 20);
            tap(form, R.id.rl_time);
            View again = dialog(form, "TimeDialogFragment").getView();
            tapWheel(again.findViewById(R.id.wheel_2), 1);
            // From tomorrow's default 07时, three rows down (2 then 1) reach 10时.
            tapWheel(again.findViewById(R.id.wheel_3), 2);
            tapWheel(again.findViewById(R.id.wheel_3), 1);
            assertEquals("10时", label(again, R.id.tv_selected_3));
            // 10:20 today would exclude earlier quarters, but for tomorrow the minute wheel still
            // starts at 00.
            assertEquals("00分", label(again, R.id.tv_selected));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The device's clock shows this time of day now: its time zone is set so, whenever the suite runs. */
    private static void clockAt(int hour, int minute) {
        // Current UTC minute of the day, 0 to 1439.
        long utc = System.currentTimeMillis() / 60_000 % 1440;
        // The zone offset that makes local time the target, kept in 0..1439. With UTC 23:00 (1380)
        // and a target of 10:50 (650): (650 − 1380) % 1440 = −730, then +1440 gives 710, which is
        // GMT+11:50. The local date may move to the next day.
        long offset = ((hour * 60 + minute - utc) % 1440 + 1440) % 1440;
        // The offset is always east of GMT, and hours stay under 24, so the ID is a valid custom
        // GMT zone.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT+%02d:%02d", offset / 60, offset % 60)));
    }

    private static String label(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A tap on publish, two seconds after the last one (the button lets one tap through per 2 s), gives this message. */
    private static void refused(View publish, String message) {
        // Waits past the two-second guard since the last tap. The toasts are then cleared, so an
        // older identical message cannot satisfy the check.
        settle(2100);
        ShadowToast.reset();
        publish.performClick();
        pass(0);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Picks a region (province, city, district) in the address picker opened from this row of the form. */
    private static void regionAddress(DeliverGoodsActivity form, int row, String province, String city, String district) {
        tap(form, row);
        Intent request = opened(DeliverGoodsInfoActivity.class);
        ActivityController<DeliverGoodsInfoActivity> picker = Robolectric.buildActivity(DeliverGoodsInfoActivity.class, request).setup();
        // The region button opens a second screen on top of the picker, and that is where the
        // levels are chosen.
        picker.get().findViewById(R.id.tv_choose_region).performClick();
        ActivityController<SelectedLocationActivity> region = Robolectric.buildActivity(SelectedLocationActivity.class, opened(SelectedLocationActivity.class)).setup();
        // Each pick replaces the grid with the next level, so province, city and district must be
        // picked in this order.
        pickRegion(region.get(), province);
        pickRegion(region.get(), city);
        pickRegion(region.get(), district);
        region.pause().stop().destroy();
        // The picker has to have finished by itself once the district is chosen, which giveBack
        // asserts before forwarding its result.
        giveBack(form, request, picker);
    }

    /** A logged-in member whose device has been located in Shenzhen by the home screen; returns the memberId. */
    private static String located() {
        loginNewMember("secret1");
        // Stubs the device location used by the home screen, whose start is what stores the
        // current city.
        HomeTest.placeDevice("广东省", "深圳市", "福田区", "深南大道", 22.54, 114.06);
        Robolectric.setupActivity(HomeActivity.class);
        // The location is stored asynchronously, so the test waits until the stored city matches.
        waitFor("the location", () -> "深圳市".equals(SpUtils.getInstance().getCurrentLocation().city));
        return SpUtils.getInstance().getUserInfo().memberId;
    }

    /**
     * The last start of this screen. A request sent with the token that the home screen's
     * automatic login has just replaced is answered "kicked out", which restarts the home screen
     * too; those starts are passed over.
     */
    static Intent opened(Class<? extends Activity> screen) {
        Intent last = null;
        // Drains every pending start, keeping the last one for this screen. Later calls therefore
        // see only starts made after this one.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) last = next;
        }
        assertTrue(screen.getSimpleName() + " started", last != null);
        return last;
    }

    /** Taps a row of the form, after the fast-click guard's interval. */
    private static void tap(Activity form, int id) {
        // The 600 ms pass keeps each tap outside the form's fast-click window.
        pass(600);
        form.findViewById(id).performClick();
        pass(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String s(JsonObject o, String key) {
        // A missing key and a JSON null both read as "", so an absent field fails an equality
        // check instead of throwing.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static DialogFragment dialog(DeliverGoodsActivity form, String tag) {
        // The form's dialogs are children of its one fragment, which is tagged with the fragment's
        // simple class name.
        Fragment fragment = form.getSupportFragmentManager().findFragmentByTag(DeliverGoodsFragment.class.getSimpleName());
        return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The address search of this picker finds these places, as the device's geocoder would. */
    private static void searchResults(DeliverGoodsInfoActivity picker, Address... places) throws Exception {
        // Reflection reaches the picker's search object and then its geocoder, so Robolectric's
        // shadow geocoder returns these places for any lookup.
        Field search = DeliverGoodsInfoActivity.class.getDeclaredField("suggestionSearch");
        search.setAccessible(true);
        Field geocoder = SuggestionSearch.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(search.get(picker))).setFromLocation(Arrays.asList(places));
    }

    /** The picker's result goes back to the form, as the system does when the picker closes. */
    private static void giveBack(Activity form, Intent request, ActivityController<? extends Activity> picker) {
        assertTrue(picker.get().isFinishing());
        // Robolectric matches the request intent to the request code the form used, so the form's
        // activity-result handling runs as it would after a real close.
        shadowOf(form).receiveResult(request, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        picker.pause().stop().destroy();
        pass(0);
    }

    private static void pickRegion(SelectedLocationActivity region, String name) {
        // A level fills in after the previous tap, so the test polls until the name is listed.
        waitFor(name, () -> position(visibleGrid(region), name) >= 0);
        // The grid is fetched again, since the list visible at the start of the wait may have been
        // replaced.
        AdapterView<?> grid = visibleGrid(region);
        int at = position(grid, name);
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
        pass(0);
    }

    /** The list on top: the last shown of the picker's levels. */
    private static AdapterView<?> visibleGrid(SelectedLocationActivity activity) {
        AdapterView<?> top = null;
        // Visits every child fragment, and the last visible one that has a view supplies the grid.
        // The result is null if none is visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child != null && child.isVisible() && child.getView() != null) {
                    top = child.getView().findViewById(R.id.gv_city);
                }
            }
        }
        return top;
    }

    private static int position(AdapterView<?> grid, String text) {
        // Returns −1 when there is no grid, no adapter or no matching row. A row matches when any
        // text in its view contains the name.
        if (grid == null || grid.getAdapter() == null) return -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (texts(grid.getAdapter().getView(i, null, grid)).contains(text)) return i;
        }
        return -1;
    }

    private static void pickInGrid(DialogFragment dialog, String name) {
        AdapterView<?> grid = dialog.getView().findViewById(R.id.recyclerview);
        int at = position(grid, name);
        // Picking a row only selects it, and the dialog's finish button is what hands the choice
        // to the form.
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
        dialog.getView().findViewById(R.id.tv_finish).performClick();
        pass(0);
    }

    /** Types into a one-field dialog, once its keyboard is up, and confirms. */
    private static void typeIn(DialogFragment dialog, String text) {
        // The one-field dialogs share the input id et_weight. The short pass lets the dialog's
        // keyboard step run first.
        pass(100);
        ((EditText) dialog.getView().findViewById(R.id.et_weight)).setText(text);
        dialog.getView().findViewById(R.id.mOK).performClick();
        pass(0);
    }

    /** Taps a wheel this many rows below its middle row. */
    private static void tapWheel(WheelView wheel, int rows) {
        // Item height times rows, measured from the wheel's vertical centre. With height 300, item
        // height 50 and rows 2, y is 150 + 100 = 250. A negative count taps above the middle.
        float y = wheel.getHeight() / 2f + rows * wheel.getItemHeight();
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time make a tap, not a drag, so the wheel moves to the
        // tapped row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
