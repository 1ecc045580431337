// Stand-in for RongCloud IMKit (io.rong.imkit): the portrait loader.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {
    private GlideKitImageEngine engine = new GlideKitImageEngine();

    public void setKitImageEngine(GlideKitImageEngine imageEngine) {
        engine = imageEngine;
    }

    public GlideKitImageEngine getKitImageEngine() {
        return engine;
    }
}
