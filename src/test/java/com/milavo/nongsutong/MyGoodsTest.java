/*
 * Tests the home screen's my-goods tabs (published, waiting for confirmation, all) and its order
 * tab against the test server. Data is made outside the UI: publish and api post DES3-encoded
 * requests as the member's other device would, and offer or server.addOffer attach driver offers.
 * Each test then opens Home through openHome, picks a tab with myGoodsTab or subTab, and drives
 * lists with pull, row and confirm, polling with waitFor and advancing looper time with pass for
 * the offer countdowns. The home field is shared state: myGoodsTab or the recreate test sets it,
 * and later started(home) and getString calls read it. Assertions check both the rows shown and
 * the goods, orders and call logs the server holds.
 */
package com.milavo.nongsutong;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.http.security.DES3;
import com.milavo.nongsutong.ui.activity.PublishedGoodsDetailsActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.ui.fragment.*;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.milavo.nongsutong.util.SpUtils;

import org.junit.Test;
import standin.StandInServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyGoodsTest extends AppTest {
    /**
     * Places are province/city/district joined by slashes; rows show them without the slashes, so
     * GZ appears as 广东省广州市天河区. DRIVER is the phone that offer() gives the driver, checked in dial
     * intents and call logs.
     */
    static final String SZ = "广东省/深圳市/南山区", GZ = "广东省/广州市/天河区", CS = "湖南省/长沙市/岳麓区", DRIVER = "13800001111";
    /**
     * The home screen last opened by myGoodsTab or the recreate test; helpers read it after those
     * calls.
     */
    private HomeActivity home;

    @Test
    public void publishedListShowsEmptyThenPagesAfterPullToRefresh() throws Exception {
        String mobile = loginNewMember("secret1");
        Fragment list = myGoodsTab(0, PublishedGoodsFragment.class);
        assertTrue(texts(list.getView()).contains("暂无货源信息"));

        // Published after the empty list has loaded, so only the pull below makes them appear.
        for (int i = 1; i <= 12; i++) publish(mobile, SZ, GZ + i + "号");
        pull(list);
        RecyclerView rv = recycler(list);
        // Twelve goods load ten rows first, newest at the top, so row 0 is 12号. Scrolling to the
        // end loads the other two, leaving 1号 last at index 11.
        waitFor("the first page", () -> rows(rv) == 10);
        assertTrue(texts(row(rv, 0)).containsAll(Arrays.asList("广东省广州市天河区12号", "已发布")));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> rows(rv) == 12);
        assertTrue(texts(row(rv, 11)).contains("广东省广州市天河区1号"));
    }

    @Test
    public void aPageThatFailsIsNotShownAsTheLast() throws Exception {
        String mobile = loginNewMember("secret1");
        for (int i = 1; i <= 12; i++) publish(mobile, SZ, GZ + i + "号");
        RecyclerView rv = recycler(myGoodsTab(0, PublishedGoodsFragment.class));
        waitFor("the first page", () -> rows(rv) == 10);
        // Reads the static mInstance of OkHttpClientManager and its mOkHttpClient by reflection.
        // Adding an interceptor there makes the app's own requests throw while down[0] holds, so
        // the next page's load fails.
        List<Interceptor> interceptors = ((OkHttpClient) field(field(null, "com.milavo.nongsutong.http.util.OkHttpClientManager", "mInstance"),
                "com.milavo.nongsutong.http.util.OkHttpClientManager", "mOkHttpClient")).interceptors();
        boolean[] down = {true};
        Interceptor cut = chain -> {
            if (down[0]) throw new IOException("network down");
            return chain.proceed(chain.request());
        };
        interceptors.add(cut);
        try {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            settle(500);
            // The last row must not show the no-more-data text: a failed page load must not be
            // taken as the end of the list.
            assertFalse(texts(row(rv, rv.getAdapter().getItemCount() - 1)).contains(home.getString(R.string.no_more_data)));
        } finally {
            // Removed in finally because the client lives in a static field, and a leftover
            // interceptor would fail every later request in this JVM.
            interceptors.remove(cut);
        }
        // Still ten rows: the failed page added nothing.
        assertEquals(10, rows(rv));
    }

    /**
     * With a null owner it reads a static field; passing that result back as owner reads an
     * instance field of the same type.
     */
    private static Object field(Object owner, String type, String name) throws Exception {
        Field f = Class.forName(type).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void acceptingAnOfferMakesAnOrderShownInTheOrdersTab() throws Exception {
        String mobile = loginNewMember("secret1");
        offer(publish(mobile, SZ, GZ));
        RecyclerView rv = recycler(myGoodsTab(1, WaitingConfirmFragment.class));
        waitFor("the offer", () -> rows(rv) == 1);

        // Accepting moves the offer to an order. The server then holds one order, and the goods'
        // status code changes to "4".
        row(rv, 0).findViewById(R.id.btn_receive).performClick();
        waitFor("the row to go", () -> rows(rv) == 0);
        assertEquals(1, server.ordersOf(id(mobile)).size());
        assertEquals("4", server.goodsOf(id(mobile)).get(0).get("goodsStatusCode").getAsString());

        ((RadioButton) home.findViewById(R.id.rb_order)).performClick();
        // The order tab's first sub-tab may have loaded before the order existed, so a pull
        // reloads it.
        Fragment orders = subTab(page(home, OrderMangeFragment.class), 0, OrderWaitReceiveFragment.class);
        pull(orders);
        RecyclerView orderRows = recycler(orders);
        waitFor("the order", () -> rows(orderRows) == 1);
        assertTrue(texts(row(orderRows, 0)).contains("广东省广州市天河区"));
    }

    @Test
    public void anAcceptedOfferLeavesThoughAnotherRowIsOpenedMeanwhile() throws Exception {
        String mobile = loginNewMember("secret1");
        String accepted = publish(mobile, SZ, GZ);
        offer(accepted);
        offer(publish(mobile, SZ, CS));
        RecyclerView rv = recycler(myGoodsTab(1, WaitingConfirmFragment.class));
        waitFor("both offers", () -> rows(rv) == 2);

        // Row 0 is the newer CS goods and row 1 the GZ goods being accepted. Tapping row 0 before
        // the answer arrives must not make the list remove the tapped row instead, so CS stays at
        // index 0 and the order's sourceId is the accepted goods.
        row(rv, 1).findViewById(R.id.btn_receive).performClick();
        row(rv, 0).performClick();
        waitFor("the row to go", () -> rows(rv) == 1);
        assertTrue(texts(row(rv, 0)).contains("湖南省长沙市岳麓区"));
        assertEquals(accepted, server.ordersOf(id(mobile)).get(0).get("sourceId").getAsString());
    }

    @Test
    public void refusingAnOfferTakesItAway() throws Exception {
        String mobile = loginNewMember("secret1");
        offer(publish(mobile, SZ, GZ));
        Fragment list = myGoodsTab(1, WaitingConfirmFragment.class);
        RecyclerView rv = recycler(list);
        waitFor("the offer", () -> rows(rv) == 1);

        row(rv, 0).findViewById(R.id.btn_refused).performClick();
        // Refusing first shows a warning dialog, and only its OK sends the request.
        confirm(list);
        waitFor("the row to go", () -> rows(rv) == 0);
        JsonObject goods = server.goodsOf(id(mobile)).get(0);
        // After refusal the server keeps the goods, now with status code "3", drops its offer link
        // and has no order.
        assertEquals("3", goods.get("goodsStatusCode").getAsString());
        assertFalse(goods.has("orderBeforeId"));
        assertTrue(server.ordersOf(id(mobile)).isEmpty());
    }

    @Test
    public void allListShowsPublishedAndWaitingRows() throws Exception {
        String mobile = loginNewMember("secret1");
        publish(mobile, SZ, GZ);
        offer(publish(mobile, SZ, CS));
        Fragment list = myGoodsTab(2, PublishedGoodsAllFragment.class);
        RecyclerView rv = recycler(list);
        waitFor("both rows", () -> rows(rv) == 2);
        // The all list puts the offered CS goods first with accept and refuse buttons, and the
        // plain published GZ goods second with a delete button.
        assertTrue(texts(row(rv, 0)).containsAll(Arrays.asList("待确认", "接受", "拒绝")));
        assertTrue(texts(row(rv, 1)).containsAll(Arrays.asList("已发布", "删除")));

        row(rv, 0).findViewById(R.id.btn_refused).performClick();
        confirm(list);
        // In the all list a refused row stays and turns back to published, so the count remains 2.
        waitFor("the refused row to be published again", () -> texts(row(rv, 0)).contains("已发布"));
        assertEquals(2, rows(rv));
    }

    @Test
    public void aRowOpensTheShipmentsDetails() throws Exception {
        String mobile = loginNewMember("secret1");
        offer(publish(mobile, SZ, GZ));
        RecyclerView rv = recycler(myGoodsTab(1, WaitingConfirmFragment.class));
        waitFor("the offer", () -> rows(rv) == 1);

        row(rv, 0).performClick();
        Intent intent = started(home);
        // details() builds the screen from the started intent and waits for the driver name; the
        // listed texts include the places, cargo, weight, freight, state and plate.
        View shown = details(intent, "张师傅").getWindow().getDecorView();
        assertTrue(texts(shown).containsAll(Arrays.asList("广东省深圳市南山区", "广东省广州市天河区", "蔬菜水果", "5吨", "800元",
                "待确认", "B12345", "接受")));
        assertOneDetailsAfterRecreate(intent);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLapsedShipmentShowsItsStateGreyedOut() throws Exception {
        String mobile = loginNewMember("secret1");
        String lapsed = publish(mobile, SZ, GZ);
        Field field = StandInServer.class.getDeclaredField("goods");
        field.setAccessible(true);
        // Status fields are changed in the server's private goods map while holding the server's
        // lock, as if the goods had expired; the pull below reloads them.
        synchronized (server) {
            JsonObject g = ((Map<String, JsonObject>) field.get(server)).get(lapsed);
            g.addProperty("goodsStatusCode", "5");
            g.addProperty("goodsStatusName", "已过期");
        }
        Fragment list = myGoodsTab(0, PublishedGoodsFragment.class);
        pull(list);
        RecyclerView rv = recycler(list);
        waitFor("the row", () -> rows(rv) == 1);

        row(rv, 0).performClick();
        PublishedGoodsDetailsActivity details = details(started(home), "已过期");
        // A disabled state label is how the details screen greys out this state.
        assertFalse(details.findViewById(R.id.tv_state).isEnabled());
    }

    @Test
    public void deletingAShipmentRemovesItFromListAndServer() throws Exception {
        String mobile = loginNewMember("secret1");
        publish(mobile, SZ, CS);
        publish(mobile, SZ, GZ);
        Fragment list = myGoodsTab(0, PublishedGoodsFragment.class);
        pull(list);
        RecyclerView rv = recycler(list);
        waitFor("the rows", () -> rows(rv) == 2);

        // The first delete goes through the list's button and confirm. The second below goes
        // through the details screen, and the list, in another activity, must still drop to 0 and
        // show its empty-list text.
        row(rv, 0).findViewById(R.id.btn_delete).performClick();
        confirm(list);
        waitFor("the row to go", () -> rows(rv) == 1);
        assertEquals(1, server.goodsOf(id(mobile)).size());

        row(rv, 0).performClick();
        PublishedGoodsDetailsActivity details = details(started(home), "湖南省长沙市岳麓区");
        details.findViewById(R.id.btn_delete).performClick();
        confirm(details.getSupportFragmentManager().findFragmentByTag(PublishedGoodsDetailsFragment.class.getSimpleName()));
        waitFor("the details to close", details::isFinishing);
        assertTrue(server.goodsOf(id(mobile)).isEmpty());
        assertEquals(0, rows(rv));
        assertTrue(texts(list.getView()).contains("暂无货源信息"));
    }

    @Test
    public void deleteIsOfferedOnlyWhileTheShipmentIsFree() throws Exception {
        String mobile = loginNewMember("secret1");
        String ordered = publish(mobile, SZ, GZ);
        // createOrderInfo with the offer's id turns the first goods into an order, so its row
        // (index 1, the older) shows 已接单 and hides the delete button.
        api(mobile, "v1/orderInfo/createOrderInfo", json("sourceId", ordered, "orderBeforeId", offer(ordered)));
        String gone = publish(mobile, SZ, CS);
        Fragment list = myGoodsTab(0, PublishedGoodsFragment.class);
        pull(list);
        RecyclerView rv = recycler(list);
        waitFor("the rows", () -> rows(rv) == 2);
        assertTrue(texts(row(rv, 1)).contains("已接单"));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.btn_delete).getVisibility());

        // Deleted behind the list's back: the list's delete on row 0 then gets the server's error,
        // shown as a toast, and both rows stay.
        api(mobile, "v1/goodsUpdate/deleteById", json("id", gone));
        row(rv, 0).findViewById(R.id.btn_delete).performClick();
        confirm(list);
        waitFor("the server's message", () -> "货源不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(rv));
    }

    @Test
    public void offersThatLapseLeaveTheWaitingList() throws Exception {
        String mobile = loginNewMember("secret1");
        String first = publish(mobile, SZ, GZ);
        String firstOffer = offer(first);
        server.addOffer(publish(mobile, SZ, CS), "李师傅", "13800002222", "粤B54321", "5", "4.2", "5");
        RecyclerView rv = recycler(myGoodsTab(1, WaitingConfirmFragment.class));
        waitFor("both offers", () -> rows(rv) == 2);

        // Refused on another device: accepting it here is refused, and the list is loaded again.
        api(mobile, "v1/orderBefore/rejectOrderBefore", json("orderBeforeId", firstOffer, "sourceShipperId", first));
        row(rv, 1).findViewById(R.id.btn_receive).performClick();
        waitFor("the server's message", () -> "司机报价已失效".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the list to load again", () -> rows(rv) == 1);
        assertTrue(server.ordersOf(id(mobile)).isEmpty());

        // The other offer counts down its ten minutes and then leaves the list.
        pass(1500);
        settle(300);
        assertTrue(texts(row(rv, 0)).stream().anyMatch(t -> t.matches("\\d+分\\d+秒")));
        pass(10 * 60 * 1000);
        assertEquals(0, rows(rv));
    }

    @Test
    public void anOfferKeepsCountingWhenTheListIsRedrawn() throws Exception {
        String mobile = loginNewMember("secret1");
        offer(publish(mobile, SZ, GZ));
        // Real time passes between the two offers, so the first lapses about two seconds before
        // the second.
        settle(2000);
        server.addOffer(publish(mobile, SZ, CS), "李师傅", "13800002222", "粤B54321", "5", "4.2", "5");
        RecyclerView rv = recycler(myGoodsTab(1, WaitingConfirmFragment.class));
        waitFor("both offers", () -> rows(rv) == 2);

        // The older offer lapses and leaves; the list is drawn again, and the other one lapses seconds later.
        for (int i = 0; i < 1300 && rows(rv) == 2; i++) pass(500);
        assertEquals(1, rows(rv));
        pass(5000);
        assertEquals(0, rows(rv));
    }

    @Test
    public void recycledRowsCountDownTheirOwnOffers() throws Exception {
        String mobile = loginNewMember("secret1");
        String[] later = new String[4];
        for (int i = 0; i < 4; i++) later[i] = publish(mobile, SZ, GZ + i + "号");
        for (int i = 0; i < 4; i++) offer(publish(mobile, SZ, CS + i + "号"));
        // The four earlier offers are about three seconds older than the four added after this
        // wait.
        settle(3000);
        for (String goods : later) server.addOffer(goods, "李师傅", "13800002222", "粤B54321", "5", "4.2", "5");
        RecyclerView rv = recycler(myGoodsTab(1, WaitingConfirmFragment.class));
        waitFor("the offers", () -> rows(rv) == 8);

        // Scrolled down, the top rows' views go to the later offers; when the top offers lapse, those stay.
        rv.measure(480 | View.MeasureSpec.EXACTLY, 300 | View.MeasureSpec.EXACTLY);
        rv.layout(0, 0, 480, 300);
        for (int i = 0; i < 20; i++) rv.scrollBy(0, 100);
        PublishGoodsReponseEntity top = ((BaseQuickAdapter<PublishGoodsReponseEntity>) rv.getAdapter()).getItem(0);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Passes from the server's current time to just after the top offer's ten minutes end. For
        // example, accepted at 12:00:00 with current 12:00:03, that is 600000 - 3000 + 500 =
        // 597500 ms.
        pass(time.parse(top.driverAcceptDate).getTime() + 10 * 60 * 1000 - time.parse(top.currentDate).getTime() + 500);
        // Only the four 李师傅 offers, three seconds newer, may remain after the top offers lapse.
        assertEquals(4, ((BaseQuickAdapter<PublishGoodsReponseEntity>) rv.getAdapter()).getData().stream()
                .filter(g -> "李师傅".equals(g.driverName)).count());
        // Once all have lapsed, the rows scrolled back into view leave too.
        pass(5000);
        // Scrolls back to the top so the remaining rows are bound again before their own lapse is
        // checked.
        row(rv, 0);
        pass(1000);
        assertEquals(0, rows(rv));
    }

    @Test
    public void callingTheDriverDialsAndLogsTheCall() throws Exception {
        // Home's location request is answered; the phone permission was refused once before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With the rationale flag set, tapping the phone icon first shows the rationale dialog,
        // whose positive button leads to the real request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        String mobile = loginNewMember("secret1");
        offer(publish(mobile, SZ, GZ));
        RecyclerView rv = recycler(myGoodsTab(1, WaitingConfirmFragment.class));
        waitFor("the offer", () -> rows(rv) == 1);

        row(rv, 0).findViewById(R.id.ib_phone).performClick();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.rationale_phone), shadowOf(rationale).getMessage().toString());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AppJobsTest.grantPhone(home);
        // Source "6" is the value the waiting-list call is logged with, as checked by
        // assertDialledAndLogged.
        assertDialledAndLogged(shadowOf(home).getNextStartedActivity(), mobile, "6");
    }

    @Test
    public void withoutTheCallPermissionNoCallIsLogged() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String mobile = loginNewMember("secret1");
        offer(publish(mobile, SZ, GZ));
        RecyclerView rv = recycler(myGoodsTab(1, WaitingConfirmFragment.class));
        waitFor("the offer", () -> rows(rv) == 1);

        row(rv, 0).findViewById(R.id.ib_phone).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Results pair by index with the requested permissions: the first denied, the second
        // granted.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        settle(500);
        assertTrue(server.calls().stream().noneMatch(c -> c.has("memberid") && id(mobile).equals(c.get("memberid").getAsString())));
    }

    @Test
    public void recreatedHomeShowsTheFirstPageOfEachTab() throws Exception {
        loginNewMember("secret1");
        String before = SpUtils.getInstance().getUserInfo().token;
        // The controller is kept so the same activity can be recreated below.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor("the auto-login", () -> !before.equals(SpUtils.getInstance().getUserInfo().token));
        home = controller.get();
        // The update offer stays open through the recreate.
        waitFor("the update offer", () -> home.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        ((RadioButton) home.findViewById(R.id.rb_goods_publish)).performClick();
        // Non-first sub-tabs are chosen, so a restored page showing only its first tab proves
        // selection resets without duplicate visible children.
        subTab(page(home, MyDeliverGoodsFragment.class), 1, WaitingConfirmFragment.class);
        ((RadioButton) home.findViewById(R.id.rb_order)).performClick();
        subTab(page(home, OrderMangeFragment.class), 2, OrderAllFragment.class);

        // As after the system restores it: the pages come back by tag and each tab shows its first.
        home = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("PublishedGoodsFragment"), shown(page(home, MyDeliverGoodsFragment.class)));
        assertEquals(Arrays.asList("OrderWaitReceiveFragment"), shown(page(home, OrderMangeFragment.class)));
    }

    private static java.util.List<String> shown(Fragment host) {
        java.util.List<String> tags = new java.util.ArrayList<>();
        // Hidden children are skipped; only tags of visible sub-pages are returned.
        for (Fragment f : host.getChildFragmentManager().getFragments()) if (!f.isHidden()) tags.add(f.getTag());
        return tags;
    }

    static String id(String mobile) {
        return server.member(mobile).get("memberId").getAsString();
    }

    private Fragment myGoodsTab(int index, Class<? extends Fragment> page) {
        home = openHome();
        ((RadioButton) home.findViewById(R.id.rb_goods_publish)).performClick();
        return subTab(page(home, MyDeliverGoodsFragment.class), index, page);
    }

    static Fragment subTab(Fragment parent, int index, Class<? extends Fragment> page) {
        ((ViewGroup) parent.getView().findViewById(R.id.tab)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        settle(500);
        return parent.getChildFragmentManager().findFragmentByTag(page.getSimpleName());
    }

    /** Starts Home as the app starts, after its own new login, and lets the first loads settle. */
    static HomeActivity openHome() {
        HomeActivity home = homeAfterAutoLogin();
        // Lets the delayed main-looper work run, then drains the started intents, so a later
        // started(home) sees only what the test itself caused.
        pass(1500);
        started(home);
        return home;
    }

    static Fragment page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of that type; the error names the missing class.
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static <A extends android.app.Activity> A details(Intent intent, String text) throws Exception {
        A details = Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        waitFor("the details", () -> texts(details.getWindow().getDecorView()).contains(text));
        // Extra looper time for the screen's delayed work once the text is shown.
        pass(600);
        return details;
    }

    /** The details screen, recreated as on rotation, holds one details fragment. */
    static void assertOneDetailsAfterRecreate(Intent intent) throws Exception {
        FragmentActivity details = Robolectric.buildActivity((Class<FragmentActivity>) Class.forName(
                intent.getComponent().getClassName()), intent).setup().recreate().get();
        int shown = 0;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            // Exactly one fragment in the container means the restored fragment was reused rather
            // than another added on top.
            if (f.getId() == R.id.container) shown++;
        }
        assertEquals(1, shown);
    }

    static RecyclerView recycler(Fragment f) {
        return f.getView().findViewById(R.id.swipe_target);
    }

    static int rows(RecyclerView rv) {
        // Counts the adapter's data, not the views, so rows off screen count too.
        return ((BaseQuickAdapter<?>) rv.getAdapter()).getData().size();
    }

    static View row(RecyclerView rv, int position) {
        // Measures and lays out at 480x800 so the holder for the position exists; without layout
        // findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(position);
        rv.measure(480 | View.MeasureSpec.EXACTLY, 800 | View.MeasureSpec.EXACTLY);
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list down as a finger would. */
    static void pull(Fragment f) {
        View swipe = f.getView().findViewById(R.id.swipe_refresh);
        long t = SystemClock.uptimeMillis();
        // Down at y=10, moves to 60 and 500, up at 500: a 490 px drag at x=100, all with one
        // timestamp.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}};
        for (int[] m : moves) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
    }

    /** Taps OK on the warning dialog the fragment shows. */
    static void confirm(Fragment f) {
        // Idles first so the dialog fragment is committed; the first added BaseWarningDialog gets
        // the tap.
        ShadowLooper.idleMainLooper();
        for (Fragment d : f.getChildFragmentManager().getFragments()) {
            if (d instanceof BaseWarningDialog && d.isAdded()) {
                ((DialogFragment) d).getDialog().findViewById(R.id.mOK).performClick();
                return;
            }
        }
        throw new AssertionError("no dialog");
    }

    static void assertDialledAndLogged(Intent dial, String mobile, String source) {
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + DRIVER, dial.getDataString());
        JsonObject logged = json("callRole", "0", "memberid", id(mobile), "source", source, "fromCode", "1", "s_Mobile", DRIVER);
        // The time field varies, so it is removed from each logged call before comparing the rest
        // field by field.
        waitFor("the call log", () -> server.calls().stream().anyMatch(c -> { c.remove("time"); return c.equals(logged); }));
    }

    static String offer(String goodsId) {
        // Returns the server's id for the new offer, which other calls use as orderBeforeId.
        return server.addOffer(goodsId, "张师傅", DRIVER, "粤B12345", "5", "4.2", "5");
    }

    static String publish(String mobile, String from, String to) throws Exception {
        JsonObject p = json("memberId", id(mobile), "sDetail", from, "eDetail", to, "totalWeight", "5", "goodsType", "101",
                "carType", "-1", "carLength", "-1", "sendGoodsType", "1", "freight", "800");
        // Returns the new goods' id from the result object.
        return api(mobile, "v1/goodsUpdate/insertForShipper", p).getAsJsonObject().get("id").getAsString();
    }

    static JsonObject json(String... pairs) {
        JsonObject o = new JsonObject();
        // Reads the strings as name/value pairs; an odd count throws on the last name.
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    /** The server's API called as the member's other device would (publishing goods, accepting...). */
    static JsonElement api(String mobile, String path, JsonObject p) throws Exception {
        // The member's token goes into the body. The JSON is DES3-encoded and URL-encoded as the
        // form field param, the answer is DES3-decoded, and any code other than 10000 fails with
        // the whole answer as the message.
        p.addProperty("token", server.member(mobile).get("token").getAsString());
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("param=" + URLEncoder.encode(DES3.encode(p.toString()), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            JsonObject answer = new JsonParser().parse(DES3.decode(in.next())).getAsJsonObject();
            assertEquals(answer.toString(), 10000, answer.get("code").getAsInt());
            return answer.get("result");
        }
    }
}
