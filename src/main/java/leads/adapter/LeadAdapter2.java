/*
 * Binds a paged list of FollowupListT records to rows of a RecyclerView. Each row shows remarks, a
 * type icon, a date line worded by followup type, a stage and modifier line, and an optional
 * image, audio or document attachment. The adapter is built once per Activity, which also supplies
 * a date formatter, a stage id-to-name map and a type-name lookup used during every bind. Row taps
 * go to two optional listeners set after construction. Attachment taps go through
 * openFollowupFile, which picks between a local file, a background download and a no-network
 * toast.
 */
package leads.adapter;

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

import app.copy.DataRepository;
import app.ticket.FileDownloadTask;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * PagedListAdapter diffs pages off the main thread using DIFF_CALLBACK and passes individual items
 * to onBindViewHolder through getItem(position).
 */
public class LeadAdapter2 extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Turns a followup type code into the display name appended after a reminder date; created
     * once in the constructor and shared by all rows.
     */
    public final LookupTables followupTypeNames;
    /**
     * Used both as the Context for inflating, formatting and repository access, and as the host
     * Activity handed to FileDownloadTask.
     */
    public final Activity activity;



    /**
     * Stage id to stage name, loaded once at construction, so stages added later are not seen
     * until a new adapter is built.
     */
    public final HashMap<String,String> stageNames;
    public final DateHelper dateHelper;

    /**
     * Can be set or replaced at any time; click handlers read the field when the click happens,
     * not when the row was bound.
     */
    public void setPrimaryListener(FollowupClickListener primaryListener) {
        this.primaryListener = primaryListener;
    }

    /**
     * Receives taps on a whole row; a null value simply ignores them.
     */
    public FollowupClickListener primaryListener;

    public void setSecondaryListener(CampaignClickListener secondaryListener) {
        this.secondaryListener = secondaryListener;
    }

    /**
     * Receives taps on the video link text only; a null value ignores them.
     */
    public CampaignClickListener secondaryListener;


    /**
     * Runs repository and helper lookups on the calling thread, so construction cost includes the
     * stage-map query.
     */
    public LeadAdapter2(Activity context) {
        super(DIFF_CALLBACK);
        this.activity = context;
        dateHelper = DateHelper.getInstance(activity);
        // The argument is a filter expression passed to the repository, limiting the map to master
        // rows whose masterType is recStages.
        stageNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='recStages'");
        followupTypeNames=new LookupTables();

    }

    /**
     * Shared, stateless callback used by the paging diff to decide which rows moved, changed or
     * stayed.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<FollowupListT>() {


        // Identity is the followup id alone; two records with the same id count as the same row
        // even if everything else differs.
        @Override
        public boolean areItemsTheSame(@NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
            // getFollowupId must not return null here, or the diff throws.
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }

        // Called only for pairs that passed areItemsTheSame; a false result makes the row rebind,
        // so this depends on FollowupListT.equals comparing field values.
        @Override
        public boolean areContentsTheSame(@NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Recycled holders keep whatever the previous item set, so every branch below sets visibility
     * for each view it touches. The type icon comes from a case-insensitive match on the type code
     * string: codes 4 and 5 share one icon, and any unlisted code falls back to lm_other.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
     // Any exception inside the bind is swallowed. Views that were not yet updated then keep the
     // values from their previous item.
     try {
         // With placeholders enabled, PagedListAdapter.getItem returns null for rows not yet
         // loaded, and such a row is cleared below.
         FollowupListT followupListT = getItem(position);
         // The cast holds because onCreateViewHolder only ever creates FollowupViewHolder.
         FollowupViewHolder viewHolder = (FollowupViewHolder) holder;
         if (followupListT == null) {
             viewHolder.getRemarksText().setVisibility(View.GONE);
             viewHolder.getTypeIcon().setImageDrawable(null);
             viewHolder.getDateText().setText("");
             viewHolder.getCreatedByText().setText("");
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getFilesLayout().setVisibility(View.GONE);
             viewHolder.getImageLayout().setVisibility(View.GONE);
             viewHolder.getRootView().setOnClickListener(null);
             return;
         }
         if(AppUtils.isValidString(followupListT.getRemarks())) {
             viewHolder.getRemarksText().setVisibility(View.VISIBLE);
             // Commas become spaces; for example "met,called" is shown as "met called".
             viewHolder.getRemarksText().setText(""+followupListT.getRemarks().replace(",", " "));
         }else
             viewHolder.getRemarksText().setVisibility(View.GONE);

        /*TYPE ICON*/
         if(followupListT.getFollowupType().equalsIgnoreCase("11"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_visit);
         else if(followupListT.getFollowupType().equalsIgnoreCase("1"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_inbond_call);
         else if(followupListT.getFollowupType().equalsIgnoreCase("2"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_outbond_call);
         else if(followupListT.getFollowupType().equalsIgnoreCase("3"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_missed_call);
         else if(followupListT.getFollowupType().equalsIgnoreCase("7"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_incoming_email);
         else if(followupListT.getFollowupType().equalsIgnoreCase("8"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_outgoing_email);
         else if(followupListT.getFollowupType().equalsIgnoreCase("4"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
         else if(followupListT.getFollowupType().equalsIgnoreCase("5"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_recieved_message);
         else if(followupListT.getFollowupType().equalsIgnoreCase("9"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_campaign_response);
         else if(followupListT.getFollowupType().equalsIgnoreCase("16"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_planner);
         else if(followupListT.getFollowupType().equalsIgnoreCase("18"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_foward);
         else if(followupListT.getFollowupType().equalsIgnoreCase("14"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_stage_movement);
         else if(followupListT.getFollowupType().equalsIgnoreCase("19"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_appointment);
         else if(followupListT.getFollowupType().equalsIgnoreCase("23"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.ic_createtask);
         else if(followupListT.getFollowupType().equalsIgnoreCase("25"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.ic_add_member);
         else if(followupListT.getFollowupType().equalsIgnoreCase("29"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.timeline_geo_location);
         else if(followupListT.getFollowupType().equalsIgnoreCase("10"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.ic_edit);
         else if(followupListT.getFollowupType().equalsIgnoreCase("55"))
             viewHolder.getTypeIcon().setImageResource(R.drawable.timeline_video);
         else
             viewHolder.getTypeIcon().setImageResource(R.drawable.lm_other);


         /*DATE FORMAT*/

         if(AppUtils.isValidString(followupListT.getRemiderTime())&&!followupListT.getRemiderTime().equalsIgnoreCase("0")){
             // The reminder branch is tested before any type check, so any followup with a
             // reminder other than "0" uses this layout. The stored reminder string is re-parsed
             // from dateTimePattern and rendered with dateTime12hPattern.
             String followupDate = dateHelper.reformat(DateHelper.dateTimePattern,DateHelper.dateTime12hPattern,followupListT.getRemiderTime());
             // The type name comes from LookupTables rather than the icon chain, so the text and
             // the icon are looked up from separate tables.
             viewHolder.getDateText().setText(followupDate+" - "+followupTypeNames.getActivityTypeName(followupListT.getFollowupType()));
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
         } else if(followupListT.getFollowupType().equalsIgnoreCase("11") && followupListT.getEndDate() > 0){
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText("Visit - "+dateHelper.formatMillis(followupListT.getStartDate(),DateHelper.time12hAmPmPattern)+" to "+
                     dateHelper.formatMillis(followupListT.getEndDate(),DateHelper.time12hAmPmPattern));
         }else if(followupListT.getFollowupType().equalsIgnoreCase("11")){
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             // A visit with no end time (zero or negative) shows the full start date-time instead.
             viewHolder.getDateText().setText(
                     "Visit - "+dateHelper.formatMillis(followupListT.getStartDate(),DateHelper.dateTime12hPattern)
                           );
         }else if(followupListT.getFollowupType().equalsIgnoreCase("1") && AppUtils.isValidString(followupListT.getCallStartDate()) && AppUtils.isValidString(followupListT.getCallEndDate())){
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             // Reached only when both call time strings are non-empty. A type 1 or 2 call missing
             // either string falls through to the final else and shows the last update time.
             viewHolder.getDateText().setText(
                     "CALL - "+followupListT.getCallStartDate()+"\n"+
                             formatDuration(followupListT.getCallStartDate(),followupListT.getCallEndDate())
                     );
         }else
         if(followupListT.getFollowupType().equalsIgnoreCase("2") && AppUtils.isValidString(followupListT.getCallStartDate()) && AppUtils.isValidString(followupListT.getCallEndDate())){
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText(
                     "CALL - "+followupListT.getCallStartDate()+"\n"+
                             formatDuration(followupListT.getCallStartDate(),followupListT.getCallEndDate())
             );
         }else
         if(followupListT.getFollowupType().equalsIgnoreCase("18")){
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             // Forward and type 16 rows use getLastUpdateTime, while the created, edited,
             // conversion, member, geo, accept and contact rows that follow use getStartDate.
             viewHolder.getDateText().setText("Forward - "+dateHelper.formatMillis(followupListT.getLastUpdateTime(),DateHelper.dateTime12hPattern));
         }
         else if(followupListT.getFollowupType().equalsIgnoreCase("23")) {
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText("Created - " + dateHelper.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
         }
         else if(followupListT.getFollowupType().equalsIgnoreCase("10")) {
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText("Edited On - " + dateHelper.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
         }
         else if(followupListT.getFollowupType().equalsIgnoreCase("14")) {
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText("Conversion - " + dateHelper.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
         }
         else if(followupListT.getFollowupType().equalsIgnoreCase("25")) {
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText("Member Added - " + dateHelper.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
         }
         else if(followupListT.getFollowupType().equalsIgnoreCase("29")) {
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText("Geo Tag Updated- " + dateHelper.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
         }
         else if(followupListT.getFollowupType().equalsIgnoreCase("31")) {
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText("Accept- " + dateHelper.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
         }
         else if(followupListT.getFollowupType().equalsIgnoreCase("33")) {
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText("Contact Added- " + dateHelper.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
         }
         else if(followupListT.getFollowupType().equalsIgnoreCase("16")) {
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText("Followup - " + dateHelper.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
         }
         else if(followupListT.getFollowupType().equalsIgnoreCase("55") && followupListT.getTokBoxConf()==1){
             // The getTokBoxConf checks come before the getBigBlueConf checks, so a type 55 row
             // with both flags set takes a getTokBoxConf branch. Values other than 1 or 2 in both
             // flags fall to the final else.
             viewHolder.getJoinButton().setVisibility(View.VISIBLE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getJoinButton().setText("  JOIN  ");
             // A state 1 row shows a JOIN button but keeps the video link hidden.
             viewHolder.getDateText().setText("Join Screen Share - "+dateHelper.formatMillis(followupListT.getLastUpdateTime(),DateHelper.dateTime12hPattern));
         }else if(followupListT.getFollowupType().equalsIgnoreCase("55") && followupListT.getTokBoxConf()==2){
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText(
                     "End Screen Share - "+dateHelper.formatMillis(followupListT.getStartDate(),DateHelper.dateTime12hPattern)
             );
         }
         else if(followupListT.getFollowupType().equalsIgnoreCase("55") && followupListT.getBigBlueConf()==1){
             // A getBigBlueConf state 1 row shows both the JOIN button and the tappable video link
             // that routes to secondaryListener.
             viewHolder.getJoinButton().setVisibility(View.VISIBLE);
             viewHolder.getJoinButton().setText("  JOIN  ");
             viewHolder.getVideoLinkText().setVisibility(View.VISIBLE);
             viewHolder.getDateText().setText("Join Video Conference - "+dateHelper.formatMillis(followupListT.getLastUpdateTime(),DateHelper.dateTime12hPattern));
         }else if(followupListT.getFollowupType().equalsIgnoreCase("55") && followupListT.getBigBlueConf()==2){
             // State 2 removes the JOIN button but leaves the video link visible.
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.VISIBLE);
             viewHolder.getDateText().setText(
                     "End Video Conference - "+dateHelper.formatMillis(followupListT.getStartDate(),DateHelper.dateTime12hPattern)
             );
         }
         else{
             // Default for every other type, and for types whose specific condition failed: the
             // last update time with no prefix.
             viewHolder.getJoinButton().setVisibility(View.GONE);
             viewHolder.getVideoLinkText().setVisibility(View.GONE);
             viewHolder.getDateText().setText(""+dateHelper.formatMillis(followupListT.getLastUpdateTime(),DateHelper.dateTime12hPattern));
         }



         /*STAGE NAME and CREATED BY*/
         if (AppUtils.isValidString(followupListT.getStageId())){
             // The stage name comes from the map loaded in the constructor. When the id is missing
             // from that map, HashMap.get returns null and string concatenation renders it as the
             // text null.
             viewHolder.getCreatedByText().setText(""+stageNames.get(followupListT.getStageId())+", "+followupListT.getModifiedName());
         }else {
             viewHolder.getCreatedByText().setText("" + followupListT.getModifiedName() + " ");
         }

         /*Files Layout*/
         try {
             // The attachment block has its own catch, so a bad file record, such as an unparsable
             // or null remote URI, stops the attachment setup and hides its views. The row click
             // wiring below still runs. File types handled: 1 image, 2 audio, 3 image with play
             // overlay, 4 document; any other value hides all attachment views.
             if (followupListT.getFileType() == 1) {
                 viewHolder.getFilesLayout().setVisibility(View.GONE);
                 viewHolder.getImageLayout().setVisibility(View.VISIBLE);
                 viewHolder.getMainImage().setVisibility(View.VISIBLE);
                 viewHolder.getPlayIcon().setVisibility(View.GONE);
                 viewHolder.getLoadingLayout().setVisibility(View.GONE);
                 // The image is decoded at about 100x100 to keep thumbnail memory small, whatever
                 // size the remote image is.
                 ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(followupListT.getRemoteFile())).setResizeOptions(new ResizeOptions(100, 100)).build();
                 // Passing the holder's current controller lets Fresco reuse it on a recycled view
                 // instead of building a fresh hierarchy.
                 PipelineDraweeControllerBuilder controller = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(viewHolder.getMainImage().getController());
                 DraweeController controller1 = controller.build();
                 viewHolder.getMainImage().setController(controller1);
                 // The item is stored as the view's tag so the click handler opens the record
                 // bound most recently. A captured local variable would point at whatever item the
                 // holder showed when the listener was created.
                 viewHolder.getImageLayout().setTag(followupListT);
                 viewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         openFollowupFile(activity, (FollowupListT) v.getTag());

                     }
                 });
             } else if (followupListT.getFileType() == 2) {
                 // Audio and document rows share filesLayout and differ only in the icon and in
                 // the default label used when there is no file name.
                 viewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                 viewHolder.getImageLayout().setVisibility(View.GONE);
                 viewHolder.getPlayIcon().setVisibility(View.GONE);
                 if(AppUtils.isValidString(followupListT.getFileName())){
                     viewHolder.getFileNameText().setVisibility(View.VISIBLE);
                     viewHolder.getFileNameText().setText("" + followupListT.getFileName());
                 }
                 else{
                     viewHolder.getFileNameText().setVisibility(View.VISIBLE);
                     // The fallback label is shown when getFileName is null or otherwise rejected
                     // by AppUtils.isValidString.
                     viewHolder.getFileNameText().setText("Audio File");
                 }

                 viewHolder.getFileTypeIcon().setImageResource(R.drawable.chat_play_audio);
                 viewHolder.getFilesLayout().setTag(followupListT);
                 viewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         openFollowupFile(activity, (FollowupListT) v.getTag());
                     }
                 });

             } else if (followupListT.getFileType() == 3) {
                 viewHolder.getFilesLayout().setVisibility(View.GONE);
                 viewHolder.getImageLayout().setVisibility(View.VISIBLE);
                 viewHolder.getMainImage().setVisibility(View.VISIBLE);
                 // Type 3 uses the same thumbnail path as type 1 but also shows the play overlay
                 // on top.
                 viewHolder.getPlayIcon().setVisibility(View.VISIBLE);
                 ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(followupListT.getRemoteFile())).setResizeOptions(new ResizeOptions(100, 100)).build();
                 PipelineDraweeControllerBuilder controller = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(viewHolder.getMainImage().getController());
                 DraweeController controller1 = controller.build();
                 viewHolder.getMainImage().setController(controller1);
                 viewHolder.getImageLayout().setTag(followupListT);
                 viewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         openFollowupFile(activity, (FollowupListT) v.getTag());

                     }
                 });
             } else if (followupListT.getFileType() == 4) {
                 viewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                 viewHolder.getImageLayout().setVisibility(View.GONE);
                 viewHolder.getPlayIcon().setVisibility(View.GONE);
                 if(AppUtils.isValidString(followupListT.getFileName())){
                     viewHolder.getFileNameText().setVisibility(View.VISIBLE);
                     viewHolder.getFileNameText().setText("" + followupListT.getFileName());
                 }
                 else{
                     viewHolder.getFileNameText().setVisibility(View.VISIBLE);
                     viewHolder.getFileNameText().setText("Document");
                 }

                 // Document rows get the chat_doc icon; the click path is the same
                 // openFollowupFile call as for audio.
                 viewHolder.getFileTypeIcon().setImageResource(R.drawable.chat_doc);
                 viewHolder.getFilesLayout().setTag(followupListT);
                 viewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         openFollowupFile(activity, (FollowupListT) v.getTag());

                     }
                 });
             } else {
                 // No attachment: every attachment view is hidden so a recycled row shows no
                 // leftover thumbnail.
                 viewHolder.getFilesLayout().setVisibility(View.GONE);
                 viewHolder.getImageLayout().setVisibility(View.GONE);
                 viewHolder.getMainImage().setVisibility(View.GONE);
                 viewHolder.getPlayIcon().setVisibility(View.GONE);
             }
         }
         catch (Exception ex){
             viewHolder.getFilesLayout().setVisibility(View.GONE);
             viewHolder.getImageLayout().setVisibility(View.GONE);
         }


         // The adapter position is stored as a string tag; a click reads the holder's current
         // position and the item from the current list there rather than captured at bind time.
         viewHolder.getRootView().setTag(""+position);
         viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // getItem is called with the holder's current position at click time, so a list
                 // changed since this bind without a rebind still yields this row's record.
                 int clickedPosition = holder.getAdapterPosition();
                 if (clickedPosition == RecyclerView.NO_POSITION) return;
                 FollowupListT followupListT = getItem(clickedPosition);
                 // The position argument passed to both listeners is always 0; the clicked record
                 // is passed in the third argument instead.
                 if(primaryListener!=null)
                     primaryListener.onItemClick(v,0,followupListT);
             }
         });

         // Same position-tag scheme as the root view, but the tap goes to secondaryListener.
         viewHolder.getVideoLinkText().setTag(""+position);
         viewHolder.getVideoLinkText().setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 int clickedPosition = holder.getAdapterPosition();
                 if (clickedPosition == RecyclerView.NO_POSITION) return;
                 FollowupListT followupListT = getItem(clickedPosition);
                 if(secondaryListener!=null)
                     secondaryListener.onItemClick(v,0,followupListT);
             }
         });

     }catch (Exception ignored){}

    }

    /**
     * Every row uses the same layout; viewType is not read.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets layout params resolve against the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.adapter_lead_followup_item, parent, false);

        return new FollowupViewHolder(itemView);
    }


    /**
     * Looks up each child view once per holder, so binds avoid repeated findViewById calls.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {

        public final TextView remarksText;
        public final ImageView typeIcon;
        public final ImageView playIcon;
        public final TextView dateText;
        public final TextView joinButton,videoLinkText;
        public final TextView createdByText;
        public final LinearLayout filesLayout;
        public final RelativeLayout imageLayout;
        public final SimpleDraweeView mainImage;
        public final LinearLayout loadingLayout;
        public final ImageView fileTypeIcon;

        public final TextView fileNameText;

        /**
         * Kept separately so bind code can set a tag and click listener on the whole row.
         */
        public final View rootView;

        public FollowupViewHolder(@NonNull View itemView) {
            super(itemView);
            remarksText = itemView.findViewById(R.id.txt_note);
            TextView statusText1 = itemView.findViewById(R.id.txt_pcvc_status);
            TextView statusText = itemView.findViewById(R.id.txt_mer_status);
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
     * Listener for a tap anywhere on a row.
     */
    public interface FollowupClickListener {
        void onItemClick(View view, int position, FollowupListT followupListT);
    }

    /**
     * Same signature as FollowupClickListener, kept as a separate type so the two click routes are
     * wired independently.
     */
    public interface CampaignClickListener {
        void onItemClick(View view, int position, FollowupListT followupListT);
    }



    /**
     * Opens an attachment by one of three routes. With no usable local copy and no network, it
     * shows a toast. With no local copy and a remote path starting with http, it starts
     * FileDownloadTask. Otherwise it hands the local path to FileOpener. Any exception, such as a
     * null remote path, is swallowed, so nothing visible happens.
     */
    public final void openFollowupFile(Context context,FollowupListT listT) {
        try{
            FileOpener fileOpener = new FileOpener(context);
            // A stored local path whose file no longer exists is cleared on the item itself. The
            // check below then treats it as not downloaded, and the cleared path stays on that
            // in-memory record.
            if(AppUtils.isValidString(listT.getLocalFile())){
                File file = new File(listT.getLocalFile());
                if(!file.exists())
                    listT.setLocalFile("");
            }
            // Checked first, so an offline tap with no local file never reaches the download
            // branch.
            if(!AppUtils.isNetworkConnected(context)&&!AppUtils.isValidString(listT.getLocalFile())){
                AppUtils.showCenterToast(context,"No internet connection");
            }else if(!AppUtils.isValidString(listT.getLocalFile())&&(listT.getRemoteFile().startsWith("http")||listT.getRemoteFile().startsWith("https"))){
                // The task receives the Activity held by the adapter, not the context parameter,
                // and gets a single empty-string argument.
                new FileDownloadTask(activity, listT).execute("");
            }else{
                fileOpener.openFile(listT.getLocalFile());
            }
        }catch (Exception ignored){}
    }

    /**
     * Builds an "H:M:S" call duration from two date-time strings. Only the second space-separated
     * token of each (its time of day) is used. For example, "<date> 10:00:00" and "<date>
     * 10:05:30" give 330000 ms, then 0 hours, 5 minutes and 30 seconds, returned as "Duration is
     * 0:5:30" with no zero padding.
     */
    public final String formatDuration(String callStartTime,String callEndTime){
        String duration = null;
        try{
            // A string with no space produces a one-element array, so the index below throws and
            // the method returns null.
            String[] callStartTimes = callStartTime.split(" ");
            String[] callEndTimes = callEndTime.split(" ");

            // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

            Date callStartDate = simpleDateFormat.parse(callStartTimes[1]);
            Date callEndDate = simpleDateFormat.parse(callEndTimes[1]);

            // The absolute value makes the order of the two times irrelevant; 10:05:30 to 10:00:00
            // also gives 330000 ms.
            long difference = Math.abs(callEndDate.getTime() - callStartDate.getTime());

            // Hours are taken modulo 24 and minutes and seconds modulo 60, so each part stays in
            // its clock range.
            duration = "Duration is "+(difference / (60 * 60 * 1000)) % 24+":"+(difference / (60 * 1000)) % 60+":"+(difference / 1000) % 60;

        }catch (Exception ignored){}

        // Null whenever splitting or parsing fails, because the catch leaves the initial value in
        // place.
        return duration;
    }
    




}
