/*
 * Android screen that lists the forum questions for the session's owner and user as a paged list,
 * with per-question counts. onCreate works out admin status from a stored preference, builds the
 * list and the new-question button, then starts two LiveData observers. Question pages go to the
 * adapter and switch the load frame between loading, empty and content. An empty local page starts
 * a Firestore query filtered by owner id, and its results are saved through the view model. Count
 * updates are merged into a map keyed by question id and pushed to the adapter.
 */
package forum.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;

import app.forum.adapter.QuestionAdapter;
import app.forum.viewmodel.ForumViewModel;
import app.screens.BaseActivity;
import app.util.Preferences;
import app.util.UserSession;
import download.util.Logger;
import forum.roomdb.tables.ForumCount;
import forum.roomdb.tables.ForumQuestionT;
import taskmanager.roomdb.converters.FirestoreConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumQuestionsListHomeActivity extends BaseActivity {

    public ForumViewModel viewModel;
    public RecyclerView recyclerView;
    public QuestionAdapter adapter;
    public LoadFrameLayout loadFrame;
    /**
     * True only when the stored "FORUM_ADMIN" value equals the session user id. setupList reads it
     * once to decide whether the adapter shows spam, so it must be settled before setupList runs.
     */
    public boolean isAdmin = false;
    /**
     * Keyed by the question id as a string. Entries only build up across count updates and are
     * emptied only when a null list arrives.
     */
    public HashMap<String, ForumCount> questionCounts;
    public UserSession session;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_questions_list_home);

        viewModel = ViewModelProviders.of(this).get(ForumViewModel.class);
        session = UserSession.getInstance(getApplicationContext());
        questionCounts = new HashMap<>();
        // Any exception from the preference lookup or the user id comparison is logged and leaves
        // isAdmin false.
        try {
            String adminUserId = Preferences.getInstance(getApplicationContext()).getOptionalString("FORUM_ADMIN");
            if (adminUserId != null) {
                if (session.getUserId().equals(adminUserId))
                    isAdmin = true;
            } else {
                isAdmin = false;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        Bundle bundle = getIntent().getExtras();
        String appname = "Forum";
        if (bundle != null) {
            // A bundle without "appName" keeps the default title.
            appname = bundle.getString("appName", appname);
        }
        setToolbarTitle("" + appname);
        // setupList has to run before both observers, because their callbacks use the adapter and
        // load frame it creates.
        setupList();
        setupFab();
        observeQuestions();
        observeCounts();
    }


    /**
     * Merges each emitted count list into questionCounts and hands the same map back to the
     * adapter, redrawing the whole list.
     */
    public final void observeCounts() {
        viewModel.getForumCounts().observe(this, new Observer<List<ForumCount>>() {
            @Override
            public void onChanged(List<ForumCount> forumCounts) {
                try {
                    if (forumCounts == null) {
                        // On null the map is cleared and the adapter is refreshed.
                        getQuestionCounts().clear();
                        getAdapter().setCounts(getQuestionCounts());
                        getAdapter().notifyDataSetChanged();
                    } else {
                        // put replaces an older count for the same id, but ids missing from the
                        // new list keep their earlier entries. For example, counts for "7" and
                        // then a list holding only "9" leave both keys in the map.
                        for (int i = 0; i < forumCounts.size(); i++) {
                            ForumCount count = forumCounts.get(i);
                            getQuestionCounts().put("" + count.getQuestionId(), count);
                        }
                        getAdapter().setCounts(getQuestionCounts());
                        getAdapter().notifyDataSetChanged();
                    }
                } catch (Exception e) {
                        Logger.logException(e);
                }
            }
        });
    }


    public final void observeQuestions() {
        // Pages are scoped by the session's owner and user ids, and the observer is tied to this
        // activity's lifecycle.
        viewModel.getQuestionPages(session.getOwnerId(), session.getUserId()).observe(this, new Observer<PagedList<ForumQuestionT>>() {
            @Override
            public void onChanged(PagedList<ForumQuestionT> questionTs) {
                try {
                    if (questionTs == null) {
                        // A null value shows the empty state but leaves whatever list the adapter
                        // already holds.
                        getLoadFrame().showEmpty();
                    } else {
                        getAdapter().submitList(questionTs);
                        // An empty local page triggers a remote fetch. Saved questions should
                        // reach this observer again through the view model, switching the frame to
                        // content. If the remote query also returns nothing, nothing is saved and
                        // fetchQuestionsRemote shows the empty state again.
                        if (questionTs.size() <= 0) {
                            getLoadFrame().showEmpty();
                            fetchQuestionsRemote();
                        } else {
                            getLoadFrame().showContent();
                        }
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
    }


    public final void setupList() {
        loadFrame = findViewById(R.id.loadFrameLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // The loading state stays until the first page or a remote result changes it.
        loadFrame.showLoading();
        adapter = new QuestionAdapter(getApplicationContext());
        // The admin flag is copied into the adapter here, once.
        adapter.setShowSpam(isAdmin);
        DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.recyc_line_shape));
        recyclerView.addItemDecoration(itemDecor);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new QuestionAdapter.OnQuestionClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // The adapter reports position 1 for the tag route, where the view's tag is
                    // read as a string and sent as "id". Every other position expects a
                    // ForumQuestionT tag. Any other tag type throws a ClassCastException, which is
                    // caught and logged.
                    if (position == 1) {
                        String tag = view.getTag().toString();
                        Intent openIntent = new Intent(getApplicationContext(), ForumQuestionListByTagActivity.class);
                        openIntent.putExtra("id", "" + tag);
                        startActivity(openIntent);
                    } else {
                        // The question id, title and author id are passed as strings. A null field
                        // becomes the text "null" through the concatenation.
                        ForumQuestionT object = (ForumQuestionT) view.getTag();
                        Intent openIntent = new Intent(getApplicationContext(), ForumConversionActivity.class);
                        openIntent.putExtra("id", "" + object.getQuestionId());
                        openIntent.putExtra("name", "" + object.getTitle());
                        openIntent.putExtra("userId", "" + object.getUserId());
                        startActivity(openIntent);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
    }


    public final void setupFab() {
        FloatingActionButton myFab = (FloatingActionButton) findViewById(R.id.my_fab);
        myFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only opens the compose screen. Any new question reaches this list only
                    // through the view model's page source.
                    Intent openIntent = new Intent(getApplicationContext(), NewQuestionForumActivity.class);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(openIntent);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
    }


    /**
     * Shows loading, then queries the forum questions collection for documents whose ownerId
     * matches the session. It maps each result to a ForumQuestionT and saves the batch through the
     * view model. This method never shows content itself; it relies on observeQuestions seeing the
     * saved rows.
     */
    public final void fetchQuestionsRemote() {
        try {
            getLoadFrame().showLoading();
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.forumQuestionsList).whereEqualTo("ownerId", session.getOwnerId())
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            // A failed task or an exception while mapping documents is logged and
                            // the empty state is shown.
                            if (task.isSuccessful()) {
                                try {
                                    List<ForumQuestionT> listNew = new ArrayList<ForumQuestionT>();
                                    for (QueryDocumentSnapshot item : task.getResult()) {
                                        ForumQuestionT dc = item.toObject(ForumQuestionT.class);
                                        // The Firestore document id replaces any question id read
                                        // from the document body.
                                        dc.setQuestionId(item.getId());
                                        listNew.add(dc);
                                    }

                                    // For example, three returned documents are saved as one batch
                                    // of three, while zero documents go straight to the empty
                                    // state.
                                    if (listNew.size() > 0) {
                                        getViewModel().saveQuestions(listNew);
                                    } else {
                                        getLoadFrame().showEmpty();
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                    getLoadFrame().showEmpty();
                                }
                            } else {
                                Logger.logException(task.getException());
                                getLoadFrame().showEmpty();
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while building or starting the query is only logged, so the loading
            // indicator set above stays visible.
            Logger.logException(e);
        }
    }




    /**
     * These accessors return the fields as they are, so they are null until setupList has assigned
     * the adapter and load frame.
     */
    private QuestionAdapter getAdapter() {
        return adapter;
    }

    private LoadFrameLayout getLoadFrame() {
        return loadFrame;
    }

    private ForumViewModel getViewModel() {
        return viewModel;
    }

    private HashMap<String, ForumCount> getQuestionCounts() {
        return questionCounts;
    }

}
