/*
 * Home screen whose ten tile images each open another screen, mostly only after an interstitial ad
 * closes, while the screen also manages ads, permissions and connectivity. onCreate loads the
 * native and banner ads, creates the shared interstitial helper, binds the tiles and requests
 * runtime permissions. Tiles that need location first ask Check_Gps and otherwise show a dialog
 * leading to the location settings. onResume hides the ad containers and shows a no-internet
 * dialog while offline, then reloads the ads once the dialog reports a connection. Back first
 * shows the application's app-open ad when a stored flag reads "ON", and in every path the
 * activity finishes only after the interstitial reports it closed.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.BannerUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.NativeUtil_300;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.Class.Check_Gps;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

public class Home_Activity extends AppCompatActivity {

    /**
     * Bound in onCreate before any click listener is attached, so every listener can use its view.
     */
    ImageView rl_location_info,rl_near_by_place,rl_caller_info,rl_number_location,rl_bank,rl_recharge_plan,rl_ussd_code,rl_setting,rl_device_info,rl_sim_info;

     /**
      * One helper serves every tile and both back paths; it is created in onCreate before the
      * listeners exist, so no click can reach it while it is null.
      */
     InterstitialAdUtil interstial_new;
    /**
     * Set only by the no-internet dialog's callback. Once it is true, a later offline resume hides
     * the ads but shows no new dialog, because the dialog branch requires it to be false.
     */
    private boolean hasConnection;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Called after setContentView because loadAds looks up the ad containers in this layout;
        // before that those lookups would find nothing.
        loadAds();

        interstial_new = new InterstitialAdUtil(this);

        rl_location_info = findViewById(R.id.rl_location_info);
        rl_near_by_place = findViewById(R.id.rl_near_by_place);
        rl_bank=findViewById(R.id.rl_bank);
        rl_recharge_plan=findViewById(R.id.rl_recharge_plan);
        rl_ussd_code=findViewById(R.id.rl_ussd_code);
        rl_caller_info=findViewById(R.id.rl_caller_info);
        rl_number_location=findViewById(R.id.rl_number_location);
        rl_setting=findViewById(R.id.rl_setting);
        rl_device_info=findViewById(R.id.rl_device_info);
        rl_sim_info=findViewById(R.id.rl_sim_info);

        // Runtime permission checks exist only from API 23 (M); on older versions the manifest
        // permissions apply at install. If any one of eight is missing (WRITE_SETTINGS, which no
        // runtime request grants, is not checked), all nine are requested together under request
        // code 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.RECEIVE_BOOT_COMPLETED)!= PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(Home_Activity.this, new String[]  {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECEIVE_BOOT_COMPLETED,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},10);
            }
        }

        // Tile pattern used by most tiles: the Intent is built at click time but started only
        // inside the interstitial's close callback, so the next screen opens after the ad is
        // dismissed. The callback's boolean is ignored, so the screen opens whatever value it
        // carries.
        rl_caller_info.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(), Caller_Info_Activity.class);
            interstial_new.showInterstitial(closed -> {
                startActivity(i);
            });
        });

        rl_number_location.setOnClickListener(v -> {
            // Location tiles navigate only when Check_Gps reports location enabled. Otherwise they
            // show the settings dialog, and the isFinishing guard keeps a dialog from being shown
            // on an activity that is already closing.
            if (Check_Gps.isLocationEnabled(this)) {
                Intent i = new Intent(getApplicationContext(), Number_Location_Activity.class);
                interstial_new.showInterstitial(closed -> {
                    startActivity(i);
                });
            } else {
                if (!isFinishing()) {
                    showGPSDisabledAlertToUser();
                }
            }
        });

        rl_device_info.setOnClickListener(v -> {
            Intent i=new Intent(Home_Activity.this,Device_Info_Activity.class);
            interstial_new.showInterstitial(closed -> {
                startActivity(i);
            });
        });

        rl_location_info.setOnClickListener(v -> {
            if (Check_Gps.isLocationEnabled(this)) {
                Intent i = new Intent(getApplicationContext(), Location_Info_Activity.class);
                interstial_new.showInterstitial(closed -> {
                    startActivity(i);
                });
            } else {
                if (!isFinishing()) {
                    showGPSDisabledAlertToUser();
                }
            }
        });



        // Unlike the other tiles, this one starts its screen at once, with no interstitial in
        // between.
        rl_near_by_place.setOnClickListener(v -> {
            if (Check_Gps.isLocationEnabled(this)) {
                Intent i = new Intent(getApplicationContext(), Near_By_Place_Activity.class);
                startActivity(i);
            } else {
                if (!isFinishing()) {
                    showGPSDisabledAlertToUser();
                }
            }
        });

        rl_sim_info.setOnClickListener(v -> {
            Intent i=new Intent(Home_Activity.this,Sim_Info_Activity.class);
            interstial_new.showInterstitial(closed -> {
                startActivity(i);
            });
        });

        rl_bank.setOnClickListener(v -> {
            Intent i=new Intent(Home_Activity.this,Bank_Service_Activity.class);
            interstial_new.showInterstitial(closed -> {
                startActivity(i);
            });
        });

        rl_recharge_plan.setOnClickListener(v -> {
            Intent i=new Intent(Home_Activity.this,Recharge_Activity_New.class);
            interstial_new.showInterstitial(closed -> {
                startActivity(i);
            });
        });

        rl_ussd_code.setOnClickListener(v -> {
            Intent i=new Intent(Home_Activity.this, USSD_Code_Activity.class);
            interstial_new.showInterstitial(closed -> {
                startActivity(i);
            });
        });

        rl_setting.setOnClickListener(v -> {
            Intent i=new Intent(Home_Activity.this, Setting_Activity.class);
            interstial_new.showInterstitial(closed -> {
                startActivity(i);
            });
        });

    }

    /**
     * Loads a native ad into id_native_ad with id_img and a customised banner into id_banner. It
     * runs from onCreate and again from the reconnect callback in onResume, after those containers
     * are made visible again.
     */
    private void loadAds() {
        NativeUtil_300.loadNative_300_exit(this, findViewById(R.id.id_native_ad), findViewById(R.id.id_img));
        BannerUtil.loadBanner_customise(this, findViewById(R.id.id_banner), null);
    }

    /**
     * When drawing over other apps is not allowed, opens the system overlay-permission screen for
     * this package. It uses request code 5469 so that onActivityResult can recognise the return.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 5469);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the overlay screen with the permission still missing, checkPermission opens it
        // again, so the screen keeps returning until the user grants it.
        if (requestCode == 5469) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    checkPermission();
                }
            }
        }

        // A result with request code 3 and RESULT_OK is passed on as RESULT_OK to whoever started
        // this activity, and this activity closes.
        if ((requestCode == 3) && (resultCode == Activity.RESULT_OK)) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /*****
     * function to show settings alert dialog
     * On pressing Settings button will launch Settings Options
     */
    public void showGPSDisabledAlertToUser() {
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose a
        // button. The positive button opens the system location settings and the negative one only
        // cancels the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(
                        getResources().getString(R.string.no_gps))
                .setCancelable(false)
                .setPositiveButton(
                        getResources().getString(R.string.enable_gps),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(
                getResources().getString(R.string.compass_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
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
        // Offline, the three ad containers are hidden and a no-internet dialog is shown. When the
        // dialog reports a connection, the containers show and load again, and onResume runs
        // again to repeat the check.
        if (!Glob.isNetworkConnected(Home_Activity.this)) {
            findViewById(R.id.id_native_ad).setVisibility(View.GONE);
            findViewById(R.id.id_img).setVisibility(View.GONE);
            findViewById(R.id.id_banner).setVisibility(View.GONE);
            if (!hasConnection) {
                NoInternetDialog noInternetDialog = new NoInternetDialog.Builder(Home_Activity.this).build();
                noInternetDialog.setConnectionCallback(new ConnectionCallback() {
                    public void hasActiveConnection(boolean hasActiveConnection) {
                        hasConnection = hasActiveConnection;
                        if (hasConnection) {
                            findViewById(R.id.id_native_ad).setVisibility(View.VISIBLE);
                            findViewById(R.id.id_img).setVisibility(View.VISIBLE);
                            findViewById(R.id.id_banner).setVisibility(View.VISIBLE);
                            loadAds();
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
        // The stored value is compared case-insensitively, so "on" or "On" also takes the app-open
        // path. Any other value goes straight to the interstitial.
        if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")) {
            Application application = getApplication();
            // If the Application object is not a MyApplication, the app-open ad is skipped and
            // only the interstitial runs before finishing.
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
            // Set to 1 before each back-path interstitial, here and in finishAfterInterstitial.
            Glob.backinter = 1;
            interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                @Override
                public void OnClose(boolean isclose) {
                    finish();
                }
            });
        }
    }


    /**
     * Shows the interstitial and finishes this activity once it closes; no activity is started
     * here.
     */
    private void finishAfterInterstitial() {
        Glob.backinter = 1;
        interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
            @Override
            public void OnClose(boolean isclose) {
                finish();
            }
        });
    }

}
