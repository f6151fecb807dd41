/*
 * Opens a Google Maps search for a chosen kind of nearby place. Thirty-one public click handlers
 * each pass a fixed index to doAction, which looks up the search term in place and fires an
 * ACTION_VIEW intent for a maps URL. onResume builds the interstitial helper and, when online,
 * binds the back arrow. Offline, it shows a NoInternetDialog that reruns onResume once connected.
 * Back closes the screen after an app open ad step or an interstitial.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

public class Near_By_Place_Activity extends AppCompatActivity {
    private InterstitialAdUtil interstial_new;

    /**
     * isConnected is written only by the NoInternetDialog callback; while it is false, each
     * offline resume shows a new dialog.
     */
    private boolean isConnected;
    int position;
    /**
     * place holds 31 search terms at indices 0 to 30, and every handler's fixed index must point
     * at its own term in this order. doAction indexes the array directly, so an index above 30
     * would throw ArrayIndexOutOfBoundsException.
     */
    String[] place = {"restaurant", "bar", "cafe", "delivery", "Hotels", "ATM", "Beauty salon", "Bank", "Dry Cleaning",  "Hospital", "Gas", "pharmeasy", "Parking", "Parks", "Gyms", "Art", "Stadium", "Night Club", "Amusement park", "Movies theater", "Museums", "Library", "Groceries", "Book store", "Car Dealer", "Home Garden","Clothes store", "Shopping Mall", "Electronics store", "Jewellry", "Convenience Store",};

    String[] placenames = {"Food and Drink", "School", "bus station", "Coffey", "Hospital", "Bank", "ATM", "Temple", "Policestation", "Railway", "Mall", "Phone", "car repair", "gas station", "mosque", "hindu temple", "church", "jewelry store", "shopping mall", "bar", "hotel", "delivery", "spa", "beauty salon", "amusement park", "aquarium", "park", "zoo", "cafe", "dry cleaning", "pharmacy", "bakery", "doctor", "veterinary care", "dentist", "gym",  "book store", "bowling alley", "car rental", "car wash", "taxi stand", "parking", "art gallery", "electronics store", "casino", "convenience store", "school", "fire station", "lawyer", "department store", "library", "liquor store", "movie theater", "museum", "night club", "pet store", "stadium", "local government office", "groceries", "car dealers", "home garden store", "clothing stores",};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near__by__place);

    }

    /**
     * Each handler takes a View and ignores it. That public void (View) shape is the signature
     * Android requires for methods named in a layout's onClick attribute.
     */
    public void restaurant(View v) {
        doAction(0);

    }

    public void bar(View v) {
        doAction(1);

    }

    public void coffee(View v) {
        doAction(2);

    }

    public void delivery(View v) {
        doAction(3);

    }

    public void Hotels(View v) {
        doAction(4);

    }

    public void ATM(View v) {
        doAction(5);

    }

    public void Beauty(View v) {
        doAction(6);

    }

    public void Bank(View v) {
        doAction(7);

    }

    public void Dry(View v) {
        doAction(8);

    }

    public void Hospital(View v) {
        doAction(9);

    }

    public void Gas(View v) {
        doAction(10);

    }

    public void Pharmeacies(View v) {
        doAction(11);

    }

    public void Parking(View v) {
        doAction(12);

    }

    public void Parks(View v) {
        doAction(13);

    }

    public void Gyms(View v) {
        doAction(14);

    }

    public void Art(View v) {
        doAction(15);

    }

    public void Stadium(View v) {
        doAction(16);

    }

    public void Nightlife(View v) {
        doAction(17);

    }

    public void Amusement(View v) {
        doAction(18);

    }

    public void Movies(View v) {
        doAction(19);

    }

    public void Museums(View v) {
        doAction(20);

    }

    public void Library(View v) {
        doAction(21);

    }

    public void Groceries(View v) {
        doAction(22);

    }

    public void Book(View v) {
        doAction(23);

    }

    public void Car(View v) {
        doAction(24);

    }

    public void Home(View v) {
        doAction(25);

    }

    public void Clothes(View v) {
        doAction(26);

    }

    public void Shopping(View v) {
        doAction(27);

    }

    public void Electronics(View v) {
        doAction(28);

    }

    public void Jewellry(View v) {
        doAction(29);

    }

    public void Convenience(View v) {
        doAction(30);

    }

    /**
     * The back arrow calls onBackPressed, so it goes through the same ad steps as the system back
     * button.
     */
    public void initialization() {


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }

    public void doAction(int position) {
        this.position = position;

        // The term is appended after q= exactly as stored, with no encoding, and the handling app
        // does the search.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.co.in/maps?q=" + place[position])));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The back-arrow listener is set only on the connected branch.
        interstial_new = new InterstitialAdUtil(Near_By_Place_Activity.this);
        if (Glob.isNetworkConnected(this)) {
            initialization();
        } else {
            // The guard stops a second dialog once a connection has been reported.
            if (!isConnected) {
                final NoInternetDialog noInternetDialog = new NoInternetDialog.Builder(this).build();
                noInternetDialog.setConnectionCallback(new ConnectionCallback() {
                    @Override
                    public void hasActiveConnection(boolean hasActiveConnection) {
                        isConnected = hasActiveConnection;
                        if (isConnected) {
                            // Rerunning onResume takes the connected branch and binds the back
                            // arrow that the offline path skipped.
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
        // With app open back "ON", the app open ad step runs first and finishAfterInterstitial
        // follows. Otherwise only the interstitial runs before finish.
        if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")) {

            Application application = getApplication();

            if (!(application instanceof MyApplication)) {
                finishAfterInterstitial();
                return;
            }

            // Close the screen once the app open ad (if any) has been shown
            ((MyApplication)application)
                    .showAdIfAvailable(
                            Near_By_Place_Activity.this,
                            new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    finishAfterInterstitial();
                                }
                            });
        }else{
            // backinter is set to 1 on this path too, so both back paths leave it at 1 before
            // their interstitial.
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
