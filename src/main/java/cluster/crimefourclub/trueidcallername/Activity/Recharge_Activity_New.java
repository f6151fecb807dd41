/*
 * Lists the recharge plans read once, in onCreate, from the bundled recharge_plans.json. The whole
 * file is read as one string and passed to readPlans, which turns each usable array entry into a
 * Recharge_Plan. The list feeds an ArrayAdapter whose getView writes price, validity, talktime,
 * detail, category and update date into a row. If the file cannot be read or is not a JSON array,
 * a toast shows and the list stays empty. readPlans is static and needs no Activity.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.Class.Back_Ads;
import cluster.crimefourclub.trueidcallername.Class.Recharge_Plan;
import cluster.crimefourclub.trueidcallername.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The recharge plans of the bundled asset recharge_plans.json (an array of plan objects), one
 * Recharge_Plan row each.
 */
public class Recharge_Activity_New extends AppCompatActivity {
    InterstitialAdUtil interstial_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        interstial_new = new InterstitialAdUtil(this);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        List<Recharge_Plan> plans = new ArrayList<>();
        try (InputStream in = getAssets().open("recharge_plans.json")) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            plans = readPlans(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            Toast.makeText(this, "Plans not available", Toast.LENGTH_SHORT).show();
        }
        ((ListView) findViewById(R.id.plan_list)).setAdapter(new ArrayAdapter<Recharge_Plan>(this, R.layout.item_recharge_plan, plans) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A row handed in is reused; only a missing one is inflated, with parent given for
                // layout parameters but not attached.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.item_recharge_plan, parent, false);
                }
                Recharge_Plan plan = getItem(position);
                ((TextView) view.findViewById(R.id.plan_price)).setText("₹" + plan.getPrice());
                ((TextView) view.findViewById(R.id.plan_validity)).setText("Validity: " + plan.getValidity());
                ((TextView) view.findViewById(R.id.plan_talktime)).setText("Talktime: "
                        + (plan.getTalktime() == null ? "-" : "₹" + plan.getTalktime()));
                ((TextView) view.findViewById(R.id.plan_detail)).setText(plan.getDetail());
                ((TextView) view.findViewById(R.id.plan_category)).setText(plan.getCategory());
                ((TextView) view.findViewById(R.id.plan_updated)).setText("Updated: " + plan.getUpdated());
                return view;
            }
        });
    }

    /**
     * The plans of a JSON array. An entry that is not an object or has no whole-number price is
     * left out; talktime may be absent (data-only plans).
     */
    public static List<Recharge_Plan> readPlans(String json) throws JSONException {
        // Throws JSONException only when the text is not a JSON array; a bad entry never throws.
        JSONArray array = new JSONArray(json);
        List<Recharge_Plan> plans = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject plan = array.optJSONObject(i);
            // The price must already be an Integer in the parsed JSON: 199 passes, while 199.5,
            // "199" or a number too large for an int does not. Such an entry is dropped and the
            // rest of the list still loads.
            if (plan == null || !(plan.opt("price") instanceof Integer)) {
                continue;
            }
            // Any JSON number counts as talktime and becomes a double; a missing key or a string
            // gives null.
            Object talktime = plan.opt("talktime");
            // optString gives an empty string for a missing key, so these fields are not null when
            // a key is absent.
            plans.add(new Recharge_Plan(plan.optString("category"), plan.optString("detail"), plan.getInt("price"),
                    plan.optString("updated"), plan.optString("validity"),
                    talktime instanceof Number ? ((Number) talktime).doubleValue() : null, plan.optString("keywords")));
        }
        return plans;
    }

    @Override
    public void onBackPressed() {
        Back_Ads.press(this, interstial_new);
    }
}
