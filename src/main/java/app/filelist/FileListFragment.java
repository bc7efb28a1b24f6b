/*
 * Shows the user's label files as a sectioned list with one section per parent, each holding at
 * most two files, fed by paged LiveData from LabelFileViewModel. onViewCreated builds the views,
 * the two grouping maps and the adapter. onActivityCreated then gets the view model and calls
 * observeAllFiles, which feeds each emission to populateSections. The search menu swaps the
 * observed source for a search query whose emissions go to refreshSections instead. Only the
 * LiveData held in currentSource is observed, and both rebuild passes share groupedFiles,
 * parentNames and sectionAdapter. Rows render as a picture, a document icon, an embedded page,
 * podcast HTML or a video thumbnail, and taps open details or the file.
 */
package app.filelist;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.ActionButtonUpdater;
import app.util.AppUtils;
import app.util.FileOpener;
import app.util.Preferences;
import app.util.StorageDirs;
import app.util.UserSession;
import app.download2.FileDownloadTask;
import app.inbox.LabelFileViewModel;

import kr.ui.KRFileDetailsActivity;
import kr.ui.MoreKRListActivity;
import kr.ui.NewFileUploadActivity;

import privovio.roomdb.tables.LabelFileT;

/**
 * Expects an arguments bundle carrying an "appType" int, which onCreate reads.
 */
public class FileListFragment extends Fragment {

