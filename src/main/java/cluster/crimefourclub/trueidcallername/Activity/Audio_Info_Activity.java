/*
 * Shows the phone's ringer mode and the volume of five audio streams, each as current over
 * maximum. onCreate sets up the layout, the interstitial helper and the back arrow. onResume reads
 * AudioManager again each time, so changes made while the screen was away appear on return. The
 * back arrow and the system back both go through onBackPressed.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.Class.Back_Ads;
import cluster.crimefourclub.trueidcallername.R;

/**
 * The ringer mode and, for each stream, its current and maximum volume, read from AudioManager
 * each time the screen comes back.
 */
public class Audio_Info_Activity extends AppCompatActivity {
    InterstitialAdUtil interstial_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_info);
        interstial_new = new InterstitialAdUtil(this);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        String mode;
        // RINGER_MODE_NORMAL and any other value fall to the default, so the label is never left
        // empty.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                mode = "Silent";
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                mode = "Vibrate";
                break;
            default:
                mode = "Normal";
        }
        ((TextView) findViewById(R.id.ringer_mode)).setText(mode);
        // streams and views pair by index and must stay the same length; for example, music at 7
        // of a maximum 15 writes "7 / 15" into media_volume.
        int[] streams = {AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM,
                AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_VOICE_CALL};
        int[] views = {R.id.ring_volume, R.id.media_volume, R.id.alarm_volume, R.id.notification_volume, R.id.call_volume};
        for (int i = 0; i < streams.length; i++) {
            ((TextView) findViewById(views[i])).setText(audioManager.getStreamVolume(streams[i]) + " / "
                    + audioManager.getStreamMaxVolume(streams[i]));
        }
    }

    /**
     * super.onBackPressed is not called here; the back step is left to Back_Ads.press with this
     * screen's interstitial.
     */
    @Override
    public void onBackPressed() {
        Back_Ads.press(this, interstial_new);
    }
}
