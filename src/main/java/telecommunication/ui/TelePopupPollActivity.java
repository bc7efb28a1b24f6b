/*
 * Shows a campaign's poll questions as radio groups, gathers one choice per question and queues
 * the answers for upload. onCreate makes the maps and the Gson converter, reads campaignId, shows
 * a loading view, then loadPollData reads the campaign and its quiz rows on a worker thread and
 * builds the form on the UI thread. Choices gather in selectedAnswers keyed by questionId. On
 * submit, when every question has a choice, each quiz row gets its answerId saved, the answers are
 * packed into a JSON payload and stored as a CommunicationSyncDataT for the poll sync URL,
 * UCService is started and the screen closes. A poll with any stored answer hides the submit
 * button.
 */
package telecommunication.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.CommunicationCampaignT;
import common.db.tables.CommunicationQuizStatsT;
import common.db.tables.CommunicationQuizT;
import common.db.tables.CommunicationSyncDataT;
import common.services.UCService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

public class TelePopupPollActivity extends AppCompatActivity {

    public LinearLayout formLayout;
    public Gson jsonConverter;
    /**
     * Quiz rows for campaignId, filled on the worker thread in loadPollData; its size is the
     * number of choices submit requires.
     */
    public ArrayList<Object> quizList;
    public Button submitButton;
    public LayoutInflater inflater;
    public String campaignId = "0";
    public LoadFrameLayout loadFrame;
    /**
     * Maps questionId to the chosen option; a later choice replaces the earlier one, so its size
     * counts answered questions.
     */
    public HashMap<String, CommunicationQuizStatsT> selectedAnswers = null;
    /**
     * Maps questionId to its quiz row so submit can write the chosen optionId back into it.
     */
    public HashMap<String, CommunicationQuizT> quizByQuestion = null;
    /**
     * Set when any quiz row already has an answerId; it then hides the submit button.
     */
    public boolean hasAnswer = false;
    public CommunicationCampaignT campaign;

