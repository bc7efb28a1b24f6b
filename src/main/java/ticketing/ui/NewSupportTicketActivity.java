/*
 * Hosts the screen for creating a support ticket or editing one. onCreate starts loading label
 * text and the default stage on background threads. It then reads an optional ticket id from the
 * intent, which switches to edit mode and fills the form from an observed ticket, and binds views
 * and listeners. The account, category and sub-category pickers cascade: each choice's dependent
 * ids decide the next list, and the sub-category's user ids become the selected members. A chosen
 * attachment is kept as a single path; on save it is either uploaded by UploadAttachmentTask,
 * whose success calls saveTicket, or skipped, and saveTicket validates the form and writes the
 * ticket, members, a followup and a notification.
 */
package ticketing.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.picker.CountryPickerFragment;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.ActivityResultRouter;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DialogHelper;
import app.util.FileOpener;
import app.util.MediaTypes;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import common.db.tables.SupportMastersT;

import app.chat.fragments.AttachmentDialog;
import app.sync.UploadInfo;

import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentReference;
import com.google.gson.Gson;
import download.util.Logger;
import app.network.ApiResponse;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.viewmodel2.MemberViewModel;

import org.json.JSONArray;

import app.ticketing.TicketViewModel;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.roomdb.tables.TicketListT;

/**
 * Implements the picker, dialog and server callbacks itself, so the attachment dialog, media
 * pickers and refresh task all report back into this one instance; every file route ends in
 * setAttachment.
 */
