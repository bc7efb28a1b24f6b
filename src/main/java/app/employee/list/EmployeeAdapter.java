/*
 * Shows a paged employee list in a RecyclerView, where each non-null entry becomes an action row
 * and each null entry becomes a loading-spinner row. Binding fills a row from the employee and
 * from that employee's activity report. The report is read from an in-memory cache or, on a miss,
 * fetched from Firestore and stored in the cache; the async result is drawn only if the holder
 * still carries the same tag object. Button taps go to listeners set by the host, with the
 * employee recovered from each view's ItemTag, while call and chat taps start intents directly. A
 * scroll listener asks the host for more data near the end of the list and stays quiet until
 * finishLoadMore is called.
 */
package app.employee.list;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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

import app.callbacks.CompletionCallback;
import app.config.AppConfig;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.UserSession;

import jalvilia.chatui.ChatRoomActivity;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.CollectionReference;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.HashMap;

import ticketing.roomdb.tables.ActivityReportT;

import app.model.ItemTag;

import static app.util.AppUtils.isValidString;

/**
 * Implements the fast scroller's section title, so the scroller bubble can show the first letter
 * of the employee name at a position.
 */
public class EmployeeAdapter extends RecyclerView.Adapter implements RecyclerViewFastScroller.SectionTitleProvider {
    /**
     * View type for a real employee row; getItemViewType returns it for every non-null list entry,
     * and VIEW_PROG for null entries.
     */
    private final int HR_VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    LayoutInflater inflater = null;
    private final ArrayList<HierarchyEmployeT> employees;
    private final Activity activity;
    /**
     * Listeners set by the host through the setters below; each may stay null, and every tap
     * handler checks for null before forwarding.
     */
    private OnItemClickListener itemClickListener;
    private OnAttendanceClickListener attendanceListener;
    private OnFeatureClickListener featureListener;
    private OnReportClickListener reportListener;
    /**
     * True from the moment a load-more request is sent until the host calls finishLoadMore; while
     * it is true, scrolling sends no further requests.
     */
    private boolean loadingMore;
    /**
     * Scratch values refreshed on each scroll event and read only in the load-more check.
     */
    private int lastVisiblePosition, cachedItemCount;
    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;
    /**
     * Called once per load-more request; when it is null the loading flag is still set, so
     * finishLoadMore is needed either way.
     */
    private CompletionCallback loadMoreListener;
    private UserSession sessionManager = null;
    /**
     * Caller-owned map from employee id to a flag, kept by reference, so changes the caller makes
     * show on the next bind; a value of Y, in any case, hides the Add Gps action on type 3 rows.
     */
    private final HashMap<String,String> gpsAddedMap;
    /**
     * Cache of activity reports by employee id, filled by the Firestore callbacks; nothing in this
     * class removes entries, so once a report is stored, later binds of that employee read it
     * without a fetch.
     */
    private final HashMap<String, ActivityReportT> reportsByEmpId;
    private final DateHelper dateHelper;
    private final UserSession companyInfo;
    /**
     * Collection holding the activity report documents; onBindViewHolder addresses each one by
     * owner id and employee id.
     */
    private final CollectionReference firestore;

