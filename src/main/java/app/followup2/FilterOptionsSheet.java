/*
 * A bottom sheet shows the stored options of one filter as checkboxes and hands the checked ones
 * back as a single JSON entry. The caller sets the master id and filter name with setFilter, and a
 * receiver with setOptionsListener, before the sheet is shown. onCreateView reads the name for the
 * title, and loadOptions queries options by the master id. loadOptions adds one checkbox per
 * option row, tagged with the option id, then wires the submit button. On submit, getCheckedValues
 * joins the tags, the listener gets {filterName: joinedIds}, and the sheet dismisses.
 */
package app.followup2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import common.db.tables.DynamicFilterOptionsT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;
import app.copy.DataRepository;
import app.callbacks.MessageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterOptionsSheet extends BottomSheetDialogFragment {
    private String filterName, filterMasterId;
    private TextView tokboxSubmitButton, blueSubmitButton, titleText;
    private LinearLayout optionsLayout;
    private OptionsSelectedListener listener;

    // comma-separated tags of the checked boxes, or null when none is checked
    private String getCheckedValues(LinearLayout layout) {
        if (layout == null) return null;
        String sValues = "";
        CheckBox childCheckbox = null;
        // Every child is cast to CheckBox, so the layout must hold only the boxes loadOptions
        // adds.
        for (int i = 0; i < layout.getChildCount(); i++) {
            childCheckbox = ((CheckBox) layout.getChildAt(i));
            if (childCheckbox.isChecked()) {
                sValues += childCheckbox.getTag().toString() + ",";
            }
        }

        if (AppUtils.isValidString(sValues)) {
            // Drops the trailing comma: with tags 3 and 7 checked, "3,7," becomes "3,7".
            return sValues.substring(0, sValues.length() - 1);
        }
        return null;
    }

    private void loadOptions() {
        // Clearing first keeps a second load from stacking duplicate checkboxes under the old
        // ones.
        optionsLayout.removeAllViews();

        DataRepository dbRepo = DataRepository.getInstance(getContext());
        // The argument is a where clause, so single quotes in the id are doubled to keep it inside
        // the literal. A null id becomes the text "null" through String.valueOf.
        ArrayList<DynamicFilterOptionsT> filterOptionsTArrayList = dbRepo.listDynamicFilterOptions("masterId ='" + String.valueOf(filterMasterId).replace("'", "''") + "'");
        DynamicFilterOptionsT dOptionT;
        for (int i = 0; i < filterOptionsTArrayList.size(); i++) {
            dOptionT = filterOptionsTArrayList.get(i);
            // The row's list index becomes the checkbox view id.
            optionsLayout.addView(createOptionCheckBox(getContext(), dOptionT, i));
        }
        setupSubmitButton();
    }

    public void setFilter(String filterMasterId, String filterName, MessageListener listener) {
        this.filterMasterId = filterMasterId;
        this.filterName = filterName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_conf_members, container, false);
        // If any lookup or the load throws, the view is still returned with whatever was set up
        // before the failure.
        try {
            titleText = view.findViewById(R.id.txt_filter_options);
            // If setFilter was never called, string concatenation renders the title as "Select
            // null".
            titleText.setText("Select " + filterName);

            optionsLayout = view.findViewById(R.id.lay_type_options);
            blueSubmitButton = view.findViewById(R.id.blue_btn_Submit);
            blueSubmitButton.setText("   Submit  ");
            tokboxSubmitButton = view.findViewById(R.id.tokbox_btn_Submit);
            // Only the blue submit button is used; the other one is hidden.
            tokboxSubmitButton.setVisibility(View.GONE);
            loadOptions();
        } catch (Exception ex) {
        }
        return view;
    }

    public CheckBox createOptionCheckBox(Context context, DynamicFilterOptionsT dynamicFilterOptionsT, int index) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText(dynamicFilterOptionsT.getoVal());
        // The tag holds the option id, which getCheckedValues joins into the result. The label
        // shows the option value.
        checkBox.setTag(dynamicFilterOptionsT.getoId());
        checkBox.setId(index);
        checkBox.setTextSize(14);
        checkBox.setTextColor(Color.parseColor("#171717"));
        // Padding values are in pixels: left 10, top 15, right 5, bottom 15.
        checkBox.setPadding(10, 15, 5, 15);
        return checkBox;
    }

    private void setupSubmitButton() {
        try {
            blueSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{

                        String sValues = getCheckedValues(optionsLayout);
                        // With nothing checked, sValues is null. The user is told and the sheet
                        // stays open.
                        if (sValues == null) {
                            AppUtils.showCenterToast(getContext(), "Select at least one '" + filterName + "' value.");
                            return;
                        }
                        // The joined ids are split again only to count them for the toast. For
                        // example, "3,7" gives 2 and the toast "2 - 'Region' values added.".
                        List<String> stringList = Arrays.asList(sValues.split(","));
                        ArrayList<String> filtersArray = new ArrayList<>(stringList);
                        Context context = getContext();
                        AppUtils.showCenterToast(context, (filtersArray.size()) + " - '" + filterName + "' values added.");
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The filter name is the key and the joined ids are the value, for
                            // example {"Region":"3,7"}.
                            jsonObject.put("" + filterName, "" + sValues);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // With no listener set, the selection is only toasted and the sheet still
                        // dismisses.
                        if (listener != null) {
                            listener.onOptionsSelected(jsonObject);
                        }
                        dismiss();

                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    public void setOptionsListener(OptionsSelectedListener listener) {
        this.listener = listener;
    }

    public interface OptionsSelectedListener {
        void onOptionsSelected(JSONObject jsonObject);
    }
}
