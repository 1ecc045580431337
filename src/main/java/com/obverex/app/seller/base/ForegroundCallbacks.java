/*
 * Defines only a listener for the app moving to the foreground or to the background.
 */
package com.obverex.app.seller.base;

/**
 * 前后台切换的监听
 */
public class ForegroundCallbacks {
    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }
}
