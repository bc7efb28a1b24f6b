/*
 * Shows a people picker as two list sections: recently used hierarchy entries, then employees read
 * from the local store and filtered by the search box. loadHierarchy drives every refresh. It runs
 * on resume, on item clicks, on each search change and when the download service broadcasts, and
 * it rebuilds the adapter inside a LiveData observer. Checking a row writes the employee id into
 * the static SelectionCache lists, which outlive this fragment and are emptied here only by
 * clearSelection. The ticket, task and member rows for the ticket id passed in the arguments are
 * also observed into fields.
 */
package app.hierarchy.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norrorex.on.R;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;

import app.callbacks.ItemChangeListener;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.StatusCodes;
import app.util.UserSession;

import app.base.BaseFragment;
import app.network.ApiResponse;
import app.model.ItemTag;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.TaskListT;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;

import ticketing.roomdb.tables.FrequentHierarchyT;
import ticketing.roomdb.tables.TicketListT;

import app.ticketing.TicketViewModel;

public class HierarchyListFragment2 extends BaseFragment {

    /**
     * Null means no filter; every reload that does not come from the search box passes it as the
     * query text.
     */
    public final String TICKET_DEFAULT_QUERY = null;
    public TaskViewModel viewModel;
    /**
     * Supplies both the observed ticket and the paged frequent-hierarchy list that loadHierarchy
     * waits on.
     */
    public TicketViewModel hierarchyViewModel;
    public UserSession session;
    public MemberViewModel memberViewModel;
    /**
     * Flat copy of every row shown, recents first and then employees; its size decides whether the
     * empty view appears.
     */
    public ArrayList<Object> items;
    public StaggeredGridLayoutManager layoutManager;
    public SectionedRecyclerViewAdapter adapter;
    public ItemChangeListener listener;
    /**
     * Null until the first frequent-hierarchy emission reaches the observer in loadHierarchy.
     */
    public ArrayList<HierarchyEmployeT> allEmployees = null;
    public List<FrequentHierarchyT> recentList = new ArrayList<>();
    private LiveData<PagedList<FrequentHierarchyT>> frequentLive;
    private Observer<PagedList<FrequentHierarchyT>> frequentObserver;
    public TaskListT task;
    public TicketListT ticket;
    public String ticketId;
    /**
     * Ids of ticket members whose type is "1" or "2"; they are appended on every member emission
     * and never cleared in this class.
     */
    public final List<String> memberIds = new ArrayList<>();

    public static final HierarchyListFragment2 newInstance() {
        return new HierarchyListFragment2();
    }

    public HierarchyListFragment2() {
    }

    /**
     * Empties the static SelectionCache that the checkboxes of both sections write into.
     */
    public void clearSelection() {
        SelectionCache.reset();
    }

