/*
 * Binds a paged list of ticket report rows into cards for a RecyclerView. PagedListAdapter
 * compares pages through DIFF_CALLBACK, onCreateViewHolder inflates one card layout into a
 * TicketViewHolder, and onBindViewHolder fills that card from a TicketReportT. Binding draws on
 * the name maps passed to the constructor, the session singleton and the employee repository.
 * Which person line is shown depends on viewMode, the session owner id and the item's type and
 * group flags. Taps open a details screen for type-0 items, and long presses go to the listener
 * stored in longClickListener, which callers set after construction.
 */
package app.timeline2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import report.ReportsDetailsActivity;

import ticketing.roomdb.tables.TicketReportT;

/**
 * Rows come only from the paged list the caller submits; getItem can return null for rows not yet
 * loaded, and onBindViewHolder skips those.
 */
public class TicketReportAdapter extends PagedListAdapter<TicketReportT, RecyclerView.ViewHolder> {
    /**
     * Serves as the context for inflating rows, resolving colours and drawables, fetching the
     * session and repository singletons, and starting the details screen.
     */
    public final Activity activity;
    /**
     * Set from outside after construction; while it is null a long press does nothing but is still
     * consumed.
     */
    public ItemLongClickListener longClickListener;

    /**
     * Map from category id to display name; the category, subcategory and stage maps come from the
     * caller and are only read here.
     */
    public final HashMap<String,String> categoryNames;
    public final HashMap<String,String> subcategoryNames;
    public final HashMap<String,String> stageNames;
    public final DateFormat displayDateFormat;
    /**
     * Parses TAT strings with the same pattern used for the current time, so both sides of the
     * overdue comparison come from one format.
     */
    public final SimpleDateFormat  storageDateFormat;
    /**
     * Source id to label, filled once from LookupTables in the constructor and read when labelling
     * the source view.
     */
    public final HashMap<String,String > sourceNames;
    public  final DateHelper dateHelper;
    /**
     * Selects the person line: 1, 3 and 4 show the creator, 0 shows the first member other than
     * the creator, and any other value shows an "Assigned To" line; the constructor replaces the
     * default of 1.
     */
    public int viewMode=1;
    public final UserSession sessionManager;
    /**
     * Stores the caller's maps and mode and builds both date formats once so each bind reuses
     * them; SimpleDateFormat is not thread-safe, and these instances are shared by every bind.
     */
    public TicketReportAdapter(Activity activity,
                               HashMap<String,String> categoryNames,
                               HashMap<String,String> subcategoryNames,
                               HashMap<String,String >stageNames,
                               int viewMode) {
        // The diff callback is handed to PagedListAdapter, which uses it to compare each list it
        // is given.
        super(DIFF_CALLBACK);
        this.activity=activity;
        this.viewMode=viewMode;
        this.stageNames=stageNames;
        this.categoryNames=categoryNames;
        this.subcategoryNames=subcategoryNames;
        // Display pattern: day without padding, three-letter month, two-digit year and 24-hour
        // time, used for the TAT label.
        this.displayDateFormat = new SimpleDateFormat("d-MMM-yy HH:mm");
        this.storageDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both are singletons fetched with the activity; the session supplies the owner id that
        // switches several labels below.
        this.dateHelper=DateHelper.getInstance(activity);
        this.sessionManager=UserSession.getInstance(activity);

        // A LookupTables instance is created only to read the lead-source map and is not kept.
        LookupTables lookupTables = new LookupTables();
        this.sourceNames = lookupTables.getLeadSources();
    }
    /**
     * Callback for long presses on a row, given the row view and the holder's adapter position at
     * the time of the press.
     */
    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Returns an empty string for a missing employee so member lines still build; because of the
     * concatenation, a present employee always yields a String, even when its name is null.
     */
    private static String empName(HierarchyEmployeT employee) {
        return employee != null ? "" + employee.getEmpName() : "";
    }
    /**
     * Lets the paged list work out inserts, moves and changes: two items are the same row when
     * their ticket ids match, and a matched row is rebound only when TicketReportT.equals reports
     * a difference.
     */
    public static final DiffUtil.ItemCallback<TicketReportT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<TicketReportT>() {
                @Override
                public boolean areItemsTheSame(TicketReportT oldItem, TicketReportT newItem) {
                    return oldItem.getTicketId().equals(newItem.getTicketId());
                }

                @Override
                public boolean areContentsTheSame(TicketReportT oldItem, TicketReportT newItem) {
                    return oldItem.equals(newItem);
                }
            };

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

