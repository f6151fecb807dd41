/*
 * Checks the SIM-info, bank-balance and recharge-plan screens, reaching them through the home
 * screen's tiles as a user would. The SIM test fills the shadow TelephonyManager before the screen
 * opens, so the rows it reads come from those values. The bank tests click from the list into the
 * balance screen and read the dial intents it starts. One bank test launches the balance screen
 * directly without the call permission. The recharge tests check the list built from the plan data
 * and run readPlans on a JSON array that mixes valid and invalid entries. tearDown stops the run
 * after each test.
 */
package cluster.crimefourclub.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cluster.crimefourclub.trueidcallername.AppRun.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.Activity.Bank_Service_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Check_Bank_Balance_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Recharge_Activity_New;
import cluster.crimefourclub.trueidcallername.Activity.Sim_Info_Activity;
import cluster.crimefourclub.trueidcallername.Class.Recharge_Plan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** SIM info, bank balance numbers and recharge plans. */
@RunWith(RobolectricTestRunner.class)
public class SimBankRechargeTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** Home's tile, as the user gets there. */
    private static Activity fromHome(int tile) throws Exception {
        // home gives the home screen. The tile is clicked on it, and follow returns the screen
        // that the click started, so the caller gets that live screen rather than a fresh launch.
        Activity home = AppRun.home();
        home.findViewById(tile).performClick();
        return AppRun.follow(home);
    }

    @Test
    public void simInfoShowsEightTitledRowsFromTheTelephonyManager() throws Exception {
        // The phone-state permission is granted first so the screen can read the values. Each
        // setter that follows feeds one of the eight rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperatorName("Airtel");
        shadowOf(telephony).setSimOperator("40410");
        shadowOf(telephony).setSimCountryIso("in");
        shadowOf(telephony).setSimSerialNumber("8991000900000000001");
        shadowOf(telephony).setNetworkOperatorName("Airtel 4G");
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        Activity sim = fromHome(R.id.rl_sim_info);
        assertEquals(Sim_Info_Activity.class, sim.getClass());
        // layout lays the list out so that findViewHolderForAdapterPosition finds a holder for
        // each row. Without it the holders would be null.
        RecyclerView list = AppRun.layout((RecyclerView) sim.findViewById(R.id.rcy_sim));
        // The expected rows show how raw values become text. The READY state becomes Ready, the
        // country code in becomes IN, NETWORK_TYPE_LTE becomes 4G (LTE) and PHONE_TYPE_GSM becomes
        // GSM.
        String[] expected = {"SIM state Ready", "Operator name Airtel", "Operator code 40410", "SIM country IN",
                "SIM serial number 8991000900000000001", "Network operator Airtel 4G", "Network type 4G (LTE)", "Phone type GSM"};
        assertEquals(8, list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row reads as its title and description joined by a space.
            assertEquals(expected[i], text(row, R.id.txtTitle) + " " + text(row, R.id.txtdesc));
        }
    }

    @Test
    public void bankListOpensEachBanksNumbersAndCallsThem() throws Exception {
        // With CALL_PHONE granted, the call buttons start ACTION_CALL directly. The test further
        // down covers the case without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity banks = fromHome(R.id.rl_bank);
        assertEquals(Bank_Service_Activity.class, banks.getClass());
        RecyclerView list = AppRun.layout((RecyclerView) banks.findViewById(R.id.rcy_bank));
        assertEquals(Bank_Service_Activity.itemname.length, list.getAdapter().getItemCount());
        // Each entry holds an adapter position, a bank name, an inquiry number and a care number.
        // Positions 0 and 2 are used, so one bank is skipped in between.
        String[][] expected = {{"0", "State Bank of India", "09223766666", "18001234"}, {"2", "ICICI Bank", "09594612612", "18001080"}};
        int[] colours = new int[2];
        for (int b = 0; b < 2; b++) {
            list.findViewHolderForAdapterPosition(Integer.parseInt(expected[b][0])).itemView.performClick();
            Activity balance = AppRun.follow(banks);
            assertEquals(Check_Bank_Balance_Activity.class, balance.getClass());
            assertEquals(expected[b][1], text(balance, R.id.bank_name));
            assertEquals(expected[b][2], text(balance, R.id.bank_inquiry));
            assertEquals(expected[b][3], text(balance, R.id.bank_care));
            Bitmap logo = ((BitmapDrawable) ((ImageView) balance.findViewById(R.id.bank_logo)).getDrawable()).getBitmap();
            // The centre pixel of each logo is kept so the last check can show that the two banks
            // got different images.
            colours[b] = logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2);
            balance.findViewById(R.id.call_inquiry).performClick();
            // getNextStartedActivity removes the intent it returns, so the care check below reads
            // the second call and not this one.
            Intent call = shadowOf(balance).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:" + expected[b][2], call.getDataString());
            balance.findViewById(R.id.call_care).performClick();
            assertEquals("tel:" + expected[b][3], shadowOf(balance).getNextStartedActivity().getDataString());
        }
        // Different centre colours show that the logo follows the clicked position.
        assertTrue(colours[0] != colours[1]);
    }

    @Test
    public void callWithoutThePhonePermissionAsksForIt() throws Exception {
        AppRun.start(AppRun.config().toString());
        // Launched directly with only a bank_name extra and without CALL_PHONE granted.
        Activity balance = AppRun.launch(Check_Bank_Balance_Activity.class, new Intent().putExtra("bank_name", "Yes Bank"));
        balance.findViewById(R.id.call_care).performClick();
        Intent next = shadowOf(balance).getNextStartedActivity();
        // Without the permission no ACTION_CALL may start. Either no intent or an intent of
        // another kind passes.
        assertTrue(next == null || !Intent.ACTION_CALL.equals(next.getAction()));
        // Instead the screen asks for CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(balance).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theBanksArraysAreParallel() {
        // The four arrays run in parallel: the bank at index i has its name, logo, inquiry number
        // and care number at index i in each. If one length differed, a bank would show another
        // bank's data. There are twelve banks.
        assertEquals(12, Bank_Service_Activity.itemname.length);
        assertEquals(Bank_Service_Activity.itemname.length, Bank_Service_Activity.imgid.length);
        assertEquals(Bank_Service_Activity.itemname.length, Bank_Service_Activity.bank_inquiry.length);
        assertEquals(Bank_Service_Activity.itemname.length, Bank_Service_Activity.bank_care.length);
    }

    @Test
    public void rechargeListsThePlansOfTheAsset() throws Exception {
        Activity recharge = fromHome(R.id.rl_recharge_plan);
        assertEquals(Recharge_Activity_New.class, recharge.getClass());
        ListView list = recharge.findViewById(R.id.plan_list);
        // The plan list has eight entries.
        assertEquals(8, list.getAdapter().getCount());
        android.view.View first = list.getAdapter().getView(0, null, list);
        // The first row reads as price, validity, talktime and category. A plan without talktime
        // shows a dash after the label.
        assertEquals("₹299 Validity: 28 days Talktime: - Unlimited", text(first, R.id.plan_price) + " " + text(first, R.id.plan_validity)
                + " " + text(first, R.id.plan_talktime) + " " + text(first, R.id.plan_category));
        android.view.View topup = list.getAdapter().getView(4, null, list);
        // Row 4 is a top-up plan, and its decimal talktime is shown with the rupee sign as ₹7.47.
        assertEquals("Talktime: ₹7.47", text(topup, R.id.plan_talktime));
    }

    @Test
    public void planParsingLeavesOutAMalformedEntry() throws Exception {
        // The array holds a valid data plan, an object whose price is text instead of a number,
        // the bare number 42, and a valid talktime plan. readPlans keeps only the two valid
        // objects, in their order, instead of rejecting the whole list.
        List<Recharge_Plan> plans = Recharge_Activity_New.readPlans("[{\"category\":\"Data\",\"price\":19,\"validity\":\"1 day\"},"
                + "{\"category\":\"Broken\",\"price\":\"abc\"}, 42, {\"category\":\"Talktime\",\"price\":10,\"talktime\":7.47}]");
        assertEquals(2, plans.size());
        assertEquals(Integer.valueOf(19), plans.get(0).getPrice());
        // A missing talktime key stays null, not zero.
        assertNull(plans.get(0).getTalktime());
        assertEquals("Talktime", plans.get(1).getCategory());
        // Talktime comes back as a Double and price as an Integer.
        assertEquals(Double.valueOf(7.47), plans.get(1).getTalktime());
    }
}
