/*
 * Shows paged follow-up report rows as list items, each with a note, an icon and a date line
 * chosen by the follow-up type code, a stage, disposition and author line, two accept/reject
 * badges, and an optional image, audio, video or document attachment. The paging adapter compares
 * incoming rows with diffCallback, onCreateViewHolder inflates a single layout whose views
 * FollowupViewHolder caches, and onBindViewHolder fills those views for one position. Stage and
 * disposition names are loaded once in the constructor into maps that every bind reads. Taps go to
 * three optional listeners, which may be set at any time, or to openFileFromClick and
 * playRemoteFile, which open files through FileOpener or start a download.
 */
package app.timeline2;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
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
import com.facebook.drawee.view.SimpleDraweeView;

import syvanor.roomdb.tables.LorlaNoReportT;

import java.io.File;
import java.util.HashMap;

import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.copy.DataRepository;
import app.ticket.FileDownloadTask;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * The holder type is the generic RecyclerView.ViewHolder, so onBindViewHolder casts each holder to
 * FollowupViewHolder, the only kind onCreateViewHolder creates.
 */
public class LorlaNoAdapter extends PagedListAdapter<LorlaNoReportT, RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to look up master data, and as the context handed to FileDownloadTask,
     * whatever context openFileFromClick is given.
     */
    public final Activity activity;
    /**
     * Shared instance from DateHelper.getInstance; it both reformats reminder-time strings and
     * formats millisecond timestamps.
     */
    public final DateHelper dateFormatter;
    /**
     * Resolves a follow-up type code to the activity type name appended after a reminder time.
     */
    public final LookupTables labelResolver;
    /**
     * Maps stage id to stage name, filled once at construction and never reloaded, so rows bound
     * later still use the names as they were then.
     */
    public final HashMap<String, String> stageNames;
    /**
     * Keyed by the follow-up sub-type; a missing key gives null, which the string concatenation in
     * the creator line prints as the text "null".
     */
    public final HashMap<String, String> dispositionNames;
    /**
     * The listener fields may stay null; each click handler reads the field at tap time and checks
     * it for null first, so a listener set after binding still gets taps.
     */
    public FileClickListener fileClickListener;
    /**
     * Has no setter here; callers assign the public field directly.
     */
    public ItemClickListener clickListener;
    public DetailClickListener detailClickListener;

    /**
     * Runs the master-data queries on the calling thread and waits for their maps, so construction
     * costs more than a plain adapter.
     */
    public LorlaNoAdapter(Activity activity) {
        // Hands diffCallback to the paging adapter, which uses it to work out which rows changed
        // when a new page list is submitted.
        super(diffCallback);
        this.activity = activity;
        this.dateFormatter = DateHelper.getInstance(activity);
        new LookupTables().getTaskStatuses();

        // The argument is a condition on masterType that picks which master records become the
        // id-to-name map.
        stageNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='lstage'");
        dispositionNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='dispositions'");
        DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='subDispositions'");

        labelResolver = new LookupTables();
    }

    /**
     * Only replaces the field; rows already bound pick up the new listener on their next tap
     * because the handlers read the field then.
     */
    public void setFileClickListener(FileClickListener fileClickListener) {
        this.fileClickListener = fileClickListener;
    }

    public void setDetailClickListener(DetailClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; viewType
        // is ignored, so every row uses this layout.
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.adapter_lead_followup_item, parent, false);
        return new FollowupViewHolder(view);
    }

    /**
     * Split into three inner try blocks (date line, creator line with badges and attachment, click
     * handlers) so a failure in one leaves the others filled. Anything that throws outside them
     * hides the whole row, for example a null item from getItem while a paging placeholder is
     * unloaded, or a null type code reaching equalsIgnoreCase in the icon chain.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {

        try {
            // A recycled holder may have been made INVISIBLE by an earlier failed bind, so
            // visibility is restored before anything else.
            holder.itemView.setVisibility(View.VISIBLE);
            final LorlaNoReportT followupItem = getItem(pos);
            final FollowupViewHolder followupViewHolder = (FollowupViewHolder) holder;
            // The note is shown only for a valid remarks string; otherwise it is hidden so a
            // recycled row does not keep the previous row's text.
            if (AppUtils.isValidString(followupItem.getRemarks())) {
                followupViewHolder.getNote().setVisibility(View.VISIBLE);
                followupViewHolder.getNote().setText("" + followupItem.getRemarks());
            } else {
                followupViewHolder.getNote().setVisibility(View.GONE);
            }

            // Icon chosen by the followup type code
            if (followupItem.getFollowupType().equalsIgnoreCase("11")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_visit);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("1")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_inbond_call);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("2")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_outbond_call);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("3")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_missed_call);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("7")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_incoming_email);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("8")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_outgoing_email);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("4")) {
                // Codes 4 and 5 share the received-message icon.
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("5")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("9")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_campaign_response);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("16")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_planner);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("18")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_foward);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("19")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_appointment);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("23")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.ic_createtask);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("25")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.ic_add_member);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("29")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.timeline_geo_location);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("10")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.ic_edit);
            } else if (followupItem.getFollowupType().equalsIgnoreCase("55")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.timeline_video);
            } else {
                // Any code not listed falls here, including 22, 26, 27, 28, 31 and 33, which get
                // their own date text below but still show this generic icon.
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_other);
            }

            // The first branch wins whenever a reminder time is present and not "0", whatever the
            // type; otherwise the type code, the app type or the conference flags pick the text.
            // Order matters: type "11" with an end date must be tested before plain "11". Example:
            // type "55" with tokBoxConf 1 and bigBlueConf 1 takes the screen-share branch, so the
            // video link stays hidden. An exception here is ignored and binding goes on with the
            // next section, so views not yet set keep their earlier values.
            try {
                if (AppUtils.isValidString(followupItem.getRemiderTime()) && !followupItem.getRemiderTime().equalsIgnoreCase("0")) {

                    // Parses the reminder string with dateTimePattern, prints it with
                    // dateTime12hPattern, then appends the activity type name.
                    followupViewHolder.getDate().setText(dateFormatter.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern,
                            followupItem.getRemiderTime()) + " - " + labelResolver.getActivityTypeName(followupItem.getFollowupType()));

                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    // Each branch sets both the date and the video link visibility because holders
                    // are reused; a branch that set only one would show the other as the last row
                    // left it.
                    followupViewHolder.getVideoLink().setVisibility(View.GONE);

                } else if (followupItem.getFollowupType().equalsIgnoreCase("11") && followupItem.getEndDate() > 0) {
                    // Sets the same visit icon the icon chain already chose for "11".
                    followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_visit);
                    // Uses the time-only pattern for both ends, so the text reads like "Visit -
                    // start to end" with no date.
                    followupViewHolder.getDate().setText("Visit - " +
                            dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.time12hAmPmPattern) + " to " +
                            dateFormatter.formatMillis(followupItem.getEndDate(), DateHelper.time12hAmPmPattern)
                    );
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);
                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                } else if (followupItem.getFollowupType().equalsIgnoreCase("11")) {

                    followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_visit);
                    // With no end date only the start is shown, and with the full date-time
                    // pattern.
                    followupViewHolder.getDate().setText("Visit - " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);
                    followupViewHolder.getVideoLink().setVisibility(View.GONE);

                } else if (followupItem.getFollowupType().equalsIgnoreCase("1") || followupItem.getFollowupType().equalsIgnoreCase("2")) {
                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("CALL - " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));

                } else if (followupItem.getFollowupType().equalsIgnoreCase("18")) {
                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    // Forward rows show the last update time instead of the start date, as do
                    // types "16" and "55" below.
                    followupViewHolder.getDate().setText("Forward - " + dateFormatter.formatMillis(followupItem.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (followupItem.getFollowupType().equalsIgnoreCase("26") || followupItem.getFollowupType().equalsIgnoreCase("27")) {
                    followupViewHolder.getDate().setText("Invoice - " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);
                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                } else if (followupItem.getFollowupType().equalsIgnoreCase("22")) {
                    followupViewHolder.getDate().setText("Amount collected - " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);
                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                } else if (followupItem.getFollowupType().equalsIgnoreCase("23") && followupItem.getAppType() == StatusCodes.APP_TYPE_LEAD) {

                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Lead Created - " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));


                } else if (followupItem.getFollowupType().equalsIgnoreCase("10") && followupItem.getAppType() == StatusCodes.APP_TYPE_LEAD) {

                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Lead Edited On - " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));


                } else if (followupItem.getFollowupType().equalsIgnoreCase("23") && followupItem.getAppType() == StatusCodes.APP_TYPE_CUSTOMER) {

                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Customer Created - " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));


                } else if (followupItem.getFollowupType().equalsIgnoreCase("10") && followupItem.getAppType() == StatusCodes.APP_TYPE_CUSTOMER) {

                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Customer Edited On - " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));


                } else if (followupItem.getFollowupType().equalsIgnoreCase("28")) {

                    followupViewHolder.getDate().setText("Promise To Pay - " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);
                    followupViewHolder.getVideoLink().setVisibility(View.GONE);

                } else if (followupItem.getFollowupType().equalsIgnoreCase("25")) {


                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Member Added - " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));


                } else if (followupItem.getFollowupType().equalsIgnoreCase("29")) {


                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Geo Tag Updated- " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));


                } else if (followupItem.getFollowupType().equalsIgnoreCase("31")) {


                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Accept- " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));


                } else if (followupItem.getFollowupType().equalsIgnoreCase("33")) {


                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Contact Added- " + dateFormatter.formatMillis(followupItem.getStartDate(), DateHelper.dateTime12hPattern));

                } else if (followupItem.getFollowupType().equalsIgnoreCase("16")) {

                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Followup - " + dateFormatter.formatMillis(followupItem.getLastUpdateTime(), DateHelper.dateTime12hPattern));

                } else if (followupItem.getFollowupType().equalsIgnoreCase("55") && followupItem.getTokBoxConf() == 1) {

                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Join Screen Share - " + dateFormatter.formatMillis(followupItem.getLastUpdateTime(), DateHelper.dateTime12hPattern));


                } else if (followupItem.getFollowupType().equalsIgnoreCase("55") && followupItem.getTokBoxConf() == 2) {

                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("End Screen Share - " + dateFormatter.formatMillis(followupItem.getLastUpdateTime(), DateHelper.dateTime12hPattern));


                } else if (followupItem.getFollowupType().equalsIgnoreCase("55") && followupItem.getBigBlueConf() == 1) {

                    followupViewHolder.getVideoLink().setVisibility(View.VISIBLE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("Join Video Conference - " + dateFormatter.formatMillis(followupItem.getLastUpdateTime(), DateHelper.dateTime12hPattern));


                } else if (followupItem.getFollowupType().equalsIgnoreCase("55") && followupItem.getBigBlueConf() == 2) {

                    followupViewHolder.getVideoLink().setVisibility(View.VISIBLE);
                    followupViewHolder.getDate().setVisibility(View.VISIBLE);

                    followupViewHolder.getDate().setText("End Video Conference - " + dateFormatter.formatMillis(followupItem.getLastUpdateTime(), DateHelper.dateTime12hPattern));


                } else {
                    // Unmatched types, such as "3" or "7" with no reminder time, show no date
                    // line.
                    followupViewHolder.getDate().setVisibility(View.GONE);
                    followupViewHolder.getVideoLink().setVisibility(View.GONE);
                }


            } catch (Exception e) {

            }

            // Picks one of three creator formats. Example with stage id mapped to "X": sub-type
            // "7" gives "X, <disposition>, <name>"; sub-type "0" or empty gives "X, <name>,
            // <time>"; a missing or unmapped stage id gives "<name> <time>".
            try {

                if (AppUtils.isValidString(followupItem.getStageId()) && AppUtils.isValidString(stageNames.get(followupItem.getStageId()))
                        && AppUtils.isValidString(followupItem.getFollowupSubType()) && !followupItem.getFollowupSubType().equalsIgnoreCase("0")) {


                    // This format drops the timestamp and puts the disposition name in its place.
                    followupViewHolder.getCreatedBy().setText(""
                            + stageNames.get("" + followupItem.getStageId())
                            + ", " + dispositionNames.get(followupItem.getFollowupSubType())
                            + ", " + followupItem.getModifiedName()
                    );

                } else if (AppUtils.isValidString(followupItem.getStageId()) && AppUtils.isValidString(stageNames.get(followupItem.getStageId()))) {

                    followupViewHolder.getCreatedBy().setText("" + stageNames.get(followupItem.getStageId())
                            + ", " + followupItem.getModifiedName()
                            + ", " + dateFormatter.formatMillis(followupItem.getLastUpdateTime(), DateHelper.dateTime12hPattern)
                    );

                } else {
                    followupViewHolder.getCreatedBy().setText(followupItem.getModifiedName() + " " + dateFormatter.formatMillis(followupItem.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                }

                // Status 1 shows an accepted badge in the first colour and 2 a rejected badge in
                // the second; any other value hides it, which also clears a recycled badge.
                if (followupItem.getPcvcStatus() == 1) {
                    followupViewHolder.getPcvcStatus().setVisibility(View.VISIBLE);
                    followupViewHolder.getPcvcStatus().setText("PCVC Accepted");
                    followupViewHolder.getPcvcStatus().setTextColor(Color.parseColor("#87d288"));
                } else if (followupItem.getPcvcStatus() == 2) {
                    followupViewHolder.getPcvcStatus().setVisibility(View.VISIBLE);
                    followupViewHolder.getPcvcStatus().setText("PCVC Rejected");
                    followupViewHolder.getPcvcStatus().setTextColor(Color.parseColor("#f57f68"));
                } else {
                    followupViewHolder.getPcvcStatus().setVisibility(View.GONE);
                }

                // Same 1/2/other rule as the PCVC badge, applied to the Mer status.
                if (followupItem.getMerStatus() == 1) {
                    followupViewHolder.getMerStatus().setVisibility(View.VISIBLE);
                    followupViewHolder.getMerStatus().setText("Mer Accepted");
                    followupViewHolder.getMerStatus().setTextColor(Color.parseColor("#87d288"));
                } else if (followupItem.getMerStatus() == 2) {
                    followupViewHolder.getMerStatus().setVisibility(View.VISIBLE);
                    followupViewHolder.getMerStatus().setText("Mer Rejected");
                    followupViewHolder.getMerStatus().setTextColor(Color.parseColor("#f57f68"));
                } else {
                    followupViewHolder.getMerStatus().setVisibility(View.GONE);
                }

                // File types: 1 image, 2 audio, 3 video, 4 document
                if (followupItem.getFileType() == 1) {

                    // Image rows show only the thumbnail area, with no play icon and no loading
                    // layout.
                    followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                    followupViewHolder.getImageLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getMainImage().setVisibility(View.VISIBLE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                    followupViewHolder.getLoadingLayout().setVisibility(View.GONE);

                    // A null remote path makes Uri.parse throw; the section's catch then skips the
                    // rest of the attachment setup.
                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(followupItem.getRemoteFile()));
                    // Asks the pipeline to decode a downsampled bitmap near 100 by 100 rather than
                    // the full image, which keeps thumbnail memory small.
                    builder.setResizeOptions(new ResizeOptions(100, 100));

                    ImageRequest imageRequest = builder.build();

                    AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    controllerBuilder.setImageRequest(imageRequest);

                    PipelineDraweeControllerBuilder pdcb = ((PipelineDraweeControllerBuilder) controllerBuilder);
                    // Passing the view's current controller lets Fresco reuse it when a recycled
                    // row is bound again instead of building a fresh one each time.
                    pdcb.setOldController(followupViewHolder.getMainImage().getController());
                    AbstractDraweeController newController = pdcb.build();

                    followupViewHolder.getMainImage().setController(newController);

                    // The tag carries the item from this bind; the click handler reads it back
                    // from the tag rather than from the adapter.
                    followupViewHolder.getImageLayout().setTag(followupItem);

                    followupViewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FollowupListT followup = (FollowupListT) v.getTag();
                            // playRemoteFile opens the image viewer only for file type 1, which
                            // matches this branch.
                            playRemoteFile(activity, followup);
                        }
                    });

                } else if (followupItem.getFileType() == 2) {
                    followupViewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getImageLayout().setVisibility(View.GONE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                    if (AppUtils.isValidString(followupItem.getFileName())) {
                        followupViewHolder.getFileName().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileName().setText("" + followupItem.getFileName());
                    } else {
                        // Without a file name the row still shows a label, so the attachment never
                        // appears blank.
                        followupViewHolder.getFileName().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileName().setText("Audio File");
                    }

                    followupViewHolder.getFileTypeIcon().setImageResource(R.drawable.chat_play_audio);

                    // This stores the adapter position as a string. The click handler looks the
                    // item up through getItem at the holder's current position when the tap happens.
                    followupViewHolder.getFilesLayout().setTag(pos + "");

                    // The listener always receives 0 as pos; it should rely on the item argument.
                    followupViewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adapterPos = followupViewHolder.getAdapterPosition();
                            // NO_POSITION means the holder is no longer tied to a position, for
                            // example right after removal, and getItem would be out of range, so
                            // the tap is dropped.
                            if (adapterPos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            LorlaNoReportT followup = getItem(adapterPos);
                            if (fileClickListener != null) {
                                fileClickListener.onFileClick(v, 0, followup);
                            }
                        }
                    });


                } else if (followupItem.getFileType() == 3) {

                    // Video rows reuse the thumbnail path of image rows but show a play icon and
                    // open through openFileFromClick instead of the image viewer; the loading
                    // layout is not touched here.
                    followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                    followupViewHolder.getImageLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getMainImage().setVisibility(View.VISIBLE);
                    followupViewHolder.getPlayIcon().setVisibility(View.VISIBLE);

                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(followupItem.getRemoteFile()));
                    builder.setResizeOptions(new ResizeOptions(100, 100));

                    ImageRequest imageRequest = builder.build();

                    AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    controllerBuilder.setImageRequest(imageRequest);

                    PipelineDraweeControllerBuilder pdcb = ((PipelineDraweeControllerBuilder) controllerBuilder);
                    pdcb.setOldController(followupViewHolder.getMainImage().getController());
                    AbstractDraweeController newController = pdcb.build();

                    followupViewHolder.getMainImage().setController(newController);

                    followupViewHolder.getImageLayout().setTag(followupItem);

                    followupViewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FollowupListT followup = (FollowupListT) v.getTag();
                            openFileFromClick(activity, followup);
                        }
                    });

                } else if (followupItem.getFileType() == 4) {

                    // Document rows mirror audio rows with a document icon and fallback label, but
                    // the tag holds the item and the tap goes to openFileFromClick instead of
                    // fileClickListener.
                    followupViewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getImageLayout().setVisibility(View.GONE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                    if (AppUtils.isValidString(followupItem.getFileName())) {
                        followupViewHolder.getFileName().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileName().setText("" + followupItem.getFileName());
                    } else {
                        followupViewHolder.getFileName().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileName().setText("Document");
                    }

                    followupViewHolder.getFileTypeIcon().setImageResource(R.drawable.chat_doc);

                    followupViewHolder.getFilesLayout().setTag(followupItem);

                    followupViewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FollowupListT followup = (FollowupListT) v.getTag();
                            openFileFromClick(activity, followup);
                        }
                    });

                } else {
                    // Rows with no attachment or an unknown file type hide every attachment view,
                    // so a recycled row shows no leftover thumbnail or file entry.
                    followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                    followupViewHolder.getImageLayout().setVisibility(View.GONE);
                    followupViewHolder.getMainImage().setVisibility(View.GONE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }

            try {
                // The listener is called with only the view and 0, so it gets the row's item by
                // reading the view's tag, set here to the item from this bind.
                followupViewHolder.getRootView().setTag(followupItem);
                followupViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemClick(v, 0);
                        }
                    }
                });

                // The tag holds the bind-time position as a string. The click handler looks up
                // the item at the holder's current position.
                followupViewHolder.getVideoLink().setTag("" + pos);

                followupViewHolder.getVideoLink().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getItem is called at tap time, so the item reflects the list as it is
                        // then, looked up at the holder's current position.
                        int adapterPos = followupViewHolder.getAdapterPosition();
                        if (adapterPos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Shadows the outer followupItem on purpose, so the listener gets the item
                        // at the holder's position at tap time, not the one captured at bind.
                        LorlaNoReportT followupItem = getItem(adapterPos);

                        if (detailClickListener != null) {
                            detailClickListener.onDetailClick(v, 0, followupItem);
                        }
                    }
                });

            } catch (Exception e) {

            }

        } catch (Exception e) {
            // INVISIBLE keeps the row's space in the list, unlike GONE, so scroll positions do not
            // shift when a bind fails.
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens a saved local copy if it still exists; otherwise, when online, downloads an http(s)
     * remote file with FileDownloadTask or opens any other remote path directly; offline with no
     * local copy it shows a toast. Example: local file deleted and device offline, so the local
     * path is cleared and the toast appears. Exceptions are swallowed, so a failure does nothing
     * visible.
     */
    public final void openFileFromClick(Context context, FollowupListT followupItem) {

        try {

            FileOpener fileOpener = new FileOpener(context);

            // Forget a local copy that no longer exists on disk
            if (AppUtils.isValidString(followupItem.getLocalFile())) {

                File downloadedFile = new File(followupItem.getLocalFile());
                if (!downloadedFile.exists()) {
                    // Clears the path on the item object itself, so later checks on the same
                    // object treat it as not downloaded.
                    followupItem.setLocalFile("");
                }
            }

            // A valid local copy is enough even offline; only files that must come from the
            // network need a connection.
            if (AppUtils.isNetworkConnected(context) || AppUtils.isValidString(followupItem.getLocalFile())) {

                if (AppUtils.isValidString(followupItem.getLocalFile())) {
                    fileOpener.openFile(followupItem.getLocalFile());

                } else if (followupItem.getRemoteFile().startsWith("http") || followupItem.getRemoteFile().startsWith("https")) {
                    // Runs the download as a background task; the single empty-string argument is
                    // what this task is started with here.
                    new FileDownloadTask(activity, followupItem).execute(new String[]{""});

                } else {
                    fileOpener.openFile(followupItem.getRemoteFile());
                }
            } else {
                AppUtils.showCenterToast(context, "No internet connection");

            }

        } catch (Exception e) {

        }

    }

    /**
     * Acts only for file type 1 and opens the remote path in the image viewer; other types and any
     * exception do nothing.
     */
    public void playRemoteFile(Context context, FollowupListT followupItem) {
        try {
            FileOpener fileOpener = new FileOpener(context);
            if (followupItem.getFileType() == 1) {
                fileOpener.openImageDetails(followupItem.getRemoteFile());

            }
        } catch (Exception e) {
        }
    }

    /**
     * Called for audio attachment taps with the row's item as looked up at tap time.
     */
    public interface FileClickListener {
        void onFileClick(View view, int pos, LorlaNoReportT item);
    }

    /**
     * Called for taps on the whole row; the item is available from the view's tag.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Called for video link taps with the item at the holder's current position.
     */
    public interface DetailClickListener {
        void onDetailClick(View view, int pos, LorlaNoReportT item);
    }


    /**
     * Inner class so it can reach the adapter; finds every child view once per inflated row, so
     * binding never calls findViewById.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {

        public final TextView note;
        public final ImageView typeIcon;

        public final LinearLayout loadingLayout;
        public final SimpleDraweeView mainImage;

        public final TextView pcvcStatus;
        public final TextView merStatus;

        public final View rootView;

        public final TextView date;
        public final TextView createdBy;
        public final TextView videoLink;
        public final LinearLayout filesLayout;
        public final RelativeLayout imageLayout;
        public final ImageView playIcon;
        public final ImageView fileTypeIcon;
        public final TextView fileName;

        public FollowupViewHolder(View view) {
            super(view);

            note = view.findViewById(R.id.txt_note);
            pcvcStatus = view.findViewById(R.id.txt_pcvc_status);
            merStatus = view.findViewById(R.id.txt_mer_status);
            date = view.findViewById(R.id.txt_date);
            createdBy = view.findViewById(R.id.txt_created_by);
            TextView joinBtn = view.findViewById(R.id.join_btn);
            videoLink = view.findViewById(R.id.txt_video_link);
            typeIcon = view.findViewById(R.id.img_type);
            playIcon = view.findViewById(R.id.img_play);
            imageLayout = view.findViewById(R.id.lay_img);
            mainImage = view.findViewById(R.id.img_main);
            loadingLayout = view.findViewById(R.id.lay_loading);
            filesLayout = view.findViewById(R.id.lay_files);
            fileTypeIcon = view.findViewById(R.id.img_file_type);
            fileName = view.findViewById(R.id.txt_file_name);

            // The row's own view, used as the target for whole-row taps.
            rootView = view;
        }

        public TextView getNote() {
            return note;
        }

        public ImageView getTypeIcon() {
            return typeIcon;
        }

        public LinearLayout getLoadingLayout() {
            return loadingLayout;
        }

        public SimpleDraweeView getMainImage() {
            return mainImage;
        }

        public TextView getFileName() {
            return fileName;
        }

        public ImageView getFileTypeIcon() {
            return fileTypeIcon;
        }

        public View getRootView() {
            return rootView;
        }

        public TextView getDate() {
            return date;
        }

        public TextView getVideoLink() {
            return videoLink;
        }

        public TextView getCreatedBy() {
            return createdBy;
        }

        public TextView getPcvcStatus() {
            return pcvcStatus;
        }

        public TextView getMerStatus() {
            return merStatus;
        }

        public LinearLayout getFilesLayout() {
            return filesLayout;
        }

        public RelativeLayout getImageLayout() {
            return imageLayout;
        }

        public ImageView getPlayIcon() {
            return playIcon;
        }
    }


    /**
     * Static so it already exists when the constructor passes it to super.
     */
    public static final DiffUtil.ItemCallback<LorlaNoReportT> diffCallback = new DiffUtil.ItemCallback<LorlaNoReportT>() {

        @Override
        public boolean areItemsTheSame(LorlaNoReportT oldItem, LorlaNoReportT newItem) {
            // Rows with the same follow-up id count as the same item, so an edited row is updated
            // in place rather than removed and inserted.
            boolean isTrue = oldItem.getFollowupId() == newItem.getFollowupId();
            return isTrue;
        }

        @Override
        public boolean areContentsTheSame(LorlaNoReportT oldItem, LorlaNoReportT newItem) {
            // Whether a same-id row is rebound depends entirely on LorlaNoReportT.equals.
            return oldItem.equals(newItem);
        }


    };

}
