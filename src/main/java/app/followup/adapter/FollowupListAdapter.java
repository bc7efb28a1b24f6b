/*
 * Binds paged follow-up records to list rows and handles taps on them. PagedListAdapter supplies
 * the records and uses diffCallback to decide which rows to rebind. onCreateViewHolder inflates
 * one row layout, and FollowupViewHolder caches its views. onBindViewHolder fills the row: an icon
 * chosen by type code, a date line whose label and time fields depend on type and reminder, a
 * stage and modifier line, and an attachment block chosen by file type. Attachment taps go through
 * openAttachment to openOrDownload, which opens a local copy, starts a download or shows a toast.
 * Row taps and video-link taps are passed to the registered listeners with the item at the
 * holder's current position.
 */
package app.followup.adapter;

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
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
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
 * Declared with the generic RecyclerView.ViewHolder, but onCreateViewHolder only ever creates
 * FollowupViewHolder, and onBindViewHolder casts to that type.
 */
public class FollowupListAdapter extends PagedListAdapter<FollowupListT,RecyclerView.ViewHolder> {

    /**
     * Read when a tap happens, not when the row is bound. While it is null, row taps are ignored.
     */
    private OnItemClickListener clickListener;
    /**
     * Receives taps on the video link text. While it is null, those taps are ignored.
     */
    private OnItemLongClickListener longClickListener;
    private final Activity activity;
    /**
     * Obtained once from the activity. It formats the reminder string and every millisecond
     * timestamp in the date line.
     */
    private final DateHelper dateHelper;
    /**
     * Stage id to stage name map for masters of type 'flrStages', fetched once in the constructor
     * and only read afterwards. An id missing from it drops the stage name from the row.
     */
    private final HashMap<String, String> stageMap;
    /**
     * Turns a follow-up type code into the name that follows a reminder time in the date line.
     */
    private final LookupTables typeMapper;

