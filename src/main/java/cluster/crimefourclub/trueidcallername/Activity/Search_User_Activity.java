/*
 * Finds the operator and state of a mobile number from its first four digits. onCreate first has
 * MyDatabase create its database, then wires the search button. Each tap cuts the typed number
 * down to its last ten digits, queries the series table for the four-digit prefix and shows the
 * first row's operator and state, or Unknown for both when nothing matches.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.Class.Back_Ads;
import cluster.crimefourclub.trueidcallername.Class.MyDatabase;
import cluster.crimefourclub.trueidcallername.R;

import java.io.IOException;

/**
 * Number location search: the operator and the state of a mobile number's series (its first four
 * digits), looked up in the bundled database's series table.
 */
public class Search_User_Activity extends AppCompatActivity {
    private MyDatabase myDatabase;
    InterstitialAdUtil interstial_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        myDatabase = new MyDatabase(this);
        // The database is set up before any query can run; an IOException ends the screen with an
        // Error and the search is never offered.
        try {
            myDatabase.createDataBase();
        } catch (IOException e) {
            throw new Error("UnableToCreateDatabase");
        }
        interstial_new = new InterstitialAdUtil(this);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        EditText number = findViewById(R.id.search_number);
        TextView operator = findViewById(R.id.result_operator);
        TextView state = findViewById(R.id.result_state);
        findViewById(R.id.search_button).setOnClickListener(v -> {
            // For example, "+91 98765-43210" becomes "919876543210", then its last ten digits
            // "9876543210", and the series looked up is "9876".
            String digits = number.getText().toString().replaceAll("[^0-9]", "");
            // a +91 or 0 in front of the ten digits is not part of the series
            if (digits.length() > 10) {
                digits = digits.substring(digits.length() - 10);
            }
            // Inputs of four to ten digits are used as they are, so even a partial number is
            // searched by its first four digits.
            if (digits.length() < 4) {
                Toast.makeText(this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
                return;
            }
            // The prefix is a bound argument, not part of the SQL text; try-with-resources closes
            // the cursor after each search.
            try (Cursor cursor = myDatabase.getReadableDatabase().query("series", new String[]{"operator", "state"},
                    "series = ?", new String[]{digits.substring(0, 4)}, null, null, null)) {
                // Only the first matching row is read; further rows for the same series are
                // ignored.
                boolean found = cursor.moveToFirst();
                operator.setText(found ? cursor.getString(0) : "Unknown");
                state.setText(found ? cursor.getString(1) : "Unknown");
            }
        });
    }

    @Override
    public void onBackPressed() {
        Back_Ads.press(this, interstial_new);
    }
}
