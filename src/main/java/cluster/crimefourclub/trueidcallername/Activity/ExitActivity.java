/*
 * Exit-confirmation screen. On resume with network it loads a native ad, fills a three-column grid
 * of promoted apps from RemoteData and wires three buttons. Yes leads to ThankyouActivity and No
 * back to Main_Menu_Activity, each after an interstitial closes. Offline, a NoInternetDialog
 * re-runs onResume once connected. Back only reveals the exit panel.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.AdView.AppListItem;
import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.NativeUtil_300;
import cluster.crimefourclub.trueidcallername.AdView.RemoteData;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.Adapter.AaniAdsAdapterStart;
import cluster.crimefourclub.trueidcallername.R;

import java.util.List;

/**
 * One onClick handles every button, dispatching on the view id.
 */
public class ExitActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onClick and read later inside the interstitial close callbacks.
     */
    Intent intent;
    FrameLayout exitdialog;
    TextView no, yes;
    ImageView more;
    InterstitialAdUtil interstitialAdUtil;
    List<AppListItem> adsResponces;
    RecyclerView adRecyler;
    RelativeLayout smallnative;
    /**
     * Set by the NoInternetDialog callback. While it is false, each offline resume shows a new
     * dialog.
     */
    private boolean connectionActive;
    private RemoteData remoteDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG", "onResume: iffffff");

        // Views, ads and listeners are bound here on each resume, and, but for the exit panel,
        // only while a network is available.
        exitdialog = findViewById(R.id.exit_dialog);
        if (Glob.isNetworkConnected(ExitActivity.this)) {
            remoteDatas = new RemoteData(this);
            interstitialAdUtil = new InterstitialAdUtil(this);

            more = findViewById(R.id.id_ads);
            yes = findViewById(R.id.id_yes);
            no = findViewById(R.id.id_no);
            adRecyler = findViewById(R.id.rvApplist);

            smallnative = findViewById(R.id.id_native);
            NativeUtil_300.loadNative_300_exit(this, smallnative, findViewById(R.id.img_ads));
            // A promo status of "OFF" hides the grid, but a non-empty promo list below shows it
            // again.
            if (SharedPrefernceUtility.getPromo_status().equalsIgnoreCase("OFF")) {
                adRecyler.setVisibility(View.GONE);
            } else {
                adRecyler.setVisibility(View.VISIBLE);
            }

            adsResponces = remoteDatas.getPromoApps2();

            if (adsResponces.size() > 0) {
                adRecyler.setVisibility(View.VISIBLE);
            }

            // Three columns.
            adRecyler.setLayoutManager(new GridLayoutManager(this, 3));
            AaniAdsAdapterStart adapter = new AaniAdsAdapterStart(this, adsResponces);
            adRecyler.setAdapter(adapter);

            // Listeners are attached only in the online branch, which also creates
            // interstitialAdUtil, so onClick never runs before it exists.
            more.setOnClickListener(this);
            yes.setOnClickListener(this);
            no.setOnClickListener(this);

        } else {
            if (!connectionActive) {
                NoInternetDialog dialog = new NoInternetDialog.Builder(this).build();
                dialog.setConnectionCallback(new ConnectionCallback() {
                    @Override
                    public void hasActiveConnection(boolean hasActiveConnection) {
                        connectionActive = hasActiveConnection;
                        if (connectionActive) {
                            onResume();
                        }
                    }
                });
                dialog.show();
            }

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ads:
                // Opens the developer_link string resource with ACTION_VIEW, leaving this activity
                // in place.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.developer_link)));
                startActivity(intent);

                break;
            case R.id.id_no:
                // No returns to the main menu after the interstitial closes.
                intent = new Intent(this, Main_Menu_Activity.class);

                interstitialAdUtil.showInterstitial(new InterstitialAdUtil.Callback() {
                    @Override
                    public void OnClose(boolean close) {
                        // CLEAR_TOP removes activities above an existing Main_Menu_Activity in the
                        // task before it comes forward.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });

                break;
            case R.id.id_yes:
                // Yes moves on to ThankyouActivity with the same interstitial-then-finish order.
                intent = new Intent(this, ThankyouActivity.class);

                interstitialAdUtil.showInterstitial(new InterstitialAdUtil.Callback() {
                    @Override
                    public void OnClose(boolean close) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });


                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves this screen. It only slides in the exit dialog if hidden, and does
        // nothing once the dialog is visible. exitdialog is bound on every resume.
        if (exitdialog.getVisibility() == View.GONE) {
            exitdialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_animation));
            exitdialog.setVisibility(View.VISIBLE);
        }

    }
}
