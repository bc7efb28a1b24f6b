/*
 * Feeds a paged RecyclerView list of FollowupListT rows, each drawn from one layout that shows the
 * remark, a type icon picked from the follow-up type code, the creator and start time, a date
 * line, and an optional attachment. PagedListAdapter hands rows to onBindViewHolder through
 * getItem and uses DIFF_CALLBACK to decide which rows need binding again. Taps on an attachment go
 * to openFile or downloadFile, which open a local or remote file through FileOpener or start a
 * FileDownloadTask. Taps on the row itself go to the FollowupItemClickListener given to
 * setListener, which may never be set. The Activity passed to the constructor serves layout
 * inflation, date formatting, file opening and downloads.
 */
package app.invoice.adapter;

import android.annotation.SuppressLint;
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

import java.io.File;

import app.copy.DataRepository;
import app.ticket.FileDownloadTask;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;

import taskmanager.roomdb.tables.FollowupListT;

public class FollowupListAdapter2 extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Kept for the adapter's lifetime as the inflater context, as the Context that getActivity
     * hands to openFile and downloadFile, and as the owner passed to FileDownloadTask.
     */
    private final Activity activity;
    /**
     * Null until setListener is called, and row taps are dropped while it is null; the click
     * handler reads this field at tap time, so a listener set later also works for rows that are
     * already bound.
     */
    private FollowupItemClickListener listener;
    private final DateHelper dateHelper;
    /**
     * Used only to name the follow-up type after a reminder time in the date line.
     */
    private final LookupTables typeLabels;

    public FollowupListAdapter2(Activity activity) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        // Shared DateHelper instance, built from the activity, used for every date and time string
        // in the rows.
        this.dateHelper = DateHelper.getInstance(activity);
        LookupTables taskStatus = new LookupTables();
        taskStatus.getTaskStatuses();
        DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='lstage'");
        DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='dispositions'");
        typeLabels = new LookupTables();
    }

    public void setListener(FollowupItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The paging library compares lists on a background thread: rows with equal follow-up ids
     * count as the same row, and such a row is bound again only when equals reports a change.
     */
    private static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(
                @NonNull FollowupListT oldList, @NonNull FollowupListT newList) {
            // Item properties may have changed if reloaded from the DB, but ID is fixed
            return oldList.getFollowupId().equals(newList.getFollowupId());
        }
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(
                @NonNull FollowupListT oldList, @NonNull FollowupListT newList) {
            // NOTE: if you use equals, be sure to override it as well
            return oldList.equals(newList);
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve. The view type argument is ignored, so every row uses
        // this one layout.
        view = LayoutInflater.from(activity).inflate(R.layout.adapter_lead_followup_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    /**
     * SetTextI18n is suppressed because the date and created-by texts are built by joining literal
     * strings with formatted values.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The whole bind sits in a try block; a failure partway through hides the row, so it
            // does not show what the recycled holder had from a previous item.
            try{
                // Reset to VISIBLE first, because an earlier bind that failed left this recycled
                // view INVISIBLE.
                holder.itemView.setVisibility(View.VISIBLE);
                // With paging placeholders, a position whose page has not loaded yet returns null
                // here. The next call then throws, and the outer catch hides the row until it is
                // bound again with real data.
                FollowupListT data = getItem(position);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // When remarks are valid the note is filled and set back to VISIBLE, since a
                // recycled holder may have hidden it for an earlier row.
                if (!AppUtils.isValidString(data.getRemarks())) {
                    itemViewHolder.getNoteText().setVisibility(View.GONE);
                } else {
                    itemViewHolder.getNoteText().setText(data.getRemarks() + "");
                    itemViewHolder.getNoteText().setVisibility(View.VISIBLE);
                }
                // The icon is chosen by matching the type code string, ignoring case. For example
                // "26", "27" and "22" all get ic_rupee, "4" and "5" share the received-message
                // icon, and "19" and "28" share lm_appointment. Any other code falls back to
                // lm_other, including "30" and "32", which still get their own date label below.
                if (data.getFollowupType().equalsIgnoreCase("11")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_visit);
                } else if (data.getFollowupType().equalsIgnoreCase("1")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_inbond_call);
                } else if (data.getFollowupType().equalsIgnoreCase("2")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_outbond_call);
                } else if (data.getFollowupType().equalsIgnoreCase("3")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_missed_call);
                } else if (data.getFollowupType().equalsIgnoreCase("7")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_incoming_email);
                } else if (data.getFollowupType().equalsIgnoreCase("8")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_outgoing_email);
                } else if (data.getFollowupType().equalsIgnoreCase("4")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
                } else if (data.getFollowupType().equalsIgnoreCase("5")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
                } else if (data.getFollowupType().equalsIgnoreCase("9")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_campaign_response);
                } else if (data.getFollowupType().equalsIgnoreCase("16")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_planner);
                } else if (data.getFollowupType().equalsIgnoreCase("18")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_foward);
                } else if (data.getFollowupType().equalsIgnoreCase("19")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_appointment);
                } else if (data.getFollowupType().equalsIgnoreCase("23")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.ic_createtask);
                } else if (data.getFollowupType().equalsIgnoreCase("25")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.ic_add_member);
                } else if (data.getFollowupType().equalsIgnoreCase("10")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.ic_edit);
                } else if (data.getFollowupType().equalsIgnoreCase("26") || data.getFollowupType().equalsIgnoreCase("27") || data.getFollowupType().equalsIgnoreCase("22")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.ic_rupee);
                } else if (data.getFollowupType().equalsIgnoreCase("28")) {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_appointment);
                } else {
                    itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_other);
                }
                // Always set: the modified name, a comma, then the start time in milliseconds
                // formatted with the 12-hour date-time pattern.
                itemViewHolder.getCreatedByText().setText(data.getModifiedName() + ", " + dateHelper.formatMillis(data.getStartDate(), DateHelper.dateTime12hPattern));
                // A failure inside this block is swallowed. The date view keeps whatever text and
                // visibility it had when the exception hit, which may be the previous row's, and
                // the attachment section below still runs.
                try {
                    // A reminder takes precedence over every type label: any non-empty value other
                    // than "0" is parsed with dateTimePattern, shown in the 12-hour pattern and
                    // followed by the type's name. Example: type "11" with reminder "0" and end
                    // date 0 skips this branch and the range branch, so it gets "Visit - " plus
                    // the start date and time.
                    if (AppUtils.isValidString(data.getRemiderTime()) && !data.getRemiderTime().equalsIgnoreCase("0")) {
                        itemViewHolder.getDateText().setText(dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, data.getRemiderTime()) + " - " +
                                typeLabels.getActivityTypeName(data.getFollowupType()));
                        itemViewHolder.getDateText().setVisibility(View.VISIBLE);
                    } else if (data.getFollowupType().equalsIgnoreCase("11") && data.getEndDate() > 0) {
                        itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_visit);
                        itemViewHolder.getDateText().setText("Visit - " + dateHelper.formatMillis(data.getStartDate(), DateHelper.time12hAmPmPattern) + " to " + dateHelper.formatMillis(data.getEndDate(), DateHelper.time12hAmPmPattern));
                        itemViewHolder.getDateText().setVisibility(View.VISIBLE);
                    } else if (data.getFollowupType().equalsIgnoreCase("11")) {
                        itemViewHolder.getTypeIcon().setImageResource(R.drawable.lm_visit);
                        itemViewHolder.getDateText().setText("Visit - " + dateHelper.formatMillis(data.getStartDate(), DateHelper.dateTime12hPattern));
                        itemViewHolder.getDateText().setVisibility(View.VISIBLE);
                    } else if (data.getFollowupType().equalsIgnoreCase("26") || data.getFollowupType().equalsIgnoreCase("27")) {
                        itemViewHolder.getDateText().setText("Invoice - " + dateHelper.formatMillis(data.getStartDate(), DateHelper.dateTime12hPattern));
                        itemViewHolder.getDateText().setVisibility(View.VISIBLE);
                    } else if (data.getFollowupType().equalsIgnoreCase("22")) {
                        itemViewHolder.getDateText().setText("Amount collected - " + dateHelper.formatMillis(data.getStartDate(), DateHelper.dateTime12hPattern));
                        itemViewHolder.getDateText().setVisibility(View.VISIBLE);
                    } else if (data.getFollowupType().equalsIgnoreCase("23")) {
                        itemViewHolder.getTypeIcon().setImageResource(R.drawable.ic_createtask);
                        itemViewHolder.getDateText().setText("Customer Created - " + dateHelper.formatMillis(data.getStartDate(), DateHelper.dateTime12hPattern));
                        itemViewHolder.getDateText().setVisibility(View.VISIBLE);
                    } else if (data.getFollowupType().equalsIgnoreCase("10")) {
                        itemViewHolder.getTypeIcon().setImageResource(R.drawable.ic_edit);
                        itemViewHolder.getDateText().setText("Customer Edited On - " + dateHelper.formatMillis(data.getStartDate(), DateHelper.dateTime12hPattern));
                        itemViewHolder.getDateText().setVisibility(View.VISIBLE);
                    } else if (data.getFollowupType().equalsIgnoreCase("28")) {
                        itemViewHolder.getDateText().setText("Promise To Pay - " + dateHelper.formatMillis(data.getStartDate(), DateHelper.dateTime12hPattern));
                        itemViewHolder.getDateText().setVisibility(View.VISIBLE);
                    }else if (data.getFollowupType().equalsIgnoreCase("30") || data.getFollowupType().equalsIgnoreCase("32")) {
                        itemViewHolder.getDateText().setVisibility(View.VISIBLE);
                        itemViewHolder.getDateText().setText("QR VISIT PUNCH" + " - " + dateHelper.formatMillis(data.getStartDate(), DateHelper.dateTime12hPattern));
                    } else if (data.getFollowupType().equalsIgnoreCase("1") || data.getFollowupType().equalsIgnoreCase("2")) {
                        itemViewHolder.getDateText().setVisibility(View.VISIBLE);
                        itemViewHolder.getDateText().setText("CALL" + " - " + dateHelper.formatMillis(data.getStartDate(), DateHelper.dateTime12hPattern));
                    } else {
                        itemViewHolder.getDateText().setVisibility(View.GONE);
                    }
                }catch (Exception e){
                }

                try{
                    // The attachment kind comes from the integer file type: 1 shows an image
                    // thumbnail, 3 shows a thumbnail with a play icon, 2 and 4 show a named file
                    // row with an audio or document icon, and any other value hides every
                    // attachment view.
                    if (data.getFileType() == 1) {
                        itemViewHolder.getFilesLayout().setVisibility(View.GONE);
                        // The image branches make the image layout and mainImage visible, since a
                        // holder last bound with no file has the image itself hidden.
                        itemViewHolder.getImageLayout().setVisibility(View.VISIBLE);
                        itemViewHolder.getMainImage().setVisibility(View.VISIBLE);
                        itemViewHolder.getPlayIcon().setVisibility(View.GONE);
                        itemViewHolder.getLoadingLayout().setVisibility(View.GONE);
                        // The remote file string is used as the image URI and is decoded
                        // downscaled to about 100 by 100 pixels for the thumbnail.
                        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getRemoteFile()))
                                .setResizeOptions(new ResizeOptions(100, 100)).build();
                        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                        builder.setImageRequest(imageRequest);
                        // Passing the holder's current controller lets Fresco reuse it rather than
                        // allocate a new one on every bind.
                        builder.setOldController(itemViewHolder.getMainImage().getController());
                        AbstractDraweeController controller = builder.build();
                        itemViewHolder.getMainImage().setController(controller);
                        // The bound item is stored as a tag and read back in the click handler, so
                        // a tap acts on the item from this holder's most recent bind.
                        itemViewHolder.getImageLayout().setTag(data);
                        itemViewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Image taps go to downloadFile, which for file type 1 opens the
                                // image details view.
                                downloadFile(getActivity(), (FollowupListT) v.getTag());
                            }
                        });
                    } else if (data.getFileType() == 2) {
                        itemViewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                        // The whole image layout is hidden, so mainImage's own visibility has no
                        // effect in this branch.
                        itemViewHolder.getImageLayout().setVisibility(View.GONE);
                        itemViewHolder.getPlayIcon().setVisibility(View.GONE);
                        // Joining with an empty string turns a null name into the text "null"
                        // instead of throwing.
                        itemViewHolder.getFileNameText().setText(data.getFileName() + "");
                        itemViewHolder.getFileTypeIcon().setImageResource(R.drawable.chat_play_audio);
                        itemViewHolder.getFilesLayout().setTag(data);
                        itemViewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openFile(getActivity(), (FollowupListT) view.getTag());
                            }
                        });
                    } else if (data.getFileType() == 3) {
                        itemViewHolder.getFilesLayout().setVisibility(View.GONE);
                        itemViewHolder.getImageLayout().setVisibility(View.VISIBLE);
                        itemViewHolder.getMainImage().setVisibility(View.VISIBLE);
                        // Shows the play icon over the thumbnail; taps open the file through
                        // openFile instead of the image details view.
                        itemViewHolder.getPlayIcon().setVisibility(View.VISIBLE);
                        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getRemoteFile()))
                                .setResizeOptions(new ResizeOptions(100, 100)).build();
                        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                        builder.setImageRequest(imageRequest);
                        builder.setOldController(itemViewHolder.getMainImage().getController());
                        AbstractDraweeController controller = builder.build();
                        itemViewHolder.getMainImage().setController(controller);
                        itemViewHolder.getImageLayout().setTag(data);
                        itemViewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Any exception from opening is dropped here; openFile already
                                // catches its own errors and shows a toast.
                                try {
                                    openFile(getActivity(), (FollowupListT) v.getTag());
                                } catch (Exception ex) {
                                }
                            }
                        });
                    } else if (data.getFileType() == 4) {
                        itemViewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                        itemViewHolder.getImageLayout().setVisibility(View.GONE);
                        itemViewHolder.getPlayIcon().setVisibility(View.GONE);
                        itemViewHolder.getFileNameText().setText(data.getFileName() + "");
                        // Same row as the file type 2 branch, but with the document icon.
                        itemViewHolder.getFileTypeIcon().setImageResource(R.drawable.chat_doc);
                        itemViewHolder.getFilesLayout().setTag(data);
                        itemViewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openFile(getActivity(), (FollowupListT) view.getTag());

                            }
                        });
                    } else {
                        // No attachment: every attachment view is hidden so nothing from the
                        // previous row's file stays on screen.
                        itemViewHolder.getFilesLayout().setVisibility(View.GONE);
                        itemViewHolder.getImageLayout().setVisibility(View.GONE);
                        itemViewHolder.getMainImage().setVisibility(View.GONE);
                        itemViewHolder.getPlayIcon().setVisibility(View.GONE);
                    }

                }catch (Exception e){

                }

                // The position is also stored as a tag; the row is looked up again at click time
                // from the holder's current position in whatever list the adapter holds then.
                itemViewHolder.getItemView().setTag(position + "");
                itemViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The holder's current adapter position is read at click time; the
                        // listener always receives 0 as its position argument and the item
                        // re-read from the current list.
                        int clickedPosition = holder.getAdapterPosition();
                        // The holder has no position when, for example, its row was removed before
                        // the tap; the tap is then ignored.
                        if (clickedPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Read from the list the adapter holds at tap time, which after a page
                        // update can differ from the item tagged on the attachment views at bind
                        // time.
                        FollowupListT lead = getItem(clickedPosition);
                        if (listener != null) {
                            listener.onItemClick(view, 0, lead);
                        }
                    }
                });
            }catch (Exception e){
                holder.itemView.setVisibility(View.INVISIBLE);
            }



    }

    /**
     * Prefers an existing local copy, otherwise downloads a remote http URL. A local path whose
     * file no longer exists is cleared on the item itself, so later taps on the same object skip
     * that check. Cases: offline with no local file shows "No internet connection"; online with no
     * local file and a remote string starting with "http" starts a FileDownloadTask; otherwise
     * FileOpener gets the local path if set, else the remote string as it is. Any exception shows
     * "Unable to open file".
     */
    private void openFile(Context context, FollowupListT data) {
        try {
            FileOpener fileOpener = new FileOpener(context);
            if (AppUtils.isValidString(data.getLocalFile()) && !(new File(data.getLocalFile()).exists())) {
                data.setLocalFile("");
            }
            if (!AppUtils.isNetworkConnected(context) && !AppUtils.isValidString(data.getLocalFile())) {
                AppUtils.showCenterToast(context, "No internet connection");
            } else if (!AppUtils.isValidString(data.getLocalFile()) && (data.getRemoteFile().startsWith("http") || data.getRemoteFile().startsWith("https"))) {
                // Built with the adapter's activity rather than the context parameter, and started
                // with one empty string argument.
                FileDownloadTask fileDownloadTask = new FileDownloadTask(activity, data);
                fileDownloadTask.execute("");
            } else {
                fileOpener.openFile(AppUtils.isValidString(data.getLocalFile()) ? data.getLocalFile() : data.getRemoteFile());
            }
        } catch (Exception ex) {
            AppUtils.showCenterToast(context, "Unable to open file");

        }
    }

    /**
     * Opens the image details view for the remote file only when the file type is 1 and does
     * nothing for other types; exceptions are swallowed with no message.
     */
    private void downloadFile(Context context, FollowupListT data) {
        try {
            FileOpener fileOpener = new FileOpener(context);
            if (data.getFileType() == 1) {
                fileOpener.openImageDetails(data.getRemoteFile());
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Looks up each child view once per inflated row, so each bind reuses the references; every id
     * comes from adapter_lead_followup_item.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView noteText, dateText, createdByText;
        private final ImageView typeIcon, playIcon;
        private final View itemView;
        private final RelativeLayout imageLayout;
        private final SimpleDraweeView mainImage;
        private final LinearLayout loadingLayout, filesLayout;
        private final ImageView fileTypeIcon;
        private final TextView fileNameText;

        ItemViewHolder(View v) {
            super(v);
            noteText = v.findViewById(R.id.txt_note);
            dateText = v.findViewById(R.id.txt_date);
            createdByText = v.findViewById(R.id.txt_created_by);
            typeIcon = v.findViewById(R.id.img_type);
            imageLayout = v.findViewById(R.id.lay_img);
            mainImage = v.findViewById(R.id.img_main);
            loadingLayout = v.findViewById(R.id.lay_loading);
            playIcon = v.findViewById(R.id.img_play);
            filesLayout = v.findViewById(R.id.lay_files);
            fileTypeIcon = v.findViewById(R.id.img_file_type);
            fileNameText = v.findViewById(R.id.txt_file_name);
            // Holds the same root view as the inherited itemView field, which this field hides
            // within the class.
            itemView = v;
        }

        private TextView getNoteText() {
            return noteText;
        }

        private ImageView getTypeIcon() {
            return typeIcon;
        }

        private TextView getFileNameText() {
            return fileNameText;
        }

        private ImageView getFileTypeIcon() {
            return fileTypeIcon;
        }

        private View getItemView() {
            return itemView;
        }

        private TextView getCreatedByText() {
            return createdByText;
        }

        private TextView getDateText() {
            return dateText;
        }

        private LinearLayout getFilesLayout() {
            return filesLayout;
        }

        private RelativeLayout getImageLayout() {
            return imageLayout;
        }

        private ImageView getPlayIcon() {
            return playIcon;
        }

        private LinearLayout getLoadingLayout() {
            return loadingLayout;
        }

        private SimpleDraweeView getMainImage() {
            return mainImage;
        }
    }


    /**
     * Implemented by the screen that calls setListener and called on the main thread from the
     * row's click handler with the tapped root view.
     */
    public interface FollowupItemClickListener {
        void onItemClick(View view, int position, FollowupListT app);
    }

    /**
     * Returns the constructor's activity to the click handlers inside the anonymous listener
     * classes.
     */
    private Activity getActivity() {
        return activity;
    }

}
