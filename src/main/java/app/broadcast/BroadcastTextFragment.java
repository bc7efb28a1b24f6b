/*
 * Builds the screen for composing a text broadcast campaign: an agenda, a message, a sender ID, at
 * most one attached file and an optional schedule time, sent from the save menu item. On view
 * creation it binds the widgets, fills the sender ID from preferences and the message and file
 * from the hosting TeleNewCampaig2Activity, then attaches the listeners. Picker callbacks and
 * captured paths pass a size check and then reach setAttachedFile. validateAndSend checks the
 * inputs, and sendMessage builds a CommunicationCampaignT, serialises it with Gson and starts a
 * CampaignFetchTask whose result arrives in sendListener.
 */
package app.broadcast;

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
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import common.db.tables.CommunicationCampaignT;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.network.ApiResponse;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.campaign.CampaignFetchTask;
import app.copy.DataRepository;
import app.ui.dialog.AttachmentDialog;
import app.util.DateHelper;
import app.util.DialogHelper;
import app.util.FileOpener;
import app.util.PickerLauncher;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;

import com.google.gson.GsonBuilder;

import telecommunication.ui.TeleNewCampaig2Activity;

/**
 * The fragment implements the picker callbacks itself, so the attachment dialog can deliver
 * images, videos, audio and files straight to it, and onMessage receives a single file path.
 */