    // Views
    private RecyclerView recyclerView;
    /**
     * Rebuilt wholesale on each data change: every section is removed and re-added, with no
     * diffing.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    private LoadFrameLayout loadFrame;
    private FloatingActionButton addButton;
    private LinearLayoutManager layoutManager;

    // Data
    private LabelFileViewModel viewModel;
    /**
     * Maps a parent id, as a string, to at most two of its files. Keys follow the order in which
     * each parent first appears in the current list, and the map is cleared at the start of every
     * rebuild.
     */
    private LinkedHashMap<String, List<LabelFileT>> groupedFiles;
    /**
     * Has the same keys as groupedFiles, and its key order sets the section order. The value is
     * the parent name from the last file seen with that id, since put overwrites the value but
     * keeps the key's first position.
     */
    private LinkedHashMap<String, String> parentNames;
    /**
     * A value of 1 passes the first package string to ActionButtonUpdater in onViewCreated; any
     * other value passes the second.
     */
    private int appType;
    private UserSession userSession;
    /**
     * The one LiveData currently observed. Its observers are removed before it is replaced, so an
     * older full-list or search source cannot keep rewriting the sections.
     */
    private LiveData<PagedList<LabelFileT>> currentSource;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recycler_fab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This must finish before onActivityCreated starts the data flow, because populateSections
        // clears these maps and fills the adapter created here.
        try {
            groupedFiles = new LinkedHashMap<>();
            parentNames = new LinkedHashMap<>();

            recyclerView = view.findViewById(R.id.recyclerView);
            addButton = view.findViewById(R.id.my_fab);
            loadFrame = view.findViewById(R.id.loadFrameLayout);

            // The loading state stays until a data pass calls showContent or showEmpty.
            loadFrame.showLoading();
            loadFrame.setBackgroundColor(Color.parseColor("#f0f0f0"));

            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            sectionAdapter = new SectionedRecyclerViewAdapter();
            recyclerView.setAdapter(sectionAdapter);

            // appType is already set here because onCreate runs before onViewCreated.
            if (appType == 1) {
                new ActionButtonUpdater(getContext())
                        .updateFabVisibility(getActivity(), "com.norrorex.kr", addButton);
            } else {
                new ActionButtonUpdater(getContext())
                        .updateFabVisibility(getActivity(), "com.norrorex.gallery", addButton);
            }

            setupAddButton();

        } catch (Exception e) {
        }
    }

    /**
     * Tapping the floating button opens NewFileUploadActivity with no extras.
     */
    public void setupAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), NewFileUploadActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession = UserSession.getInstance(getContext());
        // Read here so onViewCreated can use it. setHasOptionsMenu(true) is required, or
        // onCreateOptionsMenu is never called for this fragment.
        appType = getArguments().getInt("appType");
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.menu_search);
        item.setVisible(true);
        // The SearchView is the action view of the inflated search menu item.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        // Both submitting and every text change rerun the query. Text that AppUtils.isValidString
        // rejects switches back to the full list. Returning false leaves the SearchView's default
        // handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if (AppUtils.isValidString(query)) {
                    performSearch(query);
                } else {
                    observeAllFiles();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText)) {
                    performSearch(newText);
                } else {
                    observeAllFiles();
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The "kr_read_view" preference holds 0 while this fragment is paused and 1 while it is
        // resumed.
        Preferences.getInstance(getContext()).putInt("kr_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("kr_read_view", 1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment. It is created only now, after onViewCreated
        // has built the adapter, so observeAllFiles can start feeding sections at once.
        viewModel = ViewModelProviders.of(this).get(LabelFileViewModel.class);
        observeAllFiles();
    }

    /**
     * Drops the previous source's observers, then observes the view model's paged labels of type
     * 98. Every emission goes to populateSections, which also triggers the remote fetch and the
     * mark-read step.
     */
    private void observeAllFiles() {

        try {
            if (currentSource != null) {
                currentSource.removeObservers(this);
            }
            currentSource = viewModel.getPagedLabelsByType(98);
            currentSource
                    .observe(this, new Observer<PagedList<LabelFileT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LabelFileT> labelFileTS) {
                            populateSections(labelFileTS);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Groups the list by parent id, rebuilds all sections, and then marks all labels read through
     * refreshPagedList. For example, files with parents A, B, A, A become section A holding the
     * first and third files and section B holding the second, with A first. An empty list shows
     * the empty state and starts fetchRemoteLabels. A null emission is ignored and leaves the
     * current sections as they are.
     */
    private void populateSections(List<LabelFileT> files) {

        if (files == null) {
            return;
        }
        try {

            // Cleared first so that parents missing from this emission do not survive from the
            // previous one.
            groupedFiles.clear();
            parentNames.clear();

            // Group by parent, keeping at most two files per parent
            for (int i = 0; i < files.size(); i++) {
                LabelFileT file = files.get(i);

                // A null parent id becomes the key "null", because string concatenation is used.
                parentNames.put("" + file.getParentId(), file.getParentName());

                List<LabelFileT> myfiles = groupedFiles.get("" + file.getParentId());
                if (myfiles == null) {
                    myfiles = new ArrayList<>();
                    myfiles.add(file);
                } else {
                    // A third or later file of the same parent is dropped. The header's more link
                    // is the way to reach it.
                    if (myfiles.size() < 2) {
                        myfiles.add(file);
                    }
                }
                // Needed for a newly created list. For an existing list it only re-puts the same
                // reference.
                groupedFiles.put("" + file.getParentId(), myfiles);
            }

            // Without this, each emission would append a second copy of every section.
            sectionAdapter.removeAllSections();

            List<String> keys = new ArrayList<>(parentNames.keySet());
            for (int i = 0; i < keys.size(); i++) {

                String parentName = parentNames.get(keys.get(i));
                List<LabelFileT> myFiles = groupedFiles.get(keys.get(i));

                // The section receives the same list object held in groupedFiles. "" + parentName
                // turns a null name into the text "null".
                sectionAdapter.addSection(new SectionAdapter(getContext(), keys.get(i), "" + parentName, myFiles));
            }

            // Only an empty local result triggers the Firestore fetch. refreshSections does not
            // have this step.
            if (keys.size() <= 0) {
                loadFrame.showEmpty();
                fetchRemoteLabels();
            } else {
                loadFrame.showContent();
            }
            // A full refresh is needed because the section objects were replaced, not updated.
            sectionAdapter.notifyDataSetChanged();

            // Runs after every non-null emission, including an empty one, so any file shown here
            // is marked read through the view model.
            refreshPagedList();

        } catch (Exception e) {
        }
    }

    /**
     * Queries Firestore's krLabelFileList collection for documents whose "users" array contains
     * the session user id, whose "ownerId" matches the session owner id, and whose "status" is 1.
     * The result arrives asynchronously in onComplete.
     */
    private void fetchRemoteLabels() {

        try {
            FirestoreConstants.getInstance()
                    .getDocument(FirestoreConstants.krLabelFileList)
                    .whereArrayContains("users", UserSession.getInstance(getContext()).getUserId())
                    .whereEqualTo("ownerId", UserSession.getInstance(getContext()).getOwnerId())
                    .whereEqualTo("status", 1)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {

                                    List<LabelFileT> labels = new ArrayList<>();

                                    for (QueryDocumentSnapshot document : task.getResult()) {

                                        // Each document is mapped to a LabelFileT and gets its
                                        // Firestore document id as labelFileId. It is also flagged
                                        // read (isRead 1), so these rows never show the unread
                                        // highlight.
                                        LabelFileT label = document.toObject(LabelFileT.class);
                                        label.setLabelFileId(document.getId());
                                        label.setIsRead(1);

                                        labels.add(label);
                                    }

                                    // A non-empty result is handed to viewModel.insertLabels. An
                                    // empty result or a failed task leaves the empty state
                                    // showing.
                                    if (labels.size() > 0) {

                                        viewModel.insertLabels(labels);
                                    } else {
                                        loadFrame.showEmpty();
                                    }

                                } catch (Exception e) {
                                }
                            } else {
                                loadFrame.showEmpty();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Performs the same source swap as observeAllFiles, but observes searchLabelsByType(98, query)
     * and sends emissions to refreshSections.
     */
    private void observeSearch(String query) {

        try {
            if (currentSource != null) {
                currentSource.removeObservers(this);
            }
            currentSource = viewModel.searchLabelsByType(98, query);
            currentSource
                    .observe(this, new Observer<PagedList<LabelFileT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LabelFileT> labels) {
                            refreshSections(labels);
                        }
                    });
        } catch (Exception e) {
        }

    }

    /**
     * Entry point for the search listener, delegating to observeSearch.
     */
    private void performSearch(String query) {
        try {
            observeSearch(query);
        } catch (Exception e) {
        }
    }

    /**
     * Groups files exactly like populateSections: at most two per parent, with sections in the
     * order parents first appear. An empty result only shows the empty state, with no remote
     * fetch. Nothing is marked read, so searching leaves read flags unchanged.
     */
    private void refreshSections(List<LabelFileT> files) {
        if (files == null) {
            return;
        }
        try {
            groupedFiles.clear();
            parentNames.clear();

            for (int i = 0; i < files.size(); i++) {
                LabelFileT file = files.get(i);

                parentNames.put("" + file.getParentId(), file.getParentName());

                List<LabelFileT> myfiles = groupedFiles.get("" + file.getParentId());
                if (myfiles == null) {
                    myfiles = new ArrayList<>();
                    myfiles.add(file);
                } else {
                    if (myfiles.size() < 2) {
                        myfiles.add(file);
                    }
                }
                groupedFiles.put("" + file.getParentId(), myfiles);
            }

            sectionAdapter.removeAllSections();

            List<String> keys = new ArrayList<>(parentNames.keySet());
            for (int i = 0; i < keys.size(); i++) {

                String parentName = parentNames.get(keys.get(i));
                List<LabelFileT> myFiles = groupedFiles.get(keys.get(i));

                sectionAdapter.addSection(new SectionAdapter(getContext(), keys.get(i), "" + parentName, myFiles));
            }

            if (keys.size() <= 0) {
                loadFrame.showEmpty();
            } else {
                loadFrame.showContent();
            }
            sectionAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    // Headers
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final TextView moreText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            moreText = itemView.findViewById(R.id.txt_more);
        }
    }

    // Items
    private class FileViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView descText;
        private TextView membersText;
        /**
         * htmlWebView shows non-picture, non-document files in the general branch. podcastWebView
         * is used only for podcast-parent rows.
         */
        private final WebView htmlWebView;
        private final WebView podcastWebView;
        private SimpleDraweeView thumbImage;
        private ImageView videoIcon;
        private final RelativeLayout videoContainer;
        private final LinearLayout bodyLayout;
        /**
         * Kept so the bind code can set the row tag and row click listener.
         */
        private View itemView;

        public FileViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_title);
            descText = itemView.findViewById(R.id.txt_des);
            membersText = itemView.findViewById(R.id.txt_members);
            htmlWebView = itemView.findViewById(R.id.html_webview);
            podcastWebView = itemView.findViewById(R.id.podcast_webview);
            thumbImage = itemView.findViewById(R.id.img);
            videoIcon = itemView.findViewById(R.id.img_video_icon);
            videoContainer = itemView.findViewById(R.id.post_body_videImage);
            bodyLayout = itemView.findViewById(R.id.view_lay);
            this.itemView = itemView;
        }
    }

    // One section per parent: a header and its files
    class SectionAdapter extends StatelessSection {
        private final String parentName;
        private final String parentId;
        private final List<LabelFileT> files;
        private final Context context;

        /**
         * Passes the header layout and the item layout to StatelessSection. id is the grouping
         * key, title the shown parent name, and items the capped list from groupedFiles.
         */
        SectionAdapter(Context context, String id, String title, List<LabelFileT> items) {
            super(R.layout.adapter_kr_sec_header, R.layout.adapter_file_item);
            this.parentName = title;
            this.parentId = id;
            this.files = items;
            this.context = context;
        }

        @Override
        public int getContentItemsTotal() {
            // The row count is the size of the capped list, so at most two after a rebuild.
            return files.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {

            return new FileViewHolder(view);
        }

        /**
         * Sets the header text to the parent name. Its "more" text opens MoreKRListActivity with
         * "id" and "name" extras for that parent.
         */
        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder itemHolder = (HeaderViewHolder) holder;

            itemHolder.titleText.setText(parentName);
            itemHolder.moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        Intent intent = new Intent(getContext(), MoreKRListActivity.class);
                        intent.putExtra("id", parentId);
                        intent.putExtra("name", parentName);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        }

        /**
         * Holders are recycled across rows of different kinds. Each branch therefore sets the
         * visibility of the views it relies on, because a holder last bound as a podcast or web
         * row keeps that state.
         */
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i) {

            try {
                FileViewHolder itemHolder = (FileViewHolder) holder;

                LabelFileT file = files.get(i);

                // The row click listener reads this tag back to get the file id.
                itemHolder.itemView.setTag(file.getLabelFileId());

                try {
                    // An unread file (isRead 0) gets the warning colour as its background. Any
                    // other value resets it to the view_empty drawable, which clears a highlight
                    // left over from a recycled row.
                    if (file.getIsRead() == 0) {
                        itemHolder.bodyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.quality_warning1));
                    } else {
                        itemHolder.bodyLayout.setBackground(context.getDrawable(R.drawable.view_empty));
                    }
                } catch (Exception e) {
                }

                // Rows whose parent id equals the literal "PARENTPodcast" hide every other view
                // and render the file's article HTML in the podcast web view.
                if (file.getParentId().equals("PARENTPodcast")) {

                    itemHolder.videoContainer.setVisibility(View.GONE);
                    itemHolder.htmlWebView.setVisibility(View.GONE);
                    itemHolder.titleText.setVisibility(View.GONE);
                    itemHolder.descText.setVisibility(View.GONE);
                    itemHolder.membersText.setVisibility(View.GONE);
                    itemHolder.podcastWebView.setVisibility(View.VISIBLE);

                    // HtmlWebViewClient keeps link navigation inside this WebView.
                    itemHolder.podcastWebView.setWebViewClient(new HtmlWebViewClient());

                    itemHolder.podcastWebView.getSettings().setDomStorageEnabled(true);
                    itemHolder.podcastWebView.getSettings().setBuiltInZoomControls(false);
                    itemHolder.podcastWebView.getSettings().setLoadWithOverviewMode(true);
                    itemHolder.podcastWebView.getSettings().setLoadsImagesAutomatically(true);
                    itemHolder.podcastWebView.getSettings().setJavaScriptEnabled(true);
                    itemHolder.podcastWebView.getSettings().setAllowFileAccess(true);
                    itemHolder.podcastWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                    itemHolder.podcastWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                    itemHolder.podcastWebView.getSettings().setUseWideViewPort(true);
                    itemHolder.podcastWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    itemHolder.podcastWebView.getSettings().setDefaultTextEncodingName("utf-8");
                    itemHolder.podcastWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    itemHolder.podcastWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    itemHolder.podcastWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

                    // loadData renders the article string itself as HTML; no URL is fetched for
                    // the page.
                    itemHolder.podcastWebView.loadData(file.getArticle(), "text/html", "UTF-8");


                } else {

                    // Non-podcast rows start with the media area visible. The web-page branch
                    // hides it again.
                    itemHolder.podcastWebView.setVisibility(View.GONE);
                    itemHolder.videoContainer.setVisibility(View.VISIBLE);

                    if (AppUtils.isValidString(file.getName())) {
                        itemHolder.titleText.setVisibility(View.VISIBLE);
                        itemHolder.titleText.setText(file.getName().trim());
                    } else {
                        itemHolder.titleText.setVisibility(View.GONE);
                    }


                    // For this one parent id the description is INVISIBLE rather than GONE, so the
                    // empty description still takes up its layout space.
                    if (file.getParentId().equals("OiOssHnwZ9FxUI7R8yda")) {

                        itemHolder.descText.setVisibility(View.INVISIBLE);
                    } else {
                        if (AppUtils.isValidString(file.getDes())) {
                            itemHolder.descText.setVisibility(View.VISIBLE);
                            itemHolder.descText.setText("" + file.getDes());
                        } else {
                            itemHolder.descText.setVisibility(View.GONE);
                        }
                    }

                    itemHolder.membersText.setVisibility(View.GONE);
                    itemHolder.titleText.setTag(file);

                    String picUri = file.getDownUrl();
                    if (AppUtils.isValidString(file.getDownUrl())) {


                        if (!file.getDownUrl().trim().contains("http://") && !file.getDownUrl().trim().contains("https://")) {
                            picUri = "file://" + file.getDownUrl().trim();
                        }
                    }

                    // Type 1 is drawn as a Fresco picture thumbnail from downUrl. The next branch
                    // covers all other types except type 3 under the three listed parent ids.
                    // Those type 3 files fall to the last branch as videos.
                    if (file.getFileType() == 1) {

                        // Picture
                        itemHolder.htmlWebView.setVisibility(View.GONE);
                        itemHolder.videoIcon.setVisibility(View.GONE);
                        // The image is decoded at about 140 by 105 for the thumbnail.
                        // setOldController lets Fresco reuse the existing controller when a
                        // recycled holder is rebound.
                        ImageRequest request = ImageRequestBuilder
                                .newBuilderWithSource(Uri.parse(picUri))
                                .setResizeOptions(new ResizeOptions(140, 105))
                                .build();

                        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                                .setImageRequest(request)
                                .setOldController(itemHolder.thumbImage.getController());

                        itemHolder.thumbImage.setController(controller.build());
                    } else if (!(file.getParentId().equalsIgnoreCase("ou1sHat5cYEmWXlKZ48Q") ||
                            file.getParentId().equalsIgnoreCase("SrVqPZft2NkRPKEBT9Za") ||
                            file.getParentId().equalsIgnoreCase("dM9uLPMMtWHvuNNnjyoR")) || file.getFileType() != 3) {

                        // A type 3 file under any parent not in the three listed ids also reaches
                        // here. Because it is not type 4, it loads in the web view.
                        int fileType = file.getFileType();
                        try {
                            // Type 4 picks an icon from the file name's extension. Only ".pdf" is
                            // matched in both cases, so "Plan.XLSX" gets the generic document
                            // icon.
                            if (fileType == 4) {

                                itemHolder.htmlWebView.setVisibility(View.GONE);
                                itemHolder.videoIcon.setVisibility(View.GONE);
                                String fileUri = file.getFileName();
                                if (AppUtils.isValidString(fileUri)) {
                                    if (fileUri.endsWith(".pdf") || fileUri.endsWith(".PDF")) {
                                        itemHolder.thumbImage.setImageResource(R.drawable.br_pdf);
                                    } else if (fileUri.endsWith(".xls") || fileUri.endsWith(".xlsx") || fileUri.endsWith(".csv")) {
                                        itemHolder.thumbImage.setImageResource(R.drawable.br_excel);
                                    } else if (fileUri.endsWith(".doc") || fileUri.endsWith(".txt") || fileUri.endsWith(".docx") ||
                                            fileUri.endsWith(".docm")) {
                                        itemHolder.thumbImage.setImageResource(R.drawable.br_word);
                                    } else if (fileUri.endsWith(".ppt") || fileUri.endsWith(".pptx") || fileUri.endsWith(".ppst")) {
                                        itemHolder.thumbImage.setImageResource(R.drawable.br_ppt);
                                    } else {
                                        itemHolder.thumbImage.setImageResource(R.drawable.br_document);
                                    }
                                } else {
                                    itemHolder.thumbImage.setImageResource(R.drawable.br_document);
                                }

                            } else {

                                // Every other type hides the media area and loads the file's
                                // thumbUrl as a page in the HTML web view, with JavaScript and DOM
                                // storage on.
                                itemHolder.videoContainer.setVisibility(View.GONE);
                                itemHolder.htmlWebView.setVisibility(View.VISIBLE);
                                itemHolder.htmlWebView.setWebViewClient(new HtmlWebViewClient());
                                itemHolder.htmlWebView.getSettings().setDomStorageEnabled(true);
                                itemHolder.htmlWebView.getSettings().setBuiltInZoomControls(false);
                                itemHolder.htmlWebView.getSettings().setLoadWithOverviewMode(true);
                                itemHolder.htmlWebView.getSettings().setLoadsImagesAutomatically(true);
                                itemHolder.htmlWebView.getSettings().setJavaScriptEnabled(true);
                                itemHolder.htmlWebView.getSettings().setAllowFileAccess(true);
                                itemHolder.htmlWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                                itemHolder.htmlWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                                itemHolder.htmlWebView.getSettings().setUseWideViewPort(true);
                                itemHolder.htmlWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                                itemHolder.htmlWebView.getSettings().setDefaultTextEncodingName("utf-8");
                                itemHolder.htmlWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                itemHolder.htmlWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                                itemHolder.htmlWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

                                itemHolder.htmlWebView.loadUrl(file.getThumbUrl());
                            }
                        } catch (Exception e) {
                        }

                    } else {
                        // Video of one of the three parents above
                        itemHolder.htmlWebView.setVisibility(View.GONE);
                        itemHolder.videoIcon.setVisibility(View.VISIBLE);
                        String thumbUri = file.getThumbUrl();
                        if (AppUtils.isValidString(file.getThumbUrl())) {


                            if (!file.getThumbUrl().trim().contains("http://") && !file.getThumbUrl().trim().contains("https://")) {
                                thumbUri = "file://" + file.getThumbUrl().trim();
                            }
                        }

                        ImageRequest request = ImageRequestBuilder
                                .newBuilderWithSource(Uri.parse(thumbUri))
                                .setResizeOptions(new ResizeOptions(140, 105))
                                .build();

                        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                                .setImageRequest(request)
                                .setOldController(itemHolder.thumbImage.getController());

                        itemHolder.thumbImage.setController(controller.build());

                    }

                    // Opens KRFileDetailsActivity with the file id taken from the row tag and this
                    // section's parent name.
                    itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {
                                String fileId = view.getTag().toString();
                                Intent intent = new Intent(getContext(), KRFileDetailsActivity.class);
                                intent.putExtra("id", fileId);
                                intent.putExtra("name", parentName);
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    });

                    itemHolder.videoContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (file.getFileType() != 6) {
                                    startOpenFile(getActivity(), file.getDownUrl());
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Loads every link in the same WebView and returns true, so tapped links stay in the row
     * instead of going to another app.
     */
    @RequiresApi(api = 26)
    private class HtmlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Marks every label read through the view model. populateSections calls it after each rebuild.
     */
    private void refreshPagedList() {
        viewModel.markAllLabelsRead();
    }

    /**
     * Looks for a local copy of the file and opens it; otherwise it downloads the file and opens
     * it when done. The copy's directory comes from StorageDirs by file name. For example, a URL
     * ending in "/docs/report.pdf" yields the name "report.pdf", and the method looks for dir +
     * "/report.pdf".
     */
    private void startOpenFile(Activity activity, String fileUri) {

        try {

            final FileOpener fileOpener = new FileOpener(activity);
            // File.getName keeps only the text after the last separator, so this works on a URL
            // string as well as on a path.
            String fileName = new File(fileUri).getName();
            String dir = new StorageDirs(activity).getDirectoryForType(fileName);
            File file = new File(dir + File.separator + fileName);

            if (file.exists()) {
                fileOpener.openFile(file.getAbsolutePath());
            } else {

                if (AppUtils.isNetworkConnected(activity)) {

                    // The download runs in the background. When it finishes, the listener opens
                    // whatever path the task reports.
                    FileDownloadTask downloadTask = new FileDownloadTask(activity, fileUri);
                    downloadTask.setListener(new FileDownloadTask.DownloadListener() {
                        @Override
                        public void onDownloaded(String file) {
                            fileOpener.openFile(file);
                        }
                    });
                    downloadTask.execute("");
                } else {
                    // With no local copy and no network, the user gets a toast and nothing opens.
                    AppUtils.showCenterToast(activity, "No internet connection");
                }
            }
        } catch (Exception e) {
            // Any exception during lookup, download setup or opening shows a single "Unable to
            // open file" toast.
            AppUtils.showCenterToast(activity, "Unable to open file");
        }
    }

}
