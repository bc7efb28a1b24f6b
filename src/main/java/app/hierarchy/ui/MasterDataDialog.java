/*
 * Shows a dialog that collects a list of names as chips and submits them to the server as
 * designations, categories or sub-categories, depending on mode. configure sets the mode and
 * category id before showing. The add button validates the text and adds a chip. The submit button
 * builds a JSON body with buildRequestBody and posts it through ServerRequestTask, using the mode
 * as the request code. onStatusChanged routes the reply by that code. Every success toasts and
 * dismisses, and a mode 0 success also fires sendRequest.
 */
package app.hierarchy.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norrorex.on.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.config.ServerRequestTask;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.UserSession;
import app.network.ApiResponse;

import org.json.JSONArray;
import org.json.JSONStringer;

public class MasterDataDialog extends DialogFragment implements StatusListener {

    /**
     * Mirrors the chip group. Each chip's tag equals its item string, so closing a chip removes
     * that string. Duplicates are allowed, and removal drops the first match.
     */
    public final List<String> items = new ArrayList<>();
    public Button addButton, submitButton;
    public EditText ideaInput;
    public ChipGroup chipGroup;
    /**
     * Mode 0, 1 or 2 picks the empty-input messages, the JSON shape, the endpoint and the request
     * code used on submit.
     */
    public int mode = 0;
    /**
     * Read only in mode 2, where it becomes the categoryId key of the request body.
     */
    public String categoryId;
    /**
     * Assigned in onActivityCreated. buildRequestBody reads it for userId and ownerId, so a body
     * can be built only after that callback has run.
     */
    public UserSession session;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = UserSession.getInstance(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialg_fragment_idea, container, false);


