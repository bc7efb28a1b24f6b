/*
 * Displays a paged list of event members as speaker rows, each with an avatar, a name and a
 * designation. PagedListAdapter receives pages from a PagedList and uses DIFF_CALLBACK to work out
 * which rows changed between list versions. onCreateViewHolder inflates the same row layout for
 * every position. onBindViewHolder fills the row from getItem, which can return null for a
 * placeholder that is not loaded yet.
 */
package app.event.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import event.roomdb.tables.EventMembersT;

import app.config.AppConfig;

public class SpeakersAdapter extends PagedListAdapter<EventMembersT, RecyclerView.ViewHolder> {
    @NonNull
    public static final DiffUtil.ItemCallback<EventMembersT> DIFF_CALLBACK = new DiffUtil.ItemCallback<EventMembersT>() {
        @Override
        public boolean areItemsTheSame(@NonNull EventMembersT oldItem, @NonNull EventMembersT newItem) {
            // Row identity depends only on the member id, so a member whose other fields changed
            // keeps its row and is rebound in place rather than removed and reinserted.
            return oldItem.getMemberId() == newItem.getMemberId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull EventMembersT oldItem, @NonNull EventMembersT newItem) {
            // Runs only for rows with the same id; a false result makes the list rebind that row
            // with the new item.
            return oldItem.equals(newItem);
        }
    };
    @Nullable
    public final Activity activity;

    @Override
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The activity is the inflater's context, and the row is inflated against the parent for
        // its layout params but left unattached, as RecyclerView requires.
        return new SpeakerViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.adpater_speakers_info, parent, false));
    }

    public class SpeakerViewHolder extends RecyclerView.ViewHolder {
        
        @NonNull
        public final SimpleDraweeView imageView;
        @NonNull
        public final TextView nameView;
        @NonNull
        public final TextView designationView;
        @NonNull
        public final View rootView;

        public SpeakerViewHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.nameView = view.findViewById(R.id.txt_speaker_name);
            this.designationView = view.findViewById(R.id.txt_desg);
            this.rootView = view;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding is swallowed, which can leave the row partly filled.
        try {
            EventMembersT speakersT = getItem(position);
            SpeakerViewHolder speakerViewHolder = (SpeakerViewHolder) holder;
            if (speakersT == null) {
                // All three views are cleared because the holder may be recycled from a filled row
                // and would otherwise show the previous speaker.
                speakerViewHolder.imageView.setImageURI((Uri) null);
                speakerViewHolder.nameView.setText("");
                speakerViewHolder.designationView.setText("");
                return;
            }
            // The avatar URL is "<profileImageBaseUrl><ownerId>_<userId>.png". A placeholder item
            // from paging shows an empty row.
            Uri avatarUri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + speakersT.getOwnerId() + "_" + speakersT.getUserId() + ".png");
            speakerViewHolder.imageView.setImageURI(avatarUri);
            speakerViewHolder.nameView.setText(speakersT.getName());
            speakerViewHolder.designationView.setText(speakersT.getDesignation());
            // The tag holds the position as text, for example "3" for the fourth row, and is set
            // only for filled rows.
            speakerViewHolder.rootView.setTag("" + position);
        } catch (Exception e) {
        }
    }

    public SpeakersAdapter(@Nullable Activity activity) {
        // DIFF_CALLBACK is handed to the paging base class, which runs the comparison whenever a
        // new list is submitted.
        super(DIFF_CALLBACK);
        this.activity = activity;
    }
}
