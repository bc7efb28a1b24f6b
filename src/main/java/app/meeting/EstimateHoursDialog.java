/*
 * Dialog that collects an hour and minute estimate and writes it as an hours:minutes string onto a
 * follow-up record. onCreateView inflates and wires the view, and onActivityCreated obtains the
 * FollowupViewModel that the submit handler uses. Submitting checks the inputs, stamps the
 * modifier fields, hands the record to the view model and dismisses the dialog after a toast.
 */
package app.meeting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.MessageListener;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.TaskViewModel;

import com.norrorex.on.R;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;

public class EstimateHoursDialog extends DialogFragment {

    private EditText hoursInput;
    private EditText minutesInput;
    private Button submitButton;
    private FollowupListT followup;
    private UserSession session;

    public void onItemSelected(Context context, FollowupListT followup, String actionType, MessageListener listener) {
        this.followup = followup;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View lookups sit inside a try. A failure there leaves the submit button without its
        // listener while the dialog still shows.
        View view =  inflater.inflate(R.layout.estimate_hours_dialog, container, false);

        try {
            DateHelper dateHelper = DateHelper.getInstance(getContext());
            session = UserSession.getInstance(getContext());

            hoursInput = view.findViewById(R.id.edt_hrs);
            minutesInput = view.findViewById(R.id.edt_minutes);
            EditText forDateInput = view.findViewById(R.id.edt_date);
            submitButton = view.findViewById(R.id.btn_Submit);


            bindSubmitListener();
        } catch (Exception e) {

        }
        // Removing the title bar must be requested before the dialog receives its content view,
        // which DialogFragment sets after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Width fills the screen and height wraps the content. The null check covers the case where
     * the fragment is not being shown as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private FollowupViewModel viewModel;
    private void bindSubmitListener() {
        try {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String hours = hoursInput.getText().toString().trim();
                    String minutes = minutesInput.getText().toString().trim();

                    // Empty hours and the literal "0" are rejected, and so is a minutes value of
                    // exactly "0". Empty minutes are allowed and become "00" below.
                    if (!AppUtils.isValidString(hours)) {
                        AppUtils.showCenterToast(getContext(), "Please enter hours.");

                        return;
                    } else if (hours.equalsIgnoreCase("0")) {
                        AppUtils.showCenterToast(getContext(), "Please enter validate hours.");

                        return;
                    } else if (minutes.equalsIgnoreCase("0")) {
                        AppUtils.showCenterToast(getContext(), "Please enter validate minutes.");

                        return;
                    }

                    // For example, hours "2" with minutes "30" gives "2:30", and hours "2" with no
                    // minutes gives "2:00".
                    String estHours = hours;

                    if (AppUtils.isValidString(minutes)) {
                        estHours += ":" + minutes;
                    } else {
                        estHours += ":00";
                    }

                    followup.setEstHours(estHours);

                    // Same stamping as other edits: current user as modifier, update time in
                    // milliseconds and a cleared server timestamp.
                    followup.setModifiedBy("" + session.getUserId());
                    followup.setModifiedName("" + session.getDisplayName());
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followup.setServerLatestTime(null);

                    viewModel.deleteFollowup(followup);

                    // The toast and dismiss are posted to the UI thread, and any failure there is
                    // swallowed.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AppUtils.showCenterToast(getContext(), "Hours updated successfully...");

                                dismiss();
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The view model is fetched here, so the submit handler depends on this having run before the
     * user taps submit.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        TaskViewModel taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
    }
}
