/*
 * Shows a bottom sheet of check boxes that group a task's members by status (all, working, not
 * started, and overdue once the due date is reached), then sends the chosen members' ids on to a
 * conference or broadcast screen. setup stores the member list, task and mode, and onCreateView
 * then fills the id lists through collectAllMembers before setupOptions builds the boxes. That
 * order lets each label show a filled count. On submit, the checked tags are mapped back to those
 * lists and merged without duplicates. The result is written to a TempFileStore and passed to the
 * activity picked by mode.
 */
package app.meeting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import common.db.tables.MastersT;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.callbacks.MessageListener;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.AppUtils;
import app.util.TempFileStore;

import privovio.NewBroadcastActivity;

import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.TaskListT;

import mironor.ui.NewConferenceActivity;

public class MemberSelectSheet extends BottomSheetDialogFragment {

    /**
     * Member ids (getToId) collected per status group by collectMembers; each list is picked when
     * the check box whose tag has the same number is ticked.
     */
    public final ArrayList<String> allMembers = new ArrayList<>();
    public final ArrayList<String> workingMembers = new ArrayList<>();
    public final ArrayList<String> notStartedMembers = new ArrayList<>();
    public final ArrayList<String> overdueMembers = new ArrayList<>();
    /**
     * Accumulates the ids of every ticked group on submit, so an id in both All and Working
     * appears twice until removeDuplicates runs.
     */
    public final ArrayList<String> selectedMembers = new ArrayList<>();

    public SimpleDateFormat dateFormat;

    public List<MemberListT> members = new ArrayList<>();
    public TaskListT task;

    public LinearLayout optionsLayout;
    public TextView submitButton;

    /**
     * Chooses the target on submit: 1 opens NewConferenceActivity, 2 opens NewBroadcastActivity,
     * and any other value only shows a toast.
     */
    public int mode = 1;

    public ArrayList<String> selectedIds = new ArrayList<>();
    public ArrayList<String> finalMembers = new ArrayList<>();

    public MemberSelectSheet() {
    }

    /**
     * Joins the tags of ticked boxes with commas and strips the trailing comma, so ticking the
     * boxes tagged "1" and "3" gives "1,3,", which becomes "1,3". Returns null for a null layout
     * or when nothing is ticked. Every child is cast to CheckBox, so the layout must hold only
     * check boxes.
     */
    public final String getCheckedTags(LinearLayout linearLayout) {
        String selectedTags = "";
        if (linearLayout == null) return null;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            CheckBox view = (CheckBox) linearLayout.getChildAt(i);
            if (view.isChecked()) {
                selectedTags += view.getTag().toString() + ",";
            }
        }

        if (AppUtils.isValidString(selectedTags)) {
            selectedTags = selectedTags.substring(0, selectedTags.length() - 1);
        } else selectedTags = null;

