/*
 * Shows a dialog whose behaviour depends on the mode passed to setup: mode 0 creates a contact
 * group from the given leads or renames an existing one, mode 1 adds named stages to a group, and
 * mode 2 adds one contact number to each group the user ticks. setup must run before the view is
 * built, because onCreateView branches on mode, group and groups to configure the widgets.
 * onActivityCreated then supplies the session and view model that the submit handler writes
 * through. On submit the handler validates input for the current mode, saves locally and pushes to
 * the server, shows a result toast, dismisses the dialog and resets SelectionCache.
 */
package app.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import common.roomdb.tables.ContactGroupStagesT;
import common.roomdb.tables.PelneVexGroupsT;

import syvanor.roomdb.tables.LeadContactInfoT;

import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.callbacks.MessageListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.crm.viewmodel.ContactGroupViewModel;
import app.util.ContactsHelper;
import app.util.SelectionCache;
import app.util.AppUtils;
import app.util.UserSession;

public class GroupStageDialog extends DialogFragment {
    Activity activity;
    /**
     * In mode 2 this is the number shown read-only in the name field and added as a contact to
     * every ticked group; it is matched against stored contact numbers as an exact string.
     */
    String defaultName;
    PelneVexGroupsT group;//Selected group
    ContactGroupViewModel viewModel;
    UserSession session;
    /**
     * Groups offered as checkboxes in mode 2.
     */
    List<PelneVexGroupsT> groups;
    /**
     * Contacts placed into a newly created group in mode 0; their count becomes the group's total.
     */
    List<LeadContactInfoT> leads;

    //UI widgets
    EditText nameInput;
    Button submitButton, addStageButton;
    TextView groupLabel;
    LinearLayout groupOptions;
    /**
     * 0 creates or renames a group, 1 adds stages to group, 2 adds defaultName to the ticked
     * groups; read in onCreateView and again on submit.
     */
    int mode;
    ChipGroup stageChips;

    /**
     * Names of the chips currently shown; each added chip appends one entry and each chip close
     * removes one, so the list mirrors the visible chips.
     */
    List<String> stageNames = new ArrayList<>();
    /**
     * In mode 1 this starts as the group's existing stage list, so new stages are appended after
     * the ones already stored.
     */
    List<ContactGroupStagesT> stages = new ArrayList<>();

    public GroupStageDialog() {
    }

