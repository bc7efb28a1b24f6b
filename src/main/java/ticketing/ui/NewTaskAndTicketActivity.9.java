/*
 * Drives a form screen for creating a new ticket or task or editing an existing one. initViews
 * binds every view, titles the toolbar "New" or "Edit" depending on whether a ticket is already
 * held, and fills the category labels from the stored 'ticketLabels' master data. loadTicket
 * observes one ticket and refills the form each time it changes, while loadMasterData reads four
 * master-data maps on a worker thread. Attachments go through SaveTicketTask, which uploads the
 * file off the main thread, records its name, path, type and returned URL, and passes that record
 * to one of two attach helpers chosen by the ticket mode.
 */
package ticketing.ui;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import app.network.ApiResponse;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.copy.DataRepository;
import app.groupinfo.BaseRefreshActivity;
import app.request.ContactJsonBuilder;
import app.sync.UploadInfo;
import app.ticketing.TicketViewModel;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.MediaTypes;
import app.videoconference.data.VideoConferenceViewModel;

import com.norrorex.on.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import ticketing.roomdb.tables.TicketListT;

/**
 * Activity to create new Ticket / Task and also editing the existing one.
 */
public class NewTaskAndTicketActivity extends BaseRefreshActivity implements StatusListener, ImagePickerCallback, MessageListener,
        VideoPickerCallback, AudioPickerCallback, FilePickerCallback {

    public Toolbar toolbar;

    public TextView categoryLabel;
    public TextView headerLabel;

    public RadioButton audioConferenceButton;

    public RadioButton projectRadio;

    public RadioGroup audioTypeGroup;

    public RadioGroup ticketTypeGroup;


    public TextView attachmentLabel;

    /*Audio Conference*/
    public TextView labelNameText;
    public EditText actionField;
    public TextView clearSelectionView;

    public TextView memberCountView;
    public EditText datesField;

    public TextView recurrenceDataText;

    public TextView priorityText;

    public TextView conferenceText;

    /*Audio / video mode*/
    public RadioGroup mediaModeGroup;

    public TextView audioConferenceTypeText;

    public SwitchCompat presentationSwitch;

    public SwitchCompat recordingSwitch;

    public TextView dateLabel;


    public RadioGroup moderatorGroup;

    public TextView dueDateView;

    public EditText moderatorEdit;
    /*Audio Conference End*/

    public TextView memberCountHeader; //Name label

    public TextView ccCountHeader; // Number label

    public TextView attachText; //Attachments label

    public TextView tatLabel; // TAT Label

    public TextView endDateView;

    public EditText titleField;

    public TextView attachmentNameLabel;

    public EditText attachmentEdit;

    public TextView fileNameView;

    public LinearLayout subCategoryContainer;

    public ImageView clearCategoryImage;

    public EditText categoryEdit;

    public EditText descriptionInput;

    /*Ticketing*/
    public RadioGroup ticketGroup;

    public TextView categoryText; //Category label


    public TextView durationLabelView; //Sub category label

    public TextView issueRow; //Issue Label

    public RadioGroup ticketTypeGroup2;

    public RadioGroup priorityGroup;

    public EditText categoryField;
    public EditText subCategoryEdit;
    public EditText issueField;

    public TextView descriptionText;
    public EditText ownerEditText;

    public EditText dateTimeField;

    public EditText memberCountField;
    public EditText ccCountField;

    public TextView memberTextView;

    public TextView ccMemberText;

    /**
     * Must be assigned before loadTicket is called, since loadTicket dereferences it directly.
     */
    public TicketViewModel ticketViewModel;
    /**
     * A null value makes initViews title the toolbar "New", and any other value makes it "Edit",
     * so it has to be set before initViews runs to take effect.
     */
    public TicketListT ticket;

    /**
     * Assigned in initViews from the 'ticketLabels' name-to-label map; there only the "categories"
     * and "subCategories" keys are read.
     */
    public HashMap<String, String> categoriesMap;
    public HashMap<String, String> employeeIdMap;
    public HashMap<String, String> issueMap;

    /**
     * If any of these three holds a valid string when initViews runs, the meeting and project
     * choices are hidden.
     */
    public String categoryId, createdBy, issueKey;
    public String meetingTime, recurrenceType;

    public VideoConferenceViewModel conferenceRepository;
    /**
     * Starts null and is created lazily in initViews, so a list that already exists is kept rather
     * than replaced.
     */
    public ArrayList<String> attachmentPaths = null;

    public HashMap<String, String> localizedLabels;
    public ArrayList<Object> categoryValues;

    public List<String> assignedUsers;

    /**
     * Observing with the activity as lifecycle owner ties the subscription to this screen. The
     * callback runs on the main thread and fires again on every change to the stored ticket, so
     * edits saved elsewhere refill the form.
     */
    public final void loadTicket(String ticketId) {
        ticketViewModel.getTicketLiveByTrip(ticketId).observe(this, new Observer<TicketListT>() {
            @Override
            public void onChanged(@Nullable TicketListT ticketListT) {
                // The value is stored before the form is populated, so the populate step sees the
                // new ticket; it may be null, as the annotation allows, and is passed on
                // unchecked.
                NewTaskAndTicketActivity.setTicket(NewTaskAndTicketActivity.this, ticketListT);
                NewTaskAndTicketActivity.callPopulateTicketForm(NewTaskAndTicketActivity.this);
            }
        });
    }

    /**
     * All four queries run on a new background thread and assign their maps from that thread.
     * Nothing here waits for it to finish, so main-thread code cannot assume the maps are filled
     * when this returns.
     */
    public final void loadMasterData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each query selects one masterType; the first three build id-to-name maps and the
                // last builds a name-to-label map.
                NewTaskAndTicketActivity.setCategoryMap(NewTaskAndTicketActivity.this,
                        DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='categories'"));
                NewTaskAndTicketActivity.setEmployeeIdMap(NewTaskAndTicketActivity.this,
                        DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='subCategories'"));
                NewTaskAndTicketActivity.setIssueMap(NewTaskAndTicketActivity.this,
                        DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='subCategoryIssues'"));
                NewTaskAndTicketActivity.setLabelMap(NewTaskAndTicketActivity.this,
                        DataRepository.getInstance(getApplicationContext()).getMasterNameLabelMap("masterType ='ticketLabels'"));
            }
        }).start();
    }

    /**
     * Expects the content view to be set already, because every findViewById call assumes the
     * layout holds these ids. Expects ticket to be decided already, because the toolbar title is
     * read only once here.
     */
    public final void initViews() {
        // Setup Toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(ticket == null ? "New" : "Edit");
        setSupportActionBar(toolbar);
        // setSupportActionBar just ran, so getSupportActionBar returns this toolbar and enables
        // the up arrow on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The null check keeps attachments that were added before initViews ran.
        if (attachmentPaths == null) attachmentPaths = new ArrayList<>();

        new ArrayList<>();


        // Header Labels
        categoryLabel = findViewById(R.id.tkt_txt1);
        headerLabel = findViewById(R.id.tkt_txt2);

        // Radio Buttons
        audioConferenceButton = findViewById(R.id.type_meeting);
        projectRadio = findViewById(R.id.type_project);

        audioTypeGroup = findViewById(R.id.rgp_audio_type);
        ticketTypeGroup = findViewById(R.id.rgp_ticket_task);

        // TextViews
        attachmentLabel = findViewById(R.id.txt_title);
        labelNameText = findViewById(R.id.txt_label_name);
        actionField = findViewById(R.id.edt_label);
        clearSelectionView = findViewById(R.id.txt_label);
        memberCountView = findViewById(R.id.txt_recurrence);
        datesField = findViewById(R.id.edt_recurrence);
        recurrenceDataText = findViewById(R.id.txt_rec_data);
        priorityText = findViewById(R.id.txt_tkt_priority);
        conferenceText = findViewById(R.id.txt_conference);

        // RadioGroups & Switches
        mediaModeGroup = findViewById(R.id.rgp_video_audio);
        audioConferenceTypeText = findViewById(R.id.txt_audio_conference_type);
        presentationSwitch = findViewById(R.id.switch_presentation_mode);
        recordingSwitch = findViewById(R.id.switch_recording);

        // Other Views
        dateLabel = findViewById(R.id.tkt_moderator);
        moderatorGroup = findViewById(R.id.rgp_moderator);
        dueDateView = findViewById(R.id.txt_moderator);
        moderatorEdit = findViewById(R.id.edt_moderator);
        memberCountHeader = findViewById(R.id.txt_name);
        ccCountHeader = findViewById(R.id.txt_number);
        attachText = findViewById(R.id.txt_attach);
        tatLabel = findViewById(R.id.txt_tat);
        endDateView = findViewById(R.id.txt_meeting_name);
        titleField = findViewById(R.id.edt_meeting_title);
        attachmentNameLabel = findViewById(R.id.txt_file);
        attachmentEdit = findViewById(R.id.edt_attachment);
        fileNameView = findViewById(R.id.file_attachment);
        subCategoryContainer = findViewById(R.id.file_lay);
        clearCategoryImage = findViewById(R.id.img_file_close);
        categoryEdit = findViewById(R.id.edt_name);
        descriptionInput = findViewById(R.id.edt_number);

        // Ticketing
        ticketGroup = findViewById(R.id.rgp_ticket);
        categoryText = findViewById(R.id.txt_categeory);
        durationLabelView = findViewById(R.id.txt_sub_category);
        issueRow = findViewById(R.id.txt_sub_subcategory);
        ticketTypeGroup2 = findViewById(R.id.rgp_ticket_types);
        priorityGroup = findViewById(R.id.rgp_ticket_priority);
        categoryField = findViewById(R.id.edt_category);
        subCategoryEdit = findViewById(R.id.edt_sub_category);
        issueField = findViewById(R.id.edt_sub_subcategory);
        descriptionText = findViewById(R.id.txt_desc);
        ownerEditText = findViewById(R.id.edt_remarks);
        dateTimeField = findViewById(R.id.edt_tat_time);
        memberCountField = findViewById(R.id.edt_member);
        ccCountField = findViewById(R.id.edt_ccmember);
        memberTextView = findViewById(R.id.txt_member);
        ccMemberText = findViewById(R.id.txt_ccmember);

        // Default Setup
        attachmentLabel.setVisibility(View.GONE);
        ticketTypeGroup2.setVisibility(View.GONE);

        // For example, a non-empty createdBy alone hides both the meeting and project buttons and
        // turns the header into a ticket or task prompt.
        if (AppUtils.isValidString(categoryId)
                || AppUtils.isValidString(createdBy)
                || AppUtils.isValidString(issueKey)) {
            audioConferenceButton.setVisibility(View.GONE);
            projectRadio.setVisibility(View.GONE);
            headerLabel.setText("Are you creating a ticket / task?");
        }
        // This read runs synchronously on the calling thread, unlike loadMasterData. Concatenating
        // with "" turns a missing key into the text "null", so a map without "categories" shows
        // "null" and the hint "Tap to Add null". Any exception leaves the labels as the layout set
        // them.
        try {
            categoriesMap = DataRepository.getInstance(getApplicationContext()).getMasterNameLabelMap("masterType ='ticketLabels'");
            categoryText.setText("" + categoriesMap.get("categories"));
            categoryField.setHint("Tap to Add " + categoriesMap.get("categories"));
            durationLabelView.setText("" + categoriesMap.get("subCategories"));
        } catch (Exception ignore) {
        }
    }

    /**
     * Async Task to upload the attached file and keep its upload details.
     */
    public class SaveTicketTask extends AsyncTask<String, Integer, ApiResponse> {
        /**
         * The local file to upload; its extension picks the attachment type and its name fills the
         * upload record.
         */
        public final String filePath;
        /**
         * Used for the connectivity check, the progress dialog, the JSON builder and the API
         * client.
         */
        public final AppCompatActivity activity;
        /**
         * Created in onPreExecute on the main thread and dismissed in onPostExecute; the null
         * check there covers a helper that returns no dialog.
         */
        public ProgressDialog progressDialog;
        /**
         * Filled in doInBackground and read in onPostExecute; AsyncTask makes the background
         * writes visible to the main thread.
         */
        public UploadInfo uploadResult;

        public SaveTicketTask(AppCompatActivity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public ApiResponse doInBackground(String... strings) {
            ApiResponse response = null;
            try {
                // When there is no connection, the task returns a response with code "0" and a
                // message instead of uploading, so onPostExecute still gets a response to inspect.
                if (!AppUtils.isNetworkConnected(activity)) {
                    response = new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");
                    return response;
                }
                uploadResult = new UploadInfo();
                // Type codes are 1 for image, 3 for video, 2 for audio and 4 otherwise. Images are
                // checked first, so a path that matches several lists gets the earliest match, and
                // a path that matches none keeps 4.
                int attachType = 4;
                if (MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS)) {
                    attachType = 1;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS)) {
                    attachType = 3;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS)) {
                    attachType = 2;
                }

                File file = new File(filePath);

                uploadResult.setType(attachType);
                uploadResult.setName(file.getName());
                uploadResult.setPath(filePath);

                ContactJsonBuilder jsonBuilder = new ContactJsonBuilder(activity);
                String json = jsonBuilder.buildDateJson();
                // The same upload call is made whatever the type; the chosen type travels only in
                // uploadResult.
                response = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().apiUrl, json, filePath, false, null, 0);

                // On success the data is read as a JSON array, and the "url" of its first element
                // replaces the response data and becomes the record's URL. If parsing fails, the
                // catch returns the response as it stood, with no URL set.
                if (response.isSuccess()) {
                    String data = response.getData();
                    JSONArray jsonArray = new JSONArray(data);

                    JSONObject o = jsonArray.getJSONObject(0);
                    data = o.getString("url");
                    response.setData(data);

                    uploadResult.setUrl(data);
                }

            } catch (Exception e) {
            }

            return response;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }

        @Override
        public void onPostExecute(ApiResponse response) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (response.isSuccess()) {
                if (NewTaskAndTicketActivity.getTicketMode(NewTaskAndTicketActivity.this) == 0) {
                    NewTaskAndTicketActivity.attachUploadedFile(NewTaskAndTicketActivity.this, uploadResult);
                } else {
                    NewTaskAndTicketActivity.attachUploadedFileOtherMode(NewTaskAndTicketActivity.this, uploadResult);
                }
            } else {
                AppUtils.showCenterToast(getApplicationContext(), "" + response.getMessage());
            }
        }

    }


}