        return selectedTags;
    }

    /**
     * Builds the option list whose ids ("1" to "4") become the check box tags that submit maps
     * back to the member lists. The counts in the labels are read at call time, so they are zero
     * until collectMembers has run.
     */
    public final ArrayList<MastersT> buildOptions() {

        ArrayList<MastersT> allNames = new ArrayList<>();

        allNames.add(new MastersT("1", "All  (" + allMembers.size() + " member)"));
        allNames.add(new MastersT("2", "Working  (" + workingMembers.size() + " member)"));
        allNames.add(new MastersT("3", "Not Yet Start  (" + notStartedMembers.size() + " member)"));

        try {
            if (AppUtils.isValidString(task.getDueDate())) {
                // Keeps only the part before the first space, so a due date with a time part still
                // parses with the yyyy-MM-dd pattern.
                String dueDateString = task.getDueDate().split(" ")[0];
                Date dueDate = dateFormat.parse(dueDateString);
                String pattern = "yyyy-MM-dd";
                String todayDate = DateTimeUtils.getCurrentDateIso();
                Date ctoday = new SimpleDateFormat(pattern).parse(todayDate);

                // Overdue is offered when today is on or after the due date. Both values are
                // parsed to midnight, so equals matches the same calendar day. A missing or
                // unparsable date leaves just the three options.
                if (ctoday.after(dueDate) || ctoday.equals(dueDate)) {
                    allNames.add(new MastersT("4", "Overdue  - " + overdueMembers.size()));
                }
            }
        } catch (Exception e) {
        }


        return allNames;
    }

    /**
     * Keeps the first occurrence of each id in order: ["a","b","a"] gives ["a","b"]. contains
     * makes this quadratic in the list size.
     */
    public final ArrayList<String> removeDuplicates(ArrayList<String> list) {
        ArrayList<String> newList = new ArrayList<String>();
        for (String element : list) {
            if (!newList.contains(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    /**
     * Only stores its arguments. onCreateView reads members and task, so these must be set before
     * the view is created.
     */
    public void setup(final Fragment fragment, List<MemberListT> members, TaskListT task, int mode, MessageListener messageListener) {
        this.members = members;
        this.task = task;
        this.mode = mode;
    }

    public final void setupOptions() {
        try {
            optionsLayout.removeAllViews();
            // buildOptions is rebuilt on every pass, but it returns the same items each time, so
            // position i and its option stay in step.
            for (int i = 0; i < buildOptions().size(); i++) {
                optionsLayout.addView(createOptionBox(getContext(), buildOptions().get(i), i));
            }

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String checkedTags = getCheckedTags(optionsLayout);
                        if (AppUtils.isValidString(checkedTags)) {
                            selectedIds = new ArrayList<String>(Arrays.asList(checkedTags.split(",")));

                            for (int i = 0; i < selectedIds.size(); i++) {
                                // Tags are compared with the option ids from buildOptions. "1"
                                // adds every member, so ticking it with any other group still
                                // yields every member once duplicates are removed.
                                if (selectedIds.get(i).equalsIgnoreCase("1")) {
                                    selectedMembers.addAll(allMembers);
                                } else if (selectedIds.get(i).equalsIgnoreCase("2")) {
                                    selectedMembers.addAll(workingMembers);
                                } else if (selectedIds.get(i).equalsIgnoreCase("3")) {
                                    selectedMembers.addAll(notStartedMembers);
                                } else if (selectedIds.get(i).equalsIgnoreCase("4")) {
                                    selectedMembers.addAll(overdueMembers);
                                }
                            }

                            finalMembers = removeDuplicates(selectedMembers);

                            if (finalMembers.size() != 0 && mode == 1) {

                                // Clears the store before saving, so the next screen sees only
                                // this selection in the first list and empty lists for the other
                                // four.
                                TempFileStore store = new TempFileStore(getContext());

                                //save data
                                store.clearAllData();
                                store.saveAllData(finalMembers, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());

                                Intent intent = new Intent(getContext(), NewConferenceActivity.class);

                                // The count goes as a String built by concatenation, not as an int
                                // extra.
                                intent.putExtra("size", "" + finalMembers.size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("type", 3);

                                startActivity(intent);

                            } else if (finalMembers.size() != 0 && mode == 2) {

                                TempFileStore store = new TempFileStore(getContext());

                                //save data
                                store.clearAllData();
                                store.saveAllData(finalMembers, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());

                                Intent intent = new Intent(getContext(), NewBroadcastActivity.class);

                                intent.putExtra("size", "" + finalMembers.size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("isNew", false);
                                intent.putExtra("isActive", "1");
                                intent.putExtra("type", 30);

                                startActivity(intent);


                            } else {
                                AppUtils.showCenterToast(getContext(), "Please select atleast one member.");
                            }
                        }

                        // Runs whenever no exception is thrown, so the sheet also closes when
                        // nothing was ticked.
                        dismiss();
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Tag carries the option id that getCheckedTags reads back. The view id is the list position.
     * Padding is in pixels, and setTextSize(16) is in sp.
     */
    public CheckBox createOptionBox(Context context, MastersT address, int position) {
        CheckBox header = new CheckBox(context);

        header.setText(address.getMasterName());
        header.setTag(address.getMasterId());
        header.setId(position);
        header.setTextSize(16);
        header.setTextColor(Color.parseColor("#171717"));
        int left = 10;
        int top = 15;
        int bottom = 15;
        int right = 5;
        header.setPadding(left, top, right, bottom);
        header.setChecked(false);

        return header;
    }

    /**
     * pos follows option ids: 1 takes every member, 2 takes status "2", and 3 takes status "1". 4
     * takes every member whose status is not "3", so a member listed as working or not started is
     * also counted as overdue.
     */
    public final void collectMembers(int pos) {
        if (pos == 1) {
            for (int j = 0; j < members.size(); j++) {
                MemberListT p = members.get(j);
                allMembers.add(p.getToId());
            }
        } else if (pos == 2) {
            for (int j = 0; j < members.size(); j++) {
                MemberListT p = members.get(j);
                if (p.getStatus().equalsIgnoreCase("2")) {
                    workingMembers.add(p.getToId());
                }
            }
        } else if (pos == 3) {
            for (int j = 0; j < members.size(); j++) {
                MemberListT p = members.get(j);
                if (p.getStatus().equalsIgnoreCase("1")) {
                    notStartedMembers.add(p.getToId());
                }
            }
        } else if (pos == 4) {
            for (int j = 0; j < members.size(); j++) {
                MemberListT p = members.get(j);
                if (!p.getStatus().equalsIgnoreCase("3")) {
                    overdueMembers.add(p.getToId());
                }
            }
        }
    }

    public final void collectAllMembers() {
        try {
            // Runs collectMembers for positions 1 to the option count, so the overdue list is
            // filled only when buildOptions adds option 4. The lists are not cleared, so a second
            // call would add each id again.
            for (int i = 0; i < buildOptions().size(); i++) {
                collectMembers(i + 1);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.conf_members_layout, container, false);

        try {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            LookupTables lookupTables = new LookupTables();

            lookupTables.getTaskStatuses();

            optionsLayout = (LinearLayout) rootView.findViewById(R.id.lay_type_options);
            submitButton = (TextView) rootView.findViewById(R.id.btn_Submit);


            // Must come before setupOptions, because the labels read the list sizes when the boxes
            // are built.
            collectAllMembers();

            setupOptions();

        } catch (Exception e) {
        }

        return rootView;
    }
}