    /**
     * Needs ticketId and the three view models already set, so it runs from onActivityCreated,
     * after onCreate has read the arguments.
     */
    public final void observeViewModels() {

        // The ticket and task observers use the activity as lifecycle owner, so they stay
        // registered as long as the activity lives; the member observer below is tied to this
        // fragment instead.
        hierarchyViewModel.getTicketLiveByTrip(ticketId).observe(getActivity(),
                new Observer<TicketListT>() {
                    @Override
                    public void onChanged(@Nullable TicketListT ticketListT) {
                        ticket = ticketListT;
                    }
                });

        viewModel.observeTask(ticketId).observe(getActivity(), new Observer<TaskListT>() {
            @Override
            public void onChanged(@Nullable TaskListT taskListT) {
                task = taskListT;
            }
        });

        memberViewModel.observeMemberPage(ticketId,
                StatusCodes.MEMBER_STATUS).
                observe(HierarchyListFragment2.this, new Observer<List<MemberListT>>() {
                    @Override
                    public void onChanged(@Nullable List<MemberListT> payload) {
                        // A null payload, or a member with a null type, throws here and is
                        // swallowed, keeping the ids already added.
                        try {
                            for (int i = 0; i < payload.size(); i++) {
                                MemberListT memberPayload = payload.get(i);
                                // Only members typed "1" or "2" contribute their to-id.
                                if (memberPayload.getMemberType().equalsIgnoreCase("1") || memberPayload.getMemberType().equalsIgnoreCase("2")) {
                                    memberIds.add(memberPayload.getToId());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Rebuilds both sections. queryTxt is either null (no filter) or the LIKE clause built by the
     * search listener, and it is handed unchanged to the employee lookup.
     */
    public void loadHierarchy(String priorityQuery, String queryTxt) {

        try {

            // The reset and clear happen at once; the list is refilled only when the observer
            // below fires.
            emptyView.showLoading();

            items.clear();

            // The rebuild runs inside the observer, so it repeats on each emission of the
            // frequent-hierarchy list, using the queryTxt captured by this call.
            if (frequentLive != null && frequentObserver != null) {
                frequentLive.removeObserver(frequentObserver);
            }
            frequentLive = hierarchyViewModel.getFrequentHierarchies();
            frequentLive.
                    observe(HierarchyListFragment2.this, frequentObserver = new Observer<PagedList<FrequentHierarchyT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<FrequentHierarchyT> frequentHierarchyTS) {

                            HierarchyListFragment2.this.recentList = frequentHierarchyTS;
                            // Read inside the observer, so the employees are fetched again for
                            // every emission, on the main thread where LiveData delivers updates.
                            allEmployees = ContentDataStore.getInstance(getContext()).getEmployeesSorted(queryTxt, "empName ASC LIMIT 200");

                            items.clear();
                            items.addAll(recentList);
                            items.addAll(allEmployees);

                            // Sections are rebuilt from scratch; clearing first keeps an earlier
                            // emission's sections from stacking with the new ones.
                            adapter.removeAllSections();

                            // An empty group gets no section, so no bare header is drawn. Recent
                            // is added before All, so it appears on top.
                            if (recentList.size() > 0) {
                                adapter.addSection(new RecentSection("Recent", recentList));
                            }

                            if (allEmployees.size() > 0) {
                                adapter.addSection(new AllSection("All", allEmployees));
                            }

                            // With 0 recents and 0 employees the empty view is shown; with 2
                            // recents and 0 employees only the Recent section appears.
                            if (items.size() <= 0) {
                                emptyView.showEmpty();
                            } else {
                                emptyView.showContent();
                            }

                            // A full refresh is needed because the sections were replaced
                            // wholesale rather than patched.
                            adapter.notifyDataSetChanged();
                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * Sets the inherited recyclerView to a single-column vertical staggered grid, which behaves as
     * a plain list. The section headers cast their layout params to the staggered type, so they
     * depend on this layout manager.
     */
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) view.findViewById(R.id.fastscroller);
        ArrayList<Object> uniqueEmployees = new ArrayList<Object>();
        items = new ArrayList<Object>();
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        adapter = new SectionedRecyclerViewAdapter();
        recyclerView.setLayoutManager(layoutManager);
        emptyView.showContent();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
    }

    /**
     * ViewModelProviders.of(this) scopes the view models to this fragment; observeViewModels must
     * run after these assignments.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hierarchyViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        viewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        FollowupViewModel followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        observeViewModels();
    }

    /**
     * The host must implement ItemChangeListener or the cast throws ClassCastException; a null
     * context returns before super is called.
     */
    @Override
    public void onAttach(Context context) {
        if (context == null) return;

        super.onAttach(context);
        listener = (ItemChangeListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the ticket id from the "tktObj" argument. With no arguments this throws inside the
        // try, which leaves ticketId null and the observers keyed on null.
        try {
            session = UserSession.getInstance(getContext());
            ticketId = getArguments().getString("tktObj");
            String source = getArguments().getString("obj");
            String emails = getArguments().getString("obj1");
            String fileType = getArguments().getString("tType");
        } catch (Exception e) {

        }
    }

    /**
     * Assumes the menu already contains menu_search with a SearchView as its action view; both a
     * submit and every text change reload the list.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Non-empty text becomes a LIKE filter on name or designation; empty or invalid
                // text falls back to the unfiltered default.
                if (AppUtils.isValidString(query)) {
                    // escape quotes for the SQL filter
                    String escaped = query.replace("'", "''");
                    // Doubling single quotes keeps the text inside the quoted literal: O'Ne
                    // becomes empName like '%O''Ne%' or designation like '%O''Ne%'.
                    String queryStr = "empName like '%" + escaped + "%' or designation like '%" + escaped + "%'";
                    loadHierarchy(null, queryStr);
                } else
                    loadHierarchy(null, TICKET_DEFAULT_QUERY);

                // Returning false lets SearchView run its default submit handling after the
                // reload.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Fires on every keystroke, so each added or deleted character triggers a full
                // reload.
                if (AppUtils.isValidString(s)) {
                    // escape quotes for the SQL filter
                    String escaped = s.replace("'", "''");
                    String queryStr = "empName like '%" + escaped + "%' or designation like '%" + escaped + "%'";
                    loadHierarchy(null, queryStr);
                } else {
                    loadHierarchy(null, TICKET_DEFAULT_QUERY);
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycle_sort_alphabets, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregisters the refresh receiver. If it was never registered, the platform throws
     * IllegalArgumentException, which is swallowed here.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Reloads the unfiltered list whenever HierarchyDownloadService broadcasts its hierarchy
     * action while the fragment is resumed; any search text in the box is not reapplied.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadHierarchy(null, TICKET_DEFAULT_QUERY);
        }
    };

    /**
     * Registration is paired with onPause, so broadcasts arrive only between resume and pause; the
     * reload below runs even if registration failed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            getActivity().registerReceiver(refreshReceiver,
                    new IntentFilter(HierarchyDownloadService.hierarchyAction));
        } catch (Exception e) {

        }


        loadHierarchy(null, TICKET_DEFAULT_QUERY);
    }

    /**
     * Any item click hides the empty view and reloads with no filter, so the current search is not
     * applied.
     */
    @Override
    public void onItemClick(ApiResponse response, int id) {
        emptyView.showContent();
        loadHierarchy(null, TICKET_DEFAULT_QUERY);
    }

    /**
     * Section for frequently used entries. Its tags always carry 0 and "1" where AllSection passes
     * the employee count and type, and its checkbox is restored from SelectionCache.photoNumbers.
     */
    public class RecentSection extends StatelessSection {

        public final String title;
        public final List<FrequentHierarchyT> hierarchyList;

        public RecentSection(String title, List<FrequentHierarchyT> hierarchyList) {
            super(R.layout.adapter_section_header, R.layout.adapter_user_view);

            this.title = title;
            this.hierarchyList = hierarchyList;
        }

        @Override
        public int getContentItemsTotal() {
            return hierarchyList.size();
        }

        /**
         * The cast to StaggeredGridLayoutManager.LayoutParams holds only while the recycler uses
         * that layout manager; full span stretches the header across all columns.
         */
        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            RecyclerView.ViewHolder holder = new SectionHeaderViewHolder(view);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)
                    holder.itemView.getLayoutParams();
            params.setFullSpan(true);
            return holder;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new UserViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderViewHolder viewHolder = (SectionHeaderViewHolder) holder;
            viewHolder.titleView.setText(title);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

            UserViewHolder viewHolder = (UserViewHolder) holder;
            final FrequentHierarchyT hierarchyT;

            // Any failure while binding, such as an out-of-range position, is swallowed, and the
            // rest of this holder is not updated.
            try {
                hierarchyT = hierarchyList.get(position);
                final ItemTag tag = new ItemTag(hierarchyT.getEmpId(),
                        hierarchyT.getEmpName(), 0, "1");

                // A blank designation shows "---" instead of an empty line.
                if (AppUtils.isValidString(hierarchyT.getDesignation())) {
                    viewHolder.designView.setText("" + hierarchyT.getDesignation());
                } else {
                    viewHolder.designView.setText("---");
                }

                viewHolder.nameView.setText("" + hierarchyT.getEmpName());
                viewHolder.rootView.setTag(hierarchyT);

                try {

                    // The avatar address is photoBaseUrl + owner id + "_" + employee id + ".png";
                    // for owner 7 and employee 42 it ends in 7_42.png.
                    String uri = AppConfig.getInstance().photoBaseUrl + session.getOwnerId() +
                            "_" + hierarchyT.getEmpId() + ".png";
                    Uri imageUri = Uri.parse(uri);
                    viewHolder.avatarView.setImageURI(imageUri);

                } catch (Exception e) {

                }

                // The listener reads the id back from this tag, so the tag must be in place before
                // the checkbox can change.
                viewHolder.checkBox.setTag(tag);
                viewHolder.checkBox.setChecked(SelectionCache.photoNumbers != null && SelectionCache.photoNumbers.contains(hierarchyT.getEmpId()));
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });

                // Checking adds the id to employeeIds and photoNumbers only when employeeIds lacks
                // it, so a repeated check adds no duplicates; unchecking removes it from
                // both lists.
                viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        try {
                            String id = ((ItemTag) buttonView.getTag()).getId();

                            if (isChecked) {
                                if (!SelectionCache.employeeIds.contains("" + id)) {
                                    SelectionCache.employeeIds.add(id);
                                    SelectionCache.photoNumbers.add(id);
                                }
                            } else {
                                SelectionCache.employeeIds.remove(id);
                                SelectionCache.photoNumbers.remove(id);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Section for employees from the local store. Unlike RecentSection, it shows the employee
     * count; each checkbox is restored from SelectionCache.photoNumbers.
     */
    public class AllSection extends StatelessSection {

        public final String title;
        public final List<HierarchyEmployeT> hierarchyList;

        public AllSection(String title, List<HierarchyEmployeT> hierarchyList) {
            super(R.layout.adapter_section_header, R.layout.adapter_user_view);

            this.title = title;
            this.hierarchyList = hierarchyList;
        }

        @Override
        public int getContentItemsTotal() {
            return hierarchyList.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            RecyclerView.ViewHolder holder = new SectionHeaderViewHolder(view);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)
                    holder.itemView.getLayoutParams();
            params.setFullSpan(true);
            return holder;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new UserViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderViewHolder viewHolder = (SectionHeaderViewHolder) holder;
            viewHolder.titleView.setText(title);

        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

            UserViewHolder viewHolder = (UserViewHolder) holder;
            final HierarchyEmployeT hierarchyT;

            try {
                hierarchyT = hierarchyList.get(position);
                final ItemTag tag = new ItemTag(hierarchyT.getEmpId(),
                        hierarchyT.getEmpName(), hierarchyT.getEmpCount(), hierarchyT.getEmpType());

                if (AppUtils.isValidString(hierarchyT.getDesignation())) {
                    String out = "";

                    // A positive count is put before the designation: count 3 and "Manager" show
                    // "3, Manager", while count 0 shows just "Manager".
                    if (hierarchyT.getEmpCount() > 0) {
                        out = hierarchyT.getEmpCount() + ", ";
                    }

                    viewHolder.designView.setText(out + hierarchyT.getDesignation());
                } else {
                    viewHolder.designView.setText("---");
                }

                viewHolder.nameView.setText("" + hierarchyT.getEmpName());
                viewHolder.rootView.setTag(hierarchyT);

                try {
                    // Same avatar address scheme as the Recent section.
                    String uri = AppConfig.getInstance().photoBaseUrl
                            + session.getOwnerId() + "_" + hierarchyT.getEmpId() + ".png";
                    Uri imageUri = Uri.parse(uri);
                    viewHolder.avatarView.setImageURI(imageUri);
                } catch (Exception e) {

                }

                viewHolder.checkBox.setTag(tag);
                // The checked state comes from photoNumbers, so a row scrolled back into view
                // shows whether its id was picked; a null photoNumbers leaves it unchecked.
                viewHolder.checkBox.setChecked(SelectionCache.photoNumbers != null && SelectionCache.photoNumbers.contains(hierarchyT.getEmpId()));
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });

                // Same selection rule as the Recent section: the id joins both lists on its first
                // check and leaves both lists on uncheck.
                viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        try {
                            String id = ((ItemTag) buttonView.getTag()).getId();

                            if (isChecked) {
                                if (!SelectionCache.employeeIds.contains("" + id)) {
                                    SelectionCache.employeeIds.add(id);
                                    SelectionCache.photoNumbers.add(id);
                                }
                            } else {
                                SelectionCache.employeeIds.remove(id);
                                SelectionCache.photoNumbers.remove(id);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Holder for one person row. rootView is the whole row, serving as the click target and
     * carrying the bound entity as its tag.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView designView;
        public final ImageView avatarView;
        public final View rootView;
        public final CheckBox checkBox;

        public UserViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.txt_name);
            this.designView = (TextView) view.findViewById(R.id.txt_design);
            this.avatarView = (ImageView) view.findViewById(R.id.image);
            this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            rootView = view;
        }
    }

    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final Button moreButton;

        public SectionHeaderViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.txt_title);
            this.moreButton = (Button) view.findViewById(R.id.btn_more);
            // The header's more button is always hidden, leaving only the title.
            moreButton.setVisibility(View.GONE);
        }
    }

}
