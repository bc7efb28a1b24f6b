/*
 * Shows one ticket's details as text fields, turning its category, subcategory and issue ids into
 * names through master maps read from the repository. The ticket comes from the activity-scoped
 * ticket view model, observed by the id given to setTicketId. Each emitted ticket is stored and
 * painted by populateFields. The maps are reloaded on a background thread in onCreate and again on
 * every onResume. After each load the stored ticket is repainted on the UI thread, so names appear
 * even when the ticket arrived before the maps.
 */
package app.ticket.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

import java.util.HashMap;

import app.ticketing.TicketViewModel;
import app.copy.DataRepository;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.AppUtils;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.TicketDetailsActivity;

/**
 * Ticket details tab
 */
public class TicketInfoFragment extends Fragment {
    // ui elements
    public LinearLayout loadingLayout, filesLayout;
    public RelativeLayout imageLayout;
    public EditText nameField, numberField, ticketTypeField, categoryField, subCategoryField, subCategoryIssueField,
            priorityField, createdByField, createdDateField, remarksField, sourceField;

    public SimpleDraweeView mainImage;
    public ImageView fileTypeIcon, playButton;
    public TextView fileNameText;

    /**
     * The query key for observeTicket; it must be set through setTicketId before onActivityCreated
     * runs.
     */
    public String ticketId;

    public TicketListT ticket;
    public TicketViewModel ticketViewModel;

   /**
    * Written on the loader thread and read on the UI thread in populateFields; they are null until
    * the first load completes.
    */
   public HashMap<String, String> tStages, categories, subCategories,
            subCategoryIssues, ticketLabels;

