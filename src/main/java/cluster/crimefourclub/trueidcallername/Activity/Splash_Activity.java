/*
 * Runs the launch step. It fetches a remote JSON config once, copies each field into
 * SharedPrefernceUtility's static store, saves that store through TinyDB, and then routes the
 * user. onResume is the entry point. requestQueue also serves as the "already fetched" flag,
 * because it stays null until getdataset builds it. While offline, a NoInternetDialog waits and
 * calls onResume again once a connection returns. After a good response, app_status chooses
 * between a non-cancelable install dialog and the ad path that ends in startMainActivity. A parse
 * error or network error stores null under DATAOBJECT and goes straight to the main menu through
 * callhome.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.AppListItem;
import cluster.crimefourclub.trueidcallername.AdView.Dialog.PlayInstallDialog;
import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launch screen. On its first resume with a network connection it fetches the remote JSON config and
 * stores every field through SharedPrefernceUtility's static setters. It then either blocks the
 * app with an install dialog or goes to Main_Menu_Activity after the app open ad flow.
 */
public class Splash_Activity extends AppCompatActivity {

    /**
     * Back presses counted on the blocking install dialog. Only that dialog's key listener reads
     * or changes this value.
     */
    int backPressCount = 0;
    private Intent intent;
    /**
     * Last value reported by the no-internet dialog's callback. While it is false and the device
     * is offline, onResume builds a new dialog unless one is already showing.
     */
    private boolean isConnected;
    /**
     * TinyDB stores this instance under DATAOBJECT after a good response. The error path sets it
     * to null so that null is stored instead.
     */
    private SharedPrefernceUtility sharedPrefernceUtility;
    InterstitialAdUtil interstitialAdUtilTracker;
    private boolean isAdShown = false;
    private boolean isAdDismissed = false;
    private boolean isLoadCompleted = false;
    /**
     * Null until the first getdataset call, which is what stops onResume from fetching twice.
     * After the response the queue is stopped, not cleared, so the field stays non-null.
     */
    private RequestQueue requestQueue;
    /**
     * Kept so onResume can tell whether a dialog is already on screen, and not stack a second one.
     */
    private NoInternetDialog noInternetDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Created before any resume, so the response and error handlers always have an object to
        // persist.
        sharedPrefernceUtility = new SharedPrefernceUtility();

        // Sets the config URL before onResume can run, so getdataset finds it when it builds the
        // request.
        SharedPrefernceUtility.setJSONURL(SharedPrefernceUtility.JSONURL);


