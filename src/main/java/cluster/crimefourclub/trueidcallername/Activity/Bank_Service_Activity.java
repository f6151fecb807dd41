/*
 * Lists twelve banks in a vertical RecyclerView, handing the name, logo, enquiry-number and
 * care-number arrays to BankItemAdapter, which builds each row. The arrays are static and public
 * and are handed to the adapter as they are. The back arrow and the system back both go to
 * Back_Ads.press with this screen's interstitial.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.Adapter.BankItemAdapter;
import cluster.crimefourclub.trueidcallername.Class.Back_Ads;
import cluster.crimefourclub.trueidcallername.R;

/**
 * The banks, through BankItemAdapter: the four arrays are parallel, one position per bank (its
 * missed-call balance-enquiry number and its customer-care number).
 */
public class Bank_Service_Activity extends AppCompatActivity {

    /**
     * Adding, removing or reordering a bank means the same change at the same index in all four
     * arrays; a mismatch pairs a bank with another bank's logo or numbers.
     */
    public static String[] itemname = {"State Bank of India", "HDFC Bank", "ICICI Bank", "Axis Bank", "Punjab National Bank",
            "Bank of Baroda", "Canara Bank", "Union Bank of India", "Kotak Mahindra Bank", "Bank of India", "IDBI Bank", "Yes Bank"};
    /**
     * Drawable resource ids, boxed as Integer to match the adapter's parameter.
     */
    public static Integer[] imgid = {R.drawable.bank_sbi, R.drawable.bank_hdfc, R.drawable.bank_icici, R.drawable.bank_axis,
            R.drawable.bank_pnb, R.drawable.bank_bob, R.drawable.bank_canara, R.drawable.bank_union, R.drawable.bank_kotak,
            R.drawable.bank_boi, R.drawable.bank_idbi, R.drawable.bank_yes};
    /**
     * Kept as strings so the leading zeros of these numbers are not lost.
     */
    public static String[] bank_inquiry = {"09223766666", "18002703333", "09594612612", "18004195959", "18001802223",
            "08468001111", "09015483483", "09223008586", "18002740110", "09015135135", "18008431122", "09223920000"};
    public static String[] bank_care = {"18001234", "18002026161", "18001080", "18604195555", "18001802222", "18002584455",
            "18004250018", "18002082244", "18602662666", "18004251112", "18002094324", "18001200"};
    InterstitialAdUtil interstial_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service);
        interstial_new = new InterstitialAdUtil(this);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.rcy_bank);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is built once here and nothing on this screen refreshes it later.
        recyclerView.setAdapter(new BankItemAdapter(this, itemname, imgid, bank_inquiry, bank_care));
    }

    /**
     * Routed to Back_Ads.press without calling super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        Back_Ads.press(this, interstial_new);
    }
}