    // Doubles single quotes so a value can sit inside a quoted selection literal.
    private static String escapeQuotes(String value) {
        // Example: it's becomes it''s, and null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The text is trimmed; null text throws inside the try, which leaves an empty TextView. An
     * empty string gives the blank spacer row.
     */
    public final TextView buildLabel(Context context, String text) {
        TextView view = new TextView(context);
        try {

            view.setText(text.trim());
            view.setTextSize(16);
            view.setTextColor(Color.parseColor("#333333"));

        } catch (Exception exception) {

        }
        return view;
    }

    public final RadioGroup createRadioGroup(Context context, CommunicationQuizT quizT) {
        RadioGroup rg = new RadioGroup(context);
        try {
            // Loads the options of this one question, selected by both campaignId and questionId.
            ArrayList<CommunicationQuizStatsT> optionsList = DataRepository.getInstance(getApplicationContext()).listQuizStats("campaignId ='" + escapeQuotes(quizT.getCampaignId()) + "' and questionId='" + escapeQuotes(quizT.getQuestionId()) + "'");

            rg.setOrientation(RadioGroup.VERTICAL);
            for (int k = 0; k < optionsList.size(); k++) {
                String currentOption = optionsList.get(k).getOptionText();
                if (AppUtils.isValidString(currentOption)) {
                    RadioButton rb = (RadioButton) (inflater.inflate(R.layout.view_radio_btn, null));
                    rb.setText(currentOption);
                    rb.setTextSize(16);
                    // Ids start at 2 for option 0, so each button has a distinct positive id,
                    // which the RadioGroup uses to track and report the checked one.
                    rb.setId(k + 2);
                    rb.setTextColor(Color.parseColor("#717171"));
                    // The option row rides on the button so the change listener can get it back.
                    rb.setTag(optionsList.get(k));
                    // Prechecks the option whose optionId matches the stored answer, ignoring
                    // case.
                    if (AppUtils.isValidString(quizT.getAnswerId()) && optionsList.get(k).getOptionId().equalsIgnoreCase(quizT.getAnswerId())) {
                        hasAnswer = true;
                        rb.setChecked(true);
                    }
                    rg.addView(rb);
                }
            }
            // Attached only after the buttons are added, so the precheck above does not fire it
            // and does not enter selectedAnswers.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                    CommunicationQuizStatsT quizT = (CommunicationQuizStatsT) checkedRadioButton.getTag();

                    selectedAnswers.put(quizT.getQuestionId(), quizT);
                }
            });
        } catch (Exception exception) {

        }
        return rg;
    }

    public final void initViews() {
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("Feedback Broadcast");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            loadFrame = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
            formLayout = (LinearLayout) findViewById(R.id.lay_form);
            submitButton = (Button) findViewById(R.id.submit);
            // The loading view stays up until loadPollData has built the form.
            loadFrame.showLoading();
        } catch (Exception exception) {

        }
    }


    public final void loadPollData() {
        try {
            // Database reads run off the main thread, and the form views are then built on the UI
            // thread through runOnUiThread.
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {

                    campaign = DataRepository.getInstance(getApplicationContext()).getCampaign("campaignId ='" + escapeQuotes(campaignId) + "'");
                    quizList = ContentDataStore.getInstance(getApplicationContext()).queryObjects(ContentUris2.quizUri, "campaignId ='" + escapeQuotes(campaignId) + "'", new CommunicationQuizT());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each question adds three rows: a numbered label such as "1. question
                            // text", its radio group and a blank spacer label.
                            for (int i = 0; i < quizList.size(); i++) {
                                final CommunicationQuizT quiz = (CommunicationQuizT) quizList.get(i);
                                quizByQuestion.put(quiz.getQuestionId(), quiz);
                                formLayout.addView(buildLabel(getApplicationContext(), ((i + 1) + ". " + quiz.getQuestionText())));
                                formLayout.addView(createRadioGroup(getApplicationContext(), quiz));
                                formLayout.addView(buildLabel(getApplicationContext(), ""));

                                if (AppUtils.isValidString(quiz.getAnswerId())) {
                                    hasAnswer = true;
                                }
                            }
                            if (hasAnswer) {
                                submitButton.setVisibility(View.GONE);
                            }
                            loadFrame.showContent();
                        }
                    });

                }
            });
            thread.start();

            // The click listener is set at once, while the worker thread may still be loading.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONArray answers = new JSONArray();
                        final JSONObject payload = new JSONObject();
                        // Every question must have a choice. For example, 3 questions with 2
                        // choices show the toast and send nothing.
                        if (quizList.size() != selectedAnswers.size()) {
                            AppUtils.showCenterToast(getApplicationContext(), "Please select options.");
                            return;
                        }

                        loadFrame.showLoading();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // For each chosen option, the answerId is written into its quiz
                                // row and the option is added to answers. The payload fields are
                                // rewritten each time with the same values, and answers is one
                                // shared array, so the final payload holds every answer.
                                Iterator entries = selectedAnswers.entrySet().iterator();
                                while (entries.hasNext()) {
                                    Map.Entry entry = (Map.Entry) entries.next();
                                    CommunicationQuizStatsT statsT = (CommunicationQuizStatsT) entry.getValue();
                                    CommunicationQuizT quizT = quizByQuestion.get(statsT.getQuestionId());
                                    quizT.setAnswerId(statsT.getOptionId());
                                    ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.quizUri, quizT, false, "questionId ='" + escapeQuotes(quizT.getQuestionId()) + "' and campaignId ='" + escapeQuotes(quizT.getCampaignId()) + "'");
                                    // Blanks the option text on the stored object before Gson
                                    // turns it into JSON, so the text is not sent.
                                    statsT.setOptionText("");
                                    String ans = jsonConverter.toJson(statsT);
                                    try {
                                        answers.put(new JSONObject(ans));
                                        UserSession userSession = UserSession.getInstance(getApplicationContext());
                                        DateHelper dateHelper = DateHelper.getInstance(getApplicationContext());
                                        payload.put("userId", "" + userSession.getUserId());
                                        payload.put("ownerId", "" + userSession.getOwnerId());
                                        payload.put("projectId", "" + userSession.getProjectId());
                                        payload.put("pName", "" + userSession.getDisplayName());
                                        payload.put("type", "app");
                                        payload.put("campaignId", "" + campaignId);
                                        payload.put("timeStamp", "" + dateHelper.formatCurrentDate("yyyy-MM-dd HH:mm:sss"));
                                        payload.put("answers", answers);
                                    } catch (Exception exp) {
                                    }
                                }
                                // Posting to the view runs this on the UI thread, which the toast
                                // and finish need.
                                loadFrame.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadFrame.showContent();
                                        final String data = "" + payload.toString();
                                        CommunicationSyncDataT syncData = new CommunicationSyncDataT();
                                        syncData.setData(data);
                                        syncData.setUrl(AppConfig.getInstance().pollSyncUrl);
                                        // The upload itself is left to UCService, which starts
                                        // right after this row is saved.
                                        ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.syncDataUri, syncData, true, null);
                                        AppUtils.showCenterToast(getApplicationContext(), "Your feedback has been successfully sent.");
                                        UCService.start(getApplicationContext());
                                        finish();
                                    }
                                });
                            }
                        });
                        thread.start();

                    } catch (Exception exp) {
                    }
                }
            });


        } catch (Exception exp) {
        }
    }

    public final void readCampaignId() {
        try {
            // Without extras this throws, and the catch keeps the default "0".
            campaignId = getIntent().getExtras().getString("campaignId");
        } catch (Exception exp) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_poup_dynamic_form);
        try {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            selectedAnswers = new HashMap<>();
            quizByQuestion = new HashMap<>();
            // The converter writes null fields too and pretty prints, which sets the shape of each
            // answer object.
            GsonBuilder builder = new GsonBuilder();
            builder.serializeNulls();
            builder.setPrettyPrinting();
            jsonConverter = builder.create();
            UserSession.getInstance(getApplicationContext());
            // campaignId and the views must be ready before loadPollData, which reads both.
            readCampaignId();
            initViews();
            loadPollData();
        } catch (Exception exp) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
