/*
 * Shows the USSD code layout with a native ad and handles going back through an app open ad and
 * interstitial sequence. Each resume creates a fresh InterstitialAdUtil before checking
 * connectivity. Online, it loads the native ad and wires the on-screen back control to
 * onBackPressed. Offline, it shows a NoInternetDialog that calls onResume again when a connection
 * is reported. onBackPressed checks a stored flag: when it is "ON", it routes through
 * MyApplication's app open ad when available, then the interstitial. Otherwise it shows the
 * interstitial directly, and the activity finishes in each case once the interstitial closes.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.NativeUtil_300;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

public class USSD_Code_Activity extends AppCompatActivity {
    InterstitialAdUtil interstial_new;
    private boolean isConnected;
    private Intent intent;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ussd__code);
    }

    protected void onResume() {
        super.onResume();
        // The helper is created before the connectivity check, so back navigation has an
        // interstitial helper even when the screen is offline.
        this.interstial_new = new InterstitialAdUtil(USSD_Code_Activity.this);
        if (Glob.isNetworkConnected(this)) {
            // The native ad goes into id_native_ad, with id_img passed as the companion image
            // view.
            NativeUtil_300.loadNative_300_exit(this, findViewById(R.id.id_native_ad), findViewById(R.id.id_img));
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Returning here skips the dialog code, which is only for the offline case.
            return;
        }
        // isConnected becomes true once the dialog reports a connection, and after that offline
        // resumes show no dialog.
        if (!this.isConnected) {
            NoInternetDialog noInternetDialog = new NoInternetDialog.Builder(this).build();
            noInternetDialog.setConnectionCallback(new ConnectionCallback() {
                public void hasActiveConnection(boolean hasActiveConnection) {
                    USSD_Code_Activity.this.isConnected = hasActiveConnection;
                    if (USSD_Code_Activity.this.isConnected) {
                        // Calling onResume directly rebuilds the helper and takes the connected
                        // branch if Glob.isNetworkConnected now returns true.
                        USSD_Code_Activity.this.onResume();
                    }
                }
            });
            noInternetDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // interstial_new is created on every resume, online or not, and both paths below depend
        // on it.
        if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")) {
            // getAppopen_back is compared with "ON" ignoring case; only then is the app open ad
            // attempted.
            Application application = getApplication();


            // Without MyApplication there is no app open ad; go straight to the interstitial.
            if (!(application instanceof MyApplication)) {
                finishAfterInterstitial();
                return;
            }

            // Show the app open ad if one is available.
            ((MyApplication) application)
                    .showAdIfAvailable(
                            USSD_Code_Activity.this,
                            new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    // When the app open ad completes, the interstitial is shown
                                    // next, so the user can see two ads in a row before the
                                    // activity finishes.
                                    finishAfterInterstitial();
                                }
                            });

        } else {
            // Glob.backinter is set to 1 before the interstitial; finish runs in OnClose whatever
            // isInterstitialShow reports.
            Glob.backinter =1;
            interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                @Override
                public void OnClose(boolean isInterstitialShow) {
                    finish();
                }
            });
        }
    }
    /**
     * This is the shared end of the app-open paths; it sets the same flag and finishes once the
     * interstitial closes.
     */
    private void finishAfterInterstitial() {

        Glob.backinter =1;
        interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
            @Override
            public void OnClose(boolean isInterstitialShow) {
                finish();
            }
        });
    }
}
