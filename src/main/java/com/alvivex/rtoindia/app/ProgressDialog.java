package com.alvivex.rtoindia.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.parivahan.ownerinfo.R;

/**
 * A full-screen, translucent, non-cancelable dialog that shows a message over a 40% dim. The
 * static show method builds and displays it in one step.
 */
public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * A null context returns null, so callers must null-check before dismissing. A null message is
     * replaced by getMessageOrDefault's text.
     */
    public static ProgressDialog show(Context context, String message) {
        if (context == null) {
            return null;
        } else {
            ProgressDialog dialog = new ProgressDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setTitle("");
            View view = LayoutInflater.from(context).inflate(R.layout.progress_bar, null);
            ((TextView) view.findViewById(R.id.tv_progress_bar_text)).setText(getMessageOrDefault(message));
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            // Gravity was set on the live attributes object. That same object now gets dimAmount
            // and is passed back through setAttributes, so both changes apply.
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.dimAmount = 0.4F;
            dialog.getWindow().setAttributes(attributes);
            dialog.show();
            return dialog;
        }
    }

    public static String getMessageOrDefault(String message) {
        // Only null gets the default text. An empty string is shown as empty.
        return message == null ? "Please wait..." : message;
    }
}
