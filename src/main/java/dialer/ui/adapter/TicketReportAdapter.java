/*
 * Shows a paged list of ticket reports, one row per ticket, and opens a ticket's details when its
 * row is tapped. PagedListAdapter delivers TicketReportT items, using DIFF_CALLBACK to match rows
 * by ticket id and to detect changed contents. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills it, using the id-to-name maps passed to the constructor for
 * category, subcategory and stage, and a lead-source map built in the constructor. The mode value
 * decides whether a row names the ticket's creator or its assignees. Each row's root view keeps
 * its position as a tag, and the click listener asks the holder for its current position to find
 * the item to open.
 */
package dialer.ui.adapter;

import android.content.Context;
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
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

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
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import taskmanager.ui.UserLogDetailsActivity;

import ticketing.roomdb.tables.TicketReportT;

public class TicketReportAdapter extends PagedListAdapter<TicketReportT, RecyclerView.ViewHolder> {

    /**
     * Values 1 and 3 make a row show the creator's name; any other value makes it show the
     * assignees except the creator.
     */
    private final    int               mode;
    private final    Context           context;
    /**
     * These maps are keyed by id strings; an id with no entry gives null from get, and the string
     * concatenation in onBindViewHolder turns that null into the text "null".
     */
    private final    HashMap<String, String> categoryNames;
    private final    HashMap<String, String> subcategoryNames;
    private final    HashMap<String, String> stageNames;
    /**
     * Unlike the other maps, this one is not passed in; the constructor builds it from
     * LookupTables.getLeadSources.
     */
    private final    HashMap<String, String> sourceNames;
    /**
     * Formats the TAT for display as day, short month name, two-digit year and 24-hour time, in
     * the device's default locale.
     */
    private final    SimpleDateFormat  displayDateFormat = new SimpleDateFormat("d-MMM-yy HH:mm");
    /**
     * TAT strings must match this pattern; a string in any other form throws ParseException, which
     * the TAT block catches, leaving the TAT and overdue views as the recycled row last showed
     * them.
     */
    private final    SimpleDateFormat  parseDateFormat   = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final    String            userName;
    private final    DateHelper        dateFormatter;
    /**
     * Read from preferences again on every bind, so the highlighted row follows the stored value
     * without rebuilding the adapter.
     */
    private          String            startTaskId;
    private          List<TicketReportT> mList           = new ArrayList<>();


    /**
     * Two items count as the same row when their ticket ids are equal, so an edited ticket is
     * redrawn in place instead of being removed and inserted; it is redrawn only when
     * TicketReportT.equals reports a difference.
     */
    public static final DiffUtil.ItemCallback<TicketReportT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<TicketReportT>() {
                @Override
                public boolean areItemsTheSame(TicketReportT oldItem, TicketReportT newItem) {
                    return oldItem.getTicketId().equals(newItem.getTicketId());
                }

                @Override
                public boolean areContentsTheSame(TicketReportT oldItem,
                                                  @NonNull TicketReportT newItem) {
                    return oldItem.equals(newItem);
                }
            };

    /**
     * The maps are kept by reference, so later changes to them appear on the next bind. The name
     * argument becomes the "name" extra sent with every click.
     */
    public TicketReportAdapter(Context context,
                               HashMap<String, String> categoryNames,
                               HashMap<String, String> subcategoryNames,
                               HashMap<String, String> stageNames,
                               int mode,
                               String name) {

        super(DIFF_CALLBACK);
        this.context          = context;
        this.mode             = mode;
        this.stageNames       = stageNames;
        this.categoryNames    = categoryNames;
        this.subcategoryNames = subcategoryNames;
        this.userName         = name;

        UserSession.getInstance(context);
        dateFormatter = DateHelper.getInstance(context);

        LookupTables lookupTables            = new LookupTables();
        this.sourceNames                     = lookupTables.getLeadSources();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.wm_adapter_ticket_list, parent, false);

