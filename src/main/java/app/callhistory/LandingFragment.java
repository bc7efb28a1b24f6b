/*
 * Shows a landing page of tiles that open lead-related screens and passes along lead details that
 * a caller stores with setLeadData. onCreate captures the context and calls the UserSession
 * singleton, and onViewCreated finds the three tile layouts, hides the third and wires every tap
 * through setupClickListeners. The click handlers read the lead fields only when tapped, so data
 * set after the view exists still reaches the launched activity. Each lifecycle step and handler
 * catches and drops its exceptions, so a failure leaves a tile unresponsive instead of crashing
 * the screen.
 */
package app.callhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import customermanagement.ui.CustomerHomeActivity;

import syvanor.solicitation.SolicitationModuleActivity;
import syvanor.solicitation.VideoMERActivity;
import syvanor.ui.LeadHomeActivity;

import app.util.StatusCodes;
import app.util.UserSession;

import quarerel.ui.SalesManagementActivity;

public class LandingFragment extends Fragment{

    /**
     * Chooses which home screen the third tile opens by comparison with the StatusCodes app-type
     * constants; it stays 0 until setLeadData runs, and a value matching no constant makes that
     * tile do nothing.
     */
    public int applicationType;
    /**
     * Captured in onCreate and used only by the third tile's handler to start activities; the
     * other two handlers call getContext() at tap time instead.
     */
    public Context context;
    public LinearLayout solicitationLayout, videomerLayout, nbloginLayout;
    public String leadId, leadNumber, leadName, applicationNo;

    public LandingFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The return value of UserSession.getInstance is discarded here, so the call is made
            // only for whatever it does internally.
            context = getContext();
            UserSession.getInstance(getContext());
            setHasOptionsMenu(true);
        }catch (Exception e){
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_wise_landingpage, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            solicitationLayout = (LinearLayout) view.findViewById(R.id.solicitation_lay);
            videomerLayout = (LinearLayout) view.findViewById(R.id.videomer_lay);
            nbloginLayout = (LinearLayout) view.findViewById(R.id.nblogin_lay);
            // The third tile starts hidden, so its listener can only fire if the tile is made
            // visible again.
            nbloginLayout.setVisibility(View.GONE);
            // Listeners are attached only after the lookups above succeed; if any lookup or the
            // visibility call throws, the catch skips this call and no tile responds.
            setupClickListeners();
        }catch (Exception e){
        }
    }

    /**
     * Call this before the user taps a tile, since each handler reads these fields at click time,
     * not when listeners are attached.
     */
    public void setLeadData(int applicationType, String leadId, String leadName, String leadNumber, String applicationNo) {
        this.applicationType = applicationType;
        this.leadId = leadId;
        this.leadName = leadName;
        this.leadNumber = leadNumber;
        this.applicationNo = applicationNo;
    }

    public final void setupClickListeners()
    {
        try {
            solicitationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getContext(), SolicitationModuleActivity.class);
                        // Concatenating with an empty string turns a null field into the text
                        // "null", so the receiving screen always gets a non-null string extra.
                        intent.putExtra("leadId", "" + leadId);
                        intent.putExtra("leadName", "" + leadName);
                        intent.putExtra("leadNumber", "" + leadNumber);
                        startActivity(intent);
                    }catch (Exception e){
                    }
                }
            });
            videomerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getContext(), VideoMERActivity.class);
                        intent.putExtra("leadId", "" + leadId);
                        intent.putExtra("leadName", "" + leadName);
                        intent.putExtra("leadNumber", "" + leadNumber);
                        // Only the video screen also receives the application number.
                        intent.putExtra("applicationNo", "" + applicationNo);
                        startActivity(intent);
                    }catch (Exception e){
                    }
                }
            });
            // opens the home screen that matches the application type
            nbloginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent;
                        // Every branch starts a different home activity with the same empty
                        // appName extra; FLAG_ACTIVITY_NEW_TASK lets the stored context start it
                        // even when that context is not an activity.
                        if (applicationType == StatusCodes.APP_TYPE_LEAD) {
                             intent = new Intent(context, LeadHomeActivity.class);
                            intent.putExtra("appName", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if (applicationType == StatusCodes.APP_TYPE_CUSTOMER) {
                             intent = new Intent(context, CustomerHomeActivity.class);
                            intent.putExtra("appName", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if (applicationType == StatusCodes.APP_TYPE_SALES) {
                             intent = new Intent(context, SalesManagementActivity.class);
                            intent.putExtra("appName", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }catch (Exception e){
                    }
                }
            });
        }catch (Exception e){
        }
    }
}
