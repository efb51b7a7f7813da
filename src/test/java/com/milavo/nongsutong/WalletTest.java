/*
 * Robolectric tests of the wallet: opening it from the home user centre, binding a bank card,
 * looking up the bank name from the card number, editing a bound card, checking the bind form's
 * input and picking a region level by level. Each test logs in a new member through the base class
 * and then drives the real screens. The helpers click views and idle the main looper, type into
 * the card-number dialog, walk the picker's province, city and district fragments, and build each
 * next activity from the intent the previous one started. Region lists are cached through
 * CacheUtil, which one test reads and seeds directly.
 */
package com.milavo.nongsutong;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.milavo.nongsutong.Entity.CityEntity;
import com.milavo.nongsutong.ui.activity.BindCardActivity;
import com.milavo.nongsutong.ui.activity.CheckBankCardInfoActivity;
import com.milavo.nongsutong.ui.activity.SelectedLocationActivity;
import com.milavo.nongsutong.ui.activity.UpdateBankInfoActivity;
import com.milavo.nongsutong.ui.activity.WalletActivity;
import com.milavo.nongsutong.util.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Wallet jobs: view, bind and edit a bank card, with the bank-type lookup and the region picker. */
public class WalletTest extends AppTest {

    /**
     * Identity number the bind form accepts; bindFormRefusesWrongInput changes only its last digit
     * and expects the form to refuse it.
     */
    private static final String ID_CARD = "110105198001011238";
    /**
     * Card number whose lookup fills tv_bank_name with the debit-card name the tests wait for;
     * once bound, its last four digits show as 尾号0128.
     */
    private static final String ICBC_CARD = "6222021234567890128";

    @Test
    public void walletWithoutACardShowsTheBindForm() {
        loginNewMember("secret1");
        BindCardActivity wallet = openWallet();
        assertNotNull(form(wallet));
        // With no card, the wallet opens on the bind form and hides its toolbar.
        assertEquals(View.GONE, wallet.getLl_toolbar().getVisibility());
    }

    @Test
    public void boundCardIsNamedByItsNumberAndListed() {
        String mobile = loginNewMember("secret1");
        CheckBankCardInfoActivity check = bindCard(mobile);
        assertTrue(texts(check.findViewById(R.id.recyclerview)).containsAll(Arrays.asList("中国工商银行", "借记卡",
                "尾号0128", "张三", "河北省石家庄市", "石家庄中山路支行", mobile)));

        BindCardActivity wallet = openWallet();
        // Once a card exists, the wallet hosts the card-list fragment instead of the form; the
        // list fills asynchronously, hence the wait.
        assertNotNull(wallet.getSupportFragmentManager().findFragmentByTag("CheckBankCardFragment"));
        RecyclerView list = wallet.findViewById(R.id.recyclerview);
        waitFor("the card", () -> texts(list).contains("尾号0128"));
    }

