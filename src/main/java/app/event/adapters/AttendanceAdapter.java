/*
 * Binds a paged list of event members into rows that show a profile image, name, designation and
 * an optional presence badge. Taps on the badge and on the image go to two separately set
 * listeners. The mode string fixed at construction and each member's attendance type together
 * decide whether the badge shows, how it looks, and which status text the listeners later receive.
 * The click handlers read the member again at the holder's current adapter position through the
 * static accessors at the end of the class, so a tap reports the item present when tapped rather
 * than when bound.
 */
package app.event.adapters;

import android.app.Activity;
import android.graphics.Color;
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

import event.roomdb.tables.EventMembersT;

import app.config.AppConfig;
import app.util.AppUtils;

/**
 * Only one view type exists, so every holder is an AttendanceViewHolder and the casts in binding
 * rely on that.
 */
public class AttendanceAdapter extends PagedListAdapter<EventMembersT, RecyclerView.ViewHolder> {
    /**
     * Inflates each row and supplies the resources for the badge backgrounds.
     */
    public final Activity activity;
    /**
     * Shared diff rules: two rows are the same member when their member ids match, and a matched
     * row is rebound only when EventMembersT.equals reports a difference.
     */
    public static final DiffUtil.ItemCallback<EventMembersT> diffCallback = new DiffUtil.ItemCallback<EventMembersT>() {
        @Override
        public boolean areItemsTheSame(EventMembersT oldItem, EventMembersT newItem) {
            return oldItem.getMemberId() == newItem.getMemberId();
        }

        @Override
        public boolean areContentsTheSame(EventMembersT oldItem, EventMembersT newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Selects the badge rules and is compared case-insensitively during binding, so it must not be
     * null: a null mode throws at the first comparison and binding stops before tags and listeners
     * are set.
     */
    public final String mode;

    /**
     * Hands the shared diff callback to the paging base class so list updates are diffed by member
     * id.
     */
    public AttendanceAdapter(Activity activity, String mode) {
        super(diffCallback);
        this.activity = activity;
        this.mode = mode;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to parent itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.adapter_attandance, parent, false);
        return new AttendanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Any exception during binding is caught at the end and ignored, so a failure part way
        // leaves the remaining views as an earlier bind set them.
        try {
            // getItem can return null while a page is still loading; such a row is cleared and its
            // tags dropped so taps on it are ignored.
            final EventMembersT eventMembersT = (EventMembersT) getItem(position);
            final AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) holder;
            if (eventMembersT == null) {
                attendanceViewHolder.getImageView().setImageURI((Uri) null);
                attendanceViewHolder.getNameView().setText("");
                attendanceViewHolder.getDesignationView().setText("");
                attendanceViewHolder.getStatusView().setVisibility(View.GONE);
                attendanceViewHolder.getStatusView().setTag(null);
                attendanceViewHolder.getRootView().setTag(null);
                attendanceViewHolder.getImageView().setTag(null);
                return;
            }
            // Builds the avatar address from the configured base, then owner id, an underscore,
            // user id and .png; owner 7 with user 42 gives the base followed by 7_42.png.
            Uri uri = Uri.parse(AppConfig.getInstance().profileImageUrl + eventMembersT.getOwnerId() + "_" + eventMembersT.getUserId() + ".png");
            attendanceViewHolder.getImageView().setImageURI(uri);
            attendanceViewHolder.getNameView().setText(eventMembersT.getName());
            attendanceViewHolder.getDesignationView().setText(eventMembersT.getDesignation());
            // Default status text for listeners. Only the attendance type 5 branches replace it
            // with Present, and the hiding branches replace it with an empty string. The type 6
            // branches and the ModeratorLive branch for types 0 to 4 therefore show a Present
            // badge while listeners receive Not Present.
            String string = " Not Present ";
            // Participant modes and ModeratorRsvp never show a badge; only ModeratorView and
            // ModeratorLive can match a branch below, and any other mode ends in the hiding else.
            if (!mode.equalsIgnoreCase("ParticipantView")  && !mode.equalsIgnoreCase("ParticipantLive") && !mode.equalsIgnoreCase("ParticipantRsvp") && !mode.equalsIgnoreCase("ModeratorRsvp")) {
                // Branches are tried in order and the first match wins; type 5 gets the
                // live-coloured background and Present in both moderator modes.
                if(mode.equalsIgnoreCase("ModeratorView") && AppUtils.isValidString(eventMembersT.getAttendanceType()) && eventMembersT.getAttendanceType().equalsIgnoreCase("5")){
                    attendanceViewHolder.getStatusView().setVisibility(View.VISIBLE);
                    attendanceViewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_live_color));
                    attendanceViewHolder.getStatusView().setText(" Present ");
                    string = " Present ";

                }
                else if(mode.equalsIgnoreCase("ModeratorView") && AppUtils.isValidString(eventMembersT.getAttendanceType()) && eventMembersT.getAttendanceType().equalsIgnoreCase("6")){
                    // Type 6 in ModeratorView gets the plain background and black text.
                    attendanceViewHolder.getStatusView().setVisibility(View.VISIBLE);
                    attendanceViewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_without_color));
                    attendanceViewHolder.getStatusView().setText(" Present ");
                    attendanceViewHolder.getStatusView().setTextColor(Color.parseColor("#000000"));

                }
                else if(mode.equalsIgnoreCase("ModeratorLive") && AppUtils.isValidString(eventMembersT.getAttendanceType()) && eventMembersT.getAttendanceType().equalsIgnoreCase("6")){
                    // ModeratorLive with type 6 gets the same plain badge as ModeratorView does.
                    attendanceViewHolder.getStatusView().setVisibility(View.VISIBLE);
                    attendanceViewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_without_color));
                    attendanceViewHolder.getStatusView().setText(" Present ");
                    attendanceViewHolder.getStatusView().setTextColor(Color.parseColor("#000000"));

                }
                else if(mode.equalsIgnoreCase("ModeratorLive") && AppUtils.isValidString(eventMembersT.getAttendanceType()) && eventMembersT.getAttendanceType().equalsIgnoreCase("5")){
                    attendanceViewHolder.getStatusView().setVisibility(View.VISIBLE);
                    attendanceViewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_live_color));
                    attendanceViewHolder.getStatusView().setText(" Present ");
                    string = " Present ";

                }

                else if(mode.equalsIgnoreCase("ModeratorLive") && AppUtils.isValidString(eventMembersT.getAttendanceType()) && (eventMembersT.getAttendanceType().equals("0") || eventMembersT .getAttendanceType().equals("2") || eventMembersT.getAttendanceType().equals("3") || eventMembersT.getAttendanceType().equals("4") || eventMembersT.getAttendanceType().equals("1") || eventMembersT.getAttendanceType().isEmpty())){
                    // Only in ModeratorLive do types 0 to 4 also show a plain Present badge;
                    // ModeratorView with these types falls to the else and hides the badge.
                    attendanceViewHolder.getStatusView().setVisibility(View.VISIBLE);
                    attendanceViewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_without_color));
                    attendanceViewHolder.getStatusView().setText(" Present ");
                    attendanceViewHolder.getStatusView().setTextColor(Color.parseColor("#000000"));

                }

                else {
                    // Any other combination, including an attendance type that fails
                    // isValidString, hides the badge and sends an empty status to listeners.
                    attendanceViewHolder.getStatusView().setVisibility(View.GONE);
                    string = "";
                }
            } else {
                attendanceViewHolder.getStatusView().setVisibility(View.GONE);
                string = "";
            }

            // These tags record the bind-time position as text; the click handlers below ignore
            // them and use getAdapterPosition instead.
            attendanceViewHolder.getStatusView().setTag("" + position);
            attendanceViewHolder.getRootView().setTag("" + position);
            attendanceViewHolder.getImageView().setTag("" + position);
            // Copied into a final local so the anonymous listeners capture this bind's status
            // text.
            final String statusText = string;
            attendanceViewHolder.getStatusView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Uses the holder's current adapter position. A missing item is
                        // swallowed and the tap is dropped.
                        EventMembersT eventMembersT = getItemForClick(AttendanceAdapter.this, attendanceViewHolder.getAdapterPosition());
                        if (getClickListener(AttendanceAdapter.this) != null) {
                            // Action is always 0 and the status is trimmed, so listeners see
                            // Present, Not Present or an empty string.
                            getClickListener(AttendanceAdapter.this).onAttendanceAction(v, 0, eventMembersT, statusText.trim());
                        }
                    } catch (Exception e) {

                    }
                }
            });

            attendanceViewHolder.getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same lookup as the badge tap but reported to the image listener; an
                        // invalid position such as NO_POSITION fails inside getItem and the catch
                        // drops the tap.
                        EventMembersT eventMembersT = getItemForImageClick(AttendanceAdapter.this, attendanceViewHolder.getAdapterPosition());
                        if (getImageClickListener(AttendanceAdapter.this) != null) {
                            getImageClickListener(AttendanceAdapter.this).onAttendanceAction(v, 0, eventMembersT, statusText.trim());
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Receives badge taps; while null, badge taps do nothing.
     */
    public AttendanceClickListener clickListener;
    /**
     * Receives avatar taps and is set separately from clickListener, although both interfaces
     * share one signature.
     */
    public AttendanceActionListener imageClickListener;


    public void setClickListener(AttendanceClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setImageClickListener(AttendanceActionListener itemClickListener) {
        this.imageClickListener = itemClickListener;
    }

    /**
     * Callback for badge taps: view is the tapped badge, action is 0 and status is the trimmed
     * status text.
     */
    public interface AttendanceClickListener {

        void onAttendanceAction(View view, int action, EventMembersT eventMembersT, String status);

    }

    public interface AttendanceActionListener {

        void onAttendanceAction(View view, int action, EventMembersT eventMembersT, String status);

    }

    /**
     * Looks up the row's child views once per inflated layout so binding avoids repeated
     * findViewById calls; rootView is the whole row.
     */
    public class AttendanceViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView imageView;
        public final TextView nameView;
        public final TextView designationView;
        public final TextView statusView;
        public final View rootView;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            imageView =   itemView.findViewById(R.id.image);
            nameView =   itemView.findViewById(R.id.txt_speaker_name);
            designationView =   itemView.findViewById(R.id.txt_desg);
            statusView =   itemView.findViewById(R.id.txt_status);
            rootView = itemView;
        }

        public SimpleDraweeView getImageView() {
            return imageView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getDesignationView() {
            return designationView;
        }

        public TextView getStatusView() {
            return statusView;
        }

        public View getRootView() {
            return rootView;
        }
    }


    /**
     * Static accessors used from the anonymous click handlers; parseInt is an adapter position
     * passed straight to getItem.
     */
    public static EventMembersT getItemForClick(AttendanceAdapter attendanceAdapter, int parseInt) {
        return attendanceAdapter.getItem(parseInt);
    }

    public static AttendanceClickListener getClickListener(AttendanceAdapter attendanceAdapter) {
        return attendanceAdapter.clickListener;
    }

    public static EventMembersT getItemForImageClick(AttendanceAdapter attendanceAdapter, int parseInt) {
        return attendanceAdapter.getItem(parseInt);
    }

    public static AttendanceActionListener getImageClickListener(AttendanceAdapter attendanceAdapter) {
        return attendanceAdapter.imageClickListener;
    }
}
