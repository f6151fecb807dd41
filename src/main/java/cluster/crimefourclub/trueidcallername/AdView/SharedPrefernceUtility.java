/*
 * Holds remote app settings as process-wide static fields: ad unit ids for three numbered ad sets,
 * app version, status and link, promo app lists and several string flags, plus storage key names.
 * Each field has a static getter and setter that read or write it directly with no checks, and all
 * fields but admob2_banner are also public, so writes through either route reach the same single
 * copy. RemoteData and NativeAdAdapter read these values through the getters.
 */
package cluster.crimefourclub.trueidcallername.AdView;

import java.util.ArrayList;

public class SharedPrefernceUtility {

    /**
     * Fields without an initializer start as null, and app_version as 0, until a setter or direct
     * write fills them; the ad status and count values are kept as strings, so any parsing is up
     * to callers.
     */
    public static String id;
    public static String ad_type;
    public static String ad_status;
    public static String admob_app_id;
    /**
     * First ad set: open, banner, three native and interstitial unit ids.
     */
    public static String admob1_openad;
    public static String admob1_banner;
    public static String admob1_native1;
    public static String admob1_native2;
    public static String admob1_native3;
    public static String admob1_inter;
    public static String admob_reward;
    /**
     * Unlike its siblings this field is private, so it can be reached only through
     * getAdmob2_banner and setAdmob2_banner.
     */
    private static String admob2_banner;
    public static String admob2_openad;
    public static String admob2_native1;
    public static String admob2_native2;
    public static String admob2_native3;
    public static String admob2_inter;
    public static String admob2_reward;
    /**
     * Third ad set, with the same arrangement of ids as the first two.
     */
    public static String admob3_openad;
    public static String admob3_banner;
    public static String admob3_native1;
    public static String admob3_native2;
    public static String admob3_native3;
    public static String admob3_inter;
    public static String admob3_reward;

    /**
     * Plain int, unlike the Boolean status, so it has no unset state.
     */
    public static int app_version;
    /**
     * A Boolean rather than a boolean, so null is a distinct third state; RemoteData treats null
     * like TRUE.
     */
    public static Boolean app_status;
    public static String app_link;
    public static String other_url;
    public static String promo_app1;
    public static String promo_app2;
    public static String promo_status;

    /**
     * Both lists start empty rather than null, so getters return an empty list until replaced; a
     * setter given null would make them return null.
     */
    public static ArrayList<AppListItem> appListItems1 = new ArrayList<AppListItem>();
    public static ArrayList<AppListItem> appListItems2 = new ArrayList<AppListItem>();
    public static String ad_count;
    public static String appopen_back;
    public static String appopen_inter;
    public static String native_banner;

    /**
     * Banner id of the first set; like every getter here it returns the raw value, null if never
     * set.
     */
    public static String getAdmob1_banner() {
        return admob1_banner;
    }