    /**
     * The listener can be replaced at any time, and rows that are already bound use the new one,
     * because each row's click handler reads this field when the tap occurs.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * As called from this adapter, position is always 0, so implementations must rely on the item
     * argument. The item comes from getItem and can be null for a placeholder row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, FollowupListT item);
    }

    /**
     * This adapter calls it for taps on a row's video link text, not for long presses, and always
     * passes position 0.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, FollowupListT item);
    }

    /**
     * The stage query runs here, on the thread that builds the adapter, and its result serves
     * every later bind.
     */
    public FollowupListAdapter(Activity activity) {
        // diffCallback is a static field, so it is already initialised when this super call runs.
        super(diffCallback);
        this.activity = activity;
        dateHelper = DateHelper.getInstance(activity);
        stageMap = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='flrStages'");
        typeMapper = new LookupTables();
    }
    /**
     * Two rows are the same record when their follow-up ids match. A matching row is rebound only
     * when FollowupListT.equals reports a difference.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> diffCallback = new DiffUtil.ItemCallback<FollowupListT>() {

        @Override
        public boolean areItemsTheSame(@NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
            // Calls equals on the old item's id, so a null follow-up id on the old item throws
            // here.
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The inflater comes
        // from the adapter's activity rather than from the parent.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.adapter_lead_followup_item, parent, false);
        // Every view type gets the same holder, since viewType is not read.
        RecyclerView.ViewHolder viewHolder = new FollowupViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding stops the rest of this row's binding and hides the
        // row, so it does not show values from a recycled row.
        try {
            // Makes the row visible again, because a failed bind of an earlier item may have left
            // this recycled row invisible through the catch at the end.
            holder.itemView.setVisibility(View.VISIBLE);
            // With placeholders enabled, getItem returns null for a position whose page has not
            // loaded yet.
            FollowupListT item = getItem(position);
            // The cast holds because onCreateViewHolder creates only FollowupViewHolder.
            FollowupViewHolder followupViewHolder = (FollowupViewHolder) holder;
            // A placeholder row (null item, not loaded yet) is cleared.
            if (item == null) {
                followupViewHolder.getRemarksText().setVisibility(View.GONE);
                followupViewHolder.getTypeIcon().setImageDrawable(null);
                followupViewHolder.getDateText().setText("");
                followupViewHolder.getCreatedByText().setText("");
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                followupViewHolder.getImageLayout().setVisibility(View.GONE);
                followupViewHolder.getRootView().setOnClickListener(null);
                // Returns before any listeners are attached. The root listener was cleared above,
                // so tapping a placeholder row does nothing.
                return;
            }
            // Remarks show only when isValidString accepts them, and commas become spaces: for
            // example, "met,called" displays as "met called".
            if (AppUtils.isValidString(item.getRemarks())) {
                followupViewHolder.getRemarksText().setVisibility(View.VISIBLE);
                followupViewHolder.getRemarksText().setText("" + item.getRemarks().replace(",", " "));
            } else {
                followupViewHolder.getRemarksText().setVisibility(View.GONE);
            }

            // Type codes are compared in order as strings. "4" and "5" share the received-message
            // icon. Any code not listed falls to lm_other, including "31" and "33", which do get
            // labels in the date chain below. A null type code throws here, and the outer catch
            // hides the row.
            if (item.getFollowupType().equalsIgnoreCase("11")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_visit);
            } else if (item.getFollowupType().equalsIgnoreCase("1")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_inbond_call);
            } else if (item.getFollowupType().equalsIgnoreCase("2")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_outbond_call);
            } else if (item.getFollowupType().equalsIgnoreCase("3")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_missed_call);
            } else if (item.getFollowupType().equalsIgnoreCase("7")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_incoming_email);
            } else if (item.getFollowupType().equalsIgnoreCase("8")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_outgoing_email);
            } else if (item.getFollowupType().equalsIgnoreCase("4")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
            } else if (item.getFollowupType().equalsIgnoreCase("5")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
            } else if (item.getFollowupType().equalsIgnoreCase("9")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_campaign_response);
            } else if (item.getFollowupType().equalsIgnoreCase("16")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_planner);
            } else if (item.getFollowupType().equalsIgnoreCase("18")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_foward);
            } else if (item.getFollowupType().equalsIgnoreCase("14")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_stage_movement);
            } else if (item.getFollowupType().equalsIgnoreCase("19")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_appointment);
            } else if (item.getFollowupType().equalsIgnoreCase("23")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.ic_createtask);
            }else if (item.getFollowupType().equalsIgnoreCase("25")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.ic_add_member);
            }else if (item.getFollowupType().equalsIgnoreCase("29")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.timeline_geo_location);
              }else if (item.getFollowupType().equalsIgnoreCase("10")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.ic_edit);
            }

            else if (item.getFollowupType().equalsIgnoreCase("55")) {
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.timeline_video);
            }



            else {
                // Setting an icon in every case, fallback included, replaces whatever icon the
                // recycled row showed before.
                followupViewHolder.getTypeIcon().setImageResource(R.drawable.lm_other);
            }


            // The branch order decides the date line. A usable reminder (a valid string other than
            // "0") wins over every type branch: for example, a type "11" item with a reminder
            // shows the reformatted reminder followed by the activity type name, not "Visit". The
            // reminder string is converted from dateTimePattern to dateTime12hPattern.
            if (AppUtils.isValidString(item.getRemiderTime()) && !item.getRemiderTime().equalsIgnoreCase("0")) {
                followupViewHolder.getDateText().setText(dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, item.getRemiderTime()) + " - " + typeMapper.getActivityTypeName(item.getFollowupType()));
                // Each branch of this chain sets the visibility of both the join button and the
                // video link, because a recycled row may still show them for a previous item.
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
            } else if (item.getFollowupType().equalsIgnoreCase("11") && item.getEndDate() > 0L) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Visit - " + dateHelper.formatMillis(item.getStartDate(), DateHelper.time12hAmPmPattern) + " to " + dateHelper.formatMillis(item.getEndDate(), DateHelper.time12hAmPmPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("11")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Visit - " + dateHelper.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("1")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("CALL - " + dateHelper.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("2") && item.getStartDate() != 0L && item.getEndDate() > 0L) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("CALL - " + dateHelper.formatMillis(item.getStartDate(), DateHelper.time12hAmPmPattern) + " to " + dateHelper.formatMillis(item.getEndDate(), DateHelper.time12hAmPmPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("2") && item.getStartDate() != 0L && item.getEndDate() == 0L) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("CALL - " + dateHelper.formatMillis(item.getStartDate(), DateHelper.time12hAmPmPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("18")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Forward - " + dateHelper.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));


            } else if (item.getFollowupType().equalsIgnoreCase("23")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Created - " + dateHelper.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            }
            else if (item.getFollowupType().equalsIgnoreCase("10")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Edited On - " + dateHelper.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            }
            else if (item.getFollowupType().equalsIgnoreCase("14")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Conversion - " + dateHelper.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }
            else if (item.getFollowupType().equalsIgnoreCase("25")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Member Added - " + dateHelper.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }

            else if (item.getFollowupType().equalsIgnoreCase("29")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Geo Tag Updated- " + dateHelper.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }

            else if (item.getFollowupType().equalsIgnoreCase("31")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Accept- " + dateHelper.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }

            else if (item.getFollowupType().equalsIgnoreCase("33")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Contact Added- " + dateHelper.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }
            else if (item.getFollowupType().equalsIgnoreCase("16")) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("Followup - " + dateHelper.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));

            }
            else if (item.getFollowupType().equalsIgnoreCase("55")&&(item.getTokBoxConf()==1)) {
                followupViewHolder.getJoinButton().setVisibility(View.VISIBLE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getJoinButton().setText("  JOIN  ");

                followupViewHolder.getDateText().setText("Join Screen Share - " + dateHelper.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));

            }
            else if (item.getFollowupType().equalsIgnoreCase("55")&&(item.getTokBoxConf()==2)) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("End Screen Share - " + dateHelper.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            }

            else if (item.getFollowupType().equalsIgnoreCase("55")&&(item.getBigBlueConf()==1)) {
                // This branch and the one for bigBlueConf 2 are the only ones that show the video
                // link. The join button appears only here and in the tokBoxConf 1 branch.
                followupViewHolder.getJoinButton().setVisibility(View.VISIBLE);
                followupViewHolder.getJoinButton().setText("  JOIN  ");
                followupViewHolder.getVideoLinkText().setVisibility(View.VISIBLE);
                followupViewHolder.getDateText().setText("Join Video Conference - " + dateHelper.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            }

            else if (item.getFollowupType().equalsIgnoreCase("55")&&(item.getBigBlueConf()==2)) {
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.VISIBLE);
                followupViewHolder.getDateText().setText("End Video Conference - " + dateHelper.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            }

            else {
                // Unmatched types show only the lastUpdateTime date, with no label.
                followupViewHolder.getJoinButton().setVisibility(View.GONE);
                followupViewHolder.getVideoLinkText().setVisibility(View.GONE);
                followupViewHolder.getDateText().setText("" + dateHelper.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            }
            // With a known stage id, the line reads "stage name, modifier". Otherwise it shows only
            // the modifier with a trailing space.
            if (AppUtils.isValidString(item.getStageId()) && stageMap.get(item.getStageId()) != null) {
                // A null modifier name is concatenated as the text "null".
                followupViewHolder.getCreatedByText().setText("" + stageMap.get(item.getStageId()) + ", " + item.getModifiedName());
            } else {
                followupViewHolder.getCreatedByText().setText("" + item.getModifiedName() + " ");
            }

            // This inner try confines attachment failures, such as a missing remote file, to the
            // attachment block: the catch hides both blocks, and the rest of the row stays bound.
            try {
                // File type 1 shows an image, 2 an audio file row, 3 an image with a play icon,
                // and 4 a document row. Any other value hides all attachment views.
                if (item.getFileType() == 1) {
                    followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                    followupViewHolder.getImageLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                    // The loading layout is hidden only in this branch. The other file types leave
                    // it as it was.
                    followupViewHolder.getLoadingLayout().setVisibility(View.GONE);
                    followupViewHolder.getMainImage().setVisibility(View.VISIBLE);
                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getRemoteFile()));
                    // Fresco decodes the remote image down to about 100 by 100 pixels, so the
                    // thumbnail does not hold a full-size bitmap.
                    ResizeOptions resizeOptions = new ResizeOptions(100, 100);
                    builder.setResizeOptions(resizeOptions);
                    ImageRequest request = builder.build();
                    PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
                    controller.setImageRequest(request);
                    // Handing Fresco the view's existing controller lets it reuse that controller
                    // for the recycled row instead of building a new one.
                    controller.setOldController(followupViewHolder.getMainImage().getController());
                    followupViewHolder.getMainImage().setController(controller.build());
                    // The click handler reads the item back from the tag, so a tap opens whichever
                    // item was bound to this view most recently.
                    followupViewHolder.getImageLayout().setTag(item);
                    followupViewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity, (FollowupListT) v.getTag());
                        }
                    });

                } else if (item.getFileType() == 2) {
                    followupViewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getImageLayout().setVisibility(View.GONE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                    // The file name view is made visible in both branches. Only the text changes:
                    // the file name, or a default label when the name is not valid.
                    if (AppUtils.isValidString(item.getFileName())) {
                        followupViewHolder.getFileNameText().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileNameText().setText("" + item.getFileName());
                    } else {
                        followupViewHolder.getFileNameText().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileNameText().setText("" + "Audio File");
                    }
                    followupViewHolder.getFileTypeIcon().setImageResource(R.drawable.chat_play_audio);
                    followupViewHolder.getFilesLayout().setTag(item);
                    followupViewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity, (FollowupListT) v.getTag());
                        }
                    });
                } else if (item.getFileType() == 3) {
                    followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                    followupViewHolder.getImageLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getMainImage().setVisibility(View.VISIBLE);
                    followupViewHolder.getPlayIcon().setVisibility(View.VISIBLE);
                    // Built the same way as the type 1 thumbnail. Only the play icon's visibility
                    // differs between the two branches.
                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getRemoteFile()));
                    ResizeOptions resizeOptions = new ResizeOptions(100, 100);
                    builder.setResizeOptions(resizeOptions);
                    ImageRequest request = builder.build();
                    PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
                    controller.setImageRequest(request);
                    controller.setOldController(followupViewHolder.getMainImage().getController());
                    followupViewHolder.getMainImage().setController(controller.build());
                    followupViewHolder.getImageLayout().setTag(item);
                    followupViewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity, (FollowupListT) v.getTag());
                        }
                    });

                } else if (item.getFileType() == 4) {
                    followupViewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                    followupViewHolder.getImageLayout().setVisibility(View.GONE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);
                    if (AppUtils.isValidString(item.getFileName())) {
                        followupViewHolder.getFileNameText().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileNameText().setText("" + item.getFileName());
                    } else {
                        followupViewHolder.getFileNameText().setVisibility(View.VISIBLE);
                        followupViewHolder.getFileNameText().setText("" + "Document");
                    }
                    followupViewHolder.getFileTypeIcon().setImageResource(R.drawable.chat_doc);
                    followupViewHolder.getFilesLayout().setTag(item);
                    followupViewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity, (FollowupListT) v.getTag());
                        }
                    });

                } else {
                    // Hiding mainImage as well clears any image view left visible by a previous
                    // item in this row.
                    followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                    followupViewHolder.getImageLayout().setVisibility(View.GONE);
                    followupViewHolder.getMainImage().setVisibility(View.GONE);
                    followupViewHolder.getPlayIcon().setVisibility(View.GONE);

                }
            } catch (Exception ex) {
                followupViewHolder.getFilesLayout().setVisibility(View.GONE);
                followupViewHolder.getImageLayout().setVisibility(View.GONE);
            }

            // The tag holds the adapter position as text
            followupViewHolder.getRootView().setTag("" + position);
            // The item is looked up from the holder's current adapter position when the tap
            // happens, not from the position captured at bind time, so it stays correct after
            // items move. NO_POSITION (for example, while the row is being removed) drops the tap.
            followupViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    FollowupListT clickedDataItem = getClickedItem(adapterPosition);
                    if (clickListener != null) {
                        // Passes 0 instead of the adapter position, so only the item identifies
                        // the row to the listener.
                        clickListener.onItemClick(v, 0, clickedDataItem);
                    }
                }
            });


            followupViewHolder.getVideoLinkText().setTag("" + position);
            followupViewHolder.getVideoLinkText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap on the video link is routed to the long-click listener, carrying the
                    // item at the holder's current position.
                    int clickedPosition = holder.getAdapterPosition();
                    // Same position check as the root click: a holder with no adapter position
                    // ignores the tap.
                    if (clickedPosition == RecyclerView.NO_POSITION) return;
                    FollowupListT clickedDataItem = getLongClickedItem(clickedPosition);
                    if (longClickListener != null) {
                        longClickListener.onItemLongClick(v, 0, clickedDataItem);
                    }
                }
            });




        } catch (Exception ex) {
            // INVISIBLE keeps the row's height in the list, unlike GONE, while hiding the
            // half-bound contents.
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The parameter named activity shadows the activity field. Callers in this class pass the
     * field itself.
     */
    private void openAttachment(Context activity, FollowupListT followupItem ) {
        openOrDownload(activity, followupItem );
    }

