/*
 * Shows hardware and OS facts about the device on one screen: model, brand, product, Bluetooth
 * name, telephony device ID, resolution, density bucket, refresh rate, diagonal size, OS release
 * and API level, plus front and back camera megapixels. onResume does all view binding and value
 * filling when the network check passes. Otherwise it shows a NoInternetDialog whose callback
 * calls onResume again once a connection is reported. Camera figures come from two AsyncTasks that
 * open a camera by id off the UI thread and set the text in onPostExecute. Back shows an app-open
 * ad or an interstitial and finishes only when the interstitial closes.
 */
package cluster.crimefourclub.trueidcallername.Activity;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.AdView.Glob;
import cluster.crimefourclub.trueidcallername.AdView.Handle.Utils.InterstitialAdUtil;
import cluster.crimefourclub.trueidcallername.AdView.SharedPrefernceUtility;
import cluster.crimefourclub.trueidcallername.MyApplication;
import cluster.crimefourclub.trueidcallername.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Device_Info_Activity extends AppCompatActivity {

    /**
     * Bound in onResume's online branch. Each is null-checked before setText, so a layout lacking
     * an id leaves that row unset instead of crashing.
     */
    private TextView device_name, device_user_name, brand_name, prod_name, imei_name, back_camera, front_camera, resolution, density, refresh, physical_size, version, api_level;
    /**
     * Pattern "#.##" gives at most two decimals and no trailing zeros, e.g. 6.2 gives "6.2" and
     * 13.0 gives "13". It stays null until onResume's online branch, and calSize depends on it.
     */
    private DecimalFormat twoDecimalForm;
    private Display display;
    private DisplayMetrics dm;
    /**
     * Screen diagonal in inches, computed in onResume from pixel counts and dpi.
     */
    private double deviceSize;
    private TelephonyManager telephonyManager;
    private Intent intent;
    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";
    /**
     * Set by the NoInternetDialog callback. While it is false, each offline resume builds and
     * shows a new dialog; once it is true, offline resumes show none.
     */
    private boolean connectionActive;
    /**
     * Created at the start of every onResume, online or not, so both back-press paths can use it.
     */
    InterstitialAdUtil interstial_new;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device__info);


    }

    @SuppressLint("MissingPermission")
    private String getPhoneName() {
        BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
        String deviceName = "";
        if (myDevice != null) {
            deviceName = myDevice.getName();
        }
        return deviceName;
    }

    /**
     * Maps the running API level to a codename by exact case match, e.g. 22 (LOLLIPOP_MR1) gives
     * "Lollipop". Any level not listed, such as 26 and above, leaves the result null, and onResume
     * then concatenates it as text.
     */
    private String getAndroidVersionName() {
        String releaseVersionName = null;

        switch (Build.VERSION.SDK_INT) {

            case Build.VERSION_CODES.ECLAIR_MR1:
                releaseVersionName = "Eclair";
                break;

            case Build.VERSION_CODES.FROYO:
                releaseVersionName = "Froyo";
                break;

            case Build.VERSION_CODES.GINGERBREAD:
            case Build.VERSION_CODES.GINGERBREAD_MR1:
                releaseVersionName = "Gingerbread";
                break;

            case Build.VERSION_CODES.HONEYCOMB:
            case Build.VERSION_CODES.HONEYCOMB_MR1:
            case Build.VERSION_CODES.HONEYCOMB_MR2:
                releaseVersionName = "Honeycomb";
                break;

            case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
            case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
                releaseVersionName = "IceCream Sandwich";
                break;

            case Build.VERSION_CODES.JELLY_BEAN:
            case Build.VERSION_CODES.JELLY_BEAN_MR1:
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                releaseVersionName = "Jelly Bean";
                break;

            case Build.VERSION_CODES.KITKAT:
                releaseVersionName = "KitKat";
                break;

            case Build.VERSION_CODES.LOLLIPOP:
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                releaseVersionName = "Lollipop";
                break;

            case Build.VERSION_CODES.M:
                releaseVersionName = "Marshmallow";
                break;

            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.N_MR1:
                releaseVersionName = "Naugat";
                break;

        }

        return releaseVersionName;

    }

    /**
     * Reads fresh metrics and compares densityDpi for equality only, so a value between buckets,
     * such as 420 or 560 dpi, yields "unknown".
     */
    private String getDensityInfo() {
        String dens_name = "";
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        if (dm.densityDpi == DisplayMetrics.DENSITY_LOW) {
            dens_name = "120 dpi (Low)";
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            dens_name = "160 dpi (Medium)";
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_HIGH) {
            dens_name = "240 dpi (High)";
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            dens_name = "320 dpi (X High)";
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_XXHIGH) {
            dens_name = "480 dpi (XX High)";
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_XXXHIGH) {
            dens_name = "640 dpi (XXX High)";
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_TV) {
            dens_name = "TV";
        } else if (dm.densityDpi == DisplayMetrics.DENSITY_400) {
            dens_name = "400 dpi";
        } else {
            dens_name = "unknown";
        }
        return dens_name;
    }

    //      pixel calculate
    private String getCameraMegaPixels(int cameraid) {
        try {
            // Camera.open throws a RuntimeException when the id does not exist or the camera is
            // busy. The outer catch takes that case, with no camera to release.
            Camera camera_info = Camera.open(cameraid);

            try {
                Camera.Parameters cameraParams = camera_info.getParameters();
                List<Camera.Size> l = cameraParams.getSupportedPictureSizes();

                ArrayList<Integer> widths = new ArrayList<>();
                ArrayList<Integer> heights = new ArrayList<>();
                double maxWidth = 0;
                double maxHeight = 0;

                // A null size list leaves both lists empty and the maxima at 0, giving a 0 result.
                if (l != null) {
                    for (int i = 0; i < l.size(); i++) {
                        Camera.Size cs = l.get(i);
                        widths.add(cs.width);
                        heights.add(cs.height);
                    }
                }

                // Collections.max throws on an empty list, so the maxima are taken only when sizes
                // were collected.
                if (!(widths.size() == 0) && !(heights.size() == 0)) {

                    System.out.println("max W :" + Collections.max(widths));
                    System.out.println("max H :" + Collections.max(heights));

                    maxWidth = Collections.max(widths);
                    maxHeight = Collections.max(heights);
                }

                //            Here We get the camera pixel value.
                double camerasize = (maxWidth * maxHeight) / (1024 * 1000.0);

                Log.d("Camera size ", "Camera pixel " + calSize(camerasize));

                // Releases the camera before returning so later opens, including the other task's,
                // can get it.
                camera_info.release();

                return calSize(camerasize); // get the mega pixel value.
            } catch (RuntimeException e) {
                Log.e("Camera Error..", e.getMessage());
                camera_info.release();
            }
        } catch (RuntimeException e) {
            Log.e("Camera Error..", e.getMessage());
        }

        // Shared fallback for both catch paths.
        Log.d("Camera size ", "Camera pixel " + calSize(0));
        return calSize(0);
    }

    /**
     * Needs twoDecimalForm set in onResume first. Both camera tasks start after it is set.
     * Example: 0 gives "0 Megapixel".
     */
    private String calSize(double camsize) {
        return twoDecimalForm.format(camsize).concat(" Megapixel");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All views, services and camera tasks are set up here rather than in onCreate. The work
        // therefore only happens while online and is redone on every resume; the ad helper that
        // BACK needs is made offline too.
        interstial_new = new InterstitialAdUtil(this);
        // Everything up to the camera tasks runs only when the network check passes.
        if (Glob.isNetworkConnected(Device_Info_Activity.this)) {
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            /* define by id */
            device_name = findViewById(R.id.device_name);
            device_user_name = findViewById(R.id.device_user_name);
            brand_name = findViewById(R.id.brand_name);
            prod_name = findViewById(R.id.product_name);
            imei_name = findViewById(R.id.imei_name);
            back_camera = findViewById(R.id.back_camera);
            front_camera = findViewById(R.id.front_camera);
            resolution = findViewById(R.id.resolution);
            density = findViewById(R.id.density);
            refresh = findViewById(R.id.refresh);
            physical_size = findViewById(R.id.physical_size);
            version = findViewById(R.id.version);
            api_level = findViewById(R.id.api_level);

            // Used below only to read the device ID.
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            /* device refresh rate */
            display = Objects.requireNonNull((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            /* device physical size calculation */
            dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width and height in inches are pixels divided by dpi per axis, then combined by
            // Pythagoras. Example: 1080 px at 400 xdpi is 2.7 in and 2400 px at 400 ydpi is 6.0
            // in, so sqrt(7.29 + 36) ≈ 6.58 in.
            deviceSize = Math.sqrt((dm.widthPixels / dm.xdpi) * (dm.widthPixels / dm.xdpi)
                    + ((dm.heightPixels / dm.ydpi) * (dm.heightPixels / dm.ydpi)));

            /* set formatter */
            twoDecimalForm = new DecimalFormat("#.##");


            /* set value to the textviews */
            if (device_name != null) {
                device_name.setText(Build.MODEL); // device model
            }

            if (device_user_name != null) {
                // device bluetooth name
                device_user_name.setText(getPhoneName());
            }
            if (brand_name != null) {
                brand_name.setText(Build.BRAND);  // device brand
            }

            if (prod_name != null) {
                prod_name.setText(Build.PRODUCT); // device product name
            }

            if (imei_name != null) {
                imei_name.setText(telephonyManager.getDeviceId());  // device imei
            }

            if (resolution != null) {
                // Example text: "1080w X 2400h".
                resolution.setText(dm.widthPixels + "w X " + dm.heightPixels + "h");
            }

            if (density != null) {
                density.setText(getDensityInfo());
            }

            if (refresh != null) {
                // The refresh rate is a float, so it prints like "60.0Hz".
                refresh.setText(display.getRefreshRate() + "Hz");
            }

            if (physical_size != null) {
                // Shows inches and centimetres at 2.54 cm per inch, e.g. 6.58 in becomes
                // "6.58"(16.71 cm)".
                physical_size.setText(twoDecimalForm.format(deviceSize) + "\"(" +
                        twoDecimalForm.format((deviceSize * 2.54)) + " cm)");
            }

            if (version != null) {
                // Example: "7.1.1( Naugat)" on API 25.
                version.setText(Build.VERSION.RELEASE + "( " + getAndroidVersionName() + ")");
            }

            if (api_level != null) {
                api_level.setText(String.valueOf(Build.VERSION.SDK_INT));
            }


            /*Background Camera Task to set values*/
            new TaskActivityFront().execute();
            new TaskActivityBack().execute();

        } else {
            if (!connectionActive) {
                NoInternetDialog dialog = new NoInternetDialog.Builder(this).build();
                // When a connection is reported, this re-enters onResume, which redoes the whole
                // online branch.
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


    /* Front Camera Task */
    public class TaskActivityFront extends AsyncTask<String, Void, String> {
        String frontCamera;

        TaskActivityFront() {
        }

        @Override
        public String doInBackground(String... strings) {

            frontCamera = getCameraMegaPixels(1);

            return null;
        }

        @Override
        public void onPostExecute(String aVoid) {
            if (front_camera != null) front_camera.setText(frontCamera);
        }
    }

    /* Back Camera Task */
    public class TaskActivityBack extends AsyncTask<String, Void, String> {
        String backCameraValue;

        TaskActivityBack() {
        }

        @Override
        public String doInBackground(String... strings) {

            backCameraValue = getCameraMegaPixels(0);

            return null;
        }

        @Override
        public void onPostExecute(String aVoid) {
            if (back_camera != null) back_camera.setText(backCameraValue);
        }
    }

    @Override
    public void onBackPressed() {
        // A case-insensitive "ON" routes through MyApplication's app-open ad and then the
        // interstitial. Any other value shows only the interstitial. Both paths call finish in the
        // interstitial's close callback.
        if (SharedPrefernceUtility.getAppopen_back().equalsIgnoreCase("ON")) {

            Application application = getApplication();
            // Without MyApplication there is no app-open ad to show, so it goes straight to the
            // interstitial.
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
        } else {
            // Sets the shared Glob.backinter flag to 1 before showing, as finishAfterInterstitial
            // does.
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
     * Shows the interstitial built in onResume and finishes the activity once it reports close.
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
