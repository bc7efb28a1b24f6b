/*
 * Collects an event's name, description, dates, venue, speakers, moderators, participants and
 * campaigns, then writes the event, its member records and an invite notification. onCreate sets
 * up campaign autocomplete and binds the views, and initViews attaches the click handlers that
 * launch pickers with request codes 1, 2, 3 and 21. onActivityResult routes each picker result by
 * request code into a restore method. That method turns the returned ids into removable chips, and
 * the chips fill the shared selection lists. submitEvent validates those lists and fields in a
 * fixed order, then schedules a runnable one second later that builds the EventT, queues member
 * writes, stores the event and finishes the screen. The views are null until initViews has run, so
 * every handler depends on onCreate completing first.
 */
package event.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Place;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import common.db.tables.HierarchyEmployeT;

import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.SpeakersT;

import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentReference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.calendar.CalendarUtils;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.UserSession;
import app.util.StatusCodes;
import app.util.DateTimeUtils;
import app.event.viewmodel.EventViewModel;

import taskmanager.roomdb.tables.NotificationsT;

/**
 * Single form screen whose widgets, selection lists and picked values are public fields shared
 * between listeners, result handling and submitEvent.
 */
public class EventCreationActivity1 extends AppCompatActivity {

    //widgets
    public EditText eventNameField;
    /**
     * Campaign name input with comma-separated autocomplete; it is cleared each time a campaign
     * chip is added or removed.
     */
    public MultiAutoCompleteTextView autoEventNameField;
    public EditText eventDescField;
    public EditText startDateField, endDateField;
    public EditText uploadLinkField;
    public EditText moderatorField;
    public EditText participantsField;
    public EditText eventStateField;
    public EditText addressField;
    public EditText speakersField;
    public ImageView mapImage;

    //widgets
    public ChipGroup speakerChipGroup;
    public ChipGroup moderatorChipGroup;
    public ChipGroup groupMemberChipGroup;
    public ChipGroup campaignChipGroup;

    public Context context;
    public UserSession userSession;

    public EventViewModel viewModel;
    /**
     * User ids of speakers added through restoreSpeakerChips; saveSpeakerMembers reads it and it
     * is stored on the event as its speakers.
     */
    public final List<String> speakerIds = new ArrayList<>();
    /**
     * Filled only by addChip with memberType 1, and trimmed by the close handlers of those chips.
     */
    public final List<String> speakerSelections = new ArrayList<>();
    /**
     * Employee ids added by addChip with memberType 2; submitEvent refuses to save while it is
     * empty.
     */
    public final List<String> moderatorSelections = new ArrayList<>();
    /**
     * Employee ids added by addChip with memberType 3; submitEvent refuses to save while it is
     * empty.
     */
    public final List<String> participantSelections = new ArrayList<>();
    /**
     * Campaign ids in pick order; the same campaign picked twice appears twice, and
     * removeDuplicates collapses them only when the event is written.
     */
    public final List<String> campaignIds = new ArrayList<>();
    public Toolbar toolbar;

    /**
     * Written by the campaign-by-name observer and read 50 ms later by the runnable that adds the
     * campaign chip; it keeps its last value between picks.
     */
    public EventCampaignsT selectedCampaign = null;

    /**
     * Fixed-size list from Arrays.asList over the latest moderator result; an empty or invalid
     * result leaves the previous list in place.
     */
    public List<String> moderatorIds;

    /**
     * Same as moderatorIds, but for the participant picker result with request code 3.
     */
    public List<String> groupMemberIds;

    /**
     * Same pattern that submitEvent passes to dateValidator, so startDate and endDate strings must
     * follow it for parseDateTime to return a Date.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Empty after a listener's onCleared call and null until a value is picked; submitEvent rejects both
     * through AppUtils.isValidString.
     */
    public String startDate, endDate;
    public String speakerIdsFromResult;
    /**
     * Both stay 0.0 unless a place result with request code 21 arrives before saving.
     */
    public double latitude, longitude;