public class BroadcastTextFragment extends Fragment implements ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {
    public EditText agendaView, senderIdView;
    public EditText attachmentView;
    public EditText messageView, scheduleDateView;
    public UserSession userSession;
    public PickerLauncher mediaPicker;
    public TextView smsCountView, fileNameView;
    public ImageView fileCloseView;
    public LinearLayout fileLayout;
    public ArrayList<String> attachedFiles = null;
    public DateHelper dateHelper;
    /**
     * This is the schedule value sent with the campaign, and empty means sType N. Only the
     * date-time callback sets or clears it.
     */
    public String scheduledTime = "";
    /**
     * onDateTimeSet stores the value that is sent, while onDateSet only formats the text on
     * screen, so the two are updated by separate callbacks.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onClear() {
            scheduledTime = "";
            scheduleDateView.setText("Tap to add Date & Time");
        }

        @Override
        public void onDateTimeSet(String dateTime) {
            scheduledTime = dateTime;
        }

        @Override
        public void onDateTimeChanged(String selDateTime) {

        }

        @Override
        public void onDateSet(Date date) {
            try {
                DateFormat format = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                scheduleDateView.setText("" + format.format(date));
            } catch (Exception e) {

            }
        }
    };

    public BroadcastTextFragment() {
    }


    @Override
    public void onError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> files) {
        // Each file under the size limit replaces the previous one through setAttachedFile, so
        // only the last accepted file remains. For example, with three picks where the second is
        // too large, the third is kept. The image, audio and file callbacks follow the same rule.
        for (ChosenFile mediaItem : files) {
            if (!isFileSizeAllowed(mediaItem.getSize()))
                continue;
            setAttachedFile(mediaItem.getOriginalPath());
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> files) {
        for (ChosenFile mediaItem : files) {
            if (!isFileSizeAllowed(mediaItem.getSize()))
                continue;

            setAttachedFile(mediaItem.getOriginalPath());
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> files) {
        for (ChosenFile mediaItem : files) {

            if (!isFileSizeAllowed(mediaItem.getSize()))
                continue;

            setAttachedFile(mediaItem.getOriginalPath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Within this class mediaPicker is assigned only when the attachment field is clicked, so
        // an earlier result throws here, is swallowed and still reaches super.
        try {
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_broadcast_text, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_save) {
            validateAndSend();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On success it shows the server message and closes the host activity, and on failure it shows
     * the message in an alert. Any exception while handling, for example when no activity is
     * attached, is shown as a toast of its message.
     */
    public StatusListener sendListener = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse response, int requestId) {
            try {
                if (response.isSuccess()) {

                    AppUtils.showCenterToast(getContext(), "" + response.getMessage());
                    getActivity().finish();
                } else {
                    DialogHelper.getInstance(getActivity()).showAlert("Alert", "" + response.getMessage());
                }
            } catch (Exception e) {

                AppUtils.showCenterToast(getContext(), e.getMessage());
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The widgets must be found before setupListeners attaches handlers to them, and
        // attachedFiles must exist before setAttachedFile. Any exception, such as a host that is
        // not a TeleNewCampaig2Activity, skips the remaining steps without notice.
        try {
            userSession = UserSession.getInstance(getActivity());
            dateHelper = DateHelper.getInstance(getContext());
            if (attachedFiles == null)
                attachedFiles = new ArrayList<>();

            fileNameView = view.findViewById(R.id.file_attachment);
            fileCloseView = view.findViewById(R.id.img_file_close);
            fileLayout = view.findViewById(R.id.file_lay);
            scheduleDateView = view.findViewById(R.id.edt_schedule_date);
            agendaView = view.findViewById(R.id.edt_agenda);
            attachmentView = view.findViewById(R.id.edt_attachment);
            messageView = view.findViewById(R.id.brodcast_edt_mssg);
            senderIdView = view.findViewById(R.id.edt_sender_id);
            smsCountView = view.findViewById(R.id.txt_count_sms);

            Preferences preferences = Preferences.getInstance(getContext());
            String senderId = preferences.getOptionalString(PrefKeys.senderNameKey);
            senderIdView.setText("" + senderId);

            setupListeners(view);
            // The host prefills the message only when it is valid. The host's file path goes
            // through setAttachedFile, which ignores it when it is invalid.
            TeleNewCampaig2Activity activity = ((TeleNewCampaig2Activity) getActivity());
            String inTxtMssg = activity.getMessage();
            if (AppUtils.isValidString(inTxtMssg)) {
                messageView.setText("" + inTxtMssg);
            }

            String shareUri = activity.getFilePath();
            setAttachedFile("" + shareUri);
        } catch (Exception e) {

        }
    }

    public final void setupListeners(View view) {
        ImageView helpSenderIdView = view.findViewById(R.id.img_help_senderid);
        helpSenderIdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "This is a pre-selected sender ID. If you wish to select another ID please click the dropdown. The communication will be sent using the selected Sender ID.";
                DialogHelper.getInstance(getActivity()).showAlert("Sender ID", message);
            }
        });

        senderIdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSenderIdPicker();
            }
        });

        attachmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each click, and its picker replaces mediaPicker, so
                // onActivityResult forwards to the picker from the latest dialog. This fragment is
                // passed for both arguments.
                AttachmentDialog picker = new AttachmentDialog();
                mediaPicker = picker.setupPicker(BroadcastTextFragment.this, BroadcastTextFragment.this);
                picker.show(getActivity().getSupportFragmentManager(), "Attachment");

            }
        });

        scheduleDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                DateTimePicker3.newInstance("Date & Time", date, dateTimeListener, getActivity().getSupportFragmentManager()).show();
            }
        });

        fileCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileLayout.setVisibility(View.GONE);
                // The list and fileNameView are both cleared. sendMessage reads setFileName
                // from that view, so it must not keep the removed file's name.
                attachedFiles.clear();
                fileNameView.setText("");
            }
        });

        fileNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the single attached path. With nothing attached, get(0) throws and
                // the tap is ignored.
                try {
                    FileOpener fileOpener = new FileOpener(getContext());
                    fileOpener.openFile(attachedFiles.get(0));
                } catch (Exception ignored) {
                }
            }
        });

        messageView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label shows the raw character count, not a number of SMS parts: 165 typed
                // characters display 165.
                int length = s.length();
                smsCountView.setText("" + length);
            }
        });
    }

    public final void showSenderIdPicker() {
        DataRepository repository = DataRepository.getInstance(getContext());
        // Only sender names that match the filter string status ='1' are listed, and senderIdView
        // is handed to the dialog with them.
        ArrayList<Object> list = repository.listSenderNames("status ='1'");
        RecipientPickerDialog pickerDialog = RecipientPickerDialog.newInstance();
        pickerDialog.init(getContext(), list, senderIdView);
        pickerDialog.show(getChildFragmentManager(), "dialog");
    }

    /**
     * msgType becomes cType, and isUnicode is the 1/0 flag from validateAndSend. Any exception
     * ends the call silently, with no request sent and nothing shown.
     */
    public final void sendMessage(String message, int msgType, String scheduleTime, String isUnicode) {
        try {

            TeleNewCampaig2Activity activity = ((TeleNewCampaig2Activity) getActivity());

            String msgTitle = agendaView.getText().toString();


            CommunicationCampaignT campaignT = new CommunicationCampaignT();
            campaignT.setcTitle("" + msgTitle);
            campaignT.setUserId("" + userSession.getUserId());
            campaignT.setcCount("" + activity.getMemberSize());
            campaignT.setPostMssg("" + message);
            campaignT.setpName("" + userSession.getDisplayName());
            // The picture name joins the owner ID and the user ID with an underscore: owner 7 and
            // user 42 give 7_42.png.
            campaignT.setpPic("" + userSession.getOwnerId() + "_" + userSession.getUserId() + ".png");
            campaignT.setStatus("1");
            campaignT.setSenderName("" + senderIdView.getText().toString());
            campaignT.setcStatus("S");
            campaignT.setTimeStamp("" + dateHelper.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
            campaignT.setGroupsTo("" + activity.getEmails());
            campaignT.setOwnerId("" + userSession.getOwnerId());
            campaignT.setProjectId("" + userSession.getProjectId());
            // The name is read from the visible label, which setAttachedFile fills and the close
            // button clears, so it follows attachedFiles.
            campaignT.setFileName(fileNameView.getText().toString().trim());

            campaignT.setIsUnicode("" + isUnicode);
            // filesBody holds the full path and is also handed to the task. It stays unset when
            // nothing is attached.
            if (attachedFiles.size() > 0)
                campaignT.setFilesBody("" + attachedFiles.get(0));
            campaignT.setServType(2);
            campaignT.setcType(msgType);
            String scheduleFlag;
            // A valid schedule sets sDT and the flag Y. Otherwise sDT stays unset and the flag is
            // N.
            if (AppUtils.isValidString(scheduleTime)) {
                campaignT.setsDT(scheduleTime);
                scheduleFlag = "Y";
            } else {
                scheduleFlag = "N";
            }
            campaignT.setsType(scheduleFlag);
            String newTo;
            // Groups and tags are joined with groups first: groups g1 and tags t1,t2 give
            // g1,t1,t2. Otherwise the tags are used alone, and failing that the groups alone.
            if (AppUtils.isValidString(activity.getTags()) && AppUtils.isValidString(activity.getGroups())) {
                newTo = "" + activity.getGroups() + "," + activity.getTags();
            } else if (AppUtils.isValidString("" + activity.getTags())) {
                newTo = activity.getTags();
            } else {
                newTo = "" + activity.getGroups();
            }

            campaignT.setMobilenoTo(newTo);

            // The first case that applies wins: names followed by numbers, then names, numbers and
            // IDs. When none is valid, hierarchyTo is left unset.
            if (AppUtils.isValidString(activity.getNumbers()) && AppUtils.isValidString(activity.getNames())) {
                newTo = "" + activity.getNames() + "," + activity.getNumbers();
                campaignT.setHierarchyTo(newTo);
            } else if (AppUtils.isValidString("" + activity.getNames())) {
                newTo = activity.getNames();
                campaignT.setHierarchyTo(newTo);
            } else if (AppUtils.isValidString("" + activity.getNumbers())) {
                newTo = activity.getNumbers();
                campaignT.setHierarchyTo(newTo);
            } else if (AppUtils.isValidString("" + activity.getIds())) {
                newTo = activity.getIds();
                campaignT.setHierarchyTo(newTo);
            }

            campaignT.setIsSyn(1);
            GsonBuilder builder = new GsonBuilder();
            // serializeNulls keeps unset fields such as hierarchyTo or sDT in the JSON as null
            // instead of dropping them.
            builder.serializeNulls();
            builder.setPrettyPrinting();
            String request = builder.create().toJson(campaignT);

            CampaignFetchTask fetchTask = new CampaignFetchTask(getActivity(), request,
                    campaignT.getFilesBody(), campaignT.getServType());
            fetchTask.setListener(sendListener);
            fetchTask.execute("");
        } catch (Exception e) {

        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: network, agenda, a
     * member count that is neither empty nor 0, then a message or an attachment. Only when all of
     * them pass is sendMessage called, with cType 0 and the current scheduledTime.
     */
    public final void validateAndSend() {
        String message = messageView.getText().toString().trim();
        String msgTitle = agendaView.getText().toString();
        // "1" marks a message containing characters outside Basic Latin
        String isUnicode = !isBasicLatin(messageView.getText().toString().trim()) ? "1" : "0";
        TeleNewCampaig2Activity activity = (TeleNewCampaig2Activity) getActivity();
        if (!AppUtils.isNetworkConnected(getActivity())) {
            AppUtils.showCenterToast(getActivity(), "No internet connection.");
            return;
        }

        if (!AppUtils.isValidString(msgTitle)) {
            AppUtils.showCenterToast(getActivity(), "Please enter agenda.");
            return;
        }

        if (!AppUtils.isValidString(activity.getMemberSize()) || activity.getMemberSize().equalsIgnoreCase("0")) {
            AppUtils.showCenterToast(getActivity(), "Please select members.");
            return;
        }

        if (AppUtils.isValidString(message) || attachedFiles.size() > 0) {

        } else {
            AppUtils.showCenterToast(getActivity(), "Please enter Message or attach media file.");
            return;
        }

        sendMessage(messageView.getText().toString().trim(), 0, scheduledTime, isUnicode);

    }

    /**
     * An invalid path returns early and leaves the current attachment as it is. A valid path
     * replaces whatever was attached and shows its last segment, so dir/b.jpg shows b.jpg.
     */
    public void setAttachedFile(String uriPath) {
        try {
            if (!AppUtils.isValidString(uriPath))
                return;

            if (attachedFiles == null)
                attachedFiles = new ArrayList<>();
            attachedFiles.clear();
            attachedFiles.add(uriPath);
            fileLayout.setVisibility(View.VISIBLE);
            File file = new File(uriPath);
            fileNameView.setText("" + file.getName());
        } catch (Exception e) {

        }
    }

    @Override
    public void onMessage(String capturedImagePath) {
        try {
            // File.length() returns 0 for a missing file, so such a path passes the size check and
            // is attached as given.
            File file = new File(capturedImagePath);

            if (!isFileSizeAllowed(file.length()))
                return;
            setAttachedFile(capturedImagePath);
        } catch (Exception e) {

        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> images) {
        for (ChosenFile mediaItem : images) {

            if (!isFileSizeAllowed(mediaItem.getSize()))
                continue;
            setAttachedFile(mediaItem.getOriginalPath());
        }
    }

    /**
     * The check returns false at the first char outside the Basic Latin block, so é or any
     * character stored as a surrogate pair marks the text as Unicode. An empty string returns
     * true.
     */
    public boolean isBasicLatin(String string) {
        char[] chars = string.toCharArray();

        for (char c : chars) {
            if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN) {
                return false;
            }
        }

        return true;
    }

    public final boolean isFileSizeAllowed(long size) {
        // The limit is 20,000,000 bytes and is inclusive: exactly 20,000,000 passes, while
        // 20,000,001 is rejected with a toast.
        if (size > 20000000) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }
}
