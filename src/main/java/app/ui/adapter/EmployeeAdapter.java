/*
 * Shows a paged list of employees in a RecyclerView, each row with name, designation with an
 * optional count, and app version and device details read from a per-employee activity report
 * document. A non-null HierarchyEmployeT is drawn as an employee row, and a null entry in the list
 * is drawn as a loading spinner row. A scroll listener registered in the constructor calls the
 * load-more callback when the last visible row nears the end, then stays quiet until finishLoading
 * is called. Reports are fetched from the database per employee id and kept in reportCache, and
 * each response is applied to a row only if its holder still carries the tag made for that bind.
 * Row buttons open a chat screen or place a phone call.
 */
package app.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.chatui.ChatRoomActivity;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.HierarchyEmployeT;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;

import app.callbacks.CompletionCallback;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.ItemTag;

import ticketing.roomdb.tables.ActivityReportT;

/**
 * Also supplies section titles to RecyclerViewFastScroller through getSectionTitle.
 */
public class EmployeeAdapter extends RecyclerView.Adapter implements RecyclerViewFastScroller.SectionTitleProvider {

    /**
     * Held by reference, not copied, so pages and null loading markers the caller adds show up
     * here once the adapter is notified.
     */
    private final ArrayList<HierarchyEmployeT> employees;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Activity activity;
    LayoutInflater inflater = null;
    UserSession session = null;
    private EmployeeClickListener itemClickListener;
    /**
     * Refreshed on each scroll event and read only inside the scroll listener.
     */
    private int lastVisiblePosition, totalItemCount;
    /**
     * True from the moment a load-more request fires until finishLoading clears it, blocking
     * repeat requests meanwhile.
     */
    private boolean loading;
    private CompletionCallback loadMoreListener;
    @NonNull
    private final CollectionReference database;
    /**
     * Reports already fetched, keyed by employee id; entries are added for each document found and
     * never removed here, so a row bound again reads from memory instead of the database.
     */
    private final HashMap<String, ActivityReportT> reportCache;

