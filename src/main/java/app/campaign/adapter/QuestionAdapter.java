/*
 * Lists survey questions in a RecyclerView, each row showing the question text, up to four option
 * texts and a delete icon. onBindViewHolder fills a QuizViewHolder from a CommunicationQuizT and
 * wires the delete icon to the OnOptionClickListener given through setListener.
 */
package app.campaign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.db.tables.CommunicationQuizStatsT;
import common.db.tables.CommunicationQuizT;

import java.util.ArrayList;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuizViewHolder> {

    private final ArrayList<CommunicationQuizT> items;
    private int selectedPosition;
    private OnOptionClickListener listener;

    /**
     * Receives the tapped view and a position. As bound here, the position is always 0, so the row
     * index has to be read from the view's tag.
     */
    public interface OnOptionClickListener {
        void onItemClick(View view, int position);
    }

    public class QuizViewHolder extends RecyclerView.ViewHolder {

        private TextView questionView, option1View, option2View, option3View, option4View;
        private ImageView deleteView;

        private QuizViewHolder(View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.txt_q_name);
            option1View = itemView.findViewById(R.id.txt_q_opt_1);
            option2View = itemView.findViewById(R.id.txt_q_opt_2);
            option3View = itemView.findViewById(R.id.txt_q_opt_3);
            option4View = itemView.findViewById(R.id.txt_q_opt_4);
            deleteView = itemView.findViewById(R.id.img_delete);
        }

    }

    public void setListener(OnOptionClickListener mListener) {
        this.listener = mListener;
    }


    public QuestionAdapter(AppCompatActivity context, ArrayList<CommunicationQuizT> items) {
        this.items = items;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public QuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adaptor_txt_survey_preview_item, parent, false);
        QuizViewHolder mHolder = new QuizViewHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(QuizViewHolder holder, int position) {
        CommunicationQuizT communicationQuizT = items.get(position);
        // The tag holds the row position as a string, such as "2" for the third question. It is
        // refreshed on each bind, so a recycled holder carries its new row.
        holder.deleteView.setTag("" + position);
        holder.questionView.setText("" + communicationQuizT.getQuestionText());
        // All four slots are cleared first because holders are reused. Without this, a question
        // with two options would still show a previous row's third and fourth options.
        holder.option1View.setText("");
        holder.option2View.setText("");
        holder.option3View.setText("");
        holder.option4View.setText("");
        // options
        ArrayList<CommunicationQuizStatsT> options = communicationQuizT.getOptions();
        // Options past the fourth are not shown, and an empty list leaves all four slots blank.
        for (int index = 0; index < options.size(); index++) {
            if (index == 0) {
                holder.option1View.setText("" + options.get(index).getOptionText());
            } else if (index == 1) {
                holder.option2View.setText("" + options.get(index).getOptionText());
            } else if (index == 2) {
                holder.option3View.setText("" + options.get(index).getOptionText());
            } else if (index == 3) {
                holder.option4View.setText("" + options.get(index).getOptionText());
            }
        }

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception thrown by the listener is swallowed, so a tap never propagates an
                // error out of the click handler.
                try {
                    if (listener != null) {
                        listener.onItemClick(view, 0);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when a row above it is removed.
        return (long) position;
    }

}
