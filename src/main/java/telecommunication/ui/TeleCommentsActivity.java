/*
 * Shows the comments of one campaign and lets the user post a new one. The campaign id from the
 * launching intent becomes a quoted SQL filter that the local comment queries use. loadComments
 * reads the first 20 rows into the shared comments list, and the adapter's load-more callback
 * appends further pages of 20 after a loading row. When the local list comes back empty, one
 * server fetch is made. Replies to that fetch (request code 2) and to posting (request code 3)
 * return through onStatusChanged, which stores the data and reloads the list; a broadcast receiver
 * registered between onResume and onPause also triggers reloads.
 */
package telecommunication.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.CommunicationCampaignT;
import common.db.tables.CommunicationCommentsT;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.callbacks.CompletionCallback;
import app.callbacks.StatusListener;
import app.campaign.adapter.CommentAdapter;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.BroadcastHelper;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

import com.google.gson.GsonBuilder;
import app.network.ApiResponse;

import org.json.JSONArray;

public class TeleCommentsActivity extends AppCompatActivity implements StatusListener {

    /**
     * Handed to CommentAdapter when it is built, and afterwards only cleared, refilled or appended
     * to, never reassigned.
     */
    public ArrayList<Object> comments;
    public CommentAdapter commentAdapter;
    public LoadFrameLayout loadFrameLayout;
    public String campaignId;
    public RecyclerView recyclerView;
    public Button sendButton;
    public EditText commentEdit;
    public UserSession userSession;
    public DateHelper dateHelper;
    /**
     * The comment being posted, kept between postComment and the code 3 reply so that the server's
     * commentId can be set on it before it is saved locally.
     */
    public CommunicationCommentsT comment;
    /**
     * Starts true and is cleared on the first empty local load, so the automatic server fetch in
     * loadComments happens at most once per activity instance.
     */
    public boolean canLoadMore;
    public BroadcastHelper broadcastHelper;
    public BroadcastReceiver refreshReceiver;
    public CommunicationCampaignT campaign;
    public Toolbar toolbar;
    /**
     * SQL selection built by readIntentExtras, for example campaignId ='ab''c' for the id ab'c. It
     * stays null when the intent has no extras.
     */
    public String filter;
    /**
     * Counts the 20-row pages already shown. loadComments resets it to 1 and each load-more append
     * increments it.
     */
    public int page;

