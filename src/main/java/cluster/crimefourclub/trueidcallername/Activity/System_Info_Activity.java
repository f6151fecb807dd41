/*
 * Shows the device's RAM and storage figures in a layout with two switchable scroll panels, a
 * native ad, and an ad sequence when the user goes back. Each resume runs updateInfo. It reads
 * /proc/meminfo into the total and free fields, asks StatFs about the data directory and external
 * storage, and turns byte counts into TB, GB or MB strings with at most two decimals. The views
 * are looked up and wired only when the network is connected. Offline, a NoInternetDialog is shown
 * instead, and it calls onResume again when it reports a connection. Going back shows an app open
 * ad and then an interstitial, or only an interstitial, depending on a stored flag; the activity
 * finishes when the interstitial closes.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.NativeUtil_300;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class System_Info_Activity extends AppCompatActivity {
    private boolean isConnected;
    private InterstitialAdUtil interstial_new;

    /**
     * Holds free RAM in bytes once getMemorySize has scaled the MemFree value; it stays 0 until a
     * read succeeds.
     */
    private long free = 0L;
    private TextView ramFree;
    private TextView ramSize;
    private TextView ramUsed;
    private TextView sdcard_free;
    private TextView sdcard_total;
    private TextView sd_free;
    private TextView sd_total;
    /**
     * Only one of the two panels is visible at a time; the system1 and system2 buttons switch
     * between them.
     */
    ScrollView system_ll_1;
    ScrollView system_ll_2;
    Button system1;
    Button system2;
    private long total = 0L;



    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system__info);
    }

    /**
     * Returns true when the external storage state is anything other than MEDIA_MOUNTED. The two
     * external getters return ERROR in that case and query StatFs only when storage is mounted.
     */
    private static boolean externalMemoryAvailable() {
        return !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Both factors are cast to long before multiplying, so a large volume does not overflow int.
     * For example, 1,000,000 free blocks of 4096 bytes give 4,096,000,000 bytes, which formatSize
     * shows as "3.81 GB".
     */
    private static String getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return formatSize(((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize()));
    }

    private static String getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return formatSize(((long) stat.getBlockCount()) * ((long) stat.getBlockSize()));
    }

    private static String getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            // ERROR is a null String, so this is what the sdcard TextViews receive.
            return ERROR;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return formatSize(((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize()));
    }

    private static String getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            return ERROR;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return formatSize(((long) stat.getBlockCount()) * ((long) stat.getBlockSize()));
    }

    /**
     * Divides by powers of 1024 and takes the largest unit whose quotient is strictly above 1.
     * "#.##" keeps at most two decimals and drops trailing zeros. Because the test is strict,
     * exactly 1073741824 bytes gives gb = 1.0 and falls through to "1024 MB". At 1 MB or less, the
     * raw argument is printed unscaled with the KB suffix.
     */
    private static String formatSize(double size) {
        DecimalFormat formater = new DecimalFormat("#.##");
        double mb = size / 1048576.0d;
        double gb = size / 1.073741824E9d;
        double tb = size / 1.099511627776E12d;
        if (tb > 1.0d) {
            return formater.format(tb) + " TB";
        }
        if (gb > 1.0d) {
            return formater.format(gb) + " GB";
        }
        if (mb > 1.0d) {
            return formater.format(mb) + " MB";
        }
        return formater.format(size) + " KB";
    }
    /**
     * On the first onResume the TextViews are still null at the top of onResume, so the null
     * checks skip every setText there; the connected branch runs this again once they are looked up.
     */
    private void updateInfo() {
        getMemorySize();


        if (this.ramSize != null) {
            this.ramSize.setText(calSize(this.total));
        }
        if (this.ramSize != null) {
            this.ramFree.setText(calSize(this.free));
        }
        if (this.ramUsed != null) {
            // Used is the difference of the two byte counts. For example, a total of 4294967296
            // and free of 1073741824 give 3221225472 bytes, shown as "3 GB".
            this.ramUsed.setText(calSize(this.total - this.free));
        }
        if (this.sd_total != null) {
            this.sd_total.setText(getTotalInternalMemorySize());
        }
        if (this.sd_free != null) {
            this.sd_free.setText(getAvailableInternalMemorySize());
        }
        if (this.sdcard_free != null) {
            this.sdcard_free.setText(getAvailableExternalMemorySize());
        }
        if (this.sdcard_total != null) {
            this.sdcard_total.setText(getTotalExternalMemorySize());
        }
    }

    /**
     * Uses the same unit ladder as formatSize, applied to the RAM byte counts from getMemorySize.
     * For example, MemTotal 8000000 kB becomes 8192000000 bytes and shows as "7.63 GB".
     */
    private String calSize(double size) {
        DecimalFormat formater = new DecimalFormat("#.##");
        double mb = size / 1048576.0d;
        double gb = size / 1.073741824E9d;
        double tb = size / 1.099511627776E12d;
        if (tb > 1.0d) {
            return formater.format(tb) + " TB";
        }
        if (gb > 1.0d) {
            return formater.format(gb) + " GB";
        }
        if (mb > 1.0d) {
            return formater.format(mb) + " MB";
        }
        return formater.format(size) + " KB";
    }

    /**
     * Parses the "Key: number" lines of /proc/meminfo, comparing keys case-insensitively: total
     * from MemTotal and free from MemFree. total and free
     * are reassigned from the file before being scaled, so the two calls per resume do not
     * multiply them twice.
     */
    private void getMemorySize() {
        // find() searches anywhere in the line: group 1 is a run of letters directly before a
        // colon and group 2 is the first run of digits after it.
        Pattern pattern = Pattern.compile("([a-zA-Z]+):\\s*(\\d+)");
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            while (true) {
                String load = reader.readLine();
                if (load == null) {
                    break;
                }
                Matcher matcher = pattern.matcher(load);
                if (matcher.find()) {
                    String key = matcher.group(1);
                    String value = matcher.group(2);
                    if (key.equalsIgnoreCase("MemTotal")) {
                        this.total = Long.parseLong(value);
                    } else if (key.equalsIgnoreCase("MemFree")) {
                        this.free = Long.parseLong(value);
                    }
                }
            }
            reader.close();
            // /proc/meminfo reports kB
            this.total *= 1024;
            this.free *= 1024;
        } catch (IOException ex) {
            // On IOException the error is only logged; total and free keep whatever values they
            // held when it was thrown.
            ex.printStackTrace();
        }
    }


    protected void onResume() {
        super.onResume();
        updateInfo();
        // When offline, nothing is looked up and no listener is attached; interstial_new is
        // still created for BACK.
        this.interstial_new = new InterstitialAdUtil(System_Info_Activity.this);
        // On the connected path the native ad is loaded into id_native_ad with id_img, the views
        // are wired, the figures are refreshed, and the method returns so the dialog code below
        // never runs.
        if (Glob.isNetworkConnected(this)) {
            NativeUtil_300.loadNative_300_exit(this, findViewById(R.id.id_native_ad), findViewById(R.id.id_img));

            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // These lookups repeat on every connected resume and reassign the same fields.
            this.ramSize = findViewById(R.id.ram_size);
            this.ramUsed = findViewById(R.id.ram_used);
            this.ramFree = findViewById(R.id.ram_free);
            this.sd_total = findViewById(R.id.sd_total);
            this.system2 = findViewById(R.id.system2);
            this.system1 = findViewById(R.id.system1);
            this.sd_free = findViewById(R.id.sd_free);
            this.sdcard_free = findViewById(R.id.sd_used);
            this.sdcard_total = findViewById(R.id.sdcard_total);
            this.system_ll_2 = findViewById(R.id.system_ll_2);
            this.system_ll_1 = findViewById(R.id.system_ll_1);
            // Makes panel 1 visible and hides panel 2, then colours system1 with color1 and
            // system2 white so the active tab stands out.
            findViewById(R.id.system1).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    System_Info_Activity.this.system_ll_1.setVisibility(View.VISIBLE);
                    System_Info_Activity.this.system_ll_2.setVisibility(View.GONE);
                    System_Info_Activity.this.system1.setTextColor(System_Info_Activity.this.getResources().getColor(R.color.color1));
                    System_Info_Activity.this.system2.setTextColor(System_Info_Activity.this.getResources().getColor(R.color.white));
                }
            });
            // This listener goes on the system2 field assigned just above and mirrors the system1
            // handler.
            this.system2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    System_Info_Activity.this.system_ll_2.setVisibility(View.VISIBLE);
                    System_Info_Activity.this.system_ll_1.setVisibility(View.GONE);
                    System_Info_Activity.this.system1.setTextColor(System_Info_Activity.this.getResources().getColor(R.color.white));
                    System_Info_Activity.this.system2.setTextColor(System_Info_Activity.this.getResources().getColor(R.color.color1));
                }
            });
            // The second refresh fills the TextViews now that they are no longer null.
            updateInfo();
            return;
        }
        // isConnected stays true once the dialog has reported a connection, so later offline
        // resumes show no dialog.
        if (!this.isConnected) {
            // A new dialog is built on each offline resume for as long as isConnected stays false.
            NoInternetDialog noInternetDialog = new NoInternetDialog.Builder(this).build();
            noInternetDialog.setConnectionCallback(new ConnectionCallback() {
                public void hasActiveConnection(boolean hasActiveConnection) {
                    System_Info_Activity.this.isConnected = hasActiveConnection;
                    if (System_Info_Activity.this.isConnected) {
                        // Calling onResume directly takes the connected branch if
                        // Glob.isNetworkConnected now returns true.
                        System_Info_Activity.this.onResume();
                    }
                }
            });
            noInternetDialog.show();
        }
    }

    private static final String ERROR = null;

    @Override
    public void onBackPressed() {
        // Every path below calls showInterstitial on interstial_new, which onResume creates.
        if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")) {
            Application application = getApplication();


            // Without MyApplication there is no app open ad; go straight to the interstitial.
            if (!(application instanceof MyApplication)) {
                finishAfterInterstitial();
                return;
            }

            // Show the app open ad if one is available.
            ((MyApplication) application)
                    .showAdIfAvailable(
                            System_Info_Activity.this,
                            new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    finishAfterInterstitial();
                                }
                            });

        } else {
            // Glob.backinter is set to 1 before each back interstitial. finish runs in OnClose
            // whether or not an ad was actually shown.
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
     * This is the shared end of both app-open paths: it sets Glob.backinter, shows the
     * interstitial, and finishes once it closes.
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
