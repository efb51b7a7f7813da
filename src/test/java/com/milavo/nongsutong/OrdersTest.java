/*
 * Drives the order screens of the home activity end to end against the test server. Each test logs
 * in a new member and creates orders through the API as another device would. It then opens the
 * orders page and one of its three sub-tabs and checks rows, details, receipt, freight payment and
 * deletion. Orders are created by order() and advanced by receive() and paid(). ordersTab() must
 * run first, because it stores the home activity that tab(), payDialog lookups and started(home)
 * read. The main looper is idled before dialog fragments are looked up, so that their pending
 * transactions have run.
 */
package com.milavo.nongsutong;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import standin.StandInServer;

import java.lang.reflect.Field;
import java.util.Map;
import com.milavo.nongsutong.ui.activity.OrderGoodsDetailsActivity;
import com.milavo.nongsutong.ui.activity.WebStaticActivity;
import com.milavo.nongsutong.ui.dialog.PayDialog;
import com.milavo.nongsutong.ui.fragment.*;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.js.JsBridge;
import com.milavo.nongsutong.Entity.OrderEntity;
import com.milavo.nongsutong.event.WXPayEvent;
import com.milavo.nongsutong.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.milavo.nongsutong.MyGoodsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {
    /**
     * Set by ordersTab and read by tab and every started(home) call; each test reopens it, so it
     * always refers to the current test's home activity.
     */
    private HomeActivity home;

    @Test
    public void theThreeListsShowOrdersByStatusPaged() throws Exception {
        String mobile = loginNewMember("secret1");
        Fragment waiting = ordersTab(0, OrderWaitReceiveFragment.class);
        // A new member has no orders, so the waiting tab, opened before any order exists, shows
        // only its empty text.
        assertTrue(texts(waiting.getView()).contains("暂无订单"));

        // Eleven waiting orders go to numbered addresses; with ten rows per page they need two
        // pages.
        for (int i = 1; i <= 11; i++) order(mobile, CS + i + "号");
        // Created last and received at once, so it is the newest order but belongs to the finished
        // tab, not the waiting one.
        receive(mobile, order(mobile, GZ));
        // The tab loaded before these orders existed, so it must be pulled to refresh.
        pull(waiting);
        RecyclerView rv = recycler(waiting);
        waitFor("the first page", () -> rows(rv) == 10);
        // Rows come newest first: the eleventh waiting order is on top, with the receipt button
        // and no freight payment.
        assertTrue(texts(row(rv, 0)).containsAll(Arrays.asList("湖南省长沙市岳麓区11号", "待收货", "确认收货")));
        assertFalse(texts(row(rv, 0)).contains("支付运费"));
        // Scrolling to the last row asks for the next page, which adds the one remaining waiting
        // order: 10 + 1 = 11.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> rows(rv) == 11);

        RecyclerView finished = recycler(tab(1, OrderFinishedFragment.class));
        waitFor("the finished order", () -> rows(finished) == 1);
        assertTrue(texts(row(finished, 0)).containsAll(Arrays.asList("广东省广州市天河区", "已完成")));
        // Exactly one view in the finished row carries the freight text, so it is not shown twice.
        assertEquals(1, texts(row(finished, 0)).stream().filter("支付运费"::equals).count());

        // The all tab mixes both states: ten rows on the first page, then 11 waiting + 1 finished
        // = 12 after the second.
        RecyclerView all = recycler(tab(2, OrderAllFragment.class));
        waitFor("the first page of all", () -> rows(all) == 10);
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        waitFor("all orders", () -> rows(all) == 12);
    }

    @Test
    public void aRowOpensTheOrdersDetails() throws Exception {
        String mobile = loginNewMember("secret1");
        order(mobile, GZ);
        RecyclerView rv = recycler(ordersTab(2, OrderAllFragment.class));
        waitFor("the order", () -> rows(rv) == 1);

        row(rv, 0).performClick();
        // The intent the row click launched; it is reused below to build a second details screen.
        Intent intent = started(home);
        View shown = details(intent, "张师傅").getWindow().getDecorView();
        // The order number is read back from the server, since the server assigned it.
        String no = server.ordersOf(id(mobile)).get(0).get("orderInfoNo").getAsString();
        assertTrue(texts(shown).containsAll(Arrays.asList("订单号：" + no, "待收货", "广东省深圳市南山区", "广东省广州市天河区",
                "蔬菜水果", "B12345", "确认收货")));
        assertOneDetailsAfterRecreate(intent);

        // Another order's details, opened (as from a push) while this screen is open: it shows that order.
        String other = order(mobile, CS);
        // newIntent delivers a second intent, with another sourceId under key_action, to the
        // already set-up activity, the way a push would reach a running screen.
        OrderGoodsDetailsActivity open = Robolectric.buildActivity(OrderGoodsDetailsActivity.class, intent).setup()
                .newIntent(new Intent(intent).putExtra("key_action", other)).get();
        waitFor("the other order", () -> texts(open.getWindow().getDecorView()).contains("湖南省长沙市岳麓区"));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToFinishedAndOpensThePayDialog() throws Exception {
        String mobile = loginNewMember("secret1");
        order(mobile, GZ);
        Fragment waiting = ordersTab(0, OrderWaitReceiveFragment.class);
        pull(waiting);
        RecyclerView rv = recycler(waiting);
        waitFor("the order", () -> rows(rv) == 1);

        row(rv, 0).findViewById(R.id.btn_confirm_receive).performClick();
        waitFor("the row to go", () -> rows(rv) == 0);
        // Status "2" is what the server stores after confirmation; the finished tab below depends
        // on it.
        assertEquals("2", server.ordersOf(id(mobile)).get(0).get("orderInfoStatus").getAsString());
        // The pay dialog is added through a fragment transaction on the main looper, so the looper
        // must run before the lookup.
        ShadowLooper.idleMainLooper();
        assertTrue(payDialog(waiting).isAdded());

        RecyclerView done = recycler(tab(1, OrderFinishedFragment.class));
        waitFor("the finished order", () -> rows(done) == 1);
        assertTrue(texts(row(done, 0)).containsAll(Arrays.asList("已完成", "支付运费")));
    }

    @Test
    public void receiptActsOnTheConfirmedRowThoughAnotherIsCalledMeanwhile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        String mobile = loginNewMember("secret1");
        // GZ is ordered first, so once the CS order exists it sits in row 1 of the newest-first
        // list.
        String received = order(mobile, GZ);
        order(mobile, CS);
        Fragment waiting = ordersTab(0, OrderWaitReceiveFragment.class);
        pull(waiting);
        RecyclerView rv = recycler(waiting);
        waitFor("the orders", () -> rows(rv) == 2);

        // Receipt is confirmed on row 1, and before its answer arrives the phone is tapped on row
        // 0; the answer must still remove row 1 and open the pay dialog for it, not for the row
        // touched last.
        row(rv, 1).findViewById(R.id.btn_confirm_receive).performClick();
        row(rv, 0).findViewById(R.id.ib_phone).performClick();
        waitFor("the row to go", () -> rows(rv) == 1);
        assertTrue(texts(row(rv, 0)).contains("湖南省长沙市岳麓区"));
        ShadowLooper.idleMainLooper();
        View dialog = payDialog(waiting).getView();
        ((EditText) dialog.findViewById(R.id.et_money)).setText("800");
        pass(600);
        dialog.findViewById(R.id.btn_pay).performClick();
        // The pay flow stores the order's sourceId before opening the pay page, so it must match
        // the confirmed order, not the called one.
        waitFor("the pay page", () -> received.equals(SpUtils.getInstance().getOrderSourceId()));
    }

    @Test
    public void payingTheFreightOpensThePayPageAndFindsNoWeChat() throws Exception {
        String mobile = loginNewMember("secret1");
        // Received at once, so it appears in the finished tab with freight payment open.
        receive(mobile, order(mobile, GZ));
        Fragment finished = ordersTab(1, OrderFinishedFragment.class);
        RecyclerView rv = recycler(finished);
        waitFor("the order", () -> rows(rv) == 1);

        // In the finished tab this button opens the pay dialog instead of confirming receipt.
        row(rv, 0).findViewById(R.id.btn_confirm_receive).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = payDialog(finished).getView();
        // An empty amount is refused inside the dialog with a toast, and nothing is started.
        dialog.findViewById(R.id.btn_pay).performClick();
        assertEquals("请输入运费", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_money)).setText("800");
        pass(600);
        dialog.findViewById(R.id.btn_pay).performClick();
        waitFor("the pay page", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent payPage = started(home);
        assertEquals(WebStaticActivity.class.getName(), payPage.getComponent().getClassName());
        String url = payPage.getStringExtra("key_action");
        // The pay page is a web page under the server's pay/ path; its URL travels under
        // key_action.
        assertTrue(url, url.startsWith(server.baseUrl() + "pay/"));

        // The page hands the payment to WeChat through the bridge; the real SDK finds no WeChat here.
        WebStaticActivity page = Robolectric.buildActivity(WebStaticActivity.class, payPage).setup().get();
        WebView web = page.findViewById(R.id.web);
        // The bridge receives the JSON fields of a WeChat pay request; with no WeChat installed
        // the install toast is shown, and the server still has pay status "1".
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        ((JsBridge) shadowOf(web).getJavascriptInterface("JsBridge")).payByWX("{\"appid\":\"wx0\",\"partnerid\":\"1\","
                + "\"prepayid\":\"wx1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.ordersOf(id(mobile)).get(0);
        assertEquals("1", order.get("orderInfoPayStatus").getAsString());

        // What WeChat would hand back through the SDK's channel: the payment was cancelled.
        PayResp resp = new PayResp();
        // Builds the callback WeChat would send: the response is packed into a bundle together
        // with the SDK's token key, and the callback is addressed to the app's pay entry activity.
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        resp.toBundle(args.bundle = new Bundle());
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = home.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        MMessageActV2.send(home, args);
        // send starts the entry activity from home, so started(home) returns the intent to build
        // it from.
        ActivityController<WXPayEntryActivity> failed = Robolectric.buildActivity(WXPayEntryActivity.class, started(home)).setup();
        WXPayEntryActivity result = failed.get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.rl_pay_success).getVisibility());
        assertTrue(texts(result.getWindow().getDecorView()).contains("订单" + order.get("orderNo").getAsString() + "支付失败，请重试"));
        // Registered only after the failure screen is set up, so count sees only events posted
        // from the stop onward.
        Payments payments = new Payments();
        EventBus.getDefault().register(payments);
        // Stopping the failure screen must neither announce a payment nor close the pay page.
        failed.pause().stop();
        assertFalse("the pay page stays for another try", page.isFinishing());

        // Paid: back, then the stop, announce it once, and the pay page closes.
        resp.errCode = PayResp.ErrCode.ERR_OK;
        // The same bundle is rewritten with the success code; the token key put earlier stays in
        // it.
        resp.toBundle(args.bundle);
        MMessageActV2.send(home, args);
        ActivityController<WXPayEntryActivity> paid = Robolectric.buildActivity(WXPayEntryActivity.class, started(home)).setup();
        // Back is pressed before the stop, and the event must still be posted exactly once; it
        // then closes the pay page.
        paid.get().onBackPressed();
        paid.pause().stop();
        EventBus.getDefault().unregister(payments);
        assertEquals(1, payments.count);
        assertTrue(page.isFinishing());
    }

    /**
     * An EventBus subscriber that counts WXPayEvent deliveries; EventBus needs the subscribing
     * method to be public in order to call it.
     */
    public static class Payments {
        int count;

        @Subscribe
        public void onPaid(WXPayEvent event) {
            count++;
        }
    }

    @Test
    public void anOrderCrossesAParcelWithItsSourceType() {
        // The entity is built from JSON; the test checks that sourceType and two other fields
        // survive writeToParcel and CREATOR.
        OrderEntity sameCity = new Gson().fromJson("{\"orderNo\":\"N1\",\"desFullAddr\":\"广州\",\"sourceType\":2}", OrderEntity.class);
        Parcel parcel = Parcel.obtain();
        sameCity.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, reading would start after the written data.
        parcel.setDataPosition(0);
        OrderEntity back = OrderEntity.CREATOR.createFromParcel(parcel);
        assertEquals(2, back.getSourceType());
        assertEquals("N1", back.orderNo);
        assertEquals("广州", back.getDesFullAddr());
    }

    @Test
    public void refusedOrderActionsShowTheServersMessage() throws Exception {
        String mobile = loginNewMember("secret1");
        // CS is ordered first and left waiting, while GZ is newer and received, so in the all tab
        // GZ is row 0 and CS is row 1.
        String waiting = order(mobile, CS);
        receive(mobile, order(mobile, GZ));
        Fragment all = ordersTab(2, OrderAllFragment.class);
        RecyclerView rv = recycler(all);
        waitFor("both orders", () -> rows(rv) == 2);

        // Received on another device meanwhile: confirming here is refused, and no pay dialog opens.
        receive(mobile, waiting);
        row(rv, 1).findViewById(R.id.btn_confirm_receive).performClick();
        waitFor("the server's message", () -> "该订单已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        // The dialog may never have been added, so either null or not added passes.
        assertTrue(payDialog(all) == null || !payDialog(all).isAdded());

        // The received, unpaid order offers its freight payment.
        assertTrue(texts(row(rv, 0)).contains("支付运费"));
        // The dialog takes any amount that is not empty; the server refuses 0.
        row(rv, 0).findViewById(R.id.btn_order_pay).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) payDialog(all).getView().findViewById(R.id.et_money)).setText("0");
        pass(600);
        payDialog(all).getView().findViewById(R.id.btn_pay).performClick();
        waitFor("the server's message", () -> "请输入正确的支付金额".equals(ShadowToast.getTextOfLatestToast()));
        // A refused amount starts no pay page, so home has no pending started activity.
        assertNull(started(home));
    }

    @Test
    public void aPaidOrderIsDeletedFromItsDetails() throws Exception {
        String mobile = loginNewMember("secret1");
        receive(mobile, order(mobile, GZ));
        paid(server.ordersOf(id(mobile)).get(0).get("orderInfoId").getAsString(), "800");
        Fragment finished = ordersTab(1, OrderFinishedFragment.class);
        RecyclerView rv = recycler(finished);
        waitFor("the order", () -> rows(rv) == 1);

        row(rv, 0).performClick();
        OrderGoodsDetailsActivity details = details(started(home), "张师傅");
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("已支付", "删除订单")));
        details.findViewById(R.id.btn_delete).performClick();
        // The delete button opens a confirmation inside the details fragment, which is found by
        // its simple class name tag.
        confirm(details.getSupportFragmentManager().findFragmentByTag(OrderGoodsDetailsFragment.class.getSimpleName()));
        waitFor("the details to close", details::isFinishing);
        // Deletion only flags the order on the server with a deleted property; the server still
        // lists it.
        assertTrue(server.ordersOf(id(mobile)).get(0).has("deleted"));
        // Closing the details makes the finished list load again, and the flagged order is left
        // out.
        waitFor("the finished list to load again", () -> rows(rv) == 0);
        assertTrue(texts(finished.getView()).contains("暂无订单"));
    }

    @Test
    public void callingTheDriverFromAnOrder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        String mobile = loginNewMember("secret1");
        order(mobile, GZ);
        RecyclerView rv = recycler(ordersTab(2, OrderAllFragment.class));
        waitFor("the order", () -> rows(rv) == 1);
        row(rv, 0).performClick();
        OrderGoodsDetailsActivity details = details(started(home), "张师傅");

        details.findViewById(R.id.iv_phone).performClick();
        // The dial intent the details phone button started is checked along with the call log
        // entry for this member.
        assertDialledAndLogged(shadowOf(details).getNextStartedActivity(), mobile, "7");
    }

    /**
     * Opens a new home activity, stores it in home and selects the orders tab; tab and
     * started(home) depend on this having run.
     */
    private Fragment ordersTab(int index, Class<? extends Fragment> type) {
        home = openHome();
        ((RadioButton) home.findViewById(R.id.rb_order)).performClick();
        return tab(index, type);
    }

    private Fragment tab(int index, Class<? extends Fragment> type) {
        // Finds the orders page in the current home, then its sub-tab by index: 0 waiting, 1
        // finished, 2 all.
        return subTab(page(home, OrderMangeFragment.class), index, type);
    }

    /**
     * Returns null when no pay dialog was ever added under its simple class name tag.
     */
    private static PayDialog payDialog(Fragment f) {
        return (PayDialog) f.getChildFragmentManager().findFragmentByTag(PayDialog.class.getSimpleName());
    }

    /** A driver offers on new goods and the member accepts on another device; returns the sourceId. */
    private static String order(String mobile, String to) throws Exception {
        // Publishes goods from SZ to the given place, then creates the order from the offer made
        // on them.
        String goods = publish(mobile, SZ, to);
        api(mobile, "v1/orderInfo/createOrderInfo", json("sourceId", goods, "orderBeforeId", offer(goods)));
        return goods;
    }

    /** Receipt confirmed on another device of the member. */
    private static void receive(String mobile, String sourceId) throws Exception {
        api(mobile, "v1/orderInfo/confirmOrderInfo", json("sourceId", sourceId));
    }

    /**
     * Payment is billing and is not rebuilt: the app's pay flow leaves orders unpaid. As the pay
     * platform's notice would, this test alone marks a received order's freight paid in the stand-in.
     */
    @SuppressWarnings("unchecked")
    private static void paid(String orderInfoId, String amount) throws Exception {
        // Reaches the server's private orders map, keyed by orderInfoId, by reflection;
        // setAccessible lets this class read a private field.
        Field field = StandInServer.class.getDeclaredField("orders");
        field.setAccessible(true);
        // Holds the server's monitor while editing, so the change cannot interleave with code that
        // locks the same object.
        synchronized (server) {
            JsonObject order = ((Map<String, JsonObject>) field.get(server)).get(orderInfoId);
            // Both pay status fields are set to "2", together with the status text, amount and pay
            // method that the details screen shows.
            order.addProperty("payStatus", "2");
            order.addProperty("orderInfoPayStatus", "2");
            order.addProperty("orderInfoPayStatusStr", "已支付");
            order.addProperty("orderInfoPayMoney", amount);
            order.addProperty("orderInfoPayName", "微信支付");
        }
    }
}
