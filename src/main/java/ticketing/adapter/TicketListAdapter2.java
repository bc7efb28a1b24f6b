/*
 * Binds paged ticket records to list rows and routes taps on those rows to listeners or detail
 * screens. On each bind, a row's background colour, labels, people line, deadline and overdue
 * badges, source, priority and action views are chosen from the item's fields, the adapter's
 * listType and the session's owner id. Extra per-row data is read from DataRepository (employees,
 * language masters) and Preferences (the start task id). Each section of the bind has its own
 * try/catch, so a throw skips only the rest of that section and leaves those views as the recycled
 * holder last had them. Taps resolve the item at click time and go to listener fields or to
 * showTicketMenu.
 */
package ticketing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import download.util.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.NewSupportTicketActivity;
import ticketing.ui.TicketDetailsActivity;

/**
 * Rows are diffed by DIFF_CALLBACK, and the PagedList set by the caller supplies the items. Every
 * row uses the same layout and holder type.
 */
public class TicketListAdapter2 extends PagedListAdapter<TicketListT, RecyclerView.ViewHolder> {
    /**
     * Listener fields are public and can be set directly or through the setters below. Each click
     * handler reads the field when the tap happens, not when the row is bound.
     */
    public DeleteListener deleteListener;
    public CallListener callListener;
    public SelectionListener selectionListener;
    public JoinListener joinListener;
    public RowClickListener rowListener;
    /**
     * Holds one entry per chat message and ticket id, and the chat badge of a row shows how many
     * entries equal that row's ticket id. For example, ["A","B","A"] gives row A a badge of 2 and
     * row B a badge of 1.
     */
    public List<String> ticketIdList;
    /**
     * Overwritten on every bind from the "start_task_id" preference. A row whose ticket id matches
     * it, ignoring case, gets the view_color drawable instead of the status colours.
     */
    public String startTaskId;
    /**
     * Selects how the people line and remarks are built. 1, 3 and 4 show the creator, 6 puts
     * remarks first, 0 names the first user, and any other value names the assignees. Only 1 can
     * show the selection checkbox. The default is always replaced by the constructor argument.
     */
    public int listType = 1;
    public final Context context;
    /**
     * Maps from an id string to a display name. stageNames, categoryNames and subcategoryNames
     * come from the caller, and sourceNames comes from LookupTables. Because names are joined with
     * "" + value, a missing key shows the text "null" rather than an empty label.
     */
    public final HashMap<String, String> stageNames, sourceNames, categoryNames, subcategoryNames;
    /**
     * Parses the item's tat and escalation tat strings, which must match this pattern, or the
     * parse throws and the rest of the timing section is skipped.
     */
    public final SimpleDateFormat apiDateFormat;
    /**
     * Formats parsed deadlines for display: unpadded day, short month name, two-digit year and
     * 24-hour time, in the default locale.
     */
    public final DateFormat displayDateFormat;
    public final UserSession userSession;
    public final DateHelper dateFormatter;