    public TeleCommentsActivity() {
        filter = null;
        page = 1;
        campaignId = "";
        comment = null;
        canLoadMore = true;
        // Each matching broadcast reloads the first page from the local store with the current
        // filter.
        refreshReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                loadComments(null, filter);
            }
        };
    }

    /**
     * Registers the adapter's load-more callback. On each trigger with more than 18 rows shown, it
     * adds the loading row. Two seconds later it removes that row, queries the next page on the
     * scheduler's thread and appends the results on the UI thread.
     */
    public void loadMoreOnScroll() {
        commentAdapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {
                    // With 18 or fewer rows, the trigger adds nothing, fetches nothing and does
                    // not call finishLoading.
                    if (comments.size() > 18) {
                        // a null entry shows the loading row until the next page is appended
                        new Handler().post(new Runnable() {
                            public void run() {
                                comments.add(null);
                                commentAdapter.notifyItemInserted(comments.size() - 1);
                            }
                        });
                        // The 2000 ms delay keeps the loading row visible before the next page is
                        // queried; each trigger creates a new single-thread scheduler, shut down
                        // once its task has run.
                        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
                        scheduler.schedule(new Runnable() {
                            public void run() {
                                loadFrameLayout.post(new Runnable() {
                                    public void run() {
                                        try {
                                            // This removal is posted before the query starts, so
                                            // on the UI thread it normally runs ahead of the
                                            // append. After removal, size() is the old last index:
                                            // with 21 entries the loading row sits at 20, and
                                            // after removal size() is 20.
                                            comments.remove(comments.size() - 1);
                                            commentAdapter.notifyItemRemoved(comments.size());
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                                try {
                                    // Limit string in the form offset,count. Page 1 gives "20,20"
                                    // and page 2 gives "40,20", so each request starts past the
                                    // rows of the pages already shown.
                                    final String str = page * 20 + "," + 20;
                                    final ArrayList ArrayList = DataRepository.getInstance(getApplicationContext()).listCampaignComments(filter, "" + str);
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            for (int i = 0; i < ArrayList.size(); i++) {
                                                comments.add(ArrayList.get(i));
                                                commentAdapter.notifyItemInserted(comments.size() - 1);
                                            }
                                            // page advances after the append even when the query
                                            // returned no rows.
                                            page++;
                                            commentAdapter.finishLoading();
                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        },  2000L,  TimeUnit.MILLISECONDS);
                        scheduler.shutdown();
                    }
                    return;
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Binds the views and builds the reversed list. It reads campaign and userSession, so
     * readIntentExtras must run first; both stay null when the intent had no extras.
     */
    public final void initViews() {
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        toolbar.setTitle("Comments");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dateHelper = new DateHelper(getApplicationContext());
        loadFrameLayout = ((LoadFrameLayout) findViewById(R.id.loadFrameLayout));
        recyclerView = ((RecyclerView) findViewById(R.id.recyclerView));
        sendButton = ((Button) findViewById(R.id.btn_send));
        commentEdit = ((EditText) findViewById(R.id.edt_comment));
        broadcastHelper = new BroadcastHelper(getApplicationContext());
        comments = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // Reverse layout puts index 0 at the bottom, so rows appended to the list, the loading row
        // included, appear above the earlier ones.
        layoutManager.setReverseLayout(true);
        commentAdapter = new CommentAdapter(getApplicationContext(), comments, recyclerView, layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentAdapter);
        loadFrameLayout.showContent();
        if (this.campaign.getUserId().equals(userSession.getUserId())) {
            // A campaign's owner cannot comment on it: the box shows a notice, is disabled, and
            // the send button is hidden.
            commentEdit.setText("You can't send comments");
            commentEdit.setEnabled(false);
            sendButton.setVisibility(View.GONE);
        }
        // The load-more callback is registered only after commentAdapter exists, which happens a
        // few lines above.
        loadMoreOnScroll();
    }

    /**
     * Replaces the list with the first 20 rows matching selection and resets paging to page 1. The
     * query runs off the UI thread while the loading view shows.
     */
    public void loadComments(String query, final String selection) {
        try {
            loadFrameLayout.showLoading();
            new Thread(new Runnable() {
                public void run() {
                    // The rows are queried on a background thread; the shared list is cleared and
                    // refilled on the UI thread before the adapter is notified.
                    final ArrayList loaded = DataRepository.getInstance(getApplicationContext()).listCampaignComments(selection, "20");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            comments.clear();
                            comments.addAll(loaded);
                            page = 1;
                            if (comments.size() > 0) {
                                loadFrameLayout.showContent();
                            } else {
                                loadFrameLayout.showEmpty();
                            }
                            commentAdapter.notifyDataSetChanged();
                            // An empty local result starts one server fetch. Its successful reply
                            // (code 2) calls this method again, and because canLoadMore is now
                            // false, a second empty result just shows the empty view instead of
                            // fetching again.
                            if ((comments.size() <= 0) && (canLoadMore)) {
                                canLoadMore = false;
                                fetchComments();
                            }
                        }
                    });
                }
            }).start();
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server for this campaign's comments. Request code 2 routes a successful reply to a
     * local reload in onStatusChanged. The menu refresh calls this directly, whatever canLoadMore
     * holds.
     */
    public void fetchComments() {
        loadFrameLayout.showLoading();
        RequestJsonBuilder jsonBuilder = new RequestJsonBuilder(getApplicationContext());
        ServerRequestTask.newInstance().executeSilently(this, AppConfig.getInstance().fetchCommentsUrl, jsonBuilder.buildCampaignServiceJson(campaignId, 0), true, this, new ServerSyncHandler(), 2);
    }

    /**
     * Builds the comment from the text and the session, sends it as JSON under request code 3, and
     * keeps it in comment for the reply.
     */
    public final void postComment(String text) {
        comment = new CommunicationCommentsT();
        comment.setCommentMssg(text);
        comment.setCampaignId(campaignId);
        comment.setTimeStamp("" + dateHelper.formatCurrentDate("yyyy-MM-dd HH:mm:sss"));
        comment.setpName(userSession.getDisplayName().trim());
        // The picture name is ownerId_userId.png, so owner 7 and user 42 give 7_42.png.
        comment.setpPic(userSession.getOwnerId() + "_" + userSession.getUserId() + ".png");
        comment.setOwnerId("" + userSession.getOwnerId());
        comment.setProjectId("" + userSession.getProjectId());
        comment.setUserId(userSession.getUserId());
        // The id "0" is overwritten by the server's commentId in onStatusChanged before the row is
        // saved locally.
        comment.setCommentId("0");
        comment.setIsSyn(1);
        GsonBuilder builder = new GsonBuilder();
        // serializeNulls keeps unset fields in the JSON as explicit nulls instead of dropping
        // them.
        builder.serializeNulls();
        builder.setPrettyPrinting();
        text = builder.create().toJson(comment);
        commentEdit.setText("");
        loadFrameLayout.showLoading();
        ServerRequestTask.newInstance().executeSilently(this, AppConfig.getInstance().postCommentUrl, text, false, this, new ServerSyncHandler(), 3);
    }

    /**
     * Reads campaignId and derives the SQL filter. The campaign row is looked up with the same
     * condition string.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            campaignId = extras.getString("campaignId");
            // quotes are doubled so the id cannot break out of the SQL literal
            String safeId = campaignId == null ? null : campaignId.replace("'", "''");
            // For the id ab'c the filter is campaignId ='ab''c'. A missing id gives campaignId
            // ='null', because Java concatenates a null reference as that text.
            filter = ("campaignId ='" + safeId + "'");
            campaign = DataRepository.getInstance(getApplicationContext()).getCampaign("campaignId ='" + safeId + "'");
            userSession = UserSession.getInstance(getApplicationContext());
        }
    }

    /**
     * Order matters here: readIntentExtras supplies campaign and userSession for initViews, and
     * bindSendButton needs the sendButton that initViews finds. The first load is left to
     * onResume.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_comments);
        readIntentExtras();
        initViews();
        bindSendButton();
    }

    public final void bindSendButton() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    String str = commentEdit.getText().toString().trim();
                    // Only text accepted by AppUtils.isValidString after trimming is posted;
                    // otherwise the click does nothing.
                    if (AppUtils.isValidString(str)) {
                        postComment(str);
                    }
                    return;
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    /**
     * Both handled items still fall through to the superclass and return its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default: {
                return super.onOptionsItemSelected(item);
            }
            case android.R.id.home: {
                finish();
                return super.onOptionsItemSelected(item);
            }
            case R.id.menu_refresh:
                // Refresh always asks the server, even after canLoadMore has been cleared.
                fetchComments();
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Unregisters the receiver that onResume registers, so broadcast-driven reloads happen only
     * while the screen is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (refreshReceiver != null) {
                broadcastHelper.unregisterReceiver(this, refreshReceiver);
            }
            return;
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the local store, so comments stored while the screen was
        // paused are shown.
        loadComments(null, filter);
        try {
            if (refreshReceiver != null) {
                broadcastHelper.registerReceiver(this, refreshReceiver, "com.norrorex.uc.CAMPAIGNS_COMMENT");
            }
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Handles server replies for codes 2 and 3. Every response, failed ones included, ends in a
     * toast of its message unless an exception was thrown first.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            if ((response.isSuccess()) && (requestCode == 2)) {
                loadComments(null, filter);
            } else if ((response.isSuccess()) && (requestCode == 3)) {
                // The reply data must be a JSON array whose first object carries commentId.
                // Otherwise the exception skips the save, the reload, the count update and the
                // toast.
                comment.setCommentId(new JSONArray(response.getData()).getJSONObject(0).getString("commentId"));
                ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.commentsUri, comment, true, null);
                loadComments(null, filter);
                // The campaign's comment count is updated after the comment row has been saved.
                DataRepository.getInstance(getApplicationContext()).updateCampaignCommentCount(comment);
            }
            AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
            return;
        } catch (Exception e) {
        }
    }
}
