/*
 * Shows paged conference rows, where DIFF_CALLBACK lets the paging adapter match rows by campaign
 * id and redraw a row only when its item is no longer equal. Each bound row shows the moderator
 * name, the member count with a reformatted creation time, a profile image and a details block.
 * Each row also offers join and report actions. Clicks go to the single listener set through
 * setListener along with a type code, and the clicked item rides along as the view tag.
 */
package app.conference.list2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.config.AppConfig;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

import videoconference.roomdb.tables.VideoConferenceT;

public class ConferenceAdapter extends PagedListAdapter<VideoConferenceT, ConferenceAdapter.ConferenceViewHolder> {

    /**
     * May be null. Each click handler reads it at click time, so a listener set after binding
     * still receives clicks.
     */
    public ConferenceClickListener listener;

    public final Context context;
    public final UserSession session;
    public final DateHelper dateHelper;
    /**
     * Read once in the constructor and compared case-insensitively with each item's user id. If it
     * is null, every bind throws into the outer catch and the row comes out blank.
     */
    public final String currentUserId;
    public static final DiffUtil.ItemCallback<VideoConferenceT> DIFF_CALLBACK = new DiffUtil.ItemCallback<VideoConferenceT>() {
        @Override
        public boolean areItemsTheSame(VideoConferenceT oldItem, VideoConferenceT newItem) {
            // Rows are matched by campaign id, so getCampaignId must not return null here.
            return oldItem.getCampaignId().equals(newItem.getCampaignId());
        }

        @Override
        public boolean areContentsTheSame(VideoConferenceT oldItem, VideoConferenceT newItem) {
            // Relies on the item class's equals. Without an override, only the same instance
            // counts as unchanged, and every refreshed item redraws.
            return oldItem.equals(newItem);
        }
    };

    public ConferenceAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.session = UserSession.getInstance(context);
        this.dateHelper = DateHelper.getInstance(context);
        this.currentUserId = this.session.getUserId();
    }

    @Override
    public ConferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_video_conference_item, parent, false);
        return new ConferenceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ConferenceViewHolder holder, int position) {
        // Any failure while binding is swallowed, so a bad item leaves the row cleared
        // instead of crashing.
        try {
            // getItem can return null for a placeholder. The resulting exception lands in the
            // outer catch, and the row is cleared.
            VideoConferenceT conference = getItem(position);
            holder.nameText.setText(conference.getModName());
            // Example: a count of 5 gives "5 mem, " followed by the creation date converted from
            // the date-time pattern to its 12-hour form.
            String timestamp = conference.getCount() + " mem, ";
            String createdAt = dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern,
                    conference.getCreatedDate());
            timestamp += createdAt;
            holder.timestampText.setText(timestamp);
            try {
                // The image path is the base URL, then owner id, "_", the item's user id and
                // ".png". For example, owner 7 and user 42 give base + "7_42.png". A failure here
                // only skips the image, not the row.
                Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + this.session.getOwnerId()
                        + "_" + conference.getUserId() + ".png");
                holder.profileImage.setImageURI(uri);
            } catch (Exception e) {
            }
            // Sections are joined by blank lines. The agenda appears only when valid, moderator
            // and participants always appear, and the schedule appears only when valid.
            String details = "";
            if (AppUtils.isValidString(conference.getAgenda())) {
                details += "Agenda : " + conference.getAgenda() + "\n\n";
            }
            details += "Moderator : " + conference.getModName() + "\n\nParticipants : " + conference.getCount();
            if (AppUtils.isValidString(conference.getSchedDate())) {
                details += "\n\nScheduled at : " + conference.getSchedDate();
            }
            holder.messageText.setText(details);
            // The report action is shown only on conferences whose user id matches the current
            // user.
            if (currentUserId.equalsIgnoreCase(conference.getUserId())) {
                holder.reportText.setVisibility(View.VISIBLE);
            } else {
                holder.reportText.setVisibility(View.GONE);
            }
            // A status of 0 hides the join action, and any other value shows it.
            if (conference.getStatus() == 0) {
                holder.joinText.setVisibility(View.GONE);
            } else {
                holder.joinText.setVisibility(View.VISIBLE);
            }
            // The item is stored in each tag so the listener can read it back from the clicked
            // view.
            holder.reportText.setTag(conference);
            holder.joinText.setTag(conference);
            holder.joinText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (listener != null) {
                            // Type 1 marks a join click and type 2 below marks a report click.
                            // Exceptions thrown by the listener are swallowed.
                            listener.onItemClick(v, 1);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            holder.reportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (listener != null) {
                            listener.onItemClick(v, 2);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ignored) {
            // Resets every view the try block touches, because a recycled holder would otherwise
            // keep the previous row's text, image, tags and click handlers.
            holder.nameText.setText("");
            holder.timestampText.setText("");
            holder.messageText.setText("");
            holder.profileImage.setImageURI((Uri) null);
            holder.joinText.setTag(null);
            holder.reportText.setTag(null);
            holder.joinText.setOnClickListener(null);
            holder.reportText.setOnClickListener(null);
            holder.joinText.setVisibility(View.GONE);
            holder.reportText.setVisibility(View.GONE);
        }
    }

    public void setListener(ConferenceClickListener listener) {
        this.listener = listener;
    }

    public interface ConferenceClickListener {
        public void onItemClick(View v, int type);
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    public class ConferenceViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView profileImage;
        public final TextView nameText;
        public final TextView timestampText;
        public final TextView messageText;
        public final TextView joinText;
        public final TextView reportText;

        public ConferenceViewHolder(View v) {
            super(v);
            this.profileImage = v.findViewById(R.id.img_profile);
            SimpleDraweeView campPic = v.findViewById(R.id.img_cam_pic);
            this.nameText = v.findViewById(R.id.txt_name);
            this.messageText = v.findViewById(R.id.txt_cam_mssg);
            this.joinText = v.findViewById(R.id.txt_join);
            this.reportText = v.findViewById(R.id.txt_report);
            this.timestampText = v.findViewById(R.id.txt_timestamp);
        }
    }
}