        try {
            ideaInput = view.findViewById(R.id.edt_idea);
            chipGroup = view.findViewById(R.id.stages_chip_grp);

            submitButton = view.findViewById(R.id.btn_Submit);
            addButton = (Button) view.findViewById(R.id.btn_add);
            addButton.setVisibility(View.VISIBLE);

            setupButtons();
        } catch (Exception ex) {
        }
        // Removes the title bar from the dialog window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Widens the window to full width with content height. This is done in onStart, where
            // the dialog window exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * Shows the group, records the name in items and appends a removable chip whose tag is the
     * same name.
     */
    public final void addChip(String name) {
        Chip menuChip = new Chip(getContext());
        menuChip.setText("" + name);
        menuChip.setTag("" + name);
        menuChip.setCheckable(false);
        menuChip.setCloseIconVisible(true);
        menuChip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    chipGroup.removeView(v);
                    String chipTag = v.getTag().toString();
                    items.remove(chipTag);
                } catch (Exception ex) {
                }
            }
        });
        chipGroup.setVisibility(View.VISIBLE);
        items.add("" + name);
        chipGroup.addView(menuChip);
    }

    /**
     * Posts the body from ContactJsonBuilder.buildDateJson to masterUrl with a ServerSyncHandler,
     * passing request code 4. That code matches none of the success branches in onStatusChanged,
     * so its reply goes to the final branch, which only shows the message.
     */
    public final void sendRequest() {
        try {
            ContactJsonBuilder builder = new ContactJsonBuilder(getContext());
            ServerRequestTask.newInstance().executeWithDialog(getActivity(),
                    AppConfig.getInstance().masterUrl, builder.buildDateJson(),
                    true, this, new ServerSyncHandler(), 4);
        } catch (Exception ex) {
        }
    }

    /**
     * Stores the mode and category id. The click handlers and buildRequestBody read them when
     * used, so this must be called before the user submits.
     */
    public void configure(Activity activity, int mode, String categoryId, final MessageListener msgListener) {
        this.mode = mode;
        this.categoryId = categoryId;
    }


    /**
     * Builds the JSON body from the session ids and the item list. For example, mode 0 with items
     * Manager and Lead gives {"userId":…,"ownerId":…,"designations":["Manager","Lead"]}. Mode 1
     * adds masterType "categories" with a categories array. Mode 2 adds masterType
     * "subCategories", the categoryId and a subCategories array.
     */
    public String buildRequestBody(int mode, List<String> items) {
        JSONArray array = new JSONArray(items);
        JSONStringer stringer = null;
        try {
            if (mode == 0) {
                stringer = new JSONStringer()
                        .object()
                        .key("userId").value(session.getUserId())
                        .key("ownerId").value(session.getOwnerId())
                        .key("designations").value(array)
                        .endObject();
            } else if (mode == 1) {
                stringer = new JSONStringer()
                        .object()
                        .key("userId").value(session.getUserId())
                        .key("ownerId").value(session.getOwnerId())
                        .key("masterType").value("categories")
                        .key("categories").value(array)
                        .endObject();
            } else if (mode == 2) {
                stringer = new JSONStringer()
                        .object()
                        .key("userId").value(session.getUserId())
                        .key("ownerId").value(session.getOwnerId())
                        .key("masterType").value("subCategories")
                        .key("categoryId").value(categoryId)
                        .key("subCategories").value(array)
                        .endObject();
            }
        } catch (Exception ex) {
        }
        return stringer.toString();
    }

    public final void setupButtons() {
        try {
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trimmed text is checked against the current mode's empty message. A
                    // valid entry clears the field and becomes a chip.
                    String designation = ideaInput.getText().toString().trim();
                    if (mode == 0 && !AppUtils.isValidString(designation)) {
                        AppUtils.showCenterToast(getContext(), "Please enter designation.");
                        return;
                    }
                    if (mode == 1 && !AppUtils.isValidString(designation)) {
                        AppUtils.showCenterToast(getContext(), "Please enter category.");
                        return;
                    }
                    if (mode == 2 && !AppUtils.isValidString(designation)) {
                        AppUtils.showCenterToast(getContext(), "Please enter sub-category.");
                        return;
                    }

                    ideaInput.setText("");
                    chipGroup.setVisibility(View.VISIBLE);
                    addChip(designation);
                }
            });
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message stays empty when items has at least one entry, so the request
                    // goes ahead.
                    String message = "";
                    if (mode == 0 && items.size() == 0) {
                        message = "Please enter atleast one designation.";
                    } else if (mode == 1 && items.size() == 0) {
                        message = "Please enter atleast one category.";
                    } else if (mode == 2 && items.size() == 0) {
                        message = "Please enter atleast one sub-category.";
                    }

                    if (message.length() > 0) {
                        AppUtils.showCenterToast(getContext(), message);
                        return;
                    }

                    String requestBody = buildRequestBody(mode, items);
                    // Mode 0 posts to masterUrl, and modes 1 and 2 post to categoryUrl. The
                    // request code equals the mode so that onStatusChanged can tell the replies
                    // apart. Without a network connection, only a toast is shown.
                    if (AppUtils.isNetworkConnected(getContext()) && mode == 0) {
                        ServerRequestTask.newInstance().executeWithDialog(getActivity(),
                                AppConfig.getInstance().masterUrl, "" + requestBody,
                                false, MasterDataDialog.this, null, 0);
                    } else if (AppUtils.isNetworkConnected(getContext()) && mode == 1) {
                        ServerRequestTask.newInstance().executeWithDialog(getActivity(),
                                AppConfig.getInstance().categoryUrl, "" + requestBody,
                                false, MasterDataDialog.this, null, 1);
                    } else if (AppUtils.isNetworkConnected(getContext()) && mode == 2) {
                        ServerRequestTask.newInstance().executeWithDialog(getActivity(),
                                AppConfig.getInstance().categoryUrl, "" + requestBody,
                                false, MasterDataDialog.this, null, 2);
                    } else {
                        AppUtils.showCenterToast(getContext(), "No internet connection.");
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            // Toasts and dismiss are posted through runOnUiThread, so they run on the UI thread
            // whatever thread delivers the callback.
            if (requestCode == 0 && response != null && response.isSuccess()) {
                // After designations are saved, sendRequest starts the master data request before
                // the success toast dismisses this dialog.
                sendRequest();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppUtils.showCenterToast(getContext(), "" + response.getMessage());
                            dismiss();
                        } catch (Exception ex) {
                        }
                    }
                });
            } else if (requestCode == 1 && response != null && response.isSuccess()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppUtils.showCenterToast(getContext(), "" + response.getMessage());
                            dismiss();
                        } catch (Exception ex) {
                        }
                    }
                });
            } else if (requestCode == 2 && response != null && response.isSuccess()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppUtils.showCenterToast(getContext(), "" + response.getMessage());
                            dismiss();
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                // Covers failures and unmatched request codes. It shows the response's message, or
                // a fallback when no response came, and leaves the dialog open so the user can
                // submit again.
                final String message = response != null ? response.getMessage() : "Something went wrong.";
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppUtils.showCenterToast(getContext(), "" + message);
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        } catch (Exception ex) {
        }
    }
}
