package com.zb.sph.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zb.sph.app.util.AppSettings;

/**
 * Asks for a permission: show explains why (a dialog as the config draws it, its buttons telling the
 * callback), request asks the system, and tells the listener when the system will ask no more.
 */
public class PermissionHelper {

    static final int REQUEST_CODE = 10001;

    public static void show(PermissionDialogConfig config, Activity activity, PermissionCallback callback) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView header = new ImageView(activity);
        header.setBackgroundColor(ContextCompat.getColor(activity, config.headerColor));
        header.setImageResource(config.headerImage);
        content.addView(header);
        TextView title = new TextView(activity);
        title.setText(config.title);
        content.addView(title);
        TextView description = new TextView(activity);
        description.setText(config.description);
        content.addView(description);
        Button proceed = button(activity, config.proceedText, config.proceedTextColor, config.proceedBackground);
        content.addView(proceed);
        Button cancel = button(activity, config.cancelText, config.cancelTextColor, config.cancelBackground);
        content.addView(cancel);

        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).setCancelable(false).create();
        proceed.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onGranted();
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onCancel();
        });
        dialog.show();
    }

    private static Button button(Activity activity, String text, int textColor, int background) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(activity, textColor));
        button.setBackgroundResource(background);
        return button;
    }

    /**
     * Asks the system for the permission unless it is held. Once it was asked and the system shows no
     * rationale, the system will not ask again: the listener is told instead.
     */
    public static void request(Activity activity, NotificationPermissionListener listener, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (AppSettings.isPermissionRequested(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            listener.onNotificationPermissionDenied();
            return;
        }
        AppSettings.setPermissionRequested(permission);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }
}
