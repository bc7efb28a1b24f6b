/*
 * Shows a paged list of campaign posts with a loading row at the end, and hands each post's
 * actions to other screens. items holds campaign entries and null placeholders, which
 * getItemViewType maps to view types 1 and 0 for onCreateViewHolder and onBindViewHolder. A scroll
 * listener asks loadMoreListener for the next page when the end is near, then stays blocked until
 * resetLoading is called. Binding fills the title, timestamp, media block chosen by file type, and
 * message. Taps open comment, poll or report screens, the file opener, an audio preview dialog, a
 * download, or, in mode 2, a cancel request to the server.
 */
package app.campaign.adapter;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.method.ArrowKeyMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import common.db.tables.CommunicationCampaignT;
import common.model.BindFileUrlId;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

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
import telecommunication.ui.TeleCommentsActivity;
import telecommunication.ui.TelePopupPollActivity;

public class CampaignAdapter extends RecyclerView.Adapter {

  /**
   * Non-null entries must be CommunicationCampaignT, because onBindViewHolder casts them; null
   * entries render as the loading row.
   */
  public final ArrayList<Object> items;
  public final String userId;
  public final RecyclerView recyclerView;
  public final LinearLayoutManager layoutManager;
  public final Activity activity;
  public LayoutInflater inflater = null;
  /**
   * Value 2 turns the report action into "Cancel" with a confirmation dialog; any other value
   * opens the report screen.
   */
  public int mode = 1;
  /**
   * Set when a page request fires and cleared only by resetLoading, so one request is made per
   * page.
   */
  public boolean isLoading;
  public CompletionCallback loadMoreListener;
  public int totalItemCount;
  public int lastVisiblePosition;

  public CampaignAdapter(Activity activity, ArrayList<Object> list, final RecyclerView recyclerView,
      LinearLayoutManager layoutManager, int type) {

    this.activity = activity;
    this.items = list;
    this.recyclerView = recyclerView;
    this.layoutManager = layoutManager;
    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mode = type;
    userId = UserSession.getInstance(activity).getUserId();
    // Adds one scroll listener per adapter to the given RecyclerView.
    addScrollListener();
  }

  @Override
  public int getItemViewType(int position) {
    // A null entry stands for the pagination loading row
    return items.get(position) != null ? 1 : 0;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so an item's id changes when rows are inserted before it.
    return position;
  }

  public class CampaignViewHolder extends RecyclerView.ViewHolder {

    public final TextView fileExt, fileName;
    public final TextView name, timestamp, statusMsg, report;
    public final LinearLayout filesLayout;
    public final RelativeLayout bodyLayout;
    public final TextView comment, reinitiate, scheduleDate;
    public final SimpleDraweeView bodyImage;
    public final ImageView videoButton;
    public final SimpleDraweeView profilePic;

    public CampaignViewHolder(View view) {
      super(view);

      fileExt = view.findViewById(R.id.txt_file_ext);
      fileName = view.findViewById(R.id.txt_file_name);
      name = view.findViewById(R.id.name);
      timestamp = view.findViewById(R.id.timestamp);
      scheduleDate = view.findViewById(R.id.cam_s_date);
      statusMsg = view.findViewById(R.id.txtStatusMsg);
      profilePic = view.findViewById(R.id.profilePic);
      report = view.findViewById(R.id.txt_report);
      bodyLayout = view.findViewById(R.id.post_body_videImage);
      comment = view.findViewById(R.id.txt_comment);
      reinitiate = view.findViewById(R.id.txt_reinitate);
      bodyImage = view.findViewById(R.id.post_bg_img);
      videoButton = view.findViewById(R.id.post_video_btn);
      filesLayout = view.findViewById(R.id.post_body_files);
      statusMsg.setLinkTextColor(Color.parseColor("#6D9BF1"));
      statusMsg.setMovementMethod(ArrowKeyMovementMethod.getInstance());

    }
  }

  public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout progressLayout;

