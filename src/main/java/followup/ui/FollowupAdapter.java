/*
 * Shows a paged list of follow-up records in a RecyclerView. Each row has an icon chosen by the
 * record's type code, a type-specific date line, an author-and-time line, optional remarks and an
 * optional image, video, audio or document attachment. PagedListAdapter supplies the items and
 * uses the static diff callback to match them across list updates. onCreateViewHolder inflates one
 * layout for every row and onBindViewHolder fills it. Row and video-link clicks go to the two
 * listener fields, and attachment taps go through openFile, which opens a local copy, opens a
 * remote value directly or starts a download.
 */
package followup.ui;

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
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.ticket.FileDownloadTask;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;
import app.util.StatusCodes;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * There is one view type, so every holder is a FollowupViewHolder, and the cast in
 * onBindViewHolder relies on that.
 */
public class FollowupAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * May stay null, and the row click handler checks for that before calling it, so rows still
     * bind without a listener.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Gets the clicks on the video link text. It is null-checked at click time, the same way as
     * the row listener.
     */
    public OnSecondaryClickListener secondaryClickListener;
    /**
     * Used for inflating rows, for the download task and for opening attachments, so it must
     * outlive the adapter's use in the list.
     */
    public final Activity activity;
    /**
     * Shared date helper from getInstance. It turns the stored millisecond timestamps and date
     * strings into the 12-hour display patterns used in the date and author lines.
     */
    public final DateHelper formatter;
    /**
     * Gives the readable activity type name that follows a reminder time in the date line.
     */
    public final LookupTables typeLabeler;

    /**
     * The diff callback reaches super before the static field could be an issue, because static
     * fields are set when the class loads, before any constructor runs.
     */
    public FollowupAdapter(final Activity activity) {
        super(diffCallback);
        this.activity = activity;
        this.formatter = DateHelper.getInstance(activity);
        new LookupTables().getTaskStatuses();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.typeLabeler = new LookupTables();
    }

    /**
     * Two records count as the same row when their followup ids are equal. Only then does the
     * differ compare contents, and that decides between a rebind and a remove-and-insert.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> diffCallback = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            // Compared with equals, so ids are matched by value and not by reference.
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            // Relies on FollowupListT's own equals. If that compares every field, any change, such
            // as a new local file path, triggers a rebind.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Replaces any earlier listener. Click handlers read the field when the click happens, so a
     * listener set after binding still receives clicks.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Same replacement rule as the row listener, but for the video link text.
     */
    public void setSecondaryClickListener(OnSecondaryClickListener onItemClickListener) {
        this.secondaryClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_lead_followup_item, parent, false);
        return new FollowupViewHolder(view);
    }

    /**
     * Expects each argument to have a date part and a time part separated by a space. It returns
     * null when either string lacks a second part or its time does not parse, because every
     * exception is caught.
     */
    public final String durationBetween(String startTime, String endTime) {
        String duration = null;
        try {
            // Index 1 after splitting on a space is the time of day, so the date part is dropped
            // and only the times are compared.
            String[] splitStart = startTime.split(" ");
            String[] splitEnd = endTime.split(" ");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            Date startTimeVal = simpleDateFormat.parse(splitStart[1]);
            Date endTimeVal = simpleDateFormat.parse(splitEnd[1]);
            // Math.abs makes the order of the arguments irrelevant. Times 10:15:30 and 11:20:05
            // give 3,875,000 ms either way.
            long difference = Math.abs(endTimeVal.getTime() - startTimeVal.getTime());
            // Continuing that example: 3,875,000 / 3,600,000 = 1 hour, 3,875,000 / 60,000 = 64 and
            // 64 % 60 = 4 minutes, and 3,875 % 60 = 35 seconds. The text is "Duration is 1:4:35",
            // with no zero padding.
            long differenceHours = difference / (60 * 60 * 1000) % 24;
            long differenceMinutes = difference / (60 * 1000) % 60;
            long differenceSeconds = difference / 1000 % 60;
            duration = "Duration is " + differenceHours + ":" + differenceMinutes + ":" + differenceSeconds;
        } catch (Exception ignored) {

        }

        return duration;
    }

    /**
     * Entered from the attachment click handlers with the item stored in the view tag. Every
     * exception is swallowed, so a failed open shows nothing to the user.
     */
    public final void openFile(Context context, FollowupListT item, String fileType, int fileTypeId) {
        try {
            FileOpener fileOpener = new FileOpener(context);
            if ((AppUtils.isValidString(item.getLocalFile()))) {
                // A recorded local path whose file no longer exists is blanked on the item itself,
                // so this tap and later ones fall back to the remote value.
                if (!new File(item.getLocalFile()).exists()) {
                    item.setLocalFile("");
                }
            }
            // Goes ahead when the device is online or a usable local copy exists. Otherwise it
            // only shows a centered toast.
            if (AppUtils.isNetworkConnected(context) || AppUtils.isValidString(item.getLocalFile())) {
                // When no local copy exists, a remote value that does not start with "http" is
                // handed straight to the opener. The "https" check is
                // already covered by the "http" prefix.
                if ((AppUtils.isValidString(item.getLocalFile())) || !(item.getRemoteFile().startsWith("http") || item.getRemoteFile().startsWith("https"))) {
                    // A local path always wins over the remote one.
                    fileOpener.openFile(AppUtils.isValidString(item.getLocalFile()) ? item.getLocalFile() : item.getRemoteFile());
                } else {
                    // An http remote with no local copy is downloaded. The task gets the activity
                    // and the whole item, so opening after the download is left to the task.
                    FileDownloadTask mDownloadAdoptedFile = new FileDownloadTask(activity, item);
                    mDownloadAdoptedFile.execute("");
                }
            } else {
                AppUtils.showCenterToast(context, "No internet connection");
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Every branch sets each view it touches on both its show and hide paths, because holders are
     * recycled and would otherwise keep the state of an earlier row. Any exception aborts the rest
     * of the bind and hides the row, so a recycled holder does not show the previous item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Visibility is reset first because the outer catch may have made this recycled holder
            // invisible during an earlier failed bind.
            holder.itemView.setVisibility(View.VISIBLE);
            // With placeholders enabled, getItem returns null for a position whose page is not
            // loaded yet. The exception that follows lands in the outer catch and hides the row
            // until it is bound again.
            final FollowupListT item = getItem(position);
            FollowupViewHolder viewHolder = (FollowupViewHolder) holder;

            if (AppUtils.isValidString(item.getRemarks())) {
                viewHolder.noteText.setVisibility(View.VISIBLE);
                // Commas in the remarks are shown as spaces.
                viewHolder.noteText.setText(item.getRemarks().replace(",", " ") + "");
            } else {
                viewHolder.noteText.setVisibility(View.GONE);
            }

            // Type codes are matched as strings, and anything not listed gets the generic icon.
            // Codes "4" and "5" share the same drawable, while codes such as "30", "31", "32",
            // "33" and "59" get a date line below but only the generic icon here.
            if (item.getFollowupType().equalsIgnoreCase("11")) {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_visit);
            } else if (item.getFollowupType().equalsIgnoreCase("1")) {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_inbond_call);
            } else if (item.getFollowupType().equalsIgnoreCase("2")) {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_outbond_call);
            } else if (item.getFollowupType().equalsIgnoreCase("3")) {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_missed_call);
            } else if (item.getFollowupType().equalsIgnoreCase("7")) {//received mail
                viewHolder.typeIcon.setImageResource(R.drawable.lm_incoming_email);
            } else if (item.getFollowupType().equalsIgnoreCase("8")) {//sent email
                viewHolder.typeIcon.setImageResource(R.drawable.lm_outgoing_email);
            } else if (item.getFollowupType().equalsIgnoreCase("4")) {//incoming sms
                viewHolder.typeIcon.setImageResource(R.drawable.lm_recieved_message);
            } else if (item.getFollowupType().equalsIgnoreCase("5")) {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_recieved_message);
            } else if (item.getFollowupType().equalsIgnoreCase("9")) {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_campaign_response);
            } else if (item.getFollowupType().equalsIgnoreCase("16")) {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_planner);
            } else if (item.getFollowupType().equalsIgnoreCase("18")) {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_foward);
            } else if (item.getFollowupType().equalsIgnoreCase("14")) {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_stage_movement);
            } else if (item.getFollowupType().equalsIgnoreCase("19")) {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_appointment);
            } else if (item.getFollowupType().equalsIgnoreCase("23")) {
                viewHolder.typeIcon.setImageResource(R.drawable.ic_createtask);
            } else if (item.getFollowupType().equalsIgnoreCase("25")) {
                viewHolder.typeIcon.setImageResource(R.drawable.ic_add_member);
            } else if (item.getFollowupType().equalsIgnoreCase("29")) {
                viewHolder.typeIcon.setImageResource(R.drawable.timeline_geo_location);
            } else if (item.getFollowupType().equalsIgnoreCase("10")) {
                viewHolder.typeIcon.setImageResource(R.drawable.ic_edit);
            } else if (item.getFollowupType().equalsIgnoreCase("55")) {
                viewHolder.typeIcon.setImageResource(R.drawable.timeline_video);
            } else {
                viewHolder.typeIcon.setImageResource(R.drawable.lm_other);
            }

            // a recycled holder may have had its date hidden by the last branch below
            viewHolder.dateText.setVisibility(View.VISIBLE);
            // a set reminder takes precedence over the type-specific date text
            if (AppUtils.isValidString(item.getRemiderTime()) && !item.getRemiderTime().equalsIgnoreCase("0")) {
                viewHolder.dateText.setText(formatter.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, item.getRemiderTime()) + " - " + typeLabeler.getActivityTypeName(item.getFollowupType()));
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
            } else if (item.getFollowupType().equalsIgnoreCase("11") && item.getEndDate() > 0) {// visit
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Visit - " + formatter.formatMillis(item.getStartDate(), DateHelper.time12hAmPmPattern) + " to " + formatter.formatMillis(item.getEndDate(), DateHelper.time12hAmPmPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("11")) {// visit
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Visit - " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("1") && AppUtils.isValidString(item.getCallStartDate()) && AppUtils.isValidString(item.getCallEndDate())) {//INBOND CALL
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                // The raw start string is shown as stored, and the second line comes from
                // durationBetween.
                viewHolder.dateText.setText("CALL - " + item.getCallStartDate() + "\n" + durationBetween(item.getCallStartDate(), item.getCallEndDate()));
            } else if (item.getFollowupType().equalsIgnoreCase("2") && AppUtils.isValidString(item.getCallStartDate()) && AppUtils.isValidString(item.getCallEndDate())) {//OUTBOND CALL
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("CALL - " + item.getCallStartDate() + "\n" + durationBetween(item.getCallStartDate(), item.getCallEndDate()));
            } else if (item.getFollowupType().equalsIgnoreCase("18")) {//FORWARD
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                // Forward and followup rows use the last update time, while most other rows use
                // the start date.
                viewHolder.dateText.setText("Forward - " + formatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("23") && item.getAppType() == StatusCodes.APP_TYPE_LEAD) {//LEAD CREATION
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Lead Created - " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("10") && item.getAppType() == StatusCodes.APP_TYPE_LEAD) {//LEAD EDIT
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Lead Edited On - " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("23") && item.getAppType() == StatusCodes.APP_TYPE_CUSTOMER) {//CUSTOMER CREATION
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Customer Created - " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("10") && item.getAppType() == StatusCodes.APP_TYPE_CUSTOMER) {//CUSTOMER EDIT
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Customer Edited On - " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("14")) {//CONVERSION
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Conversion - " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("25")) {//MEMBER ADDED
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Member Added - " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("29")) {//GEO TAG UPDATED
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Geo Tag Updated- " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("31")) {//ACCEPT
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Accept- " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("33")) {//Contact Add
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Contact Added- " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("16")) {//FOLLOWUP
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Followup - " + formatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("55")) {//VIDEO CONFERANCE
                // Only the video conference row shows both the join button and the link. The
                // link's clicks go to the secondary listener that is set further down.
                viewHolder.joinButton.setVisibility(View.VISIBLE);
                viewHolder.joinButton.setText("  JOIN  ");
                viewHolder.videoLinkText.setVisibility(View.VISIBLE);
                viewHolder.dateText.setText("Join Video Conference - " + formatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("59")) {//AUDIO CONFERANCE
                // The audio conference row shows the join button but hides the link.
                viewHolder.joinButton.setVisibility(View.VISIBLE);
                viewHolder.joinButton.setText("  JOIN  ");
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Join Audio Conference - " + formatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            } else if (item.getFollowupType().equalsIgnoreCase("30") || item.getFollowupType().equalsIgnoreCase("32")) {//QR VISIT PUNCH
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("QR VISIT PUNCH - " + formatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));
            } else {
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                // This is the only branch that hides the date, which is why the bind makes it
                // visible again before the chain.
                viewHolder.dateText.setVisibility(View.GONE);
            }

            // The stage id, when present, goes in front of the modifier name and the last update
            // time, and all three are joined with commas.
            if (AppUtils.isValidString(item.getStageId())) {
                viewHolder.createdByText.setText("" + item.getStageId() + ", " + item.getModifiedName() + ", " + formatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            } else {
                viewHolder.createdByText.setText("" + item.getModifiedName() + ", " + formatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            }

            // file types: 1 image, 2 audio, 3 video (image preview with play icon), 4 document
            try {
                // The inner catch keeps a bad attachment, such as a remote value that fails to
                // parse, from stopping the click wiring below, which would happen if the outer
                // catch fired instead.
                if (item.getFileType() == 1) {
                    viewHolder.filesLayout.setVisibility(View.GONE);
                    viewHolder.imageLayout.setVisibility(View.VISIBLE);
                    viewHolder.mainImage.setVisibility(View.VISIBLE);
                    viewHolder.playIcon.setVisibility(View.GONE);
                    // The loading overlay is hidden so a holder recycled from another row does not
                    // show it over the preview.
                    viewHolder.loadingLayout.setVisibility(View.GONE);

                    Uri imageUri = Uri.parse(item.getRemoteFile());
                    // The image is decoded at about 100x100 px, which is enough for the small
                    // preview.
                    ImageRequest imageRequest = ImageRequestBuilder
                            .newBuilderWithSource(imageUri)
                            .setResizeOptions(new ResizeOptions((int) 100, 100))
                            .build();
                    // Passing the old controller lets Fresco reuse it on a recycled view instead
                    // of building a new one.
                    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequest)
                            .setOldController(viewHolder.mainImage.getController());
                    DraweeController draweeController = controllerBuilder.build();
                    viewHolder.mainImage.setController(draweeController);

                    // The item goes in the tag, so the click opens whatever item was bound last,
                    // even after this holder is reused.
                    viewHolder.imageLayout.setTag(item);
                    viewHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FollowupListT itemVal = (FollowupListT) view.getTag();
                            openFile(activity, itemVal, "", 1);
                        }
                    });
                } else if (item.getFileType() == 2) {
                    // Audio and document rows use the file strip and hide the image area, so the
                    // two layouts never show at the same time.
                    viewHolder.filesLayout.setVisibility(View.VISIBLE);
                    viewHolder.imageLayout.setVisibility(View.GONE);
                    viewHolder.playIcon.setVisibility(View.GONE);
                    if (AppUtils.isValidString(item.getFileName())) {
                        viewHolder.fileNameText.setVisibility(View.VISIBLE);
                        viewHolder.fileNameText.setText("" + item.getFileName());
                    } else {
                        // The file name always stays visible. It falls back to a fixed label when
                        // the name is empty.
                        viewHolder.fileNameText.setVisibility(View.VISIBLE);
                        viewHolder.fileNameText.setText("Audio File");
                    }
                    viewHolder.fileTypeIcon.setImageResource(R.drawable.chat_play_audio);
                    viewHolder.filesLayout.setTag(item);
                    viewHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FollowupListT itemVal = (FollowupListT) view.getTag();
                            openFile(activity, itemVal, "", 2);
                        }
                    });
                } else if (item.getFileType() == 3) {
                    viewHolder.filesLayout.setVisibility(View.GONE);
                    viewHolder.imageLayout.setVisibility(View.VISIBLE);
                    viewHolder.mainImage.setVisibility(View.VISIBLE);
                    // Video is shown like an image, a preview loaded from the remote value, with
                    // the play icon drawn on top.
                    viewHolder.playIcon.setVisibility(View.VISIBLE);

                    Uri imageUri = Uri.parse(item.getRemoteFile());
                    ImageRequest imageRequest = ImageRequestBuilder
                            .newBuilderWithSource(imageUri)
                            .setResizeOptions(new ResizeOptions((int) 100, 100))
                            .build();
                    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequest)
                            .setOldController(viewHolder.mainImage.getController());
                    DraweeController draweeController = controllerBuilder.build();
                    viewHolder.mainImage.setController(draweeController);

                    viewHolder.imageLayout.setTag(item);
                    viewHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FollowupListT itemVal = (FollowupListT) view.getTag();
                            openFile(activity, itemVal, "", 3);
                        }
                    });
                } else if (item.getFileType() == 4) {
                    viewHolder.filesLayout.setVisibility(View.VISIBLE);
                    viewHolder.imageLayout.setVisibility(View.GONE);
                    viewHolder.playIcon.setVisibility(View.GONE);
                    if (AppUtils.isValidString(item.getFileName())) {
                        viewHolder.fileNameText.setVisibility(View.VISIBLE);
                        viewHolder.fileNameText.setText("" + item.getFileName());
                    } else {
                        viewHolder.fileNameText.setVisibility(View.VISIBLE);
                        viewHolder.fileNameText.setText("Document");
                    }
                    viewHolder.fileTypeIcon.setImageResource(R.drawable.chat_doc);
                    viewHolder.filesLayout.setTag(item);
                    viewHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FollowupListT itemVal = (FollowupListT) view.getTag();
                            openFile(activity, itemVal, "", 4);
                        }
                    });
                } else {
                    // Rows with no attachment or an unknown file type hide every attachment view
                    // that the branches above may have shown on this holder.
                    viewHolder.filesLayout.setVisibility(View.GONE);
                    viewHolder.imageLayout.setVisibility(View.GONE);
                    viewHolder.mainImage.setVisibility(View.GONE);
                    viewHolder.playIcon.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {

            }

            // The position is stored as a string tag, but a click looks the item up again at the
            // holder's current position, so it resolves to the bound item even if the list has
            // changed since the last bind.
            viewHolder.rootView.setTag("" + position);
            // A new listener is set on every bind and replaces the earlier one. It always passes 0
            // as the view id.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is returned while the holder is being removed or its position is
                    // not settled yet. The click is then ignored instead of reading a wrong index.
                    int clickedPosition = holder.getAdapterPosition();
                    if (clickedPosition == RecyclerView.NO_POSITION) return;
                    FollowupListT clickedItem = getItem(clickedPosition);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, 0, clickedItem);
                    }
                }
            });

            viewHolder.videoLinkText.setTag("" + position);
            // Works the same way as the row click but goes to the secondary listener. The link is
            // clickable only on rows where it is visible, which here means the video conference
            // type.
            viewHolder.videoLinkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int clickedPosition = holder.getAdapterPosition();
                    if (clickedPosition == RecyclerView.NO_POSITION) return;
                    FollowupListT item = getItem(clickedPosition);
                    if (secondaryClickListener != null) {
                        secondaryClickListener.onItemClick(view, 0, item);
                    }
                }
            });
        } catch (Exception ignored) {
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final TextView noteText, dateText, createdByText, joinButton, videoLinkText, fileNameText;
        public final LinearLayout filesLayout, loadingLayout;
        public final RelativeLayout imageLayout;
        public final SimpleDraweeView mainImage;
        public final ImageView playIcon, typeIcon, fileTypeIcon;
        /**
         * The inflated row view itself, the same object as itemView. Clicks anywhere on the row
         * that no child view handles arrive here.
         */
        public final View rootView;

        public FollowupViewHolder(View v) {
            super(v);
            noteText = v.findViewById(R.id.txt_note);
            v.findViewById(R.id.txt_pcvc_status);
            v.findViewById(R.id.txt_mer_status);
            dateText = v.findViewById(R.id.txt_date);
            createdByText = v.findViewById(R.id.txt_created_by);
            typeIcon = v.findViewById(R.id.img_type);
            joinButton = v.findViewById(R.id.join_btn);
            videoLinkText = v.findViewById(R.id.txt_video_link);
            playIcon = v.findViewById(R.id.img_play);
            imageLayout = v.findViewById(R.id.lay_img);
            mainImage = v.findViewById(R.id.img_main);
            loadingLayout = v.findViewById(R.id.lay_loading);
            filesLayout = v.findViewById(R.id.lay_files);
            fileTypeIcon = v.findViewById(R.id.img_file_type);
            fileNameText = v.findViewById(R.id.txt_file_name);
            rootView = v;
        }
    }

    /**
     * Row clicks from this adapter always pass 0 as the view id, along with the item at the
     * holder's current position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int viewId, FollowupListT item);
    }

    /**
     * Has the same signature as OnItemClickListener but is a separate type, so the row and the
     * video link can have different handlers. Its calls also pass 0 as the view id.
     */
    public interface OnSecondaryClickListener {
        void onItemClick(View view, int viewId, FollowupListT item);
    }
}
