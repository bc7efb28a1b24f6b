/*
 * Shows a paged list of task follow-up records as RecyclerView rows and opens their attachments on
 * tap. The paging library passes FollowupListT items, diffed by follow-up id and equals, to
 * onBindViewHolder. That method fills in the note, the author and date line, a label for the
 * follow-up type, and one of two attachment layouts chosen by file type. Stage names are loaded
 * once in the constructor and looked up for each row by stage id. Each attachment click reads the
 * record from the clicked view's tag and passes it to openAttachment. Any exception thrown while
 * binding is caught and ignored, so a row can be left partly filled.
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
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;
import app.util.AppUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * A paged adapter with a single view type: every row is inflated from the same follow-up layout
 * and bound by FollowupViewHolder.
 */
public class FollowupAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to open attachments; click listeners reach it through getActivity.
     */
    public final Activity activity;
    public final DateHelper dateHelper;
    /**
     * Maps stage id to stage name, built once at construction, so stages added later show only
     * after the adapter is recreated.
     */
    public final HashMap<String, String> stageNames;
    /**
     * Shared by every instance and handed to PagedListAdapter, which runs it off the main thread
     * to work out which rows moved, appeared or changed.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> diffCallback = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(@NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
            // Two records count as the same row when their follow-up ids match, so an edited
            // record animates in place rather than as a remove plus an insert.
            return oldItem.getFollowupId() == newItem.getFollowupId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
            // A row is rebound only when FollowupListT.equals reports a difference between the old
            // and new record.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Must be given a live Activity, because it is used at once to get the date helper and the
     * repository.
     */
    public FollowupAdapter(Activity activity) {
        super(diffCallback);
        this.activity = activity;
        dateHelper = DateHelper.getInstance(activity);
        LookupTables lookupTables = new LookupTables();
        lookupTables.getTaskStatuses();
        // The map comes from master records matching the filter string passed here, with each
        // record's id as the key and its name as the value.
        stageNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='tstage'");
    }


    // File types: 1 = image, 2 = audio, 3 = video, 4 = document
    public void openAttachment(Context context, FollowupListT followupMessage) {
        // Any failure, such as a missing file or no app to open it, is swallowed, so the tap does
        // nothing visible.
        try {
            FileOpener fileOpener = new FileOpener(context);
            // Audio, video and document attachments open only from a local copy; without one the
            // user sees a toast, and this method starts no download.
            if (followupMessage.getFileType() == 4 || followupMessage.getFileType() == 3 ||
                    followupMessage.getFileType() == 2) {
                if (AppUtils.isValidString(followupMessage.getLocalFile())) {
                    fileOpener.openFile(followupMessage.getLocalFile());
                } else {
                    AppUtils.showCenterToast(context, "Downloading...");
                }
            } else if (followupMessage.getFileType() == 1) {
                // Images always open from the remote address, even when a local copy exists.
                fileOpener.openImageDetails(followupMessage.getRemoteFile());
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets its layout params apply.
        View v = LayoutInflater.from(activity).inflate(R.layout.adapter_task_followup_item, parent, false);
        return new FollowupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // If the paged list returns null here, the call below throws and the outer catch
            // leaves the recycled row showing its previous content.
            final FollowupListT followupListT = getItem(position);
            final String remoteFile;
            final String localFile;
            // The cast holds because onCreateViewHolder only ever creates FollowupViewHolder.
            FollowupViewHolder holder = (FollowupViewHolder) viewHolder;
            // Empty or invalid remarks show three dashes, so the note line is never blank.
            if (AppUtils.isValidString(followupListT.getRemarks())) {
                holder.getNoteText().setText("" + followupListT.getRemarks());
            } else {
                holder.getNoteText().setText("---");
            }

            try {
                // The author line prefers the modified name and falls back to the modified-by
                // value; the timestamp is reformatted to 12-hour form, for example "Name - 12-hour
                // date and time".
                if (AppUtils.isValidString(followupListT.getModifiedName())) {
                    holder.getCreatedByText().setText("" + followupListT.getModifiedName() + " - " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, followupListT.getMDate()));
                } else {
                    holder.getCreatedByText().setText("" + followupListT.getModifiedBy() + " - " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, followupListT.getMDate()));
                }

            } catch (Exception e) {

            }
            // The follow-up type is compared as a string, and types not listed clear the date
            // text. A null type throws here, and the outer catch leaves
            // the rest of the row unbound.
            if (followupListT.getFollowupType().equalsIgnoreCase("23")) {
                holder.getDateText().setText("Created");
            } else if (followupListT.getFollowupType().equalsIgnoreCase("15")) {
                // An end date above zero shows a time range, e.g. "Update - start to end"; zero or
                // less shows the start time alone.
                if (followupListT.getEndDate() > 0) {
                    holder.getDateText().setText("Update - " + dateHelper.formatMillis(followupListT.getStartDate(), DateHelper.time12hAmPmPattern) + " to " + dateHelper.formatMillis(followupListT.getEndDate(), DateHelper.time12hAmPmPattern));
                } else {
                    holder.getDateText().setText("Update - " + dateHelper.formatMillis(followupListT.getStartDate(), DateHelper.time12hAmPmPattern));
                }
            } else if (followupListT.getFollowupType().equalsIgnoreCase("18")) {
                holder.getDateText().setText("Forward");
            } else if (followupListT.getFollowupType().equalsIgnoreCase("24")) {
                holder.getDateText().setText("Self Assigned");
            } else if (followupListT.getFollowupType().equalsIgnoreCase("25")) {
                holder.getDateText().setText("Add Members");
            } else if (followupListT.getFollowupType().equalsIgnoreCase("26")) {
                holder.getDateText().setText("Completed");
            } else {
                holder.getDateText().setText("");
            }

            try {
                // Reset on every bind so a recycled row never keeps an icon set for an earlier
                // item.
                holder.getRemarksImage().setImageResource(R.drawable.lm_other);
            } catch (Exception e) {

            }

            // This block replaces the author line set above, adding the stage name as a prefix
            // when a stage id is present, e.g. "StageName - Name - date". An id missing from the
            // map gives get a null result, which the concatenation prints as "null".
            try {
                if (AppUtils.isValidString(followupListT.getStageId())) {
                    if (AppUtils.isValidString(followupListT.getModifiedName())) {
                        holder.getCreatedByText().setText("" + stageNames.get(followupListT.getStageId()) + " - " + followupListT.getModifiedName() + " - " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, followupListT.getMDate()));
                    } else {
                        holder.getCreatedByText().setText("" + stageNames.get(followupListT.getStageId()) + " - " + followupListT.getModifiedBy() + " - " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, followupListT.getMDate()));
                    }
                } else {
                    if (AppUtils.isValidString(followupListT.getModifiedName())) {
                        holder.getCreatedByText().setText("" + followupListT.getModifiedName() + " - " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, followupListT.getMDate()));
                    } else {
                        holder.getCreatedByText().setText("" + followupListT.getModifiedBy() + " - " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, followupListT.getMDate()));
                    }
                }
            } catch (Exception ignore) {

            }
            // Image attachments hide the file row, show the thumbnail without a play overlay, and
            // never show the loading layout.
            if (followupListT.getFileType() == 1) {
                holder.getFilesLayout().setVisibility(View.GONE);
                holder.getImageLayout().setVisibility(View.VISIBLE);
                holder.getMainImage().setVisibility(View.VISIBLE);
                holder.getPlayImage().setVisibility(View.GONE);
                holder.getLoadingLayout().setVisibility(View.GONE);
                localFile = AppUtils.isValidString(followupListT.getLocalFile()) ? "file://" + followupListT.getLocalFile() : followupListT.getRemoteFile();
                ImageRequest imageRequest =
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(localFile))
                                .setResizeOptions(new ResizeOptions(100, 100))
                                .build();
                AbstractDraweeController draweeController =
                        Fresco.newDraweeControllerBuilder()
                                .setImageRequest(imageRequest)
                                .setOldController(holder.getMainImage().getController())
                                .build();
                holder.getMainImage().setController(draweeController);
                // The record goes in the view tag so the listener reads whatever item is bound
                // now, not one captured when an earlier item was bound.
                holder.getImageLayout().setTag(followupListT);
                holder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FollowupListT followupMessage = (FollowupListT) v.getTag();
                        openAttachment(getActivity(), followupMessage);
                    }
                });
            } else if (followupListT.getFileType() == 3) {
                // Video uses the thumbnail layout with a play overlay, and the loading layout
                // stays visible until a local copy exists.
                holder.getFilesLayout().setVisibility(View.GONE);
                holder.getImageLayout().setVisibility(View.VISIBLE);
                holder.getMainImage().setVisibility(View.VISIBLE);
                holder.getPlayImage().setVisibility(View.VISIBLE);

                remoteFile = followupListT.getRemoteFile() + "";
                if (AppUtils.isValidString(followupListT.getLocalFile())) {
                    localFile = "file://" + followupListT.getLocalFile();
                    holder.getLoadingLayout().setVisibility(View.GONE);
                } else {
                    localFile = followupListT.getRemoteFile();
                    holder.getLoadingLayout().setVisibility(View.VISIBLE);
                }
                // Without a local copy, the thumbnail request goes straight to the remote video
                // address.
                ImageRequest imageRequest =
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(localFile))
                                .setResizeOptions(new ResizeOptions(100, 100))
                                .build();
                AbstractDraweeController draweeController =
                        Fresco.newDraweeControllerBuilder()
                                .setImageRequest(imageRequest)
                                .setOldController(holder.getMainImage().getController())
                                .build();
                holder.getMainImage().setController(draweeController);
                holder.getImageLayout().setTag(followupListT);
                holder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FollowupListT followupMessage = (FollowupListT) v.getTag();
                        openAttachment(getActivity(), followupMessage);
                    }
                });
            } else if (followupListT.getFileType() == 2) {
                // Audio switches to the file row with the file name and an audio icon, hiding the
                // image layout and play overlay.
                holder.getFilesLayout().setVisibility(View.VISIBLE);
                holder.getImageLayout().setVisibility(View.GONE);
                holder.getPlayImage().setVisibility(View.GONE);
                holder.getFileNameText().setText("" + followupListT.getFileName());
                holder.getFileTypeImage().setImageResource(R.drawable.chat_play_audio);
                remoteFile = followupListT.getRemoteFile() + "";
                // Whether the loading layout shows depends only on whether a local path is set;
                // openAttachment applies the same check.
                if (AppUtils.isValidString(followupListT.getLocalFile())) {
                    localFile = "file://" + followupListT.getLocalFile();
                    holder.getLoadingLayout().setVisibility(View.GONE);
                } else {
                    localFile = followupListT.getRemoteFile();
                    holder.getLoadingLayout().setVisibility(View.VISIBLE);
                }
                // Taps on audio and document rows go through the file row, not the image layout.
                holder.getFilesLayout().setTag(followupListT);
                holder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FollowupListT followupMessage = (FollowupListT) v.getTag();
                        openAttachment(getActivity(), followupMessage);
                    }
                });
            } else if (followupListT.getFileType() == 4) {
                // Documents use the same file row as audio, with a document icon instead.
                holder.getFilesLayout().setVisibility(View.VISIBLE);
                holder.getImageLayout().setVisibility(View.GONE);
                holder.getPlayImage().setVisibility(View.GONE);
                holder.getFileNameText().setText("" + followupListT.getFileName());
                holder.getFileTypeImage().setImageResource(R.drawable.chat_doc);
                remoteFile = followupListT.getRemoteFile() + "";
                if (AppUtils.isValidString(followupListT.getLocalFile())) {
                    localFile = "file://" + followupListT.getLocalFile();
                    holder.getLoadingLayout().setVisibility(View.GONE);
                } else {
                    localFile = followupListT.getRemoteFile();
                    holder.getLoadingLayout().setVisibility(View.VISIBLE);
                }
                holder.getFilesLayout().setTag(followupListT);
                holder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FollowupListT followupMessage = (FollowupListT) v.getTag();
                        openAttachment(getActivity(), followupMessage);
                    }
                });
            } else {
                // Any other file type, including zero for follow-ups with no attachment, hides
                // every attachment view.
                holder.getFilesLayout().setVisibility(View.GONE);
                holder.getImageLayout().setVisibility(View.GONE);
                holder.getMainImage().setVisibility(View.GONE);
                holder.getPlayImage().setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Looks up each child view once per inflated row, so binding never calls findViewById. Each
     * getter returns the view stored at construction.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final TextView noteText;
        public final TextView dateText;
        public final TextView createdByText;
        public final ImageView remarksImage;
        public final LinearLayout filesLayout;
        public final RelativeLayout imageLayout;
        public final ImageView playImage;
        public final LinearLayout loadingLayout;
        public final SimpleDraweeView mainImage;
        public final ImageView fileTypeImage;
        public final TextView fileNameText;

        /**
         * Every id must exist in the follow-up layout; a missing id leaves that field null, and
         * the later calls on it throw inside the bind's catch.
         */
        public FollowupViewHolder(@NonNull View itemView) {
            super(itemView);
            noteText = itemView.findViewById(R.id.txt_note);
            dateText = itemView.findViewById(R.id.txt_date);
            createdByText = itemView.findViewById(R.id.txt_created_by);
            remarksImage = itemView.findViewById(R.id.remarks_img);
            playImage = itemView.findViewById(R.id.img_play);
            imageLayout = itemView.findViewById(R.id.lay_img);
            mainImage = itemView.findViewById(R.id.img_main);
            loadingLayout = itemView.findViewById(R.id.lay_loading);
            filesLayout = itemView.findViewById(R.id.lay_files);
            fileTypeImage = itemView.findViewById(R.id.img_file_type);
            fileNameText = itemView.findViewById(R.id.txt_file_name);

        }

        public TextView getNoteText() {
            return noteText;
        }

        public TextView getCreatedByText() {
            return createdByText;
        }

        public TextView getFileNameText() {
            return fileNameText;
        }

        public ImageView getFileTypeImage() {
            return fileTypeImage;
        }

        public TextView getDateText() {
            return dateText;
        }

        public ImageView getRemarksImage() {
            return remarksImage;
        }

        public LinearLayout getFilesLayout() {
            return filesLayout;
        }

        public RelativeLayout getImageLayout() {
            return imageLayout;
        }

        public ImageView getPlayImage() {
            return playImage;
        }

        public LinearLayout getLoadingLayout() {
            return loadingLayout;
        }

        public SimpleDraweeView getMainImage() {
            return mainImage;
        }
    }

    /**
     * Gives the anonymous click listeners the activity used as the context for opening
     * attachments.
     */
    public Activity getActivity() {
        return activity;
    }
}