public class NewSupportTicketActivity extends AppCompatActivity implements StatusListener, ImagePickerCallback,
        MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {

    /**
     * Members of an edited ticket whose memberType is "1", gathered by the observer in
     * populateFromTicket; only their count is shown in memberEdit.
     */
    public final List<MemberListT> memberList = new ArrayList<>();
    public Toolbar toolbar;
    public TicketListT ticket;
    /**
     * Callback handed to DateTimePicker3 by the TAT field. onDateText keeps the picker's raw date
     * string in tatTime, onDateTimeSelected only changes the visible text, and onCleared resets
     * both.
     */
    public DateTimeCallback tatListener = new DateTimeCallback() {

        @Override
        public void onDateTimeSelected(Date datObject) {
            try {

                // The pattern gives abbreviated weekday, day of month, abbreviated month,
                // two-digit year and 12-hour time with an AM/PM marker; if formatting throws, the
                // catch leaves the previous text in place.
                DateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                tatEdit.setText("" + simpleDateFormat.format(datObject));
            } catch (Exception e) {

            }

        }


        @Override
        public void onCleared() {
            tatTime = "";
            tatEdit.setText("Tap to add TAT Time");
        }

        @Override
        public void onDateText(String atomicDate) {

            tatTime = atomicDate;
        }

        @Override
        public void onTimeText(String atomicTime) {

        }
    };
    /**
     * Router for activity results, created in onCreate and replaced by the one
     * AttachmentDialog.setup returns on every tap of the attachment field, so onActivityResult
     * always forwards to the most recently opened dialog's router.
     */
    public ActivityResultRouter attachmentHandler;
    public HashMap<String, String> ticketLabels;
    public TextView nameView;
    public TextView numberView;
    public EditText nameEdit;
    public EditText numberEdit;
    public TextView categoryView;
    public TextView subCategoryView;
    public RadioGroup ticketTypesGroup;
    public RadioGroup priorityGroup;
    public EditText tatEdit;
    public EditText memberEdit;
    public TextView memberNameView;
    public EditText accountEdit;
    public EditText categoryEdit;
    public EditText subCategoryEdit;
    public EditText remarksEdit;
    public RadioGroup ticketTypeGroup;
    /**
     * Ids of the chosen "to" members. The sub-category picker and onActivityResult replace it
     * wholesale, sometimes with fixed-size Arrays.asList views, and saveTicket turns its entries
     * into member records.
     */
    public List<String> selectedMemberIds;
    public ArrayList<String> selectedMemberIdList;

    public TextView fileNameView;
    public EditText attachmentEdit;
    public LinearLayout attachmentLayout;
    public TextView attachLabelView;
    public ImageView attachmentCloseButton;
    public TextView filePathView;
    /**
     * Raw date text reported by the TAT picker; emptied when the picker is cleared.
     */
    public String tatTime;
    public TextView tatView;
    public TextView ticketLabel1View;
    public RadioGroup ticketTaskGroup;
    public TextView ticketLabel2View;
    /**
     * Users already on the ticket: taken from the loaded ticket in edit mode or started empty for
     * a new one. saveTicket creates member records only for ids missing here and then merges the
     * new ids into it.
     */
    public List<String> userIds;
    /**
     * Master id of the default stage, written by the loadDefaultStage thread; it stays null until
     * that thread has finished or when no default stage is found.
     */
    public String stageId;
    public String ticketId;
    /**
     * Set only when exactly one member is chosen. saveTicket parses it with Integer.parseInt as
     * the ticket's owner user id, so it must hold a numeric id; a later choice of several members
     * does not reset it.
     */
    public String singleMemberId = null;
    /**
     * A picked sub-category, or the only one of a picked category: fills the sub-category and its
     * members (catgUsers) and shows the member row.
     */
    public final CountryPickerFragment.CountrySelectionListener subCategoryListener = new CountryPickerFragment.CountrySelectionListener() {
        @Override
        public void onCountrySelected(SupportMastersT supportMastersT) {

            try {

                getSubCategoryEdit().setText("" + supportMastersT.getMasterName());
                getSubCategoryEdit().setTag("" + supportMastersT.getMasterId());


                ArrayList<String> dependedIdsList = new ArrayList<>();
                // catgUsers is a comma list of user master ids. split always
                // yields at least one element, so "12" gives one id and
                // "12,15" gives two.
                String catgUsers[] = supportMastersT.getCatgUsers().split(",");
                for (String mDependentId : catgUsers) {
                    dependedIdsList.add(mDependentId);
                }

                Logger.logMessage("catgUsers = " + dependedIdsList.size());


                // With one user, its master is looked up for name and id. It
                // then becomes both the sole selected member and
                // singleMemberId, which saveTicket uses as the owner.
                if (dependedIdsList.size() == 1) {


                    List<String> selUserList = new ArrayList<>();
                    selUserList.add(supportMastersT.getCatgUsers());


                    SupportMastersT supportMaster = DataRepository.getInstance(getApplicationContext()).getSupportMaster("masterId = '" + supportMastersT.getCatgUsers() + "'");
                    getMemberEdit().setTag("" + supportMaster.getMasterId());
                    getMemberEdit().setText("" + supportMaster.getMasterName());
                    selectedMemberIds = selUserList;
                    singleMemberId = supportMaster.getMasterId();

                } else {

                    // Arrays.asList returns a fixed-size list over the split
                    // ids. saveTicket adds to selectedMemberIds only when it
                    // is empty, which this list never is.
                    selectedMemberIds = Arrays.asList(supportMastersT.getCatgUsers().split(","));
                    getMemberEdit().setText(dependedIdsList.size() + " Members");
                }
                getMemberView().setVisibility(View.VISIBLE);
                getMemberEdit().setVisibility(View.VISIBLE);

            } catch (Exception e) {


            }


        }
    };
    public TicketViewModel ticketViewModel;
    /**
     * Holds at most one path, because setAttachment clears before adding. A non-empty list is what
     * makes the save action upload; the path text view alone is not enough.
     */
    public ArrayList<String> attachmentPaths = null;
    public MemberViewModel memberViewModel;
    /**
     * True once the intent carries a non-empty "id". It blocks removing the shown attachment,
     * stops the current user being added as the default member, and sends saveTicket down the
     * update path.
     */
    public boolean isEditMode = false;
    /**
     * Category options produced by the chosen account; saveTicket requires a category only when
     * this list is non-empty.
     */
    public ArrayList<Object> categoryMasters;
    /**
     * Sub-category options produced by the chosen category, or by the category that was
     * auto-selected after an account pick.
     */
    public ArrayList<Object> subCategoryMasters;

    /**
     * The order here matters. selectedMemberIds exists before readIntentExtras can start observing
     * a ticket, and views are bound before listeners are attached to them. The LiveData observer
     * registered by loadTicket only delivers once the activity is started, and by then initViews
     * has run.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ticket);
        // Gives onActivityResult a router to forward to before the attachment dialog has ever been
        // opened.
        attachmentHandler = new ActivityResultRouter(this);

        loadTicketLabels();

        // Both view models are scoped to this activity; the ticket model feeds loadTicket and
        // receives the edited ticket, and the member model feeds the member count in edit mode.
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        selectedMemberIds = new ArrayList<>();
        readIntentExtras();
        initViews();
        setupListeners();
        // Runs last and on its own thread, so stageId may still be null at the moment the form
        // first appears.
        loadDefaultStage();
    }

    /**
     * Wires every interactive field. Account, category and sub-category form a chain: each level
     * checks that the level above has a tag, which holds its selected master id, and then shows a
     * picker over the list that the selection above produced.
     */
    public final void setupListeners() {

        attachmentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AttachmentDialog attachmentDialog = new AttachmentDialog();
                attachmentHandler = attachmentDialog.setup(NewSupportTicketActivity.this, NewSupportTicketActivity.this);
                attachmentDialog.show(getSupportFragmentManager(), "Attachment");
            }
        });

        attachmentCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // In edit mode the existing attachment cannot be removed here. Otherwise the
                    // panel hides and the list empties, so the next save skips the upload even
                    // though filePathView still shows the old path.
                    if (!isEditMode) {
                        attachmentLayout.setVisibility(View.GONE);
                        attachmentPaths.clear();
                    }
                } catch (Exception e) {

                }
            }
        });
        fileNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    FileOpener fileOpener = new FileOpener(getApplicationContext());
                    // Opens the single attached path; with an empty list get(0) throws, the catch
                    // swallows it and the tap has no effect.
                    fileOpener.openFile(attachmentPaths.get(0));
                } catch (Exception e) {

                }
            }
        });


        ticketTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Choosing the self option hides the name and number fields and blanks them so
                // stale text is not kept; choosing the others option only shows them again.
                if (i == R.id.type_me) {

                    nameView.setVisibility(View.GONE);
                    numberView.setVisibility(View.GONE);
                    nameEdit.setVisibility(View.GONE);
                    numberEdit.setVisibility(View.GONE);
                    nameEdit.setText("");
                    numberEdit.setText("");

                } else if (i == R.id.type_others) {
                    nameView.setVisibility(View.VISIBLE);
                    numberView.setVisibility(View.VISIBLE);
                    nameEdit.setVisibility(View.VISIBLE);
                    numberEdit.setVisibility(View.VISIBLE);

                }
            }
        });

        accountEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Reads every master of type accounts, sorted by name, from the store on each
                    // tap, and hands the list to the picker with the title "accounts".
                    ArrayList<Object> listCountries = ContentDataStore.getInstance(getApplicationContext()).querySortedObjects(
                            ContentUris2.masterSupportUri, "masterType ='accounts'", new SupportMastersT(), "masterName ASC");

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    CountryPickerFragment finalCountryPicker = new CountryPickerFragment();
                    finalCountryPicker.setTitleAndItems("accounts", listCountries);
                    finalCountryPicker.setSelectionListener(new CountryPickerFragment.CountrySelectionListener() {
                        @Override
                        public void onCountrySelected(SupportMastersT supportMastersT) {

                            try {

                                // The chosen master id goes into the tag, which the category
                                // listener and saveTicket test as the account-chosen flag; the
                                // text is for display only.
                                getAccountEdit().setText("" + supportMastersT.getMasterName());
                                getAccountEdit().setTag("" + supportMastersT.getMasterId());
                                getCategoryView().setText("" + ticketLabels.get("categories"));
                                getCategoryView().setHint("Tap to add " + ticketLabels.get("categories"));

                                ArrayList<String> dependedIdsList = new ArrayList<>();
                                // Dependent ids are a comma list: for example "7,9" becomes
                                // ["7","9"], and buildInClause turns that into a masterId filter
                                // that selects the category options.
                                String mDependentIds[] = supportMastersT.getmDependentId().split(",");
                                for (String mDependentId : mDependentIds) {
                                    dependedIdsList.add(mDependentId);
                                }

                                categoryMasters = DataRepository.getInstance(getApplicationContext()).listSupportMasters(
                                        AppUtils.buildInClause(dependedIdsList, "masterId"), "100");

                                // No categories hides the category row. Exactly one is selected
                                // automatically and its own dependents load the sub-category list
                                // straight away. More than one shows the row for the user to pick
                                // from.
                                if (categoryMasters.size() > 0) {

                                    if (categoryMasters.size() == 1) {

                                        // Looks the single category up among the account's
                                        // dependent ids, to get its name, id and
                                        // its own dependent ids.
                                        SupportMastersT supportMaster = DataRepository.getInstance(getApplicationContext()).getSupportMaster(AppUtils.buildInClause(dependedIdsList, "masterId"));

                                        getCategoryView().setVisibility(View.VISIBLE);
                                        getCategoryEdit().setVisibility(View.VISIBLE);
                                        getCategoryEdit().setText("" + supportMaster.getMasterName());
                                        getCategoryEdit().setTag("" + supportMaster.getMasterId());



                                        ArrayList<String> subCategoryIdsList = new ArrayList<>();
                                        String subCategoryIds[] = supportMaster.getmDependentId().split(",");
                                        for (String mDependentId : subCategoryIds) {
                                            subCategoryIdsList.add(mDependentId);
                                        }
                                        subCategoryMasters = DataRepository.getInstance(getApplicationContext()).listSupportMasters(
                                                AppUtils.buildInClause(subCategoryIdsList, "masterId"), "100");
                                        // The sub-category row is shown only when the
                                        // auto-selected category has options of its own.
                                        if (subCategoryMasters.size() <= 0) {

                                            getSubCategoryView().setVisibility(View.GONE);
                                            getSubCategoryEdit().setVisibility(View.GONE);

                                        } else {

                                            getSubCategoryView().setVisibility(View.VISIBLE);
                                            getSubCategoryEdit().setVisibility(View.VISIBLE);

                                        }

                                    } else {

                                        getCategoryView().setVisibility(View.VISIBLE);
                                        getCategoryEdit().setVisibility(View.VISIBLE);
                                    }

                                } else {

                                    getCategoryView().setVisibility(View.GONE);
                                    getCategoryEdit().setVisibility(View.GONE);
                                    getCategoryEdit().setTag(null);
                                    getSubCategoryEdit().setTag(null);
                                    subCategoryMasters = new ArrayList<>();
                                }


                                // Hides the member row; it appears again when a sub-category is
                                // picked or when members come back through onActivityResult.
                                getMemberView().setVisibility(View.GONE);
                                getMemberEdit().setVisibility(View.GONE);


                            } catch (Exception e) {

                            }

                        }
                    });

                    finalCountryPicker.show(transaction, "dialog");
                } catch (Exception e) {

                }
            }
        });


        categoryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // The account tag is set only by the account picker, so a null tag means no
                    // account has been chosen on this screen yet.
                    if (getAccountEdit().getTag() == null) {

                        AppUtils.showCenterToast(getApplicationContext(), "Please select account");

                    } else {

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        CountryPickerFragment finalCountryPicker = new CountryPickerFragment();
                        // The picker lists categoryMasters as left by the last account choice,
                        // titled with the label loaded for "categories".
                        finalCountryPicker.setTitleAndItems("" + ticketLabels.get("categories"), categoryMasters);
                        finalCountryPicker.setSelectionListener(new CountryPickerFragment.CountrySelectionListener() {
                            @Override
                            public void onCountrySelected(SupportMastersT supportMastersT) {

                                try {

                                    getCategoryEdit().setText("" + supportMastersT.getMasterName());
                                    getCategoryEdit().setTag("" + supportMastersT.getMasterId());
                                    getSubCategoryView().setText("" + ticketLabels.get("subCategories"));
                                    getSubCategoryEdit().setHint("Tap to Add " + ticketLabels.get("subCategories"));


                                    ArrayList<String> dependedIdsList = new ArrayList<>();
                                    String mDependentIds[] = supportMastersT.getmDependentId().split(",");
                                    for (String mDependentId : mDependentIds) {
                                        dependedIdsList.add(mDependentId);
                                    }


                                    subCategoryMasters = DataRepository.getInstance(getApplicationContext()).listSupportMasters(
                                            AppUtils.buildInClause(dependedIdsList, "masterId"), "100");

                                    // Same three-way split as for accounts: none hides the
                                    // sub-category row, one is looked up among this category's
                                    // dependent ids and picked as the user would, and several leave the row
                                    // for the user.
                                    getMemberView().setVisibility(View.GONE);
                                    getMemberEdit().setVisibility(View.GONE);
                                    if (subCategoryMasters.size() <= 0) {

                                        getSubCategoryView().setVisibility(View.GONE);
                                        getSubCategoryEdit().setVisibility(View.GONE);

                                    } else if (subCategoryMasters.size() == 1) {


                                        SupportMastersT supportMasterT = DataRepository.getInstance(getApplicationContext()).getSupportMaster(AppUtils.buildInClause(dependedIdsList, "masterId"));
                                        getSubCategoryView().setVisibility(View.VISIBLE);
                                        getSubCategoryEdit().setVisibility(View.VISIBLE);
                                        subCategoryListener.onCountrySelected(supportMasterT);

                                    } else {

                                        getSubCategoryView().setVisibility(View.VISIBLE);
                                        getSubCategoryEdit().setVisibility(View.VISIBLE);

                                    }


                                } catch (Exception e) {


                                }


                            }
                        });

                        finalCountryPicker.show(transaction, "dialog");

                    }


                } catch (Exception e) {

                }
            }
        });

        subCategoryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // The sub-category picker needs a chosen category, because its list comes from
                    // that category's dependents.
                    if (getCategoryEdit().getTag() == null) {

                        AppUtils.showCenterToast(getApplicationContext(), "Please select " +
                                ticketLabels.get("categories"));

                    } else {

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        CountryPickerFragment finalCountryPicker = new CountryPickerFragment();
                        finalCountryPicker.setTitleAndItems("" + ticketLabels.get("subCategories"), subCategoryMasters);
                        finalCountryPicker.setSelectionListener(subCategoryListener);

                        finalCountryPicker.show(transaction, "dialog");

                    }


                } catch (Exception e) {

                }
            }
        });

        tatEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The picker opens at the current time on every tap; initViews hides the TAT row
                // itself.
                Date date = new Date();
                DateTimePicker3.newInstance("Date & Time", date, tatListener,
                        getSupportFragmentManager()).show();

            }
        });

    }

    /**
     * A non-empty "id" extra turns on edit mode and starts observing that ticket. Without extras,
     * or with an empty id, the screen creates a new ticket. The "source" extra is read and
     * dropped.
     */
    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ticketId = bundle.getString("id");
            bundle.getString("source");
            if (AppUtils.isValidString(ticketId)) {
                isEditMode = true;
                this.loadTicket(this.ticketId);

            }
        }
    }

    @Override
    public void onError(String s) {

        // Shows any reported error message as a long toast.
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onImagesChosen(List<ChosenImage> audioItemList) {


        // Each chosen item that passes the size check replaces the attachment, so only the last
        // allowed item stays. For example, with three items where the second is 25 MB, a toast is
        // shown for the second and the third ends up attached.
        for (ChosenFile selectedmediaItem : audioItemList) {

            if (isFileSizeAllowed(selectedmediaItem.getSize())) {

                setAttachment(selectedmediaItem.getOriginalPath());
            }
        }
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> videoItemList) {

        for (ChosenFile selectedmediaItem : videoItemList) {

            if (isFileSizeAllowed(selectedmediaItem.getSize())) {

                setAttachment(selectedmediaItem.getOriginalPath());
            }
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> audioItemList) {


        for (ChosenFile selectedmediaItem : audioItemList) {

            if (isFileSizeAllowed(selectedmediaItem.getSize())) {

                setAttachment(selectedmediaItem.getOriginalPath());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            // Request code 3 returns a comma-separated "finalMembers" string such as "12,15",
            // which replaces the selected ids; the summary is refreshed even when the string is
            // missing.
            if (resultCode == RESULT_OK && requestCode == 3) {

                Bundle extras = data.getExtras();
                if (extras != null) {
                    String finalMembers = extras.getString("finalMembers");
                    if (AppUtils.isValidString(finalMembers)) {
                        this.selectedMemberIds = Arrays.asList(finalMembers.split(","));
                        this.selectedMemberIdList = new ArrayList<>(Arrays.asList(finalMembers.split(",")));
                        Logger.logMessage("ToMemeber - " + selectedMemberIds + "---" + selectedMemberIdList);
                    }
                }
                updateMemberSummary();
            }

            // Every result, code 3 included, is also handed to the attachment router, which
            // handles the results that belong to the attachment dialog.
            attachmentHandler.onActivityResult(requestCode, resultCode, data);

        } catch (Exception e) {

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Status results from the refresh request arrive here and are not acted on.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        // The shared menu's search item is hidden; this screen uses refresh, save and home.
        menu.findItem(R.id.menu_search).setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        if (id == R.id.menu_refresh) {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                // Refresh posts the JSON from buildDateJson to refreshUrl with a progress dialog,
                // ServerSyncHandler as handler and request code 2, reporting back through
                // onStatusChanged.
                ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().refreshUrl,
                        new ContactJsonBuilder(this).buildDateJson(), true, this, new ServerSyncHandler(), 2);

            } else {


                AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
            }


        } else if (id == R.id.menu_save) {


            try {


                // The path text decides whether an upload may be needed: an empty path skips the
                // network check and saves straight away.
                String attachmentPath = filePathView.getText().toString();

                if (AppUtils.isValidString(attachmentPath)) {

                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {

                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection");

                    } else {

                        // Uploads only while the list still holds a path; once the close button
                        // has emptied it, the leftover text leads to a plain save.
                        if (attachmentPaths != null && attachmentPaths.size() > 0 && AppUtils.isValidString(attachmentPath)) {

                            // The task calls saveTicket with the uploaded file's details once the
                            // upload succeeds.
                            new UploadAttachmentTask(this, attachmentPath).execute();
                        } else {

                            saveTicket(null);
                        }

                    }

                } else {

                    saveTicket(null);
                }


            } catch (Exception e) {

            }


        } else if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();


        // onStart writes 0 and onResume then writes 1, so while the screen is in the foreground
        // the stored flag reads 1; onPause leaves it unchanged.
        Preferences.getInstance(getApplicationContext()).putInt("ticket_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();


        Preferences.getInstance(getApplicationContext()).putInt("ticket_read_view", 0);
    }

    @Override
    public void onMessage(String filePath) {

        try {

            // A directly reported path is sized from disk; File.length gives 0 for a missing file,
            // which passes the check.
            if (isFileSizeAllowed(new File(filePath).length())) {

                setAttachment(filePath);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Keeps a single attachment. An invalid path is ignored; otherwise the list is cleared before
     * the path is added, the panel is shown, and both the file name and the full path are
     * displayed. The save action reads the full path from filePathView.
     */
    public void setAttachment(@Nullable String filePath) {
        try {
            if (!AppUtils.isValidString(filePath)) {
                return;
            }


            if (attachmentPaths == null) {
                attachmentPaths = new ArrayList<>();
            }

            attachmentPaths.clear();
            attachmentPaths.add(filePath);

            attachmentLayout.setVisibility(View.VISIBLE);
            File file = new File(filePath);
            fileNameView.setText("" + file.getName());
            filePathView.setText(filePath);
        } catch (Exception e) {

        }
    }


    @Override
    public void onFilesChosen(List<ChosenFile> mediaItems) {

        for (ChosenFile mediaItem : mediaItems) {

            if (isFileSizeAllowed(mediaItem.getSize())) {

                setAttachment(mediaItem.getOriginalPath());
            }
        }
    }

    public final void loadTicket(String refId) {
        // The observer stays registered for the activity's lifetime, so every later change to the
        // stored ticket refills the form through populateFromTicket.
        ticketViewModel.getTicketLiveByTrip(refId).observe(this, new Observer<TicketListT>() {
            @Override
            public void onChanged(@Nullable TicketListT ticketT) {
                ticket = ticketT;
                populateFromTicket();
            }
        });
    }

    /**
     * Loads the label map on a background thread. initViews also loads the same map synchronously,
     * so labels are present when it sets texts, whichever load finishes first.
     */
    public final void loadTicketLabels() {

        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                ticketLabels = DataRepository.getInstance(getApplicationContext()).getSupportMasterLabelMap("masterType ='ticketLabels'");
            }
        };
        new Thread(mRunnable).start();
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(isEditMode ? "Edit" : "New Ticket");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (attachmentPaths == null) {
            attachmentPaths = new ArrayList<>();
        }
        ticketLabel2View = findViewById(R.id.tkt_txt2);
        ticketTaskGroup = findViewById(R.id.rgp_ticket_task);
        // Rows for the task fields, the TAT time and the ticket-type group start hidden.
        // populateFromTicket still checks buttons in the hidden type group.
        ticketLabel2View.setVisibility(View.GONE);
        ticketTaskGroup.setVisibility(View.GONE);

        ticketLabel1View = findViewById(R.id.tkt_txt1);
        ticketLabel1View.setVisibility(View.GONE);

        nameView = findViewById(R.id.txt_name);
        numberView = findViewById(R.id.txt_number);
        attachLabelView = findViewById(R.id.txt_attach);
        tatView = findViewById(R.id.txt_tat);
        filePathView = findViewById(R.id.txt_file);
        attachmentEdit = findViewById(R.id.edt_attachment);

        fileNameView = findViewById(R.id.file_attachment);
        attachmentLayout = findViewById(R.id.file_lay);
        attachmentCloseButton = findViewById(R.id.img_file_close);

        nameEdit = findViewById(R.id.edt_name);
        numberEdit = findViewById(R.id.edt_number);


        ticketTypeGroup = findViewById(R.id.rgp_ticket);
        ticketTypeGroup.setVisibility(View.GONE);

        TextView accountView = findViewById(R.id.txt_account);
        categoryView = findViewById(R.id.txt_categeory);
        subCategoryView = findViewById(R.id.txt_sub_category);
        ticketTypesGroup = findViewById(R.id.rgp_ticket_types);
        priorityGroup = findViewById(R.id.rgp_ticket_priority);


        accountEdit = findViewById(R.id.edt_account);
        categoryEdit = findViewById(R.id.edt_category);
        subCategoryEdit = findViewById(R.id.edt_sub_category);
        remarksEdit = findViewById(R.id.edt_remarks);
        tatEdit = findViewById(R.id.edt_tat_time);
        memberEdit = findViewById(R.id.edt_member);
        EditText ccMemberEdit = findViewById(R.id.edt_ccmember);
        memberNameView = findViewById(R.id.txt_member);

        tatView.setVisibility(View.GONE);
        tatEdit.setVisibility(View.GONE);

        try {

            // Labels come from masters of type ticketLabels, keyed by names such as "categories",
            // "subCategories" and "toMembers". If the lookup throws, the fields keep their layout
            // defaults.
            ticketLabels = DataRepository.getInstance(getApplicationContext()).getSupportMasterLabelMap("masterType ='ticketLabels'");

            categoryView.setText("" + ticketLabels.get("categories"));
            categoryEdit.setHint("Tap to add " + ticketLabels.get("categories"));

            subCategoryView.setText("" + ticketLabels.get("subCategories"));
            subCategoryEdit.setHint("Tap to add " + ticketLabels.get("subCategories"));

            memberNameView.setText("" + ticketLabels.get("toMembers"));
            memberEdit.setHint("Tap to add " + ticketLabels.get("toMembers"));

        } catch (Exception e) {

        }

    }

    /**
     * Accepts sizes up to 20,000,000 bytes inclusive: 20,000,000 passes, while 20,000,001 shows
     * the toast and returns false.
     */
    public final boolean isFileSizeAllowed(long len) {
        if (len > 20000000L) {
            AppUtils.showCenterToast(getApplicationContext(), "You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }

    /**
     * Shows how many ids are selected. singleMemberId is set only when there is exactly one:
     * ["12"] sets it to "12", while ["12","15"] leaves the previous value.
     */
    public final void updateMemberSummary() {
        if (this.selectedMemberIds != null) {
            memberEdit.setText(this.selectedMemberIds.size() + " Member's    ");
            memberEdit.setVisibility(View.VISIBLE);
            if (this.selectedMemberIds.size() == 1) {
                this.singleMemberId = this.selectedMemberIds.get(0);
            }
        }
    }

    /**
     * Copies a loaded ticket into the form and returns early while the observed value is null. If
     * a field read throws, the catch leaves the rest of the form unfilled.
     */
    public final void populateFromTicket() {
        if (this.ticket == null) {
            return;
        }

        try {
            if (AppUtils.isValidString(this.ticket.getRemarks())) {
                remarksEdit.setText("" + this.ticket.getRemarks());
            }

            // A name and a number together mean the ticket was raised for someone else, so the
            // others option is checked and both fields are shown and filled.
            if (AppUtils.isValidString(this.ticket.getName()) && AppUtils.isValidString(this.ticket.getNumber())) {
                ticketTypeGroup.check(R.id.type_others);
                nameView.setVisibility(View.VISIBLE);
                numberView.setVisibility(View.VISIBLE);
                nameEdit.setVisibility(View.VISIBLE);
                numberEdit.setVisibility(View.VISIBLE);
                nameEdit.setText(this.ticket.getName());
                numberEdit.setText(this.ticket.getNumber());

            } else {
                ticketTypeGroup.check(R.id.type_me);
            }

            // saveTicket stores the checked type button's text, so these case-insensitive matches
            // bring back the same button; any other value leaves the group unchanged.
            if (ticket.getTicketType().equalsIgnoreCase("query")) {
                ticketTypesGroup.check(R.id.rid1);
            } else if (ticket.getTicketType().equalsIgnoreCase("complaint")) {
                ticketTypesGroup.check(R.id.rid2);
            } else if (ticket.getTicketType().equalsIgnoreCase("request")) {
                ticketTypesGroup.check(R.id.rid3);
            }


            // Collects this ticket's members whose memberType is "1" into memberList and shows
            // their count with the member label.
            memberViewModel.observeMemberPage(ticketId, StatusCodes.TICKET_APP_TYPE).observe(this, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberT_s) {
                    memberList.clear();


                    for (int i = 0; i < memberT_s.size(); i++) {
                        MemberListT memberT = memberT_s.get(i);

                        if (memberT.getMemberType().equalsIgnoreCase("1")) {
                            memberList.add(memberT);

                        }

                    }

                    if (memberList != null) {

                        memberEdit.setText("Member's  " + memberList.size());
                        memberEdit.setVisibility(View.VISIBLE);
                        memberNameView.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Only Low and High are matched; any other priority leaves the group as the layout set
            // it.
            if (this.ticket.getPriority().equalsIgnoreCase("Low")) {
                priorityGroup.check(R.id.rbtn_low);
            } else if (this.ticket.getPriority().equalsIgnoreCase("High")) {
                priorityGroup.check(R.id.rbtn_high);
            }


            if (AppUtils.isValidString(this.ticket.getTat())) {

                String tat = this.ticket.getTat();
                tatEdit.setText("" + this.ticket.getTat());
            }

            // An existing file is shown by name only and is not added to attachmentPaths; when
            // there is no file, the attach label and field are shown instead.
            if (AppUtils.isValidString(this.ticket.getFileName())) {
                attachmentLayout.setVisibility(View.VISIBLE);
                fileNameView.setText("" + ticket.getFileName());
            } else {
                attachLabelView.setVisibility(View.VISIBLE);
                attachmentEdit.setVisibility(View.VISIBLE);
            }

            // The existing users are kept so saveTicket can skip creating member records for them.
            userIds = ticket.getUsers();
        } catch (Exception e) {

        }
    }

    /**
     * Validates and writes the ticket after a 500 ms delay, on a Handler bound to the calling
     * thread's looper, so the work runs on the UI thread. Checks run in the order account,
     * category, sub-category, member text, remarks, and the first failure shows a toast and stops.
     * savedInfo carries the uploaded file, or null when nothing was uploaded.
     */
    public final void saveTicket(@Nullable final UploadInfo savedInfo) {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Repository handles for tickets and followups; their getId values supply the
                    // new ticket id, the reference ids and the followup ids below.
                    DocumentReference ticketRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.ticketList);
                    DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    String remarks = remarksEdit.getText().toString();
                    String member = memberEdit.getText().toString();

                    // The account tag is checked first; the category check after it applies only
                    // when the chosen account produced category options.
                    if (getAccountEdit().getTag() == null) {

                        AppUtils.showCenterToast(getApplicationContext(), "Please select account");

                    } else if (categoryMasters.size() > 0 && getCategoryEdit().getTag() == null) {

                        AppUtils.showCenterToast(getApplicationContext(), "Please select '" + categoryView.getText().toString() + "'");

                    } else if (subCategoryMasters.size() > 0 && getSubCategoryEdit().getTag() == null) {

                        AppUtils.showCenterToast(getApplicationContext(), "Please select '" + subCategoryView.getText().toString() + "'");

                    } else if (!AppUtils.isValidString(member)) {

                        AppUtils.showCenterToast(getApplicationContext(), "Please select member");

                    } else if (AppUtils.isValidString(remarks)) {

                        UserSession userSession = UserSession.getInstance(getApplicationContext());
                        // Type and priority come from whichever radio buttons are checked, and
                        // their label text is what the ticket stores.
                        RadioButton typeView = ticketTypesGroup.findViewById(ticketTypesGroup.getCheckedRadioButtonId());
                        RadioButton priorityView = priorityGroup.findViewById(priorityGroup.getCheckedRadioButtonId());
                        // A null ticket means create: a fresh user list and a new ticket stamped
                        // with creator, creation time, source and the default stage. Otherwise the
                        // loaded ticket is updated in place.
                        if (ticket == null) {
                            userIds = new ArrayList<>();
                            ticket = new TicketListT();
                            ticket.setIsTicketOrTask(5);
                            ticket.setCreatedDate(System.currentTimeMillis());
                            ticket.setCreatedBy(userSession.getUserId());
                            ticket.setCreatedName(userSession.getDisplayName());

                            ticket.setSource("" + StatusCodes.TICKET_SOURCE);
                            ticket.setStageId(getStageId());


                            // The opening followup refers to ticketRepository.getId() and carries
                            // the remarks, the stage and any uploaded file.
                            FollowupListT followupListTFirst = new FollowupListT();
                            followupListTFirst.setRefId(ticketRepository.getId());
                            followupListTFirst.setRemarks(remarks);
                            followupListTFirst.setFollowupType("23");
                            followupListTFirst.setAppType(StatusCodes.APP_TYPE_TICKET);
                            if (savedInfo != null) {
                                followupListTFirst.setFileType(savedInfo.getType());
                                followupListTFirst.setRemoteFile(savedInfo.getUrl());
                                followupListTFirst.setFileName(savedInfo.getName());
                                followupListTFirst.setLocalFile(savedInfo.getPath());
                            }
                            followupListTFirst.setStageId(getStageId());
                            followupListTFirst.setUserId(userSession.getUserId());
                            followupListTFirst.setOwnerId(userSession.getOwnerId());
                            followupListTFirst.setModifiedBy(userSession.getUserId());
                            followupListTFirst.setModifiedName(userSession.getDisplayName());
                            // Each followup carries both a formatted date string in DateHelper's
                            // pattern and a millisecond update time; the server time is left null.
                            followupListTFirst.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            followupListTFirst.setLastUpdateTime(System.currentTimeMillis());
                            followupListTFirst.setServerLatestTime(null);
                            followupListTFirst.setFollowupId(followupRepository.getId());
                            followupListTFirst.setFbFollowUpRefId(followupRepository.getId());

                            Logger.logMessage("New Ticket Followup - " + new Gson().toJson(followupListTFirst));
                            followupRepository.set(followupListTFirst);


                        } else {

                            // An edit adds a followup on the existing ticket id with the new
                            // remarks and any new file, and saves it to the followups collection
                            // straight away.
                            FollowupListT followupListTFirst = new FollowupListT();
                            followupListTFirst.setRefId(ticket.getTicketId());
                            followupListTFirst.setRemarks(remarks);
                            followupListTFirst.setFollowupType("10");
                            followupListTFirst.setAppType(StatusCodes.APP_TYPE_TICKET);
                            followupListTFirst.setStageId(getStageId());
                            // Uploaded file fields map type to fileType, url to remoteFile, name
                            // to fileName and local path to localFile; the ticket below uses the
                            // same mapping.
                            if (savedInfo != null) {
                                followupListTFirst.setFileType(savedInfo.getType());
                                followupListTFirst.setRemoteFile(savedInfo.getUrl());
                                followupListTFirst.setFileName(savedInfo.getName());
                                followupListTFirst.setLocalFile(savedInfo.getPath());
                            }
                            followupListTFirst.setUserId(userSession.getUserId());
                            followupListTFirst.setOwnerId(userSession.getOwnerId());
                            followupListTFirst.setModifiedBy(userSession.getUserId());
                            followupListTFirst.setModifiedName(userSession.getDisplayName());
                            followupListTFirst.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            followupListTFirst.setLastUpdateTime(System.currentTimeMillis());
                            followupListTFirst.setServerLatestTime(null);
                            followupListTFirst.setFollowupId(followupRepository.getId());
                            followupListTFirst.setFbFollowUpRefId(followupRepository.getId());
                            followupRepository.set(followupListTFirst);

                        }


                        ticket.setOwnerId(userSession.getOwnerId());
                        ticket.setProjectId(userSession.getProjectId());
                        // The category id comes from the category field's tag, set either by the
                        // category picker or by the auto-selection after an account pick.
                        ticket.setCategoryId(getCategoryEdit().getTag() == null ? null : "" + getCategoryEdit().getTag().toString());

                        if (AppUtils.isValidString(getSingleMemberId())) {

                            // The owner user id is set only when a single member id exists; "12",
                            // for example, becomes 12.
                            ticket.setOwnerUserId(Integer.parseInt(getSingleMemberId()));
                        }

                        if (subCategoryMasters.size() > 0) {

                            ticket.setSubcategoryId("" + getSubCategoryEdit().getTag().toString());
                        }


                        ticket.setTicketType("" + typeView.getText().toString());
                        ticket.setPriority("" + priorityView.getText().toString());
                        ticket.setRemarks("" + remarks);

                        ticket.setStatus("1");

                        if (savedInfo != null) {
                            ticket.setFileType(savedInfo.getType());
                            ticket.setRemoteFile(savedInfo.getUrl());
                            ticket.setFileName(savedInfo.getName());
                            ticket.setLocalFile(savedInfo.getPath());
                        }


                        List<String> allmemberList = new ArrayList<>();
                        // A new ticket with no selected members defaults to the current user
                        // alone; an edit keeps whatever was chosen.
                        if (selectedMemberIds != null && selectedMemberIds.size() <= 0 && !isEditMode) {
                            selectedMemberIds.add(userSession.getUserId());
                        }

                        if (selectedMemberIds != null) {
                            allmemberList.addAll(selectedMemberIds);
                        }

                        WriteBatch flagWriter;
                        // Member records are queued on this writer with set, one document per new
                        // member.
                        flagWriter = FirestoreConstants.getInstance().getRootCollection();
                        List<MemberListT> allmemberRemote = new ArrayList<>();
                        // Creates member records only for ids not already among the ticket's
                        // users. Each gets its own id from the member collection, and its refId is
                        // the existing ticket id when editing or a repository id when creating.
                        for (int i = 0; i < allmemberList.size(); i++) {

                            String userId = allmemberList.get(i);

                            if (!userIds.contains((userId))) {
                                SupportMastersT supportMastersT = DataRepository.getInstance(getApplicationContext()).getSupportMaster("masterId = '" + userId + "'");
                                MemberListT memberT = new MemberListT();
                                memberT.setAppType(StatusCodes.APP_TYPE_TICKET);
                                memberT.setToId(supportMastersT.getMasterId());
                                memberT.setToName(supportMastersT.getMasterName());
                                memberT.setUserId(userSession.getUserId());
                                memberT.setOwnerId(userSession.getOwnerId());
                                memberT.setMemberStatus("1");
                                memberT.setStatus("" + getStageId());
                                memberT.setRefId(isEditMode ? ticket.getTicketId() : ticketRepository.getId());
                                if (selectedMemberIds != null && selectedMemberIds.contains(userId)) {
                                    memberT.setMemberType("1");
                                }
                                memberT.setLastUpdateTime(System.currentTimeMillis());
                                DocumentReference memberRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                                memberT.setMemberId(memberRepository.getId());
                                memberT.setFbMemberRefId(memberRepository.getId());
                                flagWriter.set(memberRepository, memberT);
                                allmemberRemote.add(memberT);
                            }


                        }

                        Logger.logMessage("allmemberRemote  - " + new Gson().toJson(allmemberRemote));

                        allmemberRemote.size();
                        flagWriter.commit();

                        // The current user is always merged into the user list, even when not a
                        // chosen member. For example, selected ["12","15"] with current user "3"
                        // and an empty list give users ["12","15","3"] and count 3.
                        if (!allmemberList.contains(userSession.getUserId())) {
                            allmemberList.add(userSession.getUserId());
                        }
                        for (int i = 0; i < allmemberList.size(); i++) {
                            if (!userIds.contains(allmemberList.get(i))) {
                                userIds.add(allmemberList.get(i));
                            }


                        }

                        ticket.setUsers(new ArrayList<>(userIds));
                        ticket.setCount(userIds.size());
                        if (isEditMode) {
                            ticket.setModifiedBy(userSession.getUserId());
                            ticket.setModifiedName(userSession.getDisplayName());
                            ticket.setServerLatestTime(null);

                            // An update sets the modifier fields and a null server time, hands the
                            // ticket to the view model, and sends a notification naming the editor
                            // before closing the screen.
                            ticketViewModel.discardTicket(ticket);
                            ticketViewModel.removeTicket(ticket);

                            AppUtils.showCenterToast(getApplicationContext(),
                                    "Updated successfully.");

                            // The current user is dropped from the list before it becomes the
                            // notification audience, so with ["12","15","3"] only 12 and 15 are
                            // notified; the count set above stays 3.
                            userIds.remove(userSession.getUserId());
                            DocumentReference notificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                            NotificationsT notificationsT = new NotificationsT();
                            notificationsT.setAppType("" + StatusCodes.TICKET_APP_TYPE);
                            notificationsT.setRefId(ticket.getTicketId());
                            notificationsT.setTitle("Edit Ticket by '" + userSession.getDisplayName() + "'");
                            notificationsT.setDesc(remarks);
                            notificationsT.setUsers(userIds);
                            notificationsT.setLastUpdateTime(System.currentTimeMillis());
                            notificationsT.setNotifyId(notificationRepository.getId());
                            notificationRepository.set(notificationsT);

                            NewSupportTicketActivity.this.finish();
                        } else {

                            // A new ticket gets an empty list for cmpUsersList, the repository id
                            // and a fresh update time, and then the notification audience is
                            // prepared the same way as for an edit.
                            List<String> cmpUsersList = new ArrayList<>();

                            ticket.setCmpUsersList(cmpUsersList);
                            ticket.setTicketId(ticketRepository.getId());
                            ticket.setLastUpdateTime(System.currentTimeMillis());

                            Logger.logMessage("New  - " + new Gson().toJson(ticket));

                            AppUtils.showCenterToast(getApplicationContext(),
                                    "Created successfully.");

                            userIds.remove(userSession.getUserId());
                            DocumentReference notificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                            NotificationsT notificationsT = new NotificationsT();
                            notificationsT.setAppType("" + StatusCodes.TICKET_APP_TYPE);
                            notificationsT.setRefId(ticketRepository.getId());
                            notificationsT.setTitle("New Ticket from '" + userSession.getDisplayName() + "'");
                            notificationsT.setDesc(remarks);
                            notificationsT.setUsers(userIds);
                            notificationsT.setLastUpdateTime(System.currentTimeMillis());
                            notificationsT.setNotifyId(notificationRepository.getId());
                            notificationRepository.set(notificationsT);
                            ticketRepository.set(ticket);
                            ticketViewModel.saveTicketList(Arrays.asList(ticket));

                            NewSupportTicketActivity.this.finish();
                        }

                    } else {

                        AppUtils.showCenterToast(getApplicationContext(), "Please enter remarks");

                    }
                }
            }, 500);

        } catch (Exception e) {
        }
    }

    /**
     * Looks up the tstage master marked as default on a background thread and keeps its id in
     * stageId. When nothing is found, the null dereference is swallowed and stageId stays null.
     */
    public final void loadDefaultStage() {

        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {

                try {

                    SupportMastersT defaultStage = DataRepository.getInstance(getApplicationContext()).getSupportMaster("masterType ='tstage' and mDefault ='Y'");
                    if (defaultStage == null) {
                        defaultStage = DataRepository.getInstance(getApplicationContext()).getSupportMaster("masterType ='tstage' and mDefault ='Y'");
                    }

                    stageId = defaultStage.getMasterId();
                } catch (Exception e) {

                }
            }
        };
        new Thread(mRunnable).start();
    }

    /**
     * Accessors used by the anonymous listeners and by the save runnable.
     */
    public EditText getAccountEdit() {
        return accountEdit;
    }

    public TextView getCategoryView() {
        return categoryView;
    }

    public EditText getCategoryEdit() {
        return categoryEdit;
    }

    public TextView getSubCategoryView() {
        return subCategoryView;
    }

    public EditText getSubCategoryEdit() {
        return subCategoryEdit;
    }

    public String getSingleMemberId() {
        return singleMemberId;
    }

    public EditText getMemberEdit() {
        return memberEdit;
    }

    public TextView getMemberView() {
        return memberNameView;
    }

    public String getStageId() {
        return stageId;
    }


    /**
     * Uploads one attachment off the UI thread and then continues the save. As an inner class it
     * calls the enclosing activity's saveTicket, and uploadedFile carries the file details from
     * the background step to onPostExecute.
     */
    public class UploadAttachmentTask extends AsyncTask<String, Integer, ApiResponse> {

        public final AppCompatActivity activity;
        public final String filePath;
        public ProgressDialog progressDialog;
        public UploadInfo uploadedFile;

        public UploadAttachmentTask(AppCompatActivity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The progress dialog appears before the background step starts and is dismissed in
            // onPostExecute whatever the outcome.
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }

        @Override
        public ApiResponse doInBackground(String... params) {
            ApiResponse response = null;
            try {
                // The network is checked again in the background; the offline response has status
                // "0" and a message for onPostExecute to show.
                if (!AppUtils.isNetworkConnected(activity)) {
                    response = new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");

                    return response;
                }

                this.uploadedFile = new UploadInfo();

                // Picks a file type code by extension, testing image first, then video, then
                // audio: 1 for image, 3 for video, 2 for audio, 4 for anything else.
                int fileType = MediaTypes.hasExtension(this.filePath, MediaTypes.IMAGE_EXTENSIONS) ? 1 :
                        (MediaTypes.hasExtension(this.filePath, MediaTypes.VIDEO_EXTENSIONS) ? 3 :
                                (MediaTypes.hasExtension(this.filePath, MediaTypes.AUDIO_EXTENSIONS) ? 2 : 4));

                File file = new File(this.filePath);

                this.uploadedFile.setType(fileType);
                this.uploadedFile.setName(file.getName());
                this.uploadedFile.setPath(this.filePath);

                // Upload file
                response = ApiClient.getInstance(this.activity).uploadAudioFile(AppConfig.getInstance().uploadUrl,
                        new ContactJsonBuilder(activity).buildDateJson(), filePath, false, null, 0);

                // get the file name from response
                if (response.isSuccess()) {
                    // A successful response's data is a JSON array; the first object's "url"
                    // replaces the data and becomes uploadedFile's url, which saveTicket stores as
                    // the remote file.
                    JSONArray arrFileNames = new JSONArray(response.getData());
                    String fileName = arrFileNames.getJSONObject(0).getString("url");
                    response.setData(fileName);
                    this.uploadedFile.setUrl(fileName);
                }
            } catch (Exception e) {

            }
            // If something throws after the upload, the response is returned as it stands; if it
            // throws before the upload, null is returned.
            return response;
        }

        @Override
        public void onPostExecute(ApiResponse response) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // On success the ticket is saved with the uploaded file's details; otherwise the
            // response message is shown as a toast and nothing is saved.
            if (response != null && response.isSuccess()) {
                saveTicket(uploadedFile);
            } else {
                AppUtils.showCenterToast(getApplicationContext(), "" + (response == null ? "Upload failed" : response.getMessage()));
            }
        }
    }

}
