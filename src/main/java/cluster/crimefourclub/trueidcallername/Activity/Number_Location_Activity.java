/*
 * Serves as a hub with three entries: a number-location search, STD codes and ISD codes. When
 * online, onResume looks up the views, binds the back arrow, loads a native ad and a banner, and
 * sets listeners that open each screen only when an interstitial's close callback runs. The
 * number-location entry first needs Check_Gps to report location as enabled; otherwise it shows an
 * alert that leads to the system location settings. Offline, a NoInternetDialog reruns onResume
 * once connected. Back finishes the screen after an app open ad step or an interstitial.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.BannerUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.NativeUtil_300;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.Class.Check_Gps;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

public class Number_Location_Activity extends AppCompatActivity {
    private LinearLayout toplayout;
    /**
     * The three entry listeners share this field. Each one sets it before its interstitial, and
     * the close callback reads it when the ad closes.
     */
    private Intent intent;
    InterstitialAdUtil interstial_new;
    private RelativeLayout nativeAd;
    private ImageView img1;
    private ImageView img;
    private String feature;
    RelativeLayout bigNative;
    ImageView rl_number_location;
    LinearLayout rl_std_code, rl_isd_code;
    /**
     * isConnected is written only by the NoInternetDialog callback and gates whether a new dialog
     * is shown while offline.
     */
    private boolean isConnected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_location);
    }

    /**
     * Builds a non-cancelable alert with two choices: open the system location settings, or
     * dismiss the alert. Neither choice re-checks location, so the user has to tap the entry again
     * after coming back.
     */
    public void showGPSDisabledAlertToUser() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.no_gps))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.enable_gps),
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {

                                // ACTION_LOCATION_SOURCE_SETTINGS opens the system screen where
                                // location can be switched on.
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                                startActivity(callGPSSettingIntent);

                            }

                        });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.compass_cancel),

                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        // Cancelling only closes the alert, and the number-location screen stays
                        // unopened.
                        dialog.cancel();

                    }

                });

        AlertDialog alert = alertDialogBuilder.create();
        alertDialogBuilder.setCancelable(false);
        alert.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh helper is created on every resume, so listeners and back handling use the latest
        // one.
        interstial_new = new InterstitialAdUtil(Number_Location_Activity.this);
        if (Glob.isNetworkConnected(this)) {
            // Lookups and listeners are repeated on every connected resume, and nothing is bound
            // until a resume finds a network.
            nativeAd = findViewById(R.id.id_native_ad);
            img = findViewById(R.id.id_img);
            bigNative = findViewById(R.id.amNative);
            rl_number_location = findViewById(R.id.rl_number_location);
            rl_std_code = findViewById(R.id.rl_std_code);
            rl_isd_code= findViewById(R.id.rl_isd_code);
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });
            // The image passed is R.id.id_img, the same view stored in img above.
            NativeUtil_300.loadNative_300_exit(Number_Location_Activity.this, bigNative, findViewById(R.id.id_img));

            BannerUtil.loadBanner_customise(Number_Location_Activity.this, findViewById(R.id.banner_numberloc), null);

            rl_number_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Search_User_Activity opens only when Check_Gps reports location as on, and
                    // then only after the interstitial closes.
                    if (Check_Gps.isLocationEnabled(Number_Location_Activity.this)) {
                        intent = new Intent(Number_Location_Activity.this, Search_User_Activity.class);
                        interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                            @Override
                            public void OnClose(boolean close) {
                                startActivity(intent);
                            }
                        });

                    } else {
                        // Showing a dialog on an activity that is finishing can fail with a window
                        // error, so the alert is skipped then.
                        if (!isFinishing()) {
                            showGPSDisabledAlertToUser();
                        }
                    }

                }
            });

            rl_std_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // STD and ISD follow the same pattern with no location check: set the intent,
                    // then start it in the interstitial's close callback.
                    intent = new Intent(Number_Location_Activity.this, STD_Code_Activity.class);
                    interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                        @Override
                        public void OnClose(boolean close) {
                            startActivity(intent);
                        }
                    });

                }
            });

            rl_isd_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(Number_Location_Activity.this, ISD_Code_Activity.class);
                    interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                        @Override
                        public void OnClose(boolean close) {
                            startActivity(intent);
                        }
                    });

                }
            });

        } else {
            // After the callback has reported a connection, offline resumes no longer build a
            // dialog.
            if (!isConnected) {
                final NoInternetDialog noInternetDialog = new NoInternetDialog.Builder(this).build();
                noInternetDialog.setConnectionCallback(new ConnectionCallback() {
                    @Override
                    public void hasActiveConnection(boolean hasActiveConnection) {
                        isConnected = hasActiveConnection;
                        if (isConnected) {
                            // Calling onResume again runs the connected branch and binds the views
                            // and listeners that the offline path skipped.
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
        // With app open back "ON", the app open ad step runs before finishAfterInterstitial. Any
        // other value shows only the interstitial and then finishes.
        if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")) {

            Application application = getApplication();

            if (!(application instanceof MyApplication)) {
                finishAfterInterstitial();
                return;
            }

            // Close the screen once the app open ad (if any) has been shown
            ((MyApplication)application)
                    .showAdIfAvailable(
                            Number_Location_Activity.this,
                            new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    finishAfterInterstitial();
                                }
                            });
        }else{
            // Both back paths set backinter to 1 before showing their interstitial.
            Glob.backinter = 1;
            interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                @Override
                public void OnClose(boolean close) {
                    finish();
                }
            });
        }

    }
    /**
     * This starts no activity. It shows the interstitial and finishes when it closes.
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
