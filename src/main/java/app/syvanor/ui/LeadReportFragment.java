/*
 * Shows a paged list of lead report rows for one of four app types, choosing the query from the
 * fragment arguments, the signed-in session and two stored preferences. onCreate reads the
 * arguments, gets an activity-scoped LeadViewModel and blocks on a background lookup of stage
 * names. initViews then builds the adapter with those stages and calls observeLeadReports.
 * observeLeadReports and observeFilteredLeads each pick a LiveData of paged rows from the view
 * model, detach the observers of the previous source, and attach an observer that toggles the
 * empty state and submits each list to the adapter. Search text, activity results and the options
 * menu re-run these two methods, while listenForLeadChanges and fetchUserLeads read Firestore
 * documents and hand them to the view model's saveReports.
 */
package app.syvanor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import common.ui.FilterActivity;

import syvanor.roomdb.tables.LeadReportT;
import syvanor.ui.DynamicStagesActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.base.BaseFragment;
import app.lead.LeadViewModel;
import app.timeline2.LeadReportAdapter;

/**
 * Keeps the query state that its methods share: appType and userId select the branch, observedData
 * is the source currently observed, and listener with listenWanted track the Firestore
 * subscription across start and stop.
 */
public class LeadReportFragment extends BaseFragment {


    /**
     * Signed-in session, set in onCreate. Its user id chooses between the shared-list branches and
     * the personal branches, and its owner id scopes both Firestore queries.
     */
    public UserSession session;
    /**
     * Created in initViews before its first observeLeadReports call. Every observer in this class
     * hands its list to it through submitList.
     */
    public LeadReportAdapter adapter;
    /**
     * Written by the background thread in loadStages and read in initViews. It stays null when
     * appType matches none of the branches in loadStages.
     */
    public HashMap<String, String> stages;
    /**
     * Taken from the host activity's ViewModelProviders scope in onCreate, so fragments in the
     * same activity share one instance and its saved reports.
     */
    public LeadViewModel viewModel;
    /**
     * Read from the arguments bundle in onCreate. Bundle.getInt gives 0 when the key is absent,
     * and a value matching no app type makes loadStages and both observe methods return early.
     */
    public int appType;
    /**
     * From the arguments bundle. When it holds a valid string, the fragment shows that user's rows
     * whatever the session user is; otherwise the choice falls to the session user.
     */
    public String userId;

    /**
     * Returns the field itself: the map produced by loadStages, or null if no stage query ran or
     * it failed.
     */
    public HashMap<String, String> getStages() {
        return stages;
    }

