/*
 * Binds paged lead records into list rows built from one row layout, showing a numbered title, a
 * masked phone number, stage and source, follow-up and expected-stage dates, approval controls and
 * video-check status. A DiffUtil callback matches rows by lead id and compares their contents with
 * equals, so the paged list rebinds only the leads that changed. The hosting screen supplies the
 * selection mode, the chat lead ids and the click listeners through setters, and each click
 * handler looks up the row's current item before passing it to the matching listener. Binding runs
 * as a chain of independent try blocks, so a failure in one block leaves only that part of the row
 * unset. The list type switches features on: 1 enables the colored marker states, and 1 or 2 show
 * the reference-lead line.
 */
package app.ui.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import syvanor.lead.repository.LeadRepository;
import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;

import syvanor.roomdb.tables.LeadListT;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Row count and item access come from PagedListAdapter, which holds the current paged list;
 * getItem returns null for a placeholder that has not loaded yet when the list uses placeholders.
 */
public class LeadListAdapter extends PagedListAdapter<LeadListT, LeadListAdapter.LeadViewHolder> {
    public final Activity activity;
    /**
     * Maps stage ids to display names for the stage line and the expected-stage line; an id that
     * is not in the map gives null from get.
     */
    public final HashMap<String, String> stageNames;

    /**
     * A value of 1 shows the selection checkbox on every row and any other value hides it. The
     * setter does not refresh rows, so visible rows change only when they are bound again.
     */
    public int selectionMode = 0;

    /**
     * Fixed for the adapter's lifetime: 1 turns on the marker background states, and 1 or 2 allow
     * the reference-lead line; any other value shows neither.
     */
    public final int listType;
    public OnCallClickListener callListener;
    public OnVideoClickListener videoListener;
    public OnRouteClickListener routeListener;
    public OnSelectionChangeListener selectionListener;
    public OnDetailClickListener detailListener;
    public OnAcceptClickListener acceptListener;
    public OnRejectClickListener rejectListener;
    /**
     * Each occurrence of a lead id counts as one chat message for that lead. For example, the list
     * [a, b, a] shows a badge of 2 on lead a and 1 on lead b.
     */
    public List<String> chatLeadIds;
    /**
     * Formats the last update time and reformats the follow-up and expected-stage date-times into
     * the 12-hour display pattern.
     */
    public final DateHelper preferences;
    /**
     * Turns the lead's source code into the name shown after the stage on the stage line.
     */
    public final LookupTables sourceFormatter;
    /**
     * Parses only the leading yyyy-MM-dd part of follow-up and expected-stage values; the time
     * after the first space is cut off before parsing.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Supplies the current user id, which is compared with the lead's creator and users to decide
     * whether the accept and reject controls appear.
     */
    public final UserSession userSession;

    public LeadListAdapter(Activity activity, HashMap<String, String> stageNames, int listType) {
        // DIFF_CALLBACK is a static field, so it is already initialized when the constructor
        // passes it to the superclass.
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.stageNames = stageNames;
        this.listType = listType;
        chatLeadIds = new ArrayList<>();
        preferences = DateHelper.getInstance(activity);
        sourceFormatter = new LookupTables();
        new LeadRepository(activity);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        userSession = UserSession.getInstance(activity);
    }

    /**
     * Takes effect only on the next bind of each row, because nothing here notifies the adapter.
     */
    public void setSelectionMode(int value) {
        selectionMode = value;
    }

    /**
     * Stores the caller's list reference itself, so changes the caller makes to that list later
     * show in the badges the next time rows are bound.
     */
    public void setChatLeadIds(List<String> chatLeadIds) {
        this.chatLeadIds = chatLeadIds;
    }

    /**
     * Each listener may be left null; the call, video, route, detail, accept and reject handlers
     * check for null before calling theirs.
     */
    public void setCallListener(OnCallClickListener listener) {
        this.callListener = listener;
    }

