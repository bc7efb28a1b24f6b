/*
 * Composes a feedback campaign for the members chosen on the hosting TeleNewCampaig2Activity: an
 * agenda, a sender name, an optional schedule date and a list of questions with options. The
 * static questions list is reset when the view is created, then filled from stored quiz rows when
 * the host carries an existing campaign id, and its size is shown on the question field. Saving
 * validates the input, turns the questions into a JSON poll array, merges it into a
 * Gson-serialized CommunicationCampaignT and sends it with CampaignFetchTask. responseCallback
 * closes the activity on success or shows the server message.
 */
package app.broadcast;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import common.db.tables.CommunicationCampaignT;
import common.db.tables.CommunicationQuizStatsT;
import common.db.tables.CommunicationQuizT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.callbacks.StatusListener;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.DateHelper;
import app.util.DialogHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;
import app.campaign.CampaignFetchTask;
import app.network.ApiResponse;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import telecommunication.ui.FeedbackTxtComposerActivity;
import telecommunication.ui.TeleNewCampaig2Activity;

public class NewFeedbackFragment extends Fragment {

    /**
     * Shared static state: onViewCreated replaces it with a new list, onResume reads its count,
     * and submitFeedback and saveCampaign build the request from it.
     */
    public static ArrayList<CommunicationQuizT> questions;

    private EditText senderIdField, questionField, agendaField, scheduleDateField;
    private String campaignId = null;

