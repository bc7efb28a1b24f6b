/*
 * Shows a bottom sheet of shortcuts. Two entries open the task and ticket creation screens
 * directly. Four entries call launchApp with a type code from 1 to 4, which picks the task,
 * ticket, lead or customer home screen. onCreate prepares the session and the AppsListViewModel,
 * and onCreateView inflates the layout, finds the six TextViews and only then wires them in
 * setupClickListeners. launchApp builds its intents with appContext, which only initContext
 * assigns, so initContext must be called before any of the four launch entries is tapped.
 */
package app.hierarchy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.MessageListener;
import app.chat.viewmodel.AppsListViewModel;
import app.util.StatusCodes;
import app.util.UserSession;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import customermanagement.ui.CustomerHomeActivity;

import syvanor.ui.LeadHomeActivity;

import java.util.List;

import taskmanager.ui.WorkManagementTaskActivity;
import taskmanager.ui.TaskHomeActivity;

import ticketing.ui.NewSupportTicketActivity;
import ticketing.ui.TicketHomeActivity;

public class CategoryBottomSheet extends BottomSheetDialogFragment {
    /**
     * Created in onCreate, so launchApp must not run before onCreate has finished.
     */
    public AppsListViewModel viewModel;
    /**
     * Assigned in onCreateView from the inflated layout; they stay null until then, and
     * setupClickListeners calls methods on every one of them.
     */
    public TextView createTaskView, createTicketView, userLeadView,
                    userTicketView, userTaskView, userCustomerView;
    public Context appContext;

    /**
     * Public no-argument constructor, which the fragment framework needs when it re-creates this
     * fragment.
     */
    public CategoryBottomSheet(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The returned value is discarded, so the call is made only for what it sets up with this
       // context.
       UserSession.getInstance(getContext());
       // The view model is scoped to this fragment, so every launchApp call uses the same instance
       // for as long as the fragment lives.
       viewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
    }

    /**
     * Must be called before a launch entry is tapped, because launchApp passes appContext to every
     * Intent it builds and starts.
     */
    public void initContext(Context context, MessageListener listener){
        appContext = context;
    }

    // Opens the home screen of the app matching the given type, if that app is active
    public final void launchApp(final int type){
        // Requests the apps list with the argument "1" and runs the observer for the first
        // non-null emission only, then removes it; the observer is tied to this fragment's
        // lifecycle, so it stops receiving updates once the fragment is destroyed.
        final LiveData<List<AppsListT>> appsLiveData = viewModel.getAppsListByType("1");
        appsLiveData.observe(this, new Observer<List<AppsListT>>() {
            @Override
            public void onChanged(@Nullable List<AppsListT> appsList) {
                try{
                    // A null emission launches nothing.
                    if(appsList == null)
                        return;
                    appsLiveData.removeObserver(this);

                    // Every row is checked, so if more than one row matches the requested type,
                    // each matching row starts its own activity.
                    for (int i = 0; i < appsList.size(); ++i) {
                        Intent intent = null;

                        AppsListT clsAppT = appsList.get(i);

                        // A row matches only when its package name equals the one tied to the
                        // requested type (case ignored) and its active flag equals "1"; for
                        // example, a call with type 2 ignores a row with the right package whose
                        // flag is "0".
                        if (type == 1 && clsAppT.getPackageName().equalsIgnoreCase("com.norrorex.planner")
                                && clsAppT.getIsActive().equalsIgnoreCase("1")) {
                            intent = new Intent(appContext, TaskHomeActivity.class);
                            intent.putExtra("appName", clsAppT.getAppName());
                            // NEW_TASK is required because appContext may not be an Activity, and
                            // starting an activity from a non-Activity context without this flag
                            // throws.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            appContext.startActivity(intent);
                        } else if (type == 2 && clsAppT.getPackageName().equalsIgnoreCase("com.norrorex.dts")
                                && clsAppT.getIsActive().equalsIgnoreCase("1")) {
                            intent = new Intent(appContext, TicketHomeActivity.class);
                            intent.putExtra("appName", clsAppT.getAppName());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            appContext.startActivity(intent);
                        } else if (type == 3 && clsAppT.getPackageName().equalsIgnoreCase("com.norrorex.lm")
                                && clsAppT.getIsActive().equalsIgnoreCase("1")) {
                            intent = new Intent(appContext, LeadHomeActivity.class);
                            intent.putExtra("appName", clsAppT.getAppName());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            appContext.startActivity(intent);
                        } else if (type == 4 && clsAppT.getPackageName().equalsIgnoreCase("com.norrorex.customers")
                                && clsAppT.getIsActive().equalsIgnoreCase("1")) {
                            intent = new Intent(appContext, CustomerHomeActivity.class);
                            intent.putExtra("appName", clsAppT.getAppName());
                            // Only the customer screen also receives an app type, taken from
                            // StatusCodes.APP_TYPE_CUSTOMER.
                            intent.putExtra("appType",StatusCodes.APP_TYPE_CUSTOMER);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            appContext.startActivity(intent);
                        }
                    }
                }catch (Exception e){
                }
            }
        });
    }

    public final void setupClickListeners(){
        // If any setOnClickListener call throws, the catch swallows the exception and the
        // listeners after it are not attached.
        try {
            createTaskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The creation screens are started by the fragment itself with getContext(),
                    // while the home screens go through launchApp and appContext.
                    Intent intent = new Intent(getContext(), WorkManagementTaskActivity.class);
                    startActivity(intent);

                }
            });

            userTaskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 selects the task home screen in launchApp; the listeners below pass
                    // 2, 3 and 4 for ticket, lead and customer.
                    launchApp(1);

                }
            });

            createTicketView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), NewSupportTicketActivity.class);
                    startActivity(intent);

                }
            });

            userTicketView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchApp(2);

                }
            });

            userLeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchApp(3);
                }
            });

            userCustomerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchApp(4);
                }
            });
        }catch (Exception ex){}

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment adds the returned view to its window
        // itself.
        View view = inflater.inflate(R.layout.fragment_category_bottomsheet, container, false);
        // get the views and attach the listener
        try {
            createTaskView = view.findViewById(R.id.create_task);
            userTaskView = view.findViewById(R.id.user_task_view);
            createTicketView = view.findViewById(R.id.create_ticket);
            userTicketView = view.findViewById(R.id.user_ticket_view);
            userLeadView = view.findViewById(R.id.user_lead_view);
            userCustomerView = view.findViewById(R.id.user_customer_view);

            // Must follow the lookups above, since each listener is set on a field that those
            // lines assign.
            setupClickListeners();
        }catch (Exception ex){
        }
        return view;

    }

}