        TicketReportT ticket = getItem(position);
        if (ticket == null) {
            return; // don't attempt to bind null placeholders
        }

            // The cast holds because onCreateViewHolder only creates TicketViewHolder instances.
            TicketViewHolder viewHolder= (TicketViewHolder) holder;

            // Type 0 gets the ticket colour and type 1 the task colour; types 2 and 3 set nothing,
            // so the strip keeps whatever colour the recycled holder last had.
            if (ticket.getIsTicketOrTask() == 0) {
                TicketViewHolder.getColorLayout(viewHolder).setBackgroundColor(ContextCompat.getColor(activity, R.color.ticket_color));
            } else if (ticket.getIsTicketOrTask() == 1) {
                TicketViewHolder.getColorLayout(viewHolder).setBackgroundColor(ContextCompat.getColor(activity, R.color.task_color));

            }
        // For the session owner id compared here, the type line spells out the kind from
        // getIsTicketOrTask (0 Ticket, 1 Task, 2 Meeting, 3 Project), followed by the creation
        // time in the 12-hour pattern. A type-0 item also needs a valid ticket type, and any other
        // case leaves the previous text. Other owners always get the raw ticket type, two spaces
        // and the time.
        if (sessionManager.getOwnerId().equals("2329")) {
            if (AppUtils.isValidString("" + ticket.getIsTicketOrTask()) && ticket.getIsTicketOrTask() == 0 && AppUtils.isValidString(ticket.getTicketType())) {
                TicketViewHolder.getTicketTypeView(viewHolder).setText("Ticket, " + dateHelper.formatMillis(ticket.getCreatedDate(), DateHelper.dateTime12hPattern));
            } else if (AppUtils.isValidString("" + ticket.getIsTicketOrTask()) && ticket.getIsTicketOrTask() == 1) {
                TicketViewHolder.getTicketTypeView(viewHolder).setText("Task, " + dateHelper.formatMillis(ticket.getCreatedDate(), DateHelper.dateTime12hPattern));
            } else if (AppUtils.isValidString("" + ticket.getIsTicketOrTask()) && ticket.getIsTicketOrTask() == 2) {
                TicketViewHolder.getTicketTypeView(viewHolder).setText("Meeting, " + dateHelper.formatMillis(ticket.getCreatedDate(), DateHelper.dateTime12hPattern));
            } else if (AppUtils.isValidString("" + ticket.getIsTicketOrTask()) && ticket.getIsTicketOrTask() == 3) {
                TicketViewHolder.getTicketTypeView(viewHolder).setText("Project, " + dateHelper.formatMillis(ticket.getCreatedDate(), DateHelper.dateTime12hPattern));
            }
        } else {
            TicketViewHolder.getTicketTypeView(viewHolder).setText("" + ticket.getTicketType() + "  " + dateHelper.formatMillis(ticket.getCreatedDate(), DateHelper.dateTime12hPattern));
        }


            String Remarks = ticket.getRemarks();

            // Builds "category - subcategory" from the name maps, so names A and B give "A - B".
            // With only a subcategory the text starts with " - ", and an id missing from its map
            // is joined as the text null. An exception inside keeps whatever was built so far.
            String displayCategory = "";
            String stageName = "";
            try {
                if (AppUtils.isValidString(ticket.getCategoryId())) {
                    displayCategory = displayCategory + categoryNames.get(ticket.getCategoryId());
                }

                if (AppUtils.isValidString(ticket.getSubcategoryId())) {
                    displayCategory += " - " + subcategoryNames.get(ticket.getSubcategoryId());
                }

                if (AppUtils.isValidString(ticket.getStageId())) {
                    stageName = stageName + stageNames.get(ticket.getStageId());
                }
            } catch (Exception e) {

            }

