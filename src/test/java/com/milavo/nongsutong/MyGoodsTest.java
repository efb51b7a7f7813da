package com.milavo.nongsutong;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.http.security.DES3;
import com.milavo.nongsutong.util.MD5Util;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.UIUtils;
import com.milavo.nongsutong.ui.activity.PublishedGoodsDetailsActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.ui.fragment.MyDeliverGoodsFragment;
import com.milavo.nongsutong.ui.fragment.OrderMangeFragment;
import com.milavo.nongsutong.ui.fragment.OrderWaitReceiveFragment;
import com.milavo.nongsutong.ui.fragment.PublishedGoodsAllFragment;
import com.milavo.nongsutong.ui.fragment.PublishedGoodsDetailsFragment;
import com.milavo.nongsutong.ui.fragment.PublishedGoodsFragment;
import com.milavo.nongsutong.ui.fragment.WaitingConfirmFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyGoodsTest extends AppTest {
    private HomeActivity home;

    /** A new process starts without a last click; the clock starts again in every test. */
    @Before
    public void forgetLastClick() throws Exception {
        Field last = UIUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    @Test
    public void publishedListShowsEmptyThenPagesAfterPullToRefresh() throws Exception {
        String mobile = member();
        Fragment list = myGoodsTab(0, PublishedGoodsFragment.class);
        assertTrue(texts(list.getView()).contains("暂无货源信息"));

        for (int i = 1; i <= 12; i++) publish(mobile, "广东省/深圳市/南山区", "广东省/广州市/天河区" + i + "号");
        pull(list);
        RecyclerView rv = recycler(list);
        waitFor("the first page", () -> rows(rv) == 10);
        assertTrue(texts(row(rv, 0)).contains("广东省广州市天河区12号"));
        assertTrue(texts(row(rv, 0)).contains("已发布"));

        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> rows(rv) == 12);
        assertTrue(texts(row(rv, 11)).contains("广东省广州市天河区1号"));
    }

    @Test
    public void acceptingAnOfferMakesAnOrderShownInTheOrdersTab() throws Exception {
        String mobile = member();
        String id = publish(mobile, "广东省/深圳市/南山区", "广东省/广州市/天河区");
        server.addOffer(id, "张师傅", "13800001111", "粤B12345", "5", "4.2", "5");
        Fragment list = myGoodsTab(1, WaitingConfirmFragment.class);
        RecyclerView rv = recycler(list);
        waitFor("the offer", () -> rows(rv) == 1);

        row(rv, 0).findViewById(R.id.btn_receive).performClick();
        waitFor("the row to go", () -> rows(rv) == 0);
        String memberId = server.member(mobile).get("memberId").getAsString();
        assertEquals(1, server.ordersOf(memberId).size());
        assertEquals("4", server.goodsOf(memberId).get(0).get("goodsStatusCode").getAsString());

        ((RadioButton) home.findViewById(R.id.rb_order)).performClick();
        Fragment orders = page(home, OrderMangeFragment.class).getChildFragmentManager()
                .findFragmentByTag(OrderWaitReceiveFragment.class.getSimpleName());
        pull(orders);
        RecyclerView orderRows = recycler(orders);
        waitFor("the order", () -> rows(orderRows) == 1);
        assertTrue(texts(row(orderRows, 0)).contains("广东省广州市天河区"));
    }

    @Test
    public void refusingAnOfferTakesItAway() throws Exception {
        String mobile = member();
        String id = publish(mobile, "广东省/深圳市/南山区", "广东省/广州市/天河区");
        server.addOffer(id, "张师傅", "13800001111", "粤B12345", "5", "4.2", "5");
        Fragment list = myGoodsTab(1, WaitingConfirmFragment.class);
        RecyclerView rv = recycler(list);
        waitFor("the offer", () -> rows(rv) == 1);

        row(rv, 0).findViewById(R.id.btn_refused).performClick();
        confirm(list);
        waitFor("the row to go", () -> rows(rv) == 0);
        JsonObject goods = server.goodsOf(server.member(mobile).get("memberId").getAsString()).get(0);
        assertEquals("3", goods.get("goodsStatusCode").getAsString());
        assertFalse(goods.has("orderBeforeId"));
        assertTrue(server.ordersOf(server.member(mobile).get("memberId").getAsString()).isEmpty());
    }

    @Test
    public void allListShowsPublishedAndWaitingRows() throws Exception {
        String mobile = member();
        publish(mobile, "广东省/深圳市/南山区", "广东省/广州市/天河区");
        String offered = publish(mobile, "广东省/深圳市/福田区", "湖南省/长沙市/岳麓区");
        server.addOffer(offered, "张师傅", "13800001111", "粤B12345", "5", "4.2", "5");
        Fragment list = myGoodsTab(2, PublishedGoodsAllFragment.class);
        RecyclerView rv = recycler(list);
        waitFor("both rows", () -> rows(rv) == 2);

        assertTrue(texts(row(rv, 0)).contains("待确认"));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.btn_receive).getVisibility());
        assertTrue(texts(row(rv, 1)).contains("已发布"));
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.btn_delete).getVisibility());

        row(rv, 0).findViewById(R.id.btn_refused).performClick();
        confirm(list);
        waitFor("the refused row to be published again", () -> texts(row(rv, 0)).contains("已发布"));
        assertEquals(2, rows(rv));
    }

    @Test
    public void aRowOpensTheShipmentsDetails() throws Exception {
        String mobile = member();
        String id = publish(mobile, "广东省/深圳市/南山区", "广东省/广州市/天河区");
        server.addOffer(id, "张师傅", "13800001111", "粤B12345", "5", "4.2", "5");
        Fragment list = myGoodsTab(1, WaitingConfirmFragment.class);
        RecyclerView rv = recycler(list);
        waitFor("the offer", () -> rows(rv) == 1);

        row(rv, 0).performClick();
        Intent next = started(home);
        assertEquals(PublishedGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        PublishedGoodsDetailsActivity details = Robolectric.buildActivity(PublishedGoodsDetailsActivity.class, next).setup().get();
        View root = details.getWindow().getDecorView();
        waitFor("the details", () -> texts(root).contains("张师傅"));
        pass(100);
        List<String> shown = texts(root);
        assertTrue(shown.contains("广东省深圳市南山区"));
        assertTrue(shown.contains("广东省广州市天河区"));
        assertTrue(shown.contains("蔬菜水果"));
        assertTrue(shown.contains("5吨"));
        assertTrue(shown.contains("800元"));
        assertTrue(shown.contains("待确认"));
        assertTrue(shown.contains("B12345"));
        assertTrue(shown.contains("接受"));
    }

    @Test
    public void deletingAShipmentRemovesItFromListAndServer() throws Exception {
        String mobile = member();
        String memberId = server.member(mobile).get("memberId").getAsString();
        String fromDetails = publish(mobile, "广东省/深圳市/福田区", "湖南省/长沙市/岳麓区");
        publish(mobile, "广东省/深圳市/南山区", "广东省/广州市/天河区");
        Fragment list = myGoodsTab(0, PublishedGoodsFragment.class);
        pull(list);
        RecyclerView rv = recycler(list);
        waitFor("the rows", () -> rows(rv) == 2);

        row(rv, 0).findViewById(R.id.btn_delete).performClick();
        confirm(list);
        waitFor("the row to go", () -> rows(rv) == 1);
        assertEquals(1, server.goodsOf(memberId).size());

        row(rv, 0).performClick();
        PublishedGoodsDetailsActivity details = Robolectric.buildActivity(PublishedGoodsDetailsActivity.class, started(home)).setup().get();
        waitFor("the details", () -> texts(details.getWindow().getDecorView()).contains("湖南省长沙市岳麓区"));
        pass(600);
        details.findViewById(R.id.btn_delete).performClick();
        confirm(details.getSupportFragmentManager().findFragmentByTag(PublishedGoodsDetailsFragment.class.getSimpleName()));
        waitFor("the details to close", details::isFinishing);
        assertTrue(server.goodsOf(memberId).isEmpty());
        assertEquals(0, rows(rv));
        assertTrue(texts(list.getView()).contains("暂无货源信息"));
    }

    @Test
    public void deleteIsOfferedOnlyWhileTheShipmentIsFree() throws Exception {
        String mobile = member();
        String ordered = publish(mobile, "广东省/深圳市/南山区", "广东省/广州市/天河区");
        JsonObject accept = new JsonObject();
        accept.addProperty("sourceId", ordered);
        accept.addProperty("orderBeforeId", server.addOffer(ordered, "张师傅", "13800001111", "粤B12345", "5", "4.2", "5"));
        api(mobile, "v1/orderInfo/createOrderInfo", accept);
        String gone = publish(mobile, "广东省/深圳市/福田区", "湖南省/长沙市/岳麓区");
        Fragment list = myGoodsTab(0, PublishedGoodsFragment.class);
        pull(list);
        RecyclerView rv = recycler(list);
        waitFor("the rows", () -> rows(rv) == 2);
        assertTrue(texts(row(rv, 1)).contains("已接单"));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.btn_delete).getVisibility());

        JsonObject delete = new JsonObject();
        delete.addProperty("id", gone);
        api(mobile, "v1/goodsUpdate/deleteById", delete);
        row(rv, 0).findViewById(R.id.btn_delete).performClick();
        confirm(list);
        waitFor("the server's message", () -> "货源不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(rv));
    }

    @Test
    public void offersThatLapseLeaveTheWaitingList() throws Exception {
        String mobile = member();
        String first = publish(mobile, "广东省/深圳市/南山区", "广东省/广州市/天河区");
        String firstOffer = server.addOffer(first, "张师傅", "13800001111", "粤B12345", "5", "4.2", "5");
        String second = publish(mobile, "广东省/深圳市/福田区", "湖南省/长沙市/岳麓区");
        server.addOffer(second, "李师傅", "13800002222", "粤B54321", "5", "4.2", "5");
        Fragment list = myGoodsTab(1, WaitingConfirmFragment.class);
        RecyclerView rv = recycler(list);
        waitFor("both offers", () -> rows(rv) == 2);

        // Refused on another device: accepting it here is refused, and the list is loaded again.
        JsonObject refuse = new JsonObject();
        refuse.addProperty("orderBeforeId", firstOffer);
        refuse.addProperty("sourceShipperId", first);
        api(mobile, "v1/orderBefore/rejectOrderBefore", refuse);
        row(rv, 1).findViewById(R.id.btn_receive).performClick();
        waitFor("the server's message", () -> "司机报价已失效".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the list to load again", () -> rows(rv) == 1);
        assertTrue(server.ordersOf(server.member(mobile).get("memberId").getAsString()).isEmpty());

        // The other offer counts down its ten minutes and then leaves the list.
        pass(1500);
        settle(300);
        assertTrue(texts(row(rv, 0)).stream().anyMatch(t -> t.matches("\\d+分\\d+秒")));
        pass(10 * 60 * 1000);
        assertEquals(0, rows(rv));
    }

    @Test
    public void callingTheDriverDialsAndLogsTheCall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        String mobile = member();
        String id = publish(mobile, "广东省/深圳市/南山区", "广东省/广州市/天河区");
        server.addOffer(id, "张师傅", "13800001111", "粤B12345", "5", "4.2", "5");
        Fragment list = myGoodsTab(1, WaitingConfirmFragment.class);
        RecyclerView rv = recycler(list);
        waitFor("the offer", () -> rows(rv) == 1);

        row(rv, 0).findViewById(R.id.ib_phone).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800001111", dial.getDataString());
        String memberId = server.member(mobile).get("memberId").getAsString();
        waitFor("the call log", () -> server.calls().stream().anyMatch(c -> memberId.equals(c.get("memberid").getAsString())));
        JsonObject call = server.calls().stream().filter(c -> memberId.equals(c.get("memberid").getAsString())).findFirst().get();
        assertEquals("13800001111", call.get("s_Mobile").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    /** A new member, logged in through the login screen (waits for this member, not one left from an earlier test). */
    static String member() {
        String mobile = newMobile();
        server.registerMember(mobile, MD5Util.MD5("secret1" + Constants.MD5_KEY));
        login(mobile, "secret1");
        waitFor("the login to be stored", () -> mobile.equals(SpUtils.getInstance().getUserInfo().mobile));
        return mobile;
    }

    /** Opens Home, taps the "I deliver" tab and the sub-tab at index; returns that sub-tab's page. */
    private Fragment myGoodsTab(int index, Class<? extends Fragment> page) {
        home = openHome();
        ((RadioButton) home.findViewById(R.id.rb_goods_publish)).performClick();
        Fragment parent = page(home, MyDeliverGoodsFragment.class);
        ((ViewGroup) parent.getView().findViewById(R.id.tab)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        Fragment f = parent.getChildFragmentManager().findFragmentByTag(page.getSimpleName());
        settle(500);
        return f;
    }

    /**
     * Starts Home for the member logged in, as the app starts. Home logs in again by itself, which
     * makes a new token; its answer is awaited, and the refresh indicators of the first loads are
     * let go, so that the screen is as a user finds it.
     */
    static HomeActivity openHome() {
        String before = SpUtils.getInstance().getUserInfo().token;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String mobile = SpUtils.getInstance().getUserInfo().mobile;
        waitFor("the automatic login", () -> !before.equals(SpUtils.getInstance().getUserInfo().token)
                && server.member(mobile).get("token").getAsString().equals(SpUtils.getInstance().getUserInfo().token));
        settle(300);
        pass(1500);
        started(home);
        return home;
    }

    static Fragment page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView recycler(Fragment f) {
        return f.getView().findViewById(R.id.swipe_target);
    }

    static int rows(RecyclerView rv) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?>) rv.getAdapter()).getData().size();
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list down as a finger would. */
    static void pull(Fragment f) {
        View swipe = f.getView().findViewById(R.id.swipe_refresh);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 60, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /** Taps OK on the warning dialog the fragment shows. */
    static void confirm(Fragment f) {
        ShadowLooper.idleMainLooper();
        for (Fragment d : f.getChildFragmentManager().getFragments()) {
            if (d instanceof BaseWarningDialog && d.isAdded()) {
                ((DialogFragment) d).getDialog().findViewById(R.id.mOK).performClick();
                return;
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Publishes goods for the member through the server's own API. Returns the goods id. */
    static String publish(String mobile, String from, String to) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("memberId", server.member(mobile).get("memberId").getAsString());
        p.addProperty("sDetail", from);
        p.addProperty("eDetail", to);
        p.addProperty("totalWeight", "5");
        p.addProperty("goodsType", "101");
        p.addProperty("carType", "-1");
        p.addProperty("carLength", "-1");
        p.addProperty("sendGoodsType", "1");
        p.addProperty("freight", "800");
        return api(mobile, "v1/goodsUpdate/insertForShipper", p).getAsJsonObject().get("id").getAsString();
    }

    /** Calls the server's API as the member (as another device of theirs would); returns the result. */
    static JsonElement api(String mobile, String path, JsonObject p) throws Exception {
        p.addProperty("token", server.member(mobile).get("token").getAsString());
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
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
