/*
 * Binds a paged list of polls into rows that show the question, four lettered options and, per
 * option, a percentage label and progress bar. Rows are matched by poll id and compared with
 * PollT.equals so the paged list can diff updates. Each bind subscribes the row's holder to the
 * event's member list from the activity-scoped EventViewModel, and the row is filled in only when
 * that list emits, dividing each option's result-list size by the member count. The holder keeps
 * the current LiveData and observer so that the next bind of the same holder can detach them
 * first.
 */
package app.event.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import app.event.viewmodel.EventViewModel;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.PollT;
import event.ui.EventDetailsActivity;

import java.util.List;

public class PollAnswersAdapter extends PagedListAdapter<PollT, RecyclerView.ViewHolder> {
    public final EventDetailsActivity activity;
    /**
     * Obtained from the activity's ViewModel store, so it is the same EventViewModel instance that
     * other code scoped to this activity receives.
     */
    public final EventViewModel viewModel;
    public final List<String> options;
    /**
     * Key passed to getMembersByRefType on every bind; the members it returns form the denominator
     * of every percentage.
     */
    public final String eventId;

    public PollAnswersAdapter(EventDetailsActivity activity, String userRole, String eventId, List<String> options) {
        // diffCallback is static, so it is initialized when the class loads and is ready before
        // this super call runs.
        super(diffCallback);
        this.activity = activity;
        this.eventId = eventId;
        this.options = options;
        viewModel = ViewModelProviders.of(activity).get(EventViewModel.class);
    }

