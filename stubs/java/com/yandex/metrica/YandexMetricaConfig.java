// Stand-in for the AppMetrica (Yandex) analytics SDK (see YandexMetrica).
package com.yandex.metrica;

public class YandexMetricaConfig {
    public final String apiKey;
    public final boolean logs;
    public final boolean crashReporting;
    public final String appVersion;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        logs = builder.logs;
        crashReporting = builder.crashReporting;
        appVersion = builder.appVersion;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;
        private boolean logs;
        private boolean crashReporting;
        private String appVersion;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withLogs() {
            logs = true;
            return this;
        }

        public Builder withCrashReporting(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public Builder withAppVersion(String version) {
            appVersion = version;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
