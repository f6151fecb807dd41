/*
 * Displays the static privacy layout; the screen has no state, listeners or ad handling, and back
 * uses the default finish.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.R;

public class PrivacyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
