// Stand-in for Tencent COS (com.tencent.cos.xml): keeps the region and scheme the service uploads to.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    final String scheme;
    final String region;

    private CosXmlServiceConfig(Builder builder) {
        scheme = builder.https ? "https" : "http";
        region = builder.region;
    }

    public static class Builder {
        private boolean https;
        private String region;

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        /**
         * The appid argument is dropped here, while the real COS builder keeps it along with the
         * region.
         */
        public Builder setAppidAndRegion(String appid, String region) {
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
