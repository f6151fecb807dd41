/*
 * Keeps ad configuration strings in the app-private SharedPreferences file "USER PREFS", with one
 * getter and one setter per key. The constructor opens the file and creates one Editor that every
 * setter reuses, and each setter commits at once. A getter returns an empty string for a key that
 * was never written. AppPrefs5 opens the same file and uses the same key names ad_start, ad_id,
 * ad_native, ad_inter and ad_rect, so a value written through either class is read back through
 * the other.
 */
package cluster.crimefourclub.trueidcallername.SDK;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    /**
     * Both fields are public, so callers can read or write entries directly without going through
     * these methods.
     */
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public static final String USER_PREFS = "USER PREFS";

    public AppPrefs(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // One editor serves the whole instance, so a change staged on prefEditor from outside the
        // setters is also written by the next setter's commit.
        prefEditor = appSharedPref.edit();
    }

    /**
     * Key names are public, non-final instance fields; reassigning one on an instance points its
     * getter and setter at a different stored entry.
     */
    public String f_ads = "f_ads";

    public String getF_ads() {
        String f_ad;
        f_ad = appSharedPref.getString(f_ads, "");
        return f_ad;
    }

    public void setF_ads(String f_id) {
        // commit() writes synchronously on the calling thread, and its boolean success result is
        // ignored here.
        prefEditor.putString(f_ads, f_id).commit();
    }

    public String pri = "pri";

    public String getPri() {
        String fb_nav;
        fb_nav = appSharedPref.getString(pri, "");
        return fb_nav;
    }

    public void setPri(String nav) {
        prefEditor.putString(pri, nav).commit();
    }

    /**
     * This key holds "fb_ad_ban", the same string as fb_ad_banner, so both getter/setter pairs
     * read and write one shared entry.
     */
    public String fb_nav_banner = "fb_ad_ban";

    public String getFb_nav_banner() {
        String fb_nav;
        fb_nav = appSharedPref.getString(fb_nav_banner, "");
        return fb_nav;
    }

    public void setFb_nav_banner(String nav) {
        prefEditor.putString(fb_nav_banner, nav).commit();
    }


    public String fb_ad_id = "fb_ad_id";

    public String getFb_ad_id() {
        String f_ad;
        f_ad = appSharedPref.getString(fb_ad_id, "");
        return f_ad;
    }

    public void setFb_ad_id(String f_id) {
        prefEditor.putString(fb_ad_id, f_id).commit();
    }


    public String fb_ad_native = "fb_ad_native";

    public String getFb_ad_native() {
        String f_ad;
        f_ad = appSharedPref.getString(fb_ad_native, "");
        return f_ad;
    }

    public void setFb_ad_native(String f_id) {
        prefEditor.putString(fb_ad_native, f_id).commit();
    }

    public String fb_ad_inter = "fb_ad_inter";

    public String getFb_ad_inter() {
        String f_ad;
        f_ad = appSharedPref.getString(fb_ad_inter, "");
        return f_ad;
    }

    public void setFb_ad_inter(String f_id) {
        prefEditor.putString(fb_ad_inter, f_id).commit();
    }


    public String fb_ad_rect = "fb_ad_rect";

    public String getFb_ad_rect() {
        String f_ad;
        f_ad = appSharedPref.getString(fb_ad_rect, "");
        return f_ad;
    }

    public void setFb_ad_rect(String rect) {
        prefEditor.putString(fb_ad_rect, rect).commit();
    }

    /**
     * Setting this entry also changes what getFb_nav_banner returns, because both keys are
     * "fb_ad_ban".
     */
    public String fb_ad_banner = "fb_ad_ban";

    public String getFb_ad_banner() {
        String f_ad;
        f_ad = appSharedPref.getString(fb_ad_banner, "");
        return f_ad;
    }

    public void setFb_ad_banner(String banner) {
        prefEditor.putString(fb_ad_banner, banner).commit();
    }

    /**
     * "ad_ban" is a separate entry from "fb_ad_ban", so this value does not affect the two fb
     * banner pairs.
     */
    public String ad_banner = "ad_ban";

    public String getAd_banner() {
        String f_ad;
        f_ad = appSharedPref.getString(ad_banner, "");
        return f_ad;
    }

    public void setAd_banner(String banner) {
        prefEditor.putString(ad_banner, banner).commit();
    }


    /**
     * This entry is the same one AppPrefs5 reads and writes under "ad_start".
     */
    public String ad_start = "ad_start";

    public String getAd_start() {
        String f_ad;
        f_ad = appSharedPref.getString(ad_start, "");
        return f_ad;
    }

    public void setAd_start(String starta) {
        prefEditor.putString(ad_start, starta).commit();
    }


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
