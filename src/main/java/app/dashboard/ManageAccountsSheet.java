/*
 * Shows a bottom sheet that lists the user's accounts as radio buttons and switches to another
 * account after confirmation. setAccounts or setAccountsFromFragment has to be called before the
 * view is created, since onCreateView builds one button per stored account and checks the one
 * matching the signed-in user id. Choosing another account opens a yes/no dialog, and yes, when
 * online, starts ManageProfileActivity with that user id and finishes the host activity.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import common.db.tables.MultiUserT;

import java.util.ArrayList;

import app.callbacks.MessageListener;
import com.google.gson.Gson;
import app.util.AppUtils;
import app.util.UserSession;
import download.util.Logger;
import lanvotra.ui.ManageProfileActivity;

public class ManageAccountsSheet extends BottomSheetDialogFragment {

    private RadioGroup accountsGroup;
    private ArrayList<MultiUserT> accounts;
    /**
     * Starts as the session's user id and is overwritten with the picked id before the
     * confirmation dialog appears.
     */
    private String currentUserId;

    public void setAccounts(Activity activity, ArrayList<MultiUserT> accounts, MessageListener listener) {
        this.accounts = accounts;
    }

    public void setAccountsFromFragment(Fragment activity, ArrayList<MultiUserT> accounts, MessageListener listener) {
        this.accounts = accounts;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_accounts, container, false);

        try {
            this.currentUserId = UserSession.getInstance(getContext()).getUserId();
            accountsGroup = view.findViewById(R.id.rgp_users);
            // Removes any views declared in the layout, so the group holds only the generated
            // account buttons.
            accountsGroup.removeAllViews();

            Logger.logMessage("users - " + new Gson().toJson(accounts));

            // Each button's id is its list index, 0, 1, 2 and so on, which keeps the ids unique
            // within the group.
            for (int i = 0; i < accounts.size(); i++) {
                accountsGroup.addView(createAccountButton(getContext(), accounts.get(i), i));
            }

            // Attached after the buttons are added, so pre-checking the current user's button does
            // not start a switch.
            setupSelectionListener();
        } catch (Exception e) {
        }

        return view;
    }

    private void setupSelectionListener() {
        try {
            accountsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton checkedRadioButton = group.findViewById(group.getCheckedRadioButtonId());

                    // Tags hold user ids and are compared ignoring case; picking the signed-in
                    // account only shows a toast and closes the sheet.
                    if (checkedRadioButton.getTag().toString().equalsIgnoreCase(UserSession.getInstance(getContext()).getUserId())) {
                        AppUtils.showCenterToast(getContext(), "You already logged member...");
                        dismiss();
                    } else {
                        // Updated before confirmation; the check above still compares with the
                        // session's user id.
                        currentUserId = checkedRadioButton.getTag().toString();

                        confirmSwitch(checkedRadioButton.getTag().toString());
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public RadioButton createAccountButton(Context context, MultiUserT account, int index) {
        RadioButton button = new RadioButton(getContext());

        button.setText(account.getOwnerName());
        button.setTag(account.getUserId());
        button.setId(index);
        // The text size is in scaled pixels and the padding in raw pixels.
        button.setTextSize(14);
        button.setTextColor(Color.parseColor("#171717"));
        button.setPadding(10, 15, 5, 15);
        // Needs currentUserId to be set already, which onCreateView does before it builds any
        // button.
        button.setChecked(currentUserId.equalsIgnoreCase(account.getUserId()));

        return button;
    }

    /**
     * Yes, with a network connection, passes the id to ManageProfileActivity and closes both the
     * sheet and the host activity; No closes only the sheet.
     */
    public void confirmSwitch(String userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Switch Account");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (AppUtils.isNetworkConnected(getContext())) {
                        Intent in = new Intent(getContext(), ManageProfileActivity.class);
                        in.putExtra("userID", "" + userId);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);
                        ManageAccountsSheet.this.dismiss();
                        getActivity().finish();
                    } else {
                        // When offline, the sheet stays open and no activity is started.
                        AppUtils.showCenterToast(getContext(), "No internet connection.");
                    }
                } catch (Exception e) {
                }
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ManageAccountsSheet.this.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
