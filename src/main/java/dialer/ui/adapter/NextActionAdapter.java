/*
 * Binds paged follow-up records into rows that show a typed, timestamped title, an optional note
 * and a selection check box. Each bind parses the record's reminder time with parseFormat and
 * prints it again with displayFormat. The title prefix comes from the follow-up type. The click
 * and check callbacks fetch the record again at the holder's current position through the itemFor
 * methods. Row taps open LeadDetailsActivity for the record's ref id, and
 * check changes go to the NextActionCheckListener given to setListener.
 */
package dialer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import syvanor.ui.LeadDetailsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.AppUtils;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * A paged RecyclerView adapter for listing follow-up next actions with selection check boxes.
 */
public class NextActionAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {
    /**
     * Used both to inflate rows and to start the lead details screen from a row tap.
     */
    private final Context context;

    /**
     * The caller's list of ids, which may be null. When it is present, whether a record's
     * follow-up id is in it sets the check state on bind, overriding the record's own selected
     * flag.
     */
    private final List<String> selectedIds;

    /**
     * Reads reminder times in the 24-hour "yyyy-MM-dd HH:mm:ss" form; text in any other form makes
     * parse throw.
     */
    private final SimpleDateFormat parseFormat;

    /**
     * Prints parsed reminder times as day, short month name, two-digit year and a 12-hour clock
     * with an AM/PM marker.
     */
    private final DateFormat displayFormat;
    /**
     * Paging diff rules: two records are the same row when their follow-up ids match. That row is
     * rebound when FollowupListT.equals reports different contents.
     */
    private static final DiffUtil.ItemCallback<FollowupListT> diffCallback = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(
                FollowupListT oldItem, FollowupListT newItem) {
            if (oldItem.getFollowupId().equals(newItem.getFollowupId())
            ) {
                return true;
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(
                @NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * When selectedIds is null, only each record's own selected flag sets the check boxes.
     */
    public NextActionAdapter(Context context, List<String> selectedIds) {
        super(diffCallback);
        this.context = context;
        this.selectedIds = selectedIds;
        displayFormat = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Stays null until setListener is called; the check callback reports through it.
     */
    private NextActionCheckListener listener;

    public void setListener(NextActionCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            final FollowupListT item = getItem(position);
            NextActionViewHolder viewHolder = (NextActionViewHolder) holder;

            // Only records whose reminder time passes AppUtils.isValidString and is not "0" get
            // a filled row; the rest go to the hiding branch below.
            if (AppUtils.isValidString(item.getRemiderTime()) && !item.getRemiderTime().equalsIgnoreCase("0")) {
                viewHolder.getItemView().setVisibility(View.VISIBLE);

                if (AppUtils.isValidString(item.getRemarks())) {
                    viewHolder.getNoteView().setVisibility(View.VISIBLE);
                    viewHolder.getNoteView().setText("" + item.getRemarks().trim());
                } else {
                    viewHolder.getNoteView().setVisibility(View.GONE);
                }

                // Parsed once here and reused by every title branch that follows.
                Date cDate = parseFormat.parse(item.getRemiderTime());

                // Type "16" becomes a Visit when the estimated hours pass
                // AppUtils.isValidString and are not "0", otherwise a Call. Type "19" becomes
                // an Appointment, and any other type hides the title. For example, type "16" with
                // estHours "2" gives "Visit - " followed by the formatted reminder time.
                if (item.getFollowupType().equalsIgnoreCase("16")) {
                    if (AppUtils.isValidString(item.getEstHours()) && !item.getEstHours().equals("0")) {
                        viewHolder.getTitleView().setVisibility(View.VISIBLE);
                        viewHolder.getTitleView().setText("Visit - " + displayFormat.format(cDate));
                    } else {
                        viewHolder.getTitleView().setVisibility(View.VISIBLE);
                        viewHolder.getTitleView().setText("Call - " + displayFormat.format(cDate));
                    }
                } else if (item.getFollowupType().equalsIgnoreCase("19")) {
                    viewHolder.getTitleView().setVisibility(View.VISIBLE);
                    viewHolder.getTitleView().setText("Appointment - " + displayFormat.format(cDate));
                } else {
                    viewHolder.getTitleView().setVisibility(View.GONE);
                }

                // The record is looked up at tap time by the holder's current position rather than
                // captured here.
                viewHolder.getItemView().setTag("" + position);
                viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            FollowupListT item = itemForClick(holder.getAdapterPosition());
                            Intent intent = new Intent(getContext(), LeadDetailsActivity.class);
                            intent.putExtra("leadId", "" + item.getRefId());
                            getContext().startActivity(intent);
                        } catch (Exception ex) {
                        }
                    }
                });

                viewHolder.getCheckBox().setTag("" + position);
                // The previous listener is removed first, so the setChecked calls below, which
                // restore state on a recycled holder, do not report a change for the record the
                // holder showed before.
                viewHolder.getCheckBox().setOnCheckedChangeListener(null);


                viewHolder.getCheckBox().setFocusable(false);

                // Starts from the record's own flag; when selectedIds is present, the check that
                // follows replaces it.
                viewHolder.getCheckBox().setChecked(getItem(position).isSelected());

                if (selectedIds != null) {
                    viewHolder.getCheckBox().setChecked(selectedIds.contains(item.getFollowupId()));
                }

                viewHolder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        try {
                            CheckBox checkBox = (CheckBox) buttonView;
                            FollowupListT item;
                            // Both branches fetch the record by the holder's current position, then hand
                            // the view, the new state and the record to the listener.
                            if (isChecked) {
                                item = itemForSelect(holder.getAdapterPosition());
                                item.setSelected(checkBox.isChecked());
                            } else {
                                item = itemForDeselect(holder.getAdapterPosition());
                                item.setSelected(checkBox.isChecked());
                            }
                            getListener().onItemChecked(buttonView, isChecked, item);
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                // Hides the whole row and its text views for records without a usable reminder
                // time.
                viewHolder.getItemView().setVisibility(View.GONE);
                viewHolder.getSubtitleView().setVisibility(View.GONE);
                viewHolder.getNoteView().setVisibility(View.GONE);
                viewHolder.getTitleView().setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view =
                layoutInflater.inflate(R.layout.adapter_next_actions, viewGroup, false);

        return new NextActionViewHolder(view);
    }


    public interface NextActionCheckListener {
        void onItemChecked(View view, boolean isChecked, FollowupListT item);
    }

    /**
     * Finds the row's title, note and check box views once, so each bind only sets their text and
     * visibility.
     */
    public class NextActionViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView noteView;
        private final CheckBox checkBox;
        private final View itemView;


        public TextView subtitleView;

        public NextActionViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.txt_title);
            noteView = view.findViewById(R.id.txt_note);
            checkBox = view.findViewById(R.id.chk_img);
            itemView = view;
        }

        /**
         * Returns the label display view.
         */
        public TextView getTitleView() {
            return titleView;
        }

        public View getItemView() {
            return itemView;
        }

        public TextView getSubtitleView() {
            return subtitleView;
        }

        public TextView getNoteView() {
            return noteView;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }


    }

    public Context getContext() {
        return context;
    }

    public NextActionCheckListener getListener() {
        return listener;
    }

    /**
     * Each itemFor method returns the record at the given adapter position. Paging can return null
     * for positions not yet loaded.
     */
    public FollowupListT itemForClick(int tag) {
        return getItem(tag);
    }

    public FollowupListT itemForSelect(int tag) {
        return getItem(tag);
    }

    public FollowupListT itemForDeselect(int tag) {
        return getItem(tag);
    }
}
