/*
 * Binds a paged list of task followups into rows, each showing its remarks, who changed it or
 * when, an icon and label picked from the followup type string, and an optional attachment area.
 * Row recycling is handled by the DIFF_CALLBACK identity and content checks. Attachment taps read
 * the bound followup back from the tapped view's tag. They then go through the static helpers into
 * openOrDownloadFile or openRemoteFile, which use FileOpener or start a FileDownloadTask. The
 * activity passed to the constructor is kept for the adapter's lifetime: it inflates rows and is
 * handed to downloads.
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
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

import app.ticket.FileDownloadTask;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Paged adapter for followup rows; the base class takes its items from a PagedList and uses
 * DIFF_CALLBACK to work out which rows changed.
 */
public class FollowupAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {
    public final Activity activity;
    public final DateHelper dateFormatter;

    public FollowupAdapter(Activity activity) {
        super(DIFF_CALLBACK);
        this.activity = activity;

        // The formatter is used while binding, for the last update time and for the time range of
        // type "15" followups.
        dateFormatter = DateHelper.getInstance(activity);
        new LookupTables().getTaskStatuses();
    }

    /**
     * Opens the attachment of a followup. A local copy is used when one exists, and a download is
     * started only when online and the remote path is an http(s) URL. Any exception shows a toast
     * instead.
     */
    public final void openOrDownloadFile(Context activity, FollowupListT followup) {
        try {
            FileOpener fileOpener = new FileOpener(activity);
            // A stored local path whose file no longer exists is cleared, so the branches below
            // treat the attachment as not downloaded and fall back to the remote copy.
            if (AppUtils.isValidString(followup.getLocalFile()) && !new File(followup.getLocalFile()).exists()) {
                followup.setLocalFile("");
            }
            /**
             * If the file is available locally it is opened, otherwise it is downloaded
             */
            if (!AppUtils.isNetworkConnected(activity)) {
                if (AppUtils.isValidString(followup.getLocalFile())) {
                    fileOpener.openFile(followup.getLocalFile());
                } else {
                    AppUtils.showCenterToast(activity, "No internet connection");
                }
            } else if (AppUtils.isValidString(followup.getLocalFile())) {
                fileOpener.openFile(followup.getLocalFile());
            } else if (followup.getRemoteFile().startsWith("http") || followup.getRemoteFile().startsWith("https")) {
                // The download task gets the adapter's own activity, not the context argument.
                FileDownloadTask downloadFile = new FileDownloadTask(this.activity, followup);
                downloadFile.execute("");
            } else {
                // A remote path that does not start with "http" is handed straight to the opener
                // as it is.
                fileOpener.openFile(followup.getRemoteFile());
            }
        } catch (Exception e) {
            AppUtils.showCenterToast(activity, "Unable to open file");
        }
    }

