/*
 * Shows a dialog where the user builds a list of stage names as removable chips and hands them
 * back as one comma-joined string. The host should call setStages and setListener before the view
 * is created: onCreateView seeds chips from the stored stages, then wires the add and submit
 * buttons. Every chip is created together with an entry in stageNames, and closing a chip removes
 * its view and one matching name, so the list follows the visible chips. Submitting joins
 * stageNames, passes the string to the listener and dismisses the dialog.
 */
package app.dashboard;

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

import common.db.tables.DBDynamicModuleStagesT;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.MessageListener;
import app.util.AppUtils;

public class AddStageDialogFragment extends DialogFragment {
    private EditText stageInput;
    private ChipGroup chipGroup;
    private List<String> stageNames;
    /**
     * Stored by setStages and read once in addExistingStages, where each element is cast to
     * DBDynamicModuleStagesT, so the list should hold only that type.
     */
    private ArrayList<Object> stages;
    private StringBuffer joinedStages;
    private Button addButton, submitButton;

    /**
     * Only the stages list is kept; call this before the dialog is shown so onCreateView can turn
     * the stages into chips.
     */
    public void setStages(Activity activity, ArrayList<Object> stages, MessageListener messageListener) {
        this.stages = stages;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialg_fragment_idea, container, false);

        try {
            // Created fresh each time the view is built, so names start empty before the existing
            // stages are added back.
            this.stageNames = new ArrayList<>();
            this.stageInput = view.findViewById(R.id.edt_idea);
            this.chipGroup = view.findViewById(R.id.stages_chip_grp);
            this.submitButton = view.findViewById(R.id.btn_Submit);
            this.addButton=view.findViewById(R.id.btn_add);
            this.addButton.setVisibility(View.VISIBLE);

            // Existing stages go in before the listeners are bound, and they become chips and
            // stageNames entries just like typed names, so they are part of what submit sends.
            addExistingStages();
            bindClickListeners();
        } catch (Exception e) {
        }

        // Hides the dialog title; a window feature has to be requested before the dialog's content
        // is set, which the DialogFragment does after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog to the full screen width while its height follows the content;
            // this is done in onStart because the dialog window exists by then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void bindClickListeners() {
        try {
            this.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String stageValue = stageInput.getText().toString().trim();

                    // The input is trimmed before the check, so surrounding spaces never become
                    // part of a stage name.
                    if (!AppUtils.isValidString(stageValue)) {
                        AppUtils.showCenterToast(getContext(), "Please enter stage name.");
                    } else {
                        stageInput.setText("");
                        chipGroup.setVisibility(View.VISIBLE);
                        addStageName(stageValue);
                    }
                }
            });

            this.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int size = stageNames.size();

                    // Also taken when every chip, including those for existing stages, has been
                    // closed.
                    if (size == 0) {
                        AppUtils.showCenterToast(getContext(), "Please enter atleast one stage name.");
                    } else {
                        joinedStages = new StringBuffer();

                        // Join the stage names into a comma-separated list
                        for (int i = 0; i < size; i++) {
                            String name = stageNames.get(i);
                            joinedStages.append(name);

                            // The comma is left out after the last name, so Design, Build and Test
                            // give Design,Build,Test, and a single name gives no comma at all.
                            if (i != (size - 1)) {
                                joinedStages.append(",");
                            }
                        }

                        // The listener call, toast and dismiss run through runOnUiThread on the
                        // host activity, so the fragment must still be attached for getActivity to
                        // return it.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Without a listener the joined names go nowhere, but the
                                    // success toast still shows and the dialog still closes.
                                    if (listener != null) {
                                        listener.onStageAdded("" + joinedStages);
                                    }

                                    AppUtils.showCenterToast(getContext(), "Stage added successfully.");
                                    dismiss();
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds a chip for a typed name; the tag carries the same text so the close handler can tell
     * which name to drop.
     */
    private void addStageName(String stageName) {
        Chip newChip = new Chip(getContext());
        newChip.setText("" + stageName);
        newChip.setTag("" + stageName);
        newChip.setCheckable(false);
        newChip.setCloseIconVisible(true);
        newChip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The close-icon callback receives the chip itself, so removing v drops that
                    // chip and its tag gives back the name.
                    chipGroup.removeView(v);

                    String name = v.getTag().toString();
                    // List.remove(Object) drops only the first equal entry, so with two chips
                    // named Build, closing one leaves one Build in the list, matching the one chip
                    // still shown.
                    stageNames.remove(name);
                } catch (Exception e) {
                }
            }
        });

        chipGroup.setVisibility(View.VISIBLE);
        // Duplicate names are accepted; each chip adds its own entry.
        stageNames.add("" + stageName);
        chipGroup.addView(newChip);
    }

    private void addExistingStages() {
        try {
            if (this.stages != null) {
                for (int i = 0; i < this.stages.size(); i++) {
                    // A ClassCastException on an element of another type stops the loop at that
                    // element, and the chips added before it stay.
                    DBDynamicModuleStagesT stage = (DBDynamicModuleStagesT) this.stages.get(i);
                    this.chipGroup.setVisibility(View.VISIBLE);
                    addStageChip(stage);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works like addStageName but takes the text from a stored stage; prefixing with an empty
     * string turns a null stage name into the text null.
     */
    private void addStageChip(DBDynamicModuleStagesT stage) {
        Chip newChip = new Chip(getContext());
        newChip.setText("" + stage.getStageName());
        newChip.setTag("" + stage.getStageName());
        newChip.setCheckable(false);
        newChip.setCloseIconVisible(true);
        newChip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    chipGroup.removeView(v);

                    String name = v.getTag().toString();
                    stageNames.remove(name);
                } catch (Exception e) {
                }
            }
        });

        this.chipGroup.setVisibility(View.VISIBLE);
        this.stageNames.add("" + stage.getStageName());
        this.chipGroup.addView(newChip);
    }

    /**
     * Receives the comma-joined names on submit; it has to be set through setListener before the
     * submit button is pressed, or nothing is delivered.
     */
    private OnStageAddedListener listener;

    public interface OnStageAddedListener {
        void onStageAdded(String stages);
    }

    public void setListener(OnStageAddedListener listener) {
        this.listener = listener;
    }
}