    private UserSession userSession;
    private DateHelper dateHelper;
    /**
     * Date text from the picker's onDateSelected; empty means the campaign is sent unscheduled
     * with sType N.
     */
    private String scheduleDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Required for onOptionsItemSelected to receive the save item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menu_save runs validation and sending; every item is also passed to the superclass.
        if(item.getItemId() == R.id.menu_save)
        {
            submitFeedback();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_broadcast_feedback_text,container,false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        try
        {
            // The cast assumes a TeleNewCampaig2Activity host. Any failure in this block is
            // swallowed, leaving the fields assigned after it null.
            campaignId = ((TeleNewCampaig2Activity) getActivity()).message;

            userSession = UserSession.getInstance(getActivity());
            dateHelper = DateHelper.getInstance(getContext());
            // Resetting here drops questions left from an earlier instance before loadQuizzes
            // runs.
            questions = new ArrayList<>();

            scheduleDateField = root.findViewById(R.id.edt_schedule_date);
            agendaField = root.findViewById(R.id.edt_agenda);
            questionField = root.findViewById(R.id.edt_question);

            senderIdField = root.findViewById(R.id.edt_sender_id);
            String senderName = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.senderNameKey);
            senderIdField.setText("" + senderName);

            // Listeners are attached only after the fields they use have been looked up.
            setupListeners(root);
            loadQuizzes();
        }
        catch (Exception e)
        {}
    }

    // Fills the question list from the stored quiz of an existing campaign
    private void loadQuizzes()
    {
        try
        {
            TeleNewCampaig2Activity activity = (TeleNewCampaig2Activity) getActivity();
            final String id = activity.getMessage();

            // A host without a valid message id has no stored campaign, so there is nothing to
            // load.
            if(!AppUtils.isValidString(activity.getMessage())) {

                return;
            }

            // The list captured now receives the results, even if questions is replaced while the
            // thread runs.
            final ArrayList<CommunicationQuizT> target = questions;

            Thread task = new Thread(new Runnable() {
                @Override
                public void run() {
                    DataRepository dataRepository = DataRepository.getInstance(getContext());
                    dataRepository.getCampaign("campaignId ='"+id+"'");

                    ContentDataStore contentDataStore = ContentDataStore.getInstance(getContext());
                    // Quiz rows are matched on the campaignId field, while the option lookups
                    // below use id from getMessage.
                    ArrayList qItems = contentDataStore.queryObjects(ContentUris2.quizUri, "campaignId ='"+campaignId+"'", new CommunicationQuizT());
                    final ArrayList<CommunicationQuizT> loaded = new ArrayList<>();
                    for(int i=0; i < qItems.size(); i++)
                    {
                        CommunicationQuizT quizT = (CommunicationQuizT) qItems.get(i);
                        // One options query per question, filtered by both campaign and
                        // questionId.
                        ArrayList options = dataRepository.listQuizStats("campaignId ='"+id+"' and questionId ='"+quizT.getQuestionId()+"'");
                        CommunicationQuizT questObj = new CommunicationQuizT(quizT.getQuestionText(),options);
                        // Questions are gathered on this thread and handed to the list on the
                        // UI thread.
                        loaded.add(questObj);
                    }
                    // Posting to the field runs the merge on the UI thread, where onResume and
                    // submitFeedback read the list.
                    questionField.post(new Runnable() {
                        @Override
                        public void run() {
                            target.addAll(loaded);
                            if(target.size() > 0)
                            {
                                // With three questions the field reads "3 Questions added".
                                questionField.setText(""+target.size()+" Questions added");
                            }
                        }
                    });
                }
            });

            task.start();
        }
        catch (Exception e)
        {}
    }

    private void setupListeners(final View root)
    {
        senderIdField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showCampaignPicker();
            }
        });

        questionField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                    // Opens the question composer; onResume refreshes the count on return.
                    Intent intent = new Intent(getContext(), FeedbackTxtComposerActivity.class);
                    startActivity(intent);
            }
        });

        scheduleDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Date date = new Date();

                // The picker opens at the current time and reports through dateTimeListener.
                DateTimePicker3 dateTimePicker = DateTimePicker3.newInstance("Date & Time",
                        date,dateTimeListener,
                        getActivity().getSupportFragmentManager());
                dateTimePicker.show();

            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            // Refreshes the label each time the fragment resumes, for example after the composer
            // closes.
            if(questions.size() > 0)
            {
                questionField.setText(""+questions.size()+" Questions added");
            }
        }
        catch (Exception e)
        {}
    }

    private void showCampaignPicker()
    {
        RecipientPickerDialog newFragment = null;

        DataRepository dRepository = DataRepository.getInstance(getContext());
        // Only sender names with status '1' are offered, and the query runs on the UI thread; the
        // sender field is handed to the dialog with the data.
        ArrayList<Object> data = dRepository.listSenderNames("status ='1'");
        newFragment = RecipientPickerDialog.newInstance();
        newFragment.init(getContext(), data, senderIdField);
        newFragment.show(getChildFragmentManager(), "dialog");
    }

    private void submitFeedback()
    {
        TeleNewCampaig2Activity activity = (TeleNewCampaig2Activity) getActivity();
        String agenda = "" + agendaField.getText().toString();

        Context context = getActivity();
        // Checks run in this order, and the first failure shows a toast and stops: connection,
        // agenda, member count (missing or "0"), then at least one question.
        if(!AppUtils.isNetworkConnected(getActivity()))
        {
            AppUtils.showCenterToast(context,"No internet connection.");
        }
        else if(!AppUtils.isValidString(agenda))
        {
            AppUtils.showCenterToast(context,"Please enter agenda.");
        }
        else if(!AppUtils.isValidString(activity.getMemberSize()) || activity.getMemberSize().equalsIgnoreCase("0"))
        {
            AppUtils.showCenterToast(context,"Please select members.");
        }
        else if(!(questions.size() > 0))
        {
            AppUtils.showCenterToast(getContext(),"Please enter Feedback Questions");
        }
        else
        {

            try
            {
                // Ids go out as "0" for every question and option. A question with two options
                // becomes {questionText, questionId "0", optionsArray [{optionName, optionId "0"},
                // {optionName, optionId "0"}]}.
                JSONArray feedbackArray = new JSONArray();
                for(int i=0; i < questions.size(); i++) {
                    CommunicationQuizT quizT = questions.get(i);
                    JSONObject jsonObject = new JSONObject();

                    JSONArray optionsArrays = new JSONArray();

                    jsonObject.put("questionText",quizT.getQuestionText());
                    jsonObject.put("questionId","0");


                    for(int j=0; j < quizT.getOptions().size(); j++)
                    {
                        // Options must be CommunicationQuizStatsT entries; any other type throws,
                        // the exception is swallowed and nothing is sent.
                        CommunicationQuizStatsT statsT = (CommunicationQuizStatsT) quizT.getOptions().get(j);
                        JSONObject optionObj = new JSONObject();
                        optionObj.put("optionName",""+statsT.getOptionText());
                        optionObj.put("optionId","0");

                        optionsArrays.put(optionObj);
                    }

                    jsonObject.put("optionsArray",optionsArrays);

                    feedbackArray.put(jsonObject);

                }

                // scheduleDate is passed even when empty; saveCampaign then marks the campaign
                // unscheduled.
                saveCampaign(feedbackArray,scheduleDate);
            }
            catch (Exception e)
            {}


        }
    }

    private void saveCampaign(JSONArray mediaArray,final String sDate)
    {
        try {
            final TeleNewCampaig2Activity activity = (TeleNewCampaig2Activity) getActivity();
            final CommunicationCampaignT campaignT = new CommunicationCampaignT();

            String agenda = ""+agendaField.getText().toString();

            campaignT.setUserId("" + userSession.getUserId());
            campaignT.setcCount("" + activity.getMemberSize());
            campaignT.setcTitle("" + agenda);
            campaignT.setpName("" + userSession.getDisplayName());
            campaignT.setpPic("" + userSession.getProfilePic());
            campaignT.setStatus("1");
            // cStatus S and servType 5 below are values the campaign list fragments filter on.
            campaignT.setcStatus("S");
            campaignT.setTimeStamp("" + dateHelper.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
            campaignT.setGroupsTo(""+activity.getEmails());

            campaignT.setOwnerId("" + userSession.getOwnerId());
            campaignT.setProjectId("" + userSession.getProjectId());
            campaignT.setSenderName("" + Preferences.getInstance(getContext()).getString2(PrefKeys.senderNameKey));

            campaignT.setServType(5);
            String sType = "N";
            // Only a valid date sets sDT and sType Y; otherwise sDT is left unset and sType stays
            // N.
            if(AppUtils.isValidString(sDate))
            {
                campaignT.setsDT(sDate);
                sType = "Y";
            }

            campaignT.setsType(sType);

            // Groups and tags are joined as groups,tags when both are valid, tags alone are used
            // when only tags are valid, and groups as returned otherwise. For groups g1 and tags
            // t1 the value is g1,t1.
            String mobileTo = activity.getGroups();
            if(AppUtils.isValidString(activity.getTags()) && AppUtils.isValidString(activity.getGroups()))
            {
                // Tags are merged with the host's groups for this save only.
                mobileTo = "" + activity.getGroups() + "," + activity.getTags();
            }
            else if(AppUtils.isValidString(""+activity.getTags()))
            {
                mobileTo = activity.getTags();
            }

            campaignT.setMobilenoTo(""+mobileTo);


            // The first match wins: names,numbers when both are valid, then names alone, numbers
            // alone, then ids. With none valid, hierarchyTo is not set.
            if(AppUtils.isValidString(activity.getNumbers()) && AppUtils.isValidString(activity.getNames()))
            {
                String nameNumbers = "" + activity.getNames() + "," + activity.getNumbers();
                campaignT.setHierarchyTo(nameNumbers);
            }
            else if(AppUtils.isValidString(""+activity.getNames()))
            {
                campaignT.setHierarchyTo(activity.getNames());
            }
            else if(AppUtils.isValidString(""+activity.getNumbers()))
            {
                campaignT.setHierarchyTo(activity.getNumbers());
            }
            else if(AppUtils.isValidString(""+activity.getIds()))
            {
                campaignT.setHierarchyTo(activity.getIds());
            }

            campaignT.setIsSyn(1);

            GsonBuilder gsonBuilder = new GsonBuilder();
            // serializeNulls keeps unset fields in the JSON as null entries instead of dropping
            // them.
            gsonBuilder.serializeNulls();
            gsonBuilder.setPrettyPrinting();
            // submitFeedback reaches this only with at least one question, so index 0 exists; its
            // text becomes postMssg, one of the fields the list search matches.
            campaignT.setPostMssg(""+questions.get(0).getQuestionText());
            // Serialized after setPostMssg, so postMssg is part of the sent JSON.
            final String json = gsonBuilder.create().toJson(campaignT);
            JSONObject jsonObject = new JSONObject(json);
            // The Gson output is parsed again with org.json so the poll array can be added under
            // pollData.
            jsonObject.put("pollData",mediaArray);
            final String finalJson = jsonObject.toString();

            // Service type 5 set above is passed to the task, whose result goes to
            // responseCallback.
            CampaignFetchTask fetchTask = new CampaignFetchTask(getActivity(), finalJson, "", campaignT.getServType());
            fetchTask.setListener(responseCallback);
            fetchTask.execute("");
        }
        catch (Exception e)
        {}

    }

    private StatusListener responseCallback = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse response, int whatType)
        {
            try {
                // On success the server message is toasted and the host activity finished;
                // otherwise the message appears in an alert. An exception here, such as from a
                // null response, is shown as a toast.
                if(response.isSuccess())
                {
                    AppUtils.showCenterToast(NewFeedbackFragment.this.getContext(),""+response.getMessage());
                    getActivity().finish();
                }
                else
                {
                    DialogHelper.getInstance(NewFeedbackFragment.this.getActivity()).showAlert("Alert", ""+response.getMessage());
                }
            }
            catch (Exception e)
            {
                AppUtils.showCenterToast(getContext(),e.getMessage());
            }
        }
    };

private DateTimeCallback dateTimeListener = new DateTimeCallback() {
    @Override
    public void onCleared()
    {
        // Clearing empties the stored date, so a later save sends the campaign unscheduled.
        scheduleDate = "";
        scheduleDateField.setText("Tap to add Date & Time");
    }

    @Override
    public void onDateSelected(String date)
    {
        // This string, not the displayed text, becomes sDT when saving.
        scheduleDate = date;
    }

    // Time-only selections are ignored.
    @Override
    public void onTimeSelected(String time)
    {

    }



    @Override
    public void onDateTimeSelected(Date date)
    {

        try {
            // Display only: shows the weekday, day, short month, two-digit year and 12-hour time
            // with AM/PM marker; scheduleDate is not touched here.
            DateFormat df = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
            scheduleDateField.setText("" + df.format(date));
        }
        catch (Exception e)
        {}
    }
};
}
