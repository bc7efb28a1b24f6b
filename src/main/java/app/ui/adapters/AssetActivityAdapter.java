/*
 * Binds asset activity records to RecyclerView rows, each showing the asset name, the activity's
 * updated date and up to six stage photos. onBindViewHolder first clears the recycled row with
 * resetRow and then chooses one of two photo sources. When the activity has no image JSON, it
 * reads image records from DataRepository by activity id and loads their remote paths with Fresco
 * into the photoN slots. Otherwise it parses the JSON and decodes local files into the
 * offlineImageN slots. Stage names are looked up per image with the adapter's projectId, and row
 * and edit-icon taps go to the listener interfaces when one is set.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import common.db.tables.IMSAssetActivityT;
import common.db.tables.IMSAssetDataT;
import common.db.tables.ImsImagesT;
import common.db.tables.ImsStagesDataT;

import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.FileOpener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uses one row layout and one view holder type; every row has six remote photo slots and six local
 * photo slots, and binding decides which of them become visible.
 */
public class AssetActivityAdapter extends RecyclerView.Adapter<AssetActivityAdapter.AssetActivityViewHolder> {

    /**
     * Held by reference, so the caller's list is what getItemCount and onBindViewHolder read. Each
     * entry is cast to IMSAssetActivityT at bind time.
     */
    private final ArrayList<Object> activities;
    private final LayoutInflater inflater;
    private final Activity activity;
    private final DateHelper dateFormatter;
    private final String projectId;
    /**
     * Only invoked if non-null when the row is tapped; this adapter has no setter for it, so it
     * starts out null.
     */
    private ItemClickListener itemClickListener;
    private EditClickListener editClickListener;
    /**
     * Overwritten on every bind with the asset of the row being bound, so after binding it holds
     * whichever row was bound last, not any particular row.
     */
    IMSAssetDataT asset;
    /**
     * Overwritten for every photo shown, so it ends up holding the stage of the last image bound
     * in the last row bound.
     */
    ImsStagesDataT stage;

    /*
    * Mode:
    *   1. 0: Mode edit
    *   2. 1: edit icon hidden
    * */
    private int displayMode = 0;


    /**
     * displayMode 1 hides the edit icon on every row; any other value shows it for items that
     * carry a valid activity id. The inflater and date helper are taken from the given activity
     * once, here, and reused for every row.
     */
    public AssetActivityAdapter(Activity activity, ArrayList<Object> activities,String projectId,int displayMode) {
        this.activities = activities;
        this.projectId=projectId;
        this.displayMode = displayMode;
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dateFormatter = DateHelper.getInstance(activity);


    }

    /**
     * May be called before or after binding, because the edit icon's click handler reads this
     * field when tapped, not when the row is bound.
     */
    public void setEditClickListener(EditClickListener editItemClickListener) {
        this.editClickListener = editItemClickListener;
    }

