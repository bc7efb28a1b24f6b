/*
 * Shows a task's followup history as a paged RecyclerView list and decides what each row displays
 * and what tapping it does. The constructor loads four id-to-name maps once, and onBindViewHolder
 * uses them with each followup's type, ids and file type to fill one FollowupViewHolder.
 * Attachment taps go to openFile or downloadFile. openFile either opens a local copy through
 * FileOpener or starts FileDownloadTask. Row taps and video-link taps go to the optional
 * FollowupClickListener and FollowupActionListener, which callers set after construction. Paging
 * and change detection come from PagedListAdapter, driven by DIFF_CALLBACK.
 */
package ticketing.adapter;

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

import common.db.tables.HierarchyEmployeT;

import java.io.File;
import java.util.HashMap;

import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.LookupTables;
import app.util.UserSession;

import taskmanager.roomdb.tables.FollowupListT;

import app.ticket.FileDownloadTask;

public class FollowupGridAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Tells PagedListAdapter how to diff two page snapshots. Items are matched by followupId, and
     * a matched pair is rebound only when equals reports a difference.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            // Uses equals on the ids rather than ==, so two separately loaded records with the
            // same id count as one item and keep their row in place.
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Shared date formatter taken from DateHelper.getInstance, used for every time shown in the
     * rows.
     */
    public final DateHelper dateUtil;
    public final Activity activity;
    /**
     * Stays null until setClickListener is called; row taps are ignored while it is null.
     */
    public FollowupClickListener clickListener;
    /**
     * Stays null until setActionListener is called; video-link taps are ignored while it is null.
     */
    public FollowupActionListener actionListener;
    /**
     * Adapter-wide rather than per row. Every bind overwrites it with the modifier of the item
     * being bound, so it only holds the last bound row's employee.
     */
    public HierarchyEmployeT employee;
    /**
     * Maps stage ids to names, loaded once in the constructor. Later changes to the master data
     * are not seen until a new adapter is built.
     */
    public final HashMap<String, String> stageNames;

    public final HashMap<String, String> categoryNames;
    /**
     * Looked up with a followup's subcategoryId for the second createdByText format.
     */
    public final HashMap<String, String> subCategoryNames;
    /**
     * Keyed by the followup's followupSubType, not by a dedicated root-cause id, in the first
     * createdByText format.
     */
    public final HashMap<String, String> rootCauseNames;

    /**
     * Does all master-data reads up front, so binding a row only does in-memory map lookups apart
     * from the per-row employee query.
     */
    public FollowupGridAdapter(Activity activity) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.dateUtil = DateHelper.getInstance(this.activity);
        new LookupTables().getTaskStatuses();
        // Each map is selected by a masterType filter string. The four calls differ only in that
        // filter, and each yields an id-to-name map.
        stageNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='tstage'");
        categoryNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='categories'");
        subCategoryNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='subCategories'");
        rootCauseNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='rootCauses'");
    }

    /**
     * Can be replaced at any time. Existing row click handlers read the field when clicked, so
     * they pick up the new listener without a rebind.
     */
    public void setClickListener(FollowupClickListener mItemClickListener) {
        this.clickListener = mItemClickListener;
    }

    public void setActionListener(FollowupActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Called from the audio, video and document tap handlers. The order is: drop a stale local
     * path, refuse when offline with nothing local, then download or open. For example, a record
     * whose local file was deleted and whose remote URL starts with "https" is cleared, and if
     * online it goes to FileDownloadTask.
     */
    public final void openFile(Context mContext, @NonNull FollowupListT followupListT) {

        try {
            FileOpener fileOpener = new FileOpener(mContext);
            // A saved local path that no longer exists on disk is reset to empty on the item
            // itself, so the checks below and later taps treat it as not downloaded.
            if ((AppUtils.isValidString(followupListT.getLocalFile()))) {
                if (!(new File(followupListT.getLocalFile())).exists()) {
                    followupListT.setLocalFile("");
                }
            }
            // Offline use is allowed only when a local copy exists. Otherwise a centered toast is
            // shown and nothing else happens.
            if (!AppUtils.isNetworkConnected(mContext) && !AppUtils.isValidString(followupListT.getLocalFile())) {
                AppUtils.showCenterToast(mContext, "No internet connection");
                return;
            }

            // The "http" prefix test also matches "https" URLs, so any web URL with no local copy
            // takes the download path.
            if (!AppUtils.isValidString(followupListT.getLocalFile()) && (followupListT.getRemoteFile().startsWith("http") || followupListT.getRemoteFile().startsWith("https"))) {
                // The task gets the adapter's activity rather than the mContext argument, along
                // with the item whose local path it is expected to fill in. execute is given a
                // single empty string.
                new FileDownloadTask(activity, followupListT).execute("");
            } else {
                // Reached when a local copy exists, or when the remote path is not a web URL. In
                // that case the remote path is opened.
                fileOpener.openFile(AppUtils.isValidString(followupListT.getLocalFile()) ? followupListT.getLocalFile() : followupListT.getRemoteFile());
            }
        } catch (Exception e) {
            AppUtils.showCenterToast(mContext, "Unable to open file");
        }
    }

    /**
     * Does not fetch anything itself. For fileType 1 it asks FileOpener to show image details for
     * the remote URL, and for every other file type it does nothing.
     */
    public void downloadFile(Context mContext, @NonNull FollowupListT followupListT) {
        try {
            FileOpener fileOpener = new FileOpener(mContext);
            {
                if (followupListT.getFileType() == 1) {//image
                    fileOpener.openImageDetails(followupListT.getRemoteFile());
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Fills one row in three passes: the type icon and label, then the author/stage line, then the
     * attachment area. After that it sets the row and video-link click handlers. Because holders
     * are recycled, each branch sets visibility explicitly. Exceptions are caught and dropped, so
     * binding stops at whatever step fails.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // getItem on a PagedList may return null for a placeholder; such a row is cleared.
            FollowupListT followupListT = getItem(position);
            // The cast holds because onCreateViewHolder only ever creates FollowupViewHolder.
            FollowupViewHolder followupViewHolder = (FollowupViewHolder) holder;
            if (followupListT == null) {
                followupViewHolder.noteText.setVisibility(View.GONE);
                followupViewHolder.remarksImage.setImageDrawable(null);
                followupViewHolder.dateText.setText("");
                followupViewHolder.createdByText.setText("");
                followupViewHolder.joinButton.setVisibility(View.GONE);
                followupViewHolder.videoLinkText.setVisibility(View.GONE);
                followupViewHolder.filesLayout.setVisibility(View.GONE);
                followupViewHolder.imageLayout.setVisibility(View.GONE);
                followupViewHolder.rootView.setOnClickListener(null);
                return;
            }

            // Empty remarks hide the note view entirely, so a recycled row does not show the
            // previous item's note.
            if (AppUtils.isValidString(followupListT.getRemarks())) {
                followupViewHolder.noteText.setText("" + followupListT.getRemarks().trim());
                followupViewHolder.noteText.setVisibility(View.VISIBLE);
            }  else {
                followupViewHolder.noteText.setVisibility(View.GONE);
            }

            // Picks the icon and label from the followupType code, compared case-insensitively as
            // a string. Only the "55" branch can show the join button; every other branch hides
            // it.
            if (followupListT.getFollowupType().equalsIgnoreCase("23")) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.ic_createtask);
                followupViewHolder.dateText.setText("Created");
                followupViewHolder.joinButton.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("10")) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.ic_edit);
                followupViewHolder.dateText.setText("Edited");
                followupViewHolder.joinButton.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("18")) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.ic_forword);
                followupViewHolder.dateText.setText("Forward");
                followupViewHolder.joinButton.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("15") && (followupListT.getEndDate() > 0)) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.ic_time_sheet);
                followupViewHolder.dateText.setText("Update - " + dateUtil.formatMillis(followupListT.getStartDate(), DateHelper.time12hAmPmPattern) + " to " + dateUtil.formatMillis(followupListT.getEndDate(), DateHelper.time12hAmPmPattern));
                followupViewHolder.joinButton.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("15")) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.ic_time_sheet);
                followupViewHolder.dateText.setText("Update - " + dateUtil.formatMillis(followupListT.getStartDate(), DateHelper.time12hAmPmPattern));
                followupViewHolder.joinButton.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("24")) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.ic_self_asign);
                followupViewHolder.dateText.setText("Self Assigned");
                followupViewHolder.joinButton.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("25")) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.ic_add_member);
                followupViewHolder.dateText.setText("Add Members");
                followupViewHolder.joinButton.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("33")) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.ic_add_member);
                followupViewHolder.dateText.setText("Contact Added");
                followupViewHolder.joinButton.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("21")) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.lm_other);
                followupViewHolder.dateText.setText("Media Attachment");
                followupViewHolder.joinButton.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("26") ||
                    followupListT.getFollowupType().equalsIgnoreCase("58")) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.lm_other);
                followupViewHolder.dateText.setText("Resolved");
                followupViewHolder.joinButton.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("29")) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.timeline_geo_location);
                followupViewHolder.dateText.setText("Geo Tag Updated");
                followupViewHolder.joinButton.setVisibility(View.GONE);
                followupViewHolder.videoLinkText.setVisibility(View.GONE);
            } else if (followupListT.getFollowupType().equalsIgnoreCase("55") && (followupListT.getBigBlueConf() == 1)) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.timeline_video);
                followupViewHolder.joinButton.setVisibility(View.VISIBLE);
                followupViewHolder.videoLinkText.setVisibility(View.GONE);
                followupViewHolder.dateText.setText("Join Video Conference - " + dateUtil.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            } else if (followupListT.getFollowupType().equalsIgnoreCase("55") && (followupListT.getBigBlueConf() == 2)) {
                followupViewHolder.remarksImage.setImageResource(R.drawable.timeline_video);
                followupViewHolder.joinButton.setVisibility(View.GONE);
                followupViewHolder.videoLinkText.setVisibility(View.GONE);
                followupViewHolder.dateText.setText("End Video Conference - " + dateUtil.formatMillis(followupListT.getStartDate(), DateHelper.dateTime12hPattern));
            } else {
                followupViewHolder.joinButton.setVisibility(View.GONE);
                followupViewHolder.videoLinkText.setVisibility(View.GONE);
                followupViewHolder.remarksImage.setImageResource(R.drawable.lm_other);
                followupViewHolder.dateText.setText("");

            }

            // Runs after every branch, so the video link text is hidden for all rows whatever the
            // type.
            followupViewHolder.videoLinkText.setVisibility(View.GONE);

            try {

                // A database lookup per bind, keyed by the followup's modifiedBy. If it or
                // anything below throws, the inner catch sets createdByText to the last update
                // time and binding continues with attachments.
                employee = DataRepository.getInstance(activity).getEmployeeById(followupListT.getModifiedBy());

                // Owner 11668 with role 14 sees the designation instead of the employee name
                String mName = "";
                if (UserSession.getInstance(activity).getOwnerId().equalsIgnoreCase("11668") && UserSession.getInstance(activity).getUserRole().equals("14")) {
                    mName = employee.getDesignation();
                } else {
                    mName = employee.getEmpName();
                }


                // Chooses the most detailed line whose names all resolve. Example: stage name
                // "Open" and root cause name "Network" give "Open - Network - name - time". The
                // first two formats do not check that mName is non-empty; only the third does.
                if (AppUtils.isValidString(followupListT.getStageId()) &&
                        AppUtils.isValidString(stageNames.get(followupListT.getStageId())) &&
                        AppUtils.isValidString(followupListT.getFollowupSubType()) &&
                        AppUtils.isValidString(rootCauseNames.get(followupListT.getFollowupSubType()))) {
                    followupViewHolder.createdByText.setText("" + stageNames.get(followupListT.getStageId())
                            + " - " + rootCauseNames.get(followupListT.getFollowupSubType())
                            + " - " + mName + " - "
                            + dateUtil.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (AppUtils.isValidString(followupListT.getStageId()) &&
                        AppUtils.isValidString(stageNames.get(followupListT.getStageId())) &&
                        AppUtils.isValidString(followupListT.getCategoryId()) &&
                        AppUtils.isValidString(categoryNames.get(followupListT.getCategoryId())) &&
                        AppUtils.isValidString(followupListT.getSubcategoryId()) &&
                        AppUtils.isValidString(subCategoryNames.get(followupListT.getSubcategoryId()))) {
                    // Second choice, used when no root-cause name resolves but stage, category and
                    // subcategory names all do: "stage - category - subcategory - name - time".
                    followupViewHolder.createdByText.setText("" + stageNames.get(followupListT.getStageId())
                            + " - " + categoryNames.get(followupListT.getCategoryId())
                            + " - " + subCategoryNames.get(followupListT.getSubcategoryId())
                            + " - " + mName + " - "
                            + dateUtil.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else if (AppUtils.isValidString(followupListT.getStageId()) &&
                        AppUtils.isValidString(mName) &&
                        AppUtils.isValidString(stageNames.get(followupListT.getStageId()))) {
                    // Third choice: "stage - name - time".
                    followupViewHolder.createdByText.setText("" + stageNames.get(followupListT.getStageId())
                            + " - " + mName + " - "
                            + dateUtil.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else {
                    // Fallback shows only the last update time.
                    followupViewHolder.createdByText.setText(dateUtil.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                }
            } catch (Exception mException) {
                followupViewHolder.createdByText.setText(dateUtil.formatMillis(followupListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
            }

            // fileType picks the attachment layout. 1 and 3 use the thumbnail area (3 adds a play
            // overlay), 2 and 4 use the file row with an audio or document icon, and anything else
            // hides both.
            if (followupListT.getFileType() == 1) {
                followupViewHolder.filesLayout.setVisibility(View.GONE);
                followupViewHolder.imageLayout.setVisibility(View.VISIBLE);
                followupViewHolder.mainImage.setVisibility(View.VISIBLE);
                followupViewHolder.playImage.setVisibility(View.GONE);
                followupViewHolder.loadingLayout.setVisibility(View.GONE);
                //Set thumb image
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(followupListT.getRemoteFile())).setResizeOptions(new ResizeOptions(100, 100)).build();
                // Passing the view's current controller lets Fresco reuse it on a recycled row.
                // The request decodes the remote image down to about 100x100 pixels for the
                // thumbnail.
                DraweeController imageController = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(followupViewHolder.mainImage.getController()).build();
                followupViewHolder.mainImage.setController(imageController);
                // The item is stored as the view's tag, and the click handler reads it back at
                // click time. This way the handler acts on whatever item was last bound to this
                // holder.
                followupViewHolder.imageLayout.setTag(followupListT);
                followupViewHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FollowupListT item = (FollowupListT) v.getTag();
                        downloadFile(activity, item);
                    }
                });

            } else if (followupListT.getFileType() == 2) {
                // Audio attachment: shows the file name and the audio icon, and a tap goes through
                // openFile.
                followupViewHolder.filesLayout.setVisibility(View.VISIBLE);
                followupViewHolder.imageLayout.setVisibility(View.GONE);
                followupViewHolder.playImage.setVisibility(View.GONE);
                followupViewHolder.fileNameText.setText("" + followupListT.getFileName());
                followupViewHolder.fileTypeImage.setImageResource(R.drawable.chat_play_audio);
                followupViewHolder.filesLayout.setTag(followupListT);

                followupViewHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openFile(activity, (FollowupListT) v.getTag());
                    }

                });

            } else if (followupListT.getFileType() == 3) {
                followupViewHolder.filesLayout.setVisibility(View.GONE);
                followupViewHolder.imageLayout.setVisibility(View.VISIBLE);
                followupViewHolder.mainImage.setVisibility(View.VISIBLE);
                // Video attachment: thumbnail from the remote URL with the play overlay, and a tap
                // goes through openFile rather than the image viewer.
                followupViewHolder.playImage.setVisibility(View.VISIBLE);

                //Set thumb image
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(followupListT.getRemoteFile())).setResizeOptions(new ResizeOptions(100, 100)).build();
                DraweeController imageController = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(followupViewHolder.mainImage.getController()).build();
                followupViewHolder.mainImage.setController(imageController);

                followupViewHolder.imageLayout.setTag(followupListT);
                followupViewHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            openFile(activity, (FollowupListT) v.getTag());
                        } catch (Exception e) {
                        }
                    }

                });


            } else if (followupListT.getFileType() == 4) {
                // Document attachment: same file-row layout as audio but with the document icon.
                followupViewHolder.filesLayout.setVisibility(View.VISIBLE);
                followupViewHolder.imageLayout.setVisibility(View.GONE);
                followupViewHolder.playImage.setVisibility(View.GONE);
                followupViewHolder.fileNameText.setText("" + followupListT.getFileName());
                followupViewHolder.fileTypeImage.setImageResource(R.drawable.chat_doc);
                followupViewHolder.filesLayout.setTag(followupListT);

                followupViewHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openFile(activity, (FollowupListT) v.getTag());

                    }

                });

            } else {
                // No attachment: hides both layouts and the image views, so a recycled row does
                // not keep the previous item's preview.
                followupViewHolder.filesLayout.setVisibility(View.GONE);
                followupViewHolder.imageLayout.setVisibility(View.GONE);
                followupViewHolder.mainImage.setVisibility(View.GONE);
                followupViewHolder.playImage.setVisibility(View.GONE);
            }


            // Stores the bound position as a string; the handler reads the holder's current
            // position and calls getItem to fetch the item when clicked.
            followupViewHolder.rootView.setTag("" + position);
            followupViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int vPos = holder.getAdapterPosition();
                    if (vPos == RecyclerView.NO_POSITION) return;
                   FollowupListT item = getItem(vPos);
                    if (clickListener != null) {
                        // The listener always receives 0 as the position argument; the item itself
                        // is passed as the third argument.
                        clickListener.onItemClick(view, 0, item);
                    }
                }
            });

            // Uses the same position-tag scheme as the row click, but notifies actionListener
            // instead.
            followupViewHolder.videoLinkText.setTag("" + position);
            followupViewHolder.videoLinkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int vPos = holder.getAdapterPosition();
                    if (vPos == RecyclerView.NO_POSITION) return;
                 FollowupListT item = getItem(vPos);
                    if (actionListener != null) {
                        actionListener.onItemAction(view, 0, item);
                    }
                }
            });

        } catch (Exception mException) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Only one view type exists. Inflating against the parent gives correct layout params, and
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_task_followup_item, viewGroup, false);
        return new FollowupViewHolder(view);
    }



    /**
     * Looks up every view once when the holder is created, so binding only updates them. rootView
     * is the whole row and receives the row click.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final TextView noteText;
        public final TextView dateText;

        public final TextView createdByText;
        public final ImageView remarksImage;
        public final TextView joinButton;
        public final TextView videoLinkText;

        public final ImageView playImage;

        public final SimpleDraweeView mainImage;
        public final LinearLayout filesLayout;
        public final RelativeLayout imageLayout;
        public final LinearLayout loadingLayout;

        public final ImageView fileTypeImage;
        public final TextView fileNameText;
        public final View rootView;


        public FollowupViewHolder(@NonNull View itemView) {
            super(itemView);
            noteText = itemView.findViewById(R.id.txt_note);
            dateText = itemView.findViewById(R.id.txt_date);
            createdByText = itemView.findViewById(R.id.txt_created_by);
            remarksImage = itemView.findViewById(R.id.remarks_img);
            joinButton = itemView.findViewById(R.id.join_btn);
            videoLinkText = itemView.findViewById(R.id.txt_video_link);

            playImage = itemView.findViewById(R.id.img_play);

            imageLayout = itemView.findViewById(R.id.lay_img);
            mainImage = itemView.findViewById(R.id.img_main);

            loadingLayout = itemView.findViewById(R.id.lay_loading);

            filesLayout = itemView.findViewById(R.id.lay_files);
            fileTypeImage = itemView.findViewById(R.id.img_file_type);
            fileNameText = itemView.findViewById(R.id.txt_file_name);


            rootView = itemView;
        }
    }


    /**
     * Receives row taps together with the tapped followup.
     */
    public interface FollowupClickListener {
        void onItemClick(View view, int position, FollowupListT followupListT);

    }

    /**
     * Receives video-link taps, kept separate from ordinary row taps.
     */
    public interface FollowupActionListener {

        void onItemAction(View view, int position, FollowupListT followupListT);

    }

}
