/*
 * Shows eight SIM and network details from TelephonyManager in a RecyclerView through
 * Detailadapter. onCreate reads them all once into an array ordered like arr. The simState,
 * networkType and phoneType helpers turn integer codes into labels. The calls that can be refused
 * run inside permitted, so a missing permission shows text and the screen still opens. Nothing is
 * refreshed afterwards.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.Adapter.Detailadapter;
import cluster.crimefourclub.trueidcallername.Class.Back_Ads;
import cluster.crimefourclub.trueidcallername.R;

import java.util.function.Supplier;

/**
 * The SIM's details from TelephonyManager, one Detailadapter row each, titled by arr at the same
 * position.
 */
public class Sim_Info_Activity extends AppCompatActivity {

    /**
     * Must keep the same order and length as items in onCreate; moving a title means moving its
     * value too.
     */
    public static String[] arr = {"SIM state", "Operator name", "Operator code", "SIM country", "SIM serial number",
            "Network operator", "Network type", "Phone type"};
    InterstitialAdUtil interstial_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_info);
        interstial_new = new InterstitialAdUtil(this);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The serial number and network type are passed as a method reference and a lambda, so
        // their SecurityException is thrown and caught inside permitted and not while the array is
        // built. The country is upper-cased, so "in" shows as "IN".
        String[] items = {simState(telephonyManager.getSimState()), telephonyManager.getSimOperatorName(),
                telephonyManager.getSimOperator(), telephonyManager.getSimCountryIso().toUpperCase(),
                permitted(telephonyManager::getSimSerialNumber), telephonyManager.getNetworkOperatorName(),
                permitted(() -> networkType(telephonyManager.getNetworkType())), phoneType(telephonyManager.getPhoneType())};
        RecyclerView recyclerView = findViewById(R.id.rcy_sim);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Detailadapter(this, items));
    }

    /** Values behind READ_PHONE_STATE (or, for the serial, a privileged permission) when refused. */
    private static String permitted(Supplier<String> value) {
        try {
            // Only a SecurityException is caught; any other exception from the call still
            // propagates.
            return value.get();
        } catch (SecurityException e) {
            return "Not permitted";
        }
    }

    private static String simState(int state) {
        // Only five states have labels; SIM_STATE_UNKNOWN and every other state, such as not
        // ready, read Unknown.
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return "No SIM";
            case TelephonyManager.SIM_STATE_READY:
                return "Ready";
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return "PIN required";
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return "PUK required";
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return "Network locked";
            default:
                return "Unknown";
        }
    }

    private static String networkType(int type) {
        // Cases that share a label fall through to one return; any type not listed, including
        // NETWORK_TYPE_UNKNOWN, reads Unknown.
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G (LTE)";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "Unknown";
        }
    }

    private static String phoneType(int type) {
        // PHONE_TYPE_NONE and any value not listed read None.
        switch (type) {
            case TelephonyManager.PHONE_TYPE_GSM:
                return "GSM";
            case TelephonyManager.PHONE_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.PHONE_TYPE_SIP:
                return "SIP";
            default:
                return "None";
        }
    }

    @Override
    public void onBackPressed() {
        Back_Ads.press(this, interstial_new);
    }
}
