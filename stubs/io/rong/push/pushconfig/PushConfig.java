// Stand-in for RongCloud Push (io.rong.push): which vendor channels are on, with their keys.
package io.rong.push.pushconfig;

public class PushConfig {
    private String meiZuAppId;
    private String meiZuAppKey;

    public boolean isMeiZuEnabled() {
        return meiZuAppId != null && meiZuAppKey != null;
    }

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableMeiZuPush(String appId, String appKey) {
            config.meiZuAppId = appId;
            config.meiZuAppKey = appKey;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
