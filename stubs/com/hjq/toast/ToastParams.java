// Stand-in for Toaster (com.hjq.toast): what one toast shows.
package com.hjq.toast;

public class ToastParams {
    public CharSequence text;
}