    public void setSelectionListener(OnSelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    public void setDetailListener(OnDetailClickListener listener) {
        this.detailListener = listener;
    }

    public void setAcceptListener(OnAcceptClickListener listener) {
        this.acceptListener = listener;
    }

    public void setRejectListener(OnRejectClickListener listener) {
        this.rejectListener = listener;
    }

    public void setRouteListener(OnRouteClickListener listener) {
        this.routeListener = listener;
    }

    public void setVideoListener(OnVideoClickListener listener) {
        this.videoListener = listener;
    }

    /**
     * Returns the whole number of days from today to the given yyyy-MM-dd date as text, positive
     * for a future date and negative for a past one. For example, a date two days back gives "-2".
     * Text that cannot be parsed gives "0".
     */
    public final String calculateDaysElapsed(String originalDate) {
        // Stays "0" when parsing fails, so the caller always gets a number-like string.
        String difference = "0";
        float daysBetween;

        SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd");
        DateHelper dateHelper = DateHelper.getInstance(activity);
        // Today is turned into text and parsed back with the yyyy-MM-dd pattern, so the time of
        // day is dropped and both values sit at the start of their day.
        String currentDate = dateHelper.formatCurrentDate(DateHelper.isoDatePattern);

        try {
            Date dateOne = formator.parse(originalDate);
            Date dateTwo = formator.parse(currentDate);
            // The subtraction runs from the given date toward today, so a date after today gives a
            // positive difference.
            long diff = dateOne.getTime() - dateTwo.getTime();
            // The difference is rounded to whole days, so a daylight-saving hour does not shift
            // it. For a date three days ahead, diff is 259200000 ms, which gives 3 and then "3.0".
            daysBetween = Math.round(diff / (1000 * 60 * 60 * 24d));
            difference = String.valueOf(daysBetween);
            // Cuts off the fractional part of the float text, so "3.0" becomes "3" and "-2.0"
            // becomes "-2".
            difference = difference.split("\\.")[0];

        } catch (Exception e) {
            // A parse failure is printed and the method still returns the default "0".
            e.printStackTrace();
        }
        return difference;
    }

    /**
     * Rows are the same item when their lead ids match, and they need no rebind when the records
     * are equal. The old item's lead id must not be null, because equals is called on it.
     */
    public final static DiffUtil.ItemCallback<LeadListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<LeadListT>() {
        @Override
        public boolean areItemsTheSame(@NonNull LeadListT oldItem, @NonNull LeadListT newItem) {
            return oldItem.getLeadId().equals(newItem.getLeadId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull LeadListT oldItem, @NonNull LeadListT newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adaptore_lead_row, parent, false);
        return new LeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeadListAdapter.LeadViewHolder holder, int position) {
        LeadListT lead;
        // A failure while filling the main fields abandons the rest of the binding
        try {
            // Binding ends here without touching the views when the item is a placeholder that has
            // not loaded.
            lead = getItem(position);

            if (lead == null) {
                return;
            }
            holder.bindPosition(position);

            if (!(holder instanceof LeadViewHolder)) {
                return;
            }

            try {
                // The marker background is chosen in priority order, and only for list type 1: the
                // lead whose id matches the stored start task id (compared ignoring case), then an
                // unread lead, then a read lead with no follow-up date. Any other case gets the
                // empty drawable. A failure here is swallowed so the text fields below still fill.
                Preferences prefs = Preferences.getInstance(activity);
                String startTaskId = prefs.getOptionalString("start_task_id");
                if (AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(lead.getLeadId()) && listType == 1) {
                    holder.colorLayout.setBackground(activity.getDrawable(R.drawable.view_color_lead));
                } else if (lead.getIsRead() == 0 && listType == 1) {
                    holder.colorLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.quality_warning1));
                } else if (lead.getIsRead() == 1 && listType == 1 && !AppUtils.isValidString(lead.getFollowupDate())) {
                    holder.colorLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.escallation_three));
                } else {
                    holder.colorLayout.setBackground(activity.getDrawable(R.drawable.view_empty));
                }
            } catch (Exception ignored) {

            }

            // The title carries the one-based row number, so the row at position 0 reads "1, " and
            // then the name, with ", " and the company added only when both name and company are
            // present.
            if (AppUtils.isValidString(lead.getName()) && AppUtils.isValidString(lead.getCompanyName())) {
                holder.titleText.setText((position + 1) + ", " + lead.getName() + ", " + lead.getCompanyName());
            } else {
                holder.titleText.setText((position + 1) + ", " + lead.getName());
            }

            // Only the last four characters are shown, behind six X characters. For example,
            // 9876543210 shows as XXXXXX3210. Numbers of four characters or fewer clear the text.
            if (AppUtils.isValidString(lead.getMobileNumber()) && lead.getMobileNumber().length() > 4) {
                String firstPart = lead.getMobileNumber().substring(lead.getMobileNumber().length() - 4, lead.getMobileNumber().length());
                String secondPart = "XXXXXX";
                holder.phoneText.setText(secondPart + firstPart);
            } else {
                holder.phoneText.setText("");
            }

