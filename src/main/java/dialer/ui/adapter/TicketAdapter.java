/*
 * Binds a paged list of tickets to list rows, one row layout per ticket. The paging library diffs
 * pages by ticket id, and each bind fills the row's parts in turn: background highlight, type and
 * created time, category and stage names, member info, chat count, priority tints, assignee or
 * creator with avatar, TAT and overdue badge, and source. Name lookups come from maps supplied by
 * the caller, so their keys must match the ids stored on tickets. Clicks open the ticket details
 * screen, and checkbox changes go to an optional TicketCheckListener, which setListener must
 * register before rows can report selections.
 */
package dialer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.TicketDetailsActivity;

public class TicketAdapter extends PagedListAdapter<TicketListT, RecyclerView.ViewHolder> {

    /**
     * Rows count as the same item when their ticket ids match, so a ticket whose fields changed is
     * updated in place rather than removed and re-inserted. Contents are compared with
     * TicketListT.equals, so only the fields that equals covers cause a row to be rebound.
     */
    public static final DiffUtil.ItemCallback<TicketListT> ITEM_CALLBACK = new DiffUtil.ItemCallback<TicketListT>() {
        @Override
        public boolean areContentsTheSame(TicketListT oldItem, TicketListT newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(TicketListT oldItem, TicketListT newItem) {
            return oldItem.getTicketId().equals(newItem.getTicketId());
        }
    };

    /**
     * The three maps below translate stage, category and subcategory ids into display text; they
     * are used as given and never changed here.
     */
    private final HashMap<String, String> stageNames;
    private final HashMap<String, String> categoryNames;
    private final HashMap<String, String> subcategoryNames;
    private final Context context;
    /**
     * Caller-supplied ids of selected tickets; when not null, it overrides each ticket's own
     * selected flag on bind.
     */
    private final List<String> selectedIds;
    /**
     * Output pattern for the TAT label, for example day, short month, two-digit year, then 24-hour
     * time.
     */
    private final DateFormat displayDateFormat;
    /**
     * Input pattern that TAT strings on tickets are expected to follow; parsing fails for any
     * other shape and the TAT block is skipped.
     */
    private final SimpleDateFormat parseDateFormat;
    private final DateHelper dateHelper;
    /**
     * Read from preferences again on every bind, so a change takes effect the next time a row is
     * bound.
     */
    String startTaskId;
    private TicketCheckListener listener;
    /**
     * Counted per ticket id with Collections.frequency: an id listed three times gives a chat
     * count of 3.
     */
    private List<String> openTicketIds = new ArrayList<>();
    /**
     * Modes 1 and 3 show the ticket's creator; every other value shows the assignees other than
     * the creator.
     */
    private int mode = 1;
    private final HashMap<String, String> sourceNames;

    /**
     * The date formats use the device's default locale, and the source names map is built once
     * here.
     */
    public TicketAdapter(Context context, HashMap<String, String> categoryNames, HashMap<String, String> subcategoryNames,
                         HashMap<String, String> stageNames, int mode, List<String> selectedIds) {
        super(ITEM_CALLBACK);
        this.context = context;
        this.mode = mode;
        this.stageNames = stageNames;
        this.categoryNames = categoryNames;
        this.subcategoryNames = subcategoryNames;
        this.selectedIds = selectedIds;
        this.displayDateFormat = new SimpleDateFormat("d-MMM-yy HH:mm");
        this.openTicketIds = new ArrayList<>();
        this.parseDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Called with the context before DateHelper is obtained; its return value is not kept.
        UserSession.getInstance(context);
        this.dateHelper = DateHelper.getInstance(context);
        this.sourceNames = new LookupTables().getLeadSources();

    }

    public void setListener(TicketCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Rows are recycled, so every bind writes each view it controls in every branch (text plus
     * visibility) to avoid showing another ticket's values. Each section has its own try/catch, so
     * a failure skips only the rest of that section; the outer catch ends the whole bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            final TicketListT data = getItem(position);

            // A paged list can return null for a placeholder that has not loaded yet; such a row
            // is left as it is.
            if (data == null) {
                return;
            }
            TicketViewHolder viewHolder = (TicketViewHolder) holder;

            try {
                startTaskId = Preferences.getInstance(context).getOptionalString("start_task_id");
                // The order of checks decides the background: a started task wins over unread, so
                // a started, unread ticket gets the started drawable, not the warning color.
                if (AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(data.getTicketId())) {
                    // Highlight the ticket whose task has been started
                    viewHolder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_color));
                } else if (data != null && data.getIsRead() == 0) {
                    viewHolder.getColorLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.quality_warning1));
                } else {
                    viewHolder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_empty));

                }
            } catch (Exception ex) {

            }
            String stageName = "";
            String name = "";
            String remarks = "";

            if (data != null && AppUtils.isValidString(data.getTicketType())) {
                // Type and created time are shown together, for example the type, two spaces, then
                // the time in the helper's 12-hour pattern.
                viewHolder.getTypeView().setText(data.getTicketType() + "  " + dateHelper.formatMillis(data.getCreatedDate(), DateHelper.dateTime12hPattern));
            } else {
                viewHolder.getTypeView().setText("");
            }
            // Remarks are trimmed before display.
            remarks = (data != null && AppUtils.isValidString(data.getRemarks())) ? data.getRemarks().trim() : "";
            try {
                // Builds the category label: with category "Billing" and subcategory "Refund" the
                // result is "Billing - Refund"; when the category part is empty, only the
                // subcategory lookup is used.
                if (AppUtils.isValidString(data.getCategoryId())) {
                    name = "" + categoryNames.get(data.getCategoryId());
                }

                if (AppUtils.isValidString(data.getSubcategoryId()) && AppUtils.isValidString(name)) {
                    name = name + " - " + subcategoryNames.get(data.getSubcategoryId());
                } else if (AppUtils.isValidString(data.getSubcategoryId())) {
                    name = "" + subcategoryNames.get(data.getSubcategoryId());
                }
                if (AppUtils.isValidString(data.getStageId())) {
                    stageName = "" + stageNames.get(data.getStageId());
                }
            } catch (Exception ex) {

            }
            try {
                if (AppUtils.isValidString(data.getName())) {
                    // Member info spans two lines, name first and mobile number second, and is
                    // hidden when the ticket has no name.
                    String memberInfo = "Name : " + data.getName() + "\nMobile Number : " + data.getNumber();
                    viewHolder.getMemberInfoView().setText(memberInfo);
                    viewHolder.getMemberInfoView().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getMemberInfoView().setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }

            try {
                // The count badge is hidden when the ticket's id does not appear in openTicketIds.
                int count = Collections.frequency(openTicketIds, data.getTicketId());
                if (count > 0) {
                    viewHolder.getChatCountView().setText("" + count);
                    viewHolder.getChatCountView().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getChatCountView().setVisibility(View.GONE);
                }
            } catch (Exception ex) {

            }
            // Only a priority of "High", in any case, tints the first icon red; the second and
            // third icons always get the same color.
            if (data != null && AppUtils.isValidString(data.getPriority()) && data.getPriority().equalsIgnoreCase("High")) {
                viewHolder.getPriority1View().setColorFilter(ContextCompat.getColor(context, R.color.picker_color_red));
            } else {
                viewHolder.getPriority1View().setColorFilter(ContextCompat.getColor(context, R.color.priority1));
            }
            viewHolder.getPriority2View().setColorFilter(ContextCompat.getColor(context, R.color.priority2));
            viewHolder.getPriority3View().setColorFilter(ContextCompat.getColor(context, R.color.priority2));

            try {
                // Users matching the creator, case-insensitively, are dropped, and the first
                // remaining one is named. With users A, B and C, creator A and position 2, the
                // text reads "3, Assigned To <B's name> +1 Member".
                if (mode != 1 && mode != 3) {
                    try {
                        // Assignees other than the ticket's creator
                        List<String> newEmpList = new ArrayList<>();
                        for (int i = 0; i < data.getUsers().size(); i++) {
                            if (!data.getCreatedBy().equalsIgnoreCase(data.getUsers().get(i))) {
                                newEmpList.add(data.getUsers().get(i));
                            }
                        }
                        if (newEmpList.isEmpty()) {
                            viewHolder.getAssignedView().setText("" + (position + 1));
                        } else if (newEmpList.size() == 1) {
                            String empId = null;
                            for (int i = 0; i < newEmpList.size(); i++) {
                                empId = newEmpList.get(0);
                            }
                            // The employee is looked up synchronously through DataRepository
                            // during bind; one missing from the table is not named.
                            HierarchyEmployeT employeT = DataRepository.getInstance(context).getEmployeeById(empId);
                            String empName = employeT != null ? employeT.getEmpName() : "";
                            viewHolder.getAssignedView().setText((position + 1) + ", " + "Assigned To " + empName);
                        } else {
                            String empId = null;
                            for (int i = 0; i < newEmpList.size(); i++) {
                                empId = newEmpList.get(0);
                            }
                            HierarchyEmployeT employeT = DataRepository.getInstance(context).getEmployeeById(empId);
                            String empName = employeT != null ? employeT.getEmpName() : "";
                            int count = newEmpList.size() - 1;
                            viewHolder.getAssignedView().setText((position + 1) + ", " + "Assigned To " + empName + " +"
                                    + count + " Member");
                        }
                        // The avatar URL is the configured image base URL followed by owner id,
                        // underscore, creator id and ".png", so both modes show the creator's
                        // picture.
                        Uri imageUri = Uri.parse(AppConfig.getInstance().imageBaseUrl + data.getOwnerId() + "_" + data.getCreatedBy() + ".png");
                        viewHolder.getImageView().setImageURI(imageUri);
                    } catch (Exception ex) {

                    }

                } else {
                    // Rows are numbered from one, so the row at position 0 shows "1, " before the
                    // creator's name.
                    viewHolder.getAssignedView().setText((position + 1) + ", " + "" + data.getCreatedName());
                    Uri imageUri = Uri.parse(AppConfig.getInstance().imageBaseUrl + data.getOwnerId() + "_" + data.getCreatedBy() + ".png");
                    viewHolder.getImageView().setImageURI(imageUri);
                }

                // The category row is hidden rather than left empty when no label was built.
                if (AppUtils.isValidString(name)) {
                    viewHolder.getCategoryView().setText("" + name);
                    viewHolder.getCategoryView().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getCategoryView().setVisibility(View.GONE);
                }
                viewHolder.getStageView().setText("" + stageName);
                viewHolder.getRemarksView().setText("" + remarks);
                viewHolder.getPriorityView().setText("" + data.getPriority());
            } catch (Exception ex) {

            }

            try {
                // Both times are parsed with the same pattern, so the current time string from
                // DateTimeUtils must match the TAT format for the comparison to work.
                if (AppUtils.isValidString(data.getTat())) {
                    SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date currentDate = sdf_date.parse(DateTimeUtils.getCurrentDateTime());
                    Date givenDate = parseDateFormat.parse(data.getTat());

                    viewHolder.getTatView().setVisibility(View.VISIBLE);
                    viewHolder.getTatView().setText("TAT Time : " + displayDateFormat.format(givenDate));

                    // Tickets that are not complete (isComp other than 1) get the overdue badge
                    // when the current time is equal to or later than the TAT; completed tickets
                    // never show it.
                    if (data.getIsComp() != 1 && currentDate.equals(givenDate)) {
                        viewHolder.getOverdueView().setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                        viewHolder.getOverdueView().setVisibility(View.VISIBLE);
                    } else if (data.getIsComp() != 1 && currentDate.after(givenDate)) {
                        // The current date is after the given date
                        viewHolder.getOverdueView().setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                        viewHolder.getOverdueView().setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.getOverdueView().setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.getTatView().setVisibility(View.GONE);
                    viewHolder.getOverdueView().setVisibility(View.GONE);
                }
            } catch (Exception ex) {

            }

            // Only three source codes show a label, and one of them adds the ticket's email after
            // the name. Any other source uses INVISIBLE, which keeps the view's space in the
            // layout, unlike GONE.
            if (AppUtils.isValidString(data.getSource()) && data.getSource().equals("" + StatusCodes.CODE_4)) {
                viewHolder.getSourceView().setText(sourceNames.get(data.getSource()));
                viewHolder.getSourceView().setVisibility(View.VISIBLE);
            } else if (AppUtils.isValidString(data.getSource()) && data.getSource().equals("" + StatusCodes.CODE_5)) {
                viewHolder.getSourceView().setText(sourceNames.get(data.getSource()) + " - " + data.getEmail());
                viewHolder.getSourceView().setVisibility(View.VISIBLE);
            } else if (AppUtils.isValidString(data.getSource()) && data.getSource().equals("" + StatusCodes.CODE_1)) {
                viewHolder.getSourceView().setText(sourceNames.get(data.getSource()));
                viewHolder.getSourceView().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getSourceView().setVisibility(View.INVISIBLE);
            }


            // The position is stored as a string tag; the click handlers, created once per bind,
            // look up the item later with getItem at the row's current adapter position.
            viewHolder.getRoot().setTag("" + position);

            // Opening from the row passes position "0" to the details screen, while the chat badge
            // below passes "1", so the two entry points can open different parts of it.
            viewHolder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String id = v.getTag().toString();
                        TicketListT selectedItem = getItem(holder.getAdapterPosition());

                        Intent i = new Intent(context, TicketDetailsActivity.class);
                        i.putExtra("id", "" + selectedItem.getTicketId());
                        i.putExtra("position", "0");
                        context.startActivity(i);
                    } catch (Exception ex) {

                    }
                }
            });

            viewHolder.getChatCountView().setTag("" + position);

            viewHolder.getChatCountView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String id = v.getTag().toString();
                        TicketListT selectedItem = getItem(holder.getAdapterPosition());

                        Intent i = new Intent(context, TicketDetailsActivity.class);
                        i.putExtra("id", "" + selectedItem.getTicketId());
                        i.putExtra("position", "1");
                        context.startActivity(i);

                    } catch (Exception ex) {

                    }
                }
            });

            viewHolder.getCheckBox().setTag("" + position);

            // The old listener is removed before the checked state is set; otherwise restoring a
            // recycled row's state would report a selection change for the ticket previously bound
            // to it.
            viewHolder.getCheckBox().setOnCheckedChangeListener(null);
            viewHolder.getCheckBox().setFocusable(false);
            // First the ticket's own selected flag is applied, then it may be replaced by the
            // caller's list.
            viewHolder.getCheckBox().setChecked(getItem(position).isSelected());
            // A selection list given by the caller takes precedence
            if (selectedIds != null) {
                viewHolder.getCheckBox().setChecked(selectedIds.contains(data.getTicketId()));
            }

            // The item is found again through the row's adapter position when the user toggles the box, and
            // the listener gets the button, the new state and that ticket; nothing is reported if
            // no listener is set.
            viewHolder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        CheckBox checkBox = (CheckBox) compoundButton;
                        TicketListT selectedItem = null;

                        if (b) {
                            selectedItem = getItem(holder.getAdapterPosition());
                            selectedItem.setSelected(checkBox.isChecked());
                        } else {
                            selectedItem = getItem(holder.getAdapterPosition());
                            selectedItem.setSelected(checkBox.isChecked());
                        }
                        listener.onSelectionChanged(compoundButton, b, selectedItem);
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Every row uses the same layout, so viewType is ignored, and onBindViewHolder can always cast
     * to TicketViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v0 = LayoutInflater.from(context).inflate(R.layout.wm_adapter_ticket_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new TicketViewHolder(v0);
        return viewHolder;
    }

    /**
     * Implemented by the screen that hosts the list to learn about each checkbox change.
     */
    public interface TicketCheckListener {
        void onSelectionChanged(View view, boolean checked, TicketListT ticketListT);
    }


    /**
     * Finds each view of the row layout once, and sets the starting visibility: application id and
     * menu hidden, checkbox shown, TAT and overdue hidden until a bind shows them. It is an inner
     * class, so it keeps a reference to the adapter that created it.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        private final TextView remarksView;
        private final TextView stageView;
        private final TextView priorityView;
        private final TextView categoryView;
        private final TextView tatView;
        private final TextView typeView;
        private final ImageView priority1View;
        private final ImageView priority2View;
        private final ImageView priority3View;
        private final CheckBox checkBox;
        private final TextView chatCountView;
        private final TextView memberInfoView;
        private final TextView applicationIdView;
        private final TextView assignedView;
        private final ImageView menuView;
        private final LinearLayout colorLayout;
        private final TextView overdueView;
        private final TextView sourceView;
        private final SimpleDraweeView imageView;

        /**
         * Every id looked up here must exist in the inflated layout with the cast type; a missing
         * view fails at setVisibility in this constructor.
         */
        public TicketViewHolder(View view) {
            super(view);
            this.itemView = view;
            sourceView = (TextView) itemView.findViewById(R.id.tkt_source);
            applicationIdView = (TextView) itemView.findViewById(R.id.txt_applicationId);
            applicationIdView.setVisibility(View.GONE);
            checkBox = (CheckBox) itemView.findViewById(R.id.chk_option);
            checkBox.setVisibility(View.VISIBLE);
            chatCountView = (TextView) itemView.findViewById(R.id.txt_chat_count);
            typeView = (TextView) itemView.findViewById(R.id.txt_tkt_type);
            memberInfoView = (TextView) itemView.findViewById(R.id.txt_member_info);
            assignedView = (TextView) itemView.findViewById(R.id.txt_tkt_member);
            overdueView = (TextView) itemView.findViewById(R.id.txt_overdue);
            overdueView.setVisibility(View.GONE);
            priority1View = (ImageView) itemView.findViewById(R.id.img_priority1);
            priority2View = (ImageView) itemView.findViewById(R.id.img_priority2);
            priority3View = (ImageView) itemView.findViewById(R.id.img_priority3);
            menuView = (ImageView) itemView.findViewById(R.id.menu_option);
            menuView.setVisibility(View.GONE);
            colorLayout = (LinearLayout) itemView.findViewById(R.id.viewColorlay);
            remarksView = (TextView) itemView.findViewById(R.id.txt_remarks);
            tatView = (TextView) itemView.findViewById(R.id.tkt_tat_time);
            tatView.setVisibility(View.GONE);
            priorityView = (TextView) itemView.findViewById(R.id.tkt_priority);
            categoryView = (TextView) itemView.findViewById(R.id.tkt_category);
            stageView = (TextView) itemView.findViewById(R.id.tkt_stage);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.image);
        }

        public LinearLayout getColorLayout() {
            return colorLayout;
        }

        public TextView getTypeView() {
            return typeView;
        }


        public TextView getStageView() {
            return stageView;
        }

        public TextView getCategoryView() {
            return categoryView;
        }

        public TextView getRemarksView() {
            return remarksView;
        }

        public TextView getPriorityView() {
            return priorityView;
        }


        public TextView getTatView() {
            return tatView;
        }

        public TextView getOverdueView() {
            return overdueView;
        }

        public TextView getSourceView() {
            return sourceView;
        }

        public View getRoot() {
            return itemView;
        }

        public TextView getMemberInfoView() {
            return memberInfoView;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }


        public TextView getChatCountView() {
            return chatCountView;
        }

        public ImageView getPriority1View() {
            return priority1View;
        }

        public ImageView getPriority2View() {
            return priority2View;
        }

        public ImageView getPriority3View() {
            return priority3View;
        }

        public TextView getAssignedView() {
            return assignedView;
        }

        public SimpleDraweeView getImageView() {
            return imageView;
        }
    }


}