    /**
     * Ticket id decides whether two items are the same row, and full equals decides whether that
     * row needs to be redrawn.
     */
    public static final DiffUtil.ItemCallback<TicketListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<TicketListT>() {
        @Override
        public boolean areItemsTheSame(@NonNull TicketListT oldItem, @NonNull TicketListT newItem) {
            return oldItem.getTicketId().equals(newItem.getTicketId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull TicketListT oldItem, @NonNull TicketListT newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The argument order (category, subCategory, stage) differs from the field order, so callers
     * must pass the maps in this order. Source names are built here and are not passed in.
     */
    public TicketListAdapter2(Context mContext, HashMap<String, String> category, HashMap<String, String> subCategory, HashMap<String, String> stage, int type) {
        super(DIFF_CALLBACK);
        this.listType = type;
        this.context = mContext;
        this.stageNames = stage;
        this.categoryNames = category;
        this.subcategoryNames = subCategory;
        displayDateFormat = new SimpleDateFormat("d-MMM-yy HH:mm");
        ticketIdList = new ArrayList<>();
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        userSession = UserSession.getInstance(context);
        dateFormatter = DateHelper.getInstance(mContext);
        LookupTables lookupTables = new LookupTables();
        sourceNames = lookupTables.getLeadSources();
    }

    /**
     * The setters only store the reference. Calling one after rows are bound still takes effect,
     * because the handlers read the field at tap time.
     */
    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setJoinListener(JoinListener joinListener) {
        this.joinListener = joinListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setRowListener(RowClickListener rowListener) {
        this.rowListener = rowListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the parent's layout params apply. viewType
        // is ignored because there is only one layout.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.adapter_ticket_list, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TicketListT item;
        TicketViewHolder mHolder;
        String description, members, stage = "", category = "";

        try {
            // A PagedListAdapter can return null here for a placeholder that has not loaded yet.
            // The method then returns at once and the holder keeps whatever it showed before.
            item = getItem(position);
            if (item == null) return;

            // The cast always holds, because onCreateViewHolder only creates TicketViewHolder.
            mHolder = (TicketViewHolder) holder;
            try {
                HierarchyEmployeT createdByEmployee = DataRepository.getInstance(context).getEmployeeById(item.getCreatedBy());

                // Read on every bind, so a changed preference shows once rows are rebound.
                startTaskId = Preferences.getInstance(context).getOptionalString("start_task_id");

                if (AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(item.getTicketId())) {
                    TicketViewHolder.getColorLayout(mHolder).setBackground(context.getDrawable(R.drawable.view_color));
                    TicketViewHolder.getSelectCheckBox(mHolder).setVisibility(View.GONE);
                } else {
                    // The first matching branch wins. An unread item with escalation level 0 gets
                    // quality_warning1 whatever its type. An item with type 0 and escalation level
                    // 2 gets ticket_color, because the type checks come first. The escalation
                    // colours apply only when isTicketOrTask is outside 0 to 3.
                    if (item.getIsRead() == 0 && item.getTicketEscalationLevel() == 0) {
                        TicketViewHolder.getColorLayout(mHolder).setBackgroundColor(ContextCompat.getColor(context, R.color.quality_warning1));
                    } else if (item.getIsTicketOrTask() == 0 || item.getIsTicketOrTask() == 2) {
                        TicketViewHolder.getColorLayout(mHolder).setBackgroundColor(ContextCompat.getColor(context, R.color.ticket_color));
                    } else if (item.getIsTicketOrTask() == 1 || item.getIsTicketOrTask() == 3) {
                        TicketViewHolder.getColorLayout(mHolder).setBackgroundColor(ContextCompat.getColor(context, R.color.task_color));
                    } else if (item.getTicketEscalationLevel() == 1) {
                        TicketViewHolder.getColorLayout(mHolder).setBackgroundColor(ContextCompat.getColor(context, R.color.escallation_one));
                    } else if (item.getTicketEscalationLevel() == 2) {
                        TicketViewHolder.getColorLayout(mHolder).setBackgroundColor(ContextCompat.getColor(context, R.color.escallation_two));
                    } else if (item.getTicketEscalationLevel() == 3 || item.getTicketEscalationLevel() == 4 || item.getTicketEscalationLevel() == 5) {
                        TicketViewHolder.getColorLayout(mHolder).setBackgroundColor(ContextCompat.getColor(context, R.color.escallation_three));
                    } else {
                        // Only the fallback branch looks at createdByEmployee. If the creator is
                        // not found, the role check is skipped and the row gets the empty
                        // background.
                        if (userSession.getOwnerId().equalsIgnoreCase("11668") && AppUtils.isValidString(item.getIsSelfAssign()) && item.getIsSelfAssign().equals("Y")) {
                            TicketViewHolder.getColorLayout(mHolder).setBackgroundColor(ContextCompat.getColor(context, R.color.escallation_one));
                        } else if (userSession.getOwnerId().equalsIgnoreCase("11668") && createdByEmployee != null && (createdByEmployee.getUserRole().equals("52") || createdByEmployee.getUserRole().equals("2") || createdByEmployee.getUserRole().equals("1"))) {
                            TicketViewHolder.getColorLayout(mHolder).setBackgroundColor(ContextCompat.getColor(context, R.color.escallation_two));
                        } else {
                            TicketViewHolder.getColorLayout(mHolder).setBackground(context.getDrawable(R.drawable.view_empty));
                        }
                    }
                }

                // The checkbox shows only when listType is 1, the item has at most two users and
                // the owner id is 11668. If getUsers() throws, the catch skips this step and the
                // visibility stays as the recycled view had it.
                if (listType == 1 && item.getUsers().size() <= 2 && userSession.getOwnerId().equalsIgnoreCase("11668"))
                    TicketViewHolder.getSelectCheckBox(mHolder).setVisibility(View.VISIBLE);
                else
                    TicketViewHolder.getSelectCheckBox(mHolder).setVisibility(View.GONE);
            } catch (Exception ignored) {
            }

            // For owner ids 2329 and 13991, the label word comes from isTicketOrTask values 0 to
            // 4. Type 0 also needs a valid ticket type. For any other value no branch matches and
            // the text is left unchanged. Other owners see the raw ticket type, two spaces and the
            // created time.
            if (userSession.getOwnerId().equals("2329") || userSession.getOwnerId().equals("13991")) {
                if (AppUtils.isValidString("" + item.getIsTicketOrTask()) && item.getIsTicketOrTask() == 0 && AppUtils.isValidString(item.getTicketType())) {
                    TicketViewHolder.getTicketTypeText(mHolder).setText("Ticket, " + dateFormatter.formatMillis(item.getCreatedDate(), DateHelper.dateTime12hPattern));
                } else if (AppUtils.isValidString("" + item.getIsTicketOrTask()) && item.getIsTicketOrTask() == 1) {
                    TicketViewHolder.getTicketTypeText(mHolder).setText("Task, " + dateFormatter.formatMillis(item.getCreatedDate(), DateHelper.dateTime12hPattern));
                } else if (AppUtils.isValidString("" + item.getIsTicketOrTask()) && item.getIsTicketOrTask() == 2) {
                    TicketViewHolder.getTicketTypeText(mHolder).setText("Meeting, " + dateFormatter.formatMillis(item.getCreatedDate(), DateHelper.dateTime12hPattern));
                } else if (AppUtils.isValidString("" + item.getIsTicketOrTask()) && item.getIsTicketOrTask() == 3) {
                    TicketViewHolder.getTicketTypeText(mHolder).setText("Project, " + dateFormatter.formatMillis(item.getCreatedDate(), DateHelper.dateTime12hPattern));
                } else if (AppUtils.isValidString("" + item.getIsTicketOrTask()) && item.getIsTicketOrTask() == 4) {
                    TicketViewHolder.getTicketTypeText(mHolder).setText("Goal, " + dateFormatter.formatMillis(item.getCreatedDate(), DateHelper.dateTime12hPattern));
                }
            } else {
                TicketViewHolder.getTicketTypeText(mHolder).setText(item.getTicketType() + "  " + dateFormatter.formatMillis(item.getCreatedDate(), DateHelper.dateTime12hPattern));
            }

            // The join view appears only for those same two owner ids, on a meeting (type 2) whose
            // vcStatus is 1.
            if ((userSession.getOwnerId().equals("2329") || userSession.getOwnerId().equals("13991")) && item.getIsTicketOrTask() == 2 && item.getVcStatus() == 1) {
                TicketViewHolder.getJoinText(mHolder).setVisibility(View.VISIBLE);
            } else {
                TicketViewHolder.getJoinText(mHolder).setVisibility(View.GONE);
            }

            try {
                // The trimmed remarks become the description, which listTypes other than 6 later
                // show in the remarks view. Missing remarks or a throw give an empty string.
                if (AppUtils.isValidString(item.getRemarks())) {
                    description = item.getRemarks().trim();
                } else {
                    description = "";
                }
            } catch (Exception e) {
                description = "";
            }

            // a failed category lookup skips the subcategory and stage lookups
            categoryBlock:
            {
                // Category and subcategory names are joined with " - ". For example, category "7"
                // mapped to "Billing" and subcategory "9" mapped to "Refund" give "Billing -
                // Refund". An unmapped category id gives "null".
                try {
                    if (AppUtils.isValidString(item.getCategoryId())) {
                        String name = categoryNames.get(item.getCategoryId());
                        category = "" + name;
                    } else category = "";
                } catch (Exception e) {
                    category = "";
                    break categoryBlock;
                }

                try {
                    if (AppUtils.isValidString(item.getSubcategoryId()) && AppUtils.isValidString(category)) {
                        category = category + " - " + subcategoryNames.get(item.getSubcategoryId());
                    } else if (AppUtils.isValidString(item.getSubcategoryId())) {
                        // With no category, the subcategory name stands alone; a category with
                        // no subcategory id is kept.
                        category = "" + subcategoryNames.get(item.getSubcategoryId());
                    }

                } catch (Exception ignored) {
                }

                try {
                    // The stage name is looked up only when the item has a valid stage id.
                    // Otherwise stage keeps its initial empty string.
                    if (AppUtils.isValidString(item.getStageId())) {
                        String name = stageNames.get(item.getStageId());
                        stage = "" + name;
                    }
                } catch (Exception ignored) {
                }
            }

            try {

                // Shown whenever a name exists. The number is added as is, so a missing number
                // prints as "null".
                if (AppUtils.isValidString(item.getName())) {
                    TicketViewHolder.getMemberInfoText(mHolder).setText("Name : " + item.getName() + "\nMobile Number : " + item.getNumber());
                    TicketViewHolder.getMemberInfoText(mHolder).setVisibility(View.VISIBLE);
                } else {
                    TicketViewHolder.getMemberInfoText(mHolder).setVisibility(View.GONE);
                }

                if (AppUtils.isValidString(item.getApplicationId())) {
                    TicketViewHolder.getApplicationIdText(mHolder).setText("Application Id : " + item.getApplicationId());
                    TicketViewHolder.getApplicationIdText(mHolder).setVisibility(View.VISIBLE);
                } else {
                    TicketViewHolder.getApplicationIdText(mHolder).setVisibility(View.GONE);
                }

                try {
                    // The where text is built from the language id, with any single quote doubled.
                    // Id 5 gives masterType ='languages' and masterId ='5'. A throw from the
                    // lookup is caught here, so the ticket id line below still runs.
                    MastersT masters = DataRepository.getInstance(context).getMaster("masterType ='languages' and masterId ='" + String.valueOf(item.getLangId()).replace("'", "''") + "'");

                    // The language view is hidden when no master row or name is found.
                    if (masters != null && AppUtils.isValidString(masters.getMasterName())) {
                        TicketViewHolder.getLanguageText(mHolder).setText("Language : " + masters.getMasterName() + " - " + item.getLangId());
                        TicketViewHolder.getLanguageText(mHolder).setVisibility(View.VISIBLE);
                    } else {
                        TicketViewHolder.getLanguageText(mHolder).setVisibility(View.GONE);
                    }

                } catch (Exception ignored) {
                }

                // A uniq ticket id of "0" counts as none and hides the line.
                if (AppUtils.isValidString(item.getUniqTicketId()) && !item.getUniqTicketId().equals("0")) {
                    TicketViewHolder.getTicketIdText(mHolder).setText("Ticket Id : " + item.getUniqTicketId());
                    TicketViewHolder.getTicketIdText(mHolder).setVisibility(View.VISIBLE);
                } else {
                    TicketViewHolder.getTicketIdText(mHolder).setVisibility(View.GONE);
                }

            } catch (Exception ignored) {
            }

            try {
                // Counts matching entries by a linear scan of ticketIdList on every bind. A zero
                // count hides the badge.
                int hashCount = Collections.frequency(ticketIdList, item.getTicketId());
                if (hashCount > 0) {
                    TicketViewHolder.getChatCountText(mHolder).setText("" + hashCount);
                    TicketViewHolder.getChatCountText(mHolder).setVisibility(View.VISIBLE);
                } else {
                    TicketViewHolder.getChatCountText(mHolder).setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }

            try {
                if (listType == 1 || listType == 3 || listType == 4) {
                    if (item.getIsGrpTask() == 3 && item.getIsTicketOrTask() == 1) {
                        // position + 1 gives a 1-based serial at the start of the people line, so
                        // the row at position 0 reads "1, Recurrence Task".
                        members = (position + 1) + ", " + "Recurrence Task";
                        TicketViewHolder.getMembersText(mHolder).setText(members);

                        // A res-scheme URI whose path is the drawable id, which the Fresco view
                        // loads as a local resource in place of a remote avatar.
                        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic_g)).build();
                        TicketViewHolder.getTicketImage(mHolder).setImageURI(uri);

                    } else if (item.getIsGrpTask() == 3 && item.getIsTicketOrTask() == 2) {
                        members = (position + 1) + ", " + "Recurrence Meeting";
                        TicketViewHolder.getMembersText(mHolder).setText(members);

                        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic_g)).build();
                        TicketViewHolder.getTicketImage(mHolder).setImageURI(uri);
                    } else {
                        if (UserSession.getInstance(context).getOwnerId().equalsIgnoreCase("11668")) {
                            HierarchyEmployeT employeeT = DataRepository.getInstance(context).getEmployeeById(item.getCreatedBy());

                            // The employee code and number are added only when the creator is found.
                            members = (position + 1) + ", " + item.getCreatedName() + (employeeT != null ? "\nEmp Code : " + employeeT.getEmpCode() + "\nNumber : " + employeeT.getContactNumber() : "");
                            TicketViewHolder.getMembersText(mHolder).setText(members);
                        } else {
                            members = (position + 1) + ", " + item.getCreatedName();
                            TicketViewHolder.getMembersText(mHolder).setText(members);
                        }

                        // The avatar URL joins the configured base, the item's owner id, an
                        // underscore, the creator id and ".png". Owner 12 and creator 345 give
                        // base + "12_345.png".
                        Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + item.getOwnerId() + "_" + item.getCreatedBy() + ".png");
                        TicketViewHolder.getTicketImage(mHolder).setImageURI(uri);
                    }

                    TicketViewHolder.getRemarksText(mHolder).setText(description + "");

                } else if (listType == 6) {
                    // In listType 6 the roles swap: the people line carries the remarks, and the
                    // remarks view carries the creator name or a recurrence label.
                    members = (position + 1) + ", " + item.getRemarks();
                    TicketViewHolder.getMembersText(mHolder).setText(members);

                    if (item.getIsGrpTask() == 3 && item.getIsTicketOrTask() == 1) {
                        TicketViewHolder.getRemarksText(mHolder).setText("Recurrence Task");

                        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic_g)).build();
                        TicketViewHolder.getTicketImage(mHolder).setImageURI(uri);
                    } else if (item.getIsGrpTask() == 3 && item.getIsTicketOrTask() == 2) {
                        TicketViewHolder.getRemarksText(mHolder).setText("Recurrence Meeting");

                        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic_g)).build();
                        TicketViewHolder.getTicketImage(mHolder).setImageURI(uri);
                    } else {
                        TicketViewHolder.getRemarksText(mHolder).setText(item.getCreatedName());

                        Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + item.getOwnerId() + "_" + item.getCreatedBy() + ".png");
                        TicketViewHolder.getTicketImage(mHolder).setImageURI(uri);
                    }

                } else {
                    // For the remaining list types, group task 1 shows a fixed "Group Task" label
                    // with the placeholder image, and every other item is labelled from its users.
                    if (item.getIsGrpTask() == 1) {
                        members = (position + 1) + ", " + "Group Task";
                        TicketViewHolder.getMembersText(mHolder).setText(members);

                        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic_g)).build();
                        TicketViewHolder.getTicketImage(mHolder).setImageURI(uri);

                    } else {
                        if (listType == 0) {
                            if (item.getUsers().size() == 1) {
                                String userId = null;

                                // After the loop, userId is the first entry of the users list.
                                for (int i = 0; i < item.getUsers().size(); i++) {
                                    userId = item.getUsers().get(0);
                                }

                                HierarchyEmployeT employeeT = DataRepository.getInstance(context).getEmployeeById(userId);
                                if (employeeT == null) {
                                    // If the first user is not in the employee table, the
                                    // session's own display name is shown in its place.
                                    members = (position + 1) + ", " + userSession.getDisplayName();
                                    TicketViewHolder.getMembersText(mHolder).setText(members);
                                } else {
                                    members = (position + 1) + ", " + employeeT.getEmpName();
                                    TicketViewHolder.getMembersText(mHolder).setText(members);
                                }

                            } else {
                                String userId = null;

                                for (int i = 0; i < item.getUsers().size(); i++) {
                                    userId = item.getUsers().get(0);
                                }
                                HierarchyEmployeT employeeT = DataRepository.getInstance(context).getEmployeeById(userId);
                                // The remaining users are shown as a count. Three users give
                                // "<first name> +2 Member".
                                int size = item.getUsers().size() - 1;
                                if (employeeT == null) {
                                    members = (position + 1) + ", " + userSession.getDisplayName() + " +" + size + " Member";
                                    TicketViewHolder.getMembersText(mHolder).setText(members);
                                } else {
                                    members = (position + 1) + ", " + employeeT.getEmpName() + " +" + size + " Member";
                                    TicketViewHolder.getMembersText(mHolder).setText(members);
                                }

                            }

                            Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + item.getOwnerId() + "_" + item.getCreatedBy() + ".png");
                            TicketViewHolder.getTicketImage(mHolder).setImageURI(uri);
                        } else {
                            List<String> users = new ArrayList<>();
                            // Assignees are the users other than the creator, compared ignoring
                            // case. Creator "u1" with users [u1, u2, u3] leaves [u2, u3], which
                            // shows as "Assigned To <u2 name> +1 Member".
                            for (int i = 0; i < item.getUsers().size(); i++) {
                                if (!item.getCreatedBy().equalsIgnoreCase(item.getUsers().get(i))) {
                                    users.add(item.getUsers().get(i));
                                }
                            }

                            if (users.size() == 1) {
                                String userId = null;

                                for (int i = 0; i < users.size(); i++) {
                                    userId = users.get(0);
                                }

                                HierarchyEmployeT employeeT = DataRepository.getInstance(context).getEmployeeById(userId);
                                // For owner 11668 with user role "14", a fixed support-team line
                                // replaces the assignee name.
                                if (UserSession.getInstance(context).getOwnerId().equalsIgnoreCase("11668") && UserSession.getInstance(context).getUserRole().equals("14")) {
                                    members = (position + 1) + ", Assigned To Support Team";
                                    TicketViewHolder.getMembersText(mHolder).setText(members);
                                } else {
                                    // An assignee missing from the employee table is not named;
                                    // if the creator was the only user, the else branch below
                                    // names no assignee.
                                    members = (position + 1) + (employeeT != null ? ", Assigned To " + employeeT.getEmpName() : "");
                                    TicketViewHolder.getMembersText(mHolder).setText(members);
                                }
                            } else {
                                String userId = null;

                                for (int i = 0; i < users.size(); i++) {
                                    userId = users.get(0);
                                }
                                HierarchyEmployeT employeeT = DataRepository.getInstance(context).getEmployeeById(userId);
                                int size = users.size() - 1;

                                if (UserSession.getInstance(context).getOwnerId().equalsIgnoreCase("11668") && UserSession.getInstance(context).getUserRole().equals("14")) {
                                    members = (position + 1) + ", Assigned To Support Team";
                                    TicketViewHolder.getMembersText(mHolder).setText(members);
                                } else {
                                    members = (position + 1) + (employeeT != null ? ", Assigned To " + employeeT.getEmpName() + " +" + size + " Member" : "");
                                    TicketViewHolder.getMembersText(mHolder).setText(members);
                                }
                            }

                            Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + item.getOwnerId() + "_" + item.getCreatedBy() + ".png");
                            TicketViewHolder.getTicketImage(mHolder).setImageURI(uri);
                        }
                    }
                    TicketViewHolder.getRemarksText(mHolder).setText(description + "");
                }

                // For owner 14022, when the current user created the item, the OTP is the last six
                // characters of the ticket id, so "ABC123456" shows "OTP - 123456". An id shorter
                // than six characters makes substring throw, which skips the rest of this section,
                // from the border flag down to priority.
                if (userSession.getOwnerId().equals("14022") &&
                        AppUtils.isValidString(item.getTicketId()) && item.getCreatedBy().equals(userSession.getUserId())) {
                    TicketViewHolder.getOtpText(mHolder).setVisibility(View.VISIBLE);
                    int start = item.getTicketId().length() - 6;
                    int end = item.getTicketId().length();

                    String txt = item.getTicketId().substring(start, end);
                    TicketViewHolder.getOtpText(mHolder).setText("OTP - " + txt);
                }

                // Types 1, 2 and 3 hide the border and the flag icon. Any other type shows both,
                // with the flag tinted priority2.
                if (AppUtils.isValidString("" + item.getIsTicketOrTask()) && (item.getIsTicketOrTask() == 1 || item.getIsTicketOrTask() == 2 || item.getIsTicketOrTask() == 3)) {
                    TicketViewHolder.getBorderView(mHolder).setVisibility(View.GONE);
                    TicketViewHolder.getPriorityFlagIcon(mHolder).setVisibility(View.GONE);
                } else {
                    TicketViewHolder.getPriorityFlagIcon(mHolder).setColorFilter(ContextCompat.getColor(context, R.color.priority2));
                    TicketViewHolder.getPriorityFlagIcon(mHolder).setVisibility(View.VISIBLE);
                    TicketViewHolder.getBorderView(mHolder).setVisibility(View.VISIBLE);
                }

                // The category line appears only for type 0 items with a non-empty category text.
                if (AppUtils.isValidString(category) && item.getIsTicketOrTask() == 0) {
                    TicketViewHolder.getCategoryText(mHolder).setText("" + category);
                    TicketViewHolder.getCategoryText(mHolder).setVisibility(View.VISIBLE);
                } else {
                    TicketViewHolder.getCategoryText(mHolder).setVisibility(View.GONE);
                }

                // Priority is matched ignoring case. High gets the red tint and Low gets
                // priority1, and any other value hides both the text and the icon.
                if (AppUtils.isValidString(item.getPriority()) && item.getPriority().equalsIgnoreCase("High")) {
                    TicketViewHolder.getPriorityText(mHolder).setText("" + item.getPriority());
                    TicketViewHolder.getPriorityText(mHolder).setVisibility(View.VISIBLE);
                    TicketViewHolder.getPriorityIcon(mHolder).setColorFilter(ContextCompat.getColor(context, R.color.picker_color_red));
                    TicketViewHolder.getPriorityIcon(mHolder).setVisibility(View.VISIBLE);
                } else if (AppUtils.isValidString(item.getPriority()) && item.getPriority().equalsIgnoreCase("Low")) {
                    TicketViewHolder.getPriorityText(mHolder).setText("" + item.getPriority());
                    TicketViewHolder.getPriorityText(mHolder).setVisibility(View.VISIBLE);
                    TicketViewHolder.getPriorityIcon(mHolder).setVisibility(View.VISIBLE);
                    TicketViewHolder.getPriorityIcon(mHolder).setColorFilter(ContextCompat.getColor(context, R.color.priority1));
                } else {
                    TicketViewHolder.getPriorityText(mHolder).setVisibility(View.GONE);
                    TicketViewHolder.getPriorityIcon(mHolder).setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }

            try {
                // Owner 14022 never sees deadline views. The current time is parsed with the same
                // pattern as the deadline, so both compare at whole-second precision.
                if (AppUtils.isValidString(item.getTat()) && !userSession.getOwnerId().equals("14022")) {
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(DateTimeUtils.getCurrentDateTime());
                    Date platformDt = apiDateFormat.parse(item.getTat());

                    TicketViewHolder.getTatText(mHolder).setVisibility(View.VISIBLE);

                    if (AppUtils.isValidString("" + item.getIsTicketOrTask()) && item.getIsTicketOrTask() == 2) {
                        TicketViewHolder.getTatText(mHolder).setText("Meeting Time : " + displayDateFormat.format(platformDt));
                    } else {
                        TicketViewHolder.getTatText(mHolder).setText("TAT Time : " + displayDateFormat.format(platformDt));
                    }

                    // A completed item (isComp 1) never shows overdue. Otherwise the badge shows
                    // when the current time equals or is after the deadline, and hides only when
                    // the deadline is still ahead.
                    if (item.getIsComp() == 1) {
                        TicketViewHolder.getOverdueText(mHolder).setVisibility(View.GONE);
                    } else {
                        if (date.equals(platformDt)) {
                            TicketViewHolder.getOverdueText(mHolder).setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                            TicketViewHolder.getOverdueText(mHolder).setVisibility(View.VISIBLE);
                        } else if (date.after(platformDt)) {
                            TicketViewHolder.getOverdueText(mHolder).setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                            TicketViewHolder.getOverdueText(mHolder).setVisibility(View.VISIBLE);
                        } else {
                            TicketViewHolder.getOverdueText(mHolder).setVisibility(View.GONE);
                        }
                    }

                } else {
                    TicketViewHolder.getTatText(mHolder).setVisibility(View.GONE);
                    TicketViewHolder.getOverdueText(mHolder).setVisibility(View.GONE);
                }

                if (AppUtils.isValidString(item.getEscalationTat())) {
                    // A parse failure here is caught together with the TAT code above, so the
                    // escalation level line is then skipped as well.
                    Date platformDt = apiDateFormat.parse(item.getEscalationTat());

                    TicketViewHolder.getEscalationTatText(mHolder).setVisibility(View.VISIBLE);
                    TicketViewHolder.getEscalationTatText(mHolder).setText("Escalation TAT Time : " + displayDateFormat.format(platformDt));
                } else {
                    TicketViewHolder.getEscalationTatText(mHolder).setVisibility(View.GONE);
                }

                // Any non-zero level is shown as a number. Level 0 hides the line.
                if (item.getTicketEscalationLevel() != 0) {
                    TicketViewHolder.getEscalationLevelText(mHolder).setText("Escalation level : " + item.getTicketEscalationLevel());
                    TicketViewHolder.getEscalationLevelText(mHolder).setVisibility(View.VISIBLE);
                } else {
                    TicketViewHolder.getEscalationLevelText(mHolder).setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }

            try {
                // Sources are compared to the StatusCodes constants as strings. The label source
                // adds the label name, the email source adds the email, and the plain source shows
                // the name only. Any other source is made INVISIBLE rather than GONE, so it still
                // takes up its space.
                if (AppUtils.isValidString(item.getSource()) && item.getSource().equals("" + StatusCodes.LABEL_SOURCE)) {
                    if (AppUtils.isValidString(item.getLabelName())) {
                        TicketViewHolder.getSourceText(mHolder).setText(sourceNames.get(item.getSource()) + ", " + item.getLabelName());
                    } else {
                        TicketViewHolder.getSourceText(mHolder).setText(sourceNames.get(item.getSource()));
                    }
                    TicketViewHolder.getSourceText(mHolder).setVisibility(View.VISIBLE);
                } else if (AppUtils.isValidString(item.getSource()) && item.getSource().equals("" + StatusCodes.EMAIL_SOURCE)) {
                    TicketViewHolder.getSourceText(mHolder).setText(sourceNames.get(item.getSource()) + " - " + item.getEmail());
                    TicketViewHolder.getSourceText(mHolder).setVisibility(View.VISIBLE);
                } else if (AppUtils.isValidString(item.getSource()) && item.getSource().equals("" + StatusCodes.PLAIN_SOURCE)) {
                    TicketViewHolder.getSourceText(mHolder).setText(sourceNames.get(item.getSource()));
                    TicketViewHolder.getSourceText(mHolder).setVisibility(View.VISIBLE);
                } else {
                    TicketViewHolder.getSourceText(mHolder).setVisibility(View.INVISIBLE);
                }

                // Each clickable view stores its bind position as a String tag; the listeners
                // fetch the item at the holder's current adapter position.
                TicketViewHolder.getRootView(mHolder).setTag(position + "");
                // A tap on the row itself goes to joinListener, with position 0 and the item
                // looked up when the tap happens. If the lookup fails, the catch drops the tap.
                TicketViewHolder.getRootView(mHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int pos = holder.getAdapterPosition();
                            TicketListT trackingBeans = getItem(pos);

                            if (joinListener != null) {
                                joinListener.onJoinClick(v, 0, trackingBeans);
                            }

                        } catch (Exception ignored) {
                        }
                    }
                });

                // The menu icon is shown only to the item's creator, matched to the session user
                // id ignoring case.
                if (item.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
                    TicketViewHolder.getMenuIcon(mHolder).setVisibility(View.VISIBLE);
                } else {
                    TicketViewHolder.getMenuIcon(mHolder).setVisibility(View.GONE);
                }

                TicketViewHolder.getMenuIcon(mHolder).setTag(position + "");
                TicketViewHolder.getMenuIcon(mHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int pos = holder.getAdapterPosition();
                            TicketListT ticketListT = getItem(pos);

                            // The popup is anchored on this holder's menu icon, for the item at
                            // the holder's position when tapped.
                            showTicketMenu(TicketViewHolder.getMenuIcon(mHolder), ticketListT);
                        } catch (Exception ignored) {
                        }
                    }
                });

                TicketViewHolder.getChatCountText(mHolder).setTag(position + "");
                TicketViewHolder.getChatCountText(mHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int pos = holder.getAdapterPosition();
                            TicketListT ticketListT = getItem(pos);
                            Intent intent = null;

                            // Types 0, 2 and 3 open the details screen with the ticket id. Type 1
                            // also passes its group flag as "isGrp". Any other type builds no
                            // intent and the tap does nothing.
                            if (AppUtils.isValidString("" + ticketListT.getIsTicketOrTask()) && (ticketListT.getIsTicketOrTask() == 0 || ticketListT.getIsTicketOrTask() == 2 || ticketListT.getIsTicketOrTask() == 3)) {
                                intent = new Intent(context, TicketDetailsActivity.class);
                                intent.putExtra("id", "" + ticketListT.getTicketId());
                            } else if (AppUtils.isValidString("" + ticketListT.getIsTicketOrTask()) && ticketListT.getIsTicketOrTask() == 1) {
                                intent = new Intent(context, TicketDetailsActivity.class);
                                intent.putExtra("id", "" + ticketListT.getTicketId());

                                intent.putExtra("isGrp", ticketListT.getIsGrpTask());
                            }

                            if (intent != null) {
                                context.startActivity(intent);
                            }

                        } catch (Exception ignored) {
                        }
                    }
                });

                TicketViewHolder.getSelectCheckBox(mHolder).setTag(position + "");
                // The old listener is removed before the stored state is restored. Otherwise
                // setChecked on a recycled row would fire the listener left from the row it showed
                // before and change that item's selection.
                TicketViewHolder.getSelectCheckBox(mHolder).setOnCheckedChangeListener(null);
                TicketViewHolder.getSelectCheckBox(mHolder).setFocusable(false);
                // The checked state comes from the item's own selected flag, so selection survives
                // scrolling and rebinding.
                TicketViewHolder.getSelectCheckBox(mHolder).setChecked(getItem(position).isSelected());
                TicketViewHolder.getSelectCheckBox(mHolder).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try {
                            CheckBox cb = ((CheckBox) buttonView);
                            TicketListT trackingBeans;

                            if (isChecked) {
                                int pos = holder.getAdapterPosition();
                                trackingBeans = getItem(pos);
                                // Both branches store the new checked state. The listener must be
                                // set, or the call throws and is swallowed.
                                trackingBeans.setSelected(cb.isChecked());
                            } else {
                                int pos = holder.getAdapterPosition();
                                trackingBeans = getItem(pos);
                                trackingBeans.setSelected(cb.isChecked());
                            }

                            // The listener gets the toggled view, the new state and the item whose
                            // flag was just updated.
                            selectionListener.onSelectionChanged(buttonView, isChecked, trackingBeans);

                        } catch (Exception ignored) {
                        }
                    }
                });

                TicketViewHolder.getJoinText(mHolder).setTag(position + "");
                // A tap on the join view goes to rowListener with position 0. Unlike the other
                // handlers, a throw here is logged through Logger rather than dropped.
                TicketViewHolder.getJoinText(mHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int pos = holder.getAdapterPosition();
                            TicketListT ticketListT = getItem(pos);

                            if (rowListener != null) {
                                rowListener.onRowClick(v, 0, ticketListT);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                });

            } catch (Exception ignored) {
            }

        } catch (Exception ignored) {
        }

    }

    /**
     * Replaces the list reference without notifying the adapter, so badge counts change only when
     * rows are rebound.
     */
    public void setTicketIdList(List<String> names) {
        this.ticketIdList = names;
    }

    /**
     * The popup is anchored on the row's menu icon. Menu actions act on the ticket it was opened
     * for.
     */
    public final void showTicketMenu(View view, final TicketListT ticketListT) {
        // The menu comes from menu_options_ticket.
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_options_ticket, popupMenu.getMenu());

        Menu menu = popupMenu.getMenu();
        MenuItem editItem = menu.findItem(R.id.menu_edit);
        MenuItem removeItem = menu.findItem(R.id.menu_delete);
        MenuItem callItem = menu.findItem(R.id.menu_call);

        // Both branches give the creator the same menu, with delete shown and edit and call
        // hidden, whether or not the item is complete. For anyone else the resource's default
        // visibility stays.
        if (ticketListT.getIsComp() != 1 &&
                ticketListT.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
            editItem.setVisible(false);
            removeItem.setVisible(true);
            callItem.setVisible(false);
        } else if (ticketListT.getIsComp() == 1 &&
                ticketListT.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
            removeItem.setVisible(true);
            editItem.setVisible(false);
            callItem.setVisible(false);
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each handled item consumes the click by returning true, and an unknown id
                // returns false. Delete needs a network connection, and without one it shows a
                // toast and calls no listener. Delete and call pass the anchor view and position
                // 0.
                switch (item.getItemId()) {
                    case R.id.menu_edit:
                        try {
                            // Opens the editor with the ticket id and source passed as string
                            // extras.
                            Intent intent = new Intent(context, NewSupportTicketActivity.class);
                            intent.putExtra("id", "" + ticketListT.getTicketId());
                            intent.putExtra("source", "" + ticketListT.getSource());
                            context.startActivity(intent);
                        } catch (Exception ignored) {
                        }

                        return true;

                    case R.id.menu_delete:
                        try {
                            if (AppUtils.isNetworkConnected(context)) {
                                TicketListT listT = ticketListT;

                                if (deleteListener != null) {
                                    deleteListener.onDeleteClick(view, 0, listT);
                                }

                            } else {
                                AppUtils.showCenterToast(context, "No internet connection");
                            }

                        } catch (Exception ignored) {
                        }

                        return true;

                    case R.id.menu_call:
                        try {
                            if (callListener != null) {
                                callListener.onCallClick(view, 0, ticketListT);
                            }

                        } catch (Exception ignored) {
                        }

                        return true;

                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Finds each child view once, when the row is inflated, so binds reuse the references. The
     * static getters simply return these fields.
     */
    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        public final TextView remarksText,
                otpText;
        public final SimpleDraweeView ticketImage;
        public final ImageView priorityIcon;
        public final ImageView priorityFlagIcon;
        public final TextView ticketTypeText;
        public final TextView tatText;
        public final TextView priorityText;
        public final TextView categoryText;
        public final LinearLayout colorLayout;
        public final CheckBox selectCheckBox;
        public final TextView chatCountText, memberInfoText, applicationIdText, languageText;
        public final TextView ticketIdText, escalationTatText, escalationLevelText, sourceText;
        public final TextView membersText;
        public final TextView overdueText;
        public final TextView joinText;

        public final View rootView;
        public final View borderView;
        public final ImageView menuIcon;

        /**
         * tatText and overdueText start hidden, so a new row shows no deadline views until a bind
         * decides to show them.
         */
        public TicketViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            borderView = itemView.findViewById(R.id.border_view);
            joinText = itemView.findViewById(R.id.join_txt);
            sourceText = itemView.findViewById(R.id.tkt_source);
            escalationTatText = itemView.findViewById(R.id.tkt_esc_tat_time);
            escalationLevelText = itemView.findViewById(R.id.tkt_esc_level);
            selectCheckBox = itemView.findViewById(R.id.chk_option);
            chatCountText = itemView.findViewById(R.id.txt_chat_count);
            ticketTypeText = itemView.findViewById(R.id.txt_tkt_type);
            memberInfoText = itemView.findViewById(R.id.txt_member_info);
            applicationIdText = itemView.findViewById(R.id.txt_applicationId);
            languageText = itemView.findViewById(R.id.txt_languageId);
            ticketIdText = itemView.findViewById(R.id.txt_tktid);
            membersText = itemView.findViewById(R.id.txt_tkt_member);
            overdueText = itemView.findViewById(R.id.txt_overdue);
            overdueText.setVisibility(View.GONE);
            priorityIcon = itemView.findViewById(R.id.img_priority1);
            priorityFlagIcon = itemView.findViewById(R.id.img_priority3);
            menuIcon = itemView.findViewById(R.id.menu_option);
            colorLayout = itemView.findViewById(R.id.viewColorlay);
            remarksText = itemView.findViewById(R.id.txt_remarks);
            otpText = itemView.findViewById(R.id.txt_otp);
            tatText = itemView.findViewById(R.id.tkt_tat_time);
            tatText.setVisibility(View.GONE);
            priorityText = itemView.findViewById(R.id.tkt_priority);
            categoryText = itemView.findViewById(R.id.tkt_category);
            ticketImage = itemView.findViewById(R.id.image);
        }


        public static SimpleDraweeView getTicketImage(TicketViewHolder holder) {
            return holder.ticketImage;
        }

        public static TextView getRemarksText(TicketViewHolder holder) {
            return holder.remarksText;
        }

        public static TextView getOtpText(TicketViewHolder holder) {
            return holder.otpText;
        }

        public static LinearLayout getColorLayout(TicketViewHolder holder) {
            return holder.colorLayout;
        }

        public static CheckBox getSelectCheckBox(TicketViewHolder holder) {
            return holder.selectCheckBox;
        }

        public static View getBorderView(TicketViewHolder holder) {
            return holder.borderView;
        }

        public static ImageView getPriorityFlagIcon(TicketViewHolder holder) {
            return holder.priorityFlagIcon;
        }

        public static TextView getCategoryText(TicketViewHolder holder) {
            return holder.categoryText;
        }

        public static TextView getPriorityText(TicketViewHolder holder) {
            return holder.priorityText;
        }

        public static ImageView getPriorityIcon(TicketViewHolder holder) {
            return holder.priorityIcon;
        }

        public static TextView getTatText(TicketViewHolder holder) {
            return holder.tatText;
        }

        public static TextView getOverdueText(TicketViewHolder holder) {
            return holder.overdueText;
        }

        public static TextView getTicketTypeText(TicketViewHolder holder) {
            return holder.ticketTypeText;
        }

        public static TextView getEscalationTatText(TicketViewHolder holder) {
            return holder.escalationTatText;
        }

        public static TextView getEscalationLevelText(TicketViewHolder holder) {
            return holder.escalationLevelText;
        }

        public static TextView getSourceText(TicketViewHolder holder) {
            return holder.sourceText;
        }

        public static View getRootView(TicketViewHolder holder) {
            return holder.rootView;
        }

        public static ImageView getMenuIcon(TicketViewHolder holder) {
            return holder.menuIcon;
        }

        public static TextView getJoinText(TicketViewHolder holder) {
            return holder.joinText;
        }

        public static TextView getMemberInfoText(TicketViewHolder holder) {
            return holder.memberInfoText;
        }

        public static TextView getApplicationIdText(TicketViewHolder holder) {
            return holder.applicationIdText;
        }

        public static TextView getLanguageText(TicketViewHolder holder) {
            return holder.languageText;
        }

        public static TextView getTicketIdText(TicketViewHolder holder) {
            return holder.ticketIdText;
        }

        public static TextView getChatCountText(TicketViewHolder holder) {
            return holder.chatCountText;
        }

        public static TextView getMembersText(TicketViewHolder holder) {
            return holder.membersText;
        }
    }

    /**
     * In each of these callbacks, the adapter always passes 0 as the position. The item argument
     * identifies the row.
     */
    public interface CallListener {
        void onCallClick(View view, int position, TicketListT ticketListT);
    }

    /**
     * Called after the item's selected flag has already been set to isChecked.
     */
    public interface SelectionListener {
        void onSelectionChanged(View view, boolean isChecked, TicketListT ticketListT);
    }

    public interface JoinListener {
        void onJoinClick(View view, int position, TicketListT ticketListT);
    }

    /**
     * Called only when a network connection is present when the tap happens.
     */
    public interface DeleteListener {
        void onDeleteClick(View view, int position, TicketListT ticketListT);
    }

    public interface RowClickListener {
        void onRowClick(View view, int position, TicketListT ticketListT);
    }
}
