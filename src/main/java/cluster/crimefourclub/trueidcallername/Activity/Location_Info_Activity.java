/*
 * Shows the device's most recent cached position and, once looked up, its street address. onCreate
 * checks that fine or coarse location access is granted, asks every enabled provider for its last
 * fix and keeps the newest. It then fills latitude, longitude, accuracy and provider. A background
 * thread asks Geocoder for one address and posts the joined lines back through runOnUiThread. No
 * new fix is requested, so nothing shows until some provider already has one.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.Class.Back_Ads;
import cluster.crimefourclub.trueidcallername.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's last known location (the newest fix of any provider) and its address, which
 * Geocoder looks up off the main thread.
 */
public class Location_Info_Activity extends AppCompatActivity {
    InterstitialAdUtil interstial_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_info);
        interstial_new = new InterstitialAdUtil(this);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        TextView message = findViewById(R.id.location_message);
        // Either permission is enough; the screen stops with a message only when both are missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            message.setText("Location permission is not granted");
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) returns enabled providers only; a provider with no cached fix returns
        // null and is skipped.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            // The newest fix wins by time: a fix at time 1000 beats one at 900, whatever their
            // accuracy.
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        if (location == null) {
            message.setText("Location not known yet");
            return;
        }
        ((TextView) findViewById(R.id.latitude)).setText(String.valueOf(location.getLatitude()));
        ((TextView) findViewById(R.id.longitude)).setText(String.valueOf(location.getLongitude()));
        ((TextView) findViewById(R.id.accuracy)).setText(location.getAccuracy() + " m");
        ((TextView) findViewById(R.id.provider)).setText(location.getProvider());
        TextView address = findViewById(R.id.address);
        // A copy for the lambda, since location is reassigned in the loop above and is not
        // effectively final.
        Location found = location;
        // getFromLocation blocks on I/O, so it runs on its own thread and not on the main thread.
        new Thread(() -> {
            String text;
            try {
                List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(found.getLatitude(), found.getLongitude(), 1);
                if (addresses == null || addresses.isEmpty()) {
                    text = "Address not found";
                } else {
                    List<String> lines = new ArrayList<>();
                    // getMaxAddressLineIndex is inclusive, hence <=; an address with no lines
                    // gives -1, so the loop adds nothing and the text ends up empty.
                    for (int i = 0; i <= addresses.get(0).getMaxAddressLineIndex(); i++) {
                        lines.add(addresses.get(0).getAddressLine(i));
                    }
                    text = String.join(", ", lines);
                }
            } catch (IOException e) {
                text = "Address not available";
            }
            // Copied because text is assigned in more than one branch, and the lambda needs an
            // effectively final variable.
            String shown = text;
            runOnUiThread(() -> address.setText(shown));
        }).start();
    }

    @Override
    public void onBackPressed() {
        Back_Ads.press(this, interstial_new);
    }
}
