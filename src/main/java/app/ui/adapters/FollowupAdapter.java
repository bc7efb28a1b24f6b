/*
 * Binds a paged list of followup records to RecyclerView rows. Each row shows remarks, a type
 * icon, a date line chosen by followup type, a stage and disposition summary, two status labels
 * and an optional image, video, audio or document attachment. The constructor loads three
 * id-to-name maps from DataRepository once, and every bind reads them. Tapping an attachment calls
 * openOrDownload, which opens a local or remote file or starts a download into a folder under
 * external storage picked by file type and folderName. Row and video-link taps hand the item at
 * the holder's current adapter position to the registered listeners.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;
import app.util.StatusCodes;

import download2.FileDownloadTask;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Rows are compared through DIFF_CALLBACK, so PagedListAdapter can animate updates instead of
 * rebinding everything; every row uses the single layout inflated in onCreateViewHolder.
 */
public class FollowupAdapter extends PagedListAdapter<FollowupListT,RecyclerView.ViewHolder> {
    /**
     * Serves as the context for inflating rows, date helpers, repository lookups, toasts, string
     * resources and the download tasks started by attachment taps.
     */
    public final Activity activity;
    /**
     * Both listeners stay null until their setters are called; each click handler checks for null
     * before calling them.
     */
    public ItemClickListener itemClickListener;
    public ActionClickListener actionClickListener;
    public final DateHelper dateUtils;
    /**
     * Maps from master id to display name, filled once in the constructor and never refreshed, so
     * masters changed later show up only in a new adapter.
     */
    public final HashMap<String,String> stageNames,dispositionNames,subDispositionNames;
    public final LookupTables reminderFormatter;
    /**
     * A value of 1 selects the typed-folder download path in openOrDownload; any other value uses
     * the ticket download task, which takes no folder.
     */
    public final int mode;
    /**
     * Last path segment of every typed download folder; the attachment click handlers pass this
     * field to openOrDownload.
     */
    public final String folderName;

    /**
     * Runs three repository queries synchronously on the calling thread, so building the adapter
     * costs as much as those lookups.
     */
    public FollowupAdapter(Activity context,String folderName,int mode) {
        // DIFF_CALLBACK is a static field, so it is already set when the super constructor
        // receives it.
        super(DIFF_CALLBACK);
        this.activity = context;
        this.folderName = folderName;
        this.mode = mode;
        dateUtils = DateHelper.getInstance(activity);
        new LookupTables().getTaskStatuses();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Each argument is a filter condition for the master table, and each result is keyed by
        // master id so binds can look up names by the ids stored on a followup.
        stageNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='lstage'");
        dispositionNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='dispositions'");
        subDispositionNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='subDispositions'");
        // Used only to turn a followup type into the activity-type name shown after a reminder
        // time.
        reminderFormatter = new LookupTables();
    }


    // Setter for listener.
    public void setItemClickListener(ItemClickListener itemClickListener) {
        // The handlers read this field when a click happens, not when a row is bound, so a
        // listener set after binding still receives clicks on rows already on screen.
        this.itemClickListener = itemClickListener;
    }
    /**
     * Like the item listener, this field is read when the video link is clicked.
     */
    public void setActionClickListener(ActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }


    /**
     * Called when a row's root view is tapped, with the item at the holder's adapter position at
     * that moment.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, FollowupListT taskAttributes);
    }
    /**
     * Called when the video link inside a row is tapped, with the item at the holder's current
     * adapter position.
     */
    public interface ActionClickListener {
        void onActionClick(View view, int position, FollowupListT taskAttributes);
    }


