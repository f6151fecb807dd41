/*
 * Exercises the home screen and each tool it opens, with the app booted through AppRun. Host
 * services are set on Robolectric shadows before a screen launches, because screens read them as
 * they are created: telephony for the device id, the audio manager for ringer and volume, StatFs
 * and Environment for storage, and LocationManager plus a replaced Geocoder for location. Values
 * are read back from the screens' TextViews through AppRun.text and compared with what the host
 * was given or what the test computes itself.
 */
package cluster.crimefourclub.trueidcallername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cluster.crimefourclub.trueidcallername.AppRun.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cluster.crimefourclub.trueidcallername.Activity.Audio_Info_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Bank_Service_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Caller_Info_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Device_Info_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Location_Info_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Near_By_Place_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Number_Location_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Recharge_Activity_New;
import cluster.crimefourclub.trueidcallername.Activity.Setting_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Sim_Info_Activity;
import cluster.crimefourclub.trueidcallername.Activity.System_Info_Activity;
import cluster.crimefourclub.trueidcallername.Activity.USSD_Code_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Home and its tools. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void everyHomeTileOpensItsScreenAndLocationTilesAskForLocation() throws Exception {
        Activity home = AppRun.home();
        // Home is expected to have filled both its native ad slot and its banner slot by the time
        // AppRun.home returns.
        assertTrue(((ViewGroup) home.findViewById(R.id.id_native_ad)).getChildCount() > 0);
        assertTrue(((ViewGroup) home.findViewById(R.id.id_banner)).getChildCount() > 0);
        // With both providers off, a location tile shows the no_gps alert instead of opening its
        // screen, and the alert's positive button leads to the system location settings.
        AppRun.location(false);
        home.findViewById(R.id.rl_location_info).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.no_gps), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        AppRun.location(true);
        // tiles and screens are index-aligned, so clicking tiles[i] must start screens[i]; with
        // location on, no tile is held back by the alert.
        int[] tiles = {R.id.rl_location_info, R.id.rl_near_by_place, R.id.rl_caller_info, R.id.rl_number_location, R.id.rl_bank,
                R.id.rl_recharge_plan, R.id.rl_ussd_code, R.id.rl_setting, R.id.rl_device_info, R.id.rl_sim_info};
        Class<?>[] screens = {Location_Info_Activity.class, Near_By_Place_Activity.class, Caller_Info_Activity.class,
                Number_Location_Activity.class, Bank_Service_Activity.class, Recharge_Activity_New.class, USSD_Code_Activity.class,
                Setting_Activity.class, Device_Info_Activity.class, Sim_Info_Activity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // follow launches each screen while home stays the activity being clicked, so every
            // tile is tried from the same home.
            assertEquals(screens[i], AppRun.follow(home).getClass());
        }
    }

    @Test
    public void deviceInfoShowsTheHostsValues() throws Exception {
        AppRun.start(AppRun.config().toString());
        // The permission and the device id are set before the launch, because the screen reads
        // them as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("356938035643809");
        Activity info = AppRun.launch(Device_Info_Activity.class, null);
        // The camera values arrive later than the rest, so the test waits until both are filled
        // before reading anything.
        AppRun.settle(() -> !text(info, R.id.back_camera).isEmpty() && !text(info, R.id.front_camera).isEmpty());
        assertEquals(Build.MODEL, text(info, R.id.device_name));
        assertEquals(Build.BRAND, text(info, R.id.brand_name));
        assertEquals(Build.PRODUCT, text(info, R.id.product_name));
        assertEquals("356938035643809", text(info, R.id.imei_name));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(info, R.id.api_level));
        // 320w X 470h is Robolectric's default screen, shown as width X height.
        assertEquals("320w X 470h", text(info, R.id.resolution));
        assertTrue(text(info, R.id.back_camera).endsWith(" Megapixel"));
    }

    @Test
    public void densityBucketsAndAnUnlistedDensity() throws Exception {
        AppRun.start(AppRun.config().toString());
        // xxhdpi is 480 dpi, which the screen labels XX High.
        RuntimeEnvironment.setQualifiers("xxhdpi");
        assertEquals("480 dpi (XX High)", text(AppRun.launch(Device_Info_Activity.class, null), R.id.density));
        // 420 dpi lies between the named buckets, and the screen is expected to show unknown for
        // it.
        RuntimeEnvironment.setQualifiers("420dpi");
        assertEquals("unknown", text(AppRun.launch(Device_Info_Activity.class, null), R.id.density));
    }

    @Test
    public void eachNearByButtonOpensAMapSearchForItsPlace() throws Exception {
        AppRun.start(AppRun.config().toString());
        Activity near = AppRun.launch(Near_By_Place_Activity.class, null);
        List<Button> buttons = new ArrayList<>();
        collect(near.getWindow().getDecorView(), buttons);
        assertEquals(31, buttons.size());
        java.util.Set<String> queries = new java.util.HashSet<>();
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).performClick();
            Intent search = shadowOf(near).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, search.getAction());
            assertTrue(search.getDataString().startsWith("http://maps.google.co.in/maps?q="));
            // Set.add returns false on a repeat, so every button must search for a different
            // place.
            assertTrue(queries.add(search.getDataString()));
        }
        // The query text goes into the URL as it is, spaces included, as the Convenience Store
        // check shows.
        assertTrue(queries.contains("http://maps.google.co.in/maps?q=cafe"));
        assertTrue(queries.contains("http://maps.google.co.in/maps?q=Convenience Store"));
    }

    /**
     * Walks the view tree depth first and collects Buttons in layout order; subclasses such as
     * CompoundButton count as buttons too.
     */
    private static void collect(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    @Test
    public void settingsOpenAudioInfoAndSystemInfoWithItsTabs() throws Exception {
        AppRun.start(AppRun.config().toString());
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Ringer mode and music volume are set on the AudioManager before Setting_Activity opens
        // Audio_Info, which shows them.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        Activity settings = AppRun.launch(Setting_Activity.class, null);
        settings.findViewById(R.id.rl_audio_info).performClick();
        Activity audioInfo = AppRun.follow(settings);
        assertEquals(Audio_Info_Activity.class, audioInfo.getClass());
        assertEquals("Vibrate", text(audioInfo, R.id.ringer_mode));
        // Media volume is shown as current over maximum. The maximum is read from the same
        // manager, so the test does not fix a number.
        assertEquals("7 / " + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), text(audioInfo, R.id.media_volume));

        settings.findViewById(R.id.rl_system_info).performClick();
        Activity system = AppRun.follow(settings);
        assertEquals(System_Info_Activity.class, system.getClass());
        // The RAM size depends on the host, so only its form is checked: a decimal number with a
        // GB or MB unit.
        assertTrue(text(system, R.id.ram_size).matches("[0-9.]+ (GB|MB)"));
        assertTrue(!text(system, R.id.sd_total).isEmpty());
        // system1 and system2 act as tabs: each shows its own section and hides the other.
        system.findViewById(R.id.system2).performClick();
        assertEquals(View.VISIBLE, system.findViewById(R.id.system_ll_2).getVisibility());
        assertEquals(View.GONE, system.findViewById(R.id.system_ll_1).getVisibility());
        system.findViewById(R.id.system1).performClick();
        assertEquals(View.VISIBLE, system.findViewById(R.id.system_ll_1).getVisibility());
        assertEquals(View.GONE, system.findViewById(R.id.system_ll_2).getVisibility());
    }

    @Test
    public void systemInfoParsesMeminfoAndFormatsSizes() throws Exception {
        AppRun.start(AppRun.config().toString());
        long gib = 1L << 30;
        // StatFs counts 4096-byte blocks: 1.5 GiB is 393216 blocks in total, and 1 GiB is 262144
        // available blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (3 * gib / 2 / 4096), 0, (int) (gib / 4096));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 2 TiB is 536870912 blocks, which still fits in an int; 384 available blocks are 1572864
        // bytes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) (2 * (gib << 10) / 4096), 0, 384);
        Activity system = AppRun.launch(System_Info_Activity.class, null);
        // The 1 GiB of available space is expected as 1024 MB rather than 1 GB, and the 384
        // external available blocks as the 1.5 MB in sd_used.
        assertEquals("1.5 GB", text(system, R.id.sd_total));
        assertEquals("1024 MB", text(system, R.id.sd_free));
        assertEquals("2 TB", text(system, R.id.sdcard_total));
        assertEquals("1.5 MB", text(system, R.id.sd_used));

        long total = 0, free = 0;
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            if (line.startsWith("MemTotal:")) {
                // Dividing kB by 1 << 20 gives GB; for example 16777216 kB gives 16 GB.
                total = Long.parseLong(line.replaceAll("[^0-9]", "")); // kB
            } else if (line.startsWith("MemFree:")) {
                // MemFree is converted to bytes to match the screen's figure.
                free = Long.parseLong(line.replaceAll("[^0-9]", "")) * 1024;
            }
        }
        assertEquals(new DecimalFormat("#.##").format(total / (double) (1 << 20)) + " GB", text(system, R.id.ram_size));
        String[] shownFree = text(system, R.id.ram_free).split(" "); // free RAM, not free swap
        // A unit's index in the list is its power of 1024, so "1.5 MB" gives 1.5 × 1024² = 1572864
        // bytes.
        double shownBytes = new DecimalFormat("#.##").parse(shownFree[0]).doubleValue()
                * Math.pow(1024, java.util.Arrays.asList("KB", "", "MB", "GB", "TB").indexOf(shownFree[1])); // "KB" counts bytes
        // Free memory changes between this read of /proc/meminfo and the screen's own, so a 10%
        // tolerance is allowed.
        assertEquals(free, shownBytes, free / 10.0);
    }

    /** The host's geocoder, answering with the addresses a test sets. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * A test sets this before the screen asks. Nothing resets it, so later tests in the same
         * sandbox see the last list set.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored, and the list is returned as set.
            return addresses;
        }
    }

    @Test
    @Config(shadows = HostGeocoder.class)
    public void locationInfoShowsTheLastFixAndItsAddress() throws Exception {
        AppRun.start(AppRun.config().toString());
        AppRun.location(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With no last known fix, the screen shows its waiting message.
        assertEquals("Location not known yet", text(AppRun.launch(Location_Info_Activity.class, null), R.id.location_message));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6139);
        fix.setLongitude(77.209);
        fix.setAccuracy(12);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is stored as the GPS provider's last known location before the launch, so the
        // screen finds it as it starts.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Rajpath, New Delhi");
        address.setAddressLine(1, "Delhi 110001, India");
        HostGeocoder.addresses = Collections.singletonList(address);
        Activity info = AppRun.launch(Location_Info_Activity.class, null);
        // Coordinates are shown as given, accuracy with one decimal and " m", and the provider by
        // name.
        assertEquals("28.6139 77.209 12.0 m gps", text(info, R.id.latitude) + " " + text(info, R.id.longitude) + " "
                + text(info, R.id.accuracy) + " " + text(info, R.id.provider));
        // The address appears later than the fix, so the test waits until it is filled.
        AppRun.settle(() -> !text(info, R.id.address).isEmpty());
        // Address lines are joined with ", " in index order.
        assertEquals("Rajpath, New Delhi, Delhi 110001, India", text(info, R.id.address));
    }

    @Test
    public void callerInfoFindsTheCountryOfANumber() throws Exception {
        AppRun.start(AppRun.config().toString());
        Activity caller = AppRun.launch(Caller_Info_Activity.class, null);
        caller.findViewById(R.id.caller_search).performClick();
        // An empty number gives a toast and no lookup.
        assertEquals("Please Enter Phone Number", ShadowToast.getTextOfLatestToast());
        // Each pair holds an input and its expected country, code and national number. Both + and
        // 00 prefixes are accepted, and spaces are dropped, so "0091 98100 12345" gives India, +91
        // and 9810012345.
        String[][] numbers = {{"+44 20 7946 0018", "United Kingdom +44 2079460018"}, {"0091 98100 12345", "India +91 9810012345"},
                {"+880 1712 345678", "Bangladesh +880 1712345678"}};
        for (String[] number : numbers) {
            ((TextView) caller.findViewById(R.id.caller_number)).setText(number[0]);
            caller.findViewById(R.id.caller_search).performClick();
            assertEquals(number[1], text(caller, R.id.caller_country) + " " + text(caller, R.id.caller_code) + " " + text(caller, R.id.caller_local));
        }
        ((TextView) caller.findViewById(R.id.caller_number)).setText("+999 123");
        // +999 matches no country, so the screen shows a toast instead of filling the fields.
        caller.findViewById(R.id.caller_search).performClick();
        assertEquals("Unknown Country Code", ShadowToast.getTextOfLatestToast());
    }
}
