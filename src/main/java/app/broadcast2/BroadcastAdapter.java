/*
 * Shows a paged list of broadcast records in a RecyclerView, one row per record. Each row shows
 * the author's name, designation and date, a profile picture, an optional message, the first
 * attachment, and action links chosen by delivery code and by whether the session user wrote the
 * broadcast or is one of its admins. The paging library diffs pages through DIFF_CALLBACK, which
 * is keyed on campaign id. Action clicks go to the BroadcastListener stored by setListener.
 * Attachment clicks go through openFile, which opens a local path, starts a download or shows a
 * toast. While no listener is set, action clicks do nothing.
 */
package app.broadcast2;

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

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.config.AppConfig;
import app.download3.FileDownloadTask;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.FileOpener;
import app.util.UserSession;

import download.util.Logger;

import privovio.roomdb.tables.BroadcastT;
import privovio.roomdb.tables.FileInfo;

/**
 * Rows come from a PagedList. If getItem returns null for a placeholder, the first getter call in
 * onBindViewHolder throws, and the outer catch hides the attachment and action views.
 */
public class BroadcastAdapter extends PagedListAdapter<BroadcastT, BroadcastAdapter.ViewHolder> {

    /**
     * Inflates rows and builds FileOpener instances. openFile also passes it to FileDownloadTask
     * instead of the context argument it receives.
     */
    public final Context context;
    /**
     * Supplies the owner id used in profile image URLs and the current user id that every status
     * branch compares against.
     */
    public final UserSession session;
    /**
     * Converts each broadcast's creation date from DateHelper.dateTimePattern to
     * DateHelper.dateTime12hPattern during binding.
     */
    public final DateHelper dateFormatter;

    /**
     * Two items count as the same row when their campaign ids are equal. An existing row is
     * rebound only when BroadcastT.equals reports a change.
     */
    public static final DiffUtil.ItemCallback<BroadcastT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<BroadcastT>() {
                @Override
                public boolean areItemsTheSame(BroadcastT oldItem, BroadcastT newItem) {
                    // A null campaign id on the old item throws a NullPointerException here,
                    // because equals is called on it.
                    return oldItem.getCampaignId().equals(newItem.getCampaignId());
                }

                @Override
                public boolean areContentsTheSame(BroadcastT oldItem, BroadcastT newItem) {
                    return oldItem.equals(newItem);
                }
            };

