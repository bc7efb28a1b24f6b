/*
 * Binds a paged list of polls to cards that show a question, up to four answer options and a save
 * button, and reports the user's choice through a listener. Each bind shows only the options that
 * have text. It then marks an option as already answered when that option's result holds the
 * current user id, which also hides save. The user id comes from a UserSession fetched at
 * construction and is read again on every bind. The save tap reads the radio buttons' checked
 * state at click time rather than the bound data.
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

public class PollAdapter extends PagedListAdapter<PollT, RecyclerView.ViewHolder> {

    /**
     * Polls match by getPollId and count as unchanged only when PollT.equals agrees. An updated
     * result list therefore rebinds the card and refreshes its answered state.
     */
    public static final DiffUtil.ItemCallback<PollT> diffCallback = new DiffUtil.ItemCallback<PollT>() {
        @Override
        public boolean areItemsTheSame(@NonNull PollT oldItem, @NonNull PollT newItem) {
            return oldItem.getPollId() == newItem.getPollId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull PollT oldItem, @NonNull PollT newItem) {
            return oldItem.equals(newItem);
        }

    };

    public final Activity activity;
    public final UserSession userSession;

    /**
     * UserSession is looked up once here, and its user id is read on every bind to decide which
     * options the current user has already answered.
     */
    public PollAdapter(Activity activity, String role) {
        super(diffCallback);
        this.userSession = UserSession.getInstance(activity);
        this.activity = activity;
    }

    // Event callback listener
    public OnPollAnswerListener listener;

    public interface OnPollAnswerListener {
        void onAnswerSaved(View view, int position, PollT poll, String selectedOption);
    }

    public void setListener(OnPollAnswerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // A placeholder that is not loaded yet gives a null poll. The first dereference then
            // throws, and the catch leaves the holder as it was.
            PollT poll = getItem(position);
            PollViewHolder pollViewHolder = (PollViewHolder) holder;

            pollViewHolder.questionView.setText(poll.getPollQ());

            // All four options follow the same rule: text that AppUtils.isValidString accepts is
            // shown on its button, and anything else hides the button. A poll with only two
            // options therefore shows buttons A and B and hides C and D.
            if (AppUtils.isValidString(poll.getOption1())) {
                pollViewHolder.optionAButton.setVisibility(View.VISIBLE);
                pollViewHolder.optionAButton.setText(poll.getOption1());
            } else {
                pollViewHolder.optionAButton.setVisibility(View.GONE);
            }

            if (AppUtils.isValidString(poll.getOption2())) {
                pollViewHolder.optionBButton.setVisibility(View.VISIBLE);
                pollViewHolder.optionBButton.setText(poll.getOption2());
            } else {
                pollViewHolder.optionBButton.setVisibility(View.GONE);
            }

            if (AppUtils.isValidString(poll.getOption3())) {
                pollViewHolder.optionCButton.setVisibility(View.VISIBLE);
                pollViewHolder.optionCButton.setText(poll.getOption3());
            } else {
                pollViewHolder.optionCButton.setVisibility(View.GONE);
            }

            if (AppUtils.isValidString(poll.getOption4())) {
                pollViewHolder.optionDButton.setVisibility(View.VISIBLE);
                pollViewHolder.optionDButton.setText(poll.getOption4());
            } else {
                pollViewHolder.optionDButton.setVisibility(View.GONE);
            }


            // A result list containing the current user id marks that option as the user's answer
            // and hides save. The checked state and save visibility are reset first so a recycled
            // holder does not carry over the previous poll's state.
            // contains is a substring test if the result is a String.
            pollViewHolder.optionAButton.setChecked(false);
            pollViewHolder.optionBButton.setChecked(false);
            pollViewHolder.optionCButton.setChecked(false);
            pollViewHolder.optionDButton.setChecked(false);
            pollViewHolder.saveButton.setVisibility(View.VISIBLE);
            // The four checks are independent. If the user id appears in more than one result
            // list, every matching button is checked, and save is hidden as soon as one of them
            // matches.
            if(poll.getOption1Result()!=null && poll.getOption1Result().contains(userSession.getUserId())){
                pollViewHolder.optionAButton.setChecked(true);
                pollViewHolder.saveButton.setVisibility(View.GONE);
            }

            if(poll.getOption2Result() !=null && poll.getOption2Result().contains(userSession.getUserId())){
                pollViewHolder.optionBButton.setChecked(true);
                pollViewHolder.saveButton.setVisibility(View.GONE);
            }

            if(poll.getOption3Result() !=null && poll.getOption3Result().contains(userSession.getUserId())){
                pollViewHolder.optionCButton.setChecked(true);
                pollViewHolder.saveButton.setVisibility(View.GONE);
            }

            if(poll.getOption4Result() !=null && poll.getOption4Result().contains(userSession.getUserId())){
                pollViewHolder.optionDButton.setChecked(true);
                pollViewHolder.saveButton.setVisibility(View.GONE);
            }


            // The position tags are text such as "2" and reflect the position at bind time.
            pollViewHolder.saveButton.setTag(position + "");
            pollViewHolder.rootView.setTag(position + "");
            pollViewHolder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The poll is read at click time from the holder's current adapter
                        // position. If that position is NO_POSITION, -1, getItem throws and the
                        // catch drops the click.
                        PollT clickedPoll = getItem(pollViewHolder.getAdapterPosition());

                        // The first checked button in A to D order wins, and its label is sent
                        // rather than its index; with none checked the listener gets null. For
                        // example, with B checked on a poll whose second option is Yes, selected
                        // is Yes.
                        String selected = null;
                        if(pollViewHolder.optionAButton.isChecked()){
                            selected = pollViewHolder.optionAButton.getText().toString();
                        }else if(pollViewHolder.optionBButton.isChecked()){
                            selected = pollViewHolder.optionBButton.getText().toString();
                        }else if(pollViewHolder.optionCButton.isChecked()){
                            selected = pollViewHolder.optionCButton.getText().toString();
                        }else if(pollViewHolder.optionDButton.isChecked()){
                            selected = pollViewHolder.optionDButton.getText().toString();
                        }

                        if(listener !=null){
                            // The position argument is always 0, so the listener must identify the
                            // poll by clickedPoll.
                            listener.onAnswerSaved(view, 0, clickedPoll, selected);
                        }
                    } catch (Exception ex) {

                    }
                }
            });

        } catch (Exception ex) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.adapter_poll_questions, parent, false);
        holder = new PollViewHolder(view);
        return holder;
    }

    public class PollViewHolder extends RecyclerView.ViewHolder{
        public final View rootView;
        public final TextView questionView;
        public final RadioButton optionAButton;
        public final RadioButton optionBButton;
        public final RadioButton optionCButton;
        public final RadioButton optionDButton;
        public final Button saveButton;

        /**
         * Keeps direct references to the question view, the four radio buttons and the save
         * button, so binds and clicks reach them without further lookups.
         */
        public PollViewHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            questionView = rootView.findViewById(R.id.txt_question);
            RadioGroup optionsRadioGroup= rootView.findViewById(R.id.options_group);
            optionAButton = rootView.findViewById(R.id.radio_option_a);
            optionBButton = rootView.findViewById(R.id.radio_option_b);
            optionCButton = rootView.findViewById(R.id.radio_option_c);
            optionDButton = rootView.findViewById(R.id.radio_option_d);
            saveButton = rootView.findViewById(R.id.btn_save_poll_answer);
        }
    }

}
