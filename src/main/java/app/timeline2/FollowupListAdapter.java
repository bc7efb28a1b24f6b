/*
 * Shows a paged list of follow-up records in a RecyclerView, one inflated row per record.
 * DIFF_CALLBACK lets the paging base class tell which rows moved or changed. The constructor loads
 * a map of stage names and the date and label helpers once, and onBindViewHolder reads them for
 * every row. Binding fills the note, a type icon, a date line, a creator line and an optional
 * attachment preview, then wires the clicks. Row clicks go to itemClickListener and video-link
 * clicks go to itemActionListener, each with the item at the holder's current position. Attachment
 * clicks go through openFileFor to openFile, which opens a local copy, starts a download or shows
 * a toast.
 */
package app.timeline2;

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
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import syvanor.roomdb.tables.LorlaNoReportT;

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
 * Rows are built from LorlaNoReportT items, which the paging base class supplies through getItem.
 * Every holder is a FollowupViewHolder.
 */
public class FollowupListAdapter extends PagedListAdapter<LorlaNoReportT, RecyclerView.ViewHolder> {

    /**
     * There is no setter for this field, so callers assign it directly. While it is null, root
     * clicks are ignored because of the check in the row's click handler.
     */
    public ItemClickListener itemClickListener;

    /**
     * Receives a row click with the clicked view and the item at that row. The adapter always
     * passes 0 as the position, so an implementation should identify the row by the item.
     */
    public interface ItemClickListener {

        void onItemClick(View view, int position, LorlaNoReportT followupListT);
    }

    /**
     * Used only by the video-link view's click handler. A null listener makes those clicks do
     * nothing.
     */
    public ItemActionListener itemActionListener;

    /**
     * Has the same shape as ItemClickListener but is kept as a separate type, so the row and the
     * video link can have different handlers.
     */
    public interface ItemActionListener {

        void onItemClick(View view, int position, LorlaNoReportT followupListT);
    }

