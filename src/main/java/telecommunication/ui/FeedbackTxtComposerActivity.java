/*
 * Lets the user compose text feedback questions, each with two to four answer options, and stores
 * them in the static list NewFeedbackFragment.questions, which this screen's QuestionAdapter and
 * NewFeedbackFragment share. onCreate must call initViews before setListeners, because
 * setListeners attaches a listener to the adapter that initViews creates. Adding a question
 * appends to the shared list and refreshes the adapter. An item click reported by the adapter
 * removes the question at the tagged position. Nothing is handed back to a caller; the shared list
 * itself holds the result.
 */
package telecommunication.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.db.tables.CommunicationQuizStatsT;
import common.db.tables.CommunicationQuizT;

import java.util.ArrayList;

import app.broadcast.NewFeedbackFragment;
import app.campaign.adapter.QuestionAdapter;
import app.util.AppUtils;

public class FeedbackTxtComposerActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public QuestionAdapter adapter;
    public EditText questionInput;
    public EditText optionAInput;
    public EditText optionBInput;
    public EditText optionCInput;
    public EditText optionDInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fquestion_txt_composer);
        initViews();
        setListeners();
    }

    public final void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Feedback Questions");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        questionInput = (EditText) findViewById(R.id.edt_question);
        optionAInput = (EditText) findViewById(R.id.edt_a);
        optionBInput = (EditText) findViewById(R.id.edt_b);
        optionCInput = (EditText) findViewById(R.id.edt_c);
        optionDInput = (EditText) findViewById(R.id.edt_d);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter is given the shared list itself, so edits to NewFeedbackFragment.questions
        // appear after notifyDataSetChanged without building a new adapter.
        adapter = new QuestionAdapter(this, NewFeedbackFragment.questions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public final void refreshList() {
        adapter.notifyDataSetChanged();
    }

    public final void setListeners() {
        adapter.setListener(new QuestionAdapter.OnOptionClickListener() {

            @Override
            public void onItemClick(View view, int pos) {
                try {
                    // The view's tag holds the list position of the question to remove
                    String position = view.getTag().toString();
                    // The tag is parsed back to an int so that remove(int) drops by index rather
                    // than by object. A missing tag, non-numeric text or an out-of-range index
                    // throws, the catch swallows it, and the list stays unchanged.
                    NewFeedbackFragment.questions.remove(Integer.parseInt(position));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }

            }
        });

        ((Button) findViewById(R.id.btn_add_question)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    addQuestion();
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Validates the inputs, builds one CommunicationQuizT and appends it to the shared list. The
     * fields are cleared only after both checks pass, so a rejected entry keeps what the user
     * typed.
     */
    public final void addQuestion() {
        String question = questionInput.getText().toString().trim();
        if (question == null || question.equals("")) {
            AppUtils.showCenterToast(getApplicationContext(), "Enter valid question");
            return;
        }
        ArrayList<CommunicationQuizStatsT> options = new ArrayList<>();

        String a = optionAInput.getText().toString().trim();
        String b = optionBInput.getText().toString().trim();
        String c = optionCInput.getText().toString().trim();
        String d = optionDInput.getText().toString().trim();
        // Only options that pass isValidString are kept, in A-to-D order. For example, filling
        // only A and C gives the two-option list [A, C] with no gap for B.
        if (AppUtils.isValidString(a)) {
            options.add(new CommunicationQuizStatsT(a));
        }
        if (AppUtils.isValidString(b)) {
            options.add(new CommunicationQuizStatsT(b));
        }
        if (AppUtils.isValidString(c)) {
            options.add(new CommunicationQuizStatsT(c));
        }
        if (AppUtils.isValidString(d)) {
            options.add(new CommunicationQuizStatsT(d));
        }

        // At least two options are required. With zero or one valid option the method shows a
        // toast and returns before touching the inputs or the list.
        if (options.size() <= 1) {
            AppUtils.showCenterToast(getApplicationContext(), "Enter question options");
            return;
        }

        questionInput.setText("");
        optionAInput.setText("");
        optionBInput.setText("");
        optionCInput.setText("");
        optionDInput.setText("");
        // Focus returns to the question field so the next question can be typed straight away.
        questionInput.requestFocus();

        NewFeedbackFragment.questions.add(new CommunicationQuizT(question, options));

        refreshList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes the screen. No result is needed because the questions already
        // live in the shared list.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