    /**
     * Both singletons are fetched once here, so binding does not look them up for each row.
     */
    public BroadcastAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        session = UserSession.getInstance(context);
        dateFormatter = DateHelper.getInstance(context);
    }

    /**
     * Holds the view lookups for one inflated adapter_broadcast_item row. Rows are recycled, so
     * each bind must set the visibility of every view that an earlier item might have shown.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final SimpleDraweeView profileImage;
        public final TextView nameText;
        public final TextView timestampText;
        public final ReadMoreTextView messageText;
        public final RelativeLayout mediaLayout;
        public final LinearLayout docLayout;
        public final SimpleDraweeView picImage;
        public final ImageView videoButton;
        public final ImageView docIcon;
        public final TextView docName;
        public final TextView sendText;
        public final TextView rejectText;
        public final TextView acceptText;
        public final TextView approvalText;
        public final TextView reportText;
        public final TextView deleteText;


        public ViewHolder(View itemView) {
            super(itemView);

            docIcon = itemView.findViewById(R.id.img_cam_doc);
            videoButton = itemView.findViewById(R.id.img_cam_video_btn);
            docName = itemView.findViewById(R.id.txt_cam_doc_name);

            deleteText = itemView.findViewById(R.id.txt_delete);
            profileImage = itemView.findViewById(R.id.img_profile);
            picImage = itemView.findViewById(R.id.img_cam_pic);
            nameText = itemView.findViewById(R.id.txt_name);
            messageText = itemView.findViewById(R.id.txt_cam_mssg);
            reportText = itemView.findViewById(R.id.txt_report);
            timestampText = itemView.findViewById(R.id.txt_timestamp);
            mediaLayout = itemView.findViewById(R.id.lay_cam_img_video);
            docLayout = itemView.findViewById(R.id.lay_cam_doc);
            acceptText = itemView.findViewById(R.id.txt_accept);
            rejectText = itemView.findViewById(R.id.txt_reject);
            sendText = itemView.findViewById(R.id.txt_send);
            approvalText = itemView.findViewById(R.id.txt_approval);

        }

        /**
         * These static accessors return the cached fields directly. onBindViewHolder reaches every
         * view through them.
         */
        public static TextView getNameText(ViewHolder h) { return h.nameText; }
        public static TextView getDocName(ViewHolder h) { return h.docName; }
        public static ImageView getDocIcon(ViewHolder h) { return h.docIcon; }
        public static TextView getDeleteText(ViewHolder h) { return h.deleteText; }
        public static TextView getReportText(ViewHolder h) { return h.reportText; }
        public static TextView getApprovalText(ViewHolder h) { return h.approvalText; }
        public static TextView getAcceptText(ViewHolder h) { return h.acceptText; }
        public static TextView getRejectText(ViewHolder h) { return h.rejectText; }
        public static TextView getSendText(ViewHolder h) { return h.sendText; }
        public static TextView getTimestampText(ViewHolder h) { return h.timestampText; }
        public static SimpleDraweeView getProfileImage(ViewHolder h) { return h.profileImage; }
        public static ReadMoreTextView getMessageText(ViewHolder h) { return h.messageText; }
        public static RelativeLayout getMediaLayout(ViewHolder h) { return h.mediaLayout; }
        public static LinearLayout getDocLayout(ViewHolder h) { return h.docLayout; }
        public static SimpleDraweeView getPicImage(ViewHolder h) { return h.picImage; }
        public static ImageView getVideoButton(ViewHolder h) { return h.videoButton; }

    }
        /**
         * Each callback receives the broadcast found at the holder's current adapter position when
         * the click happens.
         */
        public interface BroadcastListener{

            void onSend(BroadcastT broadcastT);
            void onReject(BroadcastT broadcastT);
            void onAccept(BroadcastT broadcastT);
            void onDelete(BroadcastT broadcastT);
            void onReport(BroadcastT broadcastT);
            void onProfileClick(BroadcastT broadcastT);

        }

        /**
         * May be null. Every action click handler checks it before calling, so clicks made before
         * setListener have no effect.
         */
        public BroadcastListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout parameters.
        View view = layoutInflater.inflate(R.layout.adapter_broadcast_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any exception while binding stops the binding at that point; it is logged and the
        // attachment and action views are hidden. Text views may still show the previous item's data.
        try{

            final BroadcastT broadcast = getItem(position);

            ViewHolder.getNameText(holder).setText(broadcast.getCreatedName());
            String date = dateFormatter.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, broadcast.getCreatedDate());

            // When a designation is present, the timestamp reads as designation, a comma, then the
            // date, for example "Manager, " followed by the formatted date.
            if(AppUtils.isValidString(broadcast.getDesig())){

                date = broadcast.getDesig() + ", " + date;
                ViewHolder.getTimestampText(holder).setText(date);

            }else {

                ViewHolder.getTimestampText(holder).setText(date);
            }

            // This inner try keeps a failure while building the profile image URI from aborting
            // the rest of the bind.
            try{

                // The URL is the base URL, the owner id, an underscore, the author id, then .png.
                // For example, owner "7" and user "42" give the base followed by "7_42.png".
                Uri imageUri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + session.getOwnerId() + "_" + broadcast.getUserId() + ".png");
                ViewHolder.getProfileImage(holder).setImageURI(imageUri);

            }catch (Exception e){}

            // A message that fails isValidString is hidden with GONE, so it takes no space in the
            // row.
            if(AppUtils.isValidString(broadcast.getMssg()))
            {

                ViewHolder.getMessageText(holder).setText(broadcast.getMssg());
                ViewHolder.getMessageText(holder).setVisibility(View.VISIBLE);

            }else {

                ViewHolder.getMessageText(holder).setVisibility(View.GONE);
            }


            // Only the first attachment is ever shown. If getFiles returns null, the outer catch
            // handles it.
            if(broadcast.getFiles().size()>0){

                FileInfo file = broadcast.getFiles().get(0);

                String fileUrl = file.getUrl();
                String filename = file.getName();
                int filetype = file.getType();

                if(AppUtils.isValidString(fileUrl) && (!fileUrl.contains("http://")) &&
                        (!fileUrl.contains("https://"))){

                    fileUrl = "file://" + fileUrl;

                }

                // 1 image, 2 audio, 3 video, 4 document
                if(filetype == 1){

                    // The 550 by 350 resize options make Fresco decode a smaller bitmap for the
                    // row, not the full-size image.
                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(fileUrl));
                    builder.setResizeOptions(new ResizeOptions(550, 350));

                    ImageRequest request = builder.build();
                    // Passing the recycled view's old controller lets Fresco reuse it instead of
                    // building one from scratch.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setOldController(ViewHolder.getPicImage(holder).getController())
                            .build();

                    ViewHolder.getPicImage(holder).setController(controller);

                    ViewHolder.getPicImage(holder).setTag(""+file.getUrl());

                    ViewHolder.getPicImage(holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try{

                                String imageLocationUri = view.getTag().toString().trim();

                                FileOpener opener = new FileOpener(context);
                                opener.openImageDetails(imageLocationUri);

                            }catch (Exception e){}
                        }
                    });

                    // An image hides the video overlay and the document layout and shows the media
                    // layout. All three are set because the view may have shown another type
                    // before.
                    ViewHolder.getVideoButton(holder).setVisibility(View.GONE);
                    ViewHolder.getMediaLayout(holder).setVisibility(View.VISIBLE);
                    ViewHolder.getDocLayout(holder).setVisibility(View.GONE);

                }else if(filetype == 2){

                    // Concatenating with an empty string turns a null file name into the text
                    // "null" instead of throwing.
                    ViewHolder.getDocName(holder).setText(""+filename);

                    ViewHolder.getDocIcon(holder).setImageResource(R.drawable.br_audio);

                    // The document layout is tagged with the broadcast itself, so the click
                    // handler can pass the bound item to openFile.
                    ViewHolder.getDocLayout(holder).setTag(broadcast);
                    ViewHolder.getDocLayout(holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try{

                                BroadcastT item = (BroadcastT) view.getTag();
                                openFile(context,item);

                            }catch (Exception e){}

                        }
                    });

                    // Audio is shown in the document layout with the audio icon, and the media
                    // layout is hidden.
                    ViewHolder.getMediaLayout(holder).setVisibility(View.GONE);
                    ViewHolder.getDocLayout(holder).setVisibility(View.VISIBLE);

                }else if(filetype == 3){

                    // With no thumbnail, the video URL itself (with a file scheme for local paths)
                    // is given to Fresco.
                    String thumbUrl = file.getThumbUrl();
                    if(!AppUtils.isValidString(thumbUrl)){

                        thumbUrl = fileUrl;
                    }

                    Logger.logMessage("file url=" + file.getUrl());

                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(thumbUrl));
                    builder.setResizeOptions(new ResizeOptions(550, 350));

                    ImageRequest request = builder.build();
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setOldController(ViewHolder.getPicImage(holder).getController())
                            .build();

                    ViewHolder.getPicImage(holder).setController(controller);

                    // Unlike an image, a video tag holds the whole broadcast, because a tap opens
                    // it through openFile rather than openImageDetails.
                    ViewHolder.getPicImage(holder).setTag(broadcast);
                    ViewHolder.getPicImage(holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try{

                                BroadcastT item = (BroadcastT) view.getTag();
                                openFile(context,item);

                            }catch (Exception e){

                                Logger.logException(e);
                            }

                        }
                    });

                    // The video button is shown over the thumbnail to mark the attachment as
                    // playable.
                    ViewHolder.getVideoButton(holder).setVisibility(View.VISIBLE);
                    ViewHolder.getMediaLayout(holder).setVisibility(View.VISIBLE);
                    ViewHolder.getDocLayout(holder).setVisibility(View.GONE);

                }else if(filetype == 4){

                    // The icon is picked by file extension, and the checks are case-sensitive;
                    // only the PDF check also accepts an upper-case extension. For example,
                    // "report.xlsx" gets the spreadsheet icon, while "report.XLSX" gets the
                    // generic document icon.
                    if(AppUtils.isValidString(filename)){

                        if(filename.endsWith(".pdf") || filename.endsWith(".PDF")){

                            ViewHolder.getDocIcon(holder).setImageResource(R.drawable.br_pdf);
                        }
                        else if(filename.endsWith(".xls") || filename.endsWith(".xlsx") ||
                                filename.endsWith(".csv")){

                            ViewHolder.getDocIcon(holder).setImageResource(R.drawable.br_excel);
                        }
                        else if(filename.endsWith(".doc") || filename.endsWith(".txt") ||
                                filename.endsWith(".docx") || filename.endsWith(".docm")){

                            ViewHolder.getDocIcon(holder).setImageResource(R.drawable.br_word);
                        }
                        else if(filename.endsWith(".ppt") || filename.endsWith(".pptx") ||
                                filename.endsWith(".ppst")){

                            ViewHolder.getDocIcon(holder).setImageResource(R.drawable.br_ppt);

                        }else {

                            ViewHolder.getDocIcon(holder).setImageResource(R.drawable.br_document);
                        }

                    }else {

                        // A missing or empty file name falls back to the generic document icon.
                        ViewHolder.getDocIcon(holder).setImageResource(R.drawable.br_document);
                    }

                    ViewHolder.getDocName(holder).setText(""+filename);
                    // As with audio, the tag is the broadcast, which openFile needs to find the
                    // first attachment.
                    ViewHolder.getDocLayout(holder).setTag(broadcast);
                    ViewHolder.getDocLayout(holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try{

                                BroadcastT item = (BroadcastT) view.getTag();
                                openFile(context,item);

                            }catch (Exception e){}

                        }
                    });

                    ViewHolder.getMediaLayout(holder).setVisibility(View.GONE);
                    ViewHolder.getDocLayout(holder).setVisibility(View.VISIBLE);

                }


            }else {

                // With no attachment, both attachment layouts are hidden, so a recycled row does
                // not show the previous item's file.
                ViewHolder.getMediaLayout(holder).setVisibility(View.GONE);
                ViewHolder.getDocLayout(holder).setVisibility(View.GONE);
            }