            try {
            // The member block shows name and number together but checks only the name; the ticket
            // id line is shown only when a unique id is present. An exception here skips the rest
            // of this block without ending the bind.
            if (AppUtils.isValidString(ticket.getName())) {
                TicketViewHolder.getMemberInfoView(viewHolder).setText(
                        "Name : " + ticket.getName() + "\nMobile Number : " + ticket.getNumber());
                TicketViewHolder.getMemberInfoView(viewHolder).setVisibility(View.VISIBLE);
            } else {
                TicketViewHolder.getMemberInfoView(viewHolder).setVisibility(View.GONE);
            }
            if (AppUtils.isValidString(ticket.getUniqTicketId())) {
                TicketViewHolder.getTicketIdView(viewHolder).setText("Ticket Id : " + ticket.getUniqTicketId());
                TicketViewHolder.getTicketIdView(viewHolder).setVisibility(View.VISIBLE);
            } else {
                TicketViewHolder.getTicketIdView(viewHolder).setVisibility(View.GONE);
            }
            } catch (Exception e) {

            }



            //category
            if (AppUtils.isValidString(displayCategory) && ticket.getIsTicketOrTask() == 0) {
                // Reached only for type 0 with a non-empty category text; every other item hides
                // the view below.
                TicketViewHolder.getCategoryView(viewHolder).setText("" + displayCategory);
                TicketViewHolder.getCategoryView(viewHolder).setVisibility(View.VISIBLE);
            } else {
                TicketViewHolder.getCategoryView(viewHolder).setVisibility(View.GONE);
            }
            //stage
            TicketViewHolder.getStageView(viewHolder).setText("" + stageName);

        TicketViewHolder.getRemarksView(viewHolder).setText("" + Remarks);
        // The priority text is set here and set again inside the High and Low branches; any other
        // value hides it below.
        TicketViewHolder.getPriorityView(viewHolder).setText("" + ticket.getPriority());

        // Matching ignores case, so "HIGH" or "low" also count. High tints the first priority icon
        // red, Low uses the priority1 colour, and any other or missing priority hides both the
        // text and the icon.
        if (AppUtils.isValidString(ticket.getPriority()) && ticket.getPriority().equalsIgnoreCase("High")) {
            TicketViewHolder.getPriorityView(viewHolder).setText("" + ticket.getPriority());
            TicketViewHolder.getPriorityView(viewHolder).setVisibility(View.VISIBLE);
            TicketViewHolder.getPriority1Icon(viewHolder).setColorFilter(ContextCompat.getColor(activity, R.color.picker_color_red));
            TicketViewHolder.getPriority1Icon(viewHolder).setVisibility(View.VISIBLE);
        } else if (AppUtils.isValidString(ticket.getPriority()) && ticket.getPriority().equalsIgnoreCase("Low")) {
            TicketViewHolder.getPriorityView(viewHolder).setText("" + ticket.getPriority());
            TicketViewHolder.getPriorityView(viewHolder).setVisibility(View.VISIBLE);
            TicketViewHolder.getPriority1Icon(viewHolder).setVisibility(View.VISIBLE);
            TicketViewHolder.getPriority1Icon(viewHolder).setColorFilter(ContextCompat.getColor(activity, R.color.priority1));

        } else {
            TicketViewHolder.getPriorityView(viewHolder).setVisibility(View.GONE);
            TicketViewHolder.getPriority1Icon(viewHolder).setVisibility(View.GONE);
        }


