/*
 * Shows a settings menu with two entries that open the audio-info and system-info screens, each
 * behind an interstitial ad. Views, ads and click listeners are bound in onResume only when the
 * network is connected; an offline resume shows a no-internet dialog instead. Back navigation
 * finishes at once if setup never ran, and otherwise plays the configured ads first.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.BannerUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.NativeUtil_300;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

public class Setting_Activity extends AppCompatActivity {
    LinearLayout rl_audio_info, rl_system_info;
    /**
     * Shared by both entries: each click stores its target here before the ad, and the ad's close
     * callback starts whichever intent was stored last.
     */
    private Intent intent;
    InterstitialAdUtil interstial_new;
    /**
     * Written only by the dialog callback.
     */
    private boolean connected;
    private NoInternetDialog noInternetDialog;
    private ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Glob.isNetworkConnected(this)) {
            // A new helper is made on every online resume, and onBackPressed uses null to tell
            // that setup never ran.
            interstial_new = new InterstitialAdUtil(this);

            rl_audio_info = findViewById(R.id.rl_audio_info);
            rl_system_info = findViewById(R.id.rl_system_info);

            // Loads a native ad into id_native_ad, with id_img passed alongside, and a banner into
            // rl_banner with no listener.
            NativeUtil_300.loadNative_300_exit(this, findViewById(R.id.id_native_ad), findViewById(R.id.id_img));
            BannerUtil.loadBanner_customise(this, findViewById(R.id.rl_banner), null);
            back = findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            rl_audio_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(Setting_Activity.this, Audio_Info_Activity.class);
                    // The target screen opens only from the ad's close callback, so navigation
                    // waits for the ad to finish.
                    interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                        @Override
                        public void OnClose(boolean close) {
                            startActivity(intent);
                        }
                    });
                }
            });
            rl_system_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(Setting_Activity.this, System_Info_Activity.class);
                    interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                        @Override
                        public void OnClose(boolean close) {
                            startActivity(intent);
                        }
                    });
                }
            });
        } else {
            // The dialog callback sets connected and reruns setup when a connection is reported.
            // Once connected is true, no dialog appears on later offline resumes, nor while one
            // is still open.
            if (!connected && (noInternetDialog == null || !noInternetDialog.isShowing())) {
                noInternetDialog = new NoInternetDialog.Builder(Setting_Activity.this).build();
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
     * The ad path follows the stored back setting. Any value other than "ON" (ignoring case) shows
     * one interstitial and then finishes. "ON" first shows MyApplication's app-open ad, if the
     * Application is that class, and then the interstitial.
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
     * Reached only from onBackPressed after its null check, so interstial_new is set; the screen
     * finishes when the ad closes.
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
