/*
 * Shows paged LorlaNoReportT records as timeline rows, each with remark text, an icon picked by
 * followup type code, a date line whose wording and timestamp depend on the type and conference
 * flags, a stage and modifier line, and an optional attachment preview. The constructor loads the
 * stage name map, date helper and lookup tables once, and every bind reads them. Attachment taps
 * go through openFile, which opens a local copy, starts a download or opens the remote path as is.
 * Row taps and video link taps are passed to the two listener fields, which are read only when the
 * tap happens, so they can be set after binding.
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
 * The adapter is typed on the generic RecyclerView.ViewHolder, but onCreateViewHolder only ever
 * builds FollowupViewHolder, so onBindViewHolder can cast without checking the view type.
 */
public class LorlaNoAdapter3 extends PagedListAdapter<LorlaNoReportT, RecyclerView.ViewHolder> {

    /**
     * Maps stage ids to display names. It is loaded once in the constructor, so stages added to
     * the repository later only show up in a newly built adapter.
     */
    public final HashMap<String, String> stageNames;
    public final DateHelper dateHelper;
    public final Activity activity;
    public final LookupTables typeHelper;
    /**
     * This is a public field with no setter, so callers assign it directly. While it is null, row
     * taps do nothing.
     */
    public OnItemClickListener clickListener;
    /**
     * Despite its type, this listener is fired by a plain tap on the video link view, not by a
     * long press. While it is null, those taps do nothing.
     */
    public OnItemLongClickListener longClickListener;

    /**
     * PagedListAdapter uses this shared, stateless callback to diff old and new pages, deciding
     * which rows to move, rebind or leave alone.
     */
    public static final DiffUtil.ItemCallback<LorlaNoReportT> DIFF_CALLBACK = new DiffUtil.ItemCallback<LorlaNoReportT>() {
        @Override
        public boolean areItemsTheSame(LorlaNoReportT oldValue, LorlaNoReportT newValue) {
            // Rows match by followupId alone, so an edited record keeps its row and only gets a
            // content rebind. The old item's id must not be null, because equals is called on it.
            return oldValue.getFollowupId().equals(newValue.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(LorlaNoReportT oldValue, @NonNull LorlaNoReportT newValue) {
            // Content equality relies on LorlaNoReportT.equals; if that is identity-based,
            // every refresh rebinds every visible row.
            return oldValue.equals(newValue);
        }


    };

    /**
     * The activity is both the layout inflater's context and the context handed to the singletons.
     * The stage map query runs right away on the calling thread, filtered to master entries of
     * type recStages.
     */
    public LorlaNoAdapter3(Activity activity) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        dateHelper = DateHelper.getInstance(activity);
        stageNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='recStages'");
        typeHelper = new LookupTables();
    }

    /**
     * This replaces any earlier listener. Click handlers read the field when a tap happens, so
     * rows that are already bound pick up the new listener without a rebind.
     */
    public void setLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }


    /**
     * Looks up every child view once per inflated row, so each later bind of a recycled row only
     * sets values and never calls findViewById again.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView note;
        public final TextView date;
        public final TextView createdBy;
        public final ImageView typeIcon;
        public final TextView joinButton;
        public final TextView videoLink;
        public final ImageView playIcon;
        public final RelativeLayout imageLayout;
        public final SimpleDraweeView mainImage;
        public final LinearLayout loadingLayout;
        public final LinearLayout filesLayout;
        public final ImageView fileTypeIcon;
        public final TextView fileNameText;

        public FollowupViewHolder(View itemView) {
            super(itemView);
            this.note = itemView.findViewById(R.id.txt_note);
            TextView pcvcStatus = itemView.findViewById(R.id.txt_pcvc_status);
            TextView merStatus = itemView.findViewById(R.id.txt_mer_status);
            this.date = itemView.findViewById(R.id.txt_date);
            this.createdBy = itemView.findViewById(R.id.txt_created_by);
            this.typeIcon = itemView.findViewById(R.id.img_type);
            this.joinButton = itemView.findViewById(R.id.join_btn);
            this.videoLink = itemView.findViewById(R.id.txt_video_link);
            this.playIcon = itemView.findViewById(R.id.img_play);
            this.imageLayout = itemView.findViewById(R.id.lay_img);
            this.mainImage = itemView.findViewById(R.id.img_main);
            this.loadingLayout = itemView.findViewById(R.id.lay_loading);
            this.filesLayout = itemView.findViewById(R.id.lay_files);
            this.fileTypeIcon = itemView.findViewById(R.id.img_file_type);
            this.fileNameText = itemView.findViewById(R.id.txt_file_name);
            // This field hides the superclass's itemView, and both hold the same inflated view
            // passed to super.
            this.itemView = itemView;
        }
    }


    /**
     * Resolves where to open an attachment from. A local path is used first if the file still
     * exists. Without one, an http or https remote address starts a FileDownloadTask, and any
     * other remote value goes straight to FileOpener.
     */
    public final void openFile(Context context, FollowupListT file) {
        try {
            FileOpener fileOpener = new FileOpener(context);
            // A stored local path whose file is gone is cleared on the record itself. The check
            // below and any later call on the same object then fall through to the remote path.
            if (AppUtils.isValidString(file.getLocalFile())) {
                File destinationFile = new File(file.getLocalFile());
                if (!destinationFile.exists()) {
                    file.setLocalFile("");
                }
            }

            // With no network and no local copy, nothing is opened and only a toast is shown.
            // Non-http remote paths are tried only when the network is up.
            if (AppUtils.isNetworkConnected(context) || AppUtils.isValidString(file.getLocalFile())) {
                if (AppUtils.isValidString(file.getLocalFile())) {
                    fileOpener.openFile(file.getLocalFile());
                } else if (file.getRemoteFile().startsWith("http") || file.getRemoteFile().startsWith("https")) {
                    new FileDownloadTask(activity, file).execute("");
                } else {
                    fileOpener.openFile(file.getRemoteFile());
                }

            } else {
                AppUtils.showCenterToast(context, "No internet connection");
            }
        } catch (Exception e) {

        }
    }