    public LoadingViewHolder(View view) {
      super(view);
      progressLayout = view.findViewById(R.id.lay_progress);
    }
  }

  public final void bindCampaign(CampaignViewHolder holder, CommunicationCampaignT campaign) {
    String filesBody = campaign.getFilesBody();
    if (AppUtils.isValidString(campaign.getFilesBody()) && !campaign.getFilesBody().trim()
        .contains("http://") && !campaign.getFilesBody().trim().contains("https://")) {
      filesBody = "file://" + campaign.getFilesBody().trim();
    }

    if (AppUtils.isValidString(campaign.getcTitle())) {
      // The title is followed by a grey " created by " and the creator's name.
      holder.name.setText(Html.fromHtml(campaign.getcTitle()
          + "<font color='#b8bbc0' size='6' font-weight='normal'> created by </font> " + campaign
          .getpName()));
    } else {
      holder.name.setText(campaign.getpName() + "");

    }
    holder.comment.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          Intent intent;
          // The tag is the campaign id that onBindViewHolder sets for service type 2.
          String campaignId = view.getTag().toString();
          TextView selected = (TextView) view;
          String label = selected.getText().toString().trim();
          // The label decides the target: "view" opens the poll popup, "edit" does nothing, and
          // any other text, such as "3 Comment", opens the comments screen.
          if (label.equalsIgnoreCase("view")) {
            intent = new Intent(activity, TelePopupPollActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("campaignId", "" + campaignId);
            activity.startActivity(intent);
            return;
          } else if (label.equalsIgnoreCase("edit")) {
            return;
          } else {
            intent = new Intent(activity, TeleCommentsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("campaignId", "" + campaignId);
            activity.startActivity(intent);
          }
        } catch (Exception e) {
        }
      }
    });

    holder.report.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          Intent intent;
          // onBindViewHolder sets the whole campaign as the tag only on the user's own posts; any
          // cast or null failure is swallowed by the catch.
          CommunicationCampaignT tag = (CommunicationCampaignT) view.getTag();
          if (mode == 2) {
            String campaignId = view.getTag().toString().trim();
            showCancelDialog(activity, tag.getCampaignId());
          } else {
            String campaignId = view.getTag().toString().trim();
            intent = new Intent(activity, TeleCampaignReportActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("campaignId", "" + tag.getCampaignId());
            intent.putExtra("servType", tag.getServType());
            intent.putExtra("cType", tag.getcType());
            intent.putExtra("sDT", "" + tag.getsDT());
            activity.startActivity(intent);
          }
        } catch (Exception e) {
        }
      }
    });

    try {
      holder.timestamp.setText(campaign.getTimeStamp().trim());
    } catch (Exception e) {
    }

    if (AppUtils.isValidString(campaign.getFilesBody())) {
      // Type 1 loads a picture that opens details on tap, type 3 shows a thumbnail that plays a
      // video on tap, and type 4 shows a file row that goes to handleAttachment.
      if (campaign.getFileType() == 1) {
        // The tag holds the raw path, without the added file scheme, for the click handler.
        holder.bodyImage.setTag("" + campaign.getFilesBody());
        holder.bodyLayout.setVisibility(View.VISIBLE);
        holder.filesLayout.setVisibility(View.GONE);
        holder.videoButton.setVisibility(View.GONE);
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(filesBody));
        // The image is decoded downscaled to about 550 by 350, which keeps memory use low in the
        // list.
        requestBuilder.setResizeOptions(new ResizeOptions(550, 350));
        ImageRequest request = requestBuilder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setImageRequest(request);
        // Passing the previous controller lets Fresco reuse it when this holder is rebound to
        // another post.
        controllerBuilder.setOldController(holder.bodyImage.getController());
        AbstractDraweeController imageController = controllerBuilder.build();
        holder.bodyImage.setController(imageController);
        holder.bodyImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              String path = view.getTag().toString().trim();
              FileOpener opener = new FileOpener(activity);
              opener.openImageDetails(path);
            } catch (Exception e) {
            }
          }
        });

      } else if (campaign.getFileType() == 3) {
        try {
          holder.bodyImage.setTag("" + campaign.getFilesBody());
          holder.bodyLayout.setVisibility(View.VISIBLE);
          holder.filesLayout.setVisibility(View.GONE);
          holder.videoButton.setVisibility(View.VISIBLE);
          try {
            // Remote videos are previewed through "<name>_thumb.png" in place of the extension
            if (filesBody.contains("http://") || filesBody.contains("https://")) {
              // Takes the text from the last dot, e.g. ".mp4" in ".../clip.mp4"; only that trailing
              // text is removed before "_thumb.png" is appended, giving ".../clip_thumb.png".
              String extension = filesBody.substring(filesBody.lastIndexOf("."));
              String thumbPath = filesBody.substring(0, filesBody.length() - extension.length());
              thumbPath = thumbPath + "_thumb.png";
              filesBody = thumbPath;
            }
          } catch (Exception e) {
          }
          // Local videos are shown from their own file URI.
          holder.bodyImage.setImageURI(Uri.parse(filesBody));
          holder.bodyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              try {
                String path = view.getTag().toString().trim();
                FileOpener opener = new FileOpener(activity);
                opener.playVideo(path);
              } catch (Exception e) {
              }
            }
          });
        } catch (Exception e) {
        }
      } else if (campaign.getFileType() == 4) {
        try {
          holder.filesLayout.setVisibility(View.VISIBLE);
          holder.bodyLayout.setVisibility(View.GONE);
          String fileName = campaign.getFileName();
          // Without a stored name, the last path segment is used, e.g. "/docs/plan.pdf" gives
          // "plan.pdf".
          if (fileName == null) {
            String path = campaign.getFilesBody();
            File file = new File(path);
            fileName = file.getName();
          }
          String ext = "";
          try {
            // Takes the text after the last dot, e.g. "plan.pdf" gives "pdf", shown as "PDF"; with
            // no dot, lastIndexOf returns -1, so the whole name is used.
            ext = fileName.substring(fileName.lastIndexOf(".") + 1);
            holder.fileExt.setText(ext.toUpperCase() + "");
          } catch (Exception e) {
          }
          holder.fileName.setText(fileName + "");

          // The row's values are stored on the tag so that the shared listener reads the data of
          // whichever post is bound now.
          BindFileUrlId id = new BindFileUrlId();
          id.setFilesBody("" + campaign.getFilesBody());
          id.setFileExt(ext);
          id.setCampaignType(campaign.getServType());
          id.setCampaignId("" + campaign.getCampaignId());
          holder.filesLayout.setTag(id);
          holder.filesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              try {
                BindFileUrlId tag = (BindFileUrlId) view.getTag();
                handleAttachment(activity, tag.getFilesBody(), tag.getCampaignId(),
                    tag.getFileExt(), tag.getCampaignType());
              } catch (Exception e) {
              }
            }
          });
        } catch (Exception e) {
        }
      } else {
        // Other file types and an empty files body both hide the two media blocks.
        holder.filesLayout.setVisibility(View.GONE);
        holder.bodyLayout.setVisibility(View.GONE);
      }
    } else {
      holder.filesLayout.setVisibility(View.GONE);
      holder.bodyLayout.setVisibility(View.GONE);
    }
    String message = campaign.getPostMssg();
    if (AppUtils.isValidString(message)) {
      holder.statusMsg.setText(campaign.getPostMssg() + "");
      holder.statusMsg.setVisibility(View.VISIBLE);
    } else {
      holder.statusMsg.setVisibility(View.GONE);
    }
  }

  public final void addScrollListener() {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        totalItemCount = layoutManager.getItemCount();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // Request the next page once the last visible item is within 5 of the end
        if (!isLoading && (totalItemCount <= (lastVisiblePosition + 5))) {
          if (loadMoreListener != null) {
            loadMoreListener.onComplete();
          }
          isLoading = true;
        }
      }
    });
  }

  public void resetLoading() {
    this.isLoading = false;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    if (viewHolder instanceof CampaignViewHolder) {
      CampaignViewHolder holder = (CampaignViewHolder) viewHolder;
      CommunicationCampaignT campaign = (CommunicationCampaignT) items.get(position);

      try {
        // The profile URL is the configured base plus the picture name; a failure leaves the
        // previous image in place.
        Uri profileUri = Uri.parse(AppConfig.getInstance().profilePicBaseUrl + campaign.getpPic());
        holder.profilePic.setImageURI(profileUri);
      } catch (Exception e) {
      }
      bindCampaign(holder, campaign);
      holder.reinitiate.setTag(campaign);

      // Owner check compares the ids as case-insensitive strings; only owners get the report tag
      // that the report click needs.
      if (userId.equalsIgnoreCase("" + campaign.getUserId())) {
        holder.report.setVisibility(View.VISIBLE);
        holder.report.setTag(campaign);
        holder.reinitiate.setVisibility(View.VISIBLE);

      } else {
        holder.reinitiate.setVisibility(View.GONE);
        holder.report.setVisibility(View.GONE);
      }

      if (campaign.getServType() == 5) {
      } else if (campaign.getServType() == 2) {
        // For service type 2 the comment count label and the campaign id tag are set, and the
        // comment click reads that tag.
        holder.comment.setVisibility(View.VISIBLE);
        holder.comment.setText(campaign.getCommentsCount() + " Comment");
        holder.comment.setTag(campaign.getCampaignId());
      }
      holder.comment.setVisibility(View.GONE);
      if (mode == 2) {
        holder.report.setText("Cancel");
        holder.comment.setVisibility(View.GONE);
      }
      holder.reinitiate.setVisibility(View.GONE);

      // The schedule line shows only for scheduled posts ("y") that the current user owns.
      if (campaign.getsType().equalsIgnoreCase("y") && userId
          .equalsIgnoreCase("" + campaign.getUserId())) {
        holder.scheduleDate.setText("Scheduled at " + campaign.getsDT());
        holder.scheduleDate.setVisibility(View.VISIBLE);
      } else {
        holder.scheduleDate.setVisibility(View.GONE);
      }

      // Runs after bindCampaign has set the message, turning URLs, emails and phone numbers in it
      // into links.
      Linkify.addLinks(holder.statusMsg, Linkify.ALL);
    } else {
      LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
      // The spinner is inflated on each bind, and the old one is removed first so the row holds
      // only one.
      View view = inflater.inflate(R.layout.view_paginationcircle_progress, null);
      loadingViewHolder.progressLayout.removeAllViews();
      loadingViewHolder.progressLayout.addView(view);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    // Type 1 comes from getItemViewType for non-null items; anything else gets the loading row.
    if (viewType == 1) {
      View view = inflater.inflate(R.layout.adapter_com_campaign_item, parent, false);
      holder = new CampaignViewHolder(view);
    } else {
      View view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
      holder = new LoadingViewHolder(view);
    }
    return holder;
  }

  public void setLoadMoreListener(CompletionCallback loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
  }

  public final void showAudioPreviewDialog(Activity activity, ArrayList<String> paths) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    LayoutInflater factory = activity.getLayoutInflater();
    View cameraRequest = factory.inflate(R.layout.fragment_dialog_preview, null);
    final TextView titleView = cameraRequest.findViewById(R.id.title);
    titleView.setVisibility(View.GONE);
    RecyclerView audioList = cameraRequest.findViewById(R.id.poll_template_list);
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    audioList.setLayoutManager(layoutManager);
    Button saveButton = cameraRequest.findViewById(R.id.btn_save);
    saveButton.setVisibility(View.GONE);
    // Each track in paths becomes one row of the preview list.
    AudioPreviewAdapter pollTemplateAdapter = new AudioPreviewAdapter(paths, true);
    audioList.setAdapter(pollTemplateAdapter);
    builder.setTitle("Audio File");
    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    });
    AlertDialog alert = builder.create();
    alert.setView(cameraRequest);
    final AudioPreviewAdapter finalPollTemplateAdapter = pollTemplateAdapter;
    alert.setOnDismissListener(new DialogInterface.OnDismissListener() {

      @Override
      public void onDismiss(DialogInterface dialog) {
        // Playback is stopped when the dialog closes, so no audio keeps playing afterwards.
        if (finalPollTemplateAdapter != null) {
          finalPollTemplateAdapter.stopIfPlaying();
        }
      }

    });

    alert.show();
  }

  public void showCancelDialog(Activity activity, String campaignId) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("Cancel");
    builder.setMessage("Do you want to proceed?");

    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        try {
          RequestJsonBuilder jJsonBuilder = new RequestJsonBuilder(activity);
          // Posts the campaign id as JSON to the cancel URL, showing a progress dialog; any
          // exception is swallowed.
          ServerRequestTask.newInstance().executeWithDialog(activity, AppConfig.getInstance().cancelCampaignUrl,
              jJsonBuilder.buildCampaignJson(campaignId), true, null, new ServerSyncHandler(), 6);
        } catch (Exception e) {
        }
      }
    });
    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  public final void handleAttachment(Activity activity, String files, String campaignId,
      String extension, int serviceType) {
    try {
      // Every attachment needs a connection, including ones that will open from a local copy.
      if (!AppUtils.isNetworkConnected(activity)) {
        AppUtils.showCenterToast(activity, "No internet connection");
        return;
      }
      // Audio campaigns hold a comma-separated list of tracks
      if (serviceType == 4) {
        // The files body is split on commas, e.g. "a.mp3,b.mp3" gives two rows; pieces are not
        // trimmed.
        String[] arr = files.split(",");
        ArrayList<String> paths = new ArrayList<>();
        Collections.addAll(paths, arr);
        showAudioPreviewDialog(activity, paths);
        return;
      }
      CommunicationCampaignFilesPathsT campaignFilesPathsT = DataRepository.getInstance(activity)
          .getCampaignFilesPath(campaignId);
      final FileOpener opener = new FileOpener(activity);
      // A stored local copy wins over the raw files value.
      String path = campaignFilesPathsT != null ? campaignFilesPathsT.getFileLocal() : files;
      // A remote file with no stored copy is downloaded; a local path or a stored copy is opened
      // directly.
      if (campaignFilesPathsT == null && path.startsWith("http")) {
        new CampaignFileDownloadTask(this.activity, campaignId, files, serviceType)
            .execute("");
      } else {
        opener.openFile(path);
      }
    } catch (Exception e) {
    }
  }
}