    // Opens the local copy, or downloads the remote file when there is none
    private void openOrDownload(Context context, FollowupListT followupItem ) {
        // The outer try turns any failure here, including a null remote file reaching startsWith,
        // into the "Unable to open file" toast.
        try {
            FileOpener opener = new FileOpener(context);
            // Clear the local path when that file no longer exists
            if (AppUtils.isValidString(followupItem.getLocalFile())) {
                File file = new File(followupItem.getLocalFile());
                if (!file.exists()) {
                    // This changes the list item itself, so later taps on the same record also
                    // treat it as having no local copy.
                    followupItem.setLocalFile("");
                }
            }
            // Decision order: with no valid local copy and no network, a toast. With no local copy
            // and a remote path starting with "http" (which also covers "https"), a download.
            // Otherwise the local path is opened when valid, else the remote path as it is. For
            // example, an offline item whose saved file was deleted is cleared above and then gets
            // the toast.
            if (!AppUtils.isNetworkConnected(context) && !AppUtils.isValidString(followupItem.getLocalFile())) {
                AppUtils.showCenterToast(context, "No internet connection");
            } else if (!AppUtils.isValidString(followupItem.getLocalFile()) && (followupItem.getRemoteFile().startsWith("http") || followupItem.getRemoteFile().startsWith("https"))) {
                // Built with the adapter's Activity field rather than the context argument, and
                // started with a single empty-string argument.
                FileDownloadTask fileDownloadTask = new FileDownloadTask(activity, followupItem );
                fileDownloadTask.execute("");
            } else {
                // Reached with a valid local path, or with a remote path that does not start with
                // "http". FileOpener receives that string unchanged.
                opener.openFile(AppUtils.isValidString(followupItem.getLocalFile()) ? followupItem.getLocalFile() : followupItem.getRemoteFile());
            }
        } catch (Exception ex) {
            AppUtils.showCenterToast(context, "Unable to open file");
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. All views are looked up
     * once here and reused on every bind.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        private final TextView remarksText;
        private final TextView dateText;
        private final TextView createdByText;
        private final ImageView typeIcon;
        private final TextView joinButton;
        private final TextView videoLinkText;
        private final RelativeLayout imageLayout;
        private final LinearLayout filesLayout;
        private final LinearLayout loadingLayout;
        private final SimpleDraweeView mainImage;
        private final ImageView playIcon;
        private final TextView fileNameText;
        private final ImageView fileTypeIcon;
        private final View rootView;

        public FollowupViewHolder(View itemView) {
            super(itemView);
            remarksText = (TextView) itemView.findViewById(R.id.txt_note);
            TextView statusText = (TextView) itemView.findViewById(R.id.txt_pcvc_status);
            TextView merText = (TextView) itemView.findViewById(R.id.txt_mer_status);
            dateText = (TextView) itemView.findViewById(R.id.txt_date);
            createdByText = (TextView) itemView.findViewById(R.id.txt_created_by);
            typeIcon = (ImageView) itemView.findViewById(R.id.img_type);
            joinButton = (TextView) itemView.findViewById(R.id.join_btn);
            videoLinkText = (TextView) itemView.findViewById(R.id.txt_video_link);
            imageLayout = (RelativeLayout) itemView.findViewById(R.id.lay_img);
            mainImage = (SimpleDraweeView) itemView.findViewById(R.id.img_main);
            loadingLayout = (LinearLayout) itemView.findViewById(R.id.lay_loading);
            filesLayout = (LinearLayout) itemView.findViewById(R.id.lay_files);
            fileTypeIcon = (ImageView) itemView.findViewById(R.id.img_file_type);
            fileNameText = (TextView) itemView.findViewById(R.id.txt_file_name);
            playIcon = (ImageView) itemView.findViewById(R.id.img_play);
            // The root view is the inflated item view itself, which is the view that receives row
            // taps and is hidden when a bind fails.
            rootView = itemView;
        }

        public TextView getRemarksText() {
            return remarksText;
        }

        public ImageView getTypeIcon() {
            return typeIcon;
        }

        public SimpleDraweeView getMainImage() {
            return mainImage;
        }

        public TextView getFileNameText() {
            return fileNameText;
        }

        public ImageView getFileTypeIcon() {
            return fileTypeIcon;
        }

        public View getRootView() {
            return rootView;
        }

        public TextView getDateText() {
            return dateText;
        }

        public TextView getJoinButton() {
            return joinButton;
        }

        public TextView getVideoLinkText() {
            return videoLinkText;
        }

        public TextView getCreatedByText() {
            return createdByText;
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

        public LinearLayout getLoadingLayout() {
            return loadingLayout;
        }
    }

    /**
     * Position is the adapter position of the clicked row.
     */
    FollowupListT getClickedItem(int position) {
        // Delegates to PagedListAdapter.getItem, which can return null for a placeholder and also
        // prompts the paged list to load around this position.
        return getItem(position);
    }

    /**
     * The same lookup, used by the video-link tap before it calls the long-click listener.
     */
    FollowupListT getLongClickedItem(int position) {
        return getItem(position);
    }
}