    /**
     * viewType is ignored because every row uses the same layout. Passing false for attachToRoot
     * leaves adding the view to the RecyclerView, while parent still supplies the layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View item = LayoutInflater.from(activity).inflate(R.layout.adapter_lead_followup_item, parent, false);
        return new FollowupViewHolder(item);
    }


    /**
     * The whole bind sits in a try. PagedListAdapter.getItem returns null for placeholders that
     * are not loaded yet, and the first getter call on that null lands in the catch below, which
     * blanks the row so a recycled holder does not show the previous item.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        try {
            LorlaNoReportT report = getItem(position);
            FollowupViewHolder holder = (FollowupViewHolder) viewHolder;
            if (AppUtils.isValidString(report.getRemarks())) {
                holder.note.setVisibility(View.VISIBLE);
                // Commas in remarks are shown as spaces, so "a,b" reads "a b".
                holder.note.setText(report.getRemarks().replace(",", " "));
            } else {
                holder.note.setVisibility(View.GONE);
            }

            // Codes are compared as strings and the first match wins. Codes 4 and 5 share one
            // icon, and any code not listed, for example "31", gets lm_other.
            if (report.getFollowupType().equalsIgnoreCase("11")) {
                holder.typeIcon.setImageResource(R.drawable.lm_visit);
            } else if (report.getFollowupType().equalsIgnoreCase("1")) {
                holder.typeIcon.setImageResource(R.drawable.lm_inbond_call);
            } else if (report.getFollowupType().equalsIgnoreCase("2")) {
                holder.typeIcon.setImageResource(R.drawable.lm_outbond_call);
            } else if (report.getFollowupType().equalsIgnoreCase("3")) {
                holder.typeIcon.setImageResource(R.drawable.lm_missed_call);
            } else if (report.getFollowupType().equalsIgnoreCase("7")) {
                holder.typeIcon.setImageResource(R.drawable.lm_incoming_email);
            } else if (report.getFollowupType().equalsIgnoreCase("8")) {
                holder.typeIcon.setImageResource(R.drawable.lm_outgoing_email);
            } else if (report.getFollowupType().equalsIgnoreCase("4")) {
                holder.typeIcon.setImageResource(R.drawable.lm_recieved_message);
            } else if (report.getFollowupType().equalsIgnoreCase("5")) {
                holder.typeIcon.setImageResource(R.drawable.lm_recieved_message);
            } else if (report.getFollowupType().equalsIgnoreCase("9")) {
                holder.typeIcon.setImageResource(R.drawable.lm_campaign_response);
            } else if (report.getFollowupType().equalsIgnoreCase("16")) {
                holder.typeIcon.setImageResource(R.drawable.lm_planner);
            } else if (report.getFollowupType().equalsIgnoreCase("18")) {
                holder.typeIcon.setImageResource(R.drawable.lm_foward);
            } else if (report.getFollowupType().equalsIgnoreCase("14")) {
                holder.typeIcon.setImageResource(R.drawable.lm_stage_movement);
            } else if (report.getFollowupType().equalsIgnoreCase("19")) {
                holder.typeIcon.setImageResource(R.drawable.lm_appointment);
            } else if (report.getFollowupType().equalsIgnoreCase("23")) {
                holder.typeIcon.setImageResource(R.drawable.ic_createtask);
            } else if (report.getFollowupType().equalsIgnoreCase("25")) {
                holder.typeIcon.setImageResource(R.drawable.ic_add_member);
            } else if (report.getFollowupType().equalsIgnoreCase("29")) {
                holder.typeIcon.setImageResource(R.drawable.timeline_geo_location);
            } else if (report.getFollowupType().equalsIgnoreCase("10")) {
                holder.typeIcon.setImageResource(R.drawable.ic_edit);
            } else if (report.getFollowupType().equalsIgnoreCase("55")) {
                holder.typeIcon.setImageResource(R.drawable.timeline_video);
            } else {
                holder.typeIcon.setImageResource(R.drawable.lm_other);
            }

            // A reminder time wins over all per-type text. The stored string is reformatted from
            // dateTimePattern to dateTime12hPattern and followed by the lookup name of the type. A
            // value of "0" counts as no reminder.
            if (AppUtils.isValidString(report.getRemiderTime()) && !report.getRemiderTime().equalsIgnoreCase("0")) {
                holder.date.setText(dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, report.getRemiderTime()) + " - " + typeHelper.getActivityTypeName(report.getFollowupType()));
                holder.joinButton.setVisibility(View.GONE);
                holder.videoLink.setVisibility(View.GONE);
            } else {
                // A type 11 row with a positive end date shows only clock times, as "Visit - start
                // to end". A type 11 row with an end date of zero or less falls to the final else
                // and shows the start date and time instead.
                if (report.getFollowupType().equalsIgnoreCase("11") && report.getEndDate() > 0) {
                    holder.joinButton.setVisibility(View.GONE);
                    holder.videoLink.setVisibility(View.GONE);
                    holder.date.setText("Visit - " + dateHelper.formatMillis(report.getStartDate(), DateHelper.time12hAmPmPattern) + " to " + dateHelper.formatMillis(report.getEndDate(), DateHelper.time12hAmPmPattern));
                } else if (!report.getFollowupType().equalsIgnoreCase("11")) {
                    // Within this chain, types 1, 2, 16 and the final fallback format
                    // getLastUpdateTime, while types 23, 10, 14, 25, 29, 31 and 33 format
                    // getStartDate. Each of these branches hides the join button and the video
                    // link.
                    if (report.getFollowupType().equalsIgnoreCase("1") || report.getFollowupType().equalsIgnoreCase("2")) {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("CALL - " + dateHelper.formatMillis(report.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("18")) {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("Forward - " + dateHelper.formatMillis(report.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("23")) {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("Created - " + dateHelper.formatMillis(report.getStartDate(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("10")) {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("Edited On - " + dateHelper.formatMillis(report.getStartDate(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("14")) {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("Conversion - " + dateHelper.formatMillis(report.getStartDate(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("25")) {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("Member Added - " + dateHelper.formatMillis(report.getStartDate(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("29")) {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("Geo Tag Updated- " + dateHelper.formatMillis(report.getStartDate(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("31")) {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("Accept- " + dateHelper.formatMillis(report.getStartDate(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("33")) {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("Contact Added- " + dateHelper.formatMillis(report.getStartDate(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("16")) {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("Followup - " + dateHelper.formatMillis(report.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("55") && report.getTokBoxConf() == 1) {
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setVisibility(View.VISIBLE);
                        holder.date.setText("Join Screen Share - " + dateHelper.formatMillis(report.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("55") && report.getTokBoxConf() == 2) {
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setVisibility(View.VISIBLE);
                        holder.date.setText("End Screen Share - " + dateHelper.formatMillis(report.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("55") && report.getBigBlueConf() == 1) {
                        holder.videoLink.setVisibility(View.VISIBLE);
                        holder.date.setVisibility(View.VISIBLE);
                        holder.date.setText("Join Video Conference - " + dateHelper.formatMillis(report.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                    } else if (report.getFollowupType().equalsIgnoreCase("55") && report.getBigBlueConf() == 2) {
                        holder.videoLink.setVisibility(View.VISIBLE);
                        holder.date.setVisibility(View.VISIBLE);
                        holder.date.setText("End Video Conference - " + dateHelper.formatMillis(report.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                    } else {
                        holder.joinButton.setVisibility(View.GONE);
                        holder.videoLink.setVisibility(View.GONE);
                        holder.date.setText("" + dateHelper.formatMillis(report.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                    }

                } else {
                    holder.joinButton.setVisibility(View.GONE);
                    holder.videoLink.setVisibility(View.GONE);
                    holder.date.setText("Visit - " + dateHelper.formatMillis(report.getStartDate(), DateHelper.dateTime12hPattern));
                }
            }

            // With a stage id the line reads "stage name, modifier". An id missing from stageNames
            // is joined as the text null. Without a stage id, the modifier name is shown with a
            // trailing space.
            if (AppUtils.isValidString(report.getStageId())) {
                holder.createdBy.setText("" + stageNames.get(report.getStageId()) + ", " + report.getModifiedName());
            } else {
                holder.createdBy.setText("" + report.getModifiedName() + " ");
            }

            // A separate try means a failure while building the attachment preview only hides the
            // attachment areas, and the text already bound stays on screen.
            try {
                // file types: 1 image, 2 audio, 3 video, 4 document
                if (report.getFileType() == 1) {
                    holder.filesLayout.setVisibility(View.GONE);
                    holder.imageLayout.setVisibility(View.VISIBLE);
                    holder.mainImage.setVisibility(View.VISIBLE);
                    holder.playIcon.setVisibility(View.GONE);
                    holder.loadingLayout.setVisibility(View.GONE);
                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(report.getRemoteFile()));
                    // Decoding at about 100 by 100 pixels keeps thumbnail memory small.
                    // setOldController lets Fresco reuse the drawee's existing controller when the
                    // row is recycled.
                    builder.setResizeOptions(new ResizeOptions(100, 100));
                    ImageRequest request = builder.build();
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setOldController(holder.mainImage.getController())
                            .build();
                    holder.mainImage.setController(controller);
                    // The record is stored as the view tag, so the click handler reads whatever
                    // this view was last bound to instead of holding a captured variable.
                    holder.imageLayout.setTag(report);
                    holder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openFile(activity, (FollowupListT) view.getTag());
                        }
                    });
                } else if (report.getFileType() == 3) {
                    // A video thumbnail is loaded through the same 100 by 100 request as an image,
                    // with the play icon shown on top.
                    holder.filesLayout.setVisibility(View.GONE);
                    holder.imageLayout.setVisibility(View.VISIBLE);
                    holder.mainImage.setVisibility(View.VISIBLE);
                    holder.playIcon.setVisibility(View.VISIBLE);
                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(report.getRemoteFile()));
                    builder.setResizeOptions(new ResizeOptions(100, 100));
                    ImageRequest request = builder.build();
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setOldController(holder.mainImage.getController())
                            .build();
                    holder.mainImage.setController(controller);
                    holder.imageLayout.setTag(report);
                    holder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openFile(activity, (FollowupListT) view.getTag());
                        }
                    });
                } else if (report.getFileType() == 2) {

                    // An audio attachment uses the file row instead of the image area. The file
                    // name is shown if it is present, otherwise "Audio File".
                    holder.filesLayout.setVisibility(View.VISIBLE);
                    holder.imageLayout.setVisibility(View.GONE);
                    holder.playIcon.setVisibility(View.GONE);
                    if (AppUtils.isValidString(report.getFileName())) {
                        holder.fileNameText.setVisibility(View.VISIBLE);
                        holder.fileNameText.setText("" + report.getFileName());
                    } else {
                        holder.fileNameText.setVisibility(View.VISIBLE);
                        holder.fileNameText.setText("Audio File");
                    }
                    holder.fileTypeIcon.setImageResource(R.drawable.chat_play_audio);
                    holder.filesLayout.setTag(report);
                    holder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openFile(activity, (FollowupListT) view.getTag());
                        }
                    });

                } else if (report.getFileType() == 4) {

                    // A document uses the same file row with the document icon, and falls back to
                    // the text "Document" when there is no name.
                    holder.filesLayout.setVisibility(View.VISIBLE);
                    holder.imageLayout.setVisibility(View.GONE);
                    holder.playIcon.setVisibility(View.GONE);
                    if (AppUtils.isValidString(report.getFileName())) {
                        holder.fileNameText.setVisibility(View.VISIBLE);
                        holder.fileNameText.setText("" + report.getFileName());
                    } else {
                        holder.fileNameText.setVisibility(View.VISIBLE);
                        holder.fileNameText.setText("Document");
                    }
                    holder.fileTypeIcon.setImageResource(R.drawable.chat_doc);
                    holder.filesLayout.setTag(report);
                    holder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openFile(activity, (FollowupListT) view.getTag());
                        }
                    });

                } else {
                    // Any other file type, including zero, hides every attachment view, so a
                    // recycled row never shows the previous item's preview.
                    holder.filesLayout.setVisibility(View.GONE);
                    holder.imageLayout.setVisibility(View.GONE);
                    holder.mainImage.setVisibility(View.GONE);
                    holder.playIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.filesLayout.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
            }


            // The adapter position is stored as a string tag; a click looks the item up at the
            // holder's current position, so rows that shift without a rebind still open their own.
            holder.itemView.setTag("" + position);
            // The listener is read at tap time, and the position argument is always passed as 0.
            // Receivers should work from the item passed in rather than the position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int clickedPosition = viewHolder.getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // waiting for a layout pass, and the tap is dropped so getItem is never called
                    // with -1.
                    if (clickedPosition == RecyclerView.NO_POSITION) return;
                    LorlaNoReportT listItem = getItem(clickedPosition);
                    if (clickListener != null) {
                        clickListener.onItemClick(view, 0, listItem);
                    }
                }
            });


            holder.videoLink.setTag("" + position);
            // The video link has its own handler that looks up the current item the same way the
            // row handler does, but sends it to longClickListener.
            holder.videoLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int clickedPosition = viewHolder.getAdapterPosition();
                    if (clickedPosition == RecyclerView.NO_POSITION) return;
                    LorlaNoReportT listItem = getItem(clickedPosition);
                    if (longClickListener != null) {
                        longClickListener.onItemLongClick(view, 0, listItem);
                    }
                }
            });
        } catch (Exception e) {
            // Resets every text, icon, attachment area and listener to an empty state. A row whose
            // bind failed then shows nothing stale, and taps on it do nothing.
            FollowupViewHolder holder = (FollowupViewHolder) viewHolder;
            holder.note.setVisibility(View.GONE);
            holder.date.setText("");
            holder.createdBy.setText("");
            holder.typeIcon.setImageDrawable(null);
            holder.joinButton.setVisibility(View.GONE);
            holder.videoLink.setVisibility(View.GONE);
            holder.filesLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.videoLink.setOnClickListener(null);
        }
    }


    /**
     * Gets the item under a tapped row. This adapter always passes 0 as the position.
     */
    public interface OnItemClickListener {
        void onItemClick(View viw, int position, LorlaNoReportT item);
    }

    /**
     * Gets the item whose video link was tapped. This adapter always passes 0 as the position.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View viw, int position, LorlaNoReportT item);
    }
}
