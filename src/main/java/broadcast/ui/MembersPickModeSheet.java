/*
 * A bottom sheet that lets the user choose between public and member-picking modes. The
 * preselected radio button follows isPublic, so setPublic has to be called before the view is
 * created. Tapping public reports true to the optional listener and closes the sheet. Tapping
 * members opens the members screen for a result from the host activity and closes the sheet
 * without calling the listener.
 */
package broadcast.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import telecommunication.ui.TeleCampaignMembersActivity;

public class MembersPickModeSheet extends BottomSheetDialogFragment {
    public RadioGroup modeGroup;
    public RadioButton publicButton;
    public RadioButton membersButton;
    public ModePickListener listener;
    /**
     * Defaults to true, so public is preselected unless setPublic(false) runs first.
     */
    public boolean isPublic = true;

    public interface ModePickListener{
        void onModeSelected(boolean isPublic);
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public void setListener(ModePickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_members_pick_mode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        modeGroup = view.findViewById(R.id.rgp_mode);
        publicButton = view.findViewById(R.id.rbtn_public);
        membersButton = view.findViewById(R.id.rbtn_members);
        RadioButton checkedButton;

        if (isPublic) {
            checkedButton = modeGroup.findViewById(R.id.rbtn_public);
        } else {
            checkedButton = modeGroup.findViewById(R.id.rbtn_members);
        }
        checkedButton.setChecked(true);

        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });

        publicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, the sheet only closes.
                if (listener != null) {
                    listener.onModeSelected(true);
                }
                dismiss();
            }
        });

        membersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The members screen gets isNew false, an empty message and file, and type 30.
                Intent intent = new Intent(getActivity(), TeleCampaignMembersActivity.class);
                intent.putExtra("isNew", false);
                intent.putExtra("mssg", "");
                intent.putExtra("file", "");
                intent.putExtra("type", 30);

                // The request is started on the host activity, so the result for code 22 reaches
                // that activity's onActivityResult, not this sheet, which is dismissed right
                // after.
                getActivity().startActivityForResult(intent, 22);
                dismiss();
            }
        });

    }

}
