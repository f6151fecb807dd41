/*
 * Builds a two-way lookup between city names and STD codes from the parallel arrays in Common, and
 * shows the rows read through StdDbAdapter in a RecyclerView. onResume first loads the stored
 * rows, then binds the search field and buttons, and clicks the city button so that each resume
 * starts in city mode. Each mode rebuilds cityStdCode keyed the other way and swaps the field's
 * dropdown source. The search icon resolves the typed text through that map, shows both values and
 * passes the pair to DbHelper.addStdCodeDetail. The back path plays ads before finishing whenever
 * the interstitial helper was created.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.BannerUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.Adapter.StdAdapter;
import cluster.crimefourclub.trueidcallername.Adapter.StdDbAdapter;
import cluster.crimefourclub.trueidcallername.Class.Common;
import cluster.crimefourclub.trueidcallername.Class.STDModel;
import cluster.crimefourclub.trueidcallername.Database_Class.DbHelper;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Looks up an STD code from a city name, or a city from an STD code. It also lists the stored rows
 * from StdDbAdapter. All views and listeners are bound in onResume, and only while the network is
 * connected.
 */
public class STD_Code_Activity extends AppCompatActivity {
    /**
     * Created only in the online branch of onResume and kept for the back path.
     */
    private InterstitialAdUtil interstial_new;
    AutoCompleteTextView autoNumber;
    /**
     * Rebuilt by SetCity or SetStd. Keys are city names in city mode and STD codes in STD mode, so
     * a lookup yields the other half of the pair.
     */
    HashMap<String, String> cityStdCode;
    TextView city_name, std_code;
    Button find_city, find_std;
    ImageView imgSearch;
    DbHelper dbHelper;
    private Cursor cursor;
    LinearLayout layoutResult;
    RecyclerView rcy_dataget;
    StdDbAdapter dBAdapters;
    /**
     * Handed to StdAdapter as its backing list; onResume clears and refills it from the database.
     */
    private List<STDModel> stdModels = new ArrayList<>();
    private StdAdapter stdAdapter;
    private SearchView simpleSearchView;
    /**
     * Written only by the NoInternetDialog callback; it stays false until that dialog reports a
     * connection.
     */
    private boolean connected;
    private RelativeLayout banner;
    /**
     * Holds the field's text at the last search, or the last item picked from the dropdown. In
     * STD mode it holds a code string, not a city.
     */
    String cityName;
    /**
     * True for city mode (city typed, code shown) and false for STD mode; the two mode buttons set
     * it and the search click reads it.
     */
    public boolean stdcity = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std_code);
    }

    /**
     * Switches the field to city mode: it clears the field, sets a text keyboard and keys
     * cityStdCode by city name. Index i of Common.citynames is paired with index i of
     * Common.stdcodes, so a repeated city keeps the code at its highest index. The dropdown lists
     * every city and opens after one typed character. A picked item is stored in cityName, but the
     * search click replaces it with the field's text.
     */
    private void SetCity() {
        autoNumber.setHint("Search city here");
        autoNumber.setText("");
        autoNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        cityStdCode = new HashMap<String, String>();
        for (int i = 0; i < Common.stdcodes.length; i++) {
            cityStdCode.put(Common.citynames[i], Common.stdcodes[i]);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.text, Common.citynames);
            adapter.setDropDownViewResource(R.layout.text);
            autoNumber.setThreshold(1);
            autoNumber.setAdapter(adapter);
            autoNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    cityName = (String) parent.getItemAtPosition(position);
                }
            });
        }
    }

    /**
     * Mirror of SetCity for STD mode: a number keyboard, a map keyed by code so that it yields a
     * city, and a dropdown listing the codes. A code shared by two cities maps to the city at the
     * higher index.
     */
    private void SetStd() {
        autoNumber.setHint("Search STD code here");
        autoNumber.setText("");
        autoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        cityStdCode = new HashMap<String, String>();
        for (int i = 0; i < Common.citynames.length; i++) {
            cityStdCode.put(Common.stdcodes[i], Common.citynames[i]);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.text, Common.stdcodes);
            adapter.setDropDownViewResource(R.layout.text);
            autoNumber.setThreshold(1);
            autoNumber.setAdapter(adapter);
            autoNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    cityName = (String) parent.getItemAtPosition(position);
                }
            });
        }
    }

    /**
     * All setup happens here, not in onCreate, so an offline start shows the no-internet dialog,
     * and the dialog's callback can rerun this method once online. Every online resume creates a
     * fresh ad helper, adapter, DbHelper and set of listeners.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Glob.isNetworkConnected(this)) {
            interstial_new = new InterstitialAdUtil(STD_Code_Activity.this);
            banner = findViewById(R.id.id_banner);
            rcy_dataget = findViewById(R.id.rcy_dataget);
            BannerUtil.loadBanner_customise(STD_Code_Activity.this, banner, null);
            dBAdapters = new StdDbAdapter(this);
            dBAdapters.createDatabase();
            rcy_dataget.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(STD_Code_Activity.this, LinearLayoutManager.VERTICAL, false);
            rcy_dataget.setLayoutManager(layoutManager);
            // If opening or querying fails, the error is only printed and the list stays empty.
            // The rows are read into stdModels, and the cursor and database are closed.
            try {
                dBAdapters.open();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                cursor = dBAdapters.get_all();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reloaded on every resume, so drop the rows added last time
            stdModels.clear();
            // A null cursor (the query threw) or an empty one leaves stdModels empty, so the list
            // shows no rows.
            if (cursor != null && cursor.getCount() > 0) {
                int count = cursor.getCount();
                Log.e("STD_Code_Activity", String.valueOf(count));
                System.out.println("Length " + count);
                cursor.moveToFirst();
                // Counts down from getCount so that each row is read once, taking column 0 as the
                // name and column 1 as the code, both trimmed. A cursor of 3 rows gives 3
                // STDModels in cursor order.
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
            // Closed whether or not rows were read; the list already holds the read strings, so
            // nothing needs the database afterwards.
            dBAdapters.close();
            stdAdapter = new StdAdapter(this, stdModels);
            rcy_dataget.setAdapter(stdAdapter);
            imgSearch = findViewById(R.id.imgSearch);
            dbHelper = new DbHelper(STD_Code_Activity.this);
            autoNumber = findViewById(R.id.autoNumber);
            city_name = findViewById(R.id.city_name);
            std_code = findViewById(R.id.std_code);
            layoutResult = findViewById(R.id.layoutResult);
            find_city = findViewById(R.id.find_city);
            find_std = findViewById(R.id.find_std);

            ImageView mbsk=findViewById(R.id.back);
            mbsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The result panel stays hidden until a search succeeds. Every resume returns the
            // screen and its buttons to city mode, through the click below.
            layoutResult.setVisibility(View.INVISIBLE);
            find_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    find_city.setTextColor(getResources().getColor(R.color.white));
                    find_std.setTextColor(getResources().getColor(R.color.black));
                    find_city.setBackground(getResources().getDrawable(R.drawable.color_btn));
                    find_std.setBackground(getResources().getDrawable(R.drawable.white_rec));
                    stdcity = true;
                    SetCity();
                }
            });
            // autoNumber must already be bound above before this click runs, because SetCity
            // writes to it. The find_std listener is attached only afterwards and is not
            // triggered.
            find_city.performClick();
            find_std.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    find_std.setTextColor(getResources().getColor(R.color.white));
                    find_city.setTextColor(getResources().getColor(R.color.black));
                    find_std.setBackground(getResources().getDrawable(R.drawable.color_btn));
                    find_city.setBackground(getResources().getDrawable(R.drawable.white_rec));
                    stdcity = false;
                    SetStd();
                }
            });
            imgSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The soft keyboard is toggled only while the input method reports it is
                    // taking text, so that an open keyboard closes before the result shows.
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isAcceptingText()) {
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                    // The field's trimmed text wins over any dropdown pick, so an exact name typed
                    // by hand works the same as a picked one.
                    cityName = autoNumber.getText().toString().trim();
                    if (stdcity) {
                        try {
                            // Rejects text that is empty or only digits. Blank input such as "  "
                            // passes the first check but trims to "", which ^[0-9]*$ also matches,
                            // so it gets the same toast; "Pune" passes both checks.
                            if (autoNumber.getText().toString().matches("")) {
                                Toast.makeText(STD_Code_Activity.this, "Please Enter City Name", Toast.LENGTH_SHORT).show();
                            } else if (autoNumber.getText().toString().trim().matches("^[0-9]*$")) {
                                Toast.makeText(STD_Code_Activity.this, "Please Enter City Name", Toast.LENGTH_SHORT).show();
                            } else {
                                layoutResult.setVisibility(View.VISIBLE);
                                // Looks up the typed or picked city; an unknown one maps to null.
                                // Any exception in this branch is swallowed.
                                dbHelper.addStdCodeDetail(cityName, cityStdCode.get(cityName));
                                city_name.setText(cityName);
                                std_code.setText(cityStdCode.get(cityName));
                                autoNumber.getText().clear();
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        // Only exactly empty text is rejected in this mode. The map then turns the
                        // code into its city, or into null if the code is not in Common.stdcodes.
                        if (autoNumber.getText().toString().matches("")) {
                            Toast.makeText(STD_Code_Activity.this, "Please Enter STD Code", Toast.LENGTH_SHORT).show();
                        } else {
                            layoutResult.setVisibility(View.VISIBLE);
                            // In this mode cityName holds the code and the map yields the city.
                            dbHelper.addStdCodeDetail(cityStdCode.get(cityName), cityName);
                            Log.e("ContentValues", "ll: " + cityName);
                            Log.e("ContentValues", "ll: " + cityStdCode.get(cityName));
                            std_code.setText(cityName);
                            city_name.setText(cityStdCode.get(cityName));
                            autoNumber.getText().clear();
                        }
                    }
                }
            });
        } else {
            // A new dialog appears on each offline resume until the callback has once reported a
            // connection. When it does, onResume runs again and, if the network check now passes,
            // performs the full setup.
            if (!connected) {
                NoInternetDialog noInternetDialog = new NoInternetDialog.Builder(STD_Code_Activity.this).build();
                noInternetDialog.setConnectionCallback(new ConnectionCallback() {
                    @Override
                    public void hasActiveConnection(boolean hasActiveConnection) {
                        connected = hasActiveConnection;
                        if (connected) {
                            onResume();
                        }
                    }
                });
                noInternetDialog.show();
            }
        }
    }

    /**
     * When the stored app-open-back setting is anything other than "ON" (ignoring case), one
     * interstitial is shown and the screen finishes when it closes. When it is "ON",
     * MyApplication's app-open ad runs first and finishAfterInterstitial follows; if the
     * Application is not MyApplication, that first step is skipped.
     */
    @Override
    public void onBackPressed() {
        // No ad helper exists when the screen was opened offline
        if (interstial_new == null) {
            finish();
            return;
        }
        String app_back = SharedPrefernceUtility.getAppopen_back();
        if (!app_back.equalsIgnoreCase("ON")) {
            Glob.backinter = 1;
            interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                @Override
                public void OnClose(boolean close) {
                    finish();
                }
            });
        } else {
            Application application = getApplication();
            if (!(application instanceof MyApplication)) {
                finishAfterInterstitial();
                return;
            }
            ((MyApplication) application).showAdIfAvailable(
                    this,
                    new MyApplication.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                            finishAfterInterstitial();
                        }
                    });
        }
    }

    /**
     * Shows the interstitial and finishes when it closes. It is reached only from onBackPressed
     * after its null check, so interstial_new is set.
     */
    private void finishAfterInterstitial() {
        Glob.backinter = 1;
        interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
            @Override
            public void OnClose(boolean close) {
                finish();
            }
        });
    }
}