            // The company type line is hidden when the lead has no company type.
            if (AppUtils.isValidString(lead.getCompanyType())) {
                holder.companyTypeText.setText("Company Type : " + lead.getCompanyType());
                holder.companyTypeText.setVisibility(View.VISIBLE);
            } else {
                holder.companyTypeText.setVisibility(View.GONE);
            }

            // The label shows only when the lead has both a label id and a label name.
            if (AppUtils.isValidString(lead.getLabelId()) && AppUtils.isValidString(lead.getLabelName())) {
                holder.labelText.setText(lead.getLabelName());
                holder.labelText.setVisibility(View.VISIBLE);
            } else {
                holder.labelText.setVisibility(View.GONE);
            }

            // The reference-lead line needs list type 1 or 2 plus both a parent id and a parent
            // name.
            if ((listType == 1 || listType == 2) && AppUtils.isValidString(lead.getParentId()) && AppUtils.isValidString(lead.getParentName())) {
                holder.refLeadText.setText("Ref. Lead : " + lead.getParentName());
                holder.refLeadText.setVisibility(View.VISIBLE);
            } else {
                holder.refLeadText.setVisibility(View.GONE);
            }

            // The poll name line is hidden on every bind.
            holder.pollNameText.setVisibility(View.GONE);

            // The creator's employee record is looked up on every bind. A creator whose
            // designation equals "Partner", ignoring case, gets their name and "(Partner)" before
            // the last update time. When the lead has no creator id, the last-update line is not
            // set on this bind.
            if (AppUtils.isValidString(lead.getCreatedBy())) {
                HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(activity)
                        .getEmployeeById(lead.getCreatedBy());
                if (hierarchyEmployeT != null && AppUtils.isValidString(hierarchyEmployeT.getDesignation()) && hierarchyEmployeT.getDesignation().equalsIgnoreCase("Partner")) {
                    holder.createdDateText.setText(hierarchyEmployeT.getEmpName() + "(Partner)" + ", Last Update : " + preferences.formatMillis(lead.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                } else {
                    holder.createdDateText.setText("Last Update : " + preferences.formatMillis(lead.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                }
            }

            if (AppUtils.isValidString(lead.getFollowupDate())) {
                // Only the part before the first space is parsed as the day. A value that does not
                // start with yyyy-MM-dd throws a ParseException here, which ends the bind for this
                // row.
                String[] splitDate = lead.getFollowupDate().split(" ");
                Date currentDate = dateFormat.parse(DateTimeUtils.getCurrentDate());
                Date completeDate = dateFormat.parse(splitDate[0]);

                // The follow-up is shown only when it falls after today; today or earlier hides
                // it. The inner test compares the whole calendar day. When that matches, the
                // day count is left off.
                if (currentDate.before(completeDate)) {
                    if (completeDate.equals(currentDate)) {
                        holder.nextFollowupText.setVisibility(View.VISIBLE);
                        holder.nextFollowupText.setText("Next Followup : " + preferences.reformat(DateHelper.dateTimePattern,DateHelper.dateTime12hPattern,lead.getFollowupDate()));
                    } else {
                        holder.nextFollowupText.setVisibility(View.VISIBLE);
                        // The day count comes from calculateDaysElapsed on the date part. For
                        // example, a follow-up three days from today adds ", No.of days - 3".
                        holder.nextFollowupText.setText("Next Followup : " + preferences.reformat(DateHelper.dateTimePattern,DateHelper.dateTime12hPattern,lead.getFollowupDate()) + ", No.of days - " + calculateDaysElapsed(splitDate[0]));
                    }
                } else {
                    holder.nextFollowupText.setVisibility(View.GONE);
                }
            } else {
                holder.nextFollowupText.setVisibility(View.GONE);
            }

            // Follows the same rules as the follow-up line but needs both an expected stage id and
            // its date. The stage id is shown through stageNames.
            if (AppUtils.isValidString(lead.getExpectStage()) && AppUtils.isValidString(lead.getExpectStageDate())) {
                String[] splitDate = lead.getExpectStageDate().split(" ");
                Date currentDate = dateFormat.parse(DateTimeUtils.getCurrentDate());
                Date completeDate = dateFormat.parse(splitDate[0]);

                if (currentDate.before(completeDate)) {
                    if (completeDate.equals(currentDate)) {
                        holder.expectStageText.setVisibility(View.VISIBLE);
                        holder.expectStageText.setText("Next Expect Stage : " + stageNames.get(lead.getExpectStage()) + " - " + preferences.reformat(DateHelper.dateTimePattern,DateHelper.dateTime12hPattern,lead.getExpectStageDate()));
                    } else {
                        holder.expectStageText.setVisibility(View.VISIBLE);
                        holder.expectStageText.setText("Next Expect Stage : " + stageNames.get(lead.getExpectStage()) + " - " +  preferences.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern,lead.getExpectStageDate()) + ", No.of days - " + calculateDaysElapsed(splitDate[0]));
                    }
                } else {
                    holder.expectStageText.setVisibility(View.GONE);
                }
            } else {
                holder.expectStageText.setVisibility(View.GONE);
            }

            // The remarks line shows only when remarks are present.
            if (AppUtils.isValidString(lead.getRemarks())) {
                holder.remarksText.setVisibility(View.VISIBLE);
                holder.remarksText.setText("Remarks : " + lead.getRemarks());
            } else {
                holder.remarksText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Returning here skips every later stage, including the click handlers and the
            // checkbox state for this row.
            return;
        }

        try {
            // The route icon is hidden on every bind, although a click handler is still attached
            // to it further down.
            holder.routeIcon.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }

        try {
            // Counts occurrences with equals against this lead's id, so duplicates in the list
            // raise the badge number.
            int chatCount = Collections.frequency(chatLeadIds, lead.getLeadId());
            if (chatCount > 0) {
                holder.chatCountText.setText("" + chatCount);
                holder.chatCountText.setVisibility(View.VISIBLE);
            } else {
                holder.chatCountText.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

        try {
            // The lead id, application id and policy id lines are hidden on every bind.
            holder.leadIdText.setVisibility(View.GONE);
            holder.applicationIdText.setVisibility(View.GONE);
            holder.policyIdText.setVisibility(View.GONE);


            // A zero amount hides the amount line.
            if (AppUtils.isValidString(lead.getAmount() + "") && lead.getAmount() != 0) {
                holder.amountText.setText("Amount : " + lead.getAmount());
                holder.amountText.setVisibility(View.VISIBLE);
            } else {
                holder.amountText.setVisibility(View.GONE);
            }

            // The stage line reads "<stage name>, <source name>" when the stage id maps to a name,
            // and just the source name otherwise.
            String stage = "";

            if (AppUtils.isValidString(lead.getLeadStageId())) {
                stage = stageNames.get(lead.getLeadStageId());
            }

            String stageSource = "";
            if (AppUtils.isValidString(stage)) {
                stageSource = stage + ", ";
            }
            stageSource = stageSource + sourceFormatter.getLeadSourceName(lead.getLeadSource());
            holder.stageText.setText(stageSource + "");
        } catch (Exception ignored) {
        }


        try {
            // Accept and reject controls appear only when stageApproved is 1 and the current user
            // is neither the creator nor listed in the lead's users. A null creator or users value
            // throws here and leaves the controls hidden.
            holder.borderView.setVisibility(View.GONE);
            holder.goalLayout.setVisibility(View.GONE);
            if (lead.getStageApproved() == 0) {
                holder.borderView.setVisibility(View.GONE);
                holder.goalLayout.setVisibility(View.GONE);
            } else if (lead.getStageApproved() == 1 && !lead.getCreatedBy().equals(userSession.getUserId()) && !lead.getUsers().contains(userSession.getUserId())) {
                holder.borderView.setVisibility(View.VISIBLE);
                holder.goalLayout.setVisibility(View.VISIBLE);
                // The click handlers fetch the item at the holder's adapter position when the
                // click happens. Every listener receives 0 as its position argument.
                holder.acceptText.setTag("" + position);
                holder.rejectText.setTag("" + position);
                holder.acceptText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // After a row is removed and before it is bound again,
                            // getAdapterPosition returns RecyclerView.NO_POSITION and getItem
                            // throws; the catch then drops the tap.
                            final LeadListT lead = getItem(holder.getAdapterPosition());

                            if (acceptListener != null) {
                                acceptListener.onAcceptClick(v, 0, lead);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                });
                holder.rejectText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            final LeadListT lead = getItem(holder.getAdapterPosition());

                            if (rejectListener != null) {
                                rejectListener.onRejectClick(v, 0, lead);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                });
            } else {
                holder.borderView.setVisibility(View.GONE);
                holder.goalLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }


        try {
            // The PCVC status takes priority over the Mer status. A rejection is shown only when a
            // summary is present. The summary views are hidden first and shown only for a rejection.
            holder.pcvcSummaryText.setVisibility(View.GONE);
            holder.merSummaryText.setVisibility(View.GONE);
            if (lead.getPcvcStatus() == 1) {
                holder.videoLayout.setVisibility(View.VISIBLE);
                // Accepted texts use one fixed color and rejected texts use another. PCVC results
                // go to the first status text and Mer results to the second.
                holder.lastFollowupText.setText("PCVC Accepted");
                holder.lastFollowupText.setTextColor(Color.parseColor("#87d288"));
            } else if (lead.getPcvcStatus() == 2 && AppUtils.isValidString(lead.getPcvcSummary())) {
                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.lastFollowupText.setText("PCVC Rejected");
                holder.pcvcSummaryText.setVisibility(View.VISIBLE);
                holder.pcvcSummaryText.setText(lead.getPcvcSummary());
                holder.lastFollowupText.setTextColor(Color.parseColor("#f57f68"));
                holder.pcvcSummaryText.setTextColor(Color.parseColor("#f57f68"));
            } else if (lead.getMerStatus() == 1) {
                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.lastFollowupText2.setText("Mer Accepted");
                holder.lastFollowupText2.setTextColor(Color.parseColor("#87d288"));
            } else if (lead.getMerStatus() == 2 && AppUtils.isValidString(lead.getMerSummary())) {
                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.lastFollowupText2.setText("Mer Rejected");
                holder.merSummaryText.setVisibility(View.VISIBLE);
                holder.merSummaryText.setText(lead.getMerSummary());
                holder.lastFollowupText2.setTextColor(Color.parseColor("#f57f68"));
                holder.merSummaryText.setTextColor(Color.parseColor("#f57f68"));
            } else {
                // When no status case matches, the whole video block and both summaries are
                // hidden.
                holder.videoLayout.setVisibility(View.GONE);
                holder.pcvcSummaryText.setVisibility(View.GONE);
                holder.merSummaryText.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

        try {
            // The checkbox shows only in selection mode 1.
            if (selectionMode == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            holder.itemView.setTag("" + position);
            holder.callIcon.setTag("" + position);
            holder.videoIcon.setTag("" + position);
            holder.routeIcon.setTag("" + position);

            // Tapping anywhere on the row opens the detail listener with the lead at the row's
            // current adapter position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final LeadListT item = getItem(holder.getAdapterPosition());
                        if (detailListener != null) {
                            detailListener.onDetailClick(v, 0, item);
                        }
                    } catch (Exception ignored) {

                    }
                }
            });
            // The call, video and route icons each resolve the lead when the tap happens rather
            // than at bind time, so a row that moves without a rebind still passes the right lead.
            holder.callIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final LeadListT item = getItem(holder.getAdapterPosition());
                        if (callListener != null) {
                            callListener.onCallClick(v, 0, item);
                        }
                    } catch (Exception ignored) {

                    }
                }
            });