    /**
     * Created once per activity; the event's eventId and every member record's refId are both
     * taken from eventRef.getId().
     */
    public DocumentReference eventRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.eventList);
    /**
     * Reset to a new empty list at the start of each save runnable; members whose ids it contains
     * are skipped in the member loop.
     */
    public List<String> savedMemberIds;
    public DateHelper dateValidator;

    /**
     * Adds one employee as a removable chip to the group selected by memberType (1 speaker, 2
     * moderator, 3 group member), records the id in the matching list and rewrites the field's
     * count text; any other memberType does nothing. Example: adding two moderators sets
     * moderatorField to "2 Moderator", and closing one chip sets it to "1 Moderator". The same id
     * added twice is stored twice, and each close removes one occurrence. A null empT throws here,
     * and the restore methods catch that, ending their loop.
     */
    public final void addChip(HierarchyEmployeT empT, int memberType) {

        switch (memberType) {

            case 1: {

                Chip entryChip = new Chip(context);
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                entryChip.setText(empT.getEmpName() + "");
                // The close handler finds the id to remove from this tag, so the tag must hold the
                // same string that is added to the selection list.
                entryChip.setTag(empT.getEmpId() + "");
                entryChip.setCheckable(false);
                entryChip.setCloseIconVisible(true); //make the close icon visible
                entryChip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // v is the chip itself, so the chip removes its own view before
                            // dropping one matching id through List.remove(Object).
                            speakerChipGroup.removeView(v);
                            String chipId = v.getTag().toString();
                            speakerSelections.remove(chipId);

                            speakersField.setText(speakerSelections.size() + " " +
                                    "Speaker");
                        } catch (Exception ex) {
                        }

                    }
                });

                // The group is shown on the first add and is never hidden again, even after its
                // last chip is closed.
                speakerChipGroup.setVisibility(View.VISIBLE);
                speakerSelections.add(empT.getEmpId());
                speakersField.setText(speakerSelections.size() + " " +
                        "Speaker");
                speakerChipGroup.addView(entryChip);

            }
            break;

            case 2: {

                Chip entryChip = new Chip(context);
                entryChip.setText(empT.getEmpName() + "");
                entryChip.setTag(empT.getEmpId() + "");
                entryChip.setCheckable(false);
                entryChip.setCloseIconVisible(true); //make the close icon visible
                entryChip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            moderatorChipGroup.removeView(v);
                            String chipId = v.getTag().toString();
                            moderatorSelections.remove(chipId);

                            moderatorField.setText(moderatorSelections.size() + " " +
                                    "Moderator");
                        } catch (Exception ex) {
                        }
                    }
                });

                // The moderator list and the count text change together, so the field always shows
                // the size of moderatorSelections.
                moderatorChipGroup.setVisibility(View.VISIBLE);
                moderatorSelections.add(empT.getEmpId());
                moderatorField.setText(moderatorSelections.size() + " " +
                        "Moderator");
                moderatorChipGroup.addView(entryChip);

            }
            break;

            case 3: {

                Chip entryChip = new Chip(context);
                entryChip.setText(empT.getEmpName() + "");
                entryChip.setTag(empT.getEmpId() + "");
                entryChip.setCheckable(false);
                entryChip.setCloseIconVisible(true); //make the close icon visible
                entryChip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            groupMemberChipGroup.removeView(v);
                            String chipId = v.getTag().toString();
                            participantSelections.remove(chipId);

                            participantsField.setText(participantSelections.size() +
                                    " " + "Group Member");
                        } catch (Exception ex) {
                        }
                    }
                });

                // The "N Group Member" text is built from participantSelections.size(), so it
                // tracks adds and closes the same way as the other two cases.
                groupMemberChipGroup.setVisibility(View.VISIBLE);
                participantSelections.add(empT.getEmpId());
                participantsField.setText(participantSelections.size() + "" +
                        " Group Member");
                groupMemberChipGroup.addView(entryChip);

            }
            break;

        }//end switch
    }


    /**
     * Dispatches picker results by request code: 1 is speakers, 2 moderators, 3 participants, 20
     * opens the location picker, and 21 is the place result. Every branch swallows its own
     * exceptions, so a null data Intent or a missing extra just leaves the form unchanged.
     * super.onActivityResult runs last for every code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {

            try {

                // A null Intent throws at this call, and the catch below swallows it.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Kept as the raw comma-separated string; restoreSpeakerChips splits it.
                    speakerIdsFromResult = bundle.getString("finalMembers");
                }

                // Runs even when the bundle is absent, so it then works from whatever
                // speakerIdsFromResult held before.
                restoreSpeakerChips();

            } catch (Exception ignored) {
            }

        } else if (resultCode == RESULT_OK && requestCode == 2) {

            try {

                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String ids = bundle.getString("finalMembers");
                    if (AppUtils.isValidString(ids)) {
                        // "a,b,c" becomes three ids; nothing is trimmed, so spaces around commas
                        // stay part of the ids.
                        String[] id_arr = ids.split(",");
                        moderatorIds = Arrays.asList(id_arr);
                    }
                }

                // Rebuilds the moderator chips from every id in moderatorIds.
                restoreModerators();

            } catch (Exception ignored) {
            }

        } else {

            try {

                // Request codes 1 and 2 with a non-OK result also fall into this branch, and none
                // of its checks match them, so they change nothing.
                if (resultCode == RESULT_OK && requestCode == 3) {

                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String ids = bundle.getString("finalMembers");
                        if (AppUtils.isValidString(ids)) {
                            String[] id_arr = ids.split(",");
                            groupMemberIds = Arrays.asList(id_arr);
                        }
                    }

                    // Called even when the result carried no valid ids, in which case it rebuilds
                    // the chips from the previous groupMemberIds.
                    restoreGroupMembers();

                } else if (requestCode == 20) {

                    if (resultCode == RESULT_OK) {
                        // The request code 20 result only leads to the picker when it is
                        // RESULT_OK; its result returns here with code 21.
                        openLocationPicker();
                    }

                } else if (requestCode == 21 && resultCode == RESULT_OK) {

                    // The object returned here supplies both the address text through getAddress() and the
                    // coordinates through getLatLng().
                    Place placeData = PlacePicker.getPlace(EventCreationActivity1.this, data);

                    addressField.setText("" + placeData.getAddress().toString());

                    LatLng latLng = placeData.getLatLng();

                    latitude = latLng.longitude;
                    longitude = latLng.latitude;
                }

            } catch (Exception ignored) {
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The layout must be set before initViews looks up views. The LiveData observer registered in
     * setupCampaignSuggestions is first notified once the activity is started, after initViews has
     * bound autoEventNameField.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event_creation1);

        context = (Context) this;

        userSession = UserSession.getInstance(this);
        viewModel = ViewModelProviders.of(this).get(EventViewModel.class);
        // Kept for submitEvent's start and end checks against the current time.
        dateValidator = DateHelper.getInstance(getApplicationContext());

        // Requested up front because the save runnable writes a device calendar entry through
        // CalendarUtils.
        CalendarUtils.requestCalendarPermissions(this);

        setupCampaignSuggestions();

        initViews();


    }

    /**
     * Observes the campaign list from the view model and, on each emission, rebuilds the
     * autocomplete adapter from the campaign names. Picking a suggestion looks the campaign up by
     * name and, 50 ms later, turns the current selectedCampaign into a removable chip whose tag is
     * the campaign id. Exceptions during registration are swallowed.
     */
    public final void setupCampaignSuggestions() {
        try {

            viewModel.getDeletedCampaigns("false").observe(this, new Observer<List<EventCampaignsT>>() {
                @Override
                public void onChanged(List<EventCampaignsT> eventCampaignsTS) {

                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < eventCampaignsTS.size(); i++) {
                        EventCampaignsT campaignsT = eventCampaignsTS.get(i);
                        list.add(campaignsT.getName());
                    }


                    ArrayAdapter<String> adapter = new ArrayAdapter<>(EventCreationActivity1.this, android.R.layout.simple_list_item_1, list);
                    autoEventNameField.setAdapter(adapter);
                    // Suggestions appear after a single typed character.
                    autoEventNameField.setThreshold(1);
                    // Lets several names be typed separated by commas, each completed on its own.
                    autoEventNameField.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

                    autoEventNameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                            // Prefixing with "" gives a String even though the adapter item is
                            // typed as Object.
                            final String campaignName = "" + parent.getItemAtPosition(pos);

                            // Each pick registers a new observer for that name, and each one keeps
                            // assigning selectedCampaign whenever its lookup emits.
                            viewModel.getCampaignByName(campaignName).observe(EventCreationActivity1.this, new Observer<EventCampaignsT>() {
                                @Override
                                public void onChanged(EventCampaignsT campaignsT) {
                                    selectedCampaign = campaignsT;
                                }
                            });

                            // give the campaign lookup a moment to deliver before adding the chip
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // No chip is added when selectedCampaign is still null at the
                                    // moment the runnable runs.
                                    if (selectedCampaign != null && campaignName.equals(selectedCampaign.getName())) {
                                        campaignChipGroup.setVisibility(View.VISIBLE);
                                        Chip entryChip = new Chip(context);
                                        entryChip.setText(campaignName + "");
                                        entryChip.setTag(selectedCampaign.getId() + "");
                                        entryChip.setCheckable(false);
                                        entryChip.setCloseIconVisible(true); //make the close icon visible
                                        entryChip.setOnCloseIconClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {

                                                    campaignChipGroup.removeView(v);
                                                    String chipId = v.getTag().toString();
                                                    // Removes one occurrence of the id, so a campaign
                                                    // picked twice still has one entry left after a
                                                    // single close.
                                                    campaignIds.remove(chipId);

                                                    autoEventNameField.setText("");

                                                } catch (Exception ex) {
                                                }

                                            }
                                        });

                                        campaignChipGroup.setVisibility(View.VISIBLE);
                                        // The id is recorded before the text is cleared; the
                                        // cleared text is never read back by submitEvent.
                                        campaignIds.add(selectedCampaign.getId());
                                        autoEventNameField.setText("");
                                        campaignChipGroup.addView(entryChip);
                                    }

                                }
                            }, 50);
                        }
                    });
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Clears the participant chips and ids, fetches every picked participant in one
     * ContentDataStore call, then adds a chip for each id in result order through addChip with
     * type 3. An id missing from the map gives a null empT,
     * addChip throws, and the catch ends the loop, so later ids get no chip.
     */
    public final void restoreGroupMembers() {
        try {
            if (groupMemberIds != null) {
                groupMemberChipGroup.removeAllViews();
                participantSelections.clear();

                HashMap<String, HierarchyEmployeT> empMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(groupMemberIds);

                for (int i = 0; i < groupMemberIds.size(); i++) {
                    String userId = groupMemberIds.get(i);
                    HierarchyEmployeT empT = empMap.get(userId);
                    groupMemberChipGroup.setVisibility(View.VISIBLE);
                    addChip(empT, 3);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Splits the stored comma string into user ids and observes the matching speaker records; on
     * each emission it adds a chip per returned record and records its userId in speakerIds. Chips
     * follow the order of the returned records, not the picked order. Nothing happens when no
     * speaker result was ever received.
     */
    public final void restoreSpeakerChips() {

        if (speakerIdsFromResult != null) {

            List<String> list = new ArrayList<>();
            String[] id_arr = speakerIdsFromResult.split(",");
            for (String s : id_arr) {
                list.add(s + "");
            }

            viewModel.getSpeakersByUserIds(list).observe(this, new Observer<List<SpeakersT>>() {
                @Override
                public void onChanged(List<SpeakersT> speakersTS) {

                    for (int i = 0; i < speakersTS.size(); i++) {

                        SpeakersT speakersT = speakersTS.get(i);

                        Chip entryChip = new Chip(context);
                        entryChip.setText(speakersT.getName() + "");
                        entryChip.setTag(speakersT.getUserId() + "");
                        entryChip.setCheckable(false);
                        entryChip.setCloseIconVisible(true); //make the close icon visible
                        entryChip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {

                                    speakerChipGroup.removeView(v);
                                    String chipId = v.getTag().toString();
                                    // Closing a speaker chip here trims speakerIds, which
                                    // saveSpeakerMembers and the saved event read, and rewrites
                                    // the count from it.
                                    speakerIds.remove(chipId);

                                    speakersField.setText(speakerIds.size() + " " +
                                            "Speaker");
                                } catch (Exception ex) {
                                }

                            }
                        });

                        speakerChipGroup.setVisibility(View.VISIBLE);
                        // Every emission of the observed list adds the records again, so
                        // speakerIds can hold a user id more than once.
                        speakerIds.add(speakersT.getUserId());
                        speakersField.setText(speakerIds.size() + " " +
                                "Speaker");
                        speakerChipGroup.addView(entryChip);
                    }

                }
            });

        }
    }

    /**
     * Same as restoreGroupMembers, but for moderatorIds and addChip type 2; an id missing from the
     * employee map stops the loop at that point.
     */
    public final void restoreModerators() {

        try {
            if (moderatorIds != null) {
                moderatorChipGroup.removeAllViews();
                moderatorSelections.clear();

                HashMap<String, HierarchyEmployeT> empMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(moderatorIds);

                for (int i = 0; i < moderatorIds.size(); i++) {
                    String userId = moderatorIds.get(i);
                    HierarchyEmployeT empT = empMap.get(userId);
                    moderatorChipGroup.setVisibility(View.VISIBLE);
                    addChip(empT, 2);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reuses the filter menu with its reset item hidden, leaving the save item that
     * onOptionsItemSelected routes to submitEvent.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_filter, menu);
        menu.findItem(R.id.menu_reset).setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Save runs validation and the delayed write; the toolbar up arrow closes the screen without
     * saving. super is still called for both.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menu_save: {

                submitEvent();

            }
            break;

            case android.R.id.home: {
                finish();
            }
            break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default time zone; null input or text
     * that doesn't match the pattern returns null, which the event then stores as its date.
     */
    public Date parseDateTime(String strDate) {

        try {

            //tz
            TimeZone tz = TimeZone.getDefault();
            // The shared formatter is reset to the current default zone on every call, so a zone
            // change between calls affects later parses.
            dateFormat.setTimeZone(tz);

            if (strDate != null) {

                return dateFormat.parse(strDate);

            }

        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Callback passed to DateTimePicker3.create for the end date: onCleared() clears endDate, onDateTimeSelected() stores the string that
     * submitEvent validates and parses, onTextSelected() is ignored, and onDateSelected() only sets the visible text.
     */
    public DateTimeCallback endDateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {

            endDate = "";
            endDateField.setVisibility(View.VISIBLE);

        }

        @Override
        public void onDateTimeSelected(String dateString) {

            endDate = dateString;

        }

        @Override
        public void onTextSelected(String dateString) {

        }

        @Override
        public void onDateSelected(Date date) {

            try {
                // Display-only format using the default locale; this text is never parsed back,
                // since endDate carries the value.
                final SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                endDateField.setText("" + format.format(date));
                endDateField.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }

        }
    };

    /**
     * Same contract as endDateListener, applied to startDate and startDateField.
     */
    public DateTimeCallback startDateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {

            startDate = "";
            startDateField.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDateTimeSelected(String dateString) {
            startDate = dateString;
        }

        @Override
        public void onTextSelected(String dateString) {
        }

        @Override
        public void onDateSelected(Date date) {

            try {
                // Only the shown text uses this pattern; startDate keeps the string from onDateTimeSelected,
                // which the event's start date is parsed from.
                final SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                startDateField.setText("" + formatter.format(date));
                startDateField.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Keeps the first occurrence of each id in its original order; for example ["c1","c2","c1"]
     * becomes ["c1","c2"]. Each contains call scans the growing result, which is fine for short
     * selection lists.
     */
    public final List<String> removeDuplicates(List<String> ids) {
        List<String> uniqueIds = new ArrayList<>();
        for (String id : ids) {
            if (!uniqueIds.contains(id)) {
                uniqueIds.add(id);
            }
        }
        return uniqueIds;
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: name, description,
     * start, end, moderators, participants, campaigns, start and end against the current time,
     * then start versus end. It then posts the writes to run one second later on this thread's
     * looper. The surrounding try only covers the reads, checks and scheduling; anything thrown
     * inside the runnable is not caught here.
     */
    public final void submitEvent() {

        try {

            final String eventName = eventNameField.getText().toString();
            final String eventDesc = eventDescField.getText().toString();
            final String stateField = eventStateField.getText().toString();
            // The local shadows the addressField view, so the view is reached through
            // EventCreationActivity1.this.
            final String addressField = EventCreationActivity1.this.addressField.getText().toString();
            final String uploadLink = uploadLinkField.getText().toString();

            if (!AppUtils.isValidString(eventName)) {

                AppUtils.showCenterToast(getApplicationContext(), "Please enter forum name");
                return;
            }

            if (!AppUtils.isValidString(eventDesc)) {

                AppUtils.showCenterToast(getApplicationContext(), "Please enter description");
                return;
            }

            if (!AppUtils.isValidString(startDate)) {

                AppUtils.showCenterToast(getApplicationContext(), "Please enter start date & time");
                return;
            }

            if (!AppUtils.isValidString(endDate)) {

                AppUtils.showCenterToast(getApplicationContext(), "Please enter end date & time");
                return;
            }

            if (moderatorSelections.size() == 0) {

                AppUtils.showCenterToast(getApplicationContext(), "Please select moderators");
                return;
            }

            if (participantSelections.size() == 0) {

                AppUtils.showCenterToast(getApplicationContext(), "Please select participants");
                return;
            }

            if (campaignIds.size() == 0) {

                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid campaignName");
                return;
            }

            if (AppUtils.isValidString(startDate)) {

                // A start value for which dateValidator.isCurrentOnOrAfter returns true for this
                // pattern blocks the save.
                boolean isCurrentOnOrAfter = dateValidator.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", startDate);
                if (isCurrentOnOrAfter) {

                    AppUtils.showCenterToast(getApplicationContext(), "Please select valid Start Date & Time.");
                    return;
                }

            }

            if (AppUtils.isValidString(endDate)) {

                boolean isCurrentOnOrAfter = dateValidator.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", endDate);
                if (isCurrentOnOrAfter) {

                    AppUtils.showCenterToast(getApplicationContext(), "Please select valid End Date & Time.");
                    return;
                }

            }

            // Both strings normally share one pattern length, and for equal-length strings
            // contains holds only when they are identical, so this rejects identical start and end
            // values.
            if (AppUtils.isValidString(startDate) && AppUtils.isValidString(endDate) && startDate.contains(endDate)) {

                AppUtils.showCenterToast(getApplicationContext(), "Not valid both same time.");
                return;
            }

            Date parsedStart = parseDateTime(startDate);
            Date parsedEnd = parseDateTime(endDate);
            if (parsedStart != null && parsedEnd != null && parsedEnd.before(parsedStart)) {

                AppUtils.showCenterToast(getApplicationContext(), "Please select valid End Date & Time.");
                return;
            }

            if (speakerIds == null && !AppUtils.isValidString(uploadLink)) {

                AppUtils.showCenterToast(getApplicationContext(), "Please select speakers or upload agenda link.");
                return;
            }

            Handler aHandler = new Handler();
            aHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Starts empty for each run, before the member loop consults it.
                    savedMemberIds = new ArrayList<>();

                    //Add event object
                    final EventT eventObj = new EventT();
                    eventObj.setEvenTitle(eventName);
                    eventObj.setEventDescription(eventDesc);
                    eventObj.setOwnerId(userSession.getOwnerId());
                    eventObj.setProjectId(userSession.getProjectId());
                    eventObj.setCreatedBy(userSession.getUserId());
                    eventObj.setCreatedName(userSession.getDisplayName());
                    // New events are written with status 1, the same status used for the member
                    // records below.
                    eventObj.setStatus(1);
                    eventObj.setEventLocation(stateField);
                    eventObj.setVenue(addressField);
                    eventObj.setUploadLink(uploadLink);
                    // parseDateTime returns null for an unparsable string, and the event keeps
                    // that null date.
                    eventObj.setStartDate(parseDateTime(startDate));
                    eventObj.setEndDate(parseDateTime(endDate));

                    // Add event to the device calendar
                    DateTimeUtils.addCalendarEvent(EventCreationActivity1.this, "NewEvent : " + eventName, "Event Des : " + eventDesc, startDate);

                    // Only registers an observer; speaker member records are written when that
                    // query delivers, independently of the writes that follow.
                    saveSpeakerMembers();

                    //create member collection

                    List<String> memberIds = new ArrayList<>();
                    if (moderatorSelections != null) memberIds.addAll(moderatorSelections);

                    if (participantSelections != null) memberIds.addAll(participantSelections);

                    HashMap<String, HierarchyEmployeT> empMap = null;
                    if (memberIds.size() > 0) {

                        empMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(memberIds);
                    }

                    List<EventMembersT> createdMembers = new ArrayList<>();
                    // One object from getRootCollection collects all moderator and participant
                    // records; batchWriter.commit() runs once after the loop.
                    WriteBatch batchWriter = FirestoreConstants.getInstance().getRootCollection();
                    if (memberIds.size() > 0) {

                        for (int i = 0; i < memberIds.size(); i++) {

                            String userId = memberIds.get(i);
                            if (savedMemberIds.contains(userId)) continue;
                            savedMemberIds.add(userId);

                            // An id missing from empMap gives null here, and the next call throws
                            // inside the runnable.
                            HierarchyEmployeT employeT = empMap.get(userId);

                            final EventMembersT eventMemberObj = new EventMembersT();

                            eventMemberObj.setRefId(eventRef.getId());
                            eventMemberObj.setUserId(employeT.getEmpId());
                            eventMemberObj.setOwnerId(userSession.getOwnerId());
                            eventMemberObj.setDesignation(employeT.getDesignation());
                            eventMemberObj.setName(employeT.getEmpName());
                            eventMemberObj.setStatus(1);

                            // Moderators get type "3" and participants "1", with speakers getting
                            // "2" in saveSpeakerMembers. Someone in both lists ends as "1" because
                            // the participant check runs second.
                            if (moderatorSelections != null && moderatorSelections.contains(userId)) {
                                eventMemberObj.setMemberType("3");
                            }

                            if (participantSelections != null && participantSelections.contains(userId)) {
                                eventMemberObj.setMemberType("1");
                            }

                            eventMemberObj.setLastUpdateTime(new Date(System.currentTimeMillis()));

                            // A separate collection object per member; its getId() value becomes that
                            // record's memberId and it is passed with the record to batchWriter.set.
                            final DocumentReference eventMemberRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.eventMemberList);
                            eventMemberObj.setMemberId(eventMemberRef.getId());

                            batchWriter.set(eventMemberRef, eventMemberObj);

                            createdMembers.add(eventMemberObj);
                        }

                        // Nothing is committed when no record was queued.
                        if (createdMembers.size() > 0) batchWriter.commit();

                    }

                    // The creator is added so the event's users include them; the same list later
                    // drives the notification, which is why they are removed again after the event
                    // is written.
                    if (!memberIds.contains(userSession.getUserId())) memberIds.add(userSession.getUserId());

                    eventObj.setUsers(memberIds);
                    eventObj.setModerators(moderatorSelections);
                    eventObj.setParticipants(participantSelections);
                    eventObj.setSpeakers(speakerIds);
                    // The only place campaignIds is de-duplicated; the chip list itself may still
                    // hold repeats.
                    eventObj.setCampaignId(removeDuplicates(campaignIds));
                    eventObj.setLan(longitude);
                    eventObj.setLog(latitude);

                    final Date now = new Date(System.currentTimeMillis());
                    eventObj.setCreatedDate(now);
                    eventObj.setLastUpdateTime(now);
                    eventObj.setEventId(eventRef.getId());

                    // The event is handed over here while memberIds still contains the creator.
                    eventRef.set(eventObj);

                    // Example: moderators [u1], participants [u2], creator u0 gives users [u1, u2,
                    // u0] on the event and a notification for [u1, u2]; remove drops only one
                    // occurrence.
                    memberIds.remove(userSession.getUserId());

                    // No notification is written when the creator was the only user.
                    if (memberIds.size() != 0) {

                        final DocumentReference notifyRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                        final NotificationsT notifyObj = new NotificationsT();

                        notifyObj.setAppType("" + StatusCodes.APP_TYPE_EVENT);
                        notifyObj.setTitle("" + "Forum - " + eventName);
                        notifyObj.setDesc("" + "Invited by '" + userSession.getDisplayName() + "'");
                        notifyObj.setUsers(memberIds);
                        notifyObj.setLastUpdateTime(System.currentTimeMillis());
                        notifyObj.setNotifyId(notifyRef.getId());

                        notifyRef.set(notifyObj);
                    }

                    AppUtils.showCenterToast(getApplicationContext(), "Event Created Successfully.");

                    // Closes the screen right after the writes are issued; no result is set for
                    // the caller.
                    finish();
                }
            }, 1000);

        } catch (Exception e) {
        }
    }

    /**
     * Wires the pickers: speakers use request code 1, and moderators and participants open the
     * same hierarchy activity with codes 2 and 3, so only the request code tells their results
     * apart in onActivityResult. Both date fields open the same dialog with different listeners.
     */
    public final void setupClickListeners() {

        speakersField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent intent = new Intent(getApplicationContext(), SpeakerSelectionActivity.class);
                    startActivityForResult(intent, 1);

                } catch (Exception e) {
                }
            }
        });

        participantsField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // SelectionCache is reset before each hierarchy launch, for participants here
                    // and moderators below.
                    SelectionCache.reset();
                    Intent intent = new Intent(getApplicationContext(), DesignationBasedViewActivity.class);
                    startActivityForResult(intent, 3);

                } catch (Exception e) {
                }
            }
        });

        moderatorField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    SelectionCache.reset();

                    Intent intent = new Intent(getApplicationContext(), DesignationBasedViewActivity.class);
                    startActivityForResult(intent, 2);

                } catch (Exception e) {
                }
            }
        });

        startDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the current time together with startDateListener to DateTimePicker3.create; the result
                // arrives only through that listener.
                Date now = new Date(System.currentTimeMillis());
                DateTimePicker3.create("Date & Time", now, startDateListener, getSupportFragmentManager()).show();
            }
        });

        endDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date now = new Date(System.currentTimeMillis());
                // Same dialog call as the start field, but with endDateListener, so the result
                // goes to endDate.
                DateTimePicker3.create("Date & Time", now, endDateListener, getSupportFragmentManager()).show();
            }
        });

        mapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Binds every view and then attaches the click handlers, which must come after the bindings
     * because the handlers touch these fields. An exception part way, such as a missing view,
     * skips all later bindings and the listeners, and those fields stay null.
     */
    public final void initViews() {

        try {

            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Invite");
            setSupportActionBar(toolbar);
            // getSupportActionBar returns the toolbar set on the line before, which enables the up
            // arrow handled as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            eventNameField = findViewById(R.id.event_name);
            autoEventNameField = findViewById(R.id.auto_event_name);
            eventDescField = findViewById(R.id.event_desc);
            speakersField = findViewById(R.id.edt_speakers); //presenters
            uploadLinkField = findViewById(R.id.edt_upload_link);

            //field
            startDateField = findViewById(R.id.edt_start_date);
            endDateField = findViewById(R.id.edt_end_date);
            eventStateField = findViewById(R.id.event_state); // location
            addressField = findViewById(R.id.event_address);
            mapImage = findViewById(R.id.img_map);
            moderatorField = findViewById(R.id.edt_moderator);
            participantsField = findViewById(R.id.edt_partiusers); // attendee

            //chips
            speakerChipGroup = findViewById(R.id.speaker_chip_grp);
            moderatorChipGroup = findViewById(R.id.moderator_chip_grp);
            groupMemberChipGroup = findViewById(R.id.grpmembers_chip_grp);
            campaignChipGroup = findViewById(R.id.campaign_chip_grp);

            setupClickListeners();

        } catch (Exception ignored) {
        }

    }

    /**
     * Looks up the speaker records for speakerIds and, each time the query emits, queues one
     * member record per speaker (type "2", designation "Speaker") on a fresh root collection
     * object, committing only if at least one was queued. The event id is not known here, so refId
     * comes from eventRef.getId(), the same source as the event's eventId.
     */
    public final void saveSpeakerMembers() {

        viewModel.getSpeakersByUserIds(speakerIds).observe(this, new Observer<List<SpeakersT>>() {
            @Override
            public void onChanged(List<SpeakersT> aEmployeeList) {

                WriteBatch batchWriter = FirestoreConstants.getInstance().getRootCollection();
                List<EventMembersT> createdMembers = new ArrayList<>();
                for (int i = 0; i < aEmployeeList.size(); i++) {

                    SpeakersT speakersT = aEmployeeList.get(i);


                    final EventMembersT eventMemberObj = new EventMembersT();

                    eventMemberObj.setRefId(eventRef.getId());
                    eventMemberObj.setUserId(speakersT.getUserId());
                    eventMemberObj.setOwnerId(userSession.getOwnerId());
                    eventMemberObj.setDesignation("Speaker");
                    eventMemberObj.setName(speakersT.getName());
                    eventMemberObj.setStatus(1);
                    eventMemberObj.setMemberType("2");
                    eventMemberObj.setLastUpdateTime(new Date(System.currentTimeMillis()));

                    final DocumentReference eventMemberRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.eventMemberList);
                    eventMemberObj.setMemberId(eventMemberRef.getId());

                    batchWriter.set(eventMemberRef, eventMemberObj);
                    createdMembers.add(eventMemberObj);

                }

                // Each emission creates and commits its own set of records, so a second emission
                // writes the speakers again.
                if (createdMembers.size() > 0) batchWriter.commit();

            }
        });
    }



    /**
     * Launches the intent built by the builder with request code 21, whose result onActivityResult
     * turns into the address text and coordinates; if building or starting fails, nothing opens
     * and nothing is reported.
     */
    public final void openLocationPicker() {

        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();

        try {
            Intent intent = builder.build(this);
            startActivityForResult(intent, 21);
        } catch (Exception e) {
        }

    }


}//Main Class
