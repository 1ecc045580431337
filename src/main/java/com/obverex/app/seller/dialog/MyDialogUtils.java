/*
 * Wraps the platform AlertDialog.Builder. The nested Builder takes the message, both buttons with
 * their handlers, and the two cancel flags in one call. create then applies the touch-outside
 * flag, which the platform builder has no setter for.
 */
package com.obverex.app.seller.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirm dialog: a message with a confirm and a cancel button.
 */
public class MyDialogUtils {

    public static class Builder {
        private final AlertDialog.Builder builder;
        /**
         * Kept separately because this flag can only be set on the built dialog, not on the
         * builder.
         */
        private final boolean canceledOnTouchOutside;

        public Builder(Context context, boolean cancelable, boolean canceledOnTouchOutside, String message,
                       String positiveText, DialogInterface.OnClickListener positiveListener,
                       String negativeText, DialogInterface.OnClickListener negativeListener) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            builder = new AlertDialog.Builder(context)
                    .setCancelable(cancelable)
                    .setMessage(message)
                    .setPositiveButton(positiveText, positiveListener)
                    .setNegativeButton(negativeText, negativeListener);
        }

        public AlertDialog create() {
            AlertDialog dialog = builder.create();
            // Each call builds a new dialog from the same builder.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