    @Test
    public void editedCardShowsTheNewValues() {
        CheckBankCardInfoActivity check = bindCard(loginNewMember("secret1"));
        UpdateBankInfoActivity update = openEdit(check);
        assertEquals("尾号0128", text(update, R.id.tv_card_num));
        assertEquals("河北省石家庄市", text(update, R.id.tv_bank_address));

        // A number the lookup does not know leaves the bank name empty, even after 500 ms of
        // simulated time.
        enterCardNumber(update, "9999991234567890124");
        settle(500);
        assertEquals("", text(update, R.id.tv_bank_name));
        enterCardNumber(update, "6228489876543210003");
        waitFor("the bank name", () -> "中国农业银行·借记卡".equals(text(update, R.id.tv_bank_name)));
        pickRegion(update, "山东省", "青岛市", "市南区");
        assertEquals("山东省青岛市市南区", text(update, R.id.tv_bank_address));
        type(update, R.id.et_bank_detail_address, "青岛香港路支行");
        type(update, R.id.et_phone, "13800138000");
        tap(update, R.id.tv_bind_bank);
        waitFor("the update", update::isFinishing);
        assertEquals("银行卡修改成功", ShadowToast.getTextOfLatestToast());

        // The update screen's result is handed back by hand, so the check screen runs its result
        // handling and reloads the list with the edited card.
        shadowOf(check).receiveResult(update.getIntent(), shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        RecyclerView list = check.findViewById(R.id.recyclerview);
        waitFor("the new values", () -> texts(list).contains("尾号0003"));
        assertTrue(texts(list).containsAll(Arrays.asList("中国农业银行", "山东省青岛市", "青岛香港路支行", "13800138000")));
    }

    @Test
    public void regionPickerShowsOneLevelAtATimeAndUsesTheCache() {
        loginNewMember("secret1");
        BindCardActivity wallet = openWallet();
        tap(wallet, R.id.tv_bank_address);
        ActivityController<SelectedLocationActivity> picker = openPicker(wallet);
        FragmentManager levels = levels(picker.get());

        assertEquals(Arrays.asList("北京市", "上海市", "河北省", "山东省", "河南省", "广东省"),
                names(level(levels, "ProvinceFragment", "山东省")));
        // Only one level fragment is visible at a time: choosing a province swaps in its cities,
        // and the rb_province tab swaps the provinces back.
        assertEquals(Arrays.asList("ProvinceFragment"), visible(levels));
        choose(levels, "ProvinceFragment", "山东省");
        assertEquals(Arrays.asList("济南市", "青岛市", "潍坊市"), names(level(levels, "CityFragment", "青岛市")));
        assertEquals(Arrays.asList("CityFragment"), visible(levels));
        tap(picker.get(), R.id.rb_province);
        assertEquals(Arrays.asList("ProvinceFragment"), visible(levels));
        choose(levels, "ProvinceFragment", "河北省");
        assertEquals(Arrays.asList("石家庄市", "保定市"), names(level(levels, "CityFragment", "保定市")));
        assertEquals(Arrays.asList("CityFragment"), visible(levels));
        choose(levels, "CityFragment", "保定市");
        assertEquals(Arrays.asList("竞秀区", "莲池区"), names(level(levels, "DistrictFragment", "莲池区")));
        assertEquals(Arrays.asList("DistrictFragment"), visible(levels));
        choose(levels, "DistrictFragment", "莲池区");
        // Choosing a district finishes the picker and writes the three names, joined with no
        // separator, into the caller's address field.
        assertTrue(picker.get().isFinishing());
        assertEquals("河北省保定市莲池区", text(wallet, R.id.tv_bank_address));

        // Each loaded level is kept in CacheUtil: provinces under one key, and a province's cities
        // and a city's districts under keys with a numeric suffix.
        assertTrue(CacheUtil.getAsString("province").contains("山东省"));
        assertTrue(CacheUtil.getAsString("location_city130000").contains("保定市"));
        assertTrue(CacheUtil.getAsString("district130600").contains("莲池区"));
        // Seeding the key read for 山东省's cities with a one-city list makes the next picker show
        // only that list, so a cached level is used instead of being loaded again.
        CacheUtil.put("location_city370000", "[{\"area\":\"烟台市\",\"areaID\":\"370600\"}]", 60);
        tapAgain(wallet, R.id.tv_bank_address);
        FragmentManager again = levels(openPicker(wallet).get());
        choose(again, "ProvinceFragment", "山东省");
        assertEquals(Arrays.asList("烟台市"), names(level(again, "CityFragment", "烟台市")));
    }

    @Test
    public void aCardBoundAfterChangingTheRegionGetsTheLastPickedCity() {
        String mobile = loginNewMember("secret1");
        BindCardActivity wallet = openWallet();
        enterCardNumber(wallet, ICBC_CARD);
        waitFor("the bank name", () -> "中国工商银行·借记卡".equals(text(wallet, R.id.tv_bank_name)));
        fillBindForm(wallet, mobile);

        tapAgain(wallet, R.id.tv_bank_address);
        ActivityController<SelectedLocationActivity> picker = openPicker(wallet);
        FragmentManager levels = levels(picker.get());
        choose(levels, "ProvinceFragment", "河北省");
        choose(levels, "CityFragment", "保定市");
        tap(picker.get(), R.id.rb_province);
        choose(levels, "ProvinceFragment", "山东省");
        // The city picked under the other province is dropped: the district tab offers the cities.
        tap(picker.get(), R.id.rb_district);
        assertEquals(Arrays.asList("CityFragment"), visible(levels));
        choose(levels, "CityFragment", "青岛市");
        choose(levels, "DistrictFragment", "市南区");
        assertEquals("山东省青岛市市南区", text(wallet, R.id.tv_bank_address));

        tap(wallet, R.id.tv_bind_bank);
        waitFor("the card to be bound", wallet::isFinishing);
        CheckBankCardInfoActivity check = Robolectric.buildActivity(CheckBankCardInfoActivity.class, started(wallet)).setup().get();
        waitFor("the card", () -> texts(check.findViewById(R.id.recyclerview)).contains("尾号0128"));
        // The bound card carries the province and city picked last, not the ones fillBindForm
        // picked first.
        assertTrue(texts(check.findViewById(R.id.recyclerview)).contains("山东省青岛市"));
    }

    @Test
    public void bindFormRefusesWrongInput() {
        String mobile = loginNewMember("secret1");
        BindCardActivity wallet = openWallet();
        fillBindForm(wallet, mobile);
        // A 15-digit number keeps the dialog open and toasts that a card needs at least 16 digits.
        assertTrue(typeCardNumber(wallet, "622202123456789").getDialog().isShowing());
        assertEquals("银行卡号不能少于16位", ShadowToast.getTextOfLatestToast());
        // This number shares ICBC_CARD's prefix and gets the same bank name from the lookup, yet
        // binding it is refused below with the wrong-number toast.
        enterCardNumber(wallet, "6222021234567890120");
        waitFor("the bank name", () -> "中国工商银行·借记卡".equals(text(wallet, R.id.tv_bank_name)));
        // An unknown number takes the last bank name away.
        enterCardNumber(wallet, "9999991234567890124");
        waitFor("the bank name to clear", () -> "".equals(text(wallet, R.id.tv_bank_name)));
        // With no bank name the bind button is disabled; a known number enables it again, and the
        // agreement checkbox also toggles it.
        assertFalse(wallet.findViewById(R.id.tv_bind_bank).isEnabled());

        enterCardNumber(wallet, "6222021234567890120");
        waitFor("the bank name", () -> "中国工商银行·借记卡".equals(text(wallet, R.id.tv_bank_name)));
        assertTrue(wallet.findViewById(R.id.tv_bind_bank).isEnabled());
        CheckBox agreement = wallet.findViewById(R.id.cb_bank_aggreement);
        agreement.performClick();
        assertFalse(wallet.findViewById(R.id.tv_bind_bank).isEnabled());
        agreement.performClick();
        assertTrue(wallet.findViewById(R.id.tv_bind_bank).isEnabled());
        tap(wallet, R.id.tv_bind_bank);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        enterCardNumber(wallet, ICBC_CARD);
        // This ID differs from ID_CARD only in its last digit and is refused; 300 ms later the
        // screen has still not finished.
        type(wallet, R.id.et_id_no, "110105198001011239");
        tapAgain(wallet, R.id.tv_bind_bank);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertFalse(wallet.isFinishing());
    }

    @Test
    public void walletScreenBindsTheMembersCardInThePickedRegionOnceAgreed() {
        String mobile = loginNewMember("secret1");
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        enterCardNumber(wallet, ICBC_CARD);
        waitFor("the bank name", () -> "中国工商银行·借记卡".equals(text(wallet, R.id.tv_bank_name)));
        fillBindForm(wallet, mobile);
        pickRegion(wallet, "山东省", "青岛市", "市南区");
        ((CheckBox) wallet.findViewById(R.id.cb_bank_aggreement)).setChecked(false);
        tap(wallet, R.id.tv_bind_bank);
        settle(500);
        assertFalse(wallet.isFinishing());

        ((CheckBox) wallet.findViewById(R.id.cb_bank_aggreement)).setChecked(true);
        tap(wallet, R.id.tv_bind_bank);
        waitFor("the card to be bound", wallet::isFinishing);
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        // Built without an intent, the check screen still lists the member's new card with the
        // region that was picked.
        CheckBankCardInfoActivity check = Robolectric.setupActivity(CheckBankCardInfoActivity.class);
        waitFor("the card", () -> texts(check.findViewById(R.id.recyclerview)).containsAll(Arrays.asList("尾号0128", "山东省青岛市")));
    }

    // ------------------------------------------------------------------ helpers

    private static void tap(Activity activity, int id) {
        // Idling the main looper runs any work the click posted, before the caller asserts.
        activity.findViewById(id).performClick();
        idleMainLooper();
    }

    private static void tapAgain(Activity activity, int id) {
        // Lets 2000 ms of simulated time pass before a repeated tap on a view already tapped
        // earlier in the same test.
        settle(2000);
        tap(activity, id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The bind form fragment; typeCardNumber finds the card-number dialog through its child
     * fragment manager.
     */
    private static Fragment form(BindCardActivity wallet) {
        return wallet.getSupportFragmentManager().findFragmentByTag("BindBankCardFragment");
    }

    private static BindCardActivity openWallet() {
        // Reaches the wallet as a user would: the user-centre tab, then the wallet row, then the
        // activity built from the intent that home started.
        HomeActivity home = homeAfterAutoLogin();
        tap(home, R.id.rb_user_center);
        started(home);
        tap(home, R.id.rlyt_myself_wallet);
        BindCardActivity wallet = Robolectric.buildActivity(BindCardActivity.class, started(home)).setup().get();
        // The container fragment is added asynchronously; it is the bind form or the card list,
        // depending on whether a card exists.
        waitFor("the wallet to load", () -> wallet.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return wallet;
    }

    /**
     * Binds ICBC_CARD with the fillBindForm values and returns the card screen the wallet opens on
     * success, once the card shows in its list.
     */
    private static CheckBankCardInfoActivity bindCard(String mobile) {
        BindCardActivity wallet = openWallet();
        enterCardNumber(wallet, ICBC_CARD);
        waitFor("the bank name", () -> "中国工商银行·借记卡".equals(text(wallet, R.id.tv_bank_name)));
        fillBindForm(wallet, mobile);
        assertTrue(wallet.findViewById(R.id.tv_bind_bank).isEnabled());
        tap(wallet, R.id.tv_bind_bank);
        waitFor("the card to be bound", wallet::isFinishing);
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        CheckBankCardInfoActivity check = Robolectric.buildActivity(CheckBankCardInfoActivity.class, started(wallet)).setup().get();
        waitFor("the card", () -> texts(check.findViewById(R.id.recyclerview)).contains("尾号0128"));
        return check;
    }

    private static void fillBindForm(Activity wallet, String mobile) {
        pickRegion(wallet, "河北省", "石家庄市", "长安区");
        type(wallet, R.id.et_name, "张三");
        type(wallet, R.id.et_id_no, ID_CARD);
        type(wallet, R.id.et_bank_detail_address, "石家庄中山路支行");
        type(wallet, R.id.et_phone, mobile);
    }

    /**
     * Opens the editor from the update link of the first row, so it expects the bound card to be
     * listed first.
     */
    private static UpdateBankInfoActivity openEdit(CheckBankCardInfoActivity check) {
        RecyclerView list = check.findViewById(R.id.recyclerview);
        started(check);
        list.getChildAt(0).findViewById(R.id.tv_update).performClick();
        idleMainLooper();
        return Robolectric.buildActivity(UpdateBankInfoActivity.class, started(check)).setup().get();
    }

    /**
     * On BindCardActivity the dialog lives in the bind form's child fragment manager; on other
     * screens it is in the activity's own manager. The dialog is opened with a tap only when it is
     * not already added, and then gets 100 ms of simulated time to appear. The number goes into
     * et_weight and mOK confirms it. The dialog is returned so callers can check whether it stayed
     * open.
     */
    private static DialogFragment typeCardNumber(Activity activity, String number) {
        FragmentManager fm = activity instanceof BindCardActivity ? form((BindCardActivity) activity).getChildFragmentManager()
                : ((FragmentActivity) activity).getSupportFragmentManager();
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("BankCardNumDialog");
        if (dialog == null || !dialog.isAdded()) {
            tap(activity, R.id.rlyt_bank_card);
            pass(100);
            dialog = (DialogFragment) fm.findFragmentByTag("BankCardNumDialog");
        }
        ((EditText) dialog.getDialog().findViewById(R.id.et_weight)).setText(number);
        dialog.getDialog().findViewById(R.id.mOK).performClick();
        idleMainLooper();
        return dialog;
    }

    /**
     * A valid number closes the dialog and appears in tv_card_no; a refused one fails here, which
     * is why the short-number case calls typeCardNumber directly.
     */
    private static void enterCardNumber(Activity activity, String number) {
        assertFalse(typeCardNumber(activity, number).isAdded());
        assertEquals(number, text(activity, R.id.tv_card_no));
    }

    /**
     * Builds the picker from the intent the caller just started.
     */
    private static ActivityController<SelectedLocationActivity> openPicker(Activity from) {
        return Robolectric.buildActivity(SelectedLocationActivity.class, started(from)).setup();
    }

    /**
     * Walks all three levels from the caller's rl_address field; the picker must finish on the
     * district, and its controller is then torn down.
     */
    private static void pickRegion(Activity from, String province, String city, String district) {
        tap(from, R.id.rl_address);
        ActivityController<SelectedLocationActivity> picker = openPicker(from);
        FragmentManager levels = levels(picker.get());
        choose(levels, "ProvinceFragment", province);
        choose(levels, "CityFragment", city);
        choose(levels, "DistrictFragment", district);
        assertTrue(picker.get().isFinishing());
        picker.pause().stop().destroy();
    }

    /**
     * The level fragments live inside SelectLocationFragment's child manager, not in the
     * activity's own manager.
     */
    private static FragmentManager levels(SelectedLocationActivity picker) {
        return picker.getSupportFragmentManager().findFragmentByTag("SelectLocationFragment").getChildFragmentManager();
    }

    private static GridView level(FragmentManager levels, String tag, String name) {
        // Levels load asynchronously, so this waits until the tagged fragment exists, has a view,
        // and its grid already lists the wanted name.
        waitFor(tag + " listing " + name, () -> {
            Fragment f = levels.findFragmentByTag(tag);
            return f != null && f.getView() != null && names(f.getView().findViewById(R.id.gv_city)).contains(name);
        });
        return levels.findFragmentByTag(tag).getView().findViewById(R.id.gv_city);
    }

    private static void choose(FragmentManager levels, String tag, String name) {
        GridView grid = level(levels, tag, name);
        int position = names(grid).indexOf(name);
        // The item view comes straight from the adapter, and the position also serves as the item
        // id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idleMainLooper();
    }

    /**
     * Reads the area name of each CityEntity in adapter order; the list assertions compare against
     * this order.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((CityEntity) grid.getAdapter().getItem(i)).area);
        }
        return names;
    }

    private static List<String> visible(FragmentManager levels) {
        List<String> shown = new ArrayList<>();
        // Checks the tags in a fixed order, province then city then district, so the result
        // compares directly with a list literal; levels that are hidden or absent are left out.
        for (String tag : new String[]{"ProvinceFragment", "CityFragment", "DistrictFragment"}) {
            Fragment f = levels.findFragmentByTag(tag);
            if (f != null && f.isVisible()) shown.add(tag);
        }
        return shown;
    }
}
