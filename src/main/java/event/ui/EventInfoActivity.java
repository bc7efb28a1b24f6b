/*
 * Shows one event loaded from the local view model and lets the signed-in user answer the invite
 * as maybe, yes, no or with a nomination, while keeping the local member rows in step with a
 * Firestore query. onCreate reads the event id, marks the event read, starts the member sync,
 * binds the views and then observes the event. The sync starts from the newest member time stored
 * locally, and each Firestore change is written back through the view model, which in turn feeds
 * the speaker list and the user's own member row. That row is held in member and decides which
 * answer taps are refused as repeats. submitResponse edits the row, hands it to the view model and
 * closes the screen.
 */
package event.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;

import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;

import app.network.ApiResponse;

import app.callbacks.StatusListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;
import app.calendar.CalendarUtils;
import app.event.viewmodel.EventViewModel;
import app.event.adapters.SpeakersAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows event details, speakers, responses and location for a single event.
 * Also handles accept/decline/maybe/nominate flows and adds a calendar entry on accept or maybe.
 */
public class EventInfoActivity extends AppCompatActivity implements StatusListener {

	//Member variable
	private String eventId;
	/**
	 * Latest value from the event observer; it is null until the first emission, and the yes,
	 * maybe and more handlers read it when tapped.
	 */
	private EventT event;

	//UI variable
	private Toolbar toolbar;
	private TextView titleText, moreText, descText, startDateText, endDateText, nomineeText, yesText,
			noText, maybeText, agendaText;
	private EditText venueField, nomineeNameField, nomineeMailField, nomineeDesgField, nomineeNumberField;
	private TextInputLayout nomineeNameLayout, nomineeMailLayout, nomineeNumberLayout, nomineeDesgLayout;

	private Button saveButton;
	private RecyclerView recyclerView;
	private LoadFrameLayout speakerLoader;

	//Variables
	private EventViewModel viewModel;
	private SpeakersAdapter speakerAdapter;
	private DateHelper dateHelper;
	private UserSession session;
	/**
	 * One formatter shared by every formatDate call; its time zone is reset to the device default
	 * on each call.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	/**
	 * The signed-in user's member row for this event, replaced on every emission of
	 * getMemberForUser; submitResponse does nothing while it is null.
	 */
	private EventMembersT member = null;
	/**
	 * Non-null once the member query is attached, which blocks a second query; onDestroy removes
	 * and clears it.
	 */
	private ListenerRegistration listenerRegistration = null;

	/**
	 * Returns the date as local "yyyy-MM-dd HH:mm:ss" text, or null for a null date or any
	 * formatting failure; callers test the result with isValidString before using it.
	 */
	public String formatDate(Date dt1) {
		String date = null;
		try {
			final TimeZone timeZone = TimeZone.getDefault();
			dateFormat.setTimeZone(timeZone);
			if (dt1 != null) date = dateFormat.format(dt1);
		} catch (Exception ignored) {
		}
		return date;
	}

	/**
	 * Each emission of the newest stored member time becomes the start point of the Firestore
	 * member query.
	 */
	private void observeLatestTime() {
		try {
			viewModel.getMemberLatestTime(eventId).observe(this, new Observer<Date>() {
				@Override
				public void onChanged(Date latestTime) {
					// Null, meaning no stored rows, becomes the epoch so every matching document
					// is fetched; otherwise the query asks for times strictly after the newest
					// stored one.
					if (latestTime == null)
						latestTime = new Date(0);
					syncMembers(latestTime);
				}
			});
		} catch (Exception ignored) {
		}
	}