        // Subscribes the device to the "true" push topic. The completion listener is empty, so a
        // failed subscription is silently ignored.
        FirebaseMessaging.getInstance().subscribeToTopic("true")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    /**
     * Empty override, so the back key does nothing on this screen while the config loads.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Sends one GET for the config. Every key read below is required: a missing key or a wrong
     * type throws JSONException, which goes on as a failed request does.
     */
    public void getdataset() {

        // Volley delivers both callbacks on the main thread, which is why they can show dialogs
        // and start activities directly.
        StringRequest stringRequest =
                new StringRequest(Request.Method.GET, SharedPrefernceUtility.getJSONURL(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stopping the queue halts further processing. The queue object stays
                        // non-null, which keeps later resumes from fetching again.
                        requestQueue.stop();
                        try {
                            JSONObject json = new JSONObject(response);
                            // Each element of the "app" array overwrites the same static fields,
                            // so with several elements the last one wins, and the routing below
                            // runs once per element. An empty array stores nothing and never
                            // routes, so the splash stays open.
                            final JSONArray appdata = json.getJSONArray("app");
                            for (int k = 0; k < appdata.length(); k++) {

                                JSONObject obj = appdata.getJSONObject(k);

                                SharedPrefernceUtility.setId(obj.getString("id"));
                                SharedPrefernceUtility.setApp_version(obj.getInt("app_version"));
                                SharedPrefernceUtility.setApp_link(obj.getString("app_link"));
                                SharedPrefernceUtility.setAd_type(obj.getString("ad_type"));
                                SharedPrefernceUtility.setAd_status(obj.getString("ad_status"));
                                SharedPrefernceUtility.setAdmob_app_id(obj.getString("admob_app_id"));
                                SharedPrefernceUtility.setAdmob1_openad(obj.getString("admob1_openad"));
                                SharedPrefernceUtility.setAdmob1_banner(obj.getString("admob1_banner"));
                                SharedPrefernceUtility.setAdmob1_native1(obj.getString("admob1_native1"));
                                SharedPrefernceUtility.setAdmob1_native2(obj.getString("admob1_native2"));
                                SharedPrefernceUtility.setAdmob1_native3(obj.getString("admob1_native3"));
                                SharedPrefernceUtility.setAdmob1_inter(obj.getString("admob1_inter"));
                                SharedPrefernceUtility.setAdmob_reward(obj.getString("admob_reward"));
                                SharedPrefernceUtility.setAdmob2_openad(obj.getString("admob2_openad"));
                                SharedPrefernceUtility.setAdmob2_banner(obj.getString("admob2_banner"));
                                SharedPrefernceUtility.setAdmob2_native1(obj.getString("admob2_native1"));
                                SharedPrefernceUtility.setAdmob2_native2(obj.getString("admob2_native2"));
                                SharedPrefernceUtility.setAdmob2_native3(obj.getString("admob2_native3"));
                                SharedPrefernceUtility.setAdmob2_inter(obj.getString("admob2_inter"));
                                SharedPrefernceUtility.setAdmob2_reward(obj.getString("admob2_reward"));
                                SharedPrefernceUtility.setAdmob3_openad(obj.getString("admob3_openad"));
                                SharedPrefernceUtility.setAdmob3_banner(obj.getString("admob3_banner"));
                                SharedPrefernceUtility.setAdmob3_native1(obj.getString("admob3_native1"));
                                SharedPrefernceUtility.setAdmob3_native2(obj.getString("admob3_native2"));
                                SharedPrefernceUtility.setAdmob3_native3(obj.getString("admob3_native3"));
                                SharedPrefernceUtility.setAdmob3_inter(obj.getString("admob3_inter"));
                                SharedPrefernceUtility.setAdmob3_reward(obj.getString("admob3_reward"));
                                SharedPrefernceUtility.setApp_status(obj.getBoolean("app_status"));
                                SharedPrefernceUtility.setOther_url(obj.getString("other_url"));
                                SharedPrefernceUtility.setPromo_status(obj.getString("promo_status"));
                                SharedPrefernceUtility.setPromo_app1(obj.getString("promo_app1"));
                                SharedPrefernceUtility.setPromo_app2(obj.getString("promo_app2"));
                                SharedPrefernceUtility.setAd_count(obj.getString("ad_count"));
                                SharedPrefernceUtility.setAppopen_back(obj.getString("appopen_back"));
                                SharedPrefernceUtility.setAppopen_inter(obj.getString("appopen_inter"));
                                SharedPrefernceUtility.setNative_banner(obj.getString("native_banner"));

                                // promo_app1 is itself a JSON string with its own "app" array. It
                                // is parsed again here from the value just stored.
                                JSONObject apps1 = new JSONObject(SharedPrefernceUtility.getPromo_app1());
                                final JSONArray arrPromoapp1 = apps1.getJSONArray("app");

                                // Items are appended to the static list without clearing it first,
                                // so each pass adds to whatever earlier passes left there.
                                for (int i = 0; i < arrPromoapp1.length(); i++) {
                                    final JSONObject objData = arrPromoapp1.getJSONObject(i);

                                    // id and app_rating must be integers. A promo item missing any
                                    // of the seven keys sends the whole response to the
                                    // JSONException catch, after the setters above have already
                                    // run.
                                    AppListItem appData = new AppListItem(objData.getInt("id"),
                                            objData.getString("app_packagename"),
                                            objData.getString("app_icon"),
                                            objData.getString("app_banner"),
                                            objData.getString("app_description"),
                                            objData.getInt("app_rating"),
                                            objData.getString("app_name")

                                    );
                                    SharedPrefernceUtility.appListItems1.add(appData);
                                }


                                // Same parsing for the second promo list, whose items go into
                                // appListItems2.
                                JSONObject apps2 = new JSONObject(SharedPrefernceUtility.getPromo_app2());
                                final JSONArray arrPromoapp2 = apps2.getJSONArray("app");

                                for (int j = 0; j < arrPromoapp2.length(); j++) {
                                    final JSONObject objData = arrPromoapp2.getJSONObject(j);

                                    AppListItem appData = new AppListItem(objData.getInt("id"),
                                            objData.getString("app_packagename"),
                                            objData.getString("app_icon"),
                                            objData.getString("app_banner"),
                                            objData.getString("app_description"),
                                            objData.getInt("app_rating"),
                                            objData.getString("app_name")

                                    );
                                    SharedPrefernceUtility.appListItems2.add(appData);
                                }


                                // Put the remote AdMob app id into the manifest meta-data
                                try {
                                    // A missing package and a null metaData bundle are both only
                                    // logged, so processing of the response continues either way.
                                    ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                                    ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", SharedPrefernceUtility.getAdmob_app_id());
                                } catch (PackageManager.NameNotFoundException e) {
                                    Log.e("TAG", "Failed to load meta-data, NameNotFound: " + e.getMessage());
                                } catch (NullPointerException e) {
                                    Log.e("TAG", "Failed to load meta-data, NullPointer: " + e.getMessage());
                                }

                                // Written only after every setter and both promo lists have
                                // succeeded. Both failure paths write null under the same key
                                // instead.
                                TinyDB tinyDB = new TinyDB(Splash_Activity.this);
                                tinyDB.putObject(SharedPrefernceUtility.DATAOBJECT, sharedPrefernceUtility);

                                // When app_status is false the app is blocked. The dialog cannot
                                // be cancelled, and this path never navigates to the main menu.
                                if (!SharedPrefernceUtility.getApp_status()) {

                                    Dialog dialog = new PlayInstallDialog().createRateDialog(Splash_Activity.this, SharedPrefernceUtility.getOther_url(), R.drawable.logo);
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    // Every path returns false, so the dialog's own key handling
                                    // still runs. With setCancelable(false) that does not close
                                    // it, so only the counter below can end the activity.
                                    dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                                                // Only the key-down of a press counts. The counter
                                                // starts at 0, so presses 1 to 3 only
                                                // show the toast and the 4th finishes the activity.
                                                // All four must land within 4 s of the first,
                                                // because that press's reset fires then.
                                                if (backPressCount == 3) {
                                                    dialog.dismiss();
                                                    finish();
                                                    return false;
                                                }
                                                backPressCount = backPressCount + 1;
                                                Toast.makeText(Splash_Activity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        backPressCount = 0;
                                                    }
                                                }, 4000);
                                            }
                                            return false;
                                        }
                                    });

                                } else {
                                    // AD_UNIT_ID is set from the first open-ad id before
                                    // MyApplication.init() runs on the next line.
                                    MyApplication.AD_UNIT_ID = SharedPrefernceUtility.getAdmob1_openad().replace("ca-app-pub-3940256099942544/3419835294", SharedPrefernceUtility.getAdmob1_openad());

                                    MyApplication.init();

                                    // When Glob.first_openads is 1, an open ad is offered at once.
                                    // Its listener is empty, so this attempt never navigates by
                                    // itself. A null appopen_back starts the main menu right away
                                    // instead. The return below, taken when the application is not
                                    // MyApplication, leaves onResponse before the delayed task is
                                    // scheduled.
                                    if (Glob.first_openads == 1) {

                                        if (SharedPrefernceUtility.getAppopen_back() != null) {

                                            Application application = getApplication();

                                            if (!(application instanceof MyApplication)) {

                                                return;
                                            }
                                            ((MyApplication) application).showAdIfAvailable(
                                                    Splash_Activity.this,
                                                    new MyApplication.OnShowAdCompleteListener() {
                                                        @Override
                                                        public void onShowAdComplete() {
                                                        }
                                                    });

                                        } else {
                                            startMainActivity();
                                            Log.e("TAG", "onResume: else");
                                        }

                                    }

                                    // After 3000 ms the open ad is offered again.
                                    // startMainActivity runs only from its completion callback, so
                                    // reaching the main menu depends on showAdIfAvailable calling
                                    // that listener. The non-MyApplication case skips the ad and
                                    // navigates at once.
                                    new Handler().postDelayed(() -> {

                                        Application application = getApplication();


                                        // If the application is not an instance of MyApplication,
                                        // start the MainActivity without showing the app open ad.
                                        if (!(application instanceof MyApplication)) {

                                            startMainActivity();
                                            return;
                                        }

                                        // Show the app open ad.
                                        ((MyApplication) application).showAdIfAvailable(
                                                Splash_Activity.this,
                                                () -> {
                                                    startMainActivity();
                                                });


                                    }, 3000);
                                }

                            }


                        } catch (JSONException e) {
                            // A missing key or a wrong type lands here, possibly after some
                            // setters and list additions have already run. Null is stored under
                            // DATAOBJECT and the user goes straight to the main menu.
                            e.printStackTrace();
                            new TinyDB(Splash_Activity.this).putObject(SharedPrefernceUtility.DATAOBJECT, null);
                            callhome();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure gets the same outcome as a parse failure: the
                        // queue is stopped, null is stored under DATAOBJECT, and callhome runs.
                        requestQueue.stop();
                        sharedPrefernceUtility = null;
                        TinyDB tinyDB = new TinyDB(Splash_Activity.this);
                        tinyDB.putObject(SharedPrefernceUtility.DATAOBJECT, sharedPrefernceUtility);

                        callhome();
                    }
                });


        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }


    /**
     * Used by the ad path. finish() removes the splash, so pressing back from the main menu does
     * not return here.
     */
    private void startMainActivity() {
        intent = new Intent(Splash_Activity.this, Main_Menu_Activity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Same navigation as startMainActivity, reached only from the two failure handlers.
     */
    private void callhome() {

        intent = new Intent(Splash_Activity.this, Main_Menu_Activity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();


        // The first resume while online starts the config request; later resumes (after the
        // open ad, say) do not fetch again.
        if (Glob.isNetworkConnected(this)) {
            if (requestQueue == null) {
                getdataset();
            }


        } else {

            // A dialog is built only when no connection has been reported and none is showing, so
            // repeated offline resumes do not stack dialogs.
            if (!isConnected && (noInternetDialog == null || !noInternetDialog.isShowing())) {
                noInternetDialog = new NoInternetDialog.Builder(this).build();
                noInternetDialog.setConnectionCallback(new ConnectionCallback() {
                    @Override
                    public void hasActiveConnection(boolean hasActiveConnection) {
                        isConnected = hasActiveConnection;

                        if (isConnected) {
                            // Re-enters onResume directly. The device is now online and
                            // requestQueue is still null, so this call starts the fetch.
                            onResume();
                        }
                    }
                });

                noInternetDialog.show();
            }

        }


    }


}
