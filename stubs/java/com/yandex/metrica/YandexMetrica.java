// Stand-in for the AppMetrica (Yandex) analytics SDK, which no registry here serves: only the
// members this app calls. It keeps the activated config and sends nothing anywhere.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public class YandexMetrica {
    private static YandexMetricaConfig config;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        if (config == null) {
            throw new IllegalStateException("activate() first");
        }
    }
}
