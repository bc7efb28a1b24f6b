/*
 * Dialog that lists the hierarchy directory levels stored for one eId as checkboxes and, on OK,
 * updates the shared id list in SelectionCache. A checked level adds its comma-separated cIds, an
 * unchecked one removes them, duplicates are then dropped keeping first-seen order, and the dialog
 * closes. eId and title are read back from the arguments in onCreateView, so a recreated dialog
 * shows the same levels.
 */
package app.hierarchy.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norrorex.on.R;

import common.db.tables.HierarchyDirectoryT;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.SelectionCache;

public class LevelSelectDialogFragment extends DialogFragment{

    public Context context;
    private String eId = "";
    private LinearLayout levelContainer;
    private String title ="";
    ArrayList<Object> levels;

    public LevelSelectDialogFragment() {
    }
    public LevelSelectDialogFragment(String eId, String title) {
        this.eId = eId;
        this.title = title;
        // Kept in the arguments too, so a fragment the system recreates (rotation) gets them back.
        Bundle args = new Bundle();
        args.putString("eId", eId);
        args.putString("title", title);
        setArguments(args);
    }

    public static final LevelSelectDialogFragment newInstance( String eId, String title) {
        LevelSelectDialogFragment w = new LevelSelectDialogFragment( eId,   title);
        return w;
    }

    /**
     * The id and tag are the level's index in levels, which lets updateSelectedIds map container
     * child i back to levels.get(i).
     */
    public CheckBox createCheckBox(String sName, int id)
    {
        CheckBox chkBox = new CheckBox(context);
        chkBox.setText( "" + sName);
        chkBox.setTag(id);
        chkBox.setId(id);
        chkBox.setTextSize(15);

        chkBox.setTextColor(Color.parseColor("#545454"));
        chkBox.setPadding(10, 15, 5, 15);

        return chkBox;
    }



    /**
     * Checked levels append all their ids. For unchecked ones, the block from the first occurrence
     * of the first id through the first occurrence of the last id is removed, walking from the
     * high index down so the lower indices stay valid. For example, with [a,b,c,d] and an
     * unchecked level "b,c", min is 1 and max is 2, c and then b are removed, leaving [a,d].
     */
    private void updateSelectedIds() {
        try {
            int iView = levelContainer.getChildCount();
            for (int i = 0; i < iView; i++) {

                final View v = levelContainer.getChildAt(i);
                if (v instanceof CheckBox) {
                    CheckBox box = (CheckBox)v;
                    HierarchyDirectoryT level = (HierarchyDirectoryT) levels.get(i);
                    try {
                        if(box.isChecked()) {
                            String[] splts = level.getcIds().split(",");
                            for (int j = 0; j < splts.length; j++) {
                                SelectionCache.photoNumbers.add(splts[j]);
                            }
                        }
                        else {
                            String[] splts = level.getcIds().split(",");
                            if( SelectionCache.photoNumbers.contains(splts[0]) ) {
                                int min = SelectionCache.photoNumbers.indexOf(splts[0]);
                                int max = SelectionCache.photoNumbers.indexOf(splts[splts.length - 1]);
                                for(int k = max; k >= min; k--)
                                {
                                    SelectionCache.photoNumbers.remove(k);
                                }
                            }

                        }
                    }
                    catch (Exception ex){

                    }
                }
            }
            // A LinkedHashSet drops repeated ids while keeping their first-seen order.
            Set<String> set = new LinkedHashSet<>();
            set.addAll(SelectionCache.photoNumbers);
            SelectionCache.photoNumbers.clear();
            SelectionCache.photoNumbers.addAll(set);
        }
        catch (Exception ex){


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hierarchy_levels, null, false);
        this.context = getContext();
        if (getArguments() != null) {
            this.eId = getArguments().getString("eId", "");
            this.title = getArguments().getString("title", "");
        }

        try {
            levelContainer = (LinearLayout)rootView.findViewById(R.id.lay_levels);
            TextView txtName = (TextView)rootView.findViewById(R.id.title);
            txtName.setText("" + this.title);
            // eId is quoted with sqlEscapeString before it becomes part of the selection.
            levels = ContentDataStore.getInstance(getContext()).queryObjects(ContentUris2.hierarchyDirectoryUri, "eId =" + DatabaseUtils.sqlEscapeString(this.eId), new HierarchyDirectoryT());
            for (int m = 0; m < levels.size(); m++) {
                HierarchyDirectoryT level = (HierarchyDirectoryT)levels.get(m);
                CheckBox chkBox = createCheckBox(level.getlN(),m);
                levelContainer.addView(chkBox);
            }
        }
        catch (Exception ex){

        }

        Button btnOK = (Button)rootView.findViewById(R.id.btn_ok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection update runs in an AsyncTask behind a progress dialog; the empty
                // string argument is not read.
                new LevelSelectDialogFragment.SubmitLevelsTask().execute(new String[]{""});
            }
        });

        // Removes the dialog's title bar, since the layout has its own title text.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }

    private class SubmitLevelsTask extends AsyncTask<String, Integer, String> {
        ProgressDialog progress = null;

        protected void onPreExecute() {
            this.progress = ProgressDialog.show(context, "", "Call requesting to server...", true);
            this.progress.setContentView(R.layout.custom_progress_dialog);
            ((ProgressBar) this.progress.findViewById(R.id.marker_progress)).setProgress(50);
        }

        protected String doInBackground(String... params) {

            try {
                updateSelectedIds();
            } catch (Exception e) {
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            if (this.progress != null) {
                progress.dismiss();
            }
            // Closes the dialog itself after its progress dialog has been dismissed.
            dismiss();
        }
    }




}
