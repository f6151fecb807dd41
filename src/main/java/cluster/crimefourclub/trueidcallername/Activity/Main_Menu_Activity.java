/*
 * Acts as the app's main menu and runs all of its setup in onResume rather than onCreate, so the
 * setup is repeated on every return to the screen. When Glob reports a network, it may show an
 * update dialog, loads a native ad, and binds the start, share, more and privacy buttons. Start
 * and privacy reach their screens only through the ad helpers' completion callbacks. Without a
 * network it shows a NoInternetDialog whose callback calls onResume again once a connection
 * appears. Back leads to ExitActivity through an ad step and finishes this menu.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.NoInternetDialog;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Dialog.UpdateInstallDialog;
import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.NativeUtil_300;
import cluster.crimefourclub.trueidcallername.AdView.RemoteData;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

public class Main_Menu_Activity extends AppCompatActivity {
    private LinearLayout ll_share,ll_more;
    private Intent intent;
    InterstitialAdUtil interstial_new;
    private ImageView img;
    /**
     * dialog keeps the last update dialog across resumes so the version check can skip building a
     * second one while the first is still on screen.
     */
    private Dialog dialog, dialog1;
    private RemoteData remoteDatas;
    /**
     * isConnected starts false and is written only by the NoInternetDialog callback; while it is
     * false, every offline resume builds and shows a fresh dialog.
     */
    private boolean isConnected;
    LinearLayout ll_start;
    RelativeLayout bigNative;
    private int numActivityRestarted = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new helper is built on every resume and replaces the one the listeners and back
        // handling use. onResume runs before the user can tap or press back, so those paths never
        // see it unset.
        interstial_new = new InterstitialAdUtil(Main_Menu_Activity.this);
        if (Glob.isNetworkConnected(this)) {
            remoteDatas = new RemoteData(Main_Menu_Activity.this);
            dialog1 = new Dialog(Main_Menu_Activity.this);
            // The update dialog is shown on every resume, unless the last one is still open, for as
            // long as the remote version stays above the stored APPVERSION; an equal or lower
            // remote version shows nothing.
            if (remoteDatas.getRemoteVersion()> new TinyDB(Main_Menu_Activity.this).getInt(SharedPrefernceUtility.APPVERSION) && (dialog == null || !dialog.isShowing()))//otherwise current Version 1 and servre version 5 update version.
            {
                // setCancelable(true) lets the user dismiss the dialog with back; the version
                // check brings it back on a later resume.
                dialog = new UpdateInstallDialog().createRateDialog(Main_Menu_Activity.this, R.drawable.logo);
                dialog.setCancelable(true);
                dialog.show();
            }
            // Views are looked up and listeners attached here on each connected resume. An offline
            // first launch leaves the buttons unbound until onResume runs again with a network,
            // for example from the dialog callback.
            img = findViewById(R.id.id_img);
            bigNative = findViewById(R.id.id_native_ad);
            NativeUtil_300.loadNative_300_exit(Main_Menu_Activity.this, bigNative, findViewById(R.id.img_ads));
            ll_start = findViewById(R.id.ll_start);
            ll_share = findViewById(R.id.ll_share);
            ll_more = findViewById(R.id.ll_more);
            // Home_Activity opens directly unless the ad status is not "OFF" and both the app open
            // inter and back flags are "ON". The compares ignore case, so for example status "on",
            // inter "ON" and back "OFF" reach the direct start in the inner else, with no ad.
            ll_start.setOnClickListener(v -> {
                if (SharedPrefernceUtility.getAd_status().equalsIgnoreCase("OFF")) {
                    intent = new Intent(Main_Menu_Activity.this, Home_Activity.class);
                    startActivity(intent);
                } else {
                    if (SharedPrefernceUtility.getAppopen_inter().equalsIgnoreCase("ON")) {
                        if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")) {

                            if (SharedPrefernceUtility.getAppopen_inter().equalsIgnoreCase("ON")) {

                                Application application = getApplication();

                                // showAdIfAvailable exists only on MyApplication, so any other
                                // Application type falls back to starting Home_Activity straight
                                // away.
                                if (!(application instanceof MyApplication)) {
                                    intent = new Intent(Main_Menu_Activity.this, Home_Activity.class);
                                    startActivity(intent);
                                    return;
                                }

                                // Open Home_Activity once the app open ad (if any) has been shown
                                ((MyApplication)application)
                                        .showAdIfAvailable(
                                                Main_Menu_Activity.this,
                                                () -> {
                                                    intent = new Intent(Main_Menu_Activity.this, Home_Activity.class);
                                                    startActivity(intent);
                                                });

                            } else {
                                intent = new Intent(Main_Menu_Activity.this, Home_Activity.class);
                                startActivity(intent);
                            }

                        } else {
                            intent = new Intent(Main_Menu_Activity.this, Home_Activity.class);
                            startActivity(intent);

                        }

                    } else {
                        intent = new Intent(Main_Menu_Activity.this, Home_Activity.class);
                        startActivity(intent);

                    }

                }
            });
            ll_share.setOnClickListener(v -> {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    // The text is a leading newline, a recommendation line, then the Play Store
                    // details URL built from this app's package id.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "cluster.crimefourclub.trueidcallername" + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // The chooser lets the user pick the target app. Any exception thrown while
                    // building or starting it is caught below and dropped, so the tap just does
                    // nothing.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
            });
            ll_more.setOnClickListener(v -> {
                intent = new Intent(Intent.ACTION_VIEW);
                // The target URL comes from the developer_link string resource and is opened with
                // ACTION_VIEW by whatever app handles it.
                intent.setData(Uri.parse(getString(R.string.developer_link)));
                startActivity(intent);

            });
            findViewById(R.id.ll_privacy).setOnClickListener(v -> {
                // A local Intent is used here, so the callback starts PrivacyActivity whatever the
                // shared intent field holds when the ad closes.
                Intent intent = new Intent(Main_Menu_Activity.this, PrivacyActivity.class);
                interstial_new.showInterstitial(closed -> {
                    startActivity(intent);
                });

            });
        } else {
            // Once the callback has reported a connection, this guard stops a further dialog from
            // being stacked on top.
            if (!isConnected) {
                final NoInternetDialog noInternetDialog = new NoInternetDialog.Builder(this).build();
                noInternetDialog.setConnectionCallback(hasActiveConnection -> {
                    isConnected = hasActiveConnection;
                    if (isConnected) {
                        // Calling onResume directly re-runs the whole connected branch, which
                        // creates the ad helper, runs the update check and binds the buttons,
                        // without a real lifecycle change.
                        onResume();
                    }
                });
                noInternetDialog.show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // With app open back "ON", the app open ad step comes first and startExitActivity then
        // adds the interstitial. Any other value goes straight to the interstitial below.
        if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")) {

            Application application = getApplication();

            if (!(application instanceof MyApplication)) {
                startExitActivity();
                return;
            }

            // Go on to the exit screen once the app open ad (if any) has been shown
            ((MyApplication)application)
                    .showAdIfAvailable(
                            Main_Menu_Activity.this,
                            () -> startExitActivity());
        }else{
            // backinter is set to 1 before every back-driven interstitial, the same as in
            // startExitActivity.
            Glob.backinter = 1;
            // finish() runs after startActivity in the close callback, so this menu is not kept
            // under ExitActivity.
            intent = new Intent(Main_Menu_Activity.this, ExitActivity.class);
            interstial_new.showInterstitial(closed -> {
                startActivity(intent);
                finish();
            });
        }

    }
    /**
     * Opens ExitActivity after the interstitial closes and then finishes this screen.
     */
    private void startExitActivity() {
        Glob.backinter = 1;
        intent = new Intent(Main_Menu_Activity.this, ExitActivity.class);
        interstial_new.showInterstitial(closed -> {
            startActivity(intent);
            finish();
        });
    }
}
