/*
 * Shows the active apps as tappable chips in a dialog with no title and reports the chosen app to
 * a listener. onViewCreated observes AppsListViewModel's apps with status "1" and, on each update,
 * builds one checkable Chip per app that carries the app in its tag. A chip tap hands that app to
 * OnAppSelectedListener and then dismisses the dialog.
 */
package app.dashboard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

import app.chat.viewmodel.AppsListViewModel;

public class ChipFilterDialog extends DialogFragment {
    private ChipGroup chipGroup;
    private AppsListViewModel viewModel;
    /**
     * Set by the host through setListener; with no listener set, a tap only dismisses the dialog.
     */
    private OnAppSelectedListener listener;

    public interface OnAppSelectedListener{
        void onAppSelected(AppsListT appsListT);
    }

    public void setListener(OnAppSelectedListener listener){
        this.listener=listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title; 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE,0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chip_group,container,false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Scoped to this dialog, so the ViewModel lives as long as the dialog fragment does.
        viewModel= ViewModelProviders.of(this).get(AppsListViewModel.class);
        chipGroup=view.findViewById(R.id.chip_grp);
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        viewModel.getAppsListByStatus("1").observe(this, new Observer<List<AppsListT>>() {
            @Override
            public void onChanged(List<AppsListT> appsListTS) {
                if (appsListTS==null)
                    return;
                chipGroup.removeAllViews();
                for (int i=0;i<appsListTS.size();i++) {
                    final AppsListT s=appsListTS.get(i);
                    Chip chip=new Chip(getContext());
                    // Ids run from 1 to n in list order, giving each chip in the group its own id.
                    chip.setId(i+1);
                    chip.setCheckable(true);
                    chip.setText(s.getAppName());
                    chip.setCheckedIconVisible(false);
                    // Background and text colors come from selector resources, so the checked
                    // state shows through color alone, with the check icon hidden.
                    chip.setChipBackgroundColorResource(R.color.bg_chip_selectore);
                    chip.setTextColor(getResources().getColorStateList(R.color.chip_txt_color_state));
                    chip.setTag(s);
                    chip.setCloseIconVisible(false);
                    chip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                AppsListT a=(AppsListT)v.getTag();
                                if (listener!=null)
                                    listener.onAppSelected(a);
                                // Runs after the listener returns; an exception from the listener
                                // skips the dismiss.
                                dismiss();
                            }catch (Exception e){}
                        }
                    });
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chipGroup.addView(chip);
                        }
                    });
                }
            }
        });
    }
}