    /**
     * Employee record of the ticket's creator, looked up again on each populateFields call.
     */
    public HierarchyEmployeT employee;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the hosting activity, so other fragments of the same activity share this view
        // model instance.
        ticketViewModel = ViewModelProviders.of(getActivity()).get(TicketViewModel.class);
        observeTicket();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMasters();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the maps on every resume, so changed master names show up when the user returns.
        // Each reload ends with a repaint.
        loadMasters();
    }

    /**
     * Reads five master maps: the stage, category, subcategory and issue id-to-name maps, and the
     * ticket label map. The queries run on a background thread, and the current ticket is then
     * repainted on the UI thread.
     */
    public final void loadMasters() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> tStages = DataRepository.getInstance(getContext()).
                        getMasterIdNameMap("masterType ='tstage'");
                setTStages(TicketInfoFragment.this, tStages);
                HashMap<String, String> cat = DataRepository.getInstance(getContext()).
                        getMasterIdNameMap("masterType ='categories'");
                setCategories(TicketInfoFragment.this, cat);
                HashMap<String, String> subCat = DataRepository.getInstance(getContext()).
                        getMasterIdNameMap("masterType ='subCategories'");
                setSubCategories(TicketInfoFragment.this, subCat);
                HashMap<String, String> subCatIssue = DataRepository.getInstance(getContext()).
                        getMasterIdNameMap("masterType ='subCategoryIssues'");
                setSubCategoryIssues(TicketInfoFragment.this, subCatIssue);
                HashMap<String,String> labels = DataRepository.getInstance(getContext()).
                       getMasterNameLabelMap("masterType ='ticketLabels'");
                setTicketLabels(TicketInfoFragment.this, labels);

                // The activity is read after the queries finish, because the fragment may have
                // been detached in the meantime. The repaint is skipped if there is no activity,
                // no view or no ticket yet.
                final Activity activity = getActivity();
                if (activity != null)
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getTicket(TicketInfoFragment.this) != null && getView() != null)
                                showTicket(TicketInfoFragment.this, getTicket(TicketInfoFragment.this));
                        }
                    });

            }
        }).start();


    }


    /**
     * Only the id is stored; the ticket argument is not kept.
     */
    public void setTicketId(String val, TicketListT t) {
        ticketId = val;
    }


    public final void observeTicket() {
        try {
            // Bound to the view lifecycle, so this must run after onCreateView. Each emitted
            // ticket replaces the stored one and is painted at once, even if the maps have not
            // loaded yet.
            ticketViewModel.getTicketLiveByTrip(ticketId).observe(getViewLifecycleOwner(), new Observer<TicketListT>() {
                @Override
                public void onChanged(@Nullable TicketListT item) {
                    try {
                        setTicket(TicketInfoFragment.this, item);
                        showTicket(TicketInfoFragment.this, getTicket(TicketInfoFragment.this));
                    }catch (Exception e){

                    }

                }
            });
        }catch (Exception e){

        }
    }





    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_ticket_info, container, false);

        final TicketDetailsActivity ref = (TicketDetailsActivity) getActivity();


        return view;


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            nameField = view.findViewById(R.id.edt_name);
            numberField = view.findViewById(R.id.edt_number);
            ticketTypeField = view.findViewById(R.id.edt_ticket_type);
            categoryField = view.findViewById(R.id.edt_category);
            subCategoryField = view.findViewById(R.id.edt_sub_category);
            subCategoryIssueField = view.findViewById(R.id.edt_sub_category_issue);
            priorityField = view.findViewById(R.id.edt_priority);
            createdByField = view.findViewById(R.id.edt_created_by);
            createdDateField = view.findViewById(R.id.edt_created_date);
            playButton = view.findViewById(R.id.img_play);
            imageLayout = view.findViewById(R.id.lay_img);
            mainImage = view.findViewById(R.id.img_main);
            loadingLayout = view.findViewById(R.id.lay_loading);

            filesLayout = view.findViewById(R.id.lay_files);
            fileTypeIcon = view.findViewById(R.id.img_file_type);
            fileNameText = view.findViewById(R.id.txt_file_name);
            // All image, playback, loading and file views start hidden, and this class never shows
            // them again.
            playButton.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
            mainImage.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            filesLayout.setVisibility(View.GONE);
            fileTypeIcon.setVisibility(View.GONE);
            fileNameText.setVisibility(View.GONE);
            remarksField = view.findViewById(R.id.edt_remarks);
            sourceField = view.findViewById(R.id.edt_source);
        }catch (Exception e){

        }

    }


    /**
     * Empty or invalid values are shown as "---". Ids are looked up in the master maps. A missing
     * category key is shown as "---". A missing subcategory or issue key, or a label missing from
     * ticketLabels, is shown as the text "null" because of the string
     * concatenation. An exception stops the update, and fields after that point keep their
     * previous text.
     */
    public final void populateFields(TicketListT item) {
        try {
            // This runs first, so while ticketLabels is still null the exception here leaves every
            // field unchanged until the loader's repaint.
            categoryField.setHint("" + ticketLabels.get("categories"));
            subCategoryField.setHint("" + ticketLabels.get("subCategories"));

            if (AppUtils.isValidString(item.getName()))
                nameField.setText("" + item.getName());
            else
                nameField.setText("---");

            if (AppUtils.isValidString(item.getNumber()))
                numberField.setText("" + item.getNumber());
            else
                numberField.setText("---");


            if (AppUtils.isValidString(item.getTicketType()))
                ticketTypeField.setText("" + item.getTicketType());
            else
                ticketTypeField.setText("---");

            // Example: categoryId "c1" with categories {c1=Sales} shows "Sales"; if there is no
            // "c1" entry, the null check shows "---".
            if (AppUtils.isValidString(item.getCategoryId()))
                categoryField.setText(categories.get(item.getCategoryId()) != null
                        ? "" + categories.get(item.getCategoryId()) : "---");
            else
                categoryField.setText("---");
            if (AppUtils.isValidString(item.getSubcategoryId()))
                subCategoryField.setText("" + subCategories.get(item.getSubcategoryId()));
            else
                subCategoryField.setText("---");
            if (AppUtils.isValidString(item.getSubcategoryIssueId()))
                subCategoryIssueField.setText("" + subCategoryIssues.get(item.getSubcategoryIssueId()));
            else
                subCategoryIssueField.setText("---");


            if (AppUtils.isValidString(item.getPriority()))
                priorityField.setText("" + item.getPriority());
            else
                priorityField.setText("---");


            if (AppUtils.isValidString(item.getRemarks()))
                remarksField.setText("" + item.getRemarks());
            else
                remarksField.setText("---");
            // The check is on the creator's name, but the text shown is empName from the employee
            // found by the createdBy id. If that lookup gives null, the call on it throws and the
            // remaining fields keep their previous text.
            if (AppUtils.isValidString(item.getCreatedName())) {
                employee = DataRepository.getInstance(getContext()).getEmployeeById(item.getCreatedBy());
                createdByField.setText("" + employee.getEmpName());
            } else
                createdByField.setText("---");
            // The date is turned into text before the check, so a null date is tested as the
            // string "null".
            if (AppUtils.isValidString("" + item.getCreatedDate()))
                createdDateField.setText(DateTimeUtils.formatDateTimeVariant(item.getCreatedDate()));
            else
                createdDateField.setText("---");

            // The source code is mapped to a display name through a new LookupTables instance on
            // each call.
            if (AppUtils.isValidString(item.getSource())) {
                LookupTables lookup = new LookupTables();
                sourceField.setText(lookup.getLeadSourceName(item.getSource()));
            } else
                sourceField.setText("---");
        }catch (Exception e){

        }

    }


    /**
     * These static accessors let the anonymous runnables and observers reach fields through an
     * explicit reference; showTicket only hands the ticket to populateFields.
     */
    public static TicketListT setTicket(TicketInfoFragment ref,TicketListT t){
        ref.ticket = t;
        return t;
    }
    public static TicketListT getTicket(TicketInfoFragment ref){
        return ref.ticket;
    }
    public static HashMap<String, String> setTStages(TicketInfoFragment ref,HashMap<String, String> o){
        ref.tStages = o;
        return o;
    }

    public static HashMap<String, String> setCategories(TicketInfoFragment ref,HashMap<String, String> o){
        ref.categories = o;
        return o;
    }
    public static HashMap<String, String> setSubCategories(TicketInfoFragment ref,HashMap<String, String> o){
        ref.subCategories = o;
        return o;
    }
    public static HashMap<String, String> setSubCategoryIssues(TicketInfoFragment ref,HashMap<String, String> o){
        ref.subCategoryIssues = o;
        return o;
    }
    public static HashMap<String, String> setTicketLabels(TicketInfoFragment ref,HashMap<String, String> o){
        ref.ticketLabels = o;
        return o;
    }
    public static void showTicket(TicketInfoFragment ref,TicketListT t){
        ref.populateFields(t);
    }


}
