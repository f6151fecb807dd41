/*
 * Holds one promoted app's details in fields fixed at construction. Only name, rating, icon and
 * package name have getters, and nothing here checks or converts the values.
 */
package cluster.crimefourclub.trueidcallername.AdView;

/**
 * One promoted app of the remote config's promo_app1 or promo_app2 list.
 */
public class AppListItem {
    private final int id;
    private final String app_packagename;
    private final String app_icon;
    private final String app_banner;
    private final String app_description;
    private final int app_rating;
    private final String app_name;

    /**
     * Arguments are stored as given, nulls included; the package name keeps its underscores and is
     * not converted here.
     */
    public AppListItem(int id, String app_packagename, String app_icon, String app_banner, String app_description, int app_rating, String app_name) {
        this.id = id;
        this.app_packagename = app_packagename;
        this.app_icon = app_icon;
        this.app_banner = app_banner;
        this.app_description = app_description;
        this.app_rating = app_rating;
        this.app_name = app_name;
    }

    public String getAppName() {
        return app_name;
    }

    public int getAppRating() {
        return app_rating;
    }

    public String getAppIcon() {
        return app_icon;
    }

    /**
     * Package name with underscores for dots, as the config stores it.
     */
    public String getAppPackagename() {
        return app_packagename;
    }
}
