/*
 * Shows dialogs on one Activity: an alert with a single OK button, a permission prompt that can
 * open this app's settings page, and a progress dialog handed back to the caller. getInstance
 * builds a new helper on each call and stores it in the static field, so the field holds the
 * latest one.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DialogHelper {

        public static DialogHelper instance;
        public final Activity activity;

        /**
         * The anonymous listeners use this to reach the activity of their enclosing helper.
         */
        public static Activity getActivity(DialogHelper helper) {
            return helper.activity;
        }

        public static DialogHelper getInstance(Activity activity) {
            return (instance = new DialogHelper(activity));
        }

        public DialogHelper(Activity activity) {
            this.activity = activity;
        }

        //Alert message showing dialog
        public void showAlert(String title, String message) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setMessage(message);
            alertDialog.setTitle(title);
            // The empty listener still puts the button on screen, and AlertDialog dismisses itself
            // when the button is tapped.
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alertDialog.create().show();
        }

        public void showPermissionDialog(){
            new MaterialAlertDialogBuilder(activity)
                    .setTitle("Need Permission(s)")
                    .setMessage("Some permissions are required to run this application.")
                    .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try{
                                // Opens the app-details settings screen for this app's package,
                                // where permissions can be granted. If starting it throws, only
                                // the stack trace is printed.
                                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                        Uri.parse("package:"+DialogHelper.getActivity(DialogHelper.this).getPackageName())
                                );
                                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                DialogHelper.getActivity(DialogHelper.this).startActivity(settingsIntent);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show();
        }

        public ProgressDialog showProgress(String message) {

            // The dialog stays up until the caller dismisses the returned object. Concatenating
            // with "" turns a null message into the text "null".
            ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage(""+message);
                dialog.show();
            return dialog;
        }


}