    /**
     * Same getPollId means the same row; PollT.equals then decides whether that row must be
     * rebound.
     */
    public static final DiffUtil.ItemCallback<PollT> diffCallback = new DiffUtil.ItemCallback<PollT>() {
        @Override
        public boolean areContentsTheSame(@NonNull PollT oldItem, @NonNull PollT newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull PollT oldItem, @NonNull PollT newItem) {
            return oldItem.getPollId() == newItem.getPollId();
        }
    };

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A failure anywhere in the bind before the observer is attached leaves the row as it was,
        // since the catch below does nothing.
        try {
            PollT poll = getItem(position);
            PollAnswerHolder answerHolder = (PollAnswerHolder) holder;
            // Each bind replaces the holder's previous observer, which is tied to the activity's
            // lifecycle. Nothing is shown until the members list first emits.
            if (answerHolder.membersData != null) {
                answerHolder.membersData.removeObserver(answerHolder.membersObserver);
            }
            // A LiveData is requested on every bind; its member count drives all four percentages.
            answerHolder.membersData = viewModel.getMembersByRefType(eventId);
            // The anonymous observer captures this bind's poll and position, so each later
            // emission redraws the row with those values until the next bind replaces the
            // observer.
            answerHolder.membersObserver = new Observer<List<EventMembersT>>() {
                @Override
                public void onChanged(List<EventMembersT> members) {
                    answerHolder.getTxtQuestion().setText("Q. "+poll.getPollQ());
                    answerHolder.getTxtOptA().setText("A. "+poll.getOption1());
                    answerHolder.getTxtOptB().setText("B. "+poll.getOption2());
                    answerHolder.getTxtOptC().setText("C. "+poll.getOption3());
                    answerHolder.getTxtOptD().setText("D. "+poll.getOption4());

                    // Percentages are relative to the number of event members
                    int total = members.size();
                    // A null result list hides that option's percentage and bar.
                    if (poll.getOption1Result() != null) {
                        // Worked example: 3 answers out of 7 members gives 3f / 7f = 0.4286, times
                        // 100 = 42.86.
                        float per = poll.getOption1Result().size();
                        per = per / (float) total;
                        per = per * 100;
                        // The cast truncates toward zero, so any share under 1% gives 0 and hides
                        // the bar. With zero members the percentage is taken as 0.
                        int result = total == 0 ? 0 : (int) per;
                        // For the example above, result is 42, so the label reads 42% and the bar
                        // receives 42. Both branches set visibility explicitly because a recycled
                        // row may still have views hidden or shown by its previous poll.
                        if (result != 0) {
                            answerHolder.getPerOptA().setVisibility(View.VISIBLE);
                            answerHolder.getAnswer1Progress().setVisibility(View.VISIBLE);
                            answerHolder.getPerOptA().setText(result + "%");
                            answerHolder.getAnswer1Progress().setProgress(result);
                        } else {
                            answerHolder.getPerOptA().setVisibility(View.GONE);
                            answerHolder.getAnswer1Progress().setVisibility(View.GONE);
                        }

                    } else {
                        answerHolder.getPerOptA().setVisibility(View.GONE);
                        answerHolder.getAnswer1Progress().setVisibility(View.GONE);
                    }
                    // Options B, C and D repeat the A steps against their own result lists, labels
                    // and bars, so a change to the formula has to be made in all four blocks.
                    if (poll.getOption2Result() != null) {
                        float per = poll.getOption2Result().size();
                        per = per / (float) total;
                        per = per * 100;
                        int result = total == 0 ? 0 : (int) per;
                        if (result != 0) {
                            answerHolder.getPerOptB().setVisibility(View.VISIBLE);
                            answerHolder.getAnswer2Progress().setVisibility(View.VISIBLE);
                            answerHolder.getPerOptB().setText(result + "%");
                            answerHolder.getAnswer2Progress().setProgress(result);
                        } else {
                            answerHolder.getPerOptB().setVisibility(View.GONE);
                            answerHolder.getAnswer2Progress().setVisibility(View.GONE);
                        }
                    } else {
                        answerHolder.getPerOptB().setVisibility(View.GONE);
                        answerHolder.getAnswer2Progress().setVisibility(View.GONE);
                    }
                    if (poll.getOption3Result() != null) {
                        float per = poll.getOption3Result().size();
                        per = per / (float) total;
                        per = per * 100;
                        int result = total == 0 ? 0 : (int) per;
                        if (result != 0) {
                            answerHolder.getPerOptC().setVisibility(View.VISIBLE);
                            answerHolder.getAnswer3Progress().setVisibility(View.VISIBLE);
                            answerHolder.getPerOptC().setText(result + "%");
                            answerHolder.getAnswer3Progress().setProgress(result);
                        } else {
                            answerHolder.getPerOptC().setVisibility(View.GONE);
                            answerHolder.getAnswer3Progress().setVisibility(View.GONE);
                        }
                    } else {
                        answerHolder.getPerOptC().setVisibility(View.GONE);
                        answerHolder.getAnswer3Progress().setVisibility(View.GONE);
                    }
                    if (poll.getOption4Result() != null) {
                        float per = poll.getOption4Result().size();
                        per = per / (float) total;
                        per = per * 100;
                        int result = total == 0 ? 0 : (int) per;
                        if (result != 0) {
                            answerHolder.getPerOptD().setVisibility(View.VISIBLE);
                            answerHolder.getAnswer4Progress().setVisibility(View.VISIBLE);
                            answerHolder.getPerOptD().setText(result + "%");
                            answerHolder.getAnswer4Progress().setProgress(result);
                        } else {
                            answerHolder.getPerOptD().setVisibility(View.GONE);
                            answerHolder.getAnswer4Progress().setVisibility(View.GONE);
                        }
                    } else {
                        answerHolder.getPerOptD().setVisibility(View.GONE);
                        answerHolder.getAnswer4Progress().setVisibility(View.GONE);
                    }
                    // The tag is the adapter position at bind time as a string, for example "4".
                    // It is not refreshed if items shift without a rebind.
                    answerHolder.getItemView().setTag(position + "");
                }
            };
            // With the activity as owner, the observer stays attached while the activity lives
            // unless the next bind of this holder removes it. LiveData delivers any value it
            // already holds once the activity is at least started.
            answerHolder.membersData.observe(activity, answerHolder.membersObserver);
        } catch (Exception ex) {}
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_poll_answers, parent, false);
        return new PollAnswerHolder(view);
    }

    /**
     * Looks up all thirteen child views once per inflated row so binds can reuse them. The two
     * package-private fields carry the subscription from one bind to the next.
     */
    public class PollAnswerHolder extends RecyclerView.ViewHolder {
        public final TextView txtQuestion, txtOptA, txtOptB, txtOptC, txtOptD;
        public final TextView perOptA, perOptB, perOptC, perOptD;
        public final ProgressBar answer1Progress, answer2Progress, answer3Progress, answer4Progress;
        /**
         * Shadows the public itemView of RecyclerView.ViewHolder and holds the same view object.
         */
        public final View itemView;
        /**
         * Null until the first bind. Each bind checks it so the old observer can be removed before
         * a new one is added.
         */
        LiveData<List<EventMembersT>> membersData;
        Observer<List<EventMembersT>> membersObserver;

        public PollAnswerHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtQuestion = itemView.findViewById(R.id.txt_question);
            txtOptA = itemView.findViewById(R.id.txt_opt_a);
            txtOptB = itemView.findViewById(R.id.txt_opt_b);
            txtOptC = itemView.findViewById(R.id.txt_opt_c);
            txtOptD = itemView.findViewById(R.id.txt_opt_d);
            perOptA = itemView.findViewById(R.id.per_opt_a);
            perOptB = itemView.findViewById(R.id.per_opt_b);
            perOptC = itemView.findViewById(R.id.per_opt_c);
            perOptD = itemView.findViewById(R.id.per_opt_d);
            answer1Progress = itemView.findViewById(R.id.answer1_progress);
            answer2Progress = itemView.findViewById(R.id.answer2_progress);
            answer3Progress = itemView.findViewById(R.id.answer3_progress);
            answer4Progress = itemView.findViewById(R.id.answer4_progress);
        }

        TextView getTxtQuestion() {
            return txtQuestion;
        }

        TextView getTxtOptA() {
            return txtOptA;
        }

        TextView getTxtOptB() {
            return txtOptB;
        }

        TextView getTxtOptC() {
            return txtOptC;
        }

        TextView getTxtOptD() {
            return txtOptD;
        }

        TextView getPerOptA() {
            return perOptA;
        }

        TextView getPerOptB() {
            return perOptB;
        }

        TextView getPerOptC() {
            return perOptC;
        }

        TextView getPerOptD() {
            return perOptD;
        }

        ProgressBar getAnswer1Progress() {
            return answer1Progress;
        }

        ProgressBar getAnswer2Progress() {
            return answer2Progress;
        }

        ProgressBar getAnswer3Progress() {
            return answer3Progress;
        }

        ProgressBar getAnswer4Progress() {
            return answer4Progress;
        }

        View getItemView() {
            return itemView;
        }
    }
}
