/*
 * Lists countries with their ISD codes and looks up a country from its code or a code from its
 * country name. Everything except the layout is set up in onResume, and only while online: the
 * banner, the list read through IsdDbAdapter into IsdAdapter, the search field and the two mode
 * buttons. Common.citynames1 and Common.stdcodes1 are used as parallel arrays. SetCity maps names
 * to codes and SetStd maps codes to names, and the search button reads the map built by the last
 * chosen mode, shows the pair and stores it through DbHelper.addStdCodeDetail. Offline, a
 * no-internet dialog runs onResume again once a connection is reported.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.BannerUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.Adapter.IsdAdapter;
import cluster.crimefourclub.trueidcallername.Adapter.IsdDbAdapter;
import cluster.crimefourclub.trueidcallername.Class.Common;
import cluster.crimefourclub.trueidcallername.Class.STDModel;
import cluster.crimefourclub.trueidcallername.Database_Class.DbHelper;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ISD_Code_Activity extends AppCompatActivity{

    ImageView imgSearch;
    AutoCompleteTextView autoNumber;
    TextView city_name,std_code;
    LinearLayout layoutResult;
    Button find_city,find_std;
    /**
     * Rebuilt on each mode switch; its key direction depends on the mode. With duplicate keys,
     * HashMap.put keeps the later array entry.
     */
    HashMap<String, String> cityStdCode;
    /**
     * Holds either a country name or a code, depending on the mode. The search button overwrites
     * it with the trimmed field text before using it.
     */
    String cityName;
    DbHelper dbHelper;
    /**
     * True means name mode (SetCity) and false means code mode (SetStd). The search button
     * branches on it, and every online resume sets it to false through find_std.performClick.
     */
    public boolean stdcity = true;
    /**
     * Filled from get_all on each online resume. After its rows are copied into stdModels it is
     * closed and set back to null.
     */
    private Cursor cursor;

    RecyclerView rcy_dataget;
    private IsdAdapter stdAdapter;
    /**
     * The same list object is handed to each new IsdAdapter. onResume clears and refills it every
     * time.
     */
    private List<STDModel> stdModels = new ArrayList<>();
    IsdDbAdapter dbAdapters;

    private RelativeLayout banner;
    InterstitialAdUtil interstial_new;
    private boolean hasConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the layout is set here. Offline, onResume binds no view.
        setContentView(R.layout.activity_isd__code);

    }

    /**
     * Name mode: plain text input, with suggestions drawn from citynames1 once one character is
     * typed, and a map from each name to the code at the same index. The loop indexes citynames1
     * up to stdcodes1's length, so citynames1 must be at least as long as stdcodes1 or the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    private void SetCity() {
        autoNumber.setHint("Search country here");
        autoNumber.setText("");
        autoNumber.setInputType(InputType.TYPE_CLASS_TEXT);

        int i = 0;
        cityStdCode = new HashMap<>();
        for (i = 0; i < Common.stdcodes1.length; i++) {
            cityStdCode.put(Common.citynames1[i], Common.stdcodes1[i]);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.text, Common.citynames1);

            adapter.setDropDownViewResource(R.layout.text);
            autoNumber.setThreshold(1);
            autoNumber.setAdapter(adapter);
            autoNumber
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // The search button reads the field's text again when tapped.
                            cityName = (String) parent.getItemAtPosition(position);

                        }
                    });
        }
    }

    /**
     * Code mode mirrors SetCity: numeric input, suggestions drawn from stdcodes1, and a map from
     * each code to its country. The loop is bounded by citynames1's length, so stdcodes1 must be
     * at least that long.
     */
    private void SetStd() {
        autoNumber.setHint("Enter ISD code");
        autoNumber.setText("");
        autoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);

        int i = 0;
        cityStdCode = new HashMap<>();
        for (i = 0; i < Common.citynames1.length; i++) {
            // When two countries share a code, the later one in the arrays replaces the earlier
            // one. Searching that code then shows only the later country.
            cityStdCode.put(Common.stdcodes1[i], Common.citynames1[i]);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.text, Common.stdcodes1);

            adapter.setDropDownViewResource(R.layout.text);
            autoNumber.setThreshold(1);
            autoNumber.setAdapter(adapter);
            autoNumber
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            cityName = (String) parent.getItemAtPosition(position);

                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated on every resume, offline too, so that BACK always has it.
        interstial_new=new InterstitialAdUtil(this);
        if (Glob.isNetworkConnected(this)) {

            // All view lookups happen inside the online branch. Offline, none of these fields is
            // set, and SetCity, SetStd and the search listener are never wired.
            banner=findViewById(R.id.id_banner);
            rcy_dataget = findViewById(R.id.rcy_dataget);
            BannerUtil.loadBanner_customise(this, banner, null);

            dbAdapters = new IsdDbAdapter(this);
            // createDatabase runs before open. Exceptions from open or get_all are only logged, and
            // the list stays empty. The cursor and database are closed once the rows are read.
            dbAdapters.createDatabase();

            rcy_dataget.setHasFixedSize(true);
            rcy_dataget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            try {
                dbAdapters.open();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                cursor = dbAdapters.get_all();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // onResume runs again on every return, so start from an empty list
            stdModels.clear();
            // Each row gives a trimmed name from column 0 and a trimmed code from column 1. count
            // runs from getCount() down to zero, so exactly that many moveToNext steps are taken.
            if (cursor != null && cursor.getCount() > 0) {
                int count = cursor.getCount();
                cursor.moveToFirst();
                while (count > 0) {
                    count--;
                    STDModel stdModel = new STDModel();
                    stdModel.setName(cursor.getString(0).trim());
                    stdModel.setCode(cursor.getString(1).trim());

                    stdModels.add(stdModel);
                    cursor.moveToNext();
                }
                cursor.close();
                cursor = null;
            }
            // Reached even if open threw, because both earlier failures are only logged.
            dbAdapters.close();

            // A new adapter is built on every online resume, so the list shows rows from this read
            // only.
            stdAdapter = new IsdAdapter(ISD_Code_Activity.this, stdModels);

            rcy_dataget.setAdapter(stdAdapter);

            imgSearch = findViewById(R.id.imgSearch1);
            dbHelper = new DbHelper(this);

            autoNumber = findViewById(R.id.autoNumber1);

            city_name = findViewById(R.id.city_name1);
            std_code = findViewById(R.id.std_code1);
            layoutResult = findViewById(R.id.layoutResult1);
            find_city = findViewById(R.id.find_city1);
            find_std = findViewById(R.id.find_std1);
            // Each resume hides the result area and resets to code mode, buttons included (the click
            // below), whichever mode was chosen before.
            layoutResult.setVisibility(View.INVISIBLE);

            // The on-screen back arrow takes the same ad-then-finish path as the system back key.
            ImageView back = findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            find_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    find_city.setTextColor(getResources().getColor(R.color.white));
                    find_std.setTextColor(getResources().getColor(R.color.black));
                    find_city.setBackground(getResources().getDrawable(R.drawable.color_btn));
                    find_std.setBackground(getResources().getDrawable(R.drawable.white_rec));
                    stdcity = true;
                    SetCity();
                }
            });

            find_std.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    find_std.setTextColor(getResources().getColor(R.color.white));
                    find_city.setTextColor(getResources().getColor(R.color.black));
                    find_std.setBackground(getResources().getDrawable(R.drawable.color_btn));
                    find_city.setBackground(getResources().getDrawable(R.drawable.white_rec));
                    stdcity = false;
                    SetStd();
                }
            });
            // Running the click at this point applies code mode's colours, flag and map, so the
            // search button never sees cityStdCode unset.
            find_std.performClick();

            imgSearch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // toggleSoftInput flips the keyboard, and is called only while an editor is
                    // taking input, so here it closes the open keyboard before the result is
                    // shown.
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isAcceptingText()) {
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                    cityName = autoNumber.getText().toString().trim();
                    if (stdcity) {
                        try {

                            // Name mode rejects empty text and any text made only of digits. For
                            // example, "91" gets the same prompt as an empty field, and "   "
                            // passes the first test but trims to "", which the digit pattern
                            // matches.
                            if (autoNumber.getText().toString().matches("")) {
                                Toast.makeText(ISD_Code_Activity.this, "Please Enter Country Name",
                                        Toast.LENGTH_SHORT).show();
                            } else if ((autoNumber.getText().toString().trim()).matches("^[0-9]*$")) {

                                Toast.makeText(ISD_Code_Activity.this, "Please Enter Country Name",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                layoutResult.setVisibility(View.VISIBLE);
                                // A name missing from the map gives null, which is passed to
                                // addStdCodeDetail and setText as it is. Any exception in this
                                // branch is caught and dropped, leaving the screen as it was when
                                // the failure happened.
                                dbHelper.addStdCodeDetail(cityName,
                                        cityStdCode.get(cityName));

                                city_name.setText(cityName);
                                std_code.setText(cityStdCode.get(cityName));

                                autoNumber.getText().clear();
                            }
                        } catch (Exception e) {
                        }
                    } else {

                        // Code mode checks only for an empty field. Input of only spaces passes,
                        // trims to "", and then shows "+" with whatever the map holds for "".
                        if (autoNumber.getText().toString().matches("")) {
                            Toast.makeText(ISD_Code_Activity.this, "Please Enter ISD Code",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            layoutResult.setVisibility(View.VISIBLE);
                            // The row is stored country first and code second, the same order as
                            // in name mode.
                            dbHelper.addStdCodeDetail(cityStdCode.get(cityName),
                                    cityName);

                            Log.e("ContentValues1", "ll: "+cityName);
                            Log.e("ContentValues1", "ll: "+cityStdCode.get(cityName));

                            // In code mode cityName holds the code, so searching "44" shows
                            // "+44" along with the country mapped to it.
                            std_code.setText("+" + cityName);
                            city_name.setText(cityStdCode.get(cityName));

                            autoNumber.getText().clear();
                        }

                    }
                }

            });

        } else {
            // The dialog is shown only while no connection has been reported. After a reported
            // connection, a later offline resume shows nothing and leaves this screen unbound.
            if (!hasConnection) {
                NoInternetDialog noInternetDialog = new NoInternetDialog.Builder(ISD_Code_Activity.this).build();
                noInternetDialog.setConnectionCallback(new ConnectionCallback() {
                    public void hasActiveConnection(boolean hasActiveConnection) {
                        hasConnection = hasActiveConnection;
                        if (hasConnection) {
                            // Running onResume again after reconnection takes the online branch,
                            // which binds the views, loads the banner and fills the list.
                            onResume();
                        }
                    }
                });
                noInternetDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")) {
            Application application = getApplication();
            if (!(application instanceof MyApplication)) {
                finishAfterInterstitial();
                return;
            }
            ((MyApplication) application).showAdIfAvailable(this, new MyApplication.OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                    finishAfterInterstitial();
                }
            });
        } else {
            Glob.backinter = 1;
            // The helper is created at the start of every onResume, so it is null only if back is
            // pressed before the first resume; the activity then finishes without an ad.
            if (interstial_new == null) {
                finish();
                return;
            }
            interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                @Override
                public void OnClose(boolean isclose) {
                    finish();
                }
            });
        }
    }


    /**
     * Same null guard as the direct back path. Glob.backinter is set to 1 before any interstitial
     * or direct finish.
     */
    private void finishAfterInterstitial() {
        Glob.backinter = 1;
        if (interstial_new == null) {
            finish();
            return;
        }
        interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
            @Override
            public void OnClose(boolean isclose) {
                finish();
            }
        });
    }


}