    /**
     * Tells the paging adapter which rows are the same record and which need rebinding when a new
     * page list is submitted.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<FollowupListT>() {
        // Items are matched by their followup ID.
        @Override
        public boolean areItemsTheSame(FollowupListT oldTaskAttributes, FollowupListT newTaskAttributes) {
            // Calls equals on the old item's ID, so a followup ID must be non-null for this
            // comparison to work.
            return oldTaskAttributes.getFollowupId().equals(newTaskAttributes.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(FollowupListT oldTaskAttributes,
                                          @NonNull FollowupListT newTaskAttributes) {
            // Whatever FollowupListT.equals reports as different causes the row to be rebound.
            return oldTaskAttributes.equals(newTaskAttributes);
        }
    };

    /**
     * Returns the gap between two times of day as "Duration is H:M:S", or null when either input
     * cannot be parsed. Each input must be a space-separated pair whose second token is HH:mm:ss.
     * The first token is ignored, so dates play no part. For example, "x 10:15:30" to "x 11:20:45"
     * is 3,915,000 ms, which gives "Duration is 1:5:15". Fields are not zero-padded.
     */
    public final String getDuration(String _startTime, String _endTime) {
        String result = null;
        try {
            // A string without a space has no index 1, and the resulting exception is caught
            // below, giving null.
            String[] splitedStart = _startTime.split(" ");
            String[] splitedEnd = _endTime.split(" ");
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            // Both times parse against the same epoch day, so the difference lies within plus or
            // minus one day.
            Date Date1 = format.parse(splitedStart[1]);
            Date Date2 = format.parse(splitedEnd[1]);
            // A negative difference is allowed. For start "x 10:30:00" and end "x 09:00:00" it is
            // -5,400,000 ms. Division truncates to -1 hour and -30 minutes, and abs turns this
            // into "1:30:0". A start of "x 23:00:00" with an end of "x 01:00:00" gives "22:0:0".
            long difference = Date2.getTime() - Date1.getTime();
            // Each unit is taken modulo its range before abs, so hours stay within 0 to 23 and
            // minutes and seconds within 0 to 59.
            long diffHours = Math.abs(difference / (60 * 60 * 1000) % 24);
            long diffMinutes = Math.abs(difference / (60 * 1000) % 60);
            long diffSeconds = Math.abs(difference / 1000 % 60);

            result = "Duration is " + diffHours + ":" + diffMinutes + ":" + diffSeconds;
        } catch (Exception exception) {
            // Any failure, including a null input, yields null. The bind code appends this result
            // directly after the call start time.
            result = null;
        }
        return result;
    }
    /**
     * Opens an attachment, or downloads it first when it exists only remotely. The type argument
     * (1 image, 2 audio, 3 video, 4 document, matching the bind branches) picks the download
     * folder. An exception anywhere in this method is caught at the end with no message.
     */
    public final void openOrDownload(Context cntx,FollowupListT category, String folderName,int type){
        try {
            FileOpener fileOpener = new FileOpener(cntx);
            // A local path that no longer points to an existing file is cleared on the passed
            // object, so the checks below treat the attachment as remote only.
            if (AppUtils.isValidString(category.getLocalFile()) && !(new File(category.getLocalFile()).exists())){
                category.setLocalFile("");
            }
            // Goes on when the device is online or a local copy exists. A local copy can be opened
            // offline, so only the remote-only offline case reaches the toast.
            if ((AppUtils.isNetworkConnected(cntx)||AppUtils.isValidString(category.getLocalFile()))){
                // A download happens only when there is no local file and the remote value starts
                // with "http". That prefix also matches "https" URLs. Otherwise the local file, or
                // without one the remote value, is opened.
                if (!AppUtils.isValidString(category.getLocalFile()) && (category.getRemoteFile().startsWith("http") || category.getRemoteFile().startsWith("https"))) {

                    // Any mode other than 1 hands the item to the ticket download task and ignores
                    // type and folderName.
                    if (mode!=1){
                        new app.ticket.FileDownloadTask(activity,category).execute("");
                    }else {
                        // Download files
                        if (type==1){
                            // The download task receives the directory as a string, built through
                            // "" + File.
                            File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + activity.getString(R.string.app_name) + File.separator + "Images" + File.separator + folderName);
                            if (wallpaperDirectory.isDirectory()) {
                                new FileDownloadTask(activity,category,""+wallpaperDirectory).execute("");
                            }else {
                                // mkdirs creates any missing parent folders. If the path is still
                                // not a directory afterwards, no download starts and no message is
                                // shown.
                                wallpaperDirectory.mkdirs();
                                if (wallpaperDirectory.isDirectory()) {
                                    new FileDownloadTask(activity,category,""+wallpaperDirectory).execute("");
                                }
                            }
                        }else if (type==2){

                            // Same steps as the image branch, with the Audios subfolder.
                            File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + activity.getString(R.string.app_name) + File.separator + "Audios" + File.separator + folderName);
                            if (wallpaperDirectory.isDirectory()) {
                                new FileDownloadTask(activity,category,""+wallpaperDirectory).execute("");
                            }else {
                                wallpaperDirectory.mkdirs();
                                if (wallpaperDirectory.isDirectory()) {
                                    new FileDownloadTask(activity,category,""+wallpaperDirectory).execute("");
                                }
                            }
                        }else if (type==3){
                            // Same steps as the image branch, with the Videos subfolder.
                            File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + activity.getString(R.string.app_name) + File.separator + "Videos" + File.separator + folderName);
                            if (wallpaperDirectory.isDirectory()) {
                                new FileDownloadTask(activity,category,""+wallpaperDirectory).execute("");
                            }else {
                                wallpaperDirectory.mkdirs();
                                if (wallpaperDirectory.isDirectory()) {
                                    new FileDownloadTask(activity,category,""+wallpaperDirectory).execute("");
                                }
                            }
                        }else if (type==4){
                            // Same steps as the image branch, with the Documents subfolder.
                            File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + activity.getString(R.string.app_name) + File.separator + "Documents" + File.separator + folderName);
                            if (wallpaperDirectory.isDirectory()) {
                                new FileDownloadTask(activity,category,""+wallpaperDirectory).execute("");
                            }else {
                                wallpaperDirectory.mkdirs();
                                if (wallpaperDirectory.isDirectory()) {
                                    new FileDownloadTask(activity,category,""+wallpaperDirectory).execute("");
                                }
                            }
                        }
                    }
                } else {
                    // Open file
                    fileOpener.openFile(AppUtils.isValidString(category.getLocalFile()) ? category.getLocalFile() : category.getRemoteFile());
                }
            }else {
                // Reached only when there is no network and no valid local file.
                AppUtils.showCenterToast(cntx,"No internet connection");
            }

        }catch (Exception e){
        }
    }

    /**
     * Looks up every child view once per inflated row, so binds reuse these references instead of
     * searching the view tree each time.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView noteView, dateView,createdByView, joinButton, videoLinkView,fileNameView,pcvcStatusView,merStatusView;
        public final ImageView typeIcon, playIcon,fileTypeIcon;
        public final SimpleDraweeView mainImage;
        public final RelativeLayout imageLayout;
        public final LinearLayout loadingLayout, filesLayout;

        public FollowupViewHolder(View view) {
            super(view);
            noteView = view.findViewById(R.id.txt_note);
            pcvcStatusView = view.findViewById(R.id.txt_pcvc_status);
            merStatusView = view.findViewById(R.id.txt_mer_status);
            dateView = view.findViewById(R.id.txt_date);
            createdByView = view.findViewById(R.id.txt_created_by);

            typeIcon = view.findViewById(R.id.img_type);
            joinButton = view.findViewById(R.id.join_btn);
            videoLinkView = view.findViewById(R.id.txt_video_link);
            playIcon = view.findViewById(R.id.img_play);
            imageLayout = view.findViewById(R.id.lay_img);
            mainImage = view.findViewById(R.id.img_main);
            loadingLayout = view.findViewById(R.id.lay_loading);
            filesLayout = view.findViewById(R.id.lay_files);
            fileTypeIcon = view.findViewById(R.id.img_file_type);
            fileNameView = view.findViewById(R.id.txt_file_name);
            // The root is kept so bind can attach the row-level click handler and tag.
            rootView=view;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.adapter_lead_followup_item, parent, false);
        return new FollowupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // Holders are recycled, and the outer catch marks a failed row INVISIBLE, so each bind
            // first restores visibility.
            holder.itemView.setVisibility(View.VISIBLE);
            // With paging placeholders getItem can return null. The first access to it then
            // throws, and the catch below leaves the row invisible.
            FollowupListT item = getItem(position);
            FollowupViewHolder mainHolder = (FollowupViewHolder) holder;
            // Commas in remarks are shown as spaces, so "a,b" appears as "a b".
            if (AppUtils.isValidString(item.getRemarks())) {
                mainHolder.noteView.setVisibility(View.VISIBLE);
                mainHolder.noteView.setText("" + item.getRemarks().replace(",", " "));
            }else {
                mainHolder.noteView.setVisibility(View.GONE);
            }
            // Type codes are compared as strings, ignoring case. Codes "4" and "5" share one icon,
            // and any code not listed falls to the final icon.
            if (item.getFollowupType().equalsIgnoreCase("11")) {    // Visit
                mainHolder.typeIcon.setImageResource(R.drawable.lm_visit);

            }else if (item.getFollowupType().equalsIgnoreCase("1")) {    // Incoming call
                mainHolder.typeIcon.setImageResource(R.drawable.lm_inbond_call);

            }else if (item.getFollowupType().equalsIgnoreCase("2")) {    // Outgoing call
                mainHolder.typeIcon.setImageResource(R.drawable.lm_outbond_call);

            }else if (item.getFollowupType().equalsIgnoreCase("3")) {    // Missed call
                mainHolder.typeIcon.setImageResource(R.drawable.lm_missed_call);

            }else if (item.getFollowupType().equalsIgnoreCase("7")) {    // Incoming Email
                mainHolder.typeIcon.setImageResource(R.drawable.lm_incoming_email);

            }else if (item.getFollowupType().equalsIgnoreCase("8")) {    // Outgoing Email
                mainHolder.typeIcon.setImageResource(R.drawable.lm_outgoing_email);

            }else if (item.getFollowupType().equalsIgnoreCase("4")) {
                mainHolder.typeIcon.setImageResource(R.drawable.lm_recieved_message);

            }else if (item.getFollowupType().equalsIgnoreCase("5")) {
                mainHolder.typeIcon.setImageResource(R.drawable.lm_recieved_message);

            }else if (item.getFollowupType().equalsIgnoreCase("9")) {    //Campaign Response
                mainHolder.typeIcon.setImageResource(R.drawable.lm_campaign_response);

            }else if (item.getFollowupType().equalsIgnoreCase("16")) {    // followups
                mainHolder.typeIcon.setImageResource(R.drawable.lm_planner);

            }else if (item.getFollowupType().equalsIgnoreCase("18")) {    // Forward
                mainHolder.typeIcon.setImageResource(R.drawable.lm_foward);

            }else if (item.getFollowupType().equalsIgnoreCase("14")) {    // Stage movement
                mainHolder.typeIcon.setImageResource(R.drawable.lm_stage_movement);

            }else if (item.getFollowupType().equalsIgnoreCase("19")) {    // Appointment
                mainHolder.typeIcon.setImageResource(R.drawable.lm_appointment);

            }else if (item.getFollowupType().equalsIgnoreCase("23")) {    // Create Task
                mainHolder.typeIcon.setImageResource(R.drawable.ic_createtask);

            }else if (item.getFollowupType().equalsIgnoreCase("25")) {    // Add Member
                mainHolder.typeIcon.setImageResource(R.drawable.ic_add_member);

            }else if (item.getFollowupType().equalsIgnoreCase("29")) {    // Geo location
                mainHolder.typeIcon.setImageResource(R.drawable.timeline_geo_location);

            }else if (item.getFollowupType().equalsIgnoreCase("10")) {    // Edit Task
                mainHolder.typeIcon.setImageResource(R.drawable.ic_edit);

            }else if (item.getFollowupType().equalsIgnoreCase("55")) {    // Tok box/Video Conference
                mainHolder.typeIcon.setImageResource(R.drawable.timeline_video);

            }else {
                mainHolder.typeIcon.setImageResource(R.drawable.lm_other);
            }
            // The last else in the date logic hides this view, so it has to be shown again on
            // every bind of a reused holder.
            mainHolder.dateView.setVisibility(View.VISIBLE);
            // A reminder time that is set and not "0" wins over every type-specific line below.
            // For example, a type "2" followup with a reminder shows the reformatted reminder plus
            // the activity-type name, and no call duration.
            if (AppUtils.isValidString(item.getRemiderTime())&&!item.getRemiderTime().equalsIgnoreCase("0")){
                mainHolder.dateView.setText(dateUtils.reformat(DateHelper.dateTimePattern,DateHelper.dateTime12hPattern,item.getRemiderTime())+" - "+reminderFormatter.getActivityTypeName(item.getFollowupType()));
                mainHolder.joinButton.setVisibility(View.GONE);
                mainHolder.videoLinkView.setVisibility(View.GONE);
            }else {
                // A visit with an end time above 0 shows only start and end times of day. A visit
                // without one reaches the last else and shows the start date and time.
                if (item.getFollowupType().equalsIgnoreCase("11") && item.getEndDate()>0) {
                    mainHolder.joinButton.setVisibility(View.GONE);
                    mainHolder.videoLinkView.setVisibility(View.GONE);
                    mainHolder.dateView.setText(("Visit - "+ dateUtils.formatMillis(item.getStartDate(),DateHelper.time12hAmPmPattern)+" to " +dateUtils.formatMillis(item.getEndDate(),DateHelper.time12hAmPmPattern)));
                }else if (!item.getFollowupType().equalsIgnoreCase("11")) {

                    // Call lines need both call start and end strings. A type "1" followup without
                    // them matches no later branch and ends in the last else, where the date line
                    // is hidden.
                    if (item.getFollowupType().equalsIgnoreCase("1")&& AppUtils.isValidString(item.getCallStartDate())&&AppUtils.isValidString(item.getCallEndDate())) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("CALL - " + item.getCallStartDate() + "\n" + getDuration(item.getCallStartDate(), item.getCallEndDate())));

                    } else if (item.getFollowupType().equalsIgnoreCase("2")&& AppUtils.isValidString(item.getCallStartDate())&&AppUtils.isValidString(item.getCallEndDate())) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("CALL - " + item.getCallStartDate() + "\n" + getDuration(item.getCallStartDate(), item.getCallEndDate())));

                    } else if (item.getFollowupType().equalsIgnoreCase("18") ) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Forward - " +dateUtils.formatMillis(item.getLastUpdateTime(),DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("23") &&item.getAppType()==StatusCodes.APP_TYPE_LEAD) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Lead Created - " + dateUtils.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("10") &&item.getAppType()==StatusCodes.APP_TYPE_LEAD) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Lead Edited On - "+dateUtils.formatMillis(item.getStartDate(),DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("23") &&item.getAppType()==StatusCodes.APP_TYPE_CUSTOMER) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Customer Created - " + dateUtils.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("10") &&item.getAppType()==StatusCodes.APP_TYPE_CUSTOMER) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Customer Edited On - "+dateUtils.formatMillis(item.getStartDate(),DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("14")) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Conversion - "+dateUtils.formatMillis(item.getStartDate(),DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("25")) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Member Added - "+dateUtils.formatMillis(item.getStartDate(),DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("29")) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Geo Tag Updated- " + dateUtils.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("31")) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Accept- " + dateUtils.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("33")) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Contact Added- " + dateUtils.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("16")) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("Followup - "+dateUtils.formatMillis(item.getLastUpdateTime(),DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("55") && item.getTokBoxConf() == 1) {
                        mainHolder.joinButton.setVisibility(View.VISIBLE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        // The padding spaces are part of the label text.
                        mainHolder.joinButton.setText("  JOIN  ");
                        mainHolder.dateView.setText(("Join Screen Share - " + dateUtils.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("55") && item.getTokBoxConf() == 2) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("End Screen Share - " + dateUtils.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("55") && item.getBigBlueConf() == 1) {
                        // Only the two BigBlue branches show the video link, and its click goes to
                        // actionClickListener.
                        mainHolder.joinButton.setVisibility(View.VISIBLE);
                        mainHolder.joinButton.setText("  JOIN  ");
                        mainHolder.videoLinkView.setVisibility(View.VISIBLE);
                        mainHolder.dateView.setText(("Join Video Conference - " + dateUtils.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("55") && item.getBigBlueConf() == 2) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.VISIBLE);
                        mainHolder.dateView.setText(("End Video Conference - " + dateUtils.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern)));

                    }else if (item.getFollowupType().equalsIgnoreCase("30")||item.getFollowupType().equalsIgnoreCase("32")) {
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setText(("QR VISIT PUNCH - "+dateUtils.formatMillis(item.getStartDate(),DateHelper.dateTime12hPattern)));

                    }else {
                        // Any type not handled above hides the join button, the video link and the
                        // date line, leaving only icon, remarks and summary.
                        mainHolder.joinButton.setVisibility(View.GONE);
                        mainHolder.videoLinkView.setVisibility(View.GONE);
                        mainHolder.dateView.setVisibility(View.GONE);

                    }
                }else {
                    // Reached only by type "11" items whose end date is not above 0.
                    mainHolder.joinButton.setVisibility(View.GONE);
                    mainHolder.videoLinkView.setVisibility(View.GONE);
                    mainHolder.dateView.setText(("Visit - "+ dateUtils.formatMillis(item.getStartDate(),DateHelper.dateTime12hPattern)));

                }
            }

            // Picks the richest summary the data supports. Stage and disposition are used only
            // when the sub-type is set and not "0", and the sub-disposition is added only when it
            // is also set and not "0". For example, a known stage with sub-type "0" falls to the
            // third tier: "stage, modifier name, last update time". Only the stage id is checked
            // against its map; disposition and sub-disposition lookups are appended unchecked.
            if (AppUtils.isValidString(item.getStageId())&& AppUtils.isValidString(stageNames.get(item.getStageId())) && AppUtils.isValidString(item.getFollowupSubType())&&!item.getFollowupSubType().equalsIgnoreCase("0")&&AppUtils.isValidString(item.getSubDispositionId())&&!item.getSubDispositionId().equalsIgnoreCase("0")){
                mainHolder.createdByView.setText(""+ stageNames.get(""+item.getStageId())+", "+dispositionNames.get(item.getFollowupSubType())+", "+subDispositionNames.get(item.getSubDispositionId())+", "+ item.getModifiedName());
            }else if (AppUtils.isValidString(item.getStageId())&& AppUtils.isValidString(stageNames.get(item.getStageId())) && AppUtils.isValidString(item.getFollowupSubType())&&!item.getFollowupSubType().equalsIgnoreCase("0")){
                mainHolder.createdByView.setText(""+ stageNames.get(""+item.getStageId())+", "+dispositionNames.get(item.getFollowupSubType())+", "+ item.getModifiedName());
            }else if (AppUtils.isValidString(item.getStageId())&& AppUtils.isValidString(stageNames.get(item.getStageId()))){
                // Only the last two tiers add the last update time.
                mainHolder.createdByView.setText(""+ stageNames.get(item.getStageId())+", "+item.getModifiedName()+", "+dateUtils.formatMillis(item.getLastUpdateTime(),DateHelper.dateTime12hPattern));
            }else {
                mainHolder.createdByView.setText(""+ item.getModifiedName()+", "+dateUtils.formatMillis(item.getLastUpdateTime(),DateHelper.dateTime12hPattern));
            }
            // Status 1 shows an accepted label and 2 a rejected label, each in its own fixed
            // color; any other value hides the view. The Mer label below follows the same scheme.
            if (item.getPcvcStatus()==1){
                mainHolder.pcvcStatusView.setVisibility(View.VISIBLE);
                mainHolder.pcvcStatusView.setText("PCVC Accepted");
                mainHolder.pcvcStatusView.setTextColor(Color.parseColor("#87d288"));
            }else if (item.getPcvcStatus()==2){
                mainHolder.pcvcStatusView.setVisibility(View.VISIBLE);
                mainHolder.pcvcStatusView.setText("PCVC Rejected");
                mainHolder.pcvcStatusView.setTextColor(Color.parseColor("#f57f68"));
            }else {
                mainHolder.pcvcStatusView.setVisibility(View.GONE);
            }
            if (item.getMerStatus()==1){
                mainHolder.merStatusView.setVisibility(View.VISIBLE);
                mainHolder.merStatusView.setText("Mer Accepted");
                mainHolder.merStatusView.setTextColor(Color.parseColor("#87d288"));
            }else if (item.getMerStatus()==2){
                mainHolder.merStatusView.setVisibility(View.VISIBLE);
                mainHolder.merStatusView.setText("Mer Rejected");
                mainHolder.merStatusView.setTextColor(Color.parseColor("#f57f68"));
            }else {
                mainHolder.merStatusView.setVisibility(View.GONE);
            }

            // The inner catch keeps an attachment failure from hiding the whole row. The
            // attachment views may be left partly updated then.
            try {
                // Images show a thumbnail loaded from the remote value. Fresco decodes it to about
                // 100 by 100, so large files are not decoded at full size for a small view.
                if (item.getFileType()==1 ){
                    mainHolder.filesLayout.setVisibility(View.GONE);
                    mainHolder.imageLayout.setVisibility(View.VISIBLE);
                    mainHolder.mainImage.setVisibility(View.VISIBLE);
                    mainHolder.playIcon.setVisibility(View.GONE);
                    mainHolder.loadingLayout.setVisibility(View.GONE);

                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(item.getRemoteFile()))
                            .setResizeOptions(new ResizeOptions(100, 100))
                            .build();

                    PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setImageRequest(request);

                    // Passing the old controller lets Fresco reuse it for a recycled holder and
                    // drop the previous row's request instead of stacking a new controller on each
                    // bind.
                    DraweeController draweeController = controller.setOldController(mainHolder.mainImage.getController()).build();
                    mainHolder.mainImage.setController(draweeController);

                    // The item rides on the view tag, so the click handler opens the item bound
                    // most recently to this holder.
                    mainHolder.imageLayout.setTag(item);
                    mainHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openOrDownload(activity,(FollowupListT) v.getTag(),folderName,1);
                        }
                    });
                }else if (item.getFileType()==2 ){
                    // Audio uses the generic file strip. The name view is always shown, with
                    // "Audio File" as the label when no file name is set.
                    mainHolder.filesLayout.setVisibility(View.VISIBLE);
                    mainHolder.imageLayout.setVisibility(View.GONE);
                    mainHolder.playIcon.setVisibility(View.GONE);
                    if (AppUtils.isValidString(item.getFileName())) {
                        mainHolder.fileNameView.setVisibility(View.VISIBLE);
                        mainHolder.fileNameView.setText("" + item.getFileName());
                    }else {
                        mainHolder.fileNameView.setVisibility(View.VISIBLE);
                        mainHolder.fileNameView.setText("Audio File");
                    }
                    mainHolder.fileTypeIcon.setImageResource(R.drawable.chat_play_audio);
                    mainHolder.filesLayout.setTag(item);
                    mainHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openOrDownload(activity,(FollowupListT) v.getTag(),folderName,2);
                        }
                    });
                }else if (item.getFileType()==3) {
                    // Video shows the same thumbnail as an image, built from the remote value,
                    // with the play icon laid over it. A tap passes type 3, so downloads go to the
                    // Videos folder.
                    mainHolder.filesLayout.setVisibility(View.GONE);
                    mainHolder.imageLayout.setVisibility(View.VISIBLE);
                    mainHolder.mainImage.setVisibility(View.VISIBLE);
                    mainHolder.playIcon.setVisibility(View.VISIBLE);

                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(item.getRemoteFile()))
                            .setResizeOptions(new ResizeOptions(100, 100))
                            .build();

                    PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setImageRequest(request);

                    DraweeController draweeController = controller.setOldController(mainHolder.mainImage.getController()).build();
                    mainHolder.mainImage.setController(draweeController);
                    mainHolder.imageLayout.setTag(item);
                    mainHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openOrDownload(activity,(FollowupListT) v.getTag(),folderName,3);
                        }
                    });
                }else if (item.getFileType()==4){
                    // Documents use the file strip with the document icon. "Document" is the label
                    // when no file name is set.
                    mainHolder.filesLayout.setVisibility(View.VISIBLE);
                    mainHolder.imageLayout.setVisibility(View.GONE);
                    mainHolder.playIcon.setVisibility(View.GONE);
                    if (AppUtils.isValidString(item.getFileName())) {
                        mainHolder.fileNameView.setVisibility(View.VISIBLE);
                        mainHolder.fileNameView.setText("" + item.getFileName());
                    }else {
                        mainHolder.fileNameView.setVisibility(View.VISIBLE);
                        mainHolder.fileNameView.setText("Document");
                    }
                    mainHolder.fileTypeIcon.setImageResource(R.drawable.chat_doc);
                    mainHolder.filesLayout.setTag(item);
                    mainHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openOrDownload(activity,(FollowupListT) v.getTag(),folderName,4);
                        }
                    });
                }else{
                    // Rows without an attachment hide both containers, so a recycled holder drops
                    // the previous row's attachment.
                    mainHolder.filesLayout.setVisibility(View.GONE);
                    mainHolder.imageLayout.setVisibility(View.GONE);
                    mainHolder.mainImage.setVisibility(View.GONE);
                    mainHolder.playIcon.setVisibility(View.GONE);
                }
            }catch (Exception ex){
            }

            // The adapter position is stored as a string tag; a click reads the holder's current
            // position to fetch the item again. Listeners always receive 0 as the position
            // argument, so they must rely on the item passed.
            mainHolder.rootView.setTag(""+position);
            // The handler is recreated on every bind. It reads the item through the holder at
            // click time, not through the tag.
            mainHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickedPosition = holder.getAdapterPosition();
                    // NO_POSITION comes back when the holder is being removed or the data changed
                    // before the next layout pass; the tap is ignored then.
                    if (clickedPosition == RecyclerView.NO_POSITION) return;
                    // PagedListAdapter.getItem also asks the paged list to load data around this
                    // position.
                    FollowupListT taskAttributesT = getItem(clickedPosition);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, 0, taskAttributesT);
                    }
                }
            });
            mainHolder.videoLinkView.setTag(""+position);
            // Handled like the row click, but reported to actionClickListener. Only the BigBlue
            // branches make this view visible.
            mainHolder.videoLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickedPosition = holder.getAdapterPosition();
                    if (clickedPosition == RecyclerView.NO_POSITION) return;
                    FollowupListT taskAttributesT = getItem(clickedPosition);
                    if (actionClickListener != null) {
                        actionClickListener.onActionClick(v, 0, taskAttributesT);
                    }
                }
            });
        }catch (Exception ex){
            // INVISIBLE keeps the row's space in the list, so a failed bind leaves a blank gap
            // rather than collapsing.
            holder.itemView.setVisibility(View.INVISIBLE);
        }

    }


}
