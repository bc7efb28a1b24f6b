/*
 * Binds a paged list of follow-up records to RecyclerView rows, all built from one layout.
 * PagedListAdapter matches rows through diffCallback by follow-up id. onBindViewHolder then fills
 * each row: an icon and a date line chosen from the follow-up type code, a stage-and-author line
 * from the stage map loaded in the constructor, and an attachment preview chosen from the file
 * type. Taps on an image or file preview go to openAttachment, which opens a local copy, starts a
 * download, or hands the remote path to FileOpener. Row taps and video-link taps go to two
 * optional listeners, which are read only when a click happens, so they can be set after rows are
 * bound.
 */
package app.adapters;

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

import app.copy.DataRepository;
import app.ticket.FileDownloadTask;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Keeps the activity, date helper, stage-name map and lookup tables for the adapter's whole life;
 * the constructor sets each of them once and every bind shares them.
 */
public class FollowupListAdapter2 extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Tells the paging list which rows are the same record and which have changed, so only changed
     * rows are bound again when a new page list is submitted.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> diffCallback = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            // Compares by follow-up id alone, so a record whose other fields changed is still
            // treated as the same row; the old item's id must not be null or equals throws.
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            // Relies on whatever equality FollowupListT defines; when this returns false, the row
            // is bound again with the new item.
            return oldItem.equals(newItem);
        }
    };

    public final Activity activity;
    public final DateHelper dateFormatter;
    /**
     * Maps a stage id to its display name, read once from the master data in the constructor, so
     * stages added later do not show until a new adapter is built.
     */
    public final HashMap<String,String> stageNames;
    public final LookupTables lookupTables;

    /**
     * Passes diffCallback to PagedListAdapter, which needs it to diff submitted lists; the
     * activity also serves as the context for the date helper, the repository and the inflater.
     */
    public FollowupListAdapter2(Activity activity){
        super(diffCallback);
        this.activity=activity;
        this.dateFormatter=DateHelper.getInstance(activity);
        // The argument is a filter condition that selects master entries of the employee-stage
        // type; the result is kept as the id-to-name map used when the stage line is built.
        this.stageNames= DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='empStages'");
        this.lookupTables=new LookupTables();
    }

    /**
     * Chooses one of three outcomes: a toast when offline with no local copy, a FileDownloadTask
     * when there is no local copy and the remote path starts with "http", or FileOpener on the
     * local path if there is one and the remote path otherwise. Any exception, including one from
     * a null remote path, is caught and ends the call with nothing shown.
     */
    public final void openAttachment(Context context,FollowupListT item) {
        try {

            FileOpener opener=new FileOpener(context);

            if (AppUtils.isValidString(item.getLocalFile())){

                File f=new File(item.getLocalFile());
                // A stored local path whose file was deleted is cleared on the item itself. The
                // checks below then treat the item as having no local copy, and so does any later
                // call with the same item.
                if (!f.exists()){
                    item.setLocalFile("");
                }

            }

            // The network is checked only when there is no local copy, so a file already on the
            // device still opens offline.
            if (!AppUtils.isNetworkConnected(context) && !AppUtils.isValidString(item.getLocalFile())){

                AppUtils.showCenterToast(context,"No internet connection");

            }else if (!AppUtils.isValidString(item.getLocalFile()) && (item.getRemoteFile().startsWith("http") ||(item.getRemoteFile().startsWith("https")))){

                // The download task gets the activity and the item; what happens after the
                // download lies inside the task.
                FileDownloadTask task=new FileDownloadTask(activity,item);
                task.execute("");

            }else{

                // Reached when a local copy exists, or when there is none and the remote path does
                // not start with "http"; in that last case the remote path goes to FileOpener as
                // it is.
                opener.openFile(AppUtils.isValidString(item.getLocalFile()) ? item.getLocalFile() : item.getRemoteFile());

            }



        }catch (Exception e){}
    }

    /**
     * Caches the row's child views once per inflated layout so each bind sets them without
     * searching the view tree again.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder{

        public final TextView noteText;
        public final ImageView typeImage;
        public final RelativeLayout imageLayout;
        public final SimpleDraweeView mainImage;
        public final ImageView playImage;
        public final LinearLayout loadingLayout;
        public final LinearLayout filesLayout;
        public final TextView fileNameText;
        public final ImageView fileTypeImage;

        public final TextView dateText,joinButton,videoLinkText;
        public final TextView createdByText;

        public final View rootView;

        /**
         * Every view used in binding is looked up here; the ids must exist in
         * adapter_lead_followup_item, or the later casts and setters fail inside the bind's try
         * block.
         */
        public FollowupViewHolder(View itemView) {
            super(itemView);
            noteText=(TextView)itemView.findViewById(R.id.txt_note);
            TextView pcvcText=(TextView)itemView.findViewById(R.id.txt_pcvc_status);
            TextView merText=(TextView)itemView.findViewById(R.id.txt_mer_status);
            dateText=(TextView)itemView.findViewById(R.id.txt_date);
            createdByText=(TextView)itemView.findViewById(R.id.txt_created_by);
            typeImage=(ImageView)itemView.findViewById(R.id.img_type);
            joinButton=(TextView)itemView.findViewById(R.id.join_btn);
            videoLinkText=(TextView) itemView.findViewById(R.id.txt_video_link);

            playImage=(ImageView)itemView.findViewById(R.id.img_play);
            imageLayout=(RelativeLayout) itemView.findViewById(R.id.lay_img);
            mainImage=(SimpleDraweeView)itemView.findViewById(R.id.img_main);
            loadingLayout=(LinearLayout)itemView.findViewById(R.id.lay_loading);
            filesLayout=(LinearLayout)itemView.findViewById(R.id.lay_files);
            fileTypeImage=(ImageView)itemView.findViewById(R.id.img_file_type);
            fileNameText=(TextView)itemView.findViewById(R.id.txt_file_name);

            rootView=itemView;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it; the adapter has a single view type.
        View view= LayoutInflater.from(activity).inflate(R.layout.adapter_lead_followup_item,parent,false);
        return new FollowupViewHolder(view);

    }

    // Builds "Duration is h:m:s" from the time parts of two "date time" strings; null if they can't be parsed.
    public final String calculateDuration(String d1,String d2){

        // Stays null if splitting, parsing or indexing fails, so callers get null rather than an
        // exception.
        String finalString=null;

        try{

            // Only the part after the first space is parsed. A value with no space makes index 1
            // throw, and the date part is ignored, so an end time past midnight gives the distance
            // back across the day rather than forward.
            String[] calltime1=d1.split(" ");
            String[] calltime2=d2.split(" ");

            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            Date date1 = format.parse(calltime1[1]);
            Date date2 = format.parse(calltime2[1]);
            // abs makes the argument order irrelevant; "x 11:30:05" and "x 10:00:00" give
            // 5,405,000 ms either way.
            long difference = Math.abs(date2.getTime() - date1.getTime());

            // For 5,405,000 ms: 5,405,000/3,600,000 = 1 (mod 24 is 1), /60,000 = 90 (mod 60 is
            // 30), /1,000 = 5,405 (mod 60 is 5), giving "Duration is 1:30:5"; fields are not
            // zero-padded.
            finalString="Duration is "+difference/3600000L%24L+":"+difference/60000L%60L+":"+difference/1000L%60L;

        }catch (Exception e){}

        return finalString;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {
            // Undoes the INVISIBLE state a failed earlier bind may have left on this recycled
            // holder.
            holder.itemView.setVisibility(View.VISIBLE);

            // With placeholders enabled a PagedList returns null for rows not yet loaded; the null
            // then throws below and the catch hides the row.
            final FollowupListT item=getItem(position);
            final FollowupViewHolder viewHolder=(FollowupViewHolder)holder;

            if (AppUtils.isValidString(item.getRemarks())) {

                viewHolder.noteText.setVisibility(View.VISIBLE);
                // Commas in the remarks are shown as spaces.
                viewHolder.noteText.setText("" + item.getRemarks().replace(",", " "));
            }else {
                viewHolder.noteText.setVisibility(View.GONE);
            }

            // Each type code picks an icon; a null type throws and hides the row through the outer
            // catch.
            if (item.getFollowupType().equalsIgnoreCase("11")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_visit);
            } else if (item.getFollowupType().equalsIgnoreCase("1")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_inbond_call);
            } else if (item.getFollowupType().equalsIgnoreCase("2")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_outbond_call);
            } else if (item.getFollowupType().equalsIgnoreCase("3")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_missed_call);
            } else if (item.getFollowupType().equalsIgnoreCase("7")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_incoming_email);
            } else if (item.getFollowupType().equalsIgnoreCase("8")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_outgoing_email);
            } else if (item.getFollowupType().equalsIgnoreCase("4")) {

                // Codes "4" and "5" share the same icon.
                viewHolder.typeImage.setImageResource(R.drawable.lm_recieved_message);
            } else if (item.getFollowupType().equalsIgnoreCase("5")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_recieved_message);
            } else if (item.getFollowupType().equalsIgnoreCase("9")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_campaign_response);
            } else if (item.getFollowupType().equalsIgnoreCase("16")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_planner);
            } else if (item.getFollowupType().equalsIgnoreCase("18")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_foward);
            }else if (item.getFollowupType().equalsIgnoreCase("14")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_stage_movement);
            }else if (item.getFollowupType().equalsIgnoreCase("19")) {

                viewHolder.typeImage.setImageResource(R.drawable.lm_appointment);
            }else if (item.getFollowupType().equalsIgnoreCase("23")) {

                viewHolder.typeImage.setImageResource(R.drawable.ic_createtask);
            }else if (item.getFollowupType().equalsIgnoreCase("25")) {

                viewHolder.typeImage.setImageResource(R.drawable.ic_add_member);
            }else if (item.getFollowupType().equalsIgnoreCase("29")) {

                viewHolder.typeImage.setImageResource(R.drawable.timeline_geo_location);
            }else if (item.getFollowupType().equalsIgnoreCase("10")) {

                viewHolder.typeImage.setImageResource(R.drawable.ic_edit);
            }else if (item.getFollowupType().equalsIgnoreCase("55")) {

                viewHolder.typeImage.setImageResource(R.drawable.timeline_video);
            }
            else {
                // Any code not listed above gets the generic icon.
                viewHolder.typeImage.setImageResource(R.drawable.lm_other);
            }

            // Branch order decides the date line: a reminder time that is present and not "0" wins
            // over every type-specific format below. Every branch sets both joinButton and
            // videoLinkText visibility, so a recycled holder never keeps a button from the row it
            // showed before.
            if (AppUtils.isValidString(item.getRemiderTime()) && !item.getRemiderTime().equalsIgnoreCase("0")) {

                viewHolder.dateText.setText(dateFormatter.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, item.getRemiderTime())+" - "+lookupTables.getActivityTypeName(item.getFollowupType()));
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);

            }else if (item.getFollowupType().equalsIgnoreCase("11") && item.getEndDate()>0) {

                // Type "11" with a positive end date shows a start-to-end time range; without one
                // it falls to the next branch and shows only the start date and time.
                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Visit - "+dateFormatter.formatMillis(item.getStartDate(), DateHelper.time12hAmPmPattern)+" to "+dateFormatter.formatMillis(item.getEndDate(), DateHelper.time12hAmPmPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("11")) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Visit - "+dateFormatter.formatMillis(item.getStartDate(),DateHelper.dateTime12hPattern));


            }else if (item.getFollowupType().equalsIgnoreCase("1") && AppUtils.isValidString(item.getCallStartDate()) && AppUtils.isValidString(item.getCallEndDate())) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                // Calls of type "1" or "2" use this format only when both call dates are present;
                // otherwise they fall through to the last-update format at the end. A null
                // duration is appended as the text "null".
                viewHolder.dateText.setText("CALL - "+item.getCallStartDate()+"\n"+calculateDuration(item.getCallStartDate(),item.getCallEndDate()));

            }else if (item.getFollowupType().equalsIgnoreCase("2") && AppUtils.isValidString(item.getCallStartDate()) && AppUtils.isValidString(item.getCallEndDate())) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("CALL - "+item.getCallStartDate()+"\n"+calculateDuration(item.getCallStartDate(),item.getCallEndDate()));

            }
            else if (item.getFollowupType().equalsIgnoreCase("18")) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                // Types "18" and "16" format the last update time; most other typed branches
                // format the start date.
                viewHolder.dateText.setText("Forward - "+ dateFormatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("23")) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Created - "+ dateFormatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("10")) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Edited On - "+ dateFormatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));


            }else if (item.getFollowupType().equalsIgnoreCase("14")) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Conversion - "+ dateFormatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("25")) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Member Added - "+ dateFormatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("29")) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Geo Tag Updated- "+ dateFormatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("31")) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Accept- "+ dateFormatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("33")) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Contact Added- "+ dateFormatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("16")) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("Followup - "+ dateFormatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("55") && item.getTokBoxConf()==1) {

                // For type "55" the first conference flag is tested for 1 and then 2 before the
                // second flag is looked at, so a record with both flags set shows the first flag's
                // label. Only the 1 values of the flags show the join button, and only the second
                // flag shows the video link.
                viewHolder.joinButton.setVisibility(View.VISIBLE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.joinButton.setText("  JOIN  ");
                viewHolder.dateText.setText("Join Screen Share - "+ dateFormatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("55") && item.getTokBoxConf()==2) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                viewHolder.dateText.setText("End Screen Share - "+ dateFormatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("55") && item.getBigBlueConf()==1) {

                viewHolder.joinButton.setVisibility(View.VISIBLE);
                viewHolder.joinButton.setText("  JOIN  ");
                viewHolder.videoLinkText.setVisibility(View.VISIBLE);
                viewHolder.dateText.setText("Join Video Conference - "+ dateFormatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));

            }else if (item.getFollowupType().equalsIgnoreCase("55") && item.getBigBlueConf()==2) {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.VISIBLE);
                viewHolder.dateText.setText("End Video Conference - "+ dateFormatter.formatMillis(item.getStartDate(), DateHelper.dateTime12hPattern));

            }else {

                viewHolder.joinButton.setVisibility(View.GONE);
                viewHolder.videoLinkText.setVisibility(View.GONE);
                // Covers untyped codes, and calls missing a start or end date, by showing the last
                // update time.
                viewHolder.dateText.setText(""+dateFormatter.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));

            }

            // The stage name shows only when the stage id is non-empty and the map has a valid
            // name for it; otherwise only the modifier's name is shown, followed by a space.
            if (AppUtils.isValidString(item.getStageId()) && AppUtils.isValidString(stageNames.get(item.getStageId()))){

                viewHolder.createdByText.setText(""+stageNames.get(item.getStageId())+", "+item.getModifiedName());

            }else{

                viewHolder.createdByText.setText(""+item.getModifiedName()+" ");
            }

            //=============================Attachments=========================================

            try{

                // This inner try keeps an attachment failure from reaching the outer catch, so the
                // rest of the row stays visible. Types 1 and 3 show an image thumbnail, and 3 adds
                // the play overlay; types 2 and 4 show the file row with an audio or document
                // icon; any other value hides every preview view.
                if (item.getFileType()==1){

                    viewHolder.filesLayout.setVisibility(View.GONE);
                    viewHolder.imageLayout.setVisibility(View.VISIBLE);
                    viewHolder.mainImage.setVisibility(View.VISIBLE);
                    viewHolder.playImage.setVisibility(View.GONE);
                    viewHolder.loadingLayout.setVisibility(View.GONE);

                    // ResizeOptions asks Fresco to decode the remote image at about 100 by 100
                    // pixels, which keeps thumbnail memory small.
                    ImageRequestBuilder builder=ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getRemoteFile())).setResizeOptions(new ResizeOptions(100,100));
                    ImageRequest request = builder.build();
                    // Passing the view's current controller lets Fresco reuse it when a recycled
                    // row is bound again.
                    AbstractDraweeController imageController = ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(viewHolder.mainImage.getController())).build();
                    viewHolder.mainImage.setController(imageController);
                    // The item is stored as the tag and read back on click, so a tap opens
                    // whatever item this holder bound last.
                    viewHolder.imageLayout.setTag(item);
                    viewHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity,(FollowupListT) v.getTag());
                        }
                    });

                }
                else if (item.getFileType()==2){

                    viewHolder.filesLayout.setVisibility(View.VISIBLE);
                    viewHolder.imageLayout.setVisibility(View.GONE);
                    viewHolder.playImage.setVisibility(View.GONE);

                    if (AppUtils.isValidString(item.getFileName())){

                        viewHolder.fileNameText.setVisibility(View.VISIBLE);
                        viewHolder.fileNameText.setText(""+item.getFileName());

                    }else{

                        viewHolder.fileNameText.setVisibility(View.VISIBLE);
                        // An audio attachment with no file name shows a fixed label.
                        viewHolder.fileNameText.setText("Audio File");
                    }

                    viewHolder.fileTypeImage.setImageResource(R.drawable.chat_play_audio);

                    viewHolder.filesLayout.setTag(item);
                    viewHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity,(FollowupListT) v.getTag());
                        }
                    });

                }
                else if (item.getFileType()==3){

                    viewHolder.filesLayout.setVisibility(View.GONE);
                    viewHolder.imageLayout.setVisibility(View.VISIBLE);
                    viewHolder.mainImage.setVisibility(View.VISIBLE);
                    // Type 3 is drawn like type 1, with the play icon shown over the thumbnail.
                    viewHolder.playImage.setVisibility(View.VISIBLE);

                    ImageRequestBuilder builder=ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getRemoteFile())).setResizeOptions(new ResizeOptions(100,100));
                    ImageRequest request = builder.build();
                    AbstractDraweeController imageController = ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(viewHolder.mainImage.getController())).build();
                    viewHolder.mainImage.setController(imageController);
                    viewHolder.imageLayout.setTag(item);
                    viewHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity,(FollowupListT) v.getTag());
                        }
                    });
                }
                else if (item.getFileType()==4){

                    viewHolder.filesLayout.setVisibility(View.VISIBLE);
                    viewHolder.imageLayout.setVisibility(View.GONE);
                    viewHolder.playImage.setVisibility(View.GONE);

                    if (AppUtils.isValidString(item.getFileName())){

                        viewHolder.fileNameText.setVisibility(View.VISIBLE);
                        viewHolder.fileNameText.setText("" + item.getFileName());

                    }else{

                        viewHolder.fileNameText.setVisibility(View.VISIBLE);
                        viewHolder.fileNameText.setText("Document");
                    }

                    // Document rows fall back to the label "Document" and always use the document
                    // icon.
                    viewHolder.fileTypeImage.setImageResource(R.drawable.chat_doc);


                    viewHolder.filesLayout.setTag(item);
                    viewHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(activity,(FollowupListT) v.getTag());
                        }
                    });

                }

                else{

                    // Hiding both containers and the inner image views keeps a recycled holder
                    // from showing the previous row's attachment.
                    viewHolder.filesLayout.setVisibility(View.GONE);
                    viewHolder.imageLayout.setVisibility(View.GONE);
                    viewHolder.mainImage.setVisibility(View.GONE);
                    viewHolder.playImage.setVisibility(View.GONE);

                }

            }catch (Exception e){}


            // Only the position is tagged. The item is read again with getItem at the holder's
            // current adapter position when clicked, so the listener gets the row that was tapped.
            viewHolder.rootView.setTag(""+position);
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos=viewHolder.getAdapterPosition();
                    // NO_POSITION is returned while the holder is being removed or its layout is
                    // pending; the click is ignored then.
                    if (pos==RecyclerView.NO_POSITION) return;
                    FollowupListT item=getItem(pos);

                    if (clickListener!=null){

                        // The position argument is always 0; receivers should use the item passed
                        // with it.
                        clickListener.onItemClick(v,0,item);

                    }

                }
            });

            // Like the row tap, the link tap reads the item at the holder's current position and
            // not from this tag.
            viewHolder.videoLinkText.setTag(""+position);
            viewHolder.videoLinkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos=viewHolder.getAdapterPosition();
                    if (pos==RecyclerView.NO_POSITION) return;
                    FollowupListT item=getItem(pos);

                    // Taps on the video link text are delivered to the long-click listener, with 0
                    // as the position argument.
                    if (longClickListener!=null){

                        longClickListener.onItemLongClick(v,0,item);

                    }

                }
            });


        }catch (Exception e){
            // INVISIBLE hides the row's content but keeps its space in the list; the next
            // successful bind of this holder shows it again.
            holder.itemView.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Null until setClickListener is called; it is checked at click time, so rows bound earlier
     * pick up a listener set later.
     */
    public OnFollowupClickListener clickListener;

    public void setClickListener(OnFollowupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives row taps with the item read at the holder's current adapter position.
     */
    public interface OnFollowupClickListener {

        void onItemClick(View view, int position, FollowupListT item);

    }

    /**
     * Null until setLongClickListener is called; like clickListener, it is read only when a tap
     * happens.
     */
    public OnFollowupLongClickListener longClickListener;

    public void setLongClickListener(OnFollowupLongClickListener clickListener) {
        this.longClickListener = clickListener;
    }

    /**
     * Receives taps on the video link text, not long presses, since no long-click handler is
     * registered on any view.
     */
    public interface OnFollowupLongClickListener {

        void onItemLongClick(View view, int position, FollowupListT item);

    }

}
