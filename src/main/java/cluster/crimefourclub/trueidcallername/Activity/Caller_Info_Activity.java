/*
 * Looks up the country of a typed international number. The click handler strips everything but
 * digits, drops a leading 00 exit prefix and hands the rest to findIsdCode, which scans Common's
 * stdcodes1 and citynames1 arrays. The chosen country, the code with a plus and the remaining
 * local digits go into three text views. A toast reports an empty entry or no match.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.Class.Back_Ads;
import cluster.crimefourclub.trueidcallername.Class.Common;
import cluster.crimefourclub.trueidcallername.Class.IsdCode;
import cluster.crimefourclub.trueidcallername.R;

/**
 * The country a phone number with its country code belongs to: the longest ISD code of Common's
 * table that the number starts with.
 */
public class Caller_Info_Activity extends AppCompatActivity {
    InterstitialAdUtil interstial_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_info);
        interstial_new = new InterstitialAdUtil(this);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        EditText number = findViewById(R.id.caller_number);
        findViewById(R.id.caller_search).setOnClickListener(v -> {
            // Spaces, dashes, brackets and a leading plus all go, so "+44 (20) 7946" becomes
            // "44207946".
            String digits = number.getText().toString().replaceAll("[^0-9]", "");
            if (digits.isEmpty()) {
                Toast.makeText(this, "Please Enter Phone Number", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a leading 00 is removed: "0044..." is searched as "44...". Input of just "00"
            // leaves an empty string that no code matches, which ends in the Unknown toast.
            IsdCode isdCode = findIsdCode(digits.startsWith("00") ? digits.substring(2) : digits);
            if (isdCode == null) {
                Toast.makeText(this, "Unknown Country Code", Toast.LENGTH_SHORT).show();
                return;
            }
            ((TextView) findViewById(R.id.caller_country)).setText(isdCode.getCityName());
            ((TextView) findViewById(R.id.caller_code)).setText(isdCode.getIsdCode());
            ((TextView) findViewById(R.id.caller_local)).setText(isdCode.getIsdLoc());
        });
    }

    /** The longest code the digits start with (the first country of a shared code), or null. */
    private static IsdCode findIsdCode(String digits) {
        IsdCode isdCode = null;
        int longest = 0;
        // Relies on stdcodes1 and citynames1 having the same order and length.
        for (int i = 0; i < Common.stdcodes1.length; i++) {
            String code = Common.stdcodes1[i];
            // The strict greater-than lets a longer match replace a shorter one and keeps the
            // first of equal-length matches. If the table held both 1 and 1242, "12425550100"
            // would pick 1242 with local part 5550100. An empty code never matches, since its
            // length is not above 0.
            if (code.length() > longest && digits.startsWith(code)) {
                longest = code.length();
                isdCode = new IsdCode();
                isdCode.setCityName(Common.citynames1[i]);
                isdCode.setIsdCode("+" + code);
                isdCode.setIsdLoc(digits.substring(code.length()));
            }
        }
        return isdCode;
    }

    @Override
    public void onBackPressed() {
        Back_Ads.press(this, interstial_new);
    }
}
