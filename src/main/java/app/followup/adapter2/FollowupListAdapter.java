/*
 * Binds a paged list of FollowupListT records to RecyclerView rows, each showing a type icon, an
 * optional note, a date line, a stage and modifier line and an optional attachment preview. The
 * PagedListAdapter base class compares incoming pages through DIFF_CALLBACK, matching rows by
 * followup id and rebinding them when equals reports a change. onBindViewHolder reads the item at
 * a position and fills a FollowupViewHolder through its getters. Attachment taps go to openFile,
 * which tries a surviving local file first, then a download task, then a direct open of the remote
 * value. Row and video-link taps are forwarded to itemClickListener and actionListener, and are
 * ignored while either is null.
 */
package app.followup.adapter2;

import android.app.Activity;
import android.content.Context;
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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.HashMap;

import app.copy.DataRepository;
import app.ticket.FileDownloadTask;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;
import app.util.AppUtils;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * The final fields are set once in the constructor. The two listener fields are set from outside
 * and read only when a tap happens, so replacing a listener also affects rows that are already
 * bound.
 */
public class FollowupListAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Serves as the inflater context in onCreateViewHolder and as the context that click handlers
     * pass to openFile and FileDownloadTask.
     */
    @NonNull
    public final Activity activity;
    @NonNull
    public final DateHelper dateHelper;
    /**
     * Loaded once in the constructor, then read for each bound row to look up the item's stage id
     * and prefix the created-by line.
     */
    @NonNull
    public final HashMap<String , String> stageNames;
    /**
     * Read only when an item has a reminder time, to append a type name to the date line.
     */
    @NonNull
    public final LookupTables typeMapper;

    /**
     * Receives taps on the whole row. It can be set through setItemClickListener or directly,
     * because the field is public.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Receives taps on the video link text. It is assigned through the public field, and while it
     * is null those taps do nothing.
     */
    public OnFollowupActionListener actionListener;

    /**
     * Gives the paging base class its comparison rules. Two records are the same item when their
     * followup ids are equal, and the row is rebound when equals on the whole record returns
     * false.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            // Calls equals on the old item's id, so getFollowupId must not return null for any
            // loaded record, or the diff throws a NullPointerException.
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            // Rests on FollowupListT's equals. If that class does not override it, identity
            // comparison makes every new record instance count as changed, and each refresh
            // rebinds every matched row.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Builds the date helper, the stage-name map and the lookup tables once per adapter, so
     * binding a row never repeats the repository query.
     */
    public FollowupListAdapter(@NonNull Activity activity) {
        // Hands DIFF_CALLBACK to the base class. Items arrive later through the base class's
        // submitList, and until then getItemCount is zero.
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.dateHelper = DateHelper.getInstance(activity);
        stageNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='flrStages'");
        typeMapper = new LookupTables();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the view itself. viewType
        // is ignored, so every row uses this one layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_lead_followup_item, parent, false);
        return new FollowupViewHolder(view);
    }

    /**
     * Replaces any earlier listener. Passing null turns row taps into no-ops.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Opens an attachment by trying three sources in order: a local path that still exists on
     * disk, a remote value starting with http, which FileDownloadTask fetches, and any other
     * remote value, which is opened directly as a path. Any exception, including a null remote
     * file reaching startsWith, ends in an "Unable to open file" toast. Example: a local path
     * whose file was deleted, while offline, leads to the "No internet connection" toast.
     */
    public final void openFile(Context context, FollowupListT item) {
        try {
            FileOpener fileOpener = new FileOpener(context);
            // A stale local path is cleared on the item object itself. The rest of this call, and
            // later calls with the same object, then treat it as having no local copy.
            if (AppUtils.isValidString(item.getLocalFile())) {
                if (!new File(item.getLocalFile()).exists()) {
                    item.setLocalFile("");
                }
            }

            // Only the case of being offline with no usable local copy stops here. Offline with an
            // existing local file still reaches the else branch, which opens that file first.
            if (!AppUtils.isNetworkConnected(context) && !AppUtils.isValidString(item.getLocalFile())) {
                AppUtils.showCenterToast(context, "No internet connection");
            } else {
                if (AppUtils.isValidString(item.getLocalFile())) {
                    fileOpener.openFile(item.getLocalFile());

                } else {
                    // Any value starting with "http" also covers "https", so both go to the
                    // download task. Everything else is passed to FileOpener as if it were a local
                    // path.
                    if (item.getRemoteFile().startsWith("http") || item.getRemoteFile().startsWith("https")) {

                        // The task is built with the adapter's activity rather than the context
                        // argument, and receives the whole item. The empty string is the only
                        // argument that execute receives.
                        FileDownloadTask fileDownloadTask = new FileDownloadTask(activity, item);
                        fileDownloadTask.execute("");

                    } else {
                        fileOpener.openFile(item.getRemoteFile());
                    }

                }
            }
        } catch (Exception e) {
            AppUtils.showCenterToast(context, "Unable to open file");
        }
    }

    /**
     * Fills one row in order: note, type icon, date line, created-by line, attachment area, then
     * tap handlers. A recycled holder keeps whatever the previous item left, so most branches set
     * each view's visibility explicitly. Any exception leaves the row invisible instead of
     * crashing. Examples are a null item from a placeholder page, or a null followup type reaching
     * equalsIgnoreCase.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Undoes the INVISIBLE that the outer catch may have set during an earlier failed bind
            // of this same recycled holder.
            holder.itemView.setVisibility(View.VISIBLE);
            FollowupListT notification = getItem(position);
            FollowupViewHolder followupViewHolder = (FollowupViewHolder) holder;
            if (AppUtils.isValidString(notification.getRemarks())) {
                followupViewHolder.getNoteText().setVisibility(View.VISIBLE);
                // Each comma becomes a space, so the remark "called, no answer" is shown as
                // "called  no answer", with two spaces.
                followupViewHolder.getNoteText().setText("" + notification.getRemarks().replace(",", " "));
            } else {
                followupViewHolder.getNoteText().setVisibility(View.GONE);
            }

            // Picks the icon by exact type code. Codes "4" and "5" share one drawable. Any code
            // not listed, including "31" and "33", which do have date branches below, gets
            // lm_other.
            if (notification.getFollowupType().equalsIgnoreCase("11")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_visit);
            } else if (notification.getFollowupType().equalsIgnoreCase("1")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_inbond_call);
            } else if (notification.getFollowupType().equalsIgnoreCase("2")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_outbond_call);
            } else if (notification.getFollowupType().equalsIgnoreCase("3")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_missed_call);
            } else if (notification.getFollowupType().equalsIgnoreCase("7")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_incoming_email);
            } else if (notification.getFollowupType().equalsIgnoreCase("8")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_outgoing_email);
            } else if (notification.getFollowupType().equalsIgnoreCase("4")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
            } else if (notification.getFollowupType().equalsIgnoreCase("5")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
            } else if (notification.getFollowupType().equalsIgnoreCase("9")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_campaign_response);
            } else if (notification.getFollowupType().equalsIgnoreCase("14")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_stage_movement);
            } else if (notification.getFollowupType().equalsIgnoreCase("18")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_foward);
            } else if (notification.getFollowupType().equalsIgnoreCase("19")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_appointment);
            } else if (notification.getFollowupType().equalsIgnoreCase("23")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.ic_createtask);
            } else if (notification.getFollowupType().equalsIgnoreCase("25")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.ic_add_member);
            } else if (notification.getFollowupType().equalsIgnoreCase("29")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.timeline_geo_location);
            } else if (notification.getFollowupType().equalsIgnoreCase("10")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.ic_edit);
            } else if (notification.getFollowupType().equalsIgnoreCase("16")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_planner);
            } else if (notification.getFollowupType().equalsIgnoreCase("55")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.timeline_video);
            } else {

                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_other);
            }

            // A set reminder time replaces the type-specific date line
            if (AppUtils.isValidString(notification.getRemiderTime()) && !notification.getRemiderTime().equalsIgnoreCase("0")) {
                // The reminder string is reformatted from dateTimePattern to dateTime12hPattern
                // and joined to the type name with " - ". A reminder of "0" counts as unset and
                // falls through to the type branches. The join and link views are hidden so they
                // do not carry over from a recycled row.
                followupViewHolder.getDateText().setText(dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, notification.getRemiderTime()) + " - " + typeMapper.getActivityTypeName(notification.getFollowupType()));
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
            } else {

                // A visit with a positive end time shows a time-only range, for example "Visit -
                // <start> to <end>", with no day in it. A visit whose end is zero or negative
                // falls to the next branch, which shows the start date and time.
                if (notification.getFollowupType().equalsIgnoreCase("11") && notification.getEndDate() > 0) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("Visit - " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.time12hAmPmPattern) + " to " +
                            dateHelper.formatMillis(notification.getEndDate(), DateHelper.time12hAmPmPattern));

                } else if (notification.getFollowupType().equalsIgnoreCase("11")) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("Visit - " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.dateTime12hPattern));

                } else if (notification.getFollowupType().equalsIgnoreCase("1")) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    // Type "1" takes its time from the last update time, not from the start date.
                    followupViewHolder.getDateText().setText("CALL - " +
                            dateHelper.formatMillis(notification.getLastUpdateTime(), DateHelper.dateTime12hPattern));

                } else if (notification.getFollowupType().equalsIgnoreCase("2") && notification.getStartDate() != 0 && notification.getEndDate() > 0) {
                    // For type "2", a nonzero start with a positive end shows a time range, and a
                    // nonzero start with an end of exactly 0 shows only the start time. A start of
                    // 0, or a negative end, falls through every later branch to the final else,
                    // which shows the last update time.
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("CALL - " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.time12hAmPmPattern) + " to " +
                            dateHelper.formatMillis(notification.getEndDate(), DateHelper.time12hAmPmPattern)
                    );
                } else if (notification.getFollowupType().equalsIgnoreCase("2") && notification.getStartDate() != 0 && (notification.getEndDate() == 0)) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("CALL - " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.time12hAmPmPattern)
                    );
                } else if (notification.getFollowupType().equalsIgnoreCase("18")) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    // Forward uses the last update time. The Created, Edited On, Conversion,
                    // Member Added, Geo Tag Updated, Accept and Contact Added branches below all
                    // use the start date with the full date-time pattern.
                    followupViewHolder.getDateText().setText("Forward - " +
                            dateHelper.formatMillis(notification.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("23")) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("Created - " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("10")) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("Edited On - " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("14")) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("Conversion - " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("25")) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("Member Added - " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("29"))
                {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("Geo Tag Updated- " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("31")) {

                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("Accept- " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("33"))
                {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("Contact Added- " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("16")) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    // Like "1" and "18", type "16" reads the last update time.
                    followupViewHolder.getDateText().setText("Followup - " +
                            dateHelper.formatMillis(notification.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("55") && notification.getTokBoxConf() == 1) {
                    // Type "55" is split by two flags, checked in this order: tokBox 1, tokBox 2,
                    // bigBlue 1, bigBlue 2. The first match wins, so a record with both flags at 1
                    // shows the screen-share join line with the link hidden. Type "55" with
                    // neither flag at 1 or 2 reaches the final else.
                    followupViewHolder.getJoinButton().setVisibility(View.VISIBLE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    // The label is set on every bind. This method attaches no click handler to the
                    // join button.
                    followupViewHolder.getJoinButton().setText("  JOIN  ");
                    followupViewHolder.getDateText().setText("Join Screen Share - " +
                            dateHelper.formatMillis(notification.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("55") && notification.getTokBoxConf() == 2) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    followupViewHolder.getDateText().setText("End Screen Share - " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.dateTime12hPattern));
                }
                else if (notification.getFollowupType().equalsIgnoreCase("55") && notification.getBigBlueConf() == 1) {
                    followupViewHolder.getJoinButton().setVisibility(View.VISIBLE);
                    followupViewHolder.getJoinButton().setText("  JOIN  ");
                    // Only the two video conference branches make the link text visible, and taps
                    // on it go to actionListener.
                    followupViewHolder.getVideoLinkText().setVisibility(View.VISIBLE);
                    followupViewHolder.getDateText().setText("Join Video Conference - " +
                            dateHelper.formatMillis(notification.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (notification.getFollowupType().equalsIgnoreCase("55") && notification.getBigBlueConf() == 2) {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.VISIBLE);
                    followupViewHolder.getDateText().setText("End Video Conference - " +
                            dateHelper.formatMillis(notification.getStartDate(), DateHelper.dateTime12hPattern));
                } else {
                    followupViewHolder.getJoinButton().setVisibility(View.GONE);
                    followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                    // Covers every type without its own branch, and type "2" records that fail
                    // both range conditions.
                    followupViewHolder.getDateText().setText("" + dateHelper.formatMillis(notification.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                }
            }

            // The line reads "stage name, modifier name" when a stage id with a known name is set.
            // The name comes from the map loaded in the constructor.
            if (AppUtils.isValidString(notification.getStageId()) && stageNames.get(notification.getStageId()) != null) {
                // Example: a stage id mapped to "Won" with modifier name "admin" gives "Won,
                // admin". An id missing from the map takes the else branch.
                followupViewHolder.getCreatedByText().setText("" + stageNames.get(notification.getStageId())+", "+notification.getModifiedName());
            } else {
                // Shows only the modifier name followed by a space. Through string concatenation,
                // a null name prints as "null".
                followupViewHolder.getCreatedByText().setText("" + notification.getModifiedName() + " ");
            }

            // Chooses the attachment area by file type: 1 is an image preview, 2 an audio row, 3
            // an image preview with a play icon, 4 a document row, and anything else hides both
            // areas. If building the preview throws, for example when Uri.parse receives a null
            // remote file, this inner catch hides both areas without hiding the whole row.
            try {
                if (notification.getFileType() == 1) {
                    followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                    followupViewHolder.getImageLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getMainImage().setVisibility(View.VISIBLE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                    followupViewHolder.getLoadingLayout().setVisibility(View.GONE);

                    // Asks the image pipeline to resize the decoded image toward 100 by 100
                    // pixels, which keeps the memory for row thumbnails small whatever the source
                    // size.
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(notification.getRemoteFile()))
                            .setResizeOptions(new ResizeOptions(100, 100))
                            .build();

                    // Passing the recycled view's current controller lets Fresco reuse it instead
                    // of building a new controller on every bind.
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setOldController(followupViewHolder.getMainImage().getController())
                            .build();

                    followupViewHolder.getMainImage().setController(controller);

                    // The item is stored as the view's tag and read back in onClick, so the tap
                    // opens the record from the most recent bind of this holder.
                    followupViewHolder.getImageLayout().setTag(notification);
                    followupViewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FollowupListT nt = (FollowupListT) v.getTag();
                            openFile(activity, nt);
                        }
                    });

                } else if (notification.getFileType() == 2) {
                    followupViewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getImageLayout().setVisibility(View.GONE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                    if (AppUtils.isValidString(notification.getFileName())) {
                        followupViewHolder.getFileNameText().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileNameText().setText("" + notification.getFileName());
                    } else {
                        // Without a file name the row shows a generic label, so the text never
                        // keeps the previous item's name.
                        followupViewHolder.getFileNameText().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileNameText().setText("Audio File");
                    }
                    followupViewHolder.getFileTypeIcon().setImageResource(R.drawable.chat_play_audio);

                    followupViewHolder.getFilesLayout().setTag(notification);
                    followupViewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FollowupListT nt = (FollowupListT) v.getTag();
                            openFile(activity, nt);
                        }
                    });

                } else if (notification.getFileType() == 3) {
                    followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                    followupViewHolder.getImageLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getMainImage().setVisibility(View.VISIBLE);
                    // Same preview as type 1, with the play icon shown on top.
                    followupViewHolder.getPlayIcon().setVisibility(View.VISIBLE);

                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(notification.getRemoteFile()))
                            .setResizeOptions(new ResizeOptions(100, 100))
                            .build();

                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setOldController(followupViewHolder.getMainImage().getController())
                            .build();

                    followupViewHolder.getMainImage().setController(controller);

                    followupViewHolder.getImageLayout().setTag(notification);
                    followupViewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FollowupListT nt = (FollowupListT) v.getTag();
                            openFile(activity, nt);
                        }
                    });

                } else if (notification.getFileType() == 4) {
                    // Same row layout as type 2, differing only in the fallback label and the
                    // icon.
                    followupViewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getImageLayout().setVisibility(View.GONE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                    if (AppUtils.isValidString(notification.getFileName())) {
                        followupViewHolder.getFileNameText().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileNameText().setText("" + notification.getFileName());
                    } else {
                        followupViewHolder.getFileNameText().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileNameText().setText("Document");
                    }
                    followupViewHolder.getFileTypeIcon().setImageResource(R.drawable.chat_doc);

                    followupViewHolder.getFilesLayout().setTag(notification);
                    followupViewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FollowupListT nt = (FollowupListT) v.getTag();
                            openFile(activity, nt);
                        }
                    });

                } else {
                    // Hides both attachment areas so that a holder recycled from an attachment
                    // item shows no preview.
                    followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                    followupViewHolder.getImageLayout().setVisibility(View.GONE);
                    followupViewHolder.getMainImage().setVisibility(View.GONE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                }
            } catch (Exception e) {
                followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                followupViewHolder.getImageLayout().setVisibility(View.GONE);
            }


            // The position at bind time is stored as a tag, but the click reads the holder's
            // current adapter position. getItem then reads from the list that is current at that moment.
            followupViewHolder.getRootView().setTag("" + position);
            // A NO_POSITION result, which RecyclerView returns while the holder is being removed
            // or before pending updates are laid out, makes the tap a no-op. The action argument
            // is always 0.
            followupViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickedPosition = holder.getAdapterPosition();
                    if (clickedPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    FollowupListT n = getItem(clickedPosition);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, 0, n);
                    }
                }
            });

            // Uses the same position handling as the row tap, but routes to actionListener. The
            // link is visible only in the video conference branches.
            followupViewHolder.getVideoLinkText().setTag("" + position);
            followupViewHolder.getVideoLinkText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickedPosition = holder.getAdapterPosition();
                    if (clickedPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    FollowupListT n = getItem(clickedPosition);
                    if (actionListener != null) {
                        actionListener.onAction(v, 0, n);
                    }
                }
            });


        } catch (Exception e) {
            // INVISIBLE keeps the row's space, so a failed bind leaves a blank gap rather than
            // stale content from the previous item.
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Row tap callback. Every call from this adapter passes 0 as the action.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int action, FollowupListT notification);
    }

    /**
     * Video link tap callback, also always called with action 0.
     */
    public interface OnFollowupActionListener{
        void onAction(View view, int action, FollowupListT followup);
    }

    /**
     * Looks up each row view once at creation, so binding reads fields instead of searching the
     * view tree. As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public final TextView noteText;
        public final TextView dateText;
        public final TextView createdByText;
        public final ImageView typeIcon;

        public final TextView joinButton;

        public final TextView videoLinkText;

        public final RelativeLayout imageLayout;
        public final SimpleDraweeView mainImage;
        public final ImageView playIcon;
        public final LinearLayout filesLayout;
        public final ImageView fileTypeIcon;
        public final TextView fileNameText;
        public final LinearLayout loadingLayout;


        public FollowupViewHolder(@NonNull View itemView) {
            super(itemView);

            // findViewById returns null for an id missing from the inflated layout, and binding
            // would then throw inside the outer try.
            noteText = itemView.findViewById(R.id.txt_note);
            TextView pcvcStatusText = itemView.findViewById(R.id.txt_pcvc_status);
            TextView merStatusText = itemView.findViewById(R.id.txt_mer_status);
            dateText = itemView.findViewById(R.id.txt_date);
            createdByText = itemView.findViewById(R.id.txt_created_by);

            typeIcon = itemView.findViewById(R.id.img_type);

            joinButton = itemView.findViewById(R.id.join_btn);

            videoLinkText = itemView.findViewById(R.id.txt_video_link);

            playIcon = itemView.findViewById(R.id.img_play);
            imageLayout = itemView.findViewById(R.id.lay_img);
            mainImage = itemView.findViewById(R.id.img_main);
            loadingLayout = itemView.findViewById(R.id.lay_loading);
            filesLayout = itemView.findViewById(R.id.lay_files);
            fileTypeIcon = itemView.findViewById(R.id.img_file_type);
            fileNameText = itemView.findViewById(R.id.txt_file_name);

            // The inflated row itself, so a tap anywhere outside views with their own handlers
            // reaches the row listener.
            rootView = itemView;
        }

        /**
         * The package-private getters return the fields found in the constructor, and
         * onBindViewHolder reads every view through them.
         */
        TextView getNoteText() {
            return noteText;
        }

        ImageView getTypeIcon() {
            return typeIcon;
        }

        SimpleDraweeView getMainImage() {
            return mainImage;
        }

        TextView getFileNameText() {
            return fileNameText;
        }

        ImageView getFileTypeIcon() {
            return fileTypeIcon;
        }

        View getRootView() {
            return rootView;
        }

        TextView getDateText() {
            return dateText;
        }

        TextView getJoinButton() {
            return joinButton;
        }

        TextView getVideoLinkText() {
            return videoLinkText;
        }

        TextView getCreatedByText() {
            return createdByText;
        }

        LinearLayout getFilesLayout() {
            return filesLayout;
        }

        RelativeLayout getImageLayout() {
            return imageLayout;
        }

        ImageView getPlayIcon() {
            return playIcon;
        }

        /**
         * Only the type 1 attachment branch sets this layout's visibility, hiding it.
         */
        LinearLayout getLoadingLayout() {
            return loadingLayout;
        }
    }
}