//==================Status=========================================




            ViewHolder.getDeleteText(holder).setVisibility(View.GONE);
            // Each action view is tagged with the adapter position as a string; the click
            // listeners below resolve the item from the holder's current adapter position at
            // click time, so an insert or remove above the row does not change the broadcast.
            ViewHolder.getDeleteText(holder).setTag(""+position);

            // These string position tags are read by the click handlers, but the item itself is
            // resolved from the holder's adapter position.
            ViewHolder.getReportText(holder).setTag(""+position);

            ViewHolder.getApprovalText(holder).setTag(""+position);

            ViewHolder.getAcceptText(holder).setTag(""+position);

            ViewHolder.getRejectText(holder).setTag(""+position);

            ViewHolder.getSendText(holder).setTag(""+position);

            // The profile image shares the same tagging scheme, so its click handler can follow
            // the same lookup pattern as the action views.
            ViewHolder.getProfileImage(holder).setTag(""+position);

            // Delivery: 2 pending approval, 3 rejected, 4 accepted


            if( (session.getUserId().equalsIgnoreCase(broadcast.getUserId()) || broadcast.getAdminList().contains(session.getUserId()))
                    && broadcast.getDelivery() == 1){

                // Reached when the session user wrote the broadcast, or appears in its admin list,
                // and the delivery code is 1. The admin list is checked only here, with a
                // case-sensitive contains, while the author comparison ignores case.
                ViewHolder.getReportText(holder).setVisibility(View.VISIBLE);
                ViewHolder.getSendText(holder).setVisibility(View.GONE);
                ViewHolder.getAcceptText(holder).setVisibility(View.GONE);
                ViewHolder.getRejectText(holder).setVisibility(View.GONE);
                ViewHolder.getApprovalText(holder).setVisibility(View.GONE);

                ViewHolder.getDeleteText(holder).setVisibility(View.VISIBLE);

            }else if(session.getUserId().equalsIgnoreCase(broadcast.getUserId())
                    && broadcast.getDelivery() == 2){

                // The author sees a Pending label and can delete while approval is outstanding.
                ViewHolder.getReportText(holder).setVisibility(View.GONE);
                ViewHolder.getSendText(holder).setVisibility(View.GONE);
                ViewHolder.getAcceptText(holder).setVisibility(View.GONE);
                ViewHolder.getRejectText(holder).setVisibility(View.GONE);
                ViewHolder.getApprovalText(holder).setVisibility(View.VISIBLE);
                ViewHolder.getApprovalText(holder).setText("Pending");

                ViewHolder.getDeleteText(holder).setVisibility(View.VISIBLE);

            }else if(session.getUserId().equalsIgnoreCase(broadcast.getUserId())
                    && broadcast.getDelivery() == 4) {

                // The author of an accepted broadcast sees only the label. Delete stays hidden
                // because of the reset to GONE done before the branches.
                ViewHolder.getReportText(holder).setVisibility(View.GONE);
                ViewHolder.getSendText(holder).setVisibility(View.GONE);
                ViewHolder.getAcceptText(holder).setVisibility(View.GONE);
                ViewHolder.getRejectText(holder).setVisibility(View.GONE);
                ViewHolder.getApprovalText(holder).setVisibility(View.VISIBLE);
                ViewHolder.getApprovalText(holder).setText("Accepted");


            }else if(session.getUserId().equalsIgnoreCase(broadcast.getUserId())
                    && broadcast.getDelivery() == 3) {

                // The author of a rejected broadcast sees only the Rejected label. Delete again
                // relies on the earlier reset.
                ViewHolder.getReportText(holder).setVisibility(View.GONE);
                ViewHolder.getSendText(holder).setVisibility(View.GONE);
                ViewHolder.getAcceptText(holder).setVisibility(View.GONE);
                ViewHolder.getRejectText(holder).setVisibility(View.GONE);
                ViewHolder.getApprovalText(holder).setVisibility(View.VISIBLE);
                ViewHolder.getApprovalText(holder).setText("Rejected");


            }else if(!session.getUserId().equalsIgnoreCase(broadcast.getUserId())
                    && broadcast.getDelivery() == 3) {

                // Other users see the Rejected label and can delete the rejected broadcast.
                ViewHolder.getReportText(holder).setVisibility(View.GONE);
                ViewHolder.getSendText(holder).setVisibility(View.GONE);
                ViewHolder.getAcceptText(holder).setVisibility(View.GONE);
                ViewHolder.getRejectText(holder).setVisibility(View.GONE);
                ViewHolder.getApprovalText(holder).setVisibility(View.VISIBLE);
                ViewHolder.getApprovalText(holder).setText("Rejected");

                ViewHolder.getDeleteText(holder).setVisibility(View.VISIBLE);


            }else if(!session.getUserId().equalsIgnoreCase(broadcast.getUserId())
                    && broadcast.getDelivery() == 2){

                // Other users get Accept and Reject while approval is pending, plus Delete.
                ViewHolder.getReportText(holder).setVisibility(View.GONE);
                ViewHolder.getSendText(holder).setVisibility(View.GONE);
                ViewHolder.getAcceptText(holder).setVisibility(View.VISIBLE);
                ViewHolder.getRejectText(holder).setVisibility(View.VISIBLE);
                ViewHolder.getApprovalText(holder).setVisibility(View.GONE);

                ViewHolder.getDeleteText(holder).setVisibility(View.VISIBLE);

            }else if(!session.getUserId().equalsIgnoreCase(broadcast.getUserId())
                    && broadcast.getDelivery() == 1){

                // A non-author who is not an admin, with delivery code 1, gets no actions. Admins
                // were already caught by the first branch.
                ViewHolder.getReportText(holder).setVisibility(View.GONE);
                ViewHolder.getSendText(holder).setVisibility(View.GONE);
                ViewHolder.getAcceptText(holder).setVisibility(View.GONE);
                ViewHolder.getRejectText(holder).setVisibility(View.GONE);
                ViewHolder.getApprovalText(holder).setVisibility(View.GONE);

            }else if(!session.getUserId().equalsIgnoreCase(broadcast.getUserId())
                    && broadcast.getDelivery() == 4){

                // Other users can only Send once a broadcast has been accepted.
                ViewHolder.getReportText(holder).setVisibility(View.GONE);
                ViewHolder.getSendText(holder).setVisibility(View.VISIBLE);
                ViewHolder.getAcceptText(holder).setVisibility(View.GONE);
                ViewHolder.getRejectText(holder).setVisibility(View.GONE);
                ViewHolder.getApprovalText(holder).setVisibility(View.GONE);
            }

            // A new listener replaces the old one on every bind. It captures the holder, not the
            // position, so the lookup happens at click time.
            ViewHolder.getSendText(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{

                        String index = view.getTag().toString();
                        if(listener != null){

                            // The position is read from the holder at click time. A failed lookup
                            // is silently ignored.
                            listener.onSend(getItem(holder.getAdapterPosition()));
                        }

                    }catch (Exception e){}
                }
            });

            // Reject follows the same pattern as Send: it checks the listener, looks up the item
            // at the holder's current position, and ignores any failure.
            ViewHolder.getRejectText(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try{

                        String index = view.getTag().toString();
                        if(listener != null){

                            listener.onReject(getItem(holder.getAdapterPosition()));
                        }

                    }catch (Exception e){}
                }
            });

            // Delete follows the same lookup as the other actions. The view is visible only in the
            // branches that show it.
            ViewHolder.getDeleteText(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try{

                        String index = view.getTag().toString();
                        if(listener != null){

                            listener.onDelete(getItem(holder.getAdapterPosition()));
                        }

                    }catch (Exception e){}
                }
            });

            // Accept is visible only to non-authors on a broadcast with delivery code 2, but the
            // handler itself does not check this.
            ViewHolder.getAcceptText(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try{

                        String index = view.getTag().toString();
                        if(listener != null){

                            listener.onAccept(getItem(holder.getAdapterPosition()));
                        }

                    }catch (Exception e){}
                }
            });

            // Report is visible only in the delivery-code-1 branch for the author or an admin.
            ViewHolder.getReportText(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try{

                        String index = view.getTag().toString();
                        if(listener != null){

                            listener.onReport(getItem(holder.getAdapterPosition()));
                        }

                    }catch (Exception e){}
                }
            });

            // The profile image forwards to onProfileClick using the same position lookup as the
            // action links.
            ViewHolder.getProfileImage(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try{

                        String index = view.getTag().toString();
                        if(listener != null){

                            listener.onProfileClick(getItem(holder.getAdapterPosition()));
                        }

                    }catch (Exception e){}
                }
            });



        }catch (Exception e){

            // The exception goes to the shared logger before the attachment and action views are
            // hidden.
            Logger.logException(e);
            ViewHolder.getMediaLayout(holder).setVisibility(View.GONE);
            ViewHolder.getDocLayout(holder).setVisibility(View.GONE);
            ViewHolder.getDeleteText(holder).setVisibility(View.GONE);
            ViewHolder.getReportText(holder).setVisibility(View.GONE);
            ViewHolder.getSendText(holder).setVisibility(View.GONE);
            ViewHolder.getAcceptText(holder).setVisibility(View.GONE);
            ViewHolder.getRejectText(holder).setVisibility(View.GONE);
            ViewHolder.getApprovalText(holder).setVisibility(View.GONE);
        }
    }

    /**
     * Clicks on rows that are already bound use the new listener right away, because the handlers
     * read the field when clicked, not when bound.
     */
    public void setListener(BroadcastListener listener){

        this.listener = listener;

    }

    /**
     * Opens the first attachment of the given broadcast: from its local path if there is one,
     * otherwise by downloading an http(s) URL when online. Errors are logged and a toast is shown.
     */
    public final void openFile(Context context, BroadcastT camera){


        try{

            // A broadcast with no attachments returns without a toast.
            if(camera.getFiles().size()<=0){

                return;
            }

            FileInfo info = camera.getFiles().get(0);

            // A valid local path takes priority over the URL in the branches below.
            String fileLocation=info.getLocalPath();
            String fileUrl = info.getUrl();

            Logger.logMessage("file url=" + fileUrl);

            FileOpener opener = new FileOpener(context);

            // Offline with no local path shows a toast, even if an http URL is present.
            if(!AppUtils.isNetworkConnected(context) && !AppUtils.isValidString(fileLocation)){

                AppUtils.showCenterToast(context,"No internet connection");

            }else if(!AppUtils.isValidString(fileLocation) && (fileUrl.startsWith("http") || fileUrl.startsWith("https"))){

                FileDownloadTask task = new FileDownloadTask(this.context,camera);
                task.execute("");

            }else {

                // Reached when a valid local path exists. It is also reached when there is no
                // local path and the URL does not start with http, in which case fileLocation is
                // passed through unchanged.
                opener.openFile(fileLocation);

            }

        }catch (Exception e){

            // Covers any exception in the steps above, including a null file list or URL. The
            // error is logged and a toast tells the user the file could not be opened.
            Logger.logException(e);
            AppUtils.showCenterToast(context,"Unable to open file");
        }
    }


}