    /**
     * The chip's tag holds the same text as its entry in stageNames so the close handler can find
     * it; with duplicate names the first equal entry is removed, which has the same effect because
     * the entries are identical.
     */
    private void addChip(String name) {
        Chip chip = new Chip(getContext());
        chip.setText("" + name);
        chip.setTag("" + name);
        chip.setCheckable(false);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    stageChips.removeView(view);
                    String str = view.getTag().toString();
                    stageNames.remove(str);
                } catch (Exception ex) {
                }
            }
        });

        stageChips.setVisibility(View.VISIBLE);
        stageNames.add("" + name);
        stageChips.addView(chip);
    }

    /**
     * Joins the tags (group ids) of all ticked checkboxes into one comma-separated string, or
     * returns null when the layout is null or nothing is ticked.
     */
    private String collectCheckedGroups(LinearLayout selectedApps) {
        if (selectedApps == null) {
            return null;
        }

        String applications = "";

        for (int i = 0; i < selectedApps.getChildCount(); i++) {
            // Every child is cast to CheckBox, which holds because onCreateView clears the layout
            // before adding only createGroupCheckBox results.
            CheckBox rb = (CheckBox) selectedApps.getChildAt(i);
            if (rb.isChecked()) {
                applications += rb.getTag().toString() + ",";
            }
        }

        // Drops the trailing comma: ticked tags "a" and "c" build "a,c," and return "a,c".
        if (AppUtils.isValidString(applications)) {
            return applications.substring(0, applications.length() - 1);
        }

        return null;

    }

    /**
     * Must be called before the dialog is shown; the stored values drive both the widget setup in
     * onCreateView and the branch taken on submit.
     */
    public void setup(Activity activity, String defaultName, List<PelneVexGroupsT> groups, List<LeadContactInfoT> leads, PelneVexGroupsT group, int mode, MessageListener messageListener) {
        this.activity = activity;
        this.defaultName = defaultName;
        this.leads = leads;
        this.group = group;
        this.groups = groups;
        this.mode = mode;
    }

    private void bindActions() {
        try {
            addStageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name field doubles as the stage-name input in mode 1; it is cleared
                    // after each chip so the next stage can be typed.
                    String groupName = nameInput.getText().toString().trim();
                    if (AppUtils.isValidString(groupName) == false) {
                        AppUtils.showCenterToast(getContext(), "Please enter stage name.");
                        return;
                    }

                    nameInput.setText("");
                    stageChips.setVisibility(View.VISIBLE);
                    addChip(groupName);

                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String groupName = nameInput.getText().toString().trim();

                    DocumentReference repository = null;
                    PelneVexGroupsT contactGroup = null;

                    // Mode 0 needs a group name and mode 1 needs at least one chip; mode 2 is
                    // checked further down, once the ticked groups are collected.
                    if (mode == 0 && AppUtils.isValidString(groupName) == false) {
                        AppUtils.showCenterToast(getContext(), "Please enter group name.");
                        return;
                    } else if (mode == 1 && stageNames.size() == 0) {
                        AppUtils.showCenterToast(getContext(), "Please enter atleast one stage name.");
                        return;
                    }

                    // Mode 1 expects a non-null group, since the new stages are stored on it.
                    if (mode == 1 && stageNames != null) {
                        for (int i = 0; i < stageNames.size(); i++) {
                            String stage = stageNames.get(i);

                            // nextInt(500000) yields 0..499999, so adding 1 gives ids from 1 to
                            // 500000; ids are drawn independently for each stage.
                            int minimum = 1, maximum = 500000;
                            int stageId = new Random().nextInt((maximum - minimum) + 1) + minimum;

                            ContactGroupStagesT groupStage = new ContactGroupStagesT();
                            groupStage.setStageId(stageId);
                            groupStage.setStageName(stage);
                            stages.add(groupStage);
                        }
                        group.setGroupStages(stages);
                        group.setLastUpdateTime(System.currentTimeMillis());
                        // Clearing the server time and stamping the local update time marks the
                        // group as changed before it is saved and pushed.
                        group.setServerLatestTime(null);
                        viewModel.updateGroup(group);
                        viewModel.pushToServer(group);

                    } else if (mode == 0 && group == null) {
                        // A new group takes its id from this document reference, so the id stored
                        // on the group matches the document it is written to.
                        repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.contactGroupMgmtList);

                        contactGroup = new PelneVexGroupsT();
                        contactGroup.setGrpName(groupName);
                        contactGroup.setUserId(session.getUserId());
                        contactGroup.setOwnerId(session.getOwnerId());
                        contactGroup.setProjectId(session.getProjectId());
                        contactGroup.setGroupContacts(leads);
                        contactGroup.setTotalCount(leads.size());
                        contactGroup.setCreatedDate(System.currentTimeMillis());
                        contactGroup.setLastUpdateTime(System.currentTimeMillis());

                        // The creating user is the only member listed.
                        List<String> users = new ArrayList<>();
                        users.add(session.getUserId());

                        contactGroup.setUsers(users);

                        String contactGroupId = repository.getId();
                        contactGroup.setGrpContactId(contactGroupId);
                        // The group is written both to the remote document and to the local
                        // database.
                        repository.set(contactGroup);
                        viewModel.insertGroup(contactGroup);
                    } else if (mode == 0) {
                        group.setGrpName(groupName);
                        group.setLastUpdateTime(System.currentTimeMillis());
                        group.setServerLatestTime(null);
                        viewModel.updateGroup(group);
                        viewModel.pushToServer(group);
                    } else if (mode == 2) {
                        // The checked group ids come back as one string and are split again below,
                        // one entry per group.
                        String applications = collectCheckedGroups(groupOptions);
                        if (AppUtils.isValidString(applications) == false) {
                            AppUtils.showCenterToast(getContext(), "Please select atleast one group.");
                            return;
                        }

                        List<String> splitGroupIds = new ArrayList<>();

                        String[] grpIds = applications.split(",");
                        for (String grp : grpIds) {
                            splitGroupIds.add("" + grp);
                        }

                        for (int i = 0; i < splitGroupIds.size(); i++) {
                            String grpId = splitGroupIds.get(i);

                            // Each observer removes itself on its first call, so the group is
                            // updated and synced once.
                            final LiveData<PelneVexGroupsT> groupData = viewModel.observeGroup(grpId);
                            // The observer is bound to the host activity, not the dialog, so it
                            // can still fire after the dialog is dismissed below.
                            groupData.observe(getActivity(), new Observer<PelneVexGroupsT>() {
                                @Override
                                public void onChanged(PelneVexGroupsT contactGroup) {
                                    groupData.removeObserver(this);
                                    List<String> numbers = new ArrayList<>();
                                    // Existing contacts are kept as stored; their numbers are
                                    // collected only to check for the new contact.
                                    for (int i = 0; i < contactGroup.getGroupContacts().size(); i++) {
                                        String number = contactGroup.getGroupContacts().get(i).getNumber();
                                        numbers.add(number);
                                    }

                                    List<LeadContactInfoT> leadsList = new ArrayList<>(contactGroup.getGroupContacts());
                                    LeadContactInfoT leadContact;
                                    String name;

                                    // An exact string match decides whether the number is new, so
                                    // the same number written differently, such as with or without
                                    // a country prefix, is added as a second contact.
                                    if (numbers.contains(defaultName) == false) {
                                        String number = defaultName;
                                        // The display name is looked up from the device contacts
                                        // for the number being added.
                                        name = ContactsHelper.getContactName(getContext(), number);
                                        leadContact = new LeadContactInfoT();
                                        leadContact.setName(name);
                                        leadContact.setNumber(number);
                                        leadsList.add(leadContact);
                                    }

                                    contactGroup.setGroupContacts(leadsList);
                                    // The total is recomputed from the merged list, so it is one
                                    // higher only when a contact was added.
                                    contactGroup.setTotalCount(leadsList.size());
                                    // Created date is kept, as in the other branches.
                                    contactGroup.setLastUpdateTime(System.currentTimeMillis());
                                    contactGroup.setServerLatestTime(null);
                                    viewModel.updateGroup(contactGroup);
                                    viewModel.pushToServer(contactGroup);
                                }
                            });

                        }
                    }

                    // The toast and dismiss run right after the writes are requested; in mode 2
                    // the group updates happen later, when each observer first receives its group.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                if (mode == 1) {
                                    AppUtils.showCenterToast(getContext(), "Stage added successfully.");
                                } else if (mode == 2) {
                                    AppUtils.showCenterToast(getContext(), defaultName + "added successfully.");
                                } else if (group == null) {
                                    AppUtils.showCenterToast(getContext(), "Created Successfully.");
                                    activity.finish();
                                } else {
                                    AppUtils.showCenterToast(getContext(), "Updated Successfully.");
                                }
                                dismiss();
                                // Cleared after every successful submit, whichever mode ran.
                                SelectionCache.reset();
                            } catch (Exception ex) {
                            }
                        }
                    });

                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * The tag carries the group id that collectCheckedGroups reads back; the view id is the list
     * index.
     */
    public CheckBox createGroupCheckBox(Context context, PelneVexGroupsT group, int counter) {
        CheckBox rdbtn = new CheckBox(context);
        rdbtn.setText(group.getGrpName());
        rdbtn.setTag(group.getGrpContactId());
        rdbtn.setId(counter);
        rdbtn.setTextSize(14);
        rdbtn.setTextColor(Color.parseColor("#171717"));
        rdbtn.setPadding(10, 15, 5, 15);
        rdbtn.setChecked(false);
        return rdbtn;
    }

    /**
     * The session and view model are set here, after onCreateView, so the listeners bound there
     * rely on them existing only once a click arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        session = UserSession.getInstance(getContext());
        viewModel = ViewModelProviders.of(this).get(ContactGroupViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialg_fragment_idea, container, false);

        try {
            nameInput = view.findViewById(R.id.edt_idea);
            stageChips = view.findViewById(R.id.stages_chip_grp);
            submitButton = view.findViewById(R.id.btn_Submit);
            addStageButton = view.findViewById(R.id.btn_add);
            groupLabel = view.findViewById(R.id.group_txt);
            groupOptions = view.findViewById(R.id.lay_group_options);


            // Mode 0 with a group pre-fills its name for renaming; mode 0 without a group leaves
            // the field empty for a new name.
            if (mode == 0 && group != null) {
                nameInput.setText(group.getGrpName());
            } else if (mode == 1) {
                // Only mode 1 shows the add-stage button that turns typed names into chips.
                addStageButton.setVisibility(View.VISIBLE);

                if (group != null && group.getGroupStages() != null) {
                    stages = group.getGroupStages();
                }
            } else if (mode == 2) {
                nameInput.setText(defaultName);
                nameInput.setEnabled(false);

                groupLabel.setText("Select Group");
                groupLabel.setVisibility(View.VISIBLE);
                groupOptions.setVisibility(View.VISIBLE);
                // Any children declared in the layout are removed so the container holds only the
                // group checkboxes.
                groupOptions.removeAllViews();

                for (int i = 0; i < groups.size(); i++) {
                    CheckBox chkBox = createGroupCheckBox(getContext(), groups.get(i), i);
                    groupOptions.addView(chkBox);
                }
            }
            bindActions();
        } catch (Exception ex) {
        }
        // The no-title feature is requested here, before the returned view is attached to the
        // dialog window, as requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Applied in onStart, once the dialog window exists, to stretch it to full width while
            // keeping its height to the content.
            dialog.getWindow().setLayout(width, height);
        }
    }
}
