/*
 * Start screen shown after the config is loaded. Each online resume reads the static
 * SharedPrefernceUtility values to decide on an open ad, an update prompt, a native ad and a
 * horizontal promo list. It also wires the start button. The button shows a progress dialog for
 * two seconds, then runs an ad chain that ends in an interstitial whose close callback opens
 * Main_Menu_Activity. While offline, a NoInternetDialog calls onResume again once a connection is
 * reported, which repeats the whole setup.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.AdView.AppListItem;
import cluster.crimefourclub.trueidcallername.AdView.Dialog.UpdateInstallDialog;
import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.TinyDB;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.NativeUtil_300;
import cluster.crimefourclub.trueidcallername.AdView.Handle.View.ProgressDialog;
import cluster.crimefourclub.trueidcallername.AdView.RemoteData;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.Adapter.AaniAdsAdapterStart;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

import java.util.List;

public class StartActivity extends AppCompatActivity {

    RecyclerView adRecyler;

    Intent intent;

    private Dialog dialog;
    /**
     * Replaced by a plain Dialog on each resume and by the progress dialog on each click. The
     * delayed task dismisses whichever dialog the field holds when it runs.
     */
    private Dialog dialog1;

    private RemoteData remoteDatas;
    private InterstitialAdUtil interstitialAdUtil;


    /**
     * Set only by the no-internet callback. Once true it is never reset here, so a later offline
     * resume shows no dialog.
     */
    private boolean isConnected;
    RelativeLayout nativeRelative, start;
    /**
     * Static view field, reassigned from the layout on every online resume and passed to the
     * native ad loader.
     */
    public static View space;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }

    /**
     * Empty, so the back key does not leave this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All setup below runs on every online resume. Views are looked up, the adapter is rebuilt
        // and the click listener is replaced each time the activity returns to the foreground.
        if (Glob.isNetworkConnected(this)) {
            dialog1 = new Dialog(this);

            remoteDatas = new RemoteData(this);
            interstitialAdUtil = new InterstitialAdUtil(this);


            // When appopen_back is "ON", in any letter case, an open ad is offered on every online
            // resume, and its empty listener means nothing waits for it. If the application is not
            // MyApplication, the return skips all the view setup below.
            if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")) {

                // Show the app open ad.

                Application application = getApplication();


                if (!(application instanceof MyApplication)) {
                    return;
                }

                ((MyApplication) application).showAdIfAvailable(
                        this,
                        new MyApplication.OnShowAdCompleteListener() {
                            @Override
                            public void onShowAdComplete() {
                            }
                        });
            }

            start = findViewById(R.id.ad_call_to_action);

            adRecyler = findViewById(R.id.rvApplist);

            nativeRelative = findViewById(R.id.amNative);

            space = findViewById(R.id.space);

            int appVersion = remoteDatas.getRemoteVersion();
            TinyDB tinyDB = new TinyDB(this);

            // The update dialog appears only when the remote version is strictly greater than the
            // stored APPVERSION, so equal versions show nothing. It is cancelable, so the user can
            // dismiss it and stay on this screen. One still open is not shown again.
            if (appVersion > tinyDB.getInt(SharedPrefernceUtility.APPVERSION) && (dialog == null || !dialog.isShowing())) {
                UpdateInstallDialog updateInstallDialog = new UpdateInstallDialog();
                dialog = updateInstallDialog.createRateDialog(this, R.drawable.logo);
                dialog.setCancelable(true);
                dialog.show();
            }


            NativeUtil_300.loadNative_300_exit(this, nativeRelative, space);

            List<AppListItem> appDataStart = remoteDatas.getPromoApps1();

            // This visibility change is always overridden by the promo_status check just after it.
            // "OFF" in any case hides the list, and any other value shows it, even when the list
            // is empty.
            if (appDataStart.size() > 0) {
                adRecyler.setVisibility(View.VISIBLE);
            }

            if (SharedPrefernceUtility.getPromo_status().equalsIgnoreCase("OFF")) {
                adRecyler.setVisibility(View.GONE);
            } else {
                adRecyler.setVisibility(View.VISIBLE);
            }

            // Horizontal list of the first promo group that RemoteData returns.
            adRecyler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            AaniAdsAdapterStart aaniAdsAdapterStart = new AaniAdsAdapterStart(this, appDataStart);
            adRecyler.setAdapter(aaniAdsAdapterStart);

            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The progress dialog stays up for 2000 ms before any ad logic runs.
                    dialog1 = ProgressDialog.show(StartActivity.this);

                    new Handler().postDelayed(new Runnable() {
                        private Intent intent;

                        @Override
                        public void run() {
                            dialog1.dismiss();

                            // Every branch below, including ad_status "OFF", calls
                            // showInterstitial. Each opens Main_Menu_Activity from OnClose
                            // whatever isAddClosed says, and this activity is never finished.
                            if (SharedPrefernceUtility.getAd_status().equalsIgnoreCase("OFF")) {

                                interstitialAdUtil.showInterstitial(new InterstitialAdUtil.Callback() {
                                    @Override
                                    public void OnClose(boolean isAddClosed) {

                                        intent = new Intent(StartActivity.this, Main_Menu_Activity.class);
                                        startActivity(intent);
                                    }
                                });


                            } else {


                                // An open ad comes before the interstitial only when both
                                // appopen_inter and appopen_back are "ON", in any case. Every
                                // other combination goes straight to the interstitial.
                                if (SharedPrefernceUtility.getAppopen_inter().equalsIgnoreCase("ON")) {


                                    if(SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")){
                                        if (SharedPrefernceUtility.getAppopen_inter().equalsIgnoreCase("ON")) {
                                            Application application = getApplication();

                                            // If the application is not an instance of MyApplication,
                                            // show the interstitial without the app open ad.
                                            if (!(application instanceof MyApplication)) {
                                                interstitialAdUtil.showInterstitial(new InterstitialAdUtil.Callback() {
                                                    @Override
                                                    public void OnClose(boolean isAddClosed) {

                                                        intent = new Intent(StartActivity.this, Main_Menu_Activity.class);
                                                        startActivity(intent);
                                                    }
                                                });

                                                return;
                                            }

                                            // Show the app open ad, then the interstitial.
                                            ((MyApplication) application).showAdIfAvailable(
                                                    StartActivity.this,
                                                    new MyApplication.OnShowAdCompleteListener() {
                                                        @Override
                                                        public void onShowAdComplete() {
                                                            interstitialAdUtil.showInterstitial(new InterstitialAdUtil.Callback() {
                                                                @Override
                                                                public void OnClose(boolean isAddClosed) {

                                                                    intent = new Intent(StartActivity.this, Main_Menu_Activity.class);
                                                                    startActivity(intent);
                                                                }
                                                            });
                                                        }
                                                    });


                                        } else {
                                            interstitialAdUtil.showInterstitial(new InterstitialAdUtil.Callback() {
                                                @Override
                                                public void OnClose(boolean isAddClosed) {

                                                    intent = new Intent(StartActivity.this, Main_Menu_Activity.class);
                                                    startActivity(intent);
                                                }
                                            });
                                        }

                                    }else {

                                        interstitialAdUtil.showInterstitial(new InterstitialAdUtil.Callback() {
                                            @Override
                                            public void OnClose(boolean isAddClosed) {

                                                intent = new Intent(StartActivity.this, Main_Menu_Activity.class);
                                                startActivity(intent);
                                            }
                                        });
                                    }



                                } else {

                                    interstitialAdUtil.showInterstitial(new InterstitialAdUtil.Callback() {
                                        @Override
                                        public void OnClose(boolean isAddClosed) {

                                            intent = new Intent(StartActivity.this, Main_Menu_Activity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }


                            }


                        }
                    }, 2000);

                }
            });


        } else {

            // Nothing here checks for a dialog already showing, so each offline resume while
            // isConnected is false builds and shows a new one.
            if (!isConnected) {
                NoInternetDialog noInternetDialog = new NoInternetDialog.Builder(this).build();
                noInternetDialog.setConnectionCallback(new ConnectionCallback() {
                    @Override
                    public void hasActiveConnection(boolean hasActiveConnection) {
                        isConnected = hasActiveConnection;

                        if (isConnected) {
                            // Once a connection is reported, calling onResume again runs the whole
                            // online setup.
                            onResume();
                        }
                    }
                });

                noInternetDialog.show();
            }

        }

    }


}
