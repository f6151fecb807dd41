/*
 * Shows one bank's name and logo, taken from the starting intent's "bank_name" and "bank_img"
 * extras, and its two numbers, read from Store's static fields, each with a call button. It fills
 * two hooks of Class_Check_Bank_Balance: one gives the layout and the other sets the views up.
 * Calls need CALL_PHONE; without it a tap only requests the permission.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.Class.Back_Ads;
import cluster.crimefourclub.trueidcallername.Class.Class_Check_Bank_Balance;
import cluster.crimefourclub.trueidcallername.Class.Store;
import cluster.crimefourclub.trueidcallername.R;

/**
 * The bank tapped in the list: its name and logo from the intent's extras, and Store's two
 * numbers, each with a button that calls it.
 */
public class Check_Bank_Balance_Activity extends Class_Check_Bank_Balance {
    InterstitialAdUtil interstial_new;

    /**
     * The layout resource passed to the superclass through this hook.
     */
    @Override
    public int CheckBankBalancelayout() {
        return R.layout.activity_check_bank_balance;
    }

    @Override
    public void CheckBankBalancecreate() {
        interstial_new = new InterstitialAdUtil(this);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.bank_name)).setText(getIntent().getStringExtra("bank_name"));
        // Without a logo extra the image view keeps what the layout gives it; otherwise the bytes
        // are decoded to a bitmap as they are.
        byte[] logo = getIntent().getByteArrayExtra("bank_img");
        if (logo != null) {
            ((ImageView) findViewById(R.id.bank_logo)).setImageBitmap(BitmapFactory.decodeByteArray(logo, 0, logo.length));
        }
        // Store holds the bank tapped last; this screen keeps its own bank's numbers
        String inquiry = Store.bank_inquiry;
        // The buttons capture these local copies, so each button dials the number shown beside it.
        String care = Store.bank_care;
        ((TextView) findViewById(R.id.bank_inquiry)).setText(inquiry);
        ((TextView) findViewById(R.id.bank_care)).setText(care);
        findViewById(R.id.call_inquiry).setOnClickListener(v -> call(inquiry));
        findViewById(R.id.call_care).setOnClickListener(v -> call(care));
    }

    /** Calls the number; without CALL_PHONE (which Home asks for) it asks again instead. */
    private void call(String number) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1; this tap ends after the request without placing a call.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        // ACTION_CALL dials at once, without the dialer's confirmation, which is why the
        // permission is checked first.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    @Override
    public void onBackPressed() {
        Back_Ads.press(this, interstial_new);
    }
}
