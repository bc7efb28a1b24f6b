/*
 * A RecyclerView adapter over a mixed list. CalendarInfoT objects become event rows and every
 * other item is bound as a HeaderDate header. getItemViewType returns 2 for events and 1
 * otherwise. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item
 * and its holder to match. The list is held by reference, so the caller changes it and then calls
 * a notify method. Event rows choose an icon and label by follow type and show the created time
 * through DateHelper, and headers turn yyyy-MM-dd text into a shorter display date.
 */
package app.timeline2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.model.CalendarInfoT;
import common.model.HeaderDate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;

public class TimelineAdapter2 extends RecyclerView.Adapter {
    /**
     * Assigned directly from the constructor argument, so the adapter and the caller share one
     * list.
     */
    private final ArrayList<Object> items ;
    private LayoutInflater inflater  = null;
    /**
     * Display pattern for header dates, for example "05 Mar 20".
     */
    private final DateFormat dateFormat;
    /**
     * Parse pattern for header values; its output is fed to dateFormat.
     */
    private final SimpleDateFormat isoDateFormat;
    private final DateHelper dateHelper;
    /**
     * Public field that callers set directly; null means clicks are ignored.
     */
    public OnItemClickListener listener;

    public TimelineAdapter2(Context context, ArrayList<Object> items) {
        this.items = items;
        // The inflater comes from the context's system service.
        inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        dateFormat = new SimpleDateFormat("dd MMM yy");
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateHelper = DateHelper.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a CalendarInfoT, including a HeaderDate, gets type 1 and is later
        // cast to HeaderDate.
        if (items.get(position) instanceof CalendarInfoT)
            return 2;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EventViewHolder) {
            EventViewHolder item = (EventViewHolder) holder;
            final CalendarInfoT eventObject = (CalendarInfoT) items.get(position);

            try {
                // The title row appears only when the note is valid, and it then shows the
                // creator's name.
                if (AppUtils.isValidString(eventObject.getNote())) {
                    item.getTitle().setVisibility(View.VISIBLE);
                    item.getTitle().setText(eventObject.getCreatedBy());
                }
                else {
                    item.getTitle().setVisibility(View.GONE);
                }

                // Three cases: GPS, visit punch, and a default "Next Visit" label for every other
                // follow type. Only the last two add the remarks.
                if (eventObject.getFollowType() == StatusCodes.FOLLOW_TYPE_GPS){
                    item.getImage().setImageResource(R.drawable.ic_location);
                    item.getNote().setText("Type - Gps Added");
                }
                else if (eventObject.getFollowType() == StatusCodes.FOLLOW_TYPE_VISIT_PUNCH){
                    item.getImage().setImageResource(R.drawable.ic_office);
                    item.getNote().setText("Type - Visit Punch" + " \nRemarks : " + eventObject.getNote());
                }
                else {
                    item.getImage().setImageResource(R.drawable.lm_visit);
                    item.getNote().setText("Type - Next Visit" + " \nRemarks : " + eventObject.getNote());
                }

                // The created date is formatted with DateHelper's 12-hour date-time pattern.
                item.getTime().setText(""+dateHelper.formatMillis(eventObject.getCreatedDate(), DateHelper.dateTime12hPattern));

                // The event is stored on the row view as its tag.
                item.getView().setTag(eventObject);
                item.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every row reports position 0; the event itself can be read from the
                        // view's tag.
                        if (listener != null)
                            listener.onItemClick(view, 0);
                    }
                });

            } catch (Exception ignored) {}
        }
        else {
            // Any holder that is not an EventViewHolder was created by onCreateViewHolder as a
            // HeaderViewHolder for type 1.
            HeaderViewHolder item = ((HeaderViewHolder) holder);
            final HeaderDate eventObject = (HeaderDate) items.get(position);

            try {
                // The header value must be in yyyy-MM-dd form. For example, "2020-03-05" is shown
                // as "05 Mar 20". If it fails to parse, the raw header date text is shown.
                Date fDate = isoDateFormat.parse(eventObject.getHeaderDateV());

                item.getTitle().setText(""+dateFormat.format(fDate) );
            } catch (Exception e) {
                item.getTitle().setText(eventObject.getHeaderDateV());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;

        // Type 2 inflates the event layout; every other type gets the header layout.
        if (viewType == 2){
            v = inflater.inflate(R.layout.adapter_task_followup_past_item, parent, false);
            holder = new EventViewHolder(v);
        } else {
            v = inflater.inflate(R.layout.adapter_timeline_header, parent, false);
            holder = new HeaderViewHolder(v);
        }

        return holder;
    }

    /**
     * Caches the row's child views once, so binding does not repeat findViewById.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder{
        private final View view;
        private final TextView title;
        private final TextView note;
        private final TextView time;
        private final SimpleDraweeView image;

        public EventViewHolder(View view) {
            super(view);
            this.view = view;
            this.title = view.findViewById(R.id.txt_task_title);
            this.note = view.findViewById(R.id.txt_task_note);
            TextView status = view.findViewById(R.id.txt_status);
            this.time = view.findViewById(R.id.txt_task_time);
            this.image = view.findViewById(R.id.event_img);
        }

        public TextView getTitle() {
            return title;
        }

        public SimpleDraweeView getImage() {
            return image;
        }

        public TextView getNote() {
            return note;
        }

        public TextView getTime() {
            return time;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Holds only the header's title text.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        private final TextView title;

        public HeaderViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.txt_title);
        }

        public TextView getTitle() {
            return title;
        }
    }

    /**
     * Callback for event-row clicks. The adapter passes the clicked view and 0 as the position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