    public EmployeeAdapter(Activity context, ArrayList<HierarchyEmployeT> asList, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.activity = context;
        this.employees = asList;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;

        DateHelper.getInstance(context);
        reportCache = new HashMap<>();

        session = UserSession.getInstance(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Collection holding one activity report document per owner and employee pair.
        database = FirestoreConstants.getInstance().getDocument(FirestoreConstants.ACTIVITY_REPORT);

        // Registered on the given RecyclerView right away; loadMoreListener is read on each scroll
        // event, so it may be set after construction.
        initScrollListener();
    }

    /**
     * The owner must call this after a requested page has arrived or failed, otherwise no further
     * load-more callback fires.
     */
    public void finishLoading() {
        loading = false;
    }

    @NonNull
    @Override
    public String getSectionTitle(int position) {
        // First letter of the employee's name, "-" when there is none
        String alphabet = "-";

        try {
            // An empty name makes charAt(0) throw, and a null name or bad position throws too;
            // each case falls back to "-". A name starting with "K" gives "K".
            Character character = employees.get(position).getEmpName().charAt(0);
            alphabet = Character.toString(character);
        } catch (Exception e) {

        }

        return alphabet;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Type 1 is an employee row; a null entry, used as a loading marker, is type 0 and gets a
        // LoadingViewHolder.
        if (employees.get(position) != null) {
            return 1;
        } else {
            return 0;
        }
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With the threshold of 10: 50 items and last visible position 40 gives 50 <= 50,
                // so a request fires; at position 39 it does not.
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // Ask for the next page once the end of the list comes close
                if (!loading && totalItemCount <= (lastVisiblePosition + 10)) {

                    if (loadMoreListener != null) {
                        loadMoreListener.onComplete();
                    }

                    // Set after the callback returns, so a finishLoading call made synchronously
                    // inside the callback is overwritten; the owner clears it once the page is in.
                    loading = true;
                }
            }
        });
    }

    public void setLoadMoreListener(CompletionCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof EmployeeViewHolder) {
            final EmployeeViewHolder employeeViewHolder = (EmployeeViewHolder) holder;
            final HierarchyEmployeT employee = employees.get(position);
            // A fresh ItemTag per bind; its identity, not its contents, marks which bind a later
            // database response belongs to.
            final ItemTag tag = new ItemTag(employee.getEmpId(), employee.getEmpName(), employee.getEmpCount(), employee.getEmpType());

            if (AppUtils.isValidString(employee.getDesignation())) {
                String empCount = "";
                // Count prefix only when positive: count 3 with "Manager" gives "3, Manager",
                // count 0 gives "Manager"; an invalid designation shows "---".
                if (employee.getEmpCount() > 0) {
                    empCount = employee.getEmpCount() + ", ";
                }
                employeeViewHolder.designationView.setText(empCount + employee.getDesignation());
            } else {
                employeeViewHolder.designationView.setText("---");
            }

            // Use the cached report if there is one, otherwise fetch it and cache the result
            ActivityReportT cacheReport = reportCache.get(employee.getEmpId());
            // A cached report without a valid version name is not used, so the document is read
            // again.
            if (cacheReport != null && AppUtils.isValidString(cacheReport.getAppVerName())) {
                employeeViewHolder.appInfoView.setText("App Ver : " + cacheReport.getAppVerName() + " , " + cacheReport.getDeviceInfo());
            } else {
                // Cleared first so a recycled row does not show the previous employee's version
                // while the request is pending.
                employeeViewHolder.appInfoView.setText("");
                // Document id is owner id and employee id joined by an underscore, e.g. owner "o1"
                // and employee "e7" read "o1_e7".
                database.document(session.getOwnerId() + "_" + employee.getEmpId()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                        // A failed read leaves the text empty and caches nothing, so the next bind
                        // tries again.
                        if (task.isSuccessful()) {
                            DocumentSnapshot dsSnapshot = task.getResult();

                            if (dsSnapshot.exists()) {
                                ActivityReportT activityReportT = dsSnapshot.toObject(ActivityReportT.class);
                                // Cached before the holder check, so even a response for a row
                                // that has since been rebound spares the next bind of this
                                // employee a read.
                                reportCache.put(employee.getEmpId(), activityReportT);
                                // Reference comparison against the tag made for this bind; if the
                                // holder was rebound, its tag is a newer ItemTag and the response
                                // is dropped.
                                if (employeeViewHolder.itemView.getTag() != tag) {
                                    return;
                                }

                                if (activityReportT != null && AppUtils.isValidString(activityReportT.getAppVerName())) {
                                    // The holder is captured, so the text is set only while it
                                    // is still bound to this employee.
                                    employeeViewHolder.appInfoView.setText("App Ver : " + activityReportT.getAppVerName() + " , " + activityReportT.getDeviceInfo());
                                } else {
                                    employeeViewHolder.appInfoView.setText("Please update latest version");
                                }
                            } else if (employeeViewHolder.itemView.getTag() == tag) {
                                employeeViewHolder.appInfoView.setText("Please update latest version");
                            }
                        }
                    }
                });
            }

            employeeViewHolder.nameView.setText(employee.getEmpName() + "");

            // The response handler above compares against this exact object.
            employeeViewHolder.itemView.setTag(tag);

            // Each button carries its row's data in its tag, and the listeners read it from the
            // clicked view.
            employeeViewHolder.callButton.setTag(employee.getContactNumber() + "");
            employeeViewHolder.chatButton.setTag(tag);
            employeeViewHolder.chatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Any failure here, such as a missing tag, is swallowed and nothing opens.
                        ItemTag tag = (ItemTag) view.getTag();
                        Intent intent = new Intent(activity, ChatRoomActivity.class);
                        intent.putExtra("toId", tag.getId());
                        intent.putExtra("toName", tag.getName());
                        // Opens a one-to-one chat with this employee: isGrp is 0.
                        intent.putExtra("isGrp", 0);
                        activity.startActivity(intent);
                    } catch (Exception e) {

                    }

                }
            });
            employeeViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        String number = view.getTag().toString();

                        if (AppUtils.isValidString(number)) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + number));
                            // Without the CALL_PHONE grant a toast asks the user to enable it, and
                            // neither a call nor a permission request is made.
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                AppUtils.showCenterToast(activity, "Enable Call Permission.");
                                return;
                            }
                            activity.startActivity(callIntent);
                        }

                    } catch (Exception e) {
                        // Any error from reading the tag or starting the call shows a toast
                        // instead of crashing.
                        AppUtils.showCenterToast(activity, "Unable to place the call.");
                    }

                }
            });

        } else {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // A spinner view is inflated on each bind; removeAllViews first keeps a rebound holder
            // from stacking spinners.
            View view = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            loadingViewHolder.progressLayout.removeAllViews();
            loadingViewHolder.progressLayout.addView(view);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Matches getItemViewType: 1 for employees, anything else a loading row.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.adapter_app_installtion_layout, parent, false);
            vh = new EmployeeViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            vh = new LoadingViewHolder(view);
        }

        return vh;
    }

    public interface EmployeeClickListener {
        void onItemClick(View v, int pos);
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout progressLayout;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressLayout = itemView.findViewById(R.id.lay_progress);
        }
    }

    /**
     * Whole-row clicks go to itemClickListener with position 0, whichever row was clicked.
     */
    public class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView designationView, nameView, appInfoView;
        private final View itemView;
        private final ImageView callButton, chatButton;


        public EmployeeViewHolder(@NonNull View view) {
            super(view);
            itemView = view;

            appInfoView = itemView.findViewById(R.id.txt_app_info);
            nameView = itemView.findViewById(R.id.txt_name);
            designationView = itemView.findViewById(R.id.txt_design);
            final TextView desView = itemView.findViewById(R.id.txt_des);
            callButton = itemView.findViewById(R.id.img_call);
            chatButton = itemView.findViewById(R.id.img_chat);
            final SimpleDraweeView img = itemView.findViewById(R.id.img);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, 0);
            }
        }
    }

}