    public static void setAdmob1_banner(String admob1_banner) {
        SharedPrefernceUtility.admob1_banner = admob1_banner;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove items change what
     * every later reader sees.
     */
    public static ArrayList<AppListItem> getAppListItems1() {
        return appListItems1;
    }

    /**
     * Replaces the reference; lists already handed out by the getter keep their old contents.
     */
    public static void setAppListItems1(ArrayList<AppListItem> appListItems1) {
        SharedPrefernceUtility.appListItems1 = appListItems1;
    }

    public static ArrayList<AppListItem> getAppListItems2() {
        return appListItems2;
    }

    public static void setAppListItems2(ArrayList<AppListItem> appListItems2) {
        SharedPrefernceUtility.appListItems2 = appListItems2;
    }

    /**
     * These accessors refer to fields declared further down, which works because static
     * initialisers run at class load, before any method here can run.
     */
    public static String getDATAOBJECT() {
        return DATAOBJECT;
    }

    public static void setDATAOBJECT(String DATAOBJECT) {
        SharedPrefernceUtility.DATAOBJECT = DATAOBJECT;
    }

    public static String getAPPVERSION() {
        return APPVERSION;
    }

    public static void setAPPVERSION(String APPVERSION) {
        SharedPrefernceUtility.APPVERSION = APPVERSION;
    }

    public static String getTESTDEVICEID() {
        return TESTDEVICEID;
    }

    public static void setTESTDEVICEID(String TESTDEVICEID) {
        SharedPrefernceUtility.TESTDEVICEID = TESTDEVICEID;
    }

    public static String getJSONURL() {
        return JSONURL;
    }

    public static void setJSONURL(String JSONURL) {
        SharedPrefernceUtility.JSONURL = JSONURL;
    }

    /**
     * Key under which RemoteData and NativeAdAdapter look up the stored settings object; it is not
     * final, so setDATAOBJECT can change it for the whole process.
     */
    public static String DATAOBJECT = "RemoteData";
    public static String APPVERSION = "AppVersion";
    public static String TESTDEVICEID = "YOUR_TEST_DEVICE_ID";
    public static String JSONURL = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec";

    public static String getId() {
        return id;

    }

    public static void setId(String id) {
        SharedPrefernceUtility.id = id;
    }

    /**
     * Returns 0 until set, so a caller cannot tell an unset version from a real version 0.
     */
    public static int getApp_version() {
        return app_version;
    }

    /**
     * Any int is accepted, including negative values; no range check is made.
     */
    public static void setApp_version(int app_version) {
        SharedPrefernceUtility.app_version = app_version;
    }

    public static String getApp_link() {
        return app_link;
    }

    public static void setApp_link(String app_link) {
        SharedPrefernceUtility.app_link = app_link;
    }

    public static String getAd_type() {
        return ad_type;
    }

    public static void setAd_type(String ad_type) {
        SharedPrefernceUtility.ad_type = ad_type;
    }

    public static String getAd_status() {
        return ad_status;
    }

    public static void setAd_status(String ad_status) {
        SharedPrefernceUtility.ad_status = ad_status;
    }

    public static String getAdmob_app_id() {
        return admob_app_id;
    }

    public static void setAdmob_app_id(String admob_app_id) {
        SharedPrefernceUtility.admob_app_id = admob_app_id;
    }

    public static String getAdmob1_openad() {
        return admob1_openad;
    }

    public static void setAdmob1_openad(String admob1_openad) {
        SharedPrefernceUtility.admob1_openad = admob1_openad;
    }

    public static String getAdmob2_banner() {
        return admob2_banner;
    }

    public static void setAdmob2_banner(String admob2_banner) {
        SharedPrefernceUtility.admob2_banner = admob2_banner;
    }

    /**
     * Read on every ad request made by NativeAdAdapter; a null here reaches the AdLoader.Builder
     * as the ad unit id.
     */
    public static String getAdmob1_native1() {
        return admob1_native1;
    }

    public static void setAdmob1_native1(String admob1_native1) {
        SharedPrefernceUtility.admob1_native1 = admob1_native1;
    }

    public static String getAdmob1_native2() {
        return admob1_native2;
    }

    public static void setAdmob1_native2(String admob1_native2) {
        SharedPrefernceUtility.admob1_native2 = admob1_native2;
    }

    public static String getAdmob1_native3() {
        return admob1_native3;
    }

    public static void setAdmob1_native3(String admob1_native3) {
        SharedPrefernceUtility.admob1_native3 = admob1_native3;
    }

    public static String getAdmob1_inter() {
        return admob1_inter;
    }

    public static void setAdmob1_inter(String admob1_inter) {
        SharedPrefernceUtility.admob1_inter = admob1_inter;
    }

    public static String getAdmob_reward() {
        return admob_reward;
    }

    public static void setAdmob_reward(String admob_reward) {
        SharedPrefernceUtility.admob_reward = admob_reward;
    }

    public static String getAdmob2_openad() {
        return admob2_openad;
    }

    public static void setAdmob2_openad(String admob2_openad) {
        SharedPrefernceUtility.admob2_openad = admob2_openad;
    }

    public static String getAdmob2_native1() {
        return admob2_native1;
    }

    public static void setAdmob2_native1(String admob2_native1) {
        SharedPrefernceUtility.admob2_native1 = admob2_native1;
    }

    public static String getAdmob2_native2() {
        return admob2_native2;
    }

    public static void setAdmob2_native2(String admob2_native2) {
        SharedPrefernceUtility.admob2_native2 = admob2_native2;
    }

    public static String getAdmob2_native3() {
        return admob2_native3;
    }

    public static void setAdmob2_native3(String admob2_native3) {
        SharedPrefernceUtility.admob2_native3 = admob2_native3;
    }

    public static String getAdmob2_inter() {
        return admob2_inter;
    }

    public static void setAdmob2_inter(String admob2_inter) {
        SharedPrefernceUtility.admob2_inter = admob2_inter;
    }

    public static String getAdmob2_reward() {
        return admob2_reward;
    }

    public static void setAdmob2_reward(String admob2_reward) {
        SharedPrefernceUtility.admob2_reward = admob2_reward;
    }

    public static String getAdmob3_openad() {
        return admob3_openad;
    }

    public static void setAdmob3_openad(String admob3_openad) {
        SharedPrefernceUtility.admob3_openad = admob3_openad;
    }

    public static String getAdmob3_banner() {
        return admob3_banner;
    }

    public static void setAdmob3_banner(String admob3_banner) {
        SharedPrefernceUtility.admob3_banner = admob3_banner;
    }

    public static String getAdmob3_native1() {
        return admob3_native1;
    }

    public static void setAdmob3_native1(String admob3_native1) {
        SharedPrefernceUtility.admob3_native1 = admob3_native1;
    }

    public static String getAdmob3_native2() {
        return admob3_native2;
    }

    public static void setAdmob3_native2(String admob3_native2) {
        SharedPrefernceUtility.admob3_native2 = admob3_native2;
    }

    public static String getAdmob3_native3() {
        return admob3_native3;
    }

    public static void setAdmob3_native3(String admob3_native3) {
        SharedPrefernceUtility.admob3_native3 = admob3_native3;
    }

    public static String getAdmob3_inter() {
        return admob3_inter;
    }

    public static void setAdmob3_inter(String admob3_inter) {
        SharedPrefernceUtility.admob3_inter = admob3_inter;
    }

    public static String getAdmob3_reward() {
        return admob3_reward;
    }

    public static void setAdmob3_reward(String admob3_reward) {
        SharedPrefernceUtility.admob3_reward = admob3_reward;
    }

    /**
     * May return null as well as TRUE or FALSE; callers must handle the null case before unboxing.
     */
    public static Boolean getApp_status() {
        return app_status;
    }

    /**
     * Passing null restores the unset state that RemoteData reports as true.
     */
    public static void setApp_status(Boolean app_status) {
        SharedPrefernceUtility.app_status = app_status;
    }


    /**
     * May be null; RemoteData returns this unchanged when the stored object exists and only
     * substitutes an empty string when it does not.
     */
    public static String getOther_url() {
        return other_url;
    }

    public static void setOther_url(String other_url) {
        SharedPrefernceUtility.other_url = other_url;
    }

    public static String getPromo_status() {
        return promo_status;
    }

    public static void setPromo_status(String promo_status) {
        SharedPrefernceUtility.promo_status = promo_status;
    }

    /**
     * A single promo value as a string, separate from the appListItems1 list that RemoteData
     * returns.
     */
    public static String getPromo_app1() {
        return promo_app1;
    }

    public static void setPromo_app1(String promo_app1) {
        SharedPrefernceUtility.promo_app1 = promo_app1;
    }

    public static String getPromo_app2() {
        return promo_app2;
    }

    public static void setPromo_app2(String promo_app2) {
        SharedPrefernceUtility.promo_app2 = promo_app2;
    }

    public static String getAd_count() {
        return ad_count;
    }

    public static void setAd_count(String ad_count) {
        SharedPrefernceUtility.ad_count = ad_count;
    }

    public static String getAppopen_back() {
        return appopen_back;
    }

    public static void setAppopen_back(String appopen_back) {
        SharedPrefernceUtility.appopen_back = appopen_back;
    }

    public static String getAppopen_inter() {
        return appopen_inter;
    }

    public static void setAppopen_inter(String appopen_inter) {
        SharedPrefernceUtility.appopen_inter = appopen_inter;
    }

    /**
     * Null until set, like the other string settings; no default is applied here.
     */
    public static String getNative_banner() {
        return native_banner;
    }

    /**
     * Overwrites the single process-wide value shared by all readers.
     */
    public static void setNative_banner(String native_banner) {
        SharedPrefernceUtility.native_banner = native_banner;
    }
}