            holder.videoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final LeadListT item = getItem(holder.getAdapterPosition());
                        if (videoListener != null) {
                            videoListener.onVideoClick(v, 0, item);
                        }
                    } catch (Exception ignored) {

                    }
                }
            });

            holder.routeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final LeadListT item = getItem(holder.getAdapterPosition());
                        if (routeListener != null) {
                            routeListener.onRouteClick(v, 0, item);
                        }
                    } catch (Exception ignored) {

                    }
                }
            });

            holder.checkBox.setTag("" + position);
            // The old listener is removed before the stored state is restored. Without this,
            // setChecked on a recycled row would fire the previous lead's listener and overwrite
            // that lead's selection.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setFocusable(false);
            // The checkbox shows the lead's own selected flag, which keeps the selection across
            // scrolling and recycling; the item is non-null here because a null item returned
            // earlier.
            holder.checkBox.setChecked(getItem(position).isSelected());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        CheckBox chkVU = (CheckBox) buttonView;
                        // Both branches store the new checked state on the lead at the row's
                        // current position and report the change, so the lead's selected flag and
                        // the listener stay in step.
                        if (isChecked) {
                            final LeadListT item = getItem(holder.getAdapterPosition());
                            item.setSelected(chkVU.isChecked());
                            selectionListener.onSelectionChanged(buttonView, isChecked, item);
                        } else {
                            final LeadListT item = getItem(holder.getAdapterPosition());
                            item.setSelected(chkVU.isChecked());
                            selectionListener.onSelectionChanged(buttonView, isChecked, item);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Looks up every child view once when a row is inflated, so binding reads fields instead of
     * searching the view tree each time. Being an inner class, it can call the adapter's getItem
     * from its click handlers.
     */
    public class LeadViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final View borderView;
        public ImageView callIcon, videoIcon, routeIcon;
        public final LinearLayout colorLayout, goalLayout, videoLayout;
        public final TextView acceptText, rejectText;
        public final CheckBox checkBox;
        public TextView titleText,
                labelText,
                refLeadText,
                companyTypeText,
                pollNameText,
                leadIdText,
                applicationIdText,
                policyIdText,
                amountText,
                stageText,
                remarksText,
                nextFollowupText,
                expectStageText,
                createdDateText,
                phoneText,
                chatCountText,
                lastFollowupText,
                lastFollowupText2,
                pcvcSummaryText,
                merSummaryText;

        public LeadViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.borderView = itemView.findViewById(R.id.border_view);
            this.callIcon = itemView.findViewById(R.id.call);
            this.videoIcon = itemView.findViewById(R.id.video);
            this.routeIcon = itemView.findViewById(R.id.route_map);
            CardView cardView = itemView.findViewById(R.id.card_view);
            this.colorLayout = itemView.findViewById(R.id.viewColorlay);
            this.videoLayout = itemView.findViewById(R.id.video_lay);
            this.goalLayout = itemView.findViewById(R.id.goal_lay);
            this.acceptText = itemView.findViewById(R.id.txt_accept_lay);
            this.rejectText = itemView.findViewById(R.id.txt_reject_lay);
            this.checkBox = itemView.findViewById(R.id.chk_leadid);
            this.companyTypeText = itemView.findViewById(R.id.txt_company_type);
            this.leadIdText = itemView.findViewById(R.id.txt_leadId);
            this.applicationIdText = itemView.findViewById(R.id.txt_applicationId);
            this.policyIdText = itemView.findViewById(R.id.txt_policyId);
            this.amountText = itemView.findViewById(R.id.txt_amount);
            this.titleText = itemView.findViewById(R.id.txt_title);
            this.labelText = itemView.findViewById(R.id.lead_label_view);
            this.createdDateText = itemView.findViewById(R.id.txt_created_date);
            this.remarksText = itemView.findViewById(R.id.txt_remarks);
            this.chatCountText = itemView.findViewById(R.id.txt_chat_count);
            this.stageText = itemView.findViewById(R.id.txt_stage);
            this.phoneText = itemView.findViewById(R.id.txt_phone);
            this.refLeadText = itemView.findViewById(R.id.txt_ref_lead);
            this.pollNameText = itemView.findViewById(R.id.txt_common_poll_name);
            this.lastFollowupText = itemView.findViewById(R.id.txt_last_follopup);
            this.lastFollowupText2 = itemView.findViewById(R.id.txt_last_follopup2);
            this.pcvcSummaryText = itemView.findViewById(R.id.txt_pcvc_summary);
            this.merSummaryText = itemView.findViewById(R.id.txt_mer_summary);
            this.nextFollowupText = itemView.findViewById(R.id.txt_Next_followup);
            this.expectStageText = itemView.findViewById(R.id.txt_expect_stage);
        }

        public void bindPosition(int i) {
        }
    }

    /**
     * Each click interface receives the tapped view and the lead found at the row's adapter
     * position when the tap happened.
     */
    public interface OnCallClickListener {
        void onCallClick(View view, int position, LeadListT lead);
    }

    public interface OnVideoClickListener {
        void onVideoClick(View view, int position, LeadListT lead);
    }

    public interface OnRouteClickListener {
        void onRouteClick(View view, int position, LeadListT lead);
    }

    public interface OnDetailClickListener {
        void onDetailClick(View view, int position, LeadListT lead);
    }

    public interface OnAcceptClickListener {
        void onAcceptClick(View view, int position, LeadListT lead);
    }

    public interface OnRejectClickListener {
        void onRejectClick(View view, int position, LeadListT lead);
    }

    /**
     * Receives the tapped checkbox, its new checked state, and the lead resolved from the
     * row's adapter position.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged(View view, boolean isChecked, LeadListT lead);
    }
}
