/*
 * Shows one forum question as a comment thread and lets the user comment on it, delete it, edit
 * it, or report it. onCreate reads the question id, title and owner id from the intent and starts
 * the media download service. It then sets up the views and starts observing the question and its
 * paged comments through ForumViewModel. Local changes are written back through the view model as
 * status changes rather than removals. A deleted comment or question gets status 0, a closed
 * question gets status 2, and a spam report is saved as a new comment of type 2. Admin rights come
 * from the "FORUM_ADMIN" preference and widen who may delete comments and see the edit and delete
 * menu items.
 */
package forum.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.request.RequestJsonBuilder;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.util.Preferences;
import app.util.UserSession;

import app.forum.viewmodel.ForumViewModel;
import app.forum.adapter.ForumCommentAdapter;
import app.forum.comment.NewCommentDialog;

import app.screens.BaseActivity;
import download.util.Logger;
import app.network.ApiResponse;

import forum.roomdb.tables.ForumCommentT;
import forum.roomdb.tables.ForumQuestionT;
import forum.task.ForumMediaDownloadService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ForumConversionActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public LinearLayout composerLayout;
    public ForumCommentAdapter adapter;

    public LoadFrameLayout loadFrame;
    public TextView titleView;
    /**
     * These come from the intent extras "id", "name" and "userId". They stay null when the
     * activity starts without extras.
     */
    public String questionId, questionTitle, ownerUserId;
    public ForumViewModel viewModel;
    public UserSession userSession;
    /**
     * Null until observeQuestion receives the first non-null question. The composer click, the
     * force-close check and the spam, close and share actions all read it.
     */
    public ForumQuestionT question;
    public MenuItem editItem, deleteItem, spamItem;
    public boolean isAdmin = false;


    /**
     * Receives the result of the email request sent by showShareDialog. The spam comment is
     * written only after that request succeeds, and otherwise the response message is shown.
     */
    public StatusListener statusListener = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse status, int requestCode) {
            try {
                if (status != null && status.isSuccess()) {
                    reportSpam();
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), status != null ? status.getMessage() : "Request failed");
                }
            } catch (Exception e) {
                try {
                    Logger.logException (e);
                } catch (Exception ex) {
                    Logger.logException (ex);
                }

            }

        }
    };
    public LinearLayoutManager layoutManager;
    /**
     * Set by observeHasComments and read by the spam menu item to refuse a second report.
     */
    public boolean spamReported = false;

    /**
     * Watches the comments that getComments returns for this owner, user and question.
     * spamReported becomes true whenever that list is non-empty and false when it is empty or
     * null.
     */
    public final void observeHasComments() {
        viewModel.getComments(userSession.getOwnerId(), userSession.getUserId(), questionId)
                .observe(this, new Observer<List<ForumCommentT>>() {
                    @Override
                    public void onChanged(List<ForumCommentT> comments) {
                        if (comments == null) {
                            spamReported = false;
                            return;
                        }
                        if (comments.size() > 0) {
                            spamReported = true;
                        } else {
                            spamReported = false;
                        }

                    }
                });
    }

    /**
     * Queries the Firestore forum comments collection for documents matching both the session
     * owner id and this question id. Each document is mapped to a ForumCommentT and given its
     * document id as the comment id. The batch goes to the view model only when at least one
     * comment came back. Failures are only logged.
     */
    public final void loadRemoteComments() {
        try {
            FirestoreConstants.getFirestore().collection(FirestoreConstants.forumCommentsList).whereEqualTo("ownerId", userSession.getOwnerId()).whereEqualTo("questionId", questionId)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<ForumCommentT> snap = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                ForumCommentT c = document.toObject(ForumCommentT.class);
                                c.setForumCommentId(document.getId());
                                snap.add(c);
                            }
                            if (snap.size() > 0) {
                                viewModel.saveComments(snap);
                            }
                        } catch (Exception e) {
                            Logger.logException (e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.logException (e);
        }
    }

    /**
     * Closes a question automatically after 30 days of inactivity. The reference time is the
     * creation time of the comment returned by getComment, or the question's own creation time
     * when there is no such comment. The check runs on a new thread so the lookup stays off the
     * main thread.
     */
    public final void checkForceClose() {
        Thread t=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (question.getStatus() == 2) {
                        return;
                    }
                    ForumCommentT latest = viewModel.getComment(questionId);
                    if (latest != null) {
                        Date current = new Date();
                        Calendar expCal = Calendar.getInstance();
                        long createdAt = latest.getCreatedTime();
                        expCal.setTimeInMillis(createdAt);
                        // Adds 30 calendar days in the default time zone. For example, a comment
                        // created on day 0 at 10:00 closes the question from day 30 at 10:00
                        // onward.
                        expCal.add(Calendar.DATE, 30);
                        long expEpoch = expCal.getTimeInMillis();
                        if (current.getTime() >= expEpoch) {
                            forceCloseQuestion();
                            return;
                        }

                    }
                    // A comment exists but has not expired yet, so the question's own creation
                    // time must not be checked.
                    if (latest != null) {
                        return;
                    }
                    Date current = new Date();
                    Calendar expCal = Calendar.getInstance();
                    long createdAt = question.getCreatedTime();
                    expCal.setTimeInMillis(createdAt);
                    expCal.add(Calendar.DATE, 30);
                    long expEpoch = expCal.getTimeInMillis();
                    if (current.getTime() >= expEpoch) {
                        forceCloseQuestion();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
        t.start();
    }

    /**
     * Each non-null question update refreshes the title, hides the composer when the status is 2
     * (closed) and runs the 30-day check again. The closing write in forceCloseQuestion therefore
     * comes back here and hides the composer.
     */
    public final void observeQuestion(String questionId) {
        viewModel.getQuestion(questionId)
                .observe(this, new Observer<ForumQuestionT>() {
                    @Override
                    public void onChanged(ForumQuestionT questions) {

                        if (questions == null) {
                            return;
                        }
                        try {

                            question = questions;
                            titleView.setText("" + question.getTitle());
                            if (question.getStatus() == 2) {
                                composerLayout.setVisibility(View.GONE);
                            } else {
                                composerLayout.setVisibility(View.VISIBLE);
                            }
                            checkForceClose();

                        } catch (Exception e) {
                            Logger.logException (e);
                        }
                    }
                });
    }

    /**
     * Binds each paged list to the adapter. An empty list shows the empty state and fetches
     * comments from Firestore. A non-empty list scrolls to the last item, which fits the
     * stack-from-end layout.
     */
    public final void observeComments() {
        viewModel.getCommentPages(questionId)
                .observe(this, new Observer<PagedList<ForumCommentT>>() {
                    @Override
                    public void onChanged(PagedList<ForumCommentT> comments) {
                        try {
                            if (comments == null) {
                                loadFrame.showEmpty();
                                return;
                            }
                            adapter.submitList(comments);
                            if (comments.size() <= 0) {
                                loadFrame.showEmpty();
                                loadRemoteComments();
                            } else {
                                layoutManager.scrollToPosition(comments.size()-1);
                                loadFrame.showContent();

                            }
                        } catch (Exception e) {
                            Logger.logException (e);
                        }
                    }
                });
    }

    /**
     * Must run before the observers and setupListeners, because they use loadFrame, adapter,
     * layoutManager, titleView and composerLayout. The title set here from the intent is replaced
     * once the question arrives.
     */
    public final void initViews() {
        loadFrame = findViewById(R.id.loadFrameLayout);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.txt_title);
        composerLayout = findViewById(R.id.lay_composer);
        loadFrame.showLoading();
        adapter = new ForumCommentAdapter(getApplicationContext());
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest comments near the bottom, next to the composer.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        titleView.setText("" + questionTitle);
    }

    /**
     * Saves a system comment with type 1, status 2 and the note "Force Closed", then marks the
     * question itself as status 2. Both records get a null server time. This can be called from
     * the background thread started by checkForceClose.
     */
    public final void forceCloseQuestion() {
        try {
            ForumCommentT commentT = new ForumCommentT();
            commentT.setUserId("" + userSession.getUserId());
            commentT.setOwnerId("" + userSession.getOwnerId());
            commentT.setOwnerName("" + userSession.getOwnerName());
            commentT.setCreatedName(userSession.getDisplayName());
            commentT.setCreatedTime(System.currentTimeMillis());
            DeviceInfo info = DeviceInfo.getInstance(getApplicationContext());
            commentT.setDeviceModel(info.getDeviceModel());
            commentT.setOsVersion(info.getSdkInt());
            commentT.setOsType(1);
            commentT.setType(1);
            commentT.setAppId("");
            commentT.setAppVersion(info.getVersionName() + "-" + getApplicationContext().getPackageName());
            commentT.setAppVersionCode(info.getVersionCode());
            commentT.setUsers(question.getUsers());
            commentT.setQuestionId("" + questionId);
            commentT.setTitle(questionTitle);
            commentT.setNote("Force Closed");
            commentT.setStatus(2);
            commentT.setServerLatestTime(null);
            viewModel.saveComment(commentT);
            question.setServerLatestTime(null);
            question.setStatus(2);
            viewModel.updateQuestion(question);

        } catch (Exception e) {
            Logger.logException (e);
        }
    }

    /**
     * Builds the same comment fields as forceCloseQuestion, but with type 2, status 1 and the note
     * "Report Spam". After saving, it shows a toast and closes the screen.
     */
    public final void reportSpam() {
        try {
            ForumCommentT commentT = new ForumCommentT();
            commentT.setUserId("" + userSession.getUserId());
            commentT.setOwnerId("" + userSession.getOwnerId());
            commentT.setOwnerName("" + userSession.getOwnerName());
            commentT.setCreatedName(userSession.getDisplayName());
            commentT.setCreatedTime(System.currentTimeMillis());
            DeviceInfo info = DeviceInfo.getInstance(getApplicationContext());
            commentT.setDeviceModel(info.getDeviceModel());
            commentT.setOsVersion(info.getSdkInt());
            commentT.setOsType(1);
            commentT.setType(2);
            commentT.setAppId("");
            commentT.setAppVersion(info.getVersionName() + "-" + getApplicationContext().getPackageName());
            commentT.setAppVersionCode(info.getVersionCode());
            commentT.setUsers(question.getUsers());
            commentT.setQuestionId("" + questionId);
            commentT.setTitle(questionTitle);
            commentT.setNote("Report Spam");
            commentT.setStatus(1);
            commentT.setServerLatestTime(null);
            viewModel.saveComment(commentT);
            AppUtils.showCenterToast(getApplicationContext(), "Spam request sent");
            finish();


        } catch (Exception e) {
            Logger.logException (e);
        }
    }

    public final void setupListeners() {


        // A tap on a comment offers deletion only to an admin or to the comment's author. The
        // comment comes from the tag the adapter set on the item view.
        adapter.setListener(new ForumCommentAdapter.OnCommentClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                try {

                    ForumCommentT d = (ForumCommentT) itemView.getTag();
                    if (isAdmin || userSession.getUserId().equals(d.getUserId())) {


                        showDeleteConfirm("Delete", "Do you want to proceed?", d);
                    }

                } catch (Exception e) {
                    Logger.logException (e);
                }

            }
        });
        this.composerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog receives the currently loaded question, which is still null if
                    // the question has not arrived yet.
                    NewCommentDialog dialog = new NewCommentDialog();
                    dialog.setQuestion(question);
                    dialog.show(getSupportFragmentManager(), "dialog");
                } catch (Exception e) {
                    Logger.logException (e);
                }

            }
        });

    }

    /**
     * Soft-deletes a comment when OK is pressed. Its status becomes 0 and its server time becomes
     * now, so the row is updated rather than removed.
     */
    public void showDeleteConfirm(String title, String message, ForumCommentT d) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(message);
        dialog.setTitle(title);
        dialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        d.setServerLatestTime(new Date());
                        d.setStatus(0);
                        viewModel.updateComment(d);
                        AppUtils.showCenterToast(getApplicationContext(), "Deleted");
                    }
                });
        dialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Backs the "Delete" menu item. On OK it gives the question status 0 and the current server
     * time, saves it, and leaves the screen.
     */
    public void showCloseConfirm(String title, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(message);
        dialog.setTitle(title);
        dialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                            question.setServerLatestTime(new Date());
                            question.setStatus(0);
                            viewModel.updateQuestion(question);

                     finish();
                    }
                });
        dialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Sends an email request built from the question title and creator name to the configured
     * email endpoint, showing a progress dialog. The result comes back to statusListener with
     * request code 2.
     */
    public final void showShareDialog() {
        RequestJsonBuilder builder = new RequestJsonBuilder(getApplicationContext());
        String json = builder.buildEmailJson(question.getTitle(), question.getCreatedName() + "", "");
        ServerRequestTask
                .newInstance()
                .executeWithDialog(ForumConversionActivity.this, AppConfig.getInstance().emailApiUrl,
                        json, false, statusListener, null, 2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_conversion);
        viewModel = ViewModelProviders.of(this).get(ForumViewModel.class);
        userSession = UserSession.getInstance(getApplicationContext());

        // A user is admin only when the stored "FORUM_ADMIN" value equals their user id exactly. A
        // missing value or a failed lookup leaves isAdmin false.
        try {
            isAdmin = false;
            Preferences helper = Preferences.getInstance(getApplicationContext());
            String admin = helper.getOptionalString("FORUM_ADMIN");
            if (admin == null) {
                isAdmin = false;
            } else {

                if (userSession.getUserId().equals(admin)) {
                    isAdmin = true;
                }
            }
        } catch (Exception e) {
            Logger.logException (e);
        }
        Bundle b = getIntent().getExtras();
        if (b != null) {
            questionId = b.getString("id");
            questionTitle = b.getString("name");
            ownerUserId = b.getString("userId");
        }
        setupToolbar("");
        // Started before the menu is built so spamReported can be set by the time the spam item is
        // tapped.
        this.observeHasComments();

        // Starts the media download for this question before the views are set up. When the intent
        // had no extras, the id passed here is null.
        ForumMediaDownloadService.enqueue(getApplicationContext(), questionId);

        initViews();
        setupListeners();
        observeQuestion(questionId);
        observeComments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_forum_edit_delete_spam, menu);

        try {
            editItem = menu.findItem(R.id.menu_edit);
            deleteItem = menu.findItem(R.id.menu_delete);
            spamItem = menu.findItem(R.id.menu_spam);

            // Edit and delete are shown to admins and to the question's owner. The owner id is
            // compared to the session user id without regard to case. The spam item keeps its
            // inflated visibility.
            if (isAdmin || ownerUserId.equalsIgnoreCase(userSession.getUserId())) {
                editItem.setVisible(true);
                deleteItem.setVisible(true);
            } else {
                editItem.setVisible(false);
                deleteItem.setVisible(false);
            }


        } catch (Exception e) {
            Logger.logException (e);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                try {
                    // The delete item closes out the whole question through showCloseConfirm
                    // rather than deleting a single comment.
                    showCloseConfirm("Delete", "Do you want to proceed?");
                } catch (Exception e) {
                    Logger.logException (e);
                }
                break;
            case R.id.menu_edit:
                try {
                    Intent intent = new Intent(getApplicationContext(), NewQuestionForumActivity.class);
                    intent.putExtra("id", "" + questionId);
                    startActivity(intent);

                } catch (Exception e) {
                    Logger.logException (e);
                }
                break;
            case R.id.menu_spam:
                try {
                    // A report is refused once spamReported is true, which is whenever
                    // observeHasComments has seen a non-empty list.
                    if (spamReported) {
                        AppUtils.showCenterToast(getApplicationContext(), "You already reported spam");
                        return super.onOptionsItemSelected(item);
                    }
                    // For this one owner id, the report first goes through the email request, and
                    // reportSpam runs only after statusListener sees success. All other owners
                    // write the spam comment directly.
                    if (userSession.getOwnerId().equalsIgnoreCase("12049")) {
                        showShareDialog();
                    } else {
                        reportSpam();
                    }

                } catch (Exception e) {
                    Logger.logException (e);
                }
                break;

            case android.R.id.home:
                finish();
                break;


        }

        return super.onOptionsItemSelected(item);
    }
}
