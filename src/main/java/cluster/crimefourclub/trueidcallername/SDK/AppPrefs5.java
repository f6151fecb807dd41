/*
 * Keeps ad identifiers, a video URL, a video size and a first-run marker in the same "USER PREFS"
 * SharedPreferences file that AppPrefs uses. The constructor opens the file and keeps one Editor,
 * and each setter puts its value and commits at once. String getters return "" for keys that were
 * never written, and the video size getter returns 50. ad_start, ad_id, ad_native, ad_inter and
 * ad_rect use the same key names as AppPrefs, so the two classes share those entries.
 */
package cluster.crimefourclub.trueidcallername.SDK;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs5 {
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public static final String USER_PREFS = "USER PREFS";

    public AppPrefs5(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // The single editor is shared by all setters, so anything staged on prefEditor directly is
        // also written by the next commit.
        prefEditor = appSharedPref.edit();
    }


    public String ad_start = "ad_start";

    public String getAd_start() {
        String f_ad;
        f_ad = appSharedPref.getString(ad_start, "");
        return f_ad;
    }

    public void setAd_start(String starta) {
        prefEditor.putString(ad_start, starta).commit();
    }

    /**
     * The field name vidosize differs from the key it holds, "videosize".
     */
    public String vidosize = "videosize";

    public int getVideosize() {
        int f_size;
        // Returns 50 when the key is unset; if the entry was stored with a non-int type,
        // SharedPreferences.getInt throws ClassCastException.
        f_size = appSharedPref.getInt(vidosize, 50);
        return f_size;
    }

    public void setVideosize(int size) {
        prefEditor.putInt(vidosize, size).commit();
    }


    public String vidourl = "videourl";

    public String getVideoUrl() {
        String v_url;
        v_url = appSharedPref.getString(vidourl, "");
        return v_url;
    }

    public void setVideoUrl(String url) {
        prefEditor.putString(vidourl, url).commit();
    }

    /**
     * The first-run marker is a String rather than a boolean, and an unset entry reads as "", so
     * callers compare against their own chosen value.
     */
    public String isFirstTime = "isFirstTime";

    public String getisFirstTime() {
        String fT;
        fT = appSharedPref.getString(isFirstTime, "");
        return fT;
    }

    public void setisFirstTime(String fT) {
        prefEditor.putString(isFirstTime, fT).commit();
    }


    /**
     * This entry is the same one AppPrefs stores under "ad_id".
     */
    public String ad_id = "ad_id";

    public String getAd_id() {
        String f_ad;
        f_ad = appSharedPref.getString(ad_id, "");
        return f_ad;
    }

    public void setAd_id(String a_id) {
        prefEditor.putString(ad_id, a_id).commit();
    }


    public String ad_native = "ad_native";

    public String getAd_native() {
        String f_ad;
        f_ad = appSharedPref.getString(ad_native, "");
        return f_ad;
    }

    public void setAd_native(String a_native) {
        prefEditor.putString(ad_native, a_native).commit();
    }


    public String ad_inter = "ad_inter";

    public String getAd_inter() {
        String f_ad;
        f_ad = appSharedPref.getString(ad_inter, "");
        return f_ad;
    }

    public void setAd_inter(String a_inter) {
        prefEditor.putString(ad_inter, a_inter).commit();
    }


    public String ad_rect = "ad_rect";

    public String getAd_rect() {
        String f_ad;
        f_ad = appSharedPref.getString(ad_rect, "");
        return f_ad;
    }

    public void setAd_rect(String a_rect) {
        prefEditor.putString(ad_rect, a_rect).commit();
    }

}
