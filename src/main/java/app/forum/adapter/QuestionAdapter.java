/*
 * Shows forum questions as a paged RecyclerView list that uses a single row layout. Each bind
 * fills the title, tag, note, relative date with creator name, an Open or Closed badge and a star
 * for type 2. It also looks up comment and spam counts in a map keyed by the question id as text.
 * The counts map and the spam flag are plain fields, set from outside through setCounts and
 * setShowSpam and read only when a row binds. Row and tag clicks go to one listener, which tells
 * them apart by the second argument: 0 for the row, 1 for the tag.
 */
package app.forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateHelper;
import app.util.AppUtils;
import app.util.TimeAgoFormatter;
import app.util.UserSession;

import com.norrorex.on.R;

import download.util.Logger;

import forum.roomdb.tables.ForumCount;
import forum.roomdb.tables.ForumQuestionT;

import java.util.HashMap;

public class QuestionAdapter extends PagedListAdapter<ForumQuestionT, QuestionAdapter.QuestionViewHolder> {

    /**
     * Rows match by question id and are rebound when the entity's equals reports a change. A
     * change in counts alone is not seen by this callback, because counts are kept outside the
     * items.
     */
    public static final DiffUtil.ItemCallback<ForumQuestionT> diffCallback = new DiffUtil.ItemCallback<ForumQuestionT>() {
        @Override
        public boolean areItemsTheSame(@NonNull ForumQuestionT oldItem, @NonNull ForumQuestionT newItem) {
            return oldItem.getQuestionId().equals(newItem.getQuestionId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ForumQuestionT oldItem, @NonNull ForumQuestionT newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Null until setListener is called; clicks are ignored while it is null.
     */
    public OnQuestionClickListener listener;
    /**
     * Keyed by the question id turned into text, so question id 17 is looked up under "17".
     */
    public HashMap<String, ForumCount> counts = new HashMap<>();
    /**
     * While false, the spam count view is hidden on every bind.
     */
    public boolean showSpam=false;

    /**
     * Neither singleton obtained here is kept; both return values are discarded.
     */
    public QuestionAdapter(Context context) {
        super(diffCallback);
        UserSession.getInstance(context);
        DateHelper.getInstance(context);
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView titleText;
        public final TextView descriptionText;
        public final TextView statusText;
        public final TextView tagText;
        public final ImageView starMark;
        public final TextView conversionCountText;
        public final TextView spamCountText;
        public View rootView;

        public QuestionViewHolder(View view) {
            super(view);
            rootView = view;
            dateText = view.findViewById(R.id.txt_date);
            titleText = view.findViewById(R.id.txt_title);
            descriptionText = view.findViewById(R.id.txt_des);
            statusText = view.findViewById(R.id.txt_status);
            tagText = view.findViewById(R.id.txt_tag);
            starMark = view.findViewById(R.id.img_star_mark);
            conversionCountText = view.findViewById(R.id.txt_conversion_count);
            spamCountText = view.findViewById(R.id.txt_spam_count);
        }
    }

    public interface OnQuestionClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(QuestionAdapter.OnQuestionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag. Rows already on screen change on their next bind, so the list has to
     * be notified for visible rows to update.
     */
    public void setShowSpam(boolean showSpam)
    {
        this.showSpam=showSpam;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {

        try {
            ForumQuestionT questionT = getItem(position);

            // Counts are bound inside their own try, so a failure here is logged and the rest of
            // the row still binds.
            try {

                ForumCount forumCount = counts.get(""+ questionT.getQuestionId());
                if(forumCount != null) {
                    holder.conversionCountText.setText(" " + forumCount.getCommentCount());
                    holder.spamCountText.setText(" " + forumCount.getSpamCount());
                }
                else  {
                    // A question with no entry in the map shows zero comments and zero spam, with
                    // the same leading space as real counts.
                    holder.conversionCountText.setText(" "+0);
                    holder.spamCountText.setText(" " + 0);
                }

                if(showSpam) holder.spamCountText.setVisibility(View.VISIBLE);
                else holder.spamCountText.setVisibility(View.GONE);
            } catch (Exception e) {
                Logger.logException(e);
            }


            holder.titleText.setText(questionT.getTitle());
            holder.tagText.setText("" + questionT.getTag());

            // An invalid note hides the description and also clears its text, so a recycled row
            // does not show an earlier note.
            if (AppUtils.isValidString(questionT.getNote())) {
                holder.descriptionText.setText(questionT.getNote());
                holder.descriptionText.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionText.setVisibility(View.GONE);
                holder.descriptionText.setText("");
            }

            String date = TimeAgoFormatter.formatTimeAgo(questionT.getCreatedTime());
            holder.dateText.setText(date + ", " + questionT.getCreatedName());

            Logger.logMessage("status=" + questionT.getStatus());
            // Only status 1 and 2 set the badge; any other status clears the text and
            // background.
            if (questionT.getStatus() == 1) {
                holder.statusText.setText("Open");
                holder.statusText.setBackgroundResource(R.drawable.round_corner_green);
            } else if (questionT.getStatus() == 2) {
                holder.statusText.setText("Closed");
                holder.statusText.setBackgroundResource(R.drawable.round_corner_orang);
            } else {
                holder.statusText.setText("");
                holder.statusText.setBackgroundResource(0);
            }

            // Type 2 shows the star mark, and every other type hides it.
            if (questionT.getType() == 2)
                holder.starMark.setVisibility(View.VISIBLE);
            else holder.starMark.setVisibility(View.GONE);

            // The tags pass the bound question and its tag text to the listener, which receives
            // only 0 or 1 and not the adapter position.
            holder.rootView.setTag(questionT);
            holder.tagText.setTag("" + questionT.getTag());

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (listener != null) listener.onItemClick(v, 0);
                    } catch (Exception e) {
                        Logger.logException(e);

                    }
                }
            });

            holder.tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (listener != null)
                            listener.onItemClick(v, 1);
                    } catch (Exception e) {
                        Logger.logException(e);

                    }
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * viewType is ignored because every row uses the same question layout; inflation uses the
     * parent's context.
     */
    @Override
    public QuestionAdapter.QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_forum_question_item, parent, false);
        return new QuestionViewHolder(itemView);
    }

    /**
     * Replaces the map reference without notifying, so new counts appear when rows next bind, and
     * later edits to the passed map are seen here too.
     */
    public void setCounts(HashMap<String, ForumCount> counts) {
        this.counts = counts;
    }

}