    /**
     * The employee list and GPS map are stored by reference, not copied, so whatever the caller
     * puts in them is what getItemCount and binding read. The scroll listener is attached here,
     * once per adapter instance.
     */
    public EmployeeAdapter(Activity activity, ArrayList<HierarchyEmployeT> employees, RecyclerView recyclerView,
                           LinearLayoutManager layoutManager,HashMap<String,String> gpsAddedMap) {
        this.activity = activity;
        this.employees = employees;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.gpsAddedMap=gpsAddedMap;
        this.dateHelper = DateHelper.getInstance(activity);
        this.reportsByEmpId=new HashMap<>();

        sessionManager = UserSession.getInstance(activity);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        firestore= FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList);
        companyInfo = UserSession.getInstance(activity);
        attachScrollListener();
    }

    public void setReportListener(OnReportClickListener listener) {
        this.reportListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setFeatureListener(OnFeatureClickListener listener) {
        this.featureListener = listener;
    }

    public void setAttendanceListener(OnAttendanceClickListener listener) {
        this.attendanceListener = listener;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the loading spinner; for example, 20 employees followed by a
        // null show the spinner as the 21st row.
        return employees.get(position) != null ? HR_VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holders of the progress type fall through to the else branch at the end of this method.
        if (holder instanceof EmployeeViewHolder) {
            final EmployeeViewHolder vh = (EmployeeViewHolder) holder;
            final HierarchyEmployeT emp = employees.get(position);

            // A fresh tag object is made on each bind. The Firestore callback compares tags by
            // reference, so any later bind of this holder, even for the same employee, makes an
            // older pending result skip its view updates.
            final ItemTag itemTag = new ItemTag(emp.getEmpId(), emp.getEmpName(), emp.getEmpCount(), emp.getEmpType());
            if (isValidString(emp.getDesignation())) {
                // A positive count becomes a prefix; for example, count 5 and designation Manager
                // give "5, Manager", while a count of 0 or less gives just "Manager".
                String empCount = emp.getEmpCount() <= 0 ? "" : emp.getEmpCount() + ", ";
                vh.designationText.setText(empCount + emp.getDesignation());
            } else {
                vh.designationText.setText("---");
            }

            // Three cases follow: a cached report with a valid user id is shown in full, a cached
            // report without one shows the red not-updated text, and no cache entry starts a
            // fetch.
            ActivityReportT workingReport = reportsByEmpId.get(emp.getEmpId());
            // Version and device info appear only when the report has a valid app version name;
            // otherwise the text is cleared so a recycled row shows nothing stale.
            vh.appInfoText.setText(workingReport != null && isValidString(workingReport.getAppVerName()) ? "App Ver : " + workingReport.getAppVerName() + " , " + workingReport.getDeviceInfo() : "");
            if (workingReport != null && isValidString(workingReport.getUserId())) {
                // Status "1" reads as "Working from <time>" and any other status as "Last updated
                // by <time>"; both use the report's last update time in the 12-hour date-time
                // pattern.
                vh.statusText.setText(workingReport.getStatus().equals("1") ? "Working from " + dateHelper.formatMillis(workingReport.getLastUpdateTime(), DateHelper.dateTime12hPattern) : "Last updated by " + dateHelper.formatMillis(workingReport.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                vh.statusText.setTextColor(Color.parseColor("#000000"));
                vh.desText.setText("" + workingReport.getDescription());
            } else if(workingReport!=null && !isValidString(workingReport.getUserId())){
                vh.statusText.setText("Working status not updated");
                vh.statusText.setTextColor(Color.parseColor("#ff0000"));
                vh.desText.setText("");
            }else{
                // Report not cached yet: fetch it and cache the result (an empty report when none exists)
                vh.statusText.setText("");
                // Clears text left over from the holder's previous row while the fetch runs.
                vh.desText.setText("");
                // The document id joins owner id and employee id with an underscore; for example,
                // owner 12 and employee 7 give "12_7".
                firestore.document(sessionManager.getOwnerId()+"_"+emp.getEmpId()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete( @NonNull Task<DocumentSnapshot> task) {
                        // On a failed task nothing is cached and the row stays blank, so the next
                        // bind of this employee tries the fetch again.
                        if(task.isSuccessful()){
                            DocumentSnapshot dataSnapshot=task.getResult();
                            if(dataSnapshot.exists()){
                                 ActivityReportT activityReportT = dataSnapshot.toObject(ActivityReportT.class);
                                 // The cache is written before the tag check, so even if the row
                                 // was rebound in the meantime, the next bind of this employee
                                 // finds the report.
                                 reportsByEmpId.put(emp.getEmpId(),activityReportT);
                                 // The completion listener runs on the main thread after this bind
                                 // has returned, so the tag set below is already in place; a
                                 // mismatch here means the holder has since been bound again.
                                 if (vh.rowView.getTag() != itemTag) return;
                                 vh.appInfoText.setText(activityReportT != null && isValidString(activityReportT.getAppVerName()) ? "App Ver : " + activityReportT.getAppVerName() + " , " + activityReportT.getDeviceInfo() : "");
                                 vh.statusText.setText(activityReportT.getStatus().equals("1") ? "Working from " + dateHelper.formatMillis(activityReportT.getLastUpdateTime(), DateHelper.dateTime12hPattern) : "Last updated by " + dateHelper.formatMillis(activityReportT.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                                 vh.statusText.setTextColor(Color.parseColor("#000000"));
                                 vh.desText.setText("" + activityReportT.getDescription());
                            }else{
                                // A missing document is cached as an empty report, so later binds
                                // find an entry and do not fetch again.
                                ActivityReportT activityReportTEmpty=new ActivityReportT();
                                reportsByEmpId.put(emp.getEmpId(),activityReportTEmpty);
                                if (vh.rowView.getTag() != itemTag) return;
                                vh.statusText.setText("Working status not updated");
                                vh.statusText.setTextColor(Color.parseColor("#ff0000"));
                                vh.desText.setText("");
                            }
                        }
                    }
                });
            }
            // The tags below tie each action view to this row's employee; the shared click
            // handlers read the employee from the view's tag rather than from a bound position.
            vh.nameText.setText("" + emp.getEmpName());
            vh.rowView.setTag(itemTag);
            vh.reportText.setTag(itemTag);
            vh.taskReportText.setTag(itemTag);
            vh.ticketReportText.setTag(itemTag);
            vh.leadReportText.setTag(itemTag);
            vh.customerReportText.setTag(itemTag);
            vh.recruitmentReportText.setTag(itemTag);
            vh.employeeReportText.setTag(itemTag);
            vh.gpsViewText.setTag(itemTag);
            vh.assetTypeText.setTag(itemTag);
            // The call button carries the phone number as text instead of the ItemTag.
            vh.callImage.setTag("" + emp.getContactNumber());
            vh.chatImage.setTag(itemTag);

            // Employee type "3" rows get the visit layout. Holders are recycled across row kinds,
            // so each branch sets visibilities explicitly rather than relying on a fresh layout.
            if(isValidString(emp.getEmpType()) && emp.getEmpType().equalsIgnoreCase("3")){
                vh.assetTypeText.setVisibility(View.VISIBLE);
                vh.assetTypeText.setText("Visit Management");
                vh.profileImage.setImageResource(R.drawable.ic_head_office);
                vh.callImage.setVisibility(View.GONE);
                vh.chatImage.setVisibility(View.GONE);
                vh.statusText.setVisibility(View.GONE);
                vh.gpsViewText.setVisibility(View.GONE);
                vh.reportLayout.setVisibility(View.VISIBLE);
                vh.moduleLayout.setVisibility(View.GONE);
                vh.hrLayout.setVisibility(View.GONE);
                // The Add Gps action shows unless the map holds Y for this employee, whether the
                // entry is missing or has another value; INVISIBLE keeps its space in the layout.
                if(isValidString(gpsAddedMap.get(emp.getEmpId()))) {
                    if (gpsAddedMap.get(emp.getEmpId()).equalsIgnoreCase("Y")) {
                        vh.reportText.setVisibility(View.INVISIBLE);
                    } else {
                        vh.reportText.setVisibility(View.VISIBLE);
                        vh.reportText.setText("Add Gps");
                    }
                }else{
                    vh.reportText.setVisibility(View.VISIBLE);
                    vh.reportText.setText("Add Gps");
                }

            }else {
                vh.callImage.setVisibility(View.VISIBLE);
                vh.chatImage.setVisibility(View.VISIBLE);
                // For this one fixed owner id, only the ticket action is shown in the module area;
                // every other owner gets the full set of actions.
                if(companyInfo.getOwnerId().equalsIgnoreCase("11668")){
                    vh.statusText.setVisibility(View.VISIBLE);
                    vh.hrLayout.setVisibility(View.VISIBLE);
                    vh.reportLayout.setVisibility(View.GONE);
                    vh.assetTypeText.setVisibility(View.GONE);
                    vh.reportText.setVisibility(View.GONE);
                    vh.taskReportText.setVisibility(View.GONE);
                    vh.leadReportText.setVisibility(View.GONE);
                    vh.customerReportText.setVisibility(View.GONE);
                    vh.gpsViewText.setVisibility(View.GONE);
                    vh.recruitmentReportText.setVisibility(View.GONE);
                    vh.employeeReportText.setVisibility(View.GONE);
                    vh.moduleLayout.setVisibility(View.VISIBLE);
                    vh.ticketReportText.setVisibility(View.VISIBLE);
                    vh.ticketReportText.setText("  Ticket  ");
                }else{
                    vh.statusText.setVisibility(View.VISIBLE);
                    vh.assetTypeText.setVisibility(View.VISIBLE);
                    vh.assetTypeText.setText("Calendar");
                    vh.reportText.setVisibility(View.VISIBLE);
                    vh.reportText.setText("Attendance");
                    vh.reportLayout.setVisibility(View.VISIBLE);
                    vh.moduleLayout.setVisibility(View.VISIBLE);
                    vh.hrLayout.setVisibility(View.VISIBLE);
                    vh.taskReportText.setVisibility(View.VISIBLE);
                    vh.taskReportText.setText("  Task  ");
                    vh.ticketReportText.setVisibility(View.VISIBLE);
                    vh.ticketReportText.setText("  Ticket  ");
                    vh.leadReportText.setVisibility(View.VISIBLE);
                    vh.leadReportText.setText("  Lead  ");
                    vh.customerReportText.setVisibility(View.VISIBLE);
                    vh.gpsViewText.setVisibility(View.VISIBLE);
                    vh.customerReportText.setText("  Customer  ");
                    vh.recruitmentReportText.setVisibility(View.VISIBLE);
                    vh.recruitmentReportText.setText("  Recruitment  ");
                    vh.employeeReportText.setVisibility(View.VISIBLE);
                    vh.employeeReportText.setText("  Employee  ");
                }

                try {
                    // The profile image URL is the configured base followed by ownerId_empId.png;
                    // any exception is swallowed. Type 3 rows use a drawable instead.
                    Uri myUri1 = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + sessionManager.getOwnerId() + "_" + emp.getEmpId() + ".png");
                    vh.profileImage.setImageURI(myUri1);
                } catch (Exception e) {
                }
            }

            vh.reportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (attendanceListener != null) {
                            attendanceListener.onAttendanceClick(view, 0);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            vh.reportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (featureListener != null) {
                            featureListener.onFeatureClick(view, 0, 5);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Feature codes passed with each tap: 1 task, 2 ticket, 3 lead, 4 customer, 6
            // recruitment, 7 employee, 10 GPS view. The position argument is 0 in every call, so
            // the listener identifies the employee from the view's ItemTag.
            vh.taskReportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (featureListener != null) {
                            featureListener.onFeatureClick(view, 0, 1);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            vh.ticketReportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (featureListener != null) {
                            featureListener.onFeatureClick(view, 0, 2);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            vh.leadReportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (featureListener != null) {
                            featureListener.onFeatureClick(view, 0, 3);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            vh.customerReportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (featureListener != null) {
                            featureListener.onFeatureClick(view, 0, 4);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            vh.gpsViewText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (featureListener != null) {
                            featureListener.onFeatureClick(view, 0, 10);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            vh.recruitmentReportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (featureListener != null) {
                            featureListener.onFeatureClick(view, 0, 6);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            vh.employeeReportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (featureListener != null) {
                            featureListener.onFeatureClick(view, 0, 7);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // Passes the cached report for the tagged employee, which is null when no fetch for
            // that employee has completed successfully yet.
            vh.assetTypeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        final ItemTag itemTag = (ItemTag) view.getTag();
                        ActivityReportT workingReport=reportsByEmpId.get(itemTag.getId());
                        if (reportListener != null) {
                            reportListener.onReportClick(view, 0,workingReport);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            vh.chatImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // Opens a one-to-one chat (isGrp 0) using the tagged employee's id and
                        // name.
                        final ItemTag itemTag = (ItemTag) view.getTag();
                        Intent intent = new Intent(activity, ChatRoomActivity.class);
                        intent.putExtra("toId", itemTag.getId());
                        intent.putExtra("toName", itemTag.getName());
                        intent.putExtra("isGrp", 0);
                        activity.startActivity(intent);

                    } catch (Exception e) {
                    }
                }
            });
            vh.callImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String mobileNumber = view.getTag().toString();
                        if (isValidString(mobileNumber)) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + mobileNumber));
                            // Without CALL_PHONE granted, a tap only shows a toast; the permission
                            // is not requested here.
                            if (ContextCompat.checkSelfPermission(activity,
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                AppUtils.showCenterToast(activity, "Enable Call Permission.");
                                return;
                            }
                            activity.startActivity(intent);
                        }

                    } catch (Exception ex) {
                    }
                }
            });
        } else {
            // Each bind inflates a new spinner view; removing the old children first keeps
            // repeated binds from stacking spinners.
            ProgressViewHolder vh = (ProgressViewHolder) holder;
            View internetView = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            vh.progressLayout.removeAllViews();
            vh.progressLayout.addView(internetView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Inflates with the parent but does not attach, so the row gets the parent's layout params
        // and the RecyclerView attaches it itself.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v;
        if (viewType == HR_VIEW_ITEM) {
            v = inflater.inflate(R.layout.adapter_user_operation_mang_item, viewGroup, false);

            viewHolder = new EmployeeViewHolder(v);
        } else {
            v = inflater.inflate(R.layout.view_pagination_loading_layout, viewGroup, false);
            viewHolder = new ProgressViewHolder(v);
        }
        return viewHolder;
    }

    private void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event. For example, with 40 items loaded and row 30 the
                // last one visible, 40 <= 30 + 10 holds and a request is sent; the flag then
                // blocks repeats.
                cachedItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Ask for the next page once the last visible row is within 10 items of the end
                if ((!loadingMore) && (cachedItemCount <= (lastVisiblePosition + 10))) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onComplete();
                    }
                    loadingMore = true;
                }
            }
        });
    }

    /**
     * The host must call this after a requested page has been handled; until then, no further
     * load-more requests are sent.
     */
    public void finishLoadMore() {
        this.loadingMore = false;
    }

    public void setLoadMoreListener(CompletionCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    /**
     * Holder for the spinner row; its container gets a freshly inflated progress view on each
     * bind.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout progressLayout;

        public ProgressViewHolder(View v) {
            super(v);
            progressLayout = (LinearLayout) v.findViewById(R.id.lay_progress);
        }
    }


    /**
     * Holder for an employee row; it looks up its views once and handles taps on the whole row.
     */
    class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected View rowView;
        protected LinearLayout moduleLayout,hrLayout,reportLayout;
        protected TextView nameText, gpsViewText,reportText,
                assetTypeText ,taskReportText,ticketReportText,leadReportText,customerReportText,
                recruitmentReportText, employeeReportText;
        protected TextView designationText, appInfoText, statusText, desText;
        protected ImageView callImage, chatImage;
        protected SimpleDraweeView profileImage;

        public EmployeeViewHolder(View itemView) {
            super(itemView);

            rowView = itemView;

            moduleLayout = (LinearLayout) itemView.findViewById(R.id.module_lay);
            hrLayout = (LinearLayout) itemView.findViewById(R.id.hr_lay);
            reportLayout = (LinearLayout) itemView.findViewById(R.id.report_lay);
            appInfoText = (TextView) itemView.findViewById(R.id.txt_app_info);
            taskReportText = (TextView) itemView.findViewById(R.id.txt_task_report);
            ticketReportText = (TextView) itemView.findViewById(R.id.txt_ticket_report);
            leadReportText = (TextView) itemView.findViewById(R.id.txt_lead_report);
            customerReportText = (TextView) itemView.findViewById(R.id.txt_customer_report);
            recruitmentReportText = (TextView) itemView.findViewById(R.id.txt_recruitment_report);
            employeeReportText = (TextView) itemView.findViewById(R.id.txt_employee_report);
            gpsViewText = (TextView) itemView.findViewById(R.id.txt_gps_view);
            reportText = (TextView) itemView.findViewById(R.id.txt_report);
            statusText = (TextView) itemView.findViewById(R.id.txt_status);

            assetTypeText = (TextView) itemView.findViewById(R.id.txt_assettype);
            nameText = (TextView) itemView.findViewById(R.id.txt_name);

            designationText = (TextView) itemView.findViewById(R.id.txt_design);
            desText = (TextView) itemView.findViewById(R.id.txt_des);

            callImage = (ImageView) itemView.findViewById(R.id.img_call);
            chatImage = (ImageView) itemView.findViewById(R.id.img_chat);

            profileImage = (SimpleDraweeView) itemView.findViewById(R.id.img);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The view passed on is the row itself, whose tag is the ItemTag set during binding;
            // the position is always 0.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, 0);
            }
        }
    }

    @Override
    public String getSectionTitle(int pos) {
        // Returns the first character of the employee name; a null row, a null name or an empty
        // name throws a caught exception and yields "-".
        String title = "-";
        try {
            title = Character.toString(employees.get(pos).getEmpName().charAt(0));
        } catch (Exception e) {
        }
        return title;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * The type argument is one of the feature codes passed in onBindViewHolder.
     */
    public interface OnFeatureClickListener {
        void onFeatureClick(View view, int pos, int type);
    }

    public interface OnAttendanceClickListener {
        void onAttendanceClick(View view, int pos);
    }

    public interface OnReportClickListener {
        void onReportClick(View view, int pos, ActivityReportT object);
    }
}
