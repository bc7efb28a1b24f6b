/*
 * Shows a paged list of support tickets and tasks as rows in a RecyclerView, with each row
 * colour-coded and carrying its type, members, category, priority, due times, source and a count
 * of read entries. Pages of rows reach the adapter through PagedListAdapter. DIFF_CALLBACK matches
 * rows by ticket id, and onBindViewHolder fills each TicketViewHolder from its item and from the
 * lookup maps given to the constructor. The click handlers look the item up again when the click
 * happens and pass it to the listeners set through the setters. The row menu offers a delete that
 * only goes ahead when the network is connected.
 */
package ticketing.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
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

import common.db.tables.SupportMastersT;

import download.util.Logger;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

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
 * Holds the lookup maps, view mode and listeners shared by every bound row. Listeners may be left
 * unset, and only the handlers that check for null then skip the call.
 */
public class TicketListAdapter extends PagedListAdapter<TicketListT, RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Turns parsed due times into the short "d-MMM-yy HH:mm" form shown on the row.
     */
    private final DateFormat displayDateFormat;
    /**
     * Parses the stored TAT and escalation TAT strings, which use the "yyyy-MM-dd HH:mm:ss"
     * layout.
     */
    private final SimpleDateFormat storageDateFormat;
    /**
     * Maps a ticket source code to its display name, filled once in the constructor from
     * LookupTables.getLeadSources.
     */
    private final HashMap<String, String> sourceNames;
    private final DateHelper dateHelper;

    /**
     * View mode 1 or 3 shows the creator on the member line. Any other value shows the assigned
     * users instead.
     */
    private int ticketViewMode = 1;
    /**
     * Each occurrence of a ticket id in this list adds one to that row's count badge, so
     * ["a","a","b"] makes row "a" show 2.
     */
    private List<String> readTicketIds = new ArrayList<>();
    /**
     * Read again from preferences on every bind, so it always reflects the task most recently
     * stored under "start_task_id".
     */
    private String startTaskId;
    private final HashMap<String, String> categoryNames;
    private final HashMap<String, String> subcategoryNames;
    private final UserSession userSession;
    private OnRowClickListener rowClickListener;
    private OnCallListener callListener;
    private OnCheckChangeListener checkListener;
    private OnDeleteListener deleteListener;
    private OnViewClickListener viewClickListener;

    /**
     * Lets the paging library work out which rows moved or changed between lists. Identity is the
     * ticket id, and content equality relies on TicketListT.equals.
     */
    private static final DiffUtil.ItemCallback<TicketListT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<TicketListT>() {
                @Override
                public boolean areItemsTheSame(@NonNull TicketListT oldItem, @NonNull TicketListT newItem) {
                    // Ticket properties may have changed if reloaded from the DB, but ID is fixed
                    return oldItem.getTicketId().equals(newItem.getTicketId());
                }
                @Override
                public boolean areContentsTheSame(@NonNull TicketListT oldItem, @NonNull TicketListT newItem) {
                    // NOTE: if you use equals, your object must properly override Object#equals()
                    // Incorrectly returning false here will result in too many animations.
                    return oldItem.equals(newItem);
                }
            };
    /**
     * Every listener call from this adapter passes 0 as the position argument, so implementations
     * should use the TicketListT they receive.
     */
    public interface OnViewClickListener {
        void onViewClick(View view, int position, TicketListT data);
    }
    public interface OnRowClickListener {
        void onRowClick(View view, int position, TicketListT data);
    }
    public interface OnCallListener {
        void onCall(View view, int position, TicketListT data);
    }
    public interface OnCheckChangeListener {
        void onCheckChanged(View view, boolean checkedStatus, TicketListT data);
    }

    public interface OnDeleteListener {
        void onDelete(View view, int position, TicketListT data);
    }
    /**
     * Setters only store the listener. They can be called before or after the list is submitted,
     * because each handler reads the field when the click happens.
     */
    public void setCallListener(OnCallListener listener) {
        callListener = listener;
    }
    public void setCheckListener(OnCheckChangeListener listener) {
        this.checkListener = listener;
    }
    public void setRowClickListener(OnRowClickListener listener) {
        rowClickListener = listener;
    }
    public void setDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }
    /**
     * The view mode and the category and subcategory maps are kept as given, not copied, so later
     * changes to the maps show on the next bind.
     */
    public TicketListAdapter(Context context, HashMap<String, String> catNames, HashMap<String, String> subCatNames,HashMap<String, String> resubCatNames, int viewMode) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.ticketViewMode = viewMode;
        this.categoryNames = catNames;
        this.subcategoryNames = subCatNames;
        displayDateFormat = new SimpleDateFormat("d-MMM-yy HH:mm");
        readTicketIds = new ArrayList<>();
        storageDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        userSession = UserSession.getInstance(context);
        dateHelper = DateHelper.getInstance(context);
        LookupTables tables = new LookupTables();
        sourceNames = tables.getLeadSources();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_ticket_list, parent, false);
        return new TicketViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The paged list can return null for a position whose page has not loaded yet, and
            // such a row is left as it was until it is bound again.
            TicketListT tList = getItem(position);
            if (tList == null) {
                return;
            }

            TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;

            try {
                // The task that was started last gets its own highlight; others are colour-coded by type and escalation
                startTaskId = Preferences.getInstance(context).getOptionalString("start_task_id");
                // The comparison ignores case, so an id stored in a different letter case still
                // matches this ticket.
                if (AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(tList.getTicketId())) {
                    ticketViewHolder.colorLayout.setBackground(context.getDrawable(R.drawable.view_color));
                    ticketViewHolder.selectCheckBox.setVisibility(View.GONE);
                } else {
                    // The branches are checked in order and the first match wins. An unread ticket
                    // at escalation level 0 always gets the warning colour. For other rows, a type
                    // of 0 or 2 gets the ticket colour and 1 or 3 gets the task colour before
                    // escalation is looked at.
                    if (tList.getIsRead() == 0 && tList.getTicketEscalationLevel() == 0){
                        ticketViewHolder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.quality_warning1));
                    } else if (tList.getIsTicketOrTask() == 0 || tList.getIsTicketOrTask() == 2){
                        ticketViewHolder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.ticket_color));
                    } else if (tList.getIsTicketOrTask() == 1 || tList.getIsTicketOrTask() == 3){
                        ticketViewHolder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.task_color));
                    } else if (tList.getTicketEscalationLevel() == 1){
                        ticketViewHolder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.escallation_one));
                    } else if (tList.getTicketEscalationLevel() == 2){
                        ticketViewHolder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.escallation_two));
                    } else if (tList.getTicketEscalationLevel() == 3 || tList.getTicketEscalationLevel() == 4 || tList.getTicketEscalationLevel() == 5){
                        ticketViewHolder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.escallation_three));
                    } else {
                        ticketViewHolder.colorLayout.setBackground(context.getDrawable(R.drawable.view_empty));
                    }
                }
                // Runs after either branch, so the checkbox stays hidden on every row whatever
                // colour was chosen.
                ticketViewHolder.selectCheckBox.setVisibility(View.GONE);
            } catch (Exception e) {}
            // The creation time is formatted by DateHelper with its 12-hour pattern and follows
            // the type after two spaces.
            ticketViewHolder.ticketTypeText.setText(tList.getTicketType() + "  " + dateHelper.formatMillis(tList.getCreatedDate(), DateHelper.dateTime12hPattern));
            ticketViewHolder.joinText.setVisibility(View.GONE);
            // Starts empty so that the category line is hidden later when neither a category nor a
            // subcategory id is present.
            String category = "";
            String remarks = "";
            if (AppUtils.isValidString(tList.getRemarks())) {
                remarks = tList.getRemarks().trim();
            }
            try {
                if (AppUtils.isValidString(tList.getCategoryId())) {
                    // Category and subcategory names are joined with " - ". For example, ids
                    // mapping to "Billing" and "Refund" give "Billing - Refund", and a subcategory
                    // alone gives just "Refund".
                    category = "" + categoryNames.get(tList.getCategoryId());
                }
                if (AppUtils.isValidString(tList.getSubcategoryId()) && AppUtils.isValidString(category)) {
                    category = category + " - " + subcategoryNames.get(tList.getSubcategoryId());
                } else if (AppUtils.isValidString(tList.getSubcategoryId())) {
                    category ="" + subcategoryNames.get(tList.getSubcategoryId());
                }
            } catch (Exception e) {}
            try {
                // Counts how often this ticket's id occurs in the list from setReadTicketIds. The
                // badge is hidden at zero.
                int msgCnt = Collections.frequency(readTicketIds, tList.getTicketId());
                if (msgCnt > 0) {
                    ticketViewHolder.chatCountText.setText("" + msgCnt);
                    ticketViewHolder.chatCountText.setVisibility(View.VISIBLE);
                } else {
                    ticketViewHolder.chatCountText.setVisibility(View.GONE);
                }
            } catch (Exception e) {}
            try {
                if (ticketViewMode == 1 || ticketViewMode == 3) {
                    // The row number is one-based, so the item at position 4 shows "5, " before
                    // the name.
                    ticketViewHolder.memberText.setText(position + 1 + ", " + tList.getCreatedName());
                    // The avatar URL is built from the base URL, the owner id and the creator id
                    // joined by "_", with ".png" added at the end.
                    Uri uri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + tList.getOwnerId() + "_" + tList.getCreatedBy() + ".png");
                    ticketViewHolder.avatarImage.setImageURI(uri);
                    ticketViewHolder.remarksText.setText("" + remarks);
                } else {
                    // Collects the ticket's users other than the creator, compared without regard
                    // to case.
                    List<String> allUIds = new ArrayList<>();
                    for (int i = 0; i < tList.getUsers().size(); i++) {
                        if (!tList.getCreatedBy().equalsIgnoreCase(tList.getUsers().get(i))) {
                            allUIds.add(tList.getUsers().get(i));
                        }
                    }
                    // One remaining user shows only that name, and none (a ticket assigned to its
                    // creator alone) shows the creator. Any other count names the first user and
                    // adds how many more there are.
                    if (allUIds.size() <= 1) {
                        String userId = tList.getCreatedBy();
                        for (int i = 0; i < allUIds.size(); i++) {
                            userId = allUIds.get(0);
                        }
                        // The master id is passed through sqlEscapeString, so it reaches the
                        // selection as a quoted SQL literal.
                        SupportMastersT supportMasterT = DataRepository.getInstance(context).getSupportMaster("masterId = " + DatabaseUtils.sqlEscapeString(String.valueOf(userId)));
                        ticketViewHolder.memberText.setText(position + 1 + ", Assigned To " + supportMasterT.getMasterName());
                    } else {
                        String userId = null;
                        for (int i = 0; i < allUIds.size(); i++) {
                            userId = allUIds.get(0);
                        }
                        SupportMastersT supportMasterT = DataRepository.getInstance(context).getSupportMaster("masterId = " + DatabaseUtils.sqlEscapeString(String.valueOf(userId)));
                        int remainingCount = allUIds.size() - 1;
                        ticketViewHolder.memberText.setText(position + 1 + ", Assigned To " + supportMasterT.getMasterName() + " +" + remainingCount + " Member");
                    }
                    Uri uri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + tList.getOwnerId() + "_" + tList.getCreatedBy() + ".png");
                    ticketViewHolder.avatarImage.setImageURI(uri);
                    ticketViewHolder.remarksText.setText("" + remarks);
                }
                // The priority3 icon and the border are shown on every bound row with the same
                // fixed colour.
                ticketViewHolder.priority3Icon.setColorFilter(ContextCompat.getColor(context, R.color.priority2));
                ticketViewHolder.priority3Icon.setVisibility(View.VISIBLE);
                ticketViewHolder.borderView.setVisibility(View.VISIBLE);
                // The category line appears only for type 0 rows. Tasks and other types hide it
                // even when a category is known.
                if (AppUtils.isValidString(category) && tList.getIsTicketOrTask() == 0) {
                    ticketViewHolder.categoryText.setText("" + category);
                    ticketViewHolder.categoryText.setVisibility(View.VISIBLE);
                } else {
                    ticketViewHolder.categoryText.setVisibility(View.GONE);
                }
                // Only "High" (red icon) and "Low" (priority1 colour) are shown, matched without
                // regard to case. Any other priority hides both the text and the icon.
                if (AppUtils.isValidString(tList.getPriority()) && tList.getPriority().equalsIgnoreCase("High")) {
                    ticketViewHolder.priorityText.setText("" + tList.getPriority());
                    ticketViewHolder.priorityText.setVisibility(View.VISIBLE);
                    ticketViewHolder.priority1Icon.setColorFilter(ContextCompat.getColor(context, R.color.picker_color_red));
                    ticketViewHolder.priority1Icon.setVisibility(View.VISIBLE);
                } else if (AppUtils.isValidString(tList.getPriority()) && tList.getPriority().equalsIgnoreCase("Low")) {
                    ticketViewHolder.priorityText.setText("" + tList.getPriority());
                    ticketViewHolder.priorityText.setVisibility(View.VISIBLE);
                    ticketViewHolder.priority1Icon.setVisibility(View.VISIBLE);
                    ticketViewHolder.priority1Icon.setColorFilter(ContextCompat.getColor(context, R.color.priority1));
                } else {
                    ticketViewHolder.priorityText.setVisibility(View.GONE);
                    ticketViewHolder.priority1Icon.setVisibility(View.GONE);
                }
            } catch (Exception e) {}

            try {
                if (AppUtils.isValidString(tList.getTat())) {
                    // The current time comes from DateTimeUtils as a string and is parsed with the
                    // same layout as the stored TAT, so the two dates compare on the same terms.
                    Date currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(DateTimeUtils.getCurrentDateTime());
                    Date assignDate = storageDateFormat.parse(tList.getTat());
                    ticketViewHolder.tatText.setVisibility(View.VISIBLE);
                    // Type 2 rows label the time as a meeting time, and all other types label it
                    // as a TAT.
                    if (AppUtils.isValidString("" + tList.getIsTicketOrTask()) && tList.getIsTicketOrTask() == 2){
                        ticketViewHolder.tatText.setText("Meeting Time : " + displayDateFormat.format(assignDate));
                    } else {
                        ticketViewHolder.tatText.setText("TAT Time : " + displayDateFormat.format(assignDate));
                    }
                    // A completed ticket never shows the overdue badge, whatever its TAT is.
                    if (tList.getIsComp() == 1) {
                        ticketViewHolder.overdueText.setVisibility(View.GONE);
                    } else {
                        // The badge shows once the current time equals or passes the TAT, and
                        // stays hidden while the TAT is still ahead.
                        if (currentTime.equals(assignDate)) {
                            ticketViewHolder.overdueText.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                            ticketViewHolder.overdueText.setVisibility(View.VISIBLE);
                        } else if (currentTime.after(assignDate)) {
                            ticketViewHolder.overdueText.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                            ticketViewHolder.overdueText.setVisibility(View.VISIBLE);
                        } else {
                            ticketViewHolder.overdueText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ticketViewHolder.tatText.setVisibility(View.GONE);
                    ticketViewHolder.overdueText.setVisibility(View.GONE);
                }
                // Shows the escalation due time in the short display form when one is stored. It
                // is independent of the TAT above.
                if (AppUtils.isValidString(tList.getEscalationTat())) {
                    Date assignDate = storageDateFormat.parse(tList.getEscalationTat());
                    ticketViewHolder.escTatText.setVisibility(View.VISIBLE);
                    ticketViewHolder.escTatText.setText("Escalation TAT Time : " + displayDateFormat.format(assignDate));
                } else {
                    ticketViewHolder.escTatText.setVisibility(View.GONE);
                }
                // Shown for any nonzero escalation level, including levels above 5 that get no
                // escalation colour.
                if (tList.getTicketEscalationLevel() != 0) {
                    ticketViewHolder.escLevelText.setText("Escalation level : " + tList.getTicketEscalationLevel());
                    ticketViewHolder.escLevelText.setVisibility(View.VISIBLE);
                } else {
                    ticketViewHolder.escLevelText.setVisibility(View.GONE);
                }
            } catch (Exception e) {}
            try {
                // Label sources add the label name after a comma when one is set, email sources
                // add the address after " - ", and plain sources show only the mapped name.
                if (AppUtils.isValidString(tList.getSource()) && tList.getSource().equals("" + StatusCodes.TICKET_SOURCE_LABEL)) {
                    if (AppUtils.isValidString(tList.getLabelName())) {
                        ticketViewHolder.sourceText.setText(sourceNames.get(tList.getSource()) + ", " + tList.getLabelName());
                    } else {
                        ticketViewHolder.sourceText.setText(sourceNames.get(tList.getSource()));
                    }
                    ticketViewHolder.sourceText.setVisibility(View.VISIBLE);
                } else if (AppUtils.isValidString(tList.getSource()) && tList.getSource().equals("" + StatusCodes.TICKET_SOURCE_EMAIL)) {
                    ticketViewHolder.sourceText.setText(sourceNames.get(tList.getSource()) + " - " + tList.getEmail());
                    ticketViewHolder.sourceText.setVisibility(View.VISIBLE);
                } else if (AppUtils.isValidString(tList.getSource()) && tList.getSource().equals("" + StatusCodes.TICKET_SOURCE_PLAIN)) {
                    ticketViewHolder.sourceText.setText(sourceNames.get(tList.getSource()));
                    ticketViewHolder.sourceText.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE rather than GONE keeps the source line's space, so the rows keep
                    // the same height when there is no known source.
                    ticketViewHolder.sourceText.setVisibility(View.INVISIBLE);
                }
                // The bound position is kept as a string tag. Each click handler reads the holder's
                // current position at click time to look up the item. Listeners receive 0 as the
                // position, not the real one.
                ticketViewHolder.rootView.setTag("" + position);
                ticketViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // getAdapterPosition gives the row's position at click time, which may
                            // differ from the position it was bound at if items were inserted or
                            // removed since then.
                            TicketListT currentTicket = getItem(holder.getAdapterPosition());
                            if (rowClickListener != null) {
                                rowClickListener.onRowClick(v, 0, currentTicket);
                            }
                        } catch (Exception ignore) {}
                    }
                });
                // The menu icon appears only when the logged-in user created the ticket, with the
                // ids compared without regard to case.
                if (tList.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
                    ticketViewHolder.menuIcon.setVisibility(View.VISIBLE);
                } else {
                    ticketViewHolder.menuIcon.setVisibility(View.GONE);
                }

                ticketViewHolder.menuIcon.setTag("" + position);
                ticketViewHolder.menuIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            TicketListT moduleT = (TicketListT) getItem(holder.getAdapterPosition());
                            // The popup is anchored to this row's menu icon and built for the
                            // ticket at the row's current position.
                            showTicketOptionsMenu(ticketViewHolder.menuIcon , moduleT);
                        } catch (Exception ignore) {
                        }
                    }
                });
                ticketViewHolder.chatCountText.setTag("" + position);
                ticketViewHolder.chatCountText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            TicketListT moduleT = (TicketListT) getItem(holder.getAdapterPosition());
                            // Opens the details screen with the ticket id passed as a string under
                            // "id".
                            Intent intent = new Intent(context, TicketDetailsActivity.class);
                            intent.putExtra("id", "" + moduleT.getTicketId());
                            context.startActivity(intent);
                        } catch (Exception ignore) {
                        }
                    }
                });
                ticketViewHolder.selectCheckBox.setTag("" + position);
                // The old listener is cleared before setChecked so that restoring the saved state
                // on a recycled row does not fire a change event for the ticket shown there
                // before.
                ticketViewHolder.selectCheckBox.setOnCheckedChangeListener(null);
                ticketViewHolder.selectCheckBox.setFocusable(false);
                // The checked state comes from the item's own selected flag, so selections survive
                // scrolling and rebinding.
                ticketViewHolder.selectCheckBox.setChecked(getItem(position).isSelected());
                ticketViewHolder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        try {
                            TicketListT moduleList;
                            CheckBox checkBox = (CheckBox) compoundButton;
                            if (isChecked) {
                                // The new state is written back to the item before the listener is
                                // told, so a later bind shows the same state.
                                moduleList = getItem(holder.getAdapterPosition());
                                moduleList.setSelected(checkBox.isChecked());
                            } else {
                                moduleList = getItem(holder.getAdapterPosition());
                                moduleList.setSelected(checkBox.isChecked());
                            }
                            checkListener.onCheckChanged(compoundButton, isChecked, moduleList);
                        } catch (Exception ignore) {
                        }
                    }
                });
                ticketViewHolder.joinText.setTag("" + position);
                ticketViewHolder.joinText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The join text is hidden on every bind, so this handler fires only if
                            // the view is made visible some other way.
                            TicketListT ticketListT = getItem(holder.getAdapterPosition());
                            if (viewClickListener != null) {
                                viewClickListener.onViewClick(v, 0, ticketListT);
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                });
            } catch (Exception ignore) {
            }

        } catch (Exception ignore) {
        }
    }
    /**
     * Replaces the list used for the count badges. Rows show the new counts only when they are
     * next bound.
     */
    public void setReadTicketIds(List<String> readTicketIds) {
        this.readTicketIds = readTicketIds;
    }
    /**
     * Builds a popup for one ticket from the menu_options_ticket resource. Its handler keeps the
     * ticket that was passed in, not a position.
     */
    private void showTicketOptionsMenu(View view, TicketListT ticketListT) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_options_ticket, popupMenu.getMenu());
        Menu menu = popupMenu.getMenu();
        MenuItem editItem = menu.findItem(R.id.menu_edit);
        MenuItem deleteItem = menu.findItem(R.id.menu_delete);
        MenuItem menuCall = menu.findItem(R.id.menu_call);

        // Both branches apply to the creator and give the same result: delete shown, edit and call
        // hidden, whether or not the ticket is complete.
        if (ticketListT.getIsComp() != 1 && ticketListT.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
            editItem.setVisible(false);
            deleteItem.setVisible(true);
            menuCall.setVisible(false);

        } else if (ticketListT.getIsComp() == 1 && ticketListT.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
            deleteItem.setVisible(true);
            editItem.setVisible(false);
            menuCall.setVisible(false);
        }
        // Each handled item returns true to consume the click. Edit opens the ticket form with its
        // id and source, call goes to callListener, and delete goes to deleteListener.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                int i = menuItem.getItemId();
                if (i == R.id.menu_edit) {
                    try {
                        Intent intent = new Intent(context, NewSupportTicketActivity.class);
                        intent.putExtra("id", "" + ticketListT.getTicketId());
                        intent.putExtra("source", "" + ticketListT.getSource());
                        context.startActivity(intent);
                    } catch (Exception ignore) {
                    }
                    return true;
                } else if (i == R.id.menu_call) {
                    try {
                        // The ticket the menu was opened for, from the row's current position.
                        TicketListT currentUC = ticketListT;
                        if (callListener != null) {
                            callListener.onCall(view, 0, currentUC);
                        }
                    } catch (Exception ignore) {
                    }
                    return true;
                } else if (i == R.id.menu_delete) {
                    try {
                        // Delete is passed to the listener only while a network connection is
                        // present. Otherwise a centred toast is shown and nothing else happens.
                        if (AppUtils.isNetworkConnected(context)) {
                            TicketListT currentUC = ticketListT;
                            if (deleteListener != null) {
                                deleteListener.onDelete(view, 0, currentUC);
                            }
                        } else {
                            AppUtils.showCenterToast(context, "No internet connection");
                        }
                    } catch (Exception ignore) {
                    }
                    return true;
                }
                // Ids this handler does not know return false, leaving the click unhandled.
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Looks up every row view once, when the row is created, so binding only sets text, colour and
     * visibility.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView ticketTypeText;
        private final TextView memberText;
        private final SimpleDraweeView avatarImage;
        private final TextView priorityText;
        private final CheckBox selectCheckBox;
        private final TextView joinText;
        private final TextView categoryText;
        private final TextView remarksText;
        private final TextView tatText;
        private final TextView escTatText;
        private final TextView escLevelText;
        private final TextView chatCountText;
        private final ImageView menuIcon;
        private final ImageView priority3Icon;
        private final ImageView priority1Icon;
        private final TextView sourceText;
        private final LinearLayout colorLayout;
        private final View borderView;
        private final TextView overdueText;

        public TicketViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.borderView = itemView.findViewById(R.id.border_view);
            this.joinText = itemView.findViewById(R.id.join_txt);
            this.sourceText = itemView.findViewById(R.id.tkt_source);
            this.escTatText = itemView.findViewById(R.id.tkt_esc_tat_time);
            this.escLevelText = itemView.findViewById(R.id.tkt_esc_level);
            this.selectCheckBox = itemView.findViewById(R.id.chk_option);
            this.chatCountText = itemView.findViewById(R.id.txt_chat_count);
            this.ticketTypeText = itemView.findViewById(R.id.txt_tkt_type);
            TextView memberInfoText = itemView.findViewById(R.id.txt_member_info);
            TextView applicationIdText = itemView.findViewById(R.id.txt_applicationId);
            TextView languageIdText = itemView.findViewById(R.id.txt_languageId);
            TextView ticketIdText = itemView.findViewById(R.id.txt_tktid);
            this.memberText = itemView.findViewById(R.id.txt_tkt_member);
            overdueText = itemView.findViewById(R.id.txt_overdue);
            // Overdue and TAT text start hidden. The bind code shows them only when a TAT is
            // present.
            overdueText.setVisibility(View.GONE);
            this.priority1Icon = itemView.findViewById(R.id.img_priority1);
            this.priority3Icon = itemView.findViewById(R.id.img_priority3);
            this.menuIcon = itemView.findViewById(R.id.menu_option);
            this.colorLayout = itemView.findViewById(R.id.viewColorlay);
            this.remarksText = itemView.findViewById(R.id.txt_remarks);
            TextView otpText = itemView.findViewById(R.id.txt_otp);
            this.tatText = itemView.findViewById(R.id.tkt_tat_time);
            tatText.setVisibility(View.GONE);
            this.priorityText = itemView.findViewById(R.id.tkt_priority);
            this.categoryText = itemView.findViewById(R.id.tkt_category);
            this.avatarImage = itemView.findViewById(R.id.image);
        }
    }
}