    /**
     * Only image attachments (file type 1) are opened, through the image detail view; other types
     * do nothing here, and exceptions are dropped.
     */
    public void openRemoteFile(Context activity, FollowupListT followup) {
        try {
            FileOpener fileOpener = new FileOpener(activity);
            if (followup.getFileType() == 1) {
                fileOpener.openImageDetails(followup.getRemoteFile());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The whole bind runs inside one try block, so an exception stops the rest of this row's
        // binding without any message.
        try {
            FollowupListT followup = getItem(position);
            FollowupViewHolder h = (FollowupViewHolder) holder;

            // Remarks are shown only when they pass the validity check; otherwise the note view is
            // hidden so a recycled row does not keep old text.
            if (AppUtils.isValidString(followup.getRemarks())) {
                h.getNote().setText("" + followup.getRemarks());
                h.getNote().setVisibility(View.VISIBLE);
            } else {
                h.getNote().setVisibility(View.GONE);
            }

            try {
                if (AppUtils.isValidString(followup.getModifiedName())) {
                    h.getCreatedBy().setText("" + followup.getModifiedName());
                } else {
                    // With no modifier name, the row shows the last update time with the 12-hour
                    // date-time pattern instead, after a leading space.
                    h.getCreatedBy().setText(" " + dateFormatter.formatMillis(followup.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                }
                h.getCreatedBy().setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }

            // The type string picks both the icon and the label, and the comparison ignores case.
            if (followup.getFollowupType().equalsIgnoreCase("23")) {
                h.getRemarksImage().setImageResource(R.drawable.ic_createtask);
                h.getDate().setText("Created");
            } else if (followup.getFollowupType().equalsIgnoreCase("10")) {
                h.getRemarksImage().setImageResource(R.drawable.ic_edit);
                h.getDate().setText("Edited");
            } else if (followup.getFollowupType().equalsIgnoreCase("18")) {
                h.getRemarksImage().setImageResource(R.drawable.ic_forword);
                h.getDate().setText("Forward");
            } else if (followup.getFollowupType().equalsIgnoreCase("15") && followup.getEndDate() > 0) {
                h.getRemarksImage().setImageResource(R.drawable.ic_time_sheet);
                h.getDate().setText("Update - " + dateFormatter.formatMillis(followup.getStartDate(), DateHelper.time12hAmPmPattern) + " to " + dateFormatter.formatMillis(followup.getEndDate(), DateHelper.time12hAmPmPattern));
            } else if (followup.getFollowupType().equalsIgnoreCase("15")) {
                h.getRemarksImage().setImageResource(R.drawable.ic_time_sheet);
                h.getDate().setText("Update - " + dateFormatter.formatMillis(followup.getStartDate(), DateHelper.time12hAmPmPattern));
            } else if (followup.getFollowupType().equalsIgnoreCase("24")) {
                h.getRemarksImage().setImageResource(R.drawable.ic_self_asign);
                h.getDate().setText("Self Assigned");
            } else if (followup.getFollowupType().equalsIgnoreCase("25")) {
                h.getRemarksImage().setImageResource(R.drawable.ic_add_member);
                h.getDate().setText("Add Members");
            } else if (followup.getFollowupType().equalsIgnoreCase("26")) {
                h.getRemarksImage().setImageResource(R.drawable.lm_other);
                h.getDate().setText("Completed");
            } else {
                // Unknown types reset the icon and clear the label.
                h.getRemarksImage().setImageResource(R.drawable.lm_other);
                h.getDate().setText("");
            }

            //for image and files section
            if (followup.getFileType() == 1) {

                h.getFilesLayout().setVisibility(View.GONE);
                h.getImageLayout().setVisibility(View.VISIBLE);
                h.getMainImage().setVisibility(View.VISIBLE);
                h.getPlayButton().setVisibility(View.GONE);
                // The loading layout is hidden only in this branch.
                h.getLoadingLayout().setVisibility(View.GONE);

                Uri uri = Uri.parse(followup.getRemoteFile());
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
                // Fresco decodes the image scaled down to about 100 by 100 pixels, which keeps
                // thumbnail memory small.
                builder.setResizeOptions(new ResizeOptions(100, 100));
                ImageRequest request = builder.build();

                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(h.getMainImage().getController())
                        .build();

                h.getMainImage().setController(controller);

                // The followup is stored as the view's tag on every bind, so a click on a recycled
                // view reads the item bound last, not the one seen when the listener was made.
                h.getImageLayout().setTag(followup);
                h.getImageLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FollowupListT clicked = (FollowupListT) view.getTag();
                        // Image thumbnails go to openRemoteFile, which opens the image details,
                        // rather than through the download path.
                        openRemoteFile(getActivity(FollowupAdapter.this), clicked);
                    }
                });
            } else if (followup.getFileType() == 2) {

                h.getFilesLayout().setVisibility(View.VISIBLE);
                h.getImageLayout().setVisibility(View.GONE);
                h.getPlayButton().setVisibility(View.GONE);

                h.getFileName().setText("" + followup.getFileName());
                h.getFileTypeImage().setImageResource(R.drawable.chat_play_audio);

                h.getFilesLayout().setTag(followup);
                h.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FollowupListT clicked = (FollowupListT) view.getTag();
                        // Audio file rows go through openOrDownloadFile, so a local copy or a
                        // download is used.
                        openFromAdapter(FollowupAdapter.this, getActivity(FollowupAdapter.this), clicked);
                    }
                });
            } else if (followup.getFileType() == 3) {

                h.getFilesLayout().setVisibility(View.GONE);
                h.getImageLayout().setVisibility(View.VISIBLE);
                h.getMainImage().setVisibility(View.VISIBLE);
                // Same thumbnail loading as type 1, but the play button is shown, and a tap opens
                // or downloads the file instead of showing image details.
                h.getPlayButton().setVisibility(View.VISIBLE);

                Uri uri = Uri.parse(followup.getRemoteFile());
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
                builder.setResizeOptions(new ResizeOptions(100, 100));
                ImageRequest request = builder.build();

                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(h.getMainImage().getController())
                        .build();

                h.getMainImage().setController(controller);

                h.getImageLayout().setTag(followup);
                h.getImageLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FollowupListT clicked = (FollowupListT) view.getTag();
                        openFromAdapter(FollowupAdapter.this, getActivity(FollowupAdapter.this), clicked);
                    }
                });

            } else if (followup.getFileType() == 4) {

                h.getFilesLayout().setVisibility(View.VISIBLE);
                h.getImageLayout().setVisibility(View.GONE);
                h.getPlayButton().setVisibility(View.GONE);

                // The document file row reuses the same views as type 2; only the icon differs.
                h.getFileName().setText("" + followup.getFileName());
                h.getFileTypeImage().setImageResource(R.drawable.chat_doc);

                h.getFilesLayout().setTag(followup);
                h.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FollowupListT clicked = (FollowupListT) view.getTag();
                        openFromAdapter(FollowupAdapter.this, getActivity(FollowupAdapter.this), clicked);
                    }
                });

            } else {
                // Every media view is hidden so that a recycled row does not show an attachment
                // from the item it held before.
                h.getFilesLayout().setVisibility(View.GONE);
                h.getImageLayout().setVisibility(View.GONE);
                h.getMainImage().setVisibility(View.GONE);
                h.getPlayButton().setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but false for attach gives the row the parent's layout params,
        // and RecyclerView attaches it itself.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.adapter_task_followup_item, parent, false);
        return new FollowupViewHolder(view);
    }

    /**
     * Rows count as the same item when their followup ids are equal. Content equality then uses
     * FollowupListT.equals to decide whether the row is bound again.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<FollowupListT>() {
                @Override
                public boolean areItemsTheSame(
                        @NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {

                    return oldItem.getFollowupId().equals(newItem.getFollowupId());
                }

                @Override
                public boolean areContentsTheSame(
                        @NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {

                    return oldItem.equals(newItem);
                }
            };

    /**
     * Looks up every child view once when a row is inflated, so binding does not search the layout
     * again.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final TextView note;
        public final TextView date;
        public final TextView createdBy;
        public final ImageView remarksImage;
        public final LinearLayout filesLayout;
        public final ImageView fileTypeImage;
        public final TextView fileNameText;
        public final LinearLayout loadingLayout;
        public final RelativeLayout imageLayout;
        public final SimpleDraweeView mainImage;
        public final ImageView playButton;

        public FollowupViewHolder(View view) {
            super(view);
            note = view.findViewById(R.id.txt_note);
            date = view.findViewById(R.id.txt_date);
            createdBy = view.findViewById(R.id.txt_created_by);
            remarksImage = view.findViewById(R.id.remarks_img);
            playButton = view.findViewById(R.id.img_play);
            imageLayout = view.findViewById(R.id.lay_img);
            mainImage = view.findViewById(R.id.img_main);
            loadingLayout = view.findViewById(R.id.lay_loading);
            filesLayout = view.findViewById(R.id.lay_files);
            fileTypeImage = view.findViewById(R.id.img_file_type);
            fileNameText = view.findViewById(R.id.txt_file_name);
        }

        public TextView getNote() {
            return note;
        }

        public TextView getCreatedBy() {
            return createdBy;
        }

        public TextView getFileName() {
            return fileNameText;
        }

        public ImageView getFileTypeImage() {
            return fileTypeImage;
        }

        public ImageView getRemarksImage() {
            return remarksImage;
        }

        public TextView getDate() {
            return date;
        }

        public LinearLayout getFilesLayout() {
            return filesLayout;
        }

        public RelativeLayout getImageLayout() {
            return imageLayout;
        }

        public ImageView getPlayButton() {
            return playButton;
        }

        public LinearLayout getLoadingLayout() {
            return loadingLayout;
        }

        public SimpleDraweeView getMainImage() {
            return mainImage;
        }
    }

    /**
     * Static access to the adapter's activity, used by the click listeners to get a context for
     * opening files.
     */
    public static Activity getActivity(FollowupAdapter ui) {
        return ui.activity;
    }

    /**
     * Sends a tap to openOrDownloadFile on the given adapter with the given context.
     */
    public static void openFromAdapter(FollowupAdapter ui, Context context, FollowupListT followup) {
        ui.openOrDownloadFile(context, followup);
    }
}
