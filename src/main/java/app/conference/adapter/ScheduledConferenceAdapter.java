/*
 * Renders a paged list of ConferenceCampaignT conference entries in a RecyclerView, where a null
 * entry in the shared items list stands for a loading-spinner row at the end. The constructor
 * keeps the caller's list, view and layout manager. It then registers a scroll listener that fires
 * loadMoreListener when the user nears the end, and holds loading true until resetLoading is
 * called. Binding fills each card with a title, a timestamp, an optional video thumbnail or file
 * attachment, and an HTML status block. The mode field decides whether the owner's action button
 * cancels the conference through a confirmation dialog or opens its report screen. File taps go
 * through openOrDownloadFile, which prefers a stored local copy and otherwise downloads.
 */
package app.conference.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.CommunicationCampaignFilesPathsT;
import common.db.tables.ConferenceCampaignT;
import common.model.BindFileUrlId;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

import app.callbacks.CompletionCallback;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.FileOpener;
import app.util.UserSession;

import download.CampaignFileDownloadTask;

import telecommunication.ui.TeleCampaignReportActivity;

/**
 * Adapter for the user's scheduled tele conference list.
 */
public class ScheduledConferenceAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * A snapshot of the layout manager's counts, refreshed on every scroll event and compared in
     * attachScrollListener.
     */
    int lastVisiblePosition, totalItemCount;
    /**
     * True from the moment a load-more request fires until the owner calls resetLoading; while it
     * is true, no further requests are sent.
     */
    boolean loading;
    CompletionCallback loadMoreListener;
    /**
     * The value 2 turns the action button into Cancel and hides attachments; any other value shows
     * Report and allows attachments.
     */
    int mode = 1;
    private LayoutInflater inflater = null;
    /**
     * Held by reference to the caller's list, not copied. A null element makes getItemViewType
     * return 0, the spinner row, so the caller adds or removes a null to show or hide loading and
     * must notify the adapter itself.
     */
    private final ArrayList<Object> items;
    private final String userId;
    /**
     * dateParser reads the server's yyyy-MM-dd HH:mm:ss strings and timeFormat re-renders them for
     * display; both use the default locale and are shared by every bind.
     */
    private final SimpleDateFormat dateParser;
    private final DateFormat timeFormat;

    public ScheduledConferenceAdapter(Activity activity, ArrayList<Object> items, RecyclerView recyclerView, LinearLayoutManager layoutManager, int mode) {
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read once; the owner-only action button compares it case-insensitively with each
        // campaign's user id.
        userId = UserSession.getInstance(activity).getUserId();
        this.mode = mode;

        timeFormat = new SimpleDateFormat("EEE, d MMM yy hh:mm aaa");
        dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Registered here, so every new adapter built on the same RecyclerView adds another scroll
        // listener.
        attachScrollListener();
    }

    /**
     * A static bridge used by the file-container click handler; it only forwards to
     * openOrDownloadFile on the given adapter.
     */
    private static void openFile(ScheduledConferenceAdapter scheduledConferenceAdapter, Activity activity, String filesBody, String campaignId, String fileExt, int campaignType) {
        scheduledConferenceAdapter.openOrDownloadFile(activity, filesBody, campaignId, fileExt, campaignType);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes whenever the items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null entry is a campaign (type 1) and null is the pagination spinner (type 0),
        // which matches the branches in onCreateViewHolder.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CampaignViewHolder) {
            CampaignViewHolder campaignHolder = ((CampaignViewHolder) holder);
            ConferenceCampaignT campaignT = (ConferenceCampaignT) items.get(position);
            // The picture URL is the configured base plus the campaign's pPic; errors are
            // swallowed so the rest of the card still binds.
            try {
                Uri url = Uri.parse(AppConfig.getInstance().profilePicBaseUrl + campaignT.getpPic());
                campaignHolder.getProfilePic().setImageURI(url);
            } catch (Exception e) {
            }

            bindCampaign(campaignHolder, campaignT);


            // The tag carries the campaign, so the click listener reads the item bound to the view
            // at click time.
            campaignHolder.replayText.setTag(campaignT);
            // Only the campaign's creator sees the button. The campaign user id is turned into a
            // string with "" + before comparing, so a stored user id of 42 matches a campaign user
            // id of 42.
            if (userId.equalsIgnoreCase("" + campaignT.getUserId())) {
                campaignHolder.replayText.setVisibility(View.VISIBLE);
            } else {
                campaignHolder.replayText.setVisibility(View.GONE);
            }

            if (mode == 2) {
                campaignHolder.replayText.setText("Cancel");
            } else {
                campaignHolder.replayText.setText("Report");
            }

            campaignHolder.replayText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ConferenceCampaignT campaignT = (ConferenceCampaignT) view.getTag();
                        // Mode 2 asks for confirmation and then posts a cancel request. Other
                        // modes open TeleCampaignReportActivity with campaignId and sDT as
                        // strings, plus servType and cType.
                        if (mode == 2) {

                            view.getTag().toString().trim();
                            confirmCancel(activity, campaignT.getCampaignId());

                        } else {

                            view.getTag().toString().trim();
                            Intent intent = new Intent(activity, TeleCampaignReportActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("campaignId", "" + campaignT.getCampaignId());
                            intent.putExtra("servType", campaignT.getServType());
                            intent.putExtra("cType", campaignT.getcType());
                            intent.putExtra("sDT", "" + campaignT.getsDT());
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            // Spinner row: the progress view is inflated fresh on each bind, and removeAllViews
            // runs first so a recycled holder never stacks two spinners.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            View view = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            progressViewHolder.getProgressLayout().removeAllViews();
            progressViewHolder.getProgressLayout().addView(view);
        }
    }

    private void bindCampaign(CampaignViewHolder campaignHolder, ConferenceCampaignT post) {


        String filesPath = post.getFilesBody();
        if (AppUtils.isValidString(post.getFilesBody())) {
            if (post.getFilesBody().trim().contains("http://") || post.getFilesBody().trim().contains("https://")) {

            } else {
                filesPath = "file://" + post.getFilesBody().trim();
            }
        }


        // With a title, the name line becomes HTML: the title, a grey "created by", then the
        // creator name; without a title, only the name is shown.
        if (AppUtils.isValidString(post.getcTitle())) {
            campaignHolder.nameText.setText(Html.fromHtml(post.getcTitle() + "<font color='#b8bbc0' size='6' font-weight='normal'> created by </font> " + post.getpName()));
        } else {
            campaignHolder.nameText.setText("" + post.getpName());
        }


        try {
            // The label is video_text for service type 18 or audio_text for type 3, followed by ",
            // " and the reformatted time; other service types start straight with the comma.
            String from = post.getTimeStamp();
            String campaignNdate = "";
            if (post.getServType() == 18) {
                campaignNdate = activity.getResources().getString(R.string.video_text);
            } else if (post.getServType() == 3) {
                campaignNdate = activity.getResources().getString(R.string.audio_text);
            }
            Date date = dateParser.parse(from);
            campaignNdate = campaignNdate + ", " + timeFormat.format(date);
            campaignHolder.timestampText.setText(campaignNdate);
        } catch (Exception e) {
            campaignHolder.timestampText.setText("");
        }


        try {
            // A blank status is written back into the model as S, so the later status checks have
            // a value to compare.
            if (!AppUtils.isValidString(post.getcStatus())) {
                post.setcStatus("S");
            }
        } catch (Exception e) {
        }


        // Attachments show only when there is a body, the mode isn't 2 and the status isn't C;
        // every other case hides both containers.
        if (AppUtils.isValidString(post.getFilesBody()) && mode != 2 && !post.getcStatus().equalsIgnoreCase("C")) {
            int filePos = post.getFileType();
            // File type 3 shows the video container with a thumbnail and play button, type 4 shows
            // the generic file row, and any other type hides both.
            if (filePos == 3) {
                try {

                    campaignHolder.getBgImage().setTag("" + post.getFilesBody());

                    campaignHolder.getVideoContainer().setVisibility(View.VISIBLE);
                    campaignHolder.getFilesContainer().setVisibility(View.GONE);

                    campaignHolder.getVideoButton().setVisibility(View.VISIBLE);

                    try {
                        if (filesPath.contains("http://") || filesPath.contains("https://")) {
                            int dotIndex = filesPath.lastIndexOf(".");
                            if (dotIndex > filesPath.lastIndexOf("/")) {
                                filesPath = filesPath.substring(0, dotIndex);
                            }
                            filesPath = filesPath + "_thumb.png";
                        }
                    } catch (Exception e) {
                    }

                    campaignHolder.getBgImage().setImageURI(Uri.parse(filesPath));

                    campaignHolder.getBgImage().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Reads the tag at click time, so a recycled holder plays the item
                                // it currently shows.
                                String path = v.getTag().toString().trim();
                                FileOpener fileOpener = new FileOpener(activity);
                                fileOpener.playVideo(path);
                            } catch (Exception e) {
                            }
                        }
                    });

                } catch (Exception e) {
                }

            } else if (filePos == 4) {

                try {


                    campaignHolder.getFilesContainer().setVisibility(View.VISIBLE);
                    campaignHolder.getVideoContainer().setVisibility(View.GONE);
                    // Falls back to the last path segment of the body when no file name is stored.
                    String fileName = post.getFileName();
                    if (fileName == null) {
                        fileName = new File(post.getFilesBody()).getName();
                    }
                    String ext = "";
                    try {
                        // The extension is everything after the last dot, so report.pdf shows PDF.
                        // With no dot, lastIndexOf gives -1 and the +1 makes it 0, so the whole
                        // name is used.
                        ext = fileName.substring(fileName.lastIndexOf(".") + 1);
                        campaignHolder.fileExtText.setText("" + ext.toUpperCase());
                    } catch (Exception e) {
                    }

                    campaignHolder.fileNameText.setText("" + fileName);

                    // Bundles what openOrDownloadFile needs into the view tag, so the click
                    // handler reads the bound item rather than a captured one.
                    BindFileUrlId bindFileUrlId = new BindFileUrlId();
                    bindFileUrlId.setFilesBody("" + filesPath);
                    bindFileUrlId.setFileExt(ext);
                    bindFileUrlId.setCampaignType(post.getServType());
                    bindFileUrlId.setCampaignId(post.getCampaignId() + "");
                    campaignHolder.getFilesContainer().setTag(bindFileUrlId);
                    campaignHolder.getFilesContainer().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                BindFileUrlId data = (BindFileUrlId) v.getTag();
                                // The campaign id also serves as the key for the stored local-path
                                // lookup.
                                openFile(ScheduledConferenceAdapter.this, getActivity(ScheduledConferenceAdapter.this), data.getFilesBody(), data.getCampaignId(), data.getFileExt(), data.getCampaignType());
                            } catch (Exception e) {
                            }
                        }
                    });

                } catch (Exception e) {
                }

            } else {
                {
                    campaignHolder.getFilesContainer().setVisibility(View.GONE);
                    campaignHolder.getVideoContainer().setVisibility(View.GONE);

                }
            }
        } else {
            campaignHolder.getFilesContainer().setVisibility(View.GONE);
            campaignHolder.getVideoContainer().setVisibility(View.GONE);
        }

        // The status block is HTML: the moderator as pName/moderator, the participant count, then
        // optional schedule, recurrence and cancelled lines, each after a blank line.
        String moderator = "Moderator <b>" + post.getpName() + "/" + post.getModerator() + "</b>";
        String members = moderator + "<br><br>Participants  <b>" + post.getcCount() + " members</b>";

        // The scheduled time is added only when sType is Y and sDT parses; a parse failure just
        // leaves the line out.
        if (AppUtils.isValidString(post.getsType()) && post.getsType().equalsIgnoreCase("Y")) {
            try {
                String from = post.getsDT();
                Date date = dateParser.parse(from);
                members = members + "<br><br>Scheduled at  <b>" + timeFormat.format(date) + "</b>";
            } catch (Exception e) {
            }
        }

        if (AppUtils.isValidString(post.getRecurrence()) && post.getRecurrence().equalsIgnoreCase("Y")) {
            String repeatType = post.getRepeatType();
            // Order matters here: weekly with repeatEvery 2 is tested before plain weekly, or a
            // two-week repeat would read Weekly. Unknown repeat types add no repeat line.
            if ("d".equalsIgnoreCase(repeatType)) {
                members = members + "<br><br>Repeat at <b>Daily</b>";
            } else if ("w".equalsIgnoreCase(repeatType) && "2".equalsIgnoreCase(post.getRepeatEvery())) {
                members = members + "<br><br>Repeat at <b>Bi-Weekly</b>";
            } else if ("w".equalsIgnoreCase(repeatType)) {
                members = members + "<br><br>Repeat at <b>Weekly</b>";
            } else if ("m".equalsIgnoreCase(repeatType)) {
                members = members + "<br><br>Repeat at <b>Monthly</b>";
            }

            try {

                // The range line needs both sDT and eDate to parse; if either fails, the range is
                // left out.
                String sTime = post.getsDT();
                Date sDate = dateParser.parse(sTime);

                String eTime = post.geteDate();
                Date eDate = dateParser.parse(eTime);

                members = members + "<br><br>Repeat from <b>" + timeFormat.format(sDate) + "</b> to <b>" + timeFormat.format(eDate) + "</b>";
            } catch (Exception e) {
            }

        }

        // Relies on cStatus having been given a default above.
        if (post.getcStatus().equalsIgnoreCase("c")) {
            members = members + "<br><br>Status  <b>Cancelled</b>";
        }

        campaignHolder.statusText.setText(Html.fromHtml("" + members));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both counts come from the layout manager, so the total includes the spinner row.
                totalItemCount = getLayoutManager(ScheduledConferenceAdapter.this)
                        .getItemCount();
                lastVisiblePosition = getLayoutManager(ScheduledConferenceAdapter.this)
                        .findLastVisibleItemPosition();
                // Request the next page when the last visible item is within 5 of the end
                if (!isLoading(ScheduledConferenceAdapter.this) && getTotalItemCount(ScheduledConferenceAdapter.this) <= (getLastVisiblePosition(ScheduledConferenceAdapter.this)
                        + 5)) {
                    // For example, 20 items with position 15 last visible gives 20 <= 20, so a
                    // request fires; at position 14 it gives 20 <= 19 and waits.
                    if (getLoadMoreListener(ScheduledConferenceAdapter.this) != null) {
                        getLoadMoreListener(ScheduledConferenceAdapter.this).onComplete();
                    }
                    // Set even when no listener exists, so paging stays held until resetLoading.
                    // The owner must call it after every page, whether it loads or fails, or
                    // scrolling never asks again.
                    loading = true;
                }
            }
        });
    }

    /**
     * Call this after a page is added or fails, so the scroll listener can request the next one.
     */
    public void resetLoading() {
        loading = false;
    }

    /**
     * These accessors take the adapter explicitly and return its fields; the scroll listener reads
     * the shared paging state through them.
     */
    private LinearLayoutManager getLayoutManager(ScheduledConferenceAdapter scheduledConferenceAdapter) {
        return scheduledConferenceAdapter.layoutManager;
    }

    private int getTotalItemCount(ScheduledConferenceAdapter scheduledConferenceAdapter) {
        return scheduledConferenceAdapter.totalItemCount;
    }

    private int getLastVisiblePosition(ScheduledConferenceAdapter scheduledConferenceAdapter) {
        return scheduledConferenceAdapter.lastVisiblePosition;
    }

    private boolean isLoading(ScheduledConferenceAdapter scheduledConferenceAdapter) {
        return scheduledConferenceAdapter.loading;
    }

    private CompletionCallback getLoadMoreListener(ScheduledConferenceAdapter scheduledConferenceAdapter) {
        return scheduledConferenceAdapter.loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        // Type 1 gets the campaign card; anything else gets the pagination row, whose spinner is
        // added at bind time.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.view_campaign_item, parent, false);
            vh = new CampaignViewHolder(view);

        } else {
            View view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;
    }

    /**
     * Called from the scroll listener each time the threshold is crossed while not loading; a null
     * callback means no page is requested.
     */
    public void setLoadMoreListener(CompletionCallback callback) {
        this.loadMoreListener = callback;
    }

    /**
     * The yes branch posts the campaign id to cancelCampaignUrl behind a progress dialog and hands
     * the reply to ServerSyncHandler. The list itself isn't changed here, and No only closes the
     * dialog.
     */
    public void confirmCancel(final Activity act, final String campId) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                act);
        alertDialogBuilder.setTitle("Cancel");
        alertDialogBuilder
                .setMessage("Do you want to proceed?");
        alertDialogBuilder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // The request body is built from the campaign id alone.
                            RequestJsonBuilder requestObj = new RequestJsonBuilder(act);
                            String jsonObject = requestObj.buildCampaignJson(campId);

                            ServerRequestTask
                                    .newInstance()
                                    .executeWithDialog(
                                            act,
                                            AppConfig.getInstance().cancelCampaignUrl, jsonObject,
                                            true, null, new ServerSyncHandler(), 5);
                        } catch (Exception e) {
                        }
                    }
                });

        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }

                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private static Activity getActivity(ScheduledConferenceAdapter scheduledConferenceAdapter) {
        return scheduledConferenceAdapter.activity;
    }

    /**
     * This is to Open the Respective Files whether it is In
     * Local Storage or Server
     *
     * @param activity Activity
     * @param filePath String
     * @param key      String
     * @param extType  String
     */
    private void openOrDownloadFile(final Activity activity, final String filePath, final String key, final String extType, int campaignType) {
        try {
            // A stored record for the campaign id takes priority: its local path is opened even
            // when filePath is remote.
            CommunicationCampaignFilesPathsT communicationCampaignFilesPathsT = DataRepository.getInstance(activity).getCampaignFilesPath(key);
            FileOpener fileOpener = new FileOpener(activity);
            String localFilePath = filePath;
            if (communicationCampaignFilesPathsT != null) {
                localFilePath = communicationCampaignFilesPathsT.getFileLocal();
            }
            if (communicationCampaignFilesPathsT == null && localFilePath.startsWith("http")) {
                if (AppUtils.isNetworkConnected(activity)) {
                    CampaignFileDownloadTask downloadTask = new CampaignFileDownloadTask(this.activity, key, filePath, campaignType);
                    downloadTask.execute("");
                } else
                    AppUtils.showCenterToast(activity, "No internet connection");
            } else {
                fileOpener.openFile(localFilePath);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Looks up every card view once. bindCampaign reads the text views directly and reaches the
     * containers and images through the getters.
     */
    public class CampaignViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView profilePic;
        private final RelativeLayout videoContainer;
        private final SimpleDraweeView bgImage;
        private final ImageView video_Button;
        private final LinearLayout filesContainer;
        private TextView nameText, fileExtText, fileNameText, timestampText, statusText;
        private TextView replayText;

        public CampaignViewHolder(View v) {
            super(v);
            fileExtText = (TextView) v.findViewById(R.id.txt_file_ext);
            fileNameText = (TextView) v.findViewById(R.id.txt_file_name);
            nameText = (TextView) v.findViewById(R.id.name);
            timestampText = (TextView) v.findViewById(R.id.timestamp);
            statusText = (TextView) v.findViewById(R.id.txtStatusMsg);
            profilePic = (SimpleDraweeView) v.findViewById(R.id.profilePic);
            replayText = (TextView) v.findViewById(R.id.replay_txt_report);
            videoContainer = v.findViewById(R.id.post_body_videImage);
            bgImage = v.findViewById(R.id.post_bg_img);
            video_Button = v.findViewById(R.id.post_video_btn);
            filesContainer = v.findViewById(R.id.post_body_files);
        }

        public RelativeLayout getVideoContainer() {
            return videoContainer;
        }

        public SimpleDraweeView getBgImage() {
            return bgImage;
        }

        public ImageView getVideoButton() {
            return video_Button;
        }

        public SimpleDraweeView getProfilePic() {
            return profilePic;
        }

        public LinearLayout getFilesContainer() {
            return filesContainer;
        }
    }

    /**
     * Wraps the pagination row; its lay_progress container is refilled on each bind.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout progressLayout;

        public ProgressViewHolder(View view) {
            super(view);
            progressLayout = (LinearLayout) view.findViewById(R.id.lay_progress);

        }

        public LinearLayout getProgressLayout() {
            return progressLayout;
        }
    }
}