    /**
     * Only replaces the field. Handlers already attached look the listener up when a click
     * happens, so they pick up the new value without a rebind.
     */
    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * Two items count as the same row when their follow-up ids are equal, and as unchanged when
     * equals returns true. Example: an item that keeps its id but whose equals result changes is
     * rebound in place instead of being removed and inserted. A null id on the old item throws
     * inside the diff.
     */
    public static final DiffUtil.ItemCallback<LorlaNoReportT> DIFF_CALLBACK = new DiffUtil.ItemCallback<LorlaNoReportT>() {
        @Override
        public boolean areItemsTheSame(@NonNull LorlaNoReportT oldItem, @NonNull LorlaNoReportT newItem) {
            // The id is compared with equals, not ==, so two separate objects with equal id values
            // still match.
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull LorlaNoReportT oldItem, @NonNull LorlaNoReportT newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Kept so that inflation, click handlers and the download task all use the Activity passed to
     * the constructor.
     */
    public final Activity activity;
    public final DateHelper dateFormatter;
    /**
     * Maps a stage id to a display name. It is read only in onBindViewHolder, to prefix the
     * creator line.
     */
    public final HashMap<String, String> stageNames;
    public final LookupTables followupTypeLabels;

    public FollowupListAdapter(@NonNull Activity context) {
        super(DIFF_CALLBACK);
        this.activity = context;
        dateFormatter = DateHelper.getInstance(context);
        // The query runs once, when the adapter is built. A later change to the stage names is
        // seen only by a new adapter.
        stageNames = DataRepository.getInstance(context).getMasterIdNameMap("masterType ='empStages'");
        // Gives the activity type name that follows a reminder time in the date line.
        followupTypeLabels = new LookupTables();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout's own layout parameters apply.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.adapter_lead_followup_item, viewGroup, false);
        return new FollowupViewHolder(itemView);
    }

    /**
     * Looks up every row view once, when the holder is created. Binding then reaches each view
     * through a getter instead of repeating findViewById.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {

        public final TextView noteView;
        public final ImageView typeIcon;
        public final TextView dateView;
        public final TextView joinButton;
        public final TextView videoLinkView;
        public final TextView fileNameView;
        public final ImageView fileTypeIcon;
        public final SimpleDraweeView mainImage;
        public final ImageView playIcon;
        public final TextView createdByView;
        public final LinearLayout filesLayout;
        public final RelativeLayout imageLayout;
        public final LinearLayout loadingLayout;
        public final View itemView;

        public FollowupViewHolder(@NonNull View itemView) {
            super(itemView);

            noteView = itemView.findViewById(R.id.txt_note);
            TextView statusView = itemView.findViewById(R.id.txt_pcvc_status);
            TextView merStatusView = itemView.findViewById(R.id.txt_mer_status);
            dateView = itemView.findViewById(R.id.txt_date);
            createdByView = itemView.findViewById(R.id.txt_created_by);
            typeIcon = itemView.findViewById(R.id.img_type);
            joinButton = itemView.findViewById(R.id.join_btn);
            videoLinkView = itemView.findViewById(R.id.txt_video_link);
            playIcon = itemView.findViewById(R.id.img_play);
            imageLayout = itemView.findViewById(R.id.lay_img);
            mainImage = itemView.findViewById(R.id.img_main);
            loadingLayout = itemView.findViewById(R.id.lay_loading);
            filesLayout = itemView.findViewById(R.id.lay_files);
            fileTypeIcon = itemView.findViewById(R.id.img_file_type);
            fileNameView = itemView.findViewById(R.id.txt_file_name);
            // This holds the same view as the base class itemView, and getRootView returns it.
            this.itemView = itemView;
        }

        public TextView getNoteView() {
            return noteView;
        }

        public ImageView getTypeIcon() {
            return typeIcon;
        }

        public SimpleDraweeView getMainImage() {
            return mainImage;
        }

        public TextView getFileNameView() {
            return fileNameView;
        }

        public ImageView getFileTypeIcon() {
            return fileTypeIcon;
        }

        public View getRootView() {
            return itemView;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getJoinButton() {
            return joinButton;
        }

        public TextView getVideoLinkView() {
            return videoLinkView;
        }

        public TextView getCreatedByView() {
            return createdByView;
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

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolderl, final int position) {
        // Any exception during binding stops the rest of this method and hides the row, so it
        // does not keep the content of the row this holder showed before.
        try {
            // A recycled holder may have been made invisible by the outer catch during an earlier
            // bind, so each bind first makes it visible again.
            viewHolderl.itemView.setVisibility(View.VISIBLE);
            // In a PagedListAdapter, getItem also tells the paged list which position is being
            // read, so pages load around it. A null result makes the next call throw, and the
            // outer catch then hides the row.
            LorlaNoReportT followupListT = getItem(position);

            // The cast holds because onCreateViewHolder only ever creates FollowupViewHolder.
            FollowupViewHolder holder = (FollowupViewHolder) viewHolderl;

            // Every comma in the remarks becomes a space, so "a,b" shows as "a b". Blank remarks
            // hide the note view.
            if (AppUtils.isValidString(followupListT.getRemarks())) {
                holder.getNoteView().setVisibility(View.VISIBLE);
                holder.getNoteView().setText("" + followupListT.getRemarks().replace(",", " "));
            } else {
                holder.getNoteView().setVisibility(View.GONE);
            }


            // The icon is picked by comparing the type code string, ignoring case, against each
            // listed code in turn. A code not in the chain, such as "6", gets lm_other. A null
            // type throws here, and the outer catch then hides the row.
            if (followupListT.getFollowupType().equalsIgnoreCase("11")) {
                holder.getTypeIcon().setImageResource(R.drawable.lm_visit);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("1")) {//1 inbond
                holder.getTypeIcon().setImageResource(R.drawable.lm_inbond_call);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("2")) {//2 outbond
                holder.getTypeIcon().setImageResource(R.drawable.lm_outbond_call);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("3")) {//3 missed
                holder.getTypeIcon().setImageResource(R.drawable.lm_missed_call);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("7")) {
                holder.getTypeIcon().setImageResource(R.drawable.lm_incoming_email);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("8")) {
                holder.getTypeIcon().setImageResource(R.drawable.lm_outgoing_email);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("4")) {
                // Codes "4" and "5" share the same icon.
                holder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("5")) {
                holder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("9")) {
                holder.getTypeIcon().setImageResource(R.drawable.lm_campaign_response);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("16")) {
                holder.getTypeIcon().setImageResource(R.drawable.lm_planner);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("18")) {
                holder.getTypeIcon().setImageResource(R.drawable.lm_foward);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("14")) {
                holder.getTypeIcon().setImageResource(R.drawable.lm_stage_movement);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("19")) {
                holder.getTypeIcon().setImageResource(R.drawable.lm_appointment);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("23")) {
                holder.getTypeIcon().setImageResource(R.drawable.ic_createtask);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("25")) {
                holder.getTypeIcon().setImageResource(R.drawable.ic_add_member);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("29")) {
                holder.getTypeIcon().setImageResource(R.drawable.timeline_geo_location);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("10")) {
                holder.getTypeIcon().setImageResource(R.drawable.ic_edit);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("55")) {
                holder.getTypeIcon().setImageResource(R.drawable.timeline_video);
            } else {
                holder.getTypeIcon().setImageResource(R.drawable.lm_other);
            }

            // A reminder time that is set and is not "0" takes priority over every type-specific
            // label below. It is reformatted from dateTimePattern to dateTime12hPattern and
            // followed by the activity type name for the type code.
            if (AppUtils.isValidString(followupListT.getRemiderTime()) && !followupListT.getRemiderTime().equalsIgnoreCase("0")) {
                holder.getDateView().setText(dateFormatter.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, followupListT.getRemiderTime()) + " - " + followupTypeLabels.getActivityTypeName(followupListT.getFollowupType()));
                holder.getJoinButton().setVisibility(View.GONE);
                holder.getVideoLinkView().setVisibility(View.GONE);
            } else {


                // Type "11" with an end time after zero shows only the start and end times. With
                // an end of 0, the next branch shows the full start date and time.
                if (followupListT.getFollowupType().equalsIgnoreCase("11") && followupListT.getEndDate() > 0) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Visit - " + dateFormatter.formatMillis(followupListT.getStartDate(), DateHelper.time12hAmPmPattern) + " to " + dateFormatter.formatMillis(followupListT.getEndDate(), DateHelper.time12hAmPmPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("11")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Visit - " + dateFormatter.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("1") || followupListT.getFollowupType().equalsIgnoreCase("2")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("CALL - " + dateFormatter.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("18")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Forward - " + dateFormatter.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("23")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Created - " + dateFormatter.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("10")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Edited On - " + dateFormatter.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("14")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Conversion - " + dateFormatter.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("25")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Member Added - " + dateFormatter.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("29")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Geo Tag Updated- " + dateFormatter.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("31")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Accept- " + dateFormatter.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("33")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Contact Added- " + dateFormatter.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("16")) {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("Followup - " + dateFormatter.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("55") && followupListT.getTokBoxConf() == 1) {
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setVisibility(View.VISIBLE);
                    holder.getDateView().setText("Join Screen Share - " + dateFormatter.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("55") && followupListT.getTokBoxConf() == 2) {
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setVisibility(View.VISIBLE);
                    holder.getDateView().setText("End Screen Share - " + dateFormatter.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("55") && followupListT.getBigBlueConf() == 1) {
                    holder.getVideoLinkView().setVisibility(View.VISIBLE);
                    holder.getDateView().setVisibility(View.VISIBLE);
                    holder.getDateView().setText("Join Video Conference - " + dateFormatter.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (followupListT.getFollowupType().equalsIgnoreCase("55") && followupListT.getBigBlueConf() == 2) {
                    holder.getVideoLinkView().setVisibility(View.VISIBLE);
                    holder.getDateView().setVisibility(View.VISIBLE);
                    holder.getDateView().setText("End Video Conference - " + dateFormatter.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else {
                    holder.getJoinButton().setVisibility(View.GONE);
                    holder.getVideoLinkView().setVisibility(View.GONE);
                    holder.getDateView().setText("" + dateFormatter.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                }

            }
            // When a stage id with a known name is present, that name, looked up in the map loaded
            // by the constructor, is placed before the modifier's name.
            if (AppUtils.isValidString(followupListT.getStageId()) && stageNames.get(followupListT.getStageId()) != null) {
                holder.getCreatedByView().setText("" + stageNames.get(followupListT.getStageId()) + ", " + followupListT.getModifiedName());
            } else {
                // Used when the stage id is blank or has no name in the map, for example a stage
                // id missing from stageNames.
                holder.getCreatedByView().setText("" + followupListT.getModifiedName() + " ");
            }


            // This inner try keeps a failure in the attachment section from skipping the root and
            // video-link click setup further down. An exception here hides the attachment views.
            try {
                // Each branch sets visibility for both attachment containers, so a recycled row
                // never shows the kind of attachment the holder had before.
                if (followupListT.getFileType() == 1) { // image
                    holder.getFilesLayout().setVisibility(View.GONE);
                    holder.getImageLayout().setVisibility(View.VISIBLE);
                    holder.getMainImage().setVisibility(View.VISIBLE);
                    holder.getPlayIcon().setVisibility(View.GONE);
                    holder.getLoadingLayout().setVisibility(View.GONE);


                    // The remote file string is used as the image source as it stands. The 100 by
                    // 100 resize option makes Fresco decode a small thumbnail, not the full image.
                    Uri uri = Uri.parse(followupListT.getRemoteFile());
                    ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                    imageRequestBuilder.setResizeOptions(new ResizeOptions(100, 100));
                    ImageRequest imageRequest = imageRequestBuilder.build();
                    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    controllerBuilder.setImageRequest(imageRequest);
                    // Passing the current controller lets Fresco reuse it for the new request when
                    // the holder is recycled.
                    controllerBuilder.setOldController(holder.getMainImage().getController());
                    AbstractDraweeController controller = controllerBuilder.build();
                    holder.getMainImage().setController(controller);
                    // The record is stored on the view so the click handler reads the item from
                    // the view instead of capturing it.
                    holder.getImageLayout().setTag(followupListT);


                    holder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            openFileFor(activity, (FollowupListT) v.getTag());

                        }
                    });


                } else if (followupListT.getFileType() == 2) { // audio
                    // Audio and documents use the compact file row instead of the image preview.
                    // The name falls back to "Audio File" when the file name is blank.
                    holder.getFilesLayout().setVisibility(View.VISIBLE);
                    holder.getImageLayout().setVisibility(View.GONE);
                    holder.getPlayIcon().setVisibility(View.GONE);
                    if (AppUtils.isValidString(followupListT.getFileName())) {
                        holder.getFileNameView().setVisibility(View.VISIBLE);
                        holder.getFileNameView().setText("" + followupListT.getFileName());
                    } else {
                        holder.getFileNameView().setVisibility(View.VISIBLE);
                        holder.getFileNameView().setText("Audio File");
                    }
                    holder.getFileTypeIcon().setImageResource(R.drawable.chat_play_audio);

                    holder.getFilesLayout().setTag(followupListT);
                    holder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            openFileFor(activity, (FollowupListT) v.getTag());

                        }
                    });
                } else if (followupListT.getFileType() == 3) { // video
                    // Video uses the same thumbnail request as images, with the play icon shown
                    // over it.
                    holder.getFilesLayout().setVisibility(View.GONE);
                    holder.getImageLayout().setVisibility(View.VISIBLE);
                    holder.getMainImage().setVisibility(View.VISIBLE);
                    holder.getPlayIcon().setVisibility(View.VISIBLE);


                    Uri uri = Uri.parse(followupListT.getRemoteFile());
                    ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                    imageRequestBuilder.setResizeOptions(new ResizeOptions(100, 100));
                    ImageRequest imageRequest = imageRequestBuilder.build();
                    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    controllerBuilder.setImageRequest(imageRequest);
                    controllerBuilder.setOldController(holder.getMainImage().getController());
                    AbstractDraweeController controller = controllerBuilder.build();
                    holder.getMainImage().setController(controller);
                    holder.getImageLayout().setTag(followupListT);


                    holder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            openFileFor(activity, (FollowupListT) v.getTag());

                        }
                    });


                } else if (followupListT.getFileType() == 4) { // document
                    // Same as the audio branch, with the document icon and the fallback name
                    // "Document".
                    holder.getFilesLayout().setVisibility(View.VISIBLE);
                    holder.getImageLayout().setVisibility(View.GONE);
                    holder.getPlayIcon().setVisibility(View.GONE);
                    if (AppUtils.isValidString(followupListT.getFileName())) {
                        holder.getFileNameView().setVisibility(View.VISIBLE);
                        holder.getFileNameView().setText("" + followupListT.getFileName());
                    } else {
                        holder.getFileNameView().setVisibility(View.VISIBLE);
                        holder.getFileNameView().setText("Document");
                    }

                    holder.getFileTypeIcon().setImageResource(R.drawable.chat_doc);


                    holder.getFilesLayout().setTag(followupListT);
                    holder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            openFileFor(activity, (FollowupListT) v.getTag());

                        }
                    });
                } else {
                    // A file type outside 1 to 4, including 0, hides every attachment view.
                    holder.getFilesLayout().setVisibility(View.GONE);
                    holder.getImageLayout().setVisibility(View.GONE);
                    holder.getMainImage().setVisibility(View.GONE);
                    holder.getPlayIcon().setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Hides both containers so a partly bound attachment is not shown.
                holder.getFilesLayout().setVisibility(View.GONE);
                holder.getImageLayout().setVisibility(View.GONE);
            }
            // The tag holds the bound position as a string, e.g. "7". The click handler uses the
            // holder's current adapter position instead, which stays right after rows move.
            holder.getRootView().setTag("" + position);
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the holder's adapter position when the click happens. The
                    // item is then fetched fresh with getItem, so the click resolves against the
                    // list as it stands at that moment.
                    int position = viewHolderl.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an adapter row. Returning
                    // here avoids calling getItem with -1.
                    if (position == RecyclerView.NO_POSITION) return;
                    LorlaNoReportT itemObj = getItemForClick(position);
                    if (getItemClickListener() != null) {
                        // The listener gets 0, not the row position, and the item fetched for the
                        // current position.
                        getItemClickListener().onItemClick(view, 0, itemObj);
                    }
                }
            });


            // Same pattern as the root click: the tag stores the bound position, and the handler
            // uses the live adapter position.
            holder.getVideoLinkView().setTag("" + position);
            holder.getVideoLinkView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = viewHolderl.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The item is fetched when the click happens, so a list changed since binding
                    // still yields the row's current item.
                    LorlaNoReportT itemObj = getItemForAction(position);
                    if (getItemActionListener() != null) {
                        getItemActionListener().onItemClick(view, 0, itemObj);
                    }
                }
            });


        } catch (Exception e) {
            // INVISIBLE keeps the row's space in the layout, unlike GONE. The next successful bind
            // makes it visible again.
            viewHolderl.itemView.setVisibility(View.INVISIBLE);
        }


    }

    private ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * A plain getItem call, so reading a position here can also make the paged list load nearby
     * pages.
     */
    private LorlaNoReportT getItemForClick(final int position) {
        return getItem(position);
    }

    private ItemActionListener getItemActionListener() {
        return itemActionListener;
    }

    private LorlaNoReportT getItemForAction(final int position) {
        return getItem(position);
    }

    /**
     * Gives openFile the adapter's Activity for the download task, even though openFile itself
     * receives a Context.
     */
    private Activity getActivity() {
        return activity;
    }


    /**
     * Every attachment click handler goes through this method. It passes the record taken from the
     * clicked view's tag.
     */
    private void openFileFor(@NonNull Activity activity, @NonNull FollowupListT followupListT) {
        openFile(activity, followupListT);
    }


    /**
     * This opens an attachment from its local copy, or downloads it when only an http or https
     * remote link exists. A failure shows a toast.
     */
    public final void openFile(@NonNull Context context, @NonNull FollowupListT followupListT) {
        // Any exception from the checks, the opener or the download start is caught below and
        // becomes one toast.
        try {
            FileOpener fileOpener = new FileOpener(context);
            // A local path that no longer exists on disk is cleared on the record itself, before
            // the checks below. This way a stale path counts as no local copy and leads to a
            // download, not a failed open.
            if (AppUtils.isValidString(followupListT.getLocalFile()) && !new File(followupListT.getLocalFile()).exists()) {
                followupListT.setLocalFile("");
            }
            // An offline device can still open a local copy. Only the case with no network and no
            // local file stops here.
            if (!AppUtils.isNetworkConnected(context) && !AppUtils.isValidString(followupListT.getLocalFile())) {
                AppUtils.showCenterToast(context, "No internet connection");
            } else if (!AppUtils.isValidString(followupListT.getLocalFile()) && (followupListT.getRemoteFile().startsWith("http") || followupListT.getRemoteFile().startsWith("https"))) {

                // Used when there is no local copy and the remote link starts with http. The task
                // gets the adapter's Activity and the record, with an empty string as its
                // argument.
                new FileDownloadTask(getActivity(), followupListT).execute("");
            } else {
                // A local path is preferred when present. Otherwise the remote string goes to the
                // opener unchanged, for example when it does not start with http.
                fileOpener.openFile(AppUtils.isValidString(followupListT.getLocalFile()) ? followupListT.getLocalFile() : followupListT.getRemoteFile());
            }


        } catch (Exception e) {
            // The exception itself is dropped. The user sees only this generic message.
            AppUtils.showCenterToast(context, "Unable to open file");

        }
    }


}
