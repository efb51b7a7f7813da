package com.milavo.nongsutong;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.milavo.nongsutong.ui.activity.OrderGoodsDetailsActivity;
import com.milavo.nongsutong.ui.activity.WebStaticActivity;
import com.milavo.nongsutong.ui.dialog.PayDialog;
import com.milavo.nongsutong.ui.fragment.OrderAllFragment;
import com.milavo.nongsutong.ui.fragment.OrderFinishedFragment;
import com.milavo.nongsutong.ui.fragment.OrderGoodsDetailsFragment;
import com.milavo.nongsutong.ui.fragment.OrderMangeFragment;
import com.milavo.nongsutong.ui.fragment.OrderWaitReceiveFragment;
import com.milavo.nongsutong.util.UIUtils;
import com.milavo.nongsutong.util.js.JsBridge;
import com.milavo.nongsutong.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static com.milavo.nongsutong.MyGoodsTest.api;
import static com.milavo.nongsutong.MyGoodsTest.member;
import static com.milavo.nongsutong.MyGoodsTest.openHome;
import static com.milavo.nongsutong.MyGoodsTest.page;
import static com.milavo.nongsutong.MyGoodsTest.publish;
import static com.milavo.nongsutong.MyGoodsTest.pull;
import static com.milavo.nongsutong.MyGoodsTest.recycler;
import static com.milavo.nongsutong.MyGoodsTest.row;
import static com.milavo.nongsutong.MyGoodsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {
    private HomeActivity home;

    @Before
    public void forgetLastClick() throws Exception {
        Field last = UIUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    @Test
    public void theThreeListsShowOrdersByStatusPaged() throws Exception {
        String mobile = member();
        Fragment waiting = ordersTab(0, OrderWaitReceiveFragment.class);
        assertTrue(texts(waiting.getView()).contains("暂无订单"));

        for (int i = 1; i <= 11; i++) order(mobile, "湖南省/长沙市/岳麓区" + i + "号");
        receive(mobile, order(mobile, "广东省/广州市/天河区"));
        pull(waiting);
        RecyclerView rv = recycler(waiting);
        waitFor("the first page", () -> rows(rv) == 10);
        assertTrue(texts(row(rv, 0)).contains("湖南省长沙市岳麓区11号"));
        assertTrue(texts(row(rv, 0)).contains("待收货"));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> rows(rv) == 11);

        RecyclerView finished = recycler(tab(1, OrderFinishedFragment.class));
        waitFor("the finished order", () -> rows(finished) == 1);
        assertTrue(texts(row(finished, 0)).contains("广东省广州市天河区"));
        assertTrue(texts(row(finished, 0)).contains("已完成"));

        RecyclerView all = recycler(tab(2, OrderAllFragment.class));
        waitFor("the first page of all", () -> rows(all) == 10);
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        waitFor("all orders", () -> rows(all) == 12);
    }

    @Test
    public void aRowOpensTheOrdersDetails() throws Exception {
        String mobile = member();
        String sourceId = order(mobile, "广东省/广州市/天河区");
        RecyclerView rv = recycler(ordersTab(2, OrderAllFragment.class));
        waitFor("the order", () -> rows(rv) == 1);

        row(rv, 0).performClick();
        List<String> shown = texts(details(started(home)).getWindow().getDecorView());
        JsonObject order = server.ordersOf(server.member(mobile).get("memberId").getAsString()).get(0);
        assertEquals(sourceId, order.get("sourceId").getAsString());
        assertTrue(shown.contains("订单号：" + order.get("orderInfoNo").getAsString()));
        assertTrue(shown.contains("待收货"));
        assertTrue(shown.contains("广东省深圳市南山区"));
        assertTrue(shown.contains("广东省广州市天河区"));
        assertTrue(shown.contains("蔬菜水果"));
        assertTrue(shown.contains("张师傅"));
        assertTrue(shown.contains("B12345"));
        assertTrue(shown.contains("确认收货"));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToFinishedAndOpensThePayDialog() throws Exception {
        String mobile = member();
        order(mobile, "广东省/广州市/天河区");
        Fragment waiting = ordersTab(0, OrderWaitReceiveFragment.class);
        pull(waiting);
        RecyclerView rv = recycler(waiting);
        waitFor("the order", () -> rows(rv) == 1);

        row(rv, 0).findViewById(R.id.btn_confirm_receive).performClick();
        waitFor("the row to go", () -> rows(rv) == 0);
        assertEquals("2", server.ordersOf(server.member(mobile).get("memberId").getAsString()).get(0).get("orderInfoStatus").getAsString());
        ShadowLooper.idleMainLooper();
        assertTrue(payDialog(waiting).isAdded());

        RecyclerView done = recycler(tab(1, OrderFinishedFragment.class));
        waitFor("the finished order", () -> rows(done) == 1);
        assertTrue(texts(row(done, 0)).contains("已完成"));
        assertTrue(texts(row(done, 0)).contains("支付运费"));
    }

    @Test
    public void payingTheFreightOpensThePayPageAndFindsNoWeChat() throws Exception {
        String mobile = member();
        receive(mobile, order(mobile, "广东省/广州市/天河区"));
        Fragment finished = ordersTab(1, OrderFinishedFragment.class);
        RecyclerView rv = recycler(finished);
        waitFor("the order", () -> rows(rv) == 1);

        row(rv, 0).findViewById(R.id.btn_confirm_receive).performClick();
        ShadowLooper.idleMainLooper();
        PayDialog dialog = payDialog(finished);
        dialog.getView().findViewById(R.id.btn_pay).performClick();
        assertEquals("请输入运费", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.getView().findViewById(R.id.et_money)).setText("800");
        pass(600);
        dialog.getView().findViewById(R.id.btn_pay).performClick();
        waitFor("the pay page", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent payPage = started(home);
        assertEquals(WebStaticActivity.class.getName(), payPage.getComponent().getClassName());
        String url = payPage.getStringExtra("key_action");
        assertTrue(url, url.startsWith(server.baseUrl() + "pay/"));

        WebStaticActivity web = Robolectric.buildActivity(WebStaticActivity.class, payPage).setup().get();
        WebView view = web.findViewById(R.id.web);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("JsBridge");
        bridge.payByWX("{\"appid\":\"wx0\",\"partnerid\":\"1\",\"prepayid\":\"wx1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.ordersOf(server.member(mobile).get("memberId").getAsString()).get(0);
        assertEquals("1", order.get("orderInfoPayStatus").getAsString());

        // What WeChat would hand back, through its own channel: the payment was cancelled.
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.rl_pay_success).getVisibility());
        assertTrue(texts(result.getWindow().getDecorView()).contains("订单" + order.get("orderNo").getAsString() + "支付失败，请重试"));
    }

    @Test
    public void refusedOrderActionsShowTheServersMessage() throws Exception {
        String mobile = member();
        String waiting = order(mobile, "湖南省/长沙市/岳麓区");
        receive(mobile, order(mobile, "广东省/广州市/天河区"));
        Fragment all = ordersTab(2, OrderAllFragment.class);
        RecyclerView rv = recycler(all);
        waitFor("both orders", () -> rows(rv) == 2);

        // Received on another device meanwhile: confirming here is refused, and no pay dialog opens.
        receive(mobile, waiting);
        row(rv, 1).findViewById(R.id.btn_confirm_receive).performClick();
        waitFor("the server's message", () -> "该订单已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        assertTrue(payDialog(all) == null || !payDialog(all).isAdded());

        // The dialog takes any amount that is not empty; the server refuses 0.
        row(rv, 0).findViewById(R.id.btn_order_pay).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) payDialog(all).getView().findViewById(R.id.et_money)).setText("0");
        pass(600);
        payDialog(all).getView().findViewById(R.id.btn_pay).performClick();
        waitFor("the server's message", () -> "请输入正确的支付金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, started(home));
    }

    @Test
    public void aPaidOrderIsDeletedFromItsDetails() throws Exception {
        String mobile = member();
        String memberId = server.member(mobile).get("memberId").getAsString();
        receive(mobile, order(mobile, "广东省/广州市/天河区"));
        server.paymentNotice(server.ordersOf(memberId).get(0).get("orderInfoId").getAsString(), "800");
        Fragment finished = ordersTab(1, OrderFinishedFragment.class);
        RecyclerView rv = recycler(finished);
        waitFor("the order", () -> rows(rv) == 1);

        row(rv, 0).performClick();
        OrderGoodsDetailsActivity details = details(started(home));
        assertTrue(texts(details.getWindow().getDecorView()).contains("已支付"));
        pass(600);
        details.findViewById(R.id.btn_delete).performClick();
        MyGoodsTest.confirm(details.getSupportFragmentManager().findFragmentByTag(OrderGoodsDetailsFragment.class.getSimpleName()));
        waitFor("the details to close", details::isFinishing);
        assertTrue(server.ordersOf(memberId).get(0).has("deleted"));
        waitFor("the finished list to load again", () -> rows(rv) == 0);
        assertTrue(texts(finished.getView()).contains("暂无订单"));
    }

    @Test
    public void callingTheDriverFromAnOrder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        String mobile = member();
        order(mobile, "广东省/广州市/天河区");
        RecyclerView rv = recycler(ordersTab(2, OrderAllFragment.class));
        waitFor("the order", () -> rows(rv) == 1);
        row(rv, 0).performClick();
        OrderGoodsDetailsActivity details = details(started(home));

        pass(600);
        details.findViewById(R.id.iv_phone).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800001111", dial.getDataString());
        String memberId = server.member(mobile).get("memberId").getAsString();
        waitFor("the call log", () -> server.calls().stream().anyMatch(c -> memberId.equals(c.get("memberid").getAsString())));
        JsonObject call = server.calls().stream().filter(c -> memberId.equals(c.get("memberid").getAsString())).findFirst().get();
        assertEquals("13800001111", call.get("s_Mobile").getAsString());
        assertEquals("7", call.get("source").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens Home, taps the Orders tab and its sub-tab at index; returns that sub-tab's page. */
    private Fragment ordersTab(int index, Class<? extends Fragment> type) {
        home = openHome();
        ((RadioButton) home.findViewById(R.id.rb_order)).performClick();
        return tab(index, type);
    }

    private Fragment tab(int index, Class<? extends Fragment> type) {
        Fragment parent = page(home, OrderMangeFragment.class);
        ((ViewGroup) parent.getView().findViewById(R.id.tab)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        Fragment f = parent.getChildFragmentManager().findFragmentByTag(type.getSimpleName());
        settle(500);
        return f;
    }

    private static OrderGoodsDetailsActivity details(Intent intent) {
        assertEquals(OrderGoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        OrderGoodsDetailsActivity details = Robolectric.buildActivity(OrderGoodsDetailsActivity.class, intent).setup().get();
        waitFor("the details", () -> texts(details.getWindow().getDecorView()).contains("张师傅"));
        pass(100);
        return details;
    }

    private static PayDialog payDialog(Fragment f) {
        return (PayDialog) f.getChildFragmentManager().findFragmentByTag(PayDialog.class.getSimpleName());
    }

    /** An order for the member's new goods to the given place, made as the driver offers and the member accepts on another device. Returns the goods id (sourceId). */
    private static String order(String mobile, String to) throws Exception {
        String goods = publish(mobile, "广东省/深圳市/南山区", to);
        JsonObject accept = new JsonObject();
        accept.addProperty("sourceId", goods);
        accept.addProperty("orderBeforeId", server.addOffer(goods, "张师傅", "13800001111", "粤B12345", "5", "4.2", "5"));
        api(mobile, "v1/orderInfo/createOrderInfo", accept);
        return goods;
    }

    /** Confirms receipt of the order through the server's API, as another device would. */
    private static void receive(String mobile, String sourceId) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("sourceId", sourceId);
        api(mobile, "v1/orderInfo/confirmOrderInfo", p);
    }
}