        // Tasks, meetings and projects (1, 2, 3) hide the border and the third priority icon; type
        // 0 and any other value show both, with the icon tinted in the priority2 colour.
        if (AppUtils.isValidString("" + ticket.getIsTicketOrTask()) && (ticket.getIsTicketOrTask() == 1 || ticket.getIsTicketOrTask() == 2 || ticket.getIsTicketOrTask() == 3)) {
                TicketViewHolder.getBorderView(viewHolder).setVisibility(View.GONE);
                TicketViewHolder.getPriority3Icon(viewHolder).setVisibility(View.GONE);

            } else {
                TicketViewHolder.getPriority3Icon(viewHolder).setColorFilter(ContextCompat.getColor(activity, R.color.priority2));
                TicketViewHolder.getPriority3Icon(viewHolder).setVisibility(View.VISIBLE);
                TicketViewHolder.getBorderView(viewHolder).setVisibility(View.VISIBLE);
            }
        try {

            // Each person label starts with a 1-based row number: position + 1 is added as an int
            // before the string join, so position 0 reads "1, ".
            if (viewMode == 1 || viewMode == 3 || viewMode == 4) {
                // Recurrence task or meeting shows a placeholder, otherwise the creator
               Uri uri = null;

               if(ticket.getIsGrpTask()==3&&ticket.getIsTicketOrTask()==1) {
                   TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " + "Recurrence Task");
                   // The drawable id is written as the path of a local-resource Uri, so the image
                   // view loads the placeholder the same way it loads a remote avatar.
                   uri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.nopic_g))
                            .build();
                } else if(ticket.getIsGrpTask()==3&&ticket.getIsTicketOrTask()==2){
                   TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " + "Recurrence Meeting");
                   uri = new Uri.Builder()
                           .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                           .path(String.valueOf(R.drawable.nopic_g))
                           .build();
               }else {
                    // Only for this session owner id does the line add the creator's employee code
                    // and number to the creator name.
                    if (UserSession.getInstance(activity).getOwnerId().equalsIgnoreCase("11668")) {

                        // getEmployeeById may return null for an unknown creator, in which case
                        // the emp code and number are left out.
                        HierarchyEmployeT ents = DataRepository.getInstance(activity).getEmployeeById(ticket.getCreatedBy());
                        TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " +
                                ticket.getCreatedName() + (ents != null ? "\nEmp Code : " + ents.getEmpCode() + "\nNumber : " + ents.getContactNumber() : ""));
                    } else {
                        TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " +
                                ticket.getCreatedName());
                    }

                    // The avatar address is the configured image base plus owner id, an
                    // underscore, creator id and ".png"; for example, owner 5 and creator 9 give
                    // the base followed by "5_9.png".
                    uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + ticket.getOwnerId() + "_" + ticket.getCreatedBy() + ".png");
                }
                // Set once after all three branches; uri is never null here because each branch
                // assigns it.
                TicketViewHolder.getImageView(viewHolder).setImageURI(uri);
            }  else if (ticket.getIsGrpTask() == 1) {
                TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " +
                        "Group Task");
                Uri uri = new Uri.Builder()
                        .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                        .path(String.valueOf(R.drawable.nopic_g))
                        .build();
                TicketViewHolder.getImageView(viewHolder).setImageURI(uri);
            }else{
                // viewMode 0 names a participant other than the creator; users are compared to the
                // creator ignoring case, so the creator never counts, even when stored in
                // different case.
                if(viewMode==0){
                    List< String> members=new ArrayList<>();;
                    for(int i=0;i<ticket.getUsers().size();i++){
                        if(!ticket.getCreatedBy().equalsIgnoreCase(ticket.getUsers().get(i))){
                          //Only user but not crated by
                            members.add(ticket.getUsers().get(i));
                        }
                    }
                    // With at most one other member only that name (if any) is shown; with more, the
                    // first one plus a count, for example three members gives "Name +2 Member".
                    if(members.size()<=1){
                        // With no other member, userId stays null and is still passed to the
                        // lookup; the line then shows whatever empName gives for the result, which
                        // is empty when the lookup returns null.
                        String userId=null;
                        for(int i=0;i<members.size();i++){
                            userId=members.get(0);
                        }
                        HierarchyEmployeT employeeById = DataRepository.getInstance(activity).getEmployeeById(userId);
                        TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " +
                                empName(employeeById));
                    }else{
                        // Here members holds at least two entries, so userId is the first of them.
                        String userId=null;
                        for(int i=0;i<members.size();i++){
                            userId=members.get(0);
                        }
                        HierarchyEmployeT employeeById = DataRepository.getInstance(activity).getEmployeeById(userId);
                        // extraMember counts the members not named, so two members give " +1
                        // Member" after the first name.
                        int extraMember=members.size()-1;
                        TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " +
                                empName(employeeById)+" +"+extraMember+" Member");
                    }
                    // The avatar is always the creator's, even though the text names another
                    // member.
                    Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + ticket.getOwnerId() + "_" + ticket.getCreatedBy() + ".png");
                    TicketViewHolder.getImageView(viewHolder).setImageURI(uri);

                }else{
                    // Other view modes repeat the member selection of viewMode 0 but prefix the
                    // name with "Assigned To".
                    List< String> members=new ArrayList<>();;
                    for(int i=0;i<ticket.getUsers().size();i++){
                        if(!ticket.getCreatedBy().equalsIgnoreCase(ticket.getUsers().get(i))){
                            //Only user but not crated by
                            members.add(ticket.getUsers().get(i));
                        }
                    }
                    if(members.size()<=1){
                        String userId=null;
                        for(int i=0;i<members.size();i++){
                            userId=members.get(0);
                        }
                        HierarchyEmployeT employeeById = DataRepository.getInstance(activity).getEmployeeById(userId);
                        // For the owner id and role compared here, the assignee is replaced by the
                        // fixed "Support Team" text and the employee looked up above is not used.
                        if (UserSession.getInstance(activity).getOwnerId().equalsIgnoreCase("11668") && UserSession.getInstance(activity).getUserRole().equals("14")) {
                            TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " + "Assigned To " + "Support Team" );

                        } else {
                            TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " + "Assigned To " +
                                    empName(employeeById));
                        }
                    }else{
                        String userId=null;
                        for(int i=0;i<members.size();i++){
                            userId=members.get(0);
                        }
                        HierarchyEmployeT employeeById = DataRepository.getInstance(activity).getEmployeeById(userId);
                        int extraMember=members.size()-1;
                        // Same owner and role override as in the single-member case, so the
                        // extra-member count is also dropped.
                        if (UserSession.getInstance(activity).getOwnerId().equalsIgnoreCase("11668") && UserSession.getInstance(activity).getUserRole().equals("14")) {
                            TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " + "Assigned To " + "Support Team" );

                        } else {
                            TicketViewHolder.getMemberView(viewHolder).setText(position + 1 + ", " + "Assigned To " +
                                    empName(employeeById) + " +" + extraMember + " Member");
                        }
                    }
                    Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + ticket.getOwnerId() + "_" + ticket.getCreatedBy() + ".png");
                    TicketViewHolder.getImageView(viewHolder).setImageURI(uri);
                }
            }

        }catch (Exception e){}
            // TAT is shown when present. The current time comes from DateTimeUtils as a string and
            // is parsed with the storage pattern, so the comparison works to the second. The badge
            // shows once the current time equals or passes the TAT and hides while the TAT is
            // still ahead. A parse failure lands in the catch before either view is touched, so
            // both keep the recycled holder's state.
            try {
                if (AppUtils.isValidString(ticket.getTat())) {
                    Date current=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(DateTimeUtils.getCurrentDateTime());
                    Date tat=storageDateFormat.parse(ticket.getTat());
                    TicketViewHolder.getTatView(viewHolder).setVisibility(View.VISIBLE);
                    TicketViewHolder.getTatView(viewHolder).setText("TAT Time : " + displayDateFormat.format(tat));

                    if(current.equals(tat)){
                        TicketViewHolder.getOverdueView(viewHolder).setBackground(activity.getResources().getDrawable(R.drawable.rounded_corner_color));
                        TicketViewHolder.getOverdueView(viewHolder).setVisibility(View.VISIBLE);
                    }else if (current.after(tat)){
                        TicketViewHolder.getOverdueView(viewHolder).setBackground(activity.getResources().getDrawable(R.drawable.rounded_corner_color));
                        TicketViewHolder.getOverdueView(viewHolder).setVisibility(View.VISIBLE);
                    }else{
                        TicketViewHolder.getOverdueView(viewHolder).setVisibility(View.GONE);
                    }

                } else {
                    TicketViewHolder.getTatView(viewHolder).setVisibility(View.GONE);
                    TicketViewHolder.getOverdueView(viewHolder).setVisibility(View.GONE);
                }
            }catch (Exception e){}

            // Primary and secondary sources show their label from sourceNames, and email sources
            // append " - " and the ticket's email. Anything else is made INVISIBLE rather than
            // GONE, so the source view keeps its space in the layout.
            if(AppUtils.isValidString(ticket.getSource())&&ticket.getSource().equals(""+ StatusCodes.SOURCE_PRIMARY)){
                TicketViewHolder.getSourceView(viewHolder).setText(sourceNames.get(ticket.getSource()));
                TicketViewHolder.getSourceView(viewHolder).setVisibility(View.VISIBLE);
            }else if(AppUtils.isValidString(ticket.getSource())&&ticket.getSource().equals(""+StatusCodes.SOURCE_EMAIL)) {
                TicketViewHolder.getSourceView(viewHolder).setText(sourceNames.get(ticket.getSource())+" - "+ticket.getEmail());
                TicketViewHolder.getSourceView(viewHolder).setVisibility(View.VISIBLE);
            }else if(AppUtils.isValidString(ticket.getSource())&&ticket.getSource().equals(""+StatusCodes.SOURCE_SECONDARY)){
                TicketViewHolder.getSourceView(viewHolder).setText(sourceNames.get(ticket.getSource()));
                TicketViewHolder.getSourceView(viewHolder).setVisibility(View.VISIBLE);
            } else{
                TicketViewHolder.getSourceView(viewHolder).setVisibility(View.INVISIBLE);
            }
            // The menu icon is hidden on every bind that gets this far.
            TicketViewHolder.getMenuOptionIcon(viewHolder).setVisibility(View.GONE);

        // The tag stores the bound position as a string; the click handler reads the holder's
        // current position instead.
        TicketViewHolder.getItemView(viewHolder).setTag("" + position);
            TicketViewHolder.getItemView(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The row position is the holder's current adapter position, so the
                        // click resolves whichever item the adapter holds at that index when the
                        // tap happens, and a null item or no position ends in the catch without
                        // opening anything.
                        TicketReportT reportsTT = getItem(holder.getAdapterPosition());
                        // Only type-0 items open the details screen, passing the ticket id and the
                        // ticket app type; taps on other types do nothing.
                        if (reportsTT.getIsTicketOrTask() == 0) {
                            Intent intent = new Intent(activity, ReportsDetailsActivity.class);
                            intent.putExtra("id", reportsTT.getTicketId());
                            intent.putExtra("appType", StatusCodes.APP_TYPE_TICKET);

                            activity.startActivity(intent);
                        }
                    }catch (Exception e){}
                }
            });

            //On Long Click Initiate
            TicketViewHolder.getItemView(viewHolder).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    try {
                        if (longClickListener != null) {
                            // The listener receives the holder's current adapter position;
                            // returning true consumes the long press so no normal click
                            // follows it.
                            longClickListener.onItemLongClick(view, holder.getAdapterPosition());
                        }
                    }catch (Exception e){}
                    return true;
                }
            });

        }catch (Exception e){}

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the parent's layout params apply while RecyclerView
        // attaches the row itself; viewType is ignored because every row uses the same layout.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.adapter_ticket_list, parent, false);
        return new TicketViewHolder(itemView);
    }

    /**
     * Looks up every row view once. Views this adapter never shows again (application id, chat
     * count, check box) are hidden here, and the TAT and overdue views start hidden until a bind
     * shows them. The second priority icon is looked up but kept only as a local.
     */
    public  class TicketViewHolder extends RecyclerView.ViewHolder {

        public final TextView memberView;
        public final TextView ticketTypeView;
        public final TextView remarksView;
        public final TextView memberInfoView;
        public final TextView ticketIdView;
        public final TextView stageView;
        public final TextView tatView;
        public final TextView overdueView;
        public final TextView chatCountView;
        public final TextView sourceView;
        public final TextView priorityView;
        public final View itemView;
        public final View borderView;
        public final ImageView menuOptionIcon;
        public final SimpleDraweeView imageView;
        public final LinearLayout colorLayout;
        public final CheckBox optionCheckBox;
        public final TextView applicationIdView;
        public final TextView categoryView;
        public final ImageView priority1Icon;
        public final ImageView priority3Icon;

        public TicketViewHolder(@NonNull View itemView) {
            super(itemView);
            borderView=itemView.findViewById(R.id.border_view);
            sourceView = itemView.findViewById(R.id.tkt_source);
            optionCheckBox = itemView.findViewById(R.id.chk_option);
            chatCountView = itemView.findViewById(R.id.txt_chat_count);
            ticketTypeView = itemView.findViewById(R.id.txt_tkt_type);
            memberInfoView = itemView.findViewById(R.id.txt_member_info);
            applicationIdView = itemView.findViewById(R.id.txt_applicationId);
            applicationIdView.setVisibility(View.GONE);
            ticketIdView = itemView.findViewById(R.id.txt_tktid);
            memberView = itemView.findViewById(R.id.txt_tkt_member);
            overdueView = itemView.findViewById(R.id.txt_overdue);
            overdueView.setVisibility(View.GONE);
            priority1Icon = itemView.findViewById(R.id.img_priority1);
            ImageView priority2Icon = itemView.findViewById(R.id.img_priority2);
            priority3Icon = itemView.findViewById(R.id.img_priority3);
            colorLayout = itemView.findViewById(R.id.viewColorlay);
            remarksView = itemView.findViewById(R.id.txt_remarks);
            tatView = itemView.findViewById(R.id.tkt_tat_time);
            tatView.setVisibility(View.GONE);
            menuOptionIcon = itemView.findViewById(R.id.menu_option);
            priorityView = itemView.findViewById(R.id.tkt_priority);
            categoryView = itemView.findViewById(R.id.tkt_category);
            stageView = itemView.findViewById(R.id.tkt_stage);
            imageView = itemView.findViewById(R.id.image);
            chatCountView.setVisibility(View.GONE);
            optionCheckBox.setVisibility(View.GONE);
            // This field shadows the inherited itemView, and both refer to the same inflated root.
            this.itemView=itemView;
        }

        /**
         * Static accessors used by onBindViewHolder; each returns the matching field of the given
         * holder unchanged.
         */
        public static LinearLayout getColorLayout(TicketViewHolder viewHolder) {
            return viewHolder.colorLayout;
        }

        public static TextView getTicketTypeView(TicketViewHolder viewHolder) {
            return viewHolder.ticketTypeView;
        }

        public static ImageView getPriority3Icon(TicketViewHolder viewHolder) {
            return viewHolder.priority3Icon;
        }

        public static TextView getMemberView(TicketViewHolder viewHolder) {
            return viewHolder.memberView;
        }

        public static SimpleDraweeView getImageView(TicketViewHolder viewHolder) {
            return viewHolder.imageView;
        }

        public static TextView getTatView(TicketViewHolder viewHolder) {
            return viewHolder.tatView;
        }

        public static TextView getOverdueView(TicketViewHolder viewHolder) {
            return viewHolder.overdueView;
        }

        public static TextView getSourceView(TicketViewHolder viewHolder) {
            return viewHolder.sourceView;
        }

        public static ImageView getMenuOptionIcon(TicketViewHolder viewHolder) {
            return viewHolder.menuOptionIcon;
        }

        public static View getItemView(TicketViewHolder viewHolder) {
            return viewHolder.itemView;
        }

        public static TextView getMemberInfoView(TicketViewHolder viewHolder) {
            return viewHolder.memberInfoView;
        }

        public static TextView getTicketIdView(TicketViewHolder viewHolder) {
            return viewHolder.ticketIdView;
        }

        public static TextView getCategoryView(TicketViewHolder viewHolder) {
            return viewHolder.categoryView;
        }

        public static TextView getStageView(TicketViewHolder viewHolder) {
            return viewHolder.stageView;
        }

        public static TextView getRemarksView(TicketViewHolder viewHolder) {
            return viewHolder.remarksView;
        }

        public static TextView getPriorityView(TicketViewHolder viewHolder) {
            return viewHolder.priorityView;
        }

        public static ImageView getPriority1Icon(TicketViewHolder viewHolder) {
            return viewHolder.priority1Icon;
        }

        public static View getBorderView(TicketViewHolder viewHolder) {
            return viewHolder.borderView;
        }
    }
}
