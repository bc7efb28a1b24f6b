/*
 * Binds a paged list of draft polls into cards that show the question and up to four radio
 * options, and reports taps on each card's save button to a single listener. Each option shows
 * only when its text passes AppUtils.isValidString, so a poll with two filled options shows two
 * radio buttons. The save handler looks the poll up again at the holder's current position through
 * the static accessors at the end of the class, so the listener receives the item present at tap
 * time.
 */
package app.event.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import event.roomdb.tables.PollT;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Only one view type exists, so every holder is a PollViewHolder.
 */
public class PollDraftAdapter extends PagedListAdapter<PollT, RecyclerView.ViewHolder> {
    /**
     * Rows are the same poll when their poll ids match, and a matched row is rebound only when
     * equals reports different contents.
     */
    public static final DiffUtil.ItemCallback<PollT> diffCallback = new DiffUtil.ItemCallback<PollT>() {
        @Override
        public boolean areItemsTheSame(PollT oldItem, PollT newItem) {
            return oldItem.getPollId() == newItem.getPollId();
        }

        @Override
        public boolean areContentsTheSame(PollT oldItem, PollT newItem) {
            return oldItem.equals(newItem);
        }
    };
    public final Activity activity;

    public PollDraftAdapter(Activity activity) {
        super(diffCallback);
       UserSession.getInstance(activity);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.adapter_draft_poll, parent, false);
        return new PollViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // A wrong holder type throws here, and the outer catch leaves the row unbound.
            final PollT pollT = (PollT) getItem(position);
            final PollViewHolder pollViewHolder = (PollViewHolder) holder;
            // Placeholder rows are blanked: the question is cleared, the options are hidden and
            // the save listener is removed so taps do nothing.
            if (pollT == null) {
                pollViewHolder.getQuestionView().setText("");
                pollViewHolder.getOptionAView().setVisibility(View.GONE);
                pollViewHolder.getOptionBView().setVisibility(View.GONE);
                pollViewHolder.getOptionCView().setVisibility(View.GONE);
                pollViewHolder.getOptionDView().setVisibility(View.GONE);
                pollViewHolder.getSaveButton().setOnClickListener(null);
                return;
            }

            // Each option is handled on its own, so with options 1 and 3 filled and 2 empty, A and
            // C show while B is hidden.
            pollViewHolder.getQuestionView().setText(pollT.getPollQ());
            if(AppUtils.isValidString(pollT.getOption1())){
                pollViewHolder.getOptionAView().setVisibility(View.VISIBLE);
                pollViewHolder.getOptionAView().setText(pollT.getOption1());
            }
            else{
                pollViewHolder.getOptionAView().setVisibility(View.GONE);
            }

            if(AppUtils.isValidString(pollT.getOption2())){
                pollViewHolder.getOptionBView().setVisibility(View.VISIBLE);
                pollViewHolder.getOptionBView().setText(pollT.getOption2());
            }
            else{
                pollViewHolder.getOptionBView().setVisibility(View.GONE);
            }

            if(AppUtils.isValidString(pollT.getOption3())){
                pollViewHolder.getOptionCView().setVisibility(View.VISIBLE);
                pollViewHolder.getOptionCView().setText(pollT.getOption3());
            }
            else{
                pollViewHolder.getOptionCView().setVisibility(View.GONE);
            }

            if(AppUtils.isValidString(pollT.getOption4())){
                pollViewHolder.getOptionDView().setVisibility(View.VISIBLE);
                pollViewHolder.getOptionDView().setText(pollT.getOption4());
            }
            else{
                pollViewHolder.getOptionDView().setVisibility(View.GONE);
            }

            // These tags store the bind-time position as text; the save handler reads the adapter
            // position instead.
            pollViewHolder.getRootView().setTag("" + position);
            // The save button carries its bind-time position as a string.
            pollViewHolder.getSaveButton().setTag("" + position);

            pollViewHolder.getSaveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The poll is looked up from the holder's current adapter position.
                        // Lookup failures are swallowed, so the tap does nothing.
                        PollT pollT = getPollForClick(PollDraftAdapter.this, pollViewHolder.getAdapterPosition());
                        if (getClickListener(PollDraftAdapter.this) != null) {
                            // Action is always 0, and the poll passed is the one at the tap-time
                            // position; when that lookup fails, the listener is not called.
                            getClickListener(PollDraftAdapter.this).onPollAction(v, 0, pollT);
                        }
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }
    }


    /**
     * Null until setClickListener runs; while it is null, save taps do nothing.
     */
    public PollClickListener clickListener;

    public void setClickListener(PollClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * view is the tapped save button, action is 0 and pollT is the poll at the tapped row.
     */
    public interface PollClickListener {

        void onPollAction(View view, int action, PollT pollT);

    }

    /**
     * Caches the question, the option buttons A to D (shown for options 1 to 4 in order), the save
     * button and the row view.
     */
    public class PollViewHolder extends RecyclerView.ViewHolder {
        public final TextView questionView;
        public final RadioButton optionAView;
        public final RadioButton optionBView;
        public final RadioButton optionCView;
        public final RadioButton optionDView;
        public final Button saveButton;
        public final View rootView;

        public PollViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            questionView = itemView.findViewById(R.id.txt_question);
            RadioGroup pollOptions = itemView.findViewById(R.id.options_group);
            optionAView = itemView.findViewById(R.id.radio_option_a);
            optionBView = itemView.findViewById(R.id.radio_option_b);
            optionCView = itemView.findViewById(R.id.radio_option_c);
            optionDView = itemView.findViewById(R.id.radio_option_d);
            saveButton = itemView.findViewById(R.id.btn_save_poll_answer);
        }


        public TextView getQuestionView() {
            return questionView;
        }

        public RadioButton getOptionAView() {
            return optionAView;
        }

        public RadioButton getOptionBView() {
            return optionBView;
        }

        public RadioButton getOptionCView() {
            return optionCView;
        }

        public RadioButton getOptionDView() {
            return optionDView;
        }

        public View getRootView() {
            return rootView;
        }

        public Button getSaveButton() {
            return saveButton;
        }
    }

    /**
     * Static accessors for the save handler; parseInt is an adapter position passed straight to
     * getItem, which fails for NO_POSITION.
     */
    public static PollT getPollForClick(PollDraftAdapter pollDraftAdapter, int parseInt) {
        return pollDraftAdapter.getItem(parseInt);
    }

    public static PollClickListener getClickListener(PollDraftAdapter pollDraftAdapter) {
        return pollDraftAdapter.clickListener;
    }

}
