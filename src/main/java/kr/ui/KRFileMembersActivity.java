/*
 * Shows a recycler list of members for the record whose id arrives as the "id" extra. The list
 * starts empty, with the load frame in its empty state, and the observer only stores the latest
 * record in file.
 */
package kr.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.screens.BaseActivity;
import app.files.MemberAdapter;
import app.inbox.LabelFileViewModel;

import java.util.ArrayList;

import privovio.roomdb.tables.LabelFileT;

public class KRFileMembersActivity extends BaseActivity {

    public LoadFrameLayout loadFrameLayout;
    public MemberAdapter membersAdapter;
    public ArrayList<Object> members;

    public RecyclerView membersRecyclerView;

    public LabelFileViewModel viewModel;
    public LabelFileT file;
    public String fileId;

    /**
     * Must run after setContentView, since it looks up views from that layout. The adapter is
     * built over the members list created just before it, and the empty state is shown straight
     * away.
     */
    public final void setupRecyclerView() {
        members = new ArrayList<>();
        membersAdapter = new MemberAdapter(this, members, true);

        membersRecyclerView = findViewById(R.id.recyclerView);
        loadFrameLayout = findViewById(R.id.loadFrameLayout);

        membersRecyclerView.setAdapter(membersAdapter);
        membersRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadFrameLayout.showEmpty();
    }

    public final void initEmpty() {
    }

    public final void observeFile() {
        viewModel.getLabelById(fileId).observe(this, new Observer<LabelFileT>() {
            @Override
            public void onChanged(LabelFileT labelFileT) {
                // Stores each emission, including null, and changes nothing on screen.
                file = labelFileT;
            }
        });
    }

    /**
     * Without extras, fileId stays null and is then used as the lookup key in observeFile.
     */
    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileId = bundle.getString("id");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_view);

        viewModel = ViewModelProviders.of(this).get(LabelFileViewModel.class);

        // The view model is created before observeFile uses it, and readIntentExtras runs first,
        // so fileId is set before it serves as the query key.
        readIntentExtras();
        setupRecyclerView();
        initEmpty();
        observeFile();
    }
}
