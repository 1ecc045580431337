// Stand-in for RongCloud IMLib (io.rong.imlib): options of IMCenter.init.
package io.rong.imlib.model;

public class InitOption {
    private boolean enablePush;

    public boolean isEnablePush() {
        return enablePush;
    }

    public static class Builder {
        private final InitOption option = new InitOption();

        public Builder enablePush(boolean enable) {
            option.enablePush = enable;
            return this;
        }

        public InitOption build() {
            return option;
        }
    }
}