        return new TicketViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Any exception here stops the bind part-way, and since holders are recycled the remaining
        // views keep the previous ticket's values.
        try {
            TicketReportT ticketReportT = getItem(position);
            // getItem returns null for a placeholder that the paged list has not loaded yet; the
            // row is then left unchanged until the item arrives and is bound again.
            if (ticketReportT == null) return;
            TicketViewHolder itemHolder = (TicketViewHolder) holder;

            try {
                startTaskId = Preferences.getInstance(context).getOptionalString("start_task_id");

                // The started ticket's highlight takes precedence over the unread tint. Every
                // branch sets a background, so a recycled row never keeps the previous ticket's
                // colour.
                if (AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(ticketReportT.getTicketId())) {
                    itemHolder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_color));
                } else if (ticketReportT != null && ticketReportT.getIsRead() == 0) {
                    itemHolder.getColorLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.quality_warning1));
                } else {
                    itemHolder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_empty));
                }
            } catch (Exception e) {
            }



            String remarks = "";
            String category = "";
            String stage = "";

            // Shows the ticket type followed by its creation time in DateHelper's 12-hour pattern;
            // a blank type empties the text.
            if (ticketReportT != null && AppUtils.isValidString(ticketReportT.getTicketType()))
                itemHolder.getTypeText().setText(ticketReportT.getTicketType() + "  " + dateFormatter.formatMillis(ticketReportT.getCreatedDate(), DateHelper.dateTime12hPattern));
            else
                itemHolder.getTypeText().setText("");

            if (ticketReportT != null && AppUtils.isValidString(ticketReportT.getRemarks())) {
                remarks = ticketReportT.getRemarks().trim();
            }

            try {
                // Example: category id mapping to "Sales" and subcategory id mapping to "Refund"
                // give "Sales - Refund". With a blank category id, the else branch sets category
                // to the subcategory name alone, so the result is "Refund".
                if (AppUtils.isValidString(ticketReportT.getCategoryId())) {
                    category += categoryNames.get(ticketReportT.getCategoryId());
                }

                if (AppUtils.isValidString(ticketReportT.getSubcategoryId()) && AppUtils.isValidString(category))
                    category += " - " + subcategoryNames.get(ticketReportT.getSubcategoryId());
                else if (AppUtils.isValidString(ticketReportT.getSubcategoryId()))
                    category = "" + subcategoryNames.get(ticketReportT.getSubcategoryId());

                // Stage starts as "" and takes the looked-up name only when the stage id is valid;
                // otherwise the stage text is shown empty.
                if (AppUtils.isValidString(ticketReportT.getStageId())) {
                    stage += stageNames.get(ticketReportT.getStageId());
                }

            } catch (Exception e) {
            }

            try {
                // The name and mobile number are shown on two lines only when the name is valid;
                // the number is added as it stands.
                if (AppUtils.isValidString(ticketReportT.getName())) {
                    String text = "Name : " + ticketReportT.getName() + "\n" + "Mobile Number : " + ticketReportT.getNumber();
                    itemHolder.getMemberInfoText().setText(text);
                    itemHolder.getMemberInfoText().setVisibility(View.VISIBLE);
                } else {
                    itemHolder.getMemberInfoText().setVisibility(View.GONE);
                }


            } catch (Exception e) {
            }


            // The first priority icon is tinted red only when the priority equals "High" in any
            // letter case; the second and third icons always get the same fixed tint.
            if (ticketReportT != null && AppUtils.isValidString(ticketReportT.getPriority()) && ticketReportT.getPriority().equalsIgnoreCase("High")) {
                itemHolder.getPriority1Icon().setColorFilter(ContextCompat.getColor(context, R.color.picker_color_red));
            } else {
                itemHolder.getPriority1Icon().setColorFilter(ContextCompat.getColor(context, R.color.priority1));
            }

            itemHolder.getPriority2Icon().setColorFilter(ContextCompat.getColor(context, R.color.priority2));
            itemHolder.getPriority3Icon().setColorFilter(ContextCompat.getColor(context, R.color.priority2));


            try {
                if (mode == 1 || mode == 3) {
                    // The int addition runs before the string joins, so position 0 becomes "1, "
                    // followed by the creator's name, a 1-based row number.
                    itemHolder.getMemberText().setText(position + 1 + ", " + ticketReportT.getCreatedName());
                    // The avatar URL is the configured profile image base followed by owner id, an
                    // underscore, the creator id and ".png"; the drawee view loads it from there.
                    Uri uri = Uri.parse(AppConfig.getInstance().profileImageUrl + ticketReportT.getOwnerId() + "_" + ticketReportT.getCreatedBy() + ".png");
                    itemHolder.getAvatarImage().setImageURI(uri);
                } else {
                    // a failure here still lets the category, stage and priority texts below be filled in
                    try {
                        List<String> users = new ArrayList<>();
                        String createdTo = null;

                        // assignees other than the creator
                        for (int i = 0; i < ticketReportT.getUsers().size(); i++) {
                            if (!ticketReportT.getCreatedBy().equalsIgnoreCase(ticketReportT.getUsers().get(i)))
                                users.add(ticketReportT.getUsers().get(i));
                        }

                        // With at most one assignee the text reads "n, Assigned To" plus that
                        // employee's name (if any), looked up by id through DataRepository.
                        if (users.size() <= 1) {
                            for (int j = 0; j < users.size(); j++) {
                                createdTo = users.get(0);
                            }
                            HierarchyEmployeT assignee = DataRepository.getInstance(context).getEmployeeById(createdTo);
                            itemHolder.getMemberText().setText(position + 1 + ", Assigned To " + (assignee != null ? assignee.getEmpName() : ""));
                        } else {
                            // Otherwise the first assignee is named and the rest are counted:
                            // three assignees give "Assigned To" plus the first one's name, then
                            // "+2 Member".
                            for (int j = 0; j < users.size(); j++) {
                                createdTo = users.get(0);
                            }
                            HierarchyEmployeT assignee = DataRepository.getInstance(context).getEmployeeById(createdTo);
                            int usersCount = users.size() - 1;
                            itemHolder.getMemberText().setText(position + 1 + ", Assigned To " + (assignee != null ? assignee.getEmpName() : "") + " " + "+" + usersCount + " " + "Member");
                        }

                        // Even in assignee mode the avatar is the creator's picture, built the
                        // same way as in the creator branch.
                        Uri uri = Uri.parse(AppConfig.getInstance().profileImageUrl + ticketReportT.getOwnerId() + "_" + ticketReportT.getCreatedBy() + ".png");
                        itemHolder.getAvatarImage().setImageURI(uri);
                    } catch (Exception e) {
                    }
                }


                // The category line is hidden rather than shown empty when neither the category
                // nor the subcategory produced text.
                if (AppUtils.isValidString(category)) {
                    itemHolder.getCategoryText().setText("" + category);
                    itemHolder.getCategoryText().setVisibility(View.VISIBLE);
                } else {
                    itemHolder.getCategoryText().setVisibility(View.GONE);
                }

                itemHolder.getStageText().setText("" + stage);

                itemHolder.getRemarksText().setText("" + remarks);

                // The remaining fields are set inside the same try, so a failure in the creator or
                // assignee section does not prevent them from being filled.
                itemHolder.getPriorityText().setText("" + ticketReportT.getPriority());

            } catch (Exception e) {
            }

            try {
                Date currentDate = null;
                Date ticketdate = null;

                // The overdue label appears only for a ticket with a TAT and isComp not equal to
                // 1, and only when the current time is at or past the TAT. Example: a TAT of 10:00
                // with a current time of 10:05 is after, so the label shows; at 09:55 it is
                // hidden.
                if (AppUtils.isValidString(ticketReportT.getTat())) {
                    // The current time comes back from DateTimeUtils as a string, so it is parsed
                    // with the same pattern as the TAT to make the two Dates comparable.
                    currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(DateTimeUtils.getCurrentDateTime());
                    ticketdate = parseDateFormat.parse(ticketReportT.getTat());
                    itemHolder.getTatText().setVisibility(View.VISIBLE);
                    itemHolder.getTatText().setText("TAT Time : " + displayDateFormat.format(ticketdate));
                    if (ticketReportT.getIsComp() != 1) {
                        if (currentDate.equals(ticketdate)) {
                            itemHolder.getOverdueText().setBackground(context.getResources().getDrawable(R.drawable
                                    .rounded_corner_color));
                            itemHolder.getOverdueText().setVisibility(View.VISIBLE);
                        } else if (currentDate.after(ticketdate)) {
                            itemHolder.getOverdueText().setBackground(context.getResources().getDrawable(R.drawable
                                    .rounded_corner_color));
                            itemHolder.getOverdueText().setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.getOverdueText().setVisibility(View.GONE);
                        }
                    } else {
                        itemHolder.getOverdueText().setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.getTatText().setVisibility(View.GONE);
                    itemHolder.getOverdueText().setVisibility(View.GONE);
                }

            } catch (Exception e) {
            }

            // Only three source codes are shown, each with its name from sourceNames; CODE_5 also
            // adds the ticket's email. Any other source makes the view INVISIBLE, which keeps its
            // space in the layout, rather than GONE.
            if (AppUtils.isValidString(ticketReportT.getSource()) && ticketReportT.getSource().equals("" + StatusCodes.CODE_4)) {
                itemHolder.getSourceText().setText(sourceNames.get(ticketReportT.getSource()));
                itemHolder.getSourceText().setVisibility(View.VISIBLE);
            } else if (AppUtils.isValidString(ticketReportT.getSource()) && ticketReportT.getSource().equals("" + StatusCodes.CODE_5)) {
                itemHolder.getSourceText().setText(sourceNames.get(ticketReportT.getSource()) + " - " + ticketReportT.getEmail());
                itemHolder.getSourceText().setVisibility(View.VISIBLE);
            } else if (AppUtils.isValidString(ticketReportT.getSource()) && ticketReportT.getSource().equals("" + StatusCodes.CODE_1)) {
                itemHolder.getSourceText().setText(sourceNames.get(ticketReportT.getSource()));
                itemHolder.getSourceText().setVisibility(View.VISIBLE);
            } else {
                itemHolder.getSourceText().setVisibility(View.INVISIBLE);
            }

            // The tag is overwritten on every bind; the listener reads the holder's current
            // position at click time instead of capturing the bind-time position, which goes
            // stale when rows shift without a rebind.
            itemHolder.getRootView().setTag("" + position);
            itemHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The position is the holder's current one; a failure here or while
                        // starting the activity is caught, and the tap does nothing.
                        TicketReportT item = getItem(holder.getAdapterPosition());
                        Intent intent = new Intent(context, UserLogDetailsActivity.class);
                        // The details screen receives the app type CODE_7, the ticket id as
                        // taskId, and the name that was given to the adapter.
                        intent.putExtra("appType", StatusCodes.CODE_7);
                        intent.putExtra("taskId", item.getTicketId());
                        intent.putExtra("name", userName);

                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Looks up each row view once. Views this list never fills (application id, checkbox, chat
     * count, menu) are hidden for good, while the overdue and TAT views start hidden and each bind
     * decides whether to show them.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {

        private final TextView memberInfoText;
        private final TextView sourceText;
        private final LinearLayout colorLayout;
        private final TextView category;
        private final TextView stage;
        private final SimpleDraweeView image;
        private final TextView memberText;
        private final TextView overdue;
        private final TextView typeText;
        private final TextView remarksText;
        private final ImageView menuOption;
        private final TextView priorityText;
        private final TextView tatText;
        private final CheckBox chkBox;
        private final ImageView imagePriority1;
        private final ImageView imagePriority2;
        private final ImageView imagePriority3;
        private final TextView chatCount;
        private final TextView applicationIdText;
        private final View view;

        public TicketViewHolder(View view) {
            super(view);

            this.view = view;
            sourceText = view.findViewById(R.id.tkt_source);
            applicationIdText = view.findViewById(R.id.txt_applicationId);
            applicationIdText.setVisibility(View.GONE);
            chkBox = view.findViewById(R.id.chk_option);
            chkBox.setVisibility(View.GONE);

            chatCount = view.findViewById(R.id.txt_chat_count);
            chatCount.setVisibility(View.GONE);

            priorityText = view.findViewById(R.id.tkt_priority);
            typeText = view.findViewById(R.id.txt_tkt_type);
            memberInfoText = view.findViewById(R.id.txt_member_info);
            memberText = view.findViewById(R.id.txt_tkt_member);
            overdue = view.findViewById(R.id.txt_overdue);
            overdue.setVisibility(View.GONE);

            imagePriority1 = view.findViewById(R.id.img_priority1);
            imagePriority2 = view.findViewById(R.id.img_priority2);
            imagePriority3 = view.findViewById(R.id.img_priority3);
            menuOption = view.findViewById(R.id.menu_option);
            menuOption.setVisibility(View.GONE);

            colorLayout = view.findViewById(R.id.viewColorlay);
            category = view.findViewById(R.id.tkt_category);
            stage = view.findViewById(R.id.tkt_stage);
            remarksText = view.findViewById(R.id.txt_remarks);
            tatText = view.findViewById(R.id.tkt_tat_time);
            tatText.setVisibility(View.GONE);
            image = view.findViewById(R.id.image);

        }


        /**
         * The getters below give onBindViewHolder access to the looked-up views.
         */
        public LinearLayout getColorLayout() {
            return colorLayout;
        }

        public TextView getTypeText() {
            return typeText;
        }

        public TextView getRemarksText() {
            return remarksText;
        }

        public TextView getStageText() {
            return stage;
        }

        public TextView getPriorityText() {
            return priorityText;
        }

        public TextView getTatText() {
            return tatText;
        }

        public TextView getCategoryText() {
            return category;
        }

        public TextView getOverdueText() {
            return overdue;
        }

        public TextView getSourceText() {
            return sourceText;
        }

        /**
         * Package-private, unlike the other getters; the root view is used both as the click
         * target and to hold the position tag.
         */
        View getRootView() {
            return view;
        }

        public TextView getMemberInfoText() {
            return memberInfoText;
        }

        public ImageView getPriority1Icon() {
            return imagePriority1;
        }

        public ImageView getPriority2Icon() {
            return imagePriority2;
        }

        public ImageView getPriority3Icon() {
            return imagePriority3;
        }

        public TextView getMemberText() {
            return memberText;
        }

        /**
         * A Fresco SimpleDraweeView, so setImageURI with the profile URL loads the image itself.
         */
        public SimpleDraweeView getAvatarImage() {
            return image;
        }
    }
}
