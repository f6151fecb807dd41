/*
 * A closing screen that asks yes or no. Yes ends the whole task with finishAffinity. No shows an
 * interstitial and then opens StartActivity and finishes this screen. The buttons, the native ad
 * and the interstitial helper are set up only on a connected resume; offline, a NoInternetDialog
 * re-runs onResume once a connection is reported. Back presses are swallowed.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.NoInternetDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.NativeUtil_300;
import cluster.crimefourclub.trueidcallername.R;

public class ThankyouActivity extends AppCompatActivity implements View.OnClickListener{

    RelativeLayout bignative;
    TextView yes,no;
    ImageView img;
    Intent intent;
    private boolean isConnected;
    InterstitialAdUtil interstial_new;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
    }
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Glob.isNetworkConnected(this)) {

            // interstial_new is created only on this connected path, and the yes and no listeners
            // are attached only here, so the buttons have no handler after an offline resume.
            this.interstial_new = new InterstitialAdUtil(ThankyouActivity.this);
            bignative=findViewById(R.id.amNative_big);
            yes=findViewById(R.id.id_yes);
            no=findViewById(R.id.id_no);
            img=findViewById(R.id.id_img);

            NativeUtil_300.loadNative_300_exit(this, bignative,findViewById(R.id.id_img));

            yes.setOnClickListener(this);
            no.setOnClickListener(this);

        } else if (!isConnected) {
            NoInternetDialog noInternetDialog =
                    new NoInternetDialog.Builder(this).build();

            // The lambda implements ConnectionCallback. A positive report stores true in
            // isConnected, which stops later offline resumes from showing the dialog, and
            // re-enters onResume.
            noInternetDialog.setConnectionCallback(hasActiveConnection -> {
                this.isConnected = hasActiveConnection;
                if (this.isConnected) {
                    onResume();
                }
            });

            noInternetDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_yes:
                // finishAffinity closes this activity together with the activities below it in the
                // same task affinity.
                finishAffinity();
                break;
            case R.id.id_no:
                // The intent is kept in a field so the interstitial callback can start it. The
                // callback runs whether or not an ad was shown.
                intent = new Intent(ThankyouActivity.this, StartActivity.class);
                interstial_new.showInterstitial(new InterstitialAdUtil.Callback() {
                    @Override
                    public void OnClose(boolean isInterstitialShow) {
                        startActivity(intent);
                        finish();
                    }
                });
                break;

        }
    }
}
