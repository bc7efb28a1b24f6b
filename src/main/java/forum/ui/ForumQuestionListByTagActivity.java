/*
 * Lists the forum questions tagged with the name passed in the "id" extra, limited to the current
 * owner and user, and shows per-question counts next to them. Two LiveData streams from
 * ForumViewModel feed one QuestionAdapter: the paged questions, and a count list that is merged
 * into a map keyed by question id. Tapping a question opens ForumConversionActivity with the
 * extras that screen reads.
 */
package forum.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.util.Preferences;
import app.util.UserSession;

import app.forum.viewmodel.ForumViewModel;
import app.forum.adapter.QuestionAdapter;

import app.screens.BaseActivity;
import download.util.Logger;

import forum.roomdb.tables.ForumCount;
import forum.roomdb.tables.ForumQuestionT;

import java.util.HashMap;
import java.util.List;

public class ForumQuestionListByTagActivity extends BaseActivity {
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    public ForumViewModel viewModel;
    public UserSession session;
    public QuestionAdapter adapter;
    /**
     * Defaults to an empty tag when the activity starts without extras. It also serves as the
     * toolbar title.
     */
    public String tagName = "";
    /**
     * Holds counts by question id as text. It is created in onCreate before observeCounts, because
     * the observer writes into it.
     */
    public HashMap<String, ForumCount> countsByQuestion;

    public final void emptyHook() {

    }

    /**
     * Merges each count list into the map and hands the whole map to the adapter. A count for a
     * question id already in the map replaces the old entry, while ids missing from a later list
     * stay in the map. A null list clears the map and refreshes the adapter.
     */
    public final void observeCounts() {
        viewModel.getForumCounts()
                .observe(this, new Observer<List<ForumCount>>() {
                    @Override
                    public void onChanged(List<ForumCount> counts) {
                        try {
                            if (counts == null) {
                                countsByQuestion.clear();
                                adapter.setCounts(countsByQuestion);
                                adapter.notifyDataSetChanged();
                            } else {
                                for (int i = 0; i < counts.size(); i++) {
                                    ForumCount count = counts.get(i);
                                    countsByQuestion.put(count.getQuestionId() + "", count);
                                }
                                adapter.setCounts(countsByQuestion);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Logger.logException (e);
                        }
                    }
                });
    }

    /**
     * Filters by tag, owner id and user id. The paged result goes straight to the adapter, and the
     * frame shows the empty state for a null or empty list and the content otherwise.
     */
    public final void observeQuestions() {
        viewModel.getFilteredQuestionPages(tagName, session.getOwnerId(), session.getUserId())
                .observe(this, new Observer<PagedList<ForumQuestionT>>() {
                    @Override
                    public void onChanged(PagedList<ForumQuestionT> questions) {
                        try {
                            if (questions == null) {
                                loadFrame.showEmpty();
                                return;
                            }
                            adapter.submitList(questions);
                            if (questions.size() <= 0) {
                                loadFrame.showEmpty();
                            } else {
                                loadFrame.showContent();

                            }
                        } catch (Exception e) {
                            Logger.logException (e);
                        }
                    }
                });
    }

    public final void initViews() {
        loadFrame = findViewById(R.id.loadFrameLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // The loading state stays on screen until the first question page arrives in
        // observeQuestions.
        this.loadFrame.showLoading();
        adapter = new QuestionAdapter(getApplicationContext());
        DividerItemDecoration recycLineSeparator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recycLineSeparator.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.recyc_line_shape));
        recyclerView.addItemDecoration(recycLineSeparator);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The tapped question comes from the item view's tag. Its id, title and author id are sent
        // under the "id", "name" and "userId" keys that ForumConversionActivity reads in onCreate.
        adapter.setListener(new QuestionAdapter.OnQuestionClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                try {

                    ForumQuestionT d = (ForumQuestionT) itemView.getTag();
                    Intent intent = new Intent(getApplicationContext(), ForumConversionActivity.class);
                    intent.putExtra("id", "" + d.getQuestionId());
                    intent.putExtra("name", "" + d.getTitle());
                    intent.putExtra("userId", "" + d.getUserId());

                    startActivity(intent);


                } catch (Exception e) {
                    Logger.logException (e);
                }

            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_view);
        viewModel = ViewModelProviders.of(this).get(ForumViewModel.class);
        session = UserSession.getInstance(getApplicationContext());
        countsByQuestion = new HashMap<>();

        try {
            Preferences helper = Preferences.getInstance(getApplicationContext());
            String admin = helper.getOptionalString("FORUM_ADMIN");
            if (admin != null && session.getUserId().equals(admin)) {
                boolean isAdmin = false;
                if (session.getUserId().equals(admin)) {
                    isAdmin = true;
                }
            }
        } catch (Exception e) {
            Logger.logException (e);
        }
        // Only the "id" extra is read here, and it is used as the tag name.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            tagName = b.getString("id");
        }
        setupToolbar(tagName + "");
        // initViews must come before the observers, because both of them use the adapter and the
        // question observer also uses loadFrame.
        initViews();
        emptyHook();
        observeQuestions();
        observeCounts();
    }
}