    /**
     * Inflates a fresh row without attaching it to the parent (false), as RecyclerView attaches it
     * itself; view references are looked up once in the holder's constructor.
     */
    @Override
    public AssetActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AssetActivityViewHolder(inflater.inflate(R.layout.asset_activity_adapter, viewGroup, false));
    }

    /**
     * Any exception during binding, such as a failed cast, a missing asset or stage, or malformed
     * image JSON, is caught by the outer catch. The row then keeps only what was set before the
     * failure, on top of the blank state from resetRow, and may have no click listeners.
     */
    @Override
    public void onBindViewHolder(AssetActivityViewHolder holder, int pos) {
        // Must run first because holders are reused. Without it, a row that previously showed five
        // photos would still show slots four and five after being rebound to an item with three.
        resetRow(holder);
        try{
            // The position indexes the list directly, so pos must be within 0 to getItemCount()
            // minus 1, which RecyclerView guarantees while the list and notifications stay in
            // step.
            final IMSAssetActivityT item = (IMSAssetActivityT) activities.get(pos);

            // Set on every bind because resetRow does not touch this image.
            holder.remarksImage.setImageResource(R.drawable.ic_createtask);
            // Asset details are looked up per bind by the item's asset id rather than stored in
            // the list, so a null result makes the next line throw into the outer catch.
            asset = DataRepository.getInstance(activity).getAssetData( item.getAssetId());
            holder.assetNameText.setText("" + asset.getAssetName());


            // No image JSON: show the synced images from their remote paths
            if(!AppUtils.isValidString(item.getImgList())){
                // The stored date is converted from the dateTimePattern form to the 12-hour
                // dateTime12hPattern form and shown with a leading space. Both branches set it
                // identically.
                holder.dateText.setText(" " +dateFormatter.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, item.getActivityUpdatedDate()));
                // Fetches the image records linked to this activity id; their remote paths, not
                // local files, feed the Fresco slots below.
                final ArrayList<ImsImagesT> imsImageslist=DataRepository.getInstance(activity).listImsImages("activityId ='"+item.getActivityId()+"'");
                // The index chooses the slot: i 0 to 5 map to photo1 to photo6 and their stageName
                // labels. With eight records, records 6 and 7 match no branch and are skipped, so
                // at most six photos appear.
                for(int i=0;i<imsImageslist.size();i++){
                    if(i==0){
                        holder.photo1.setVisibility(View.VISIBLE);
                        // Declared final so the click listener created below captures this image's
                        // own path; each slot's listener opens a different path.
                        final String attachmentPath=imsImageslist.get(i).getLogRemotePath();
                        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(android.net.Uri.parse(attachmentPath));
                        // Asks Fresco to decode at about 100 by 100 pixels rather than full size,
                        // which keeps memory low for thumbnails in a scrolling list.
                        imageRequestBuilder.setResizeOptions(new ResizeOptions(100, 100));
                        ImageRequest imageRequest = imageRequestBuilder.build();
                        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                        controllerBuilder.setImageRequest(imageRequest);

                        // Passing the view's current controller lets Fresco reuse it when the
                        // holder is recycled instead of building state from scratch.
                        controllerBuilder.setOldController(holder.photo1.getController());
                        AbstractDraweeController controller = controllerBuilder.build();
                        holder.photo1.setController(controller);
                        // Stage lookup is keyed by the adapter's projectId plus the image's stage
                        // id; a null result throws, and the outer catch stops binding the rest of
                        // the row.
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imsImageslist.get(i).getStageId());
                        holder.stageName1.setText(stage.getStageName());
                        // A tap hands the remote path to openAttachment, which opens it with
                        // FileOpener.
                        holder.photo1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAttachment(activity,attachmentPath);
                            }
                        });

                    }else if(i==1){
                        // Same steps as slot one, targeting photo2 and stageName2 for the second
                        // record.
                        holder.photo2.setVisibility(View.VISIBLE);
                        final String attachmentPath=imsImageslist.get(i).getLogRemotePath();
                        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(android.net.Uri.parse(attachmentPath));
                        imageRequestBuilder.setResizeOptions(new ResizeOptions(100, 100));
                        ImageRequest imageRequest = imageRequestBuilder.build();
                        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                        controllerBuilder.setImageRequest(imageRequest);

                        controllerBuilder.setOldController(holder.photo2.getController());
                        AbstractDraweeController controller = controllerBuilder.build();
                        holder.photo2.setController(controller);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imsImageslist.get(i).getStageId());
                        holder.stageName2.setText(stage.getStageName());
                        holder.photo2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAttachment(activity,attachmentPath);
                            }
                        });
                    }else if(i==2){
                        // Third record, shown in photo3 with stageName3.
                        holder.photo3.setVisibility(View.VISIBLE);
                        final String attachmentPath=imsImageslist.get(i).getLogRemotePath();
                        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(android.net.Uri.parse(attachmentPath));
                        imageRequestBuilder.setResizeOptions(new ResizeOptions(100, 100));
                        ImageRequest imageRequest = imageRequestBuilder.build();
                        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                        controllerBuilder.setImageRequest(imageRequest);

                        controllerBuilder.setOldController(holder.photo3.getController());
                        AbstractDraweeController controller = controllerBuilder.build();
                        holder.photo3.setController(controller);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imsImageslist.get(i).getStageId());
                        holder.stageName3.setText(stage.getStageName());
                        holder.photo3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAttachment(activity,attachmentPath);
                            }
                        });
                    }else if(i==3){
                        // Fourth record, shown in photo4 with stageName4.
                        holder.photo4.setVisibility(View.VISIBLE);
                        final String attachmentPath=imsImageslist.get(i).getLogRemotePath();
                        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(android.net.Uri.parse(attachmentPath));
                        imageRequestBuilder.setResizeOptions(new ResizeOptions(100, 100));
                        ImageRequest imageRequest = imageRequestBuilder.build();
                        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                        controllerBuilder.setImageRequest(imageRequest);

                        controllerBuilder.setOldController(holder.photo4.getController());
                        AbstractDraweeController controller = controllerBuilder.build();
                        holder.photo4.setController(controller);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imsImageslist.get(i).getStageId());
                        holder.stageName4.setText(stage.getStageName());
                        holder.photo4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAttachment(activity,attachmentPath);
                            }
                        });
                    }else if(i==4){
                        // Fifth record, shown in photo5 with stageName5.
                        holder.photo5.setVisibility(View.VISIBLE);
                        final String attachmentPath=imsImageslist.get(i).getLogRemotePath();
                        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(android.net.Uri.parse(attachmentPath));
                        imageRequestBuilder.setResizeOptions(new ResizeOptions(100, 100));
                        ImageRequest imageRequest = imageRequestBuilder.build();
                        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                        controllerBuilder.setImageRequest(imageRequest);

                        controllerBuilder.setOldController(holder.photo5.getController());
                        AbstractDraweeController controller = controllerBuilder.build();
                        holder.photo5.setController(controller);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imsImageslist.get(i).getStageId());
                        holder.stageName5.setText(stage.getStageName());
                        holder.photo5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAttachment(activity,attachmentPath);
                            }
                        });
                    }else if(i==5){
                        // Sixth and last slot; records after this index have no view to fill.
                        holder.photo6.setVisibility(View.VISIBLE);
                        final String attachmentPath=imsImageslist.get(i).getLogRemotePath();
                        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(android.net.Uri.parse(attachmentPath));
                        imageRequestBuilder.setResizeOptions(new ResizeOptions(100, 100));
                        ImageRequest imageRequest = imageRequestBuilder.build();
                        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                        controllerBuilder.setImageRequest(imageRequest);

                        controllerBuilder.setOldController(holder.photo6.getController());
                        AbstractDraweeController controller = controllerBuilder.build();
                        holder.photo6.setController(controller);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imsImageslist.get(i).getStageId());
                        holder.stageName6.setText(stage.getStageName());
                        holder.photo6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAttachment(activity,attachmentPath);
                            }
                        });
                    }
                }

            }else{// Image JSON present: show the unsynced images from their local paths
                // Same date text as the other branch, since the date comes from the activity, not
                // from its images.
                holder.dateText.setText(" " +dateFormatter.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, item.getActivityUpdatedDate()));
                // Unsynced activities of the same asset, newest first; this result is not used
                // below.
                final ArrayList<Object> unsyncedActivities= ContentDataStore.getInstance(activity).querySortedObjects(ContentUris2.imsAssetActivityUri,
                        "isSync ='0' and assetId ='"+item.getAssetId()+"'", new IMSAssetActivityT(), "activityDate DESC");
                // Filled from the item's JSON below; ImsImagesT is reused here only as a holder
                // for stage id, local path and log date.
                final ArrayList<ImsImagesT> imgList=new ArrayList<>();
                // The image list of the current item is parsed once; only the first six entries
                // are shown.
                {
                    // The regex "\\\\" matches one backslash, so every backslash is removed. For
                    // example the escaped text [{\"stageId\":\"7\"}] becomes [{"stageId":"7"}],
                    // which JSONArray can parse. Backslashes inside values are removed too.
                    String imgListJson = item.getImgList().replaceAll("\\\\","");
                    // Throws if the text is not a JSON array after stripping, which sends control
                    // to the outer catch before any local photo is shown.
                    JSONArray imageArray = new JSONArray(imgListJson);
                    for (int i=0; i<imageArray.length();i++){
                        JSONObject imageObject = imageArray.getJSONObject(i);
                        ImsImagesT image=new ImsImagesT();
                        // getString throws if stageId, localPath or logDate is missing from an
                        // entry, so one incomplete entry stops the whole row from binding past
                        // this point.
                        image.setStageId(imageObject.getString("stageId"));
                        image.setLocalPath(imageObject.getString("localPath"));
                        image.setLogDate(imageObject.getString("logDate"));
                        imgList.add(image);

                    }
                }
                // Same slot mapping as the remote branch: j 0 to 5 fill offlineImage1 to
                // offlineImage6. Parsed entries beyond the sixth are never shown.
                for (int j=0; j<imgList.size(); j++) {
                    if(j==0){
                        holder.offlineImage1.setVisibility(View.VISIBLE);
                        Bitmap bitmap = null;
                        // Decodes the file at full size on the main thread during binding;
                        // decodeFile returns null for a missing or undecodable file, and the view
                        // then shows no image.
                        bitmap= BitmapFactory.decodeFile(imgList.get(j).getLocalPath());
                        holder.offlineImage1.setImageBitmap(bitmap);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imgList.get(j).getStageId());
                        // The label named offlineStageTime receives the stage name, while the
                        // offlineStageName label on the next line receives the log date.
                        holder.offlineStageTime1.setText(stage.getStageName());
                        holder.offlineStageName1.setText(imgList.get(j).getLogDate());
                        holder.offlineImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }else if(j==1){
                        // Second local image, using offlineImage2 and its two labels.
                        holder.offlineImage2.setVisibility(View.VISIBLE);
                        Bitmap bitmap = null;
                        bitmap= BitmapFactory.decodeFile(imgList.get(j).getLocalPath());
                        holder.offlineImage2.setImageBitmap(bitmap);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imgList.get(j).getStageId());
                        holder.offlineStageTime2.setText(stage.getStageName());
                        holder.offlineStageName2.setText(imgList.get(j).getLogDate());
                        holder.offlineImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }else if(j==2){
                        // Third local image, using offlineImage3 and its two labels.
                        holder.offlineImage3.setVisibility(View.VISIBLE);
                        Bitmap bitmap = null;
                        bitmap= BitmapFactory.decodeFile(imgList.get(j).getLocalPath());
                        holder.offlineImage3.setImageBitmap(bitmap);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imgList.get(j).getStageId());
                        holder.offlineStageTime3.setText(stage.getStageName());
                        holder.offlineStageName3.setText(imgList.get(j).getLogDate());
                        holder.offlineImage3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }else if(j==3){
                        // Fourth local image, using offlineImage4 and its two labels.
                        holder.offlineImage4.setVisibility(View.VISIBLE);
                        Bitmap bitmap = null;
                        bitmap= BitmapFactory.decodeFile(imgList.get(j).getLocalPath());
                        holder.offlineImage4.setImageBitmap(bitmap);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imgList.get(j).getStageId());
                        holder.offlineStageTime4.setText(stage.getStageName());
                        holder.offlineStageName4.setText(imgList.get(j).getLogDate());
                        holder.offlineImage4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }else if(j==4){
                        // Fifth local image, using offlineImage5 and its two labels.
                        holder.offlineImage5.setVisibility(View.VISIBLE);
                        Bitmap bitmap = null;
                        bitmap= BitmapFactory.decodeFile(imgList.get(j).getLocalPath());
                        holder.offlineImage5.setImageBitmap(bitmap);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imgList.get(j).getStageId());
                        holder.offlineStageTime5.setText(stage.getStageName());
                        holder.offlineStageName5.setText(imgList.get(j).getLogDate());
                        holder.offlineImage5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }else if(j==5){
                        // Sixth local image; later entries in the JSON are left undisplayed.
                        holder.offlineImage6.setVisibility(View.VISIBLE);
                        Bitmap bitmap = null;
                        bitmap= BitmapFactory.decodeFile(imgList.get(j).getLocalPath());
                        holder.offlineImage6.setImageBitmap(bitmap);
                        stage=DataRepository.getInstance(activity).getImsStageData(projectId,imgList.get(j).getStageId());
                        holder.offlineStageTime6.setText(stage.getStageName());
                        holder.offlineStageName6.setText(imgList.get(j).getLogDate());
                        holder.offlineImage6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }

                }
            }

            // The item is stored on the row view so code holding only the view can recover the
            // bound record.
            holder.itemView.setTag(item);
            // The listener is attached on every bind because resetRow cleared the previous one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // getAdapterPosition is read at tap time, so it reflects moves since
                        // binding; it is RecyclerView.NO_POSITION (-1) if the row is being
                        // removed. Exceptions thrown by the callback are caught here.
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(view, holder.getAdapterPosition(), item);
                    } catch (Exception e) {

                    }
                }
            });


            // Both conditions must hold: the item has a valid activity id and displayMode is not
            // 1. For example displayMode 0 with an id shows the tinted icon, while displayMode 1
            // hides it even when the id exists.
            if (AppUtils.isValidString(item.getActivityId()) && (displayMode != 1)) {
                holder.editIcon.setVisibility(View.VISIBLE);
                holder.editIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
            }
            else
                holder.editIcon.setVisibility(View.GONE);


            // As with the row, the item is tagged on the icon so a handler can read it from the
            // view alone.
            holder.editIcon.setTag(item);
            // The handler is attached even when the icon is hidden, but a GONE view receives no
            // taps.
            holder.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (editClickListener != null)
                            editClickListener.onEditClick(view, holder.getAdapterPosition(), item);
                    } catch (Exception e) {

                    }
                }
            });

        }catch(Exception e){}
    }

    /**
     * Counts every list entry, including any that are not IMSAssetActivityT; such rows fail the
     * cast and show the reset, empty state.
     */
    @Override
    public int getItemCount() {
        return activities.size();
    }

    /**
     * Delegates to the default, so all rows share one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Puts a recycled row into a blank state so that nothing from its previous item remains
     * visible or clickable.
     */
    private void resetRow(AssetActivityViewHolder holder) {
        // Covers all twelve photo views, six remote and six local; binding re-shows only the slots
        // that have an image.
        for (View v : new View[]{holder.photo1, holder.photo2, holder.photo3, holder.photo4, holder.photo5, holder.photo6,
                holder.offlineImage1, holder.offlineImage2, holder.offlineImage3, holder.offlineImage4, holder.offlineImage5, holder.offlineImage6}) {
            v.setVisibility(View.GONE);
        }
        // Clears twenty labels: eighteen per-slot labels plus the date and asset name, so a
        // shorter item leaves no old text behind.
        for (TextView t : new TextView[]{holder.stageName1, holder.stageName2, holder.stageName3, holder.stageName4, holder.stageName5, holder.stageName6,
                holder.offlineStageName1, holder.offlineStageName2, holder.offlineStageName3, holder.offlineStageName4, holder.offlineStageName5, holder.offlineStageName6,
                holder.offlineStageTime1, holder.offlineStageTime2, holder.offlineStageTime3, holder.offlineStageTime4, holder.offlineStageTime5, holder.offlineStageTime6,
                holder.dateText, holder.assetNameText}) {
            t.setText("");
        }
        // Listeners are removed so that a row whose binding fails cannot report taps for its
        // previous item.
        holder.itemView.setOnClickListener(null);
        holder.editIcon.setOnClickListener(null);
        // Hidden by default; the bind step shows it again only when its condition holds.
        holder.editIcon.setVisibility(View.GONE);
    }

    /**
     * Public so other code can open a path the same way the photo taps do. Any exception from
     * FileOpener is caught, so a failed open leaves the screen unchanged.
     */
    public  void openAttachment(Context mContext, String filePath) {
        try {
            // A new FileOpener is built per tap with the given context; nothing is cached between
            // opens.
            FileOpener fileOpener = new FileOpener(mContext);
            fileOpener.openImageDetails(filePath);

        } catch (Exception exc) {
        }
    }

    /**
     * Inner, non-static class, so each holder is tied to an adapter instance; every view reference
     * is resolved once here and reused on every rebind.
     */
    public class AssetActivityViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stores the same root view that the superclass keeps as itemView; binding sets its tag
         * and click listener.
         */
        private final View itemView;

        /**
         * stageName1 to stageName6 pair with photo1 to photo6 in the remote branch.
         */
        private final TextView dateText, assetNameText, stageName1,stageName2,stageName3,stageName4,stageName5,stageName6;
        private final ImageView remarksImage;
        private final ImageView  editIcon;
        private final TextView offlineStageName1,offlineStageName2,offlineStageName3,offlineStageName4,offlineStageName5,offlineStageName6;
        private final TextView offlineStageTime1,offlineStageTime2,offlineStageTime3,offlineStageTime4,offlineStageTime5,offlineStageTime6;
        private final ImageView  offlineImage1,offlineImage2,offlineImage3,offlineImage4,offlineImage5,offlineImage6;

        /**
         * Fresco views, which take the controllers built during binding instead of bitmaps.
         */
        private final SimpleDraweeView photo1,photo2,photo3,photo4,photo5,photo6;

        /**
         * Each cast assumes the layout declares that id with a matching view class; a mismatch
         * throws ClassCastException when the holder is created.
         */
        public AssetActivityViewHolder(View v) {
            super(v);
            itemView = v;
            remarksImage = (ImageView) v.findViewById(R.id.remarks_img);
            dateText = (TextView) v.findViewById(R.id.txt_date);
            assetNameText = (TextView) v.findViewById(R.id.txt_asset_name);

            // Both scroll containers are looked up only into locals and are not kept in the
            // holder.
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) v.findViewById(R.id.horizontalScrollView1);
            HorizontalScrollView offline_horizontalScrollView= (HorizontalScrollView) v.findViewById(R.id.offline_horizontalScrollView1);
            stageName1=(TextView) v.findViewById(R.id.txt_stage_name1);
            stageName2=(TextView) v.findViewById(R.id.txt_stage_name2);
            stageName3=(TextView) v.findViewById(R.id.txt_stage_name3);
            stageName4=(TextView) v.findViewById(R.id.txt_stage_name4);
            stageName5=(TextView) v.findViewById(R.id.txt_stage_name5);
            stageName6=(TextView) v.findViewById(R.id.txt_stage_name6);

            photo1 = (SimpleDraweeView) v.findViewById(R.id.img1);
            photo2 = (SimpleDraweeView) v.findViewById(R.id.img2);
            photo3= (SimpleDraweeView) v.findViewById(R.id.img3);
            photo4 = (SimpleDraweeView) v.findViewById(R.id.img4);
            photo5 = (SimpleDraweeView) v.findViewById(R.id.img5);
            photo6= (SimpleDraweeView) v.findViewById(R.id.img6);
            //offline
            offlineStageName1=(TextView) v.findViewById(R.id.offline_txt_stage_name1);
            offlineStageName2=(TextView) v.findViewById(R.id.offline_txt_stage_name2);
            offlineStageName3=(TextView) v.findViewById(R.id.offline_txt_stage_name3);
            offlineStageName4=(TextView) v.findViewById(R.id.offline_txt_stage_name4);
            offlineStageName5=(TextView) v.findViewById(R.id.offline_txt_stage_name5);
            offlineStageName6=(TextView) v.findViewById(R.id.offline_txt_stage_name6);
            offlineStageTime1=(TextView) v.findViewById(R.id.offline_txt_stage_time1);
            offlineStageTime2=(TextView) v.findViewById(R.id.offline_txt_stage_time2);
            offlineStageTime3=(TextView) v.findViewById(R.id.offline_txt_stage_time3);
            offlineStageTime4=(TextView) v.findViewById(R.id.offline_txt_stage_time4);
            offlineStageTime5=(TextView) v.findViewById(R.id.offline_txt_stage_time5);
            offlineStageTime6=(TextView) v.findViewById(R.id.offline_txt_stage_time6);
            offlineImage1 = (ImageView) v.findViewById(R.id.offline_img1);
            offlineImage2= (ImageView) v.findViewById(R.id.offline_img2);
            offlineImage3 = (ImageView) v.findViewById(R.id.offline_img3);
            offlineImage4 = (ImageView) v.findViewById(R.id.offline_img4);
            offlineImage5= (ImageView) v.findViewById(R.id.offline_img5);
            offlineImage6 = (ImageView) v.findViewById(R.id.offline_img6);
            // The edit icon starts in whatever state the layout gives it; resetRow and binding
            // then control its visibility.
            editIcon=(ImageView) v.findViewById(R.id.img_edit);

        }

    }

    /**
     * Receives the tapped row view, its current adapter position and the bound activity record.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int pos, IMSAssetActivityT itemObj);
    }

    /**
     * Same arguments as ItemClickListener, but it is fired only from the edit icon, which is
     * visible only for items with an activity id.
     */
    public interface EditClickListener {
        void onEditClick(View view, int pos, IMSAssetActivityT itemObj);
    }


}