	/**
	 * Attaches one snapshot listener for this owner's member documents of this event that are
	 * newer than the given time, ordered by serverLatestTime. Only the first call does anything:
	 * while listenerRegistration is set, later times from observeLatestTime are ignored, so the
	 * query keeps its first start time.
	 */
	private void syncMembers(Date lastTimeOfUpdate) {
		try {
			if (listenerRegistration == null)
				listenerRegistration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventMemberList).
						whereEqualTo("ownerId", session.getOwnerId()).
						whereEqualTo("refId", eventId).
						whereGreaterThan("serverLatestTime", lastTimeOfUpdate).
						orderBy("serverLatestTime").
						addSnapshotListener(new EventListener<QuerySnapshot>() {
							@Override
							public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
								// On a listener error the snapshot is skipped and the registration
								// stays in place.
								if (error != null) {
									return;
								}
								// Added documents are collected and saved in one call after the
								// loop; modified and removed ones are applied one at a time.
								List<EventMembersT> newEvents = new ArrayList<>();
								for (DocumentChange dc : value.getDocumentChanges()) {
									// A failure on one document is swallowed so the rest of the
									// batch is still applied.
									try {
										DocumentSnapshot snap = dc.getDocument();
										switch (dc.getType()) {
											case ADDED: {
												EventMembersT eventMembers = snap.toObject(EventMembersT.class);
												// The Firestore document id becomes the member id,
												// the same key that deleteMember receives for
												// removals.
												eventMembers.setMemberId(snap.getId() + "");
												newEvents.add(eventMembers);
												break;
											}
											case MODIFIED: {
												EventMembersT eventMembers = snap.toObject(EventMembersT.class);
												eventMembers.setMemberId(snap.getId() + "");
												viewModel.updateMember(eventMembers);
												break;
											}
											case REMOVED: {
												String id = snap.getId();
												viewModel.deleteMember(id);
												break;
											}
										}
									} catch (Exception ignored) {
									}
								}
								// Batches with no additions, such as one holding only
								// modifications or removals, skip the save.
								if (newEvents.size() > 0)
									viewModel.saveMembers(newEvents);
							}
						});
		} catch (Exception ignored) {
		}
	}

	/**
	 * Find and assign all views used by the activity.
	 * Also sets toolbar and initial state.
	 */
	public void bindViews() {
		try {
			toolbar = findViewById(R.id.toolbar);
			toolbar.setTitle("");
			setSupportActionBar(toolbar);
			// Throws if the theme gives no action bar; the catch then skips every binding below,
			// leaving the remaining view fields null.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			//textfields
			titleText = findViewById(R.id.event_title);

			moreText = findViewById(R.id.txt_more);
			descText = findViewById(R.id.event_desc);
			startDateText = findViewById(R.id.start_date);
			endDateText = findViewById(R.id.end_date);
			venueField = findViewById(R.id.edt_location);
			agendaText = findViewById(R.id.txt_agenda);

			//nominee layout
			nomineeNameLayout = findViewById(R.id.txt_nomine_name);
			nomineeNameField = findViewById(R.id.nomine_name);
			nomineeMailLayout = findViewById(R.id.txt_nomine_mail);
			nomineeMailField = findViewById(R.id.nomine_mail);
			nomineeNumberLayout = findViewById(R.id.txt_nomine_number);
			nomineeNumberField = findViewById(R.id.nomine_number);
			saveButton = findViewById(R.id.btn_save_nommine);
			nomineeDesgLayout = findViewById(R.id.txt_nomine_desg);
			nomineeDesgField = findViewById(R.id.nomine_desg);

			//attandance buttons
			LinearLayout attendanceLayout = findViewById(R.id.attandance_layout);
			yesText = findViewById(R.id.txt_yes);
			noText = findViewById(R.id.txt_no);
			maybeText = findViewById(R.id.txt_maybe);
			nomineeText = findViewById(R.id.nomine_txt);

			//speakers
			speakerLoader = findViewById(R.id.speakerloadFrameLayout);
			recyclerView = findViewById(R.id.recyclerView_speaker);
			// The loader stays in its loading state until loadMembers receives the first attendee
			// page.
			speakerLoader.showLoading();
			recyclerView.setLayoutManager(new LinearLayoutManager(EventInfoActivity.this, RecyclerView.HORIZONTAL, false));
			speakerAdapter = new SpeakersAdapter(EventInfoActivity.this);
			recyclerView.setAdapter(speakerAdapter);

			// Must run after the views above are bound, because it sets listeners on moreText and
			// the nominee fields.
			observeMemberResponse();
		} catch (Exception ignored) {
		}
	}

	/**
	 * Activity start point.
	 * It loads session and view model, reads event id, then starts observers.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_layout);
		// Session and view model are used by the observers started below, so they are set before
		// them.
		session = UserSession.getInstance(EventInfoActivity.this);
		dateHelper = DateHelper.getInstance(this);
		viewModel = ViewModelProviders.of(EventInfoActivity.this).get(EventViewModel.class);

		CalendarUtils.requestCalendarPermissions(EventInfoActivity.this);

		// Runs first because markEventRead, the member sync and both observers all use eventId;
		// with no extras it stays null.
		readEventId();
		viewModel.markEventRead(eventId);
		observeLatestTime();
		// Views are bound before observeEvent so that its first emission has widgets to fill.
		bindViews();
		observeEvent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Detaches the Firestore listener so no snapshot reaches the view model after the screen
		// is gone; clearing the field lets a later registration be made.
		if (listenerRegistration != null) {
			listenerRegistration.remove();
			listenerRegistration = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow closes the screen.
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		Preferences.getInstance(getApplicationContext()).putInt("event_read_view", 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		Preferences.getInstance(getApplicationContext()).putInt("event_read_view", 1);
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart writes 0 and onResume, which always follows it, writes 1, so the flag reads 1
		// while this screen is in the foreground; onPause resets it on leaving.
		Preferences.getInstance(getApplicationContext()).putInt("event_read_view", 0);
	}

	@Override
	public void onStatusChanged(ApiResponse response, int mode) {
		try {
			// A null response throws inside the try and is swallowed, leaving the screen open.
			if (response.isSuccess())	this.finish();
		} catch (Exception ignored) {}
	}

	/**
	 * Load one event by id and push values to the UI.
	 * It also controls visibility for description and the more link.
	 */
	private void observeEvent() {
		// Fills the header, dates, agenda and venue each time the stored event changes, then
		// starts the attendee list.
		viewModel.getEventById(eventId).observe(this, new Observer<EventT>() {
			@Override
			public void onChanged(@Nullable EventT event) {
				try {
					EventInfoActivity.this.event = null;
					EventInfoActivity.this.event = event;
					// A missing event, for instance one removed by the sync, closes the screen.
					if (EventInfoActivity.this.event == null) {
						EventInfoActivity.this.finish();
						return;
					}

					//textfields
					if (AppUtils.isValidString(EventInfoActivity.this.event.getEvenTitle())) {
						toolbar.setTitle("" + EventInfoActivity.this.event.getEvenTitle());
						titleText.setText("" + EventInfoActivity.this.event.getEvenTitle());
					}
					if (AppUtils.isValidString(EventInfoActivity.this.event.getEventDescription())) {
						descText.setText("" + EventInfoActivity.this.event.getEventDescription());
						descText.setVisibility(View.VISIBLE);
					} else {
						descText.setVisibility(View.GONE);
					}
					// The more link is shown only when a description is shown.
					moreText.setVisibility(descText.getVisibility());

					// The local text from formatDate is passed to dateHelper.reformat with
					// DateHelper.dateTimePattern as the input pattern and dateTimeLongPattern as
					// the output pattern; a null start or end date leaves that text view
					// unchanged.
					if (AppUtils.isValidString(formatDate(EventInfoActivity.this.event.getStartDate())))
						startDateText.setText(" " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTimeLongPattern, formatDate(EventInfoActivity.this.event.getStartDate())));
					if (AppUtils.isValidString(formatDate(EventInfoActivity.this.event.getEndDate())))
						endDateText.setText("  -  " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTimeLongPattern, formatDate(EventInfoActivity.this.event.getEndDate())));

					// An empty agenda link or venue shows a dash placeholder rather than leaving
					// older text.
					if (AppUtils.isValidString(EventInfoActivity.this.event.getUploadLink()))
						agendaText.setText("" + EventInfoActivity.this.event.getUploadLink());
					else agendaText.setText("- - - - ");
					if (AppUtils.isValidString(EventInfoActivity.this.event.getVenue()))
						venueField.setText("" + EventInfoActivity.this.event.getVenue());
					else venueField.setText("- - - - ");

					//fetch speakers
					loadMembers();
				} catch (Exception ignored) {
				}
			}
		});
	}

	/**
	 * Load event speakers/members for this event.
	 */
	private void loadMembers() {
		// Uses the id on the loaded event rather than eventId; each event emission adds another
		// observer on this paged list.
		viewModel.getAttendeesPaged(event.getEventId()).observe(this, new Observer<PagedList<EventMembersT>>() {
			@Override
			public void onChanged(PagedList<EventMembersT> attendees) {
				// An empty page shows the empty state and any other page shows the content; the
				// list is submitted in both cases.
				if (attendees.size() <= 0)
					speakerLoader.showEmpty();
				else speakerLoader.showContent();
				speakerAdapter.submitList(attendees);
			}
		});
	}

	/**
	 * Handle attendance and nominee button clicks.
	 */
	private void bindAttendanceButtons() {

		//nominee textview show layout as selected
		nomineeText.setOnClickListener(new View.OnClickListener() {
			// A repeat tap after a nomination ("4") was already sent disables the view and shows a
			// toast; any other state reveals the nominee form.
			@Override
			public void onClick(View v) {
				//code to disable nomine_txt if already nominated
				if (member != null && member.getAttendanceType().equalsIgnoreCase("4")){
					nomineeText.setClickable(false);
					nomineeText.setFocusable(false);
					AppUtils.showCenterToast(EventInfoActivity.this.getApplicationContext(),"You have sent a nomination for this invite.");
				}
				else {
					nomineeNameLayout.setVisibility(View.VISIBLE);
					nomineeNameField.setVisibility(View.VISIBLE);
					nomineeMailLayout.setVisibility(View.VISIBLE);
					nomineeMailField.setVisibility(View.VISIBLE);
					nomineeNumberLayout.setVisibility(View.VISIBLE);
					nomineeNumberField.setVisibility(View.VISIBLE);
					nomineeDesgLayout.setVisibility(View.VISIBLE);
					nomineeDesgField.setVisibility(View.VISIBLE);
					saveButton.setVisibility(View.VISIBLE);
				}
			}
		});

		//button for nominee save
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the name is trimmed; email, designation and phone are checked and saved as
				// typed.
				String name = nomineeNameField.getText().toString().trim();
				String email = nomineeMailField.getText().toString();
				String desg = nomineeDesgField.getText().toString();
				String phone = nomineeNumberField.getText().toString();

				// Checks run in the order name, designation, email, phone and stop at the first
				// failure with its toast; only when all pass is the nomination sent as response 4.
				if (!AppUtils.isValidString(name))
					AppUtils.showCenterToast(getApplicationContext(), "Please enter name.");
				else if (!AppUtils.isValidString(desg))
					AppUtils.showCenterToast(getApplicationContext(), "Please enter designation.");
				else if (!AppUtils.isValidEmail(email))
					AppUtils.showCenterToast(getApplicationContext(), "Please enter valid mail.");
				else if (!AppUtils.isValidString(phone))
					AppUtils.showCenterToast(getApplicationContext(), "Please enter number.");
				else submitResponse(4, name + "", phone + "", email + "", desg + "");
			}
		});

		//yes textview
		yesText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//code to disable yes_txt if already accepted
				if (member != null && member.getAttendanceType().equalsIgnoreCase("2")){
					// A repeat tap after an accepted answer ("2") only disables the view and shows
					// a toast. The disabled state lasts until the next member emission rebinds the
					// listeners, since setOnClickListener makes a view clickable again.
					yesText.setClickable(false);
					yesText.setFocusable(false);
					AppUtils.showCenterToast(EventInfoActivity.this.getApplicationContext(),"You have already accepted this invite.");
				}
				else {
					//to hide the nominee fields after yes text is clicked
					nomineeNameLayout.setVisibility(View.GONE);
					nomineeNameField.setVisibility(View.GONE);
					nomineeMailLayout.setVisibility(View.GONE);
					nomineeMailField.setVisibility(View.GONE);
					nomineeNumberLayout.setVisibility(View.GONE);
					nomineeNumberField.setVisibility(View.GONE);
					nomineeDesgLayout.setVisibility(View.GONE);
					nomineeDesgField.setVisibility(View.GONE);
					saveButton.setVisibility(View.GONE);

					// submitResponse only marks the activity as finishing, so the calendar call
					// below still runs; it also runs when member is null and nothing was
					// submitted.
					submitResponse(2, "", "", "", "");
					if (event != null)
					DateTimeUtils.addCalendarEvent(EventInfoActivity.this,
							"NewEvent : " + event.getEvenTitle(),
							"Event Des : " + event.getEventDescription(),
							formatDate(event.getStartDate()));
				}
			}
		});

		//no textview
		noText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//code to disable no_txt if already selected
				if (member != null && member.getAttendanceType().equalsIgnoreCase("3")){
					noText.setClickable(false);
					noText.setFocusable(false);
					AppUtils.showCenterToast(EventInfoActivity.this.getApplicationContext(),"You have already responded as NO to this invite.");
				}
				else {
					//to hide the nominee fields after no text is clicked
					nomineeNameLayout.setVisibility(View.GONE);
					nomineeNameField.setVisibility(View.GONE);
					nomineeMailLayout.setVisibility(View.GONE);
					nomineeMailField.setVisibility(View.GONE);
					nomineeNumberLayout.setVisibility(View.GONE);
					nomineeNumberField.setVisibility(View.GONE);
					nomineeDesgLayout.setVisibility(View.GONE);
					nomineeDesgField.setVisibility(View.GONE);
					saveButton.setVisibility(View.GONE);
					// Declining adds no calendar entry, unlike yes and maybe.
					submitResponse(3, "", "", "", "");
				}
			}
		});

		//maybe textview
		maybeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//code to disable maybe_txt if already selected
				if (member != null && member.getAttendanceType().equalsIgnoreCase("1")){
					// "1" is the tentative answer; a repeat tap disables the view and shows a
					// toast.
					maybeText.setClickable(false);
					maybeText.setFocusable(false);
					AppUtils.showCenterToast(EventInfoActivity.this.getApplicationContext(),"you have have given tentative confirmation for this invite.");
				}
				else {
					//to hide the nominee fields after maybe text is clicked
					nomineeNameLayout.setVisibility(View.GONE);
					nomineeNameField.setVisibility(View.GONE);
					nomineeMailLayout.setVisibility(View.GONE);
					nomineeMailField.setVisibility(View.GONE);
					nomineeNumberLayout.setVisibility(View.GONE);
					nomineeNumberField.setVisibility(View.GONE);
					nomineeDesgLayout.setVisibility(View.GONE);
					nomineeDesgField.setVisibility(View.GONE);
					saveButton.setVisibility(View.GONE);

					submitResponse(1, "", "", "", "");
					// Adds the same calendar entry as yes, dated with the local start text from
					// formatDate, once the event has loaded.
					if (event != null)
					DateTimeUtils.addCalendarEvent(EventInfoActivity.this,
							"NewEvent : " + event.getEvenTitle(),
							"Event Des : " + event.getEventDescription(),
							formatDate(event.getStartDate()));
				}
			}
		});
	}

	/**
	 * Opens the full description and watches the current user's response to this event.
	 */
	private void observeMemberResponse() {
		// Passes the full description through the intent with type 1; the event is read at tap
		// time, not at binding time.
		moreText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (event == null) {
					return;
				}
				Intent intent = new Intent(EventInfoActivity.this, MoreDetailsActivity.class);
				intent.putExtra("eventId", eventId);
				intent.putExtra("eventDesc", event.getEventDescription());
				intent.putExtra("type", 1);
				EventInfoActivity.this.startActivity(intent);
			}
		});
		// Each change to the user's own row replaces member and rebinds every answer listener, so
		// their repeat checks read the new row.
		viewModel.getMemberByUser(eventId, session.getUserId()).observe(this, new Observer<EventMembersT>() {
			@Override
			public void onChanged(EventMembersT eventMember) {
				member = eventMember;
				bindAttendanceButtons();
				//show an already sent nomination as read only
				if (member != null && member.getAttendanceType().equalsIgnoreCase("4")) {
					// A sent nomination is shown filled in and not focusable, and the save button
					// is hidden, so it cannot be sent again from here.
					nomineeNameLayout.setVisibility(View.VISIBLE);
					nomineeNameField.setVisibility(View.VISIBLE);
					nomineeNameField.setText(member.getNomineName());
					nomineeNameField.setFocusable(false);
					nomineeMailLayout.setVisibility(View.VISIBLE);
					nomineeMailField.setVisibility(View.VISIBLE);
					nomineeMailField.setText(member.getNomineEmail());
					nomineeMailField.setFocusable(false);
					nomineeDesgLayout.setVisibility(View.VISIBLE);
					nomineeDesgField.setVisibility(View.VISIBLE);
					nomineeDesgField.setText(member.getNomineDesg());
					nomineeDesgField.setFocusable(false);
					nomineeNumberLayout.setVisibility(View.VISIBLE);
					nomineeNumberField.setVisibility(View.VISIBLE);
					nomineeNumberField.setText(member.getNomineContact());
					nomineeNumberField.setFocusable(false);
					saveButton.setVisibility(View.GONE);
				}
			}
		});
	}

	private void readEventId() {
		try {
			// Only the "eventId" extra is read; a missing extra or bundle leaves eventId null.
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				eventId = extras.getString("eventId");
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * responice selects the attendance type: 1 maybe, 2 yes, 3 no, 4 nomination; the nominee
	 * details are used only for 4.
	 */
	private void submitResponse(int responice, String nominename, String nonimephone, String nonimemail, String nonimedesg) {
		try {
			// With no member row for the user, the answer is dropped silently: no toast appears
			// and the screen stays open.
			if (member == null)
				return;

			Date date = new Date(System.currentTimeMillis());
			if (responice == 1)
				member.setAttendanceType("1");
			else if (responice == 2)
				member.setAttendanceType("2");
			else if (responice == 3)
				member.setAttendanceType("3");
			else if (responice == 4) {
				member.setAttendanceType("4");
				member.setNomineName(nominename);
				member.setNomineEmail(nonimemail);
				member.setNomineDesg(nonimedesg);
				member.setNomineContact(nonimephone);
			}
			member.setServerLatestTime(null);
			member.setLastUpdateTime(date);

			viewModel.deleteMemberOnServer(member);
			// Maybe and no get the longer toast saying the answer can be changed later; yes and
			// nomination get a short thanks. Any other value leaves the attendance type unchanged,
			// still reaches the view model, and returns without closing the screen.
			if (responice == 1 || responice == 3)
				AppUtils.showCenterToast(getApplicationContext(), "Thank you for your response, in case you change your mind later, you can edit your response anytime.");
			else if (responice == 2 || responice == 4)
				AppUtils.showCenterToast(getApplicationContext(), "Thank you for your Response.");
			else return;
			this.finish();
		} catch (Exception ignored) {
		}
	}

}
