/*
 * Shows a paged list of task followups in a RecyclerView, one row per followup, with a note, a
 * line of stage, author and time, a type icon with a label, and an optional attachment preview.
 * The paging base class uses DIFF_CALLBACK to decide which rows must be rebound when a new page
 * list arrives. onBindViewHolder fills a FollowupViewHolder whose views are looked up once when it
 * is created, and it reads stage names from a map loaded once in the constructor. Tapping an
 * attachment calls openAttachment, which opens a local copy, starts a download, or shows a toast.
 */
package taskmanager.ui.tasklist;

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

import java.io.File;
import java.util.HashMap;

import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;
import app.util.AppUtils;

import app.ticket.FileDownloadTask;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Only one view type is used, so every holder this adapter creates and binds is a
 * FollowupViewHolder.
 */
public class FollowupListAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to build date formatting and stage lookups, and to start downloads, so
     * it must outlive the adapter's use.
     */
    public final Activity activity;
    /**
     * Shared by all instances and passed to the paging base class, which calls it on a background
     * diff to decide between moving, rebinding or keeping each row.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<FollowupListT>() {
        // Followup details may have changed if reloaded from the database,
        // but ID is fixed.
        @Override
        public boolean areItemsTheSame(FollowupListT oldConcert, FollowupListT newConcert) {
            // Two rows are the same item only when their followup ids are equal, so a followup
            // whose fields change keeps its row position.
            return oldConcert.getFollowupId().equals(newConcert.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(FollowupListT oldConcert,
                                          FollowupListT newConcert) {
            // Content equality is left to FollowupListT.equals; a false result makes the row
            // rebind with the new object.
            return oldConcert.equals(newConcert);
        }
    };
    /**
     * Formats the update, start and end times, which are passed as millisecond values.
     */
    public final DateHelper dateHelper;
    /**
     * Keyed by stage id, as onBindViewHolder looks up item.getStageId() in it; an id missing from
     * the map drops the row to the name-only line.
     */
    public final HashMap<String, String> stageNames;

    /**
     * The lookups run once here, on the calling thread, so each bind only does a map read.
     */
    public FollowupListAdapter(Activity activity) {
        // Without the callback the paged list could not compute changes between loads.
        super(DIFF_CALLBACK);
        this.activity = activity;
        dateHelper = DateHelper.getInstance(activity);
        new LookupTables().getTaskStatuses();
        DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='taskStages'");
        DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='taskCatg'");
        // Only the master records whose masterType is taskSubCatg feed the stage-name map.
        stageNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='taskSubCatg'");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false gives the row the RecyclerView's layout
        // params while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_task_followup_item, viewGroup, false);
        return new FollowupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        try {
            // A paged list can return null for a placeholder slot. The row is then cleared and
            // left empty until the item loads.
            final FollowupListT item = getItem(position);
            // The cast holds because onCreateViewHolder only ever returns FollowupViewHolder.
            final FollowupViewHolder followupVH = (FollowupViewHolder) viewHolder;
            if (item == null) {
                followupVH.getNoteText().setVisibility(View.GONE);
                followupVH.getCreatedByText().setVisibility(View.GONE);
                followupVH.getTypeIcon().setImageResource(R.drawable.lm_other);
                followupVH.getDateText().setText("");
                followupVH.getFilesLayout().setVisibility(View.GONE);
                followupVH.getImageLayout().setVisibility(View.GONE);
                return;
            }

            // Both branches set visibility because holders are recycled, and a row reused from one
            // with a note would otherwise keep showing it.
            if (AppUtils.isValidString(item.getRemarks())){
                // Concatenating with an empty string turns the remarks into a String for setText.
                followupVH.getNoteText().setText(""+item.getRemarks());
                followupVH.getNoteText().setVisibility(View.VISIBLE);
            }else {
                followupVH.getNoteText().setVisibility(View.GONE);
            }
            try {
                // The stage part is used only when the item has a stage id and that id maps to a
                // non-empty name; for stage S, modifier M and time T the line reads "S - M - T".
                if (AppUtils.isValidString(item.getStageId()) && AppUtils.isValidString(stageNames.get(item.getStageId()))){
                    followupVH.getCreatedByText().setText(stageNames.get(item.getStageId())+" - "+item.getModifiedName()+" - "+
                        dateHelper.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                }else if (AppUtils.isValidString(item.getModifiedName())){
                    followupVH.getCreatedByText().setText(item.getModifiedName()+" - "+
                            dateHelper.formatMillis(item.getLastUpdateTime(),DateHelper.dateTime12hPattern));
                }else {
                    followupVH.getCreatedByText().setText(" "+
                            dateHelper.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                }
                // Made visible here because the placeholder path hides this view and the holder
                // may be reused from it.
                followupVH.getCreatedByText().setVisibility(View.VISIBLE);
            }catch (Exception e){}

            // A null followup type is treated like an unknown code, so the icon and label are
            // reset and the attachment views are still bound.
            try {
                // the followup type code selects the icon and the label
                if ("23".equalsIgnoreCase(item.getFollowupType())){
                    followupVH.getTypeIcon().setImageResource(R.drawable.ic_createtask);
                    followupVH.getDateText().setText("Created");
                }else if ("10".equalsIgnoreCase(item.getFollowupType())){
                    followupVH.getTypeIcon().setImageResource(R.drawable.ic_edit);
                    followupVH.getDateText().setText("Edited");
                }else if ("18".equalsIgnoreCase(item.getFollowupType())){
                    followupVH.getTypeIcon().setImageResource(R.drawable.ic_forword);
                    followupVH.getDateText().setText("Forward");
                }else if ("15".equalsIgnoreCase(item.getFollowupType())) {
                    // An end time above zero selects a range label, "Update - start to end"; an
                    // end of zero or less shows only "Update - start".
                    if (item.getEndDate() > 0) {
                        followupVH.getTypeIcon().setImageResource(R.drawable.ic_time_sheet);
                        followupVH.getDateText().setText("Update - " +
                                dateHelper.formatMillis(item.getStartDate(), DateHelper.time12hAmPmPattern) + " to " +
                                dateHelper.formatMillis(item.getEndDate(), DateHelper.time12hAmPmPattern));
                    } else {
                        followupVH.getTypeIcon().setImageResource(R.drawable.ic_time_sheet);
                        followupVH.getDateText().setText("Update - " +
                                dateHelper.formatMillis(item.getStartDate(), DateHelper.time12hAmPmPattern));
                    }
                }else if ("24".equalsIgnoreCase(item.getFollowupType())){
                    followupVH.getTypeIcon().setImageResource(R.drawable.ic_self_asign);
                    followupVH.getDateText().setText("Self Assigned");
                }else if ("25".equalsIgnoreCase(item.getFollowupType())){
                    followupVH.getTypeIcon().setImageResource(R.drawable.ic_add_member);
                    followupVH.getDateText().setText("Add Members");
                }else if ("26".equalsIgnoreCase(item.getFollowupType())){
                    followupVH.getTypeIcon().setImageResource(R.drawable.lm_other);
                    followupVH.getDateText().setText("Completed");
                }else {
                    followupVH.getTypeIcon().setImageResource(R.drawable.lm_other);
                    followupVH.getDateText().setText("");
                }

                // File types are 1 for an image, 2 for audio, 3 for video and 4 for a document.
                // Any other value, or an image or video with no remote file, hides every attachment view.
                if (item.getFileType() == 1 && item.getRemoteFile() != null){
                        ///show image
                        followupVH.getFilesLayout().setVisibility(View.GONE);
                        followupVH.getImageLayout().setVisibility(View.VISIBLE);
                        followupVH.getMainImage().setVisibility(View.VISIBLE);
                        followupVH.getPlayIcon().setVisibility(View.GONE);
                        // The loading layout is hidden here and is not shown anywhere else in this
                        // adapter.
                        followupVH.getLoadingLayout().setVisibility(View.GONE);
                        // Decoding at 100x100 keeps thumbnails small in memory.
                        ImageRequest imageRequest = ImageRequestBuilder
                                .newBuilderWithSource(Uri.parse(item.getRemoteFile()))
                                .setResizeOptions(new ResizeOptions(100, 100))
                                .build();
                        // Passing the old controller lets Fresco reuse the recycled view's
                        // controller instead of building a new drawee from scratch.
                        AbstractDraweeController ctrl = Fresco.newDraweeControllerBuilder()
                                .setImageRequest(imageRequest)
                                .setOldController(followupVH.getMainImage().getController())
                                .build();
                        followupVH.getMainImage().setController(ctrl);

                    // The listener reads the item back from the tag, so a tap always opens
                    // whatever item was last bound to this recycled view.
                    followupVH.getImageLayout().setTag(item);
                    followupVH.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity,(FollowupListT) v.getTag());
                        }
                    });
                }else if (item.getFileType() == 2){
                    followupVH.getFilesLayout().setVisibility(View.VISIBLE);
                    ///show audio icon
                    followupVH.getImageLayout().setVisibility(View.GONE);
                    followupVH.getPlayIcon().setVisibility(View.GONE);
                    //file name icon
                    followupVH.getFileNameText().setText(""+item.getFileName());
                    followupVH.getFileTypeIcon().setImageResource(R.drawable.chat_play_audio);
                    followupVH.getFilesLayout().setTag(item);
                    followupVH.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity,(FollowupListT) v.getTag());
                        }
                    });
                }else if (item.getFileType() == 3 && item.getRemoteFile() != null){
                    followupVH.getFilesLayout().setVisibility(View.GONE);
                    ///show video icon
                    followupVH.getImageLayout().setVisibility(View.VISIBLE);
                    followupVH.getMainImage().setVisibility(View.VISIBLE);
                    followupVH.getPlayIcon().setVisibility(View.VISIBLE);


                    ImageRequest imageRequest = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(item.getRemoteFile()))
                            .setResizeOptions(new ResizeOptions(100, 100))
                            .build();
                    AbstractDraweeController ctrl = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequest)
                            .setOldController(followupVH.getMainImage().getController())
                            .build();
                    followupVH.getMainImage().setController(ctrl);

                    followupVH.getImageLayout().setTag(item);
                    followupVH.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity,(FollowupListT) v.getTag());
                        }
                    });
                }else if (item.getFileType() == 4){
                    followupVH.getFilesLayout().setVisibility(View.VISIBLE);
                    //file name icon
                    followupVH.getImageLayout().setVisibility(View.GONE);
                    followupVH.getPlayIcon().setVisibility(View.GONE);

                    followupVH.getFileNameText().setText(""+item.getFileName());
                    followupVH.getFileTypeIcon().setImageResource(R.drawable.chat_doc);
                    followupVH.getFilesLayout().setTag(item);
                    followupVH.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity,(FollowupListT) v.getTag());
                        }
                    });
                }else {
                    followupVH.getFilesLayout().setVisibility(View.GONE);
                    followupVH.getImageLayout().setVisibility(View.GONE);
                    followupVH.getMainImage().setVisibility(View.GONE);
                    followupVH.getPlayIcon().setVisibility(View.GONE);
                }
            }catch (Exception e){}

        }catch (Exception e){}
    }

    /**
     * Opens the local copy if one exists. With no local copy, a remote http(s) file is downloaded
     * instead, or a toast appears when offline. Any exception shows a toast instead.
     */
    public final void openAttachment(Context context, FollowupListT item) {
        // Any exception, including a null remote file when there is no local copy, ends in the
        // catch's toast.
        try {
            FileOpener fileOpener = new FileOpener(context);
            // A local path whose file no longer exists is cleared on the item itself, so this tap
            // and later taps treat the attachment as remote.
            if (AppUtils.isValidString(item.getLocalFile())) {
                File file = new File(item.getLocalFile());
                if (!file.exists())
                    item.setLocalFile("");
            }
            // Offline with no local copy, nothing can be opened, so the method stops after the
            // toast.
            if (!AppUtils.isNetworkConnected(context) && !AppUtils.isValidString(item.getLocalFile())) {
                AppUtils.showCenterToast(context, "No internet connection");
                return;
            } else if (!AppUtils.isValidString(item.getLocalFile()) && (item.getRemoteFile().startsWith("http") || item.getRemoteFile().startsWith("https"))) {
                FileDownloadTask fileDownloadTask = new FileDownloadTask(activity, item);
                fileDownloadTask.execute("");
                return;
            }
            // Reached with a valid local copy, or with a remote path that does not start with
            // "http", which is then handed to the file opener as is.
            fileOpener.openFile(AppUtils.isValidString(item.getLocalFile()) ? item.getLocalFile() : item.getRemoteFile());
        } catch (Exception e) {
            AppUtils.showCenterToast(context, "Unable to open file");
        }
    }

    /**
     * Holds the row's views so binding avoids a findViewById call each time a row is reused.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder  {

        public final TextView noteText;
        public final TextView dateText;
        public final TextView createdByText;
        public final ImageView playIcon;

        public final ImageView typeIcon;
        public final LinearLayout filesLayout;
        public final RelativeLayout imageLayout;
        public final SimpleDraweeView mainImage;
        public final LinearLayout loadingLayout;
        public final ImageView fileTypeIcon;
        public final TextView fileNameText;

        /**
         * The ids must exist in adapter_task_followup_item, since every field is final and bound
         * only here.
         */
        public FollowupViewHolder(@NonNull View itemView) {
            super(itemView);

            noteText = itemView.findViewById(R.id.txt_note);
            dateText = itemView.findViewById(R.id.txt_date);
            createdByText = itemView.findViewById(R.id.txt_created_by);
            typeIcon = itemView.findViewById(R.id.remarks_img);
            playIcon = itemView.findViewById(R.id.img_play);

            // The image layout, main image and loading layout form the preview for image and video
            // attachments.
            imageLayout = itemView.findViewById(R.id.lay_img);
            mainImage = itemView.findViewById(R.id.img_main);
            loadingLayout = itemView.findViewById(R.id.lay_loading);

            // The files layout, type icon and name text form the row used for audio and document
            // attachments.
            filesLayout = itemView.findViewById(R.id.lay_files);
            fileTypeIcon = itemView.findViewById(R.id.img_file_type);
            fileNameText = itemView.findViewById(R.id.txt_file_name);
        }

        /**
         * The getters return the same views as the public final fields; onBindViewHolder reaches
         * the views only through them.
         */
        public TextView getNoteText() {
            return noteText;
        }

        public TextView getCreatedByText() {
            return createdByText;
        }

        public TextView getFileNameText() {
            return fileNameText;
        }

        public ImageView getFileTypeIcon() {
            return fileTypeIcon;
        }

        public ImageView getTypeIcon() {
            return typeIcon;
        }

        public TextView getDateText() {
            return dateText;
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

        public SimpleDraweeView getMainImage() {
            return mainImage;
        }



    }
}