    /**
     * Picks the master type filter from appType, with lead and customer sharing one, runs the
     * repository lookup on a new thread and joins it, so the caller is blocked until the thread
     * ends. Any other appType returns before a thread is made, leaving stages as it was. An
     * interrupt during join, or any other exception, is swallowed, so the caller cannot tell a
     * failed load from a finished one.
     */
    public final void loadStages() {

        try {
            Thread mThread;
            if ((appType == StatusCodes.APP_TYPE_LEAD) ||
                    (appType == StatusCodes.APP_TYPE_CUSTOMER)) {
                mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on a plain background thread. The field is assigned when the
                        // query finishes, and loadStages waits for it before returning.
                        stages = DataRepository.getInstance(getContext()).
                                getMasterIdNameMap("masterType ='lstage'");
                    }
                });
            } else if (appType == StatusCodes.APP_TYPE_RECRUITMENT) {
                mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        stages = DataRepository.getInstance(getContext()).
                                getMasterIdNameMap("masterType ='recStages'");
                    }
                });
            } else if (appType == StatusCodes.APP_TYPE_EMPLOYEE) {
                mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        stages = DataRepository.getInstance(getContext()).
                                getMasterIdNameMap("masterType ='empStages'");
                    }
                });
            } else {
                return;
            }
            // Start then join. The join makes the thread's write to stages visible to the caller
            // afterwards, because Thread.join gives a happens-before edge with everything the
            // joined thread did.
            mThread.start();
            mThread.join();
        } catch (Exception e) {
        }

    }

    /**
     * Refreshed from preferences at the top of each observeLeadReports call. In the shared lead
     * branch its text values 1 to 4 pick among the queries, and any other value, null included,
     * takes the fallback.
     */
    public String filterType = null;

    /**
     * The LiveData this fragment currently observes. It is kept so the next observe call can
     * detach the fragment's observers from it before attaching to a new source.
     */
    private LiveData<PagedList<LeadReportT>> observedData = null;

    /**
     * Chooses a paged query by appType, then by whether userId is set, then, for lead and
     * customer, by whether the session user id is one of two listed values, and finally, in the
     * shared lead branch, by the stage and filterType preferences. Each branch pairs its query
     * with an observer that shows the empty state or content and submits the list. Branches that
     * end in return leave the current observation in place.
     */
    public final void observeLeadReports() {
        try {
            LiveData<PagedList<LeadReportT>> data = null;
            // Stored stage selection as text. Null sends the shared lead list to the queries
            // without stage ids; any other value is parsed into an int array further down.
            String lStages = Preferences.getInstance(getContext()).
                    getOptionalString(PrefKeys.reportLeadStageIdKey);
            filterType = Preferences.getInstance(getContext()).
                    getOptionalString(PrefKeys.reportLeadDateWiseKey);

            Observer<PagedList<LeadReportT>> mObserver = null;
            if (appType == StatusCodes.APP_TYPE_LEAD) {
                // A userId from the arguments takes precedence. The rows are that user's, and this
                // observer neither stores a count nor falls back to Firestore.
                if (AppUtils.isValidString(userId)) { // Fetch user leads
                    data = viewModel.observePagedLeadReports(userId);
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            // An empty list shows the empty state, but the list is submitted
                            // either way, so the adapter also clears when a query returns nothing.
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else if (!AppUtils.isValidString(userId) && (session.getUserId().equalsIgnoreCase("32910")
                        || session.getUserId().equalsIgnoreCase("71780"))) {
                    if (lStages == null) {
                        // filterType 4, 3, 2 and 1 each map to a different view model query with
                        // the same ten ids, and none of these four branches reads lStages.
                        if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("4")) {
                            data = viewModel.observeLeadReportsByCategory(
                                    "32910", "71780", "83372",
                                    "50616", "1248", "56975",
                                    "44670", "737078", "738375", "736965");
                            mObserver = new Observer<PagedList<LeadReportT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                                    if (leadReportTS.size() <= 0) {
                                        stateView.showEmpty();
                                    } else {
                                        stateView.showContent();
                                    }
                                    adapter.submitList(leadReportTS);
                                }
                            };
                        } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("3")) {
                            data = viewModel.observeLeadReportsByCriteriaB(
                                    "32910", "71780", "83372",
                                    "50616", "1248", "56975",
                                    "44670", "737078", "738375", "736965");
                            mObserver = new Observer<PagedList<LeadReportT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                                    if (leadReportTS.size() <= 0) {
                                        stateView.showEmpty();
                                    } else {
                                        stateView.showContent();
                                    }
                                    adapter.submitList(leadReportTS);
                                }
                            };
                        } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2")) {
                            data = viewModel.observeLeadReportsByZone(
                                    "32910", "71780", "83372",
                                    "50616", "1248", "56975",
                                    "44670", "737078", "738375", "736965");
                            mObserver = new Observer<PagedList<LeadReportT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                                    if (leadReportTS.size() <= 0) {
                                        stateView.showEmpty();
                                    } else {
                                        stateView.showContent();
                                    }
                                    adapter.submitList(leadReportTS);
                                }
                            };
                        } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1")) {
                            data = viewModel.observeLeadReportsByAllFilters(
                                    "32910", "71780", "83372",
                                    "50616", "1248", "56975",
                                    "44670", "737078", "738375", "736965");
                            mObserver = new Observer<PagedList<LeadReportT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                                    if (leadReportTS.size() <= 0) {
                                        stateView.showEmpty();
                                    } else {
                                        stateView.showContent();
                                    }
                                    adapter.submitList(leadReportTS);
                                }
                            };
                        } else {
                            // Uses the same query as filterType 4. What sets this fallback apart
                            // is that it starts the Firestore listener and stores the row count in
                            // preferences, which the numbered branches do not.
                            listenForLeadChanges();
                            data = viewModel.observeLeadReportsByCategory(
                                    "32910", "71780", "83372",
                                    "50616", "1248", "56975",
                                    "44670", "737078", "738375", "736965");
                            mObserver = new Observer<PagedList<LeadReportT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                                    if (leadReportTS.size() <= 0) {
                                        stateView.showEmpty();
                                    } else {
                                        // The count is the PagedList size written as text; for
                                        // example, a list of 25 rows stores "25".
                                        Preferences.getInstance(getContext()).putString(PrefKeys.leadCountKey,
                                                "" + leadReportTS.size());
                                        stateView.showContent();
                                    }
                                    adapter.submitList(leadReportTS);
                                }
                            };
                        }
                    } else {
                        // Turns a stored list such as "[3, 5, 7]" into {3, 5, 7}: the brackets are
                        // stripped, then all whitespace, then the text is split on commas. An
                        // empty or non-numeric entry makes parseInt throw, and the outer catch
                        // ends the method before observedData changes, so the previous observation
                        // stays.
                        String mSourceString = lStages.replaceAll("\\[", "").replaceAll("\\]", "");
                        String mArray[] = mSourceString.replaceAll("\\s", "").split(",");
                        int lStagesArr[] = new int[mArray.length];
                        for (int i = 0; i < mArray.length; i++) {
                            lStagesArr[i] = Integer.parseInt(mArray[i]);
                        }
                        // With stages stored, filterType 1 to 4 select stage-aware queries that
                        // take the parsed ids ahead of the ten fixed ids. Any other filterType
                        // returns without observing anything new.
                        if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("4")) {
                            data = viewModel.observeLeadReportsByRegionFilter(
                                    lStagesArr, "32910", "71780",
                                    "83372", "50616", "1248",
                                    "56975", "44670", "737078", "738375", "736965");
                            mObserver = new Observer<PagedList<LeadReportT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                                    if (leadReportTS.size() <= 0) {
                                        stateView.showEmpty();
                                    } else {
                                        stateView.showContent();
                                    }
                                    adapter.submitList(leadReportTS);
                                }
                            };
                        } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("3")) {
                            data = viewModel.observeLeadReportsByStatusFilter(
                                    lStagesArr, "32910", "71780",
                                    "83372", "50616", "1248",
                                    "56975", "44670", "737078",
                                    "738375", "736965");
                            mObserver = new Observer<PagedList<LeadReportT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                                    if (leadReportTS.size() <= 0) {
                                        stateView.showEmpty();
                                    } else {
                                        stateView.showContent();
                                    }
                                    adapter.submitList(leadReportTS);
                                }
                            };
                        } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2")) {
                            data = viewModel.observeLeadReportsByProductFilter(
                                    lStagesArr, "32910", "71780",
                                    "83372", "50616", "1248",
                                    "56975", "44670", "737078", "738375",
                                    "736965");
                            mObserver = new Observer<PagedList<LeadReportT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                                    if (leadReportTS.size() <= 0) {
                                        stateView.showEmpty();
                                    } else {
                                        stateView.showContent();
                                    }
                                    adapter.submitList(leadReportTS);
                                }
                            };
                        } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1")) {
                            data = viewModel.observeLeadReportsByTypeFilter(
                                    lStagesArr, "32910", "71780",
                                    "83372", "50616", "1248",
                                    "56975", "44670", "737078",
                                    "738375", "736965");
                            mObserver = new Observer<PagedList<LeadReportT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                                    if (leadReportTS.size() <= 0) {
                                        stateView.showEmpty();
                                    } else {
                                        stateView.showContent();
                                    }
                                    adapter.submitList(leadReportTS);
                                }
                            };
                        } else {
                            return;
                        }
                    }
                } else if (!AppUtils.isValidString(userId) && (!session.getUserId().equalsIgnoreCase("32910")
                        || !session.getUserId().equalsIgnoreCase("71780"))) {
                    data = viewModel.observePagedLeadReports(session.getUserId());
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                                fetchUserLeads();
                            } else {
                                // Stores the count under the lead key. The customer branches below
                                // use a separate customer key.
                                Preferences.getInstance(getContext()).putString(PrefKeys.leadCountKey,
                                        "" + leadReportTS.size());
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else {
                    return;
                }
            } else if (appType == StatusCodes.APP_TYPE_CUSTOMER) {
                if (AppUtils.isValidString(userId)) { // Fetch user leads
                    data = viewModel.observeLeadReportsByAgentPaged(userId);
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else if (!AppUtils.isValidString(userId) && (session.getUserId().equalsIgnoreCase("32910")
                        || session.getUserId().equalsIgnoreCase("71780"))) {
                    // Starts the Firestore listener before observing. listenForLeadChanges adds a
                    // registration only while its listener field is null, so repeated calls here
                    // do not stack listeners.
                    listenForLeadChanges();
                    data = viewModel.observeLeadReportsByFilter(
                            "32910", "71780", "83372",
                            "50616", "1248", "56975",
                            "44670", "737078", "738375", "736965");
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                Preferences.getInstance(getContext()).putString(PrefKeys.customerCountKey, "" + leadReportTS.size());
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else if (!AppUtils.isValidString(userId) && (!session.getUserId().equalsIgnoreCase("32910")
                        || !session.getUserId().equalsIgnoreCase("71780"))) {
                    // No userId was passed, so the agent query runs with the session user id
                    // instead.
                    data = viewModel.observeLeadReportsByAgentPaged(session.getUserId());
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                                // An empty personal list triggers a one-time Firestore read for
                                // the session user, as in the lead branch.
                                fetchUserLeads();
                            } else {
                                Preferences.getInstance(getContext()).putString(PrefKeys.customerCountKey, "" + leadReportTS.size());
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else {
                    return;
                }
            } else if (appType == StatusCodes.APP_TYPE_RECRUITMENT) {
                // Recruitment mode only handles a set userId; without one, no query is chosen in
                // this branch.
                if (AppUtils.isValidString(userId)) { // Fetch user leads
                    data = viewModel.observePagedLeadReportsByUser(userId);
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                }
            } else if (appType == StatusCodes.APP_TYPE_EMPLOYEE) {
                // Employee mode likewise queries by owner only when userId is set.
                if (AppUtils.isValidString(userId)) { // Fetch user leads
                    data = viewModel.observeLeadReportsByOwnerPaged(userId);
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                }
            } else {
                return;
            }
            // Each call adds a new lifecycle-bound observer. Observers on the previously observed
            // source are removed first.
            if (data != null && observedData != null) {
                observedData.removeObservers(this);
            }
            observedData = data;
            // Binding to this fragment's lifecycle means the observer receives lists only while
            // the fragment is at least started, and it is removed when the fragment is destroyed.
            data.observe(this, mObserver);
        } catch (Exception e) {
        }

    }

    /**
     * Apply filters
     */
    public final void observeFilteredLeads(String label, String name, String sourceType, String dateFrom, String dateTo) {
        // Uses the same pattern as observeLeadReports, but the query comes from the five
        // arguments. It ignores the stage and filterType preferences and the two listed session
        // ids, and it never touches Firestore. Branches that return leave the current observation
        // in place.
        try {
            LiveData<PagedList<LeadReportT>> data = null;

            Observer<PagedList<LeadReportT>> mObserver = null;
            if (appType == StatusCodes.APP_TYPE_LEAD) {
                if (AppUtils.isValidString(userId)) { // Fetch user leads
                    // Lead mode passes all five values, including the date bounds. Customer,
                    // recruitment and employee modes drop dateFrom and dateTo.
                    data = viewModel.observeLeadReportsByFilterSet(userId, label, name, sourceType, dateFrom, dateTo);
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else if (!AppUtils.isValidString(userId)) {
                    // Without a userId, lead mode calls a query that takes no user id at all,
                    // rather than falling back to the session user as observeLeadReports does.
                    data = viewModel.observeLeadReportsByDateFilter(label, name, sourceType, dateFrom, dateTo);
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else {
                    return;
                }
            } else if (appType == StatusCodes.APP_TYPE_CUSTOMER) {
                if (AppUtils.isValidString(userId)) { // Fetch user leads
                    // Customer mode with a userId uses the range query, and without one the period
                    // query, both with three of the five arguments.
                    data = viewModel.observeLeadReportsByRange(userId, label, name, sourceType);
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else if (!AppUtils.isValidString(userId)) {
                    data = viewModel.observeLeadReportsByPeriod(label, name, sourceType);
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else {
                    return;
                }
            } else if (appType == StatusCodes.APP_TYPE_RECRUITMENT) {
                // Recruitment mode needs a userId; otherwise it returns and the previous
                // observation stays.
                if (AppUtils.isValidString(userId)) { // Fetch user leads
                    data = viewModel.observeLeadReportsByCriteria(userId, label, name, sourceType);
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else {
                    return;
                }
            } else if (appType == StatusCodes.APP_TYPE_EMPLOYEE) {
                if (AppUtils.isValidString(userId)) { // Fetch user leads
                    // Employee mode filters by owner with the given userId and the first three
                    // arguments.
                    data = viewModel.observeLeadReportsByOwnerRange(userId, label, name, sourceType);
                    mObserver = new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> leadReportTS) {
                            if (leadReportTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.submitList(leadReportTS);
                        }
                    };
                } else {
                    return;
                }
            } else {
                return;
            }
            // Same as above: observers on the previous source are removed before the new one.
            if (data != null && observedData != null) {
                observedData.removeObservers(this);
            }
            observedData = data;
            data.observe(this, mObserver);
        } catch (Exception e) {
        }

    }


    /**
     * Order matters here: the adapter has to exist before observeLeadReports attaches observers
     * that call submitList. It is built with the stage map that loadStages already produced in
     * onCreate.
     */
    @Override
    public void initViews(View view) {
        super.initViews(view);
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        // Stages are read here when the adapter is built. loadStages has already waited for its
        // query in onCreate.
        adapter = new LeadReportAdapter(getActivity(), getStages(), appType);
        // recyclerView is inherited from BaseFragment. The LinearLayoutManager lays rows out
        // vertically by default.
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(adapter);
        observeLeadReports();
    }

    /**
     * Request code 1 is used by both activities started from the options menu. A successful result
     * whose extras carry filterType 1 or 2 re-runs observeLeadReports, which rereads both
     * preference keys. Other filter types, missing extras and canceled results leave the list as
     * it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    Bundle mBundle = data.getExtras();
                    if (mBundle != null) {
                        String type = mBundle.getString("filterType");
                        // && binds tighter than ||, so this reads as (valid and "1") or (valid and
                        // "2"), compared without regard to case.
                        if (AppUtils.isValidString(type) && type.equalsIgnoreCase("1")
                                || AppUtils.isValidString(type) && type.equalsIgnoreCase("2")) {
                            observeLeadReports();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // super is called for every result, whether it was handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Precondition: the fragment is created with an arguments bundle, since getArguments is
     * dereferenced directly outside any try.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(getContext());
        userId = getArguments().getString("userId");
        appType = getArguments().getInt("appType");
        // Scoped to the activity, so the same LeadViewModel instance is returned each time this
        // fragment is created within that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class);

        // Runs last because it needs appType. It blocks onCreate until the stage query thread
        // finishes.
        loadStages();
    }

    /**
     * The filter and stage-wise items are shown only in lead mode for the two listed session user
     * ids, the same users whose branch of observeLeadReports reads the preferences those screens
     * lead to. The refresh item is always hidden.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_filter, menu);
        MenuItem mFilter = menu.findItem(R.id.menu_filter);
        MenuItem mStages = menu.findItem(R.id.menu_stage_wise);
        MenuItem mRefresh = menu.findItem(R.id.menu_refresh);
        mRefresh.setVisible(false);
        mFilter.setVisible(appType == StatusCodes.APP_TYPE_LEAD && (session.getUserId()
                .equalsIgnoreCase("32910") || session.getUserId().equalsIgnoreCase("71780")));
        mStages.setVisible(appType == StatusCodes.APP_TYPE_LEAD && (session.getUserId()
                .equalsIgnoreCase("32910") || session.getUserId().equalsIgnoreCase("71780")));
        super.onCreateOptionsMenu(menu, inflater);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu
                .findItem(R.id.menu_search));
        // Both submit and each text change re-query. The same text is passed as label, name,
        // source type and both dates, and clearing the text returns to the default query.
        // Returning false leaves the SearchView's own handling of the event in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (AppUtils.isValidString(s)) {
                    observeFilteredLeads(s, s, s, s, s);
                } else {
                    observeLeadReports();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (AppUtils.isValidString(s)) {
                    observeFilteredLeads(s, s, s, s, s);
                } else {
                    observeLeadReports();
                }
                return false;
            }
        });
    }

    /**
     * Both items start an activity for result with request code 1, and the method still falls
     * through to super, whose result it returns. The filter screen is sent the lead app id and the
     * stages screen the stage-wise app type.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent mIntent = null;
        try {
            if (id == R.id.menu_filter) {
                mIntent = new Intent(getContext(), FilterActivity.class);
                mIntent.putExtra("appId", StatusCodes.APP_TYPE_LEAD);
                startActivityForResult(mIntent, 1);
            } else if (id == R.id.menu_stage_wise) {
                mIntent = new Intent(getContext(), DynamicStagesActivity.class);
                mIntent.putExtra("appType", StatusCodes.APP_TYPE_STAGE_WISE);
                startActivityForResult(mIntent, 1);
            }
        } catch (Exception e) {
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Non-null only while a snapshot listener is registered. It is cleared on stop and on a listen
     * error, so that listenForLeadChanges can register again.
     */
    public ListenerRegistration listener = null;
    /**
     * Set once listenForLeadChanges has run and never cleared in this class, so every later
     * onStart registers the listener that onStop removed.
     */
    private boolean listenWanted = false;

    @Override
    public void onStart() {
        super.onStart();
        if (listenWanted) {
            listenForLeadChanges();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the registration stops snapshot delivery while the fragment is stopped; onStart
        // restores it when listenWanted is set.
        try {
            if (listener != null) { // remove firestore listener
                listener.remove();
                listener = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Subscribes to the session owner's lead documents whose serverLatestTime is later than the
     * epoch, ordered by that field, and saves added and modified ones through the view model. The
     * query is rebuilt on each call but registered only when listener is null, so calls from
     * observeLeadReports and onStart keep at most one listener.
     */
    public final void listenForLeadChanges() {
        try {
            listenWanted = true;
            // new Date(0) is the epoch, so the range filter admits every document whose
            // serverLatestTime holds a later time. Firestore leaves out documents that lack the
            // field.
            Date d = new Date(0); // initial values
            // The orderBy uses the same field as the range filter; Firestore requires the first
            // ordering to be on that field when both are present.
            Query query = FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList)
                    .whereEqualTo("ownerId", session.getOwnerId()).
                            whereGreaterThan("serverLatestTime", d).
                            orderBy("serverLatestTime");
            if (listener == null) { // if no listeners exists
                listener = query.addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
                        if (e != null) {
                            // On an error the message is only built into a local string. The
                            // snapshot is skipped and the field is cleared so a later call can
                            // register again.
                            String error = "Lead listen:error" + e;
                            listener = null;
                            return;
                        } else {
                            List<LeadReportT> types = new ArrayList<LeadReportT>();
                            // The first snapshot reports every matching document as ADDED. Later
                            // snapshots report only what changed since the previous one.
                            for (DocumentChange change : queryDocumentSnapshots.getDocumentChanges()) {
                                LeadReportT refModel;
                                switch (change.getType()) {
                                    case ADDED:
                                        // Each document has its own try, so one that fails to map
                                        // is skipped while the rest of the batch is still saved.
                                        try {
                                            refModel = change.getDocument().toObject(LeadReportT.class);
                                            refModel.setLeadId("" + change.getDocument().getId());
                                            // Added rows are marked read with isRead 1, while
                                            // modified rows keep whatever isRead toObject maps
                                            // from the document.
                                            refModel.setIsRead(1);
                                            types.add(refModel);
                                        } catch (Exception et) {
                                        }
                                        break;
                                    case MODIFIED:
                                        try {
                                            // Modified documents are converted and added to
                                            // types, so they are saved. Removed documents are
                                            // ignored.
                                            refModel = change.getDocument().toObject(LeadReportT.class);
                                            refModel.setLeadId("" + change.getDocument().getId());
                                            types.add(refModel);
                                        } catch (Exception et) {
                                        }
                                        break;

                                    case REMOVED:
                                        break;
                                }
                            }
                            // Skips the save when a snapshot brought no added or modified rows,
                            // such as one carrying only removals.
                            if (types.size() > 0) {
                                // The whole batch goes to the view model in one call.
                                viewModel.saveReports(types);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetch the leads assigned to the user
     */
    public final void fetchUserLeads() {
        // Performs a one-time read of lead documents whose users array contains the session user
        // id, whose ownerId is the session owner id, and whose status equals the string "1". The
        // observers start it when the session user's own list comes back empty.
        try {
            Query ref = FirestoreConstants.getInstance().
                    getDocument(FirestoreConstants.leadsList);
            ref.whereArrayContains("users", session.getUserId()).
                    whereEqualTo("ownerId", UserSession.getInstance(getContext()).
                            getOwnerId()).
                    whereEqualTo("status", "1").
                    get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    // A failed read and an empty result both end in the empty state; only a
                    // non-empty result is saved.
                    if (task.isSuccessful()) {
                        try {

                            List<LeadReportT> mLead = new ArrayList<>();
                            // Unlike the listener, a document that fails to map throws out of the
                            // loop, and the catch discards the whole batch.
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                LeadReportT refModel = doc.toObject(LeadReportT.class);
                                refModel.setLeadId("" + doc.getId());
                                // Every fetched row is marked read, as added rows are in the
                                // listener.
                                refModel.setIsRead(1);
                                mLead.add(refModel);
                            }
                            if (mLead.size() > 0) {
                                viewModel.saveReports(mLead);
                            } else {
                                stateView.showEmpty();
                            }
                        } catch (Exception e) {
                        }

                    } else {
                        stateView.showEmpty();
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
