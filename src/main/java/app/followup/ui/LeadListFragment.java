/*
 * Shows the user's leads in a paged RecyclerView. The data source is chosen from the fragment
 * arguments and from stored filter preferences. Tapping a row opens a details screen; the call
 * button writes a followup record and then dials. onCreate reads the arguments, takes the session
 * and starts a background stage lookup; onViewReady builds the adapter and asks for the call
 * permission; onActivityCreated binds the activity-scoped view models, starts the first query and
 * wires the selection and row listeners. Every query is a LiveData of a PagedList whose observer
 * switches stateView between empty and content and submits the list to the adapter. Search text,
 * the filter screen's result and an empty unfiltered list all re-enter the same loaders.
 */
package app.followup.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import common.ui.FilterActivity;

import syvanor.roomdb.tables.LeadListT;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;

import app.base.BaseFragment;

import app.chat.viewmodel.ChatNtViewModel;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;
import leads.adapter.LeadAdapter;
import leads.viewmodel.LeadViewModel;
import recruitment.ui.RecruitmentDetailsActivity;
import taskmanager.roomdb.tables.FollowupListT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeadListFragment extends BaseFragment {
    /**
     * Read from the arguments in both onCreate and onActivityCreated. The value "2" selects label
     * mode (label queries, label search, hidden filter menu item); any other value uses the
     * preference-driven filters.
     */
    public String fragType;
    /**
     * Passed to getPagedLeadsByOwner and getPagedLeads when fragType is "2".
     */
    public String labelId;
    public UserSession userSession;
    /**
     * Taken from the activity's ViewModelProviders scope, so its id list is the same instance any
     * other holder of ChatNtViewModel in that activity sees.
     */
    public ChatNtViewModel selectionViewModel;
    /**
     * Created in onViewReady. observeSelection clears and refills it in place, and the adapter
     * receives this same list object as its highlighted ids.
     */
    public List<String> selectedIds;
    public LeadAdapter adapter;
    /**
     * Activity-scoped and assigned in onActivityCreated. Every loader and search method
     * dereferences it, so they must run after that point.
     */
    public LeadViewModel leadViewModel;
    /**
     * Filled by the thread started in loadStages. onViewReady passes whatever it holds when the
     * adapter is built, which is null until the background query has returned.
     */
    public HashMap<String, String> stageMap;
    /**
     * The lead of the last row or call button tapped, set just before navigation or dialing.
     */
    public LeadListT selectedLead;
    /**
     * Reloaded from preferences on every loadFilteredLeads call; null means no filter type was
     * stored.
     */
    public String filterType = null;
    private LiveData<PagedList<LeadListT>> currentLeads;
    private Observer<PagedList<LeadListT>> currentObserver;

    /**
     * Builds the remote leads query from the user id, the owner id, status "1" and isCustomer "R",
     * and handles the result asynchronously. When task.isSuccessful() is true, every document from task.getResult()
     * becomes a LeadListT marked read and the batch goes to saveLeads. An empty batch, or a false
     * task.isSuccessful(), shows the empty state instead. The only caller is reloadLeads, reached when the
     * unfiltered local list is empty.
     */
    public final void loadRemoteLeads() {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isCustomer", "R")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<LeadListT> leadListT = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                LeadListT t = doc.toObject(LeadListT.class);
                                // The "" + concatenation turns whatever doc.getId() returns into a
                                // String, so setLeadId always receives text.
                                t.setLeadId("" + doc.getId());
                                t.setIsRead(1); //1 : Read lead
                                leadListT.add(t);
                            }

                            // Nothing is saved for an empty result, so the empty state shown by
                            // the local observer stays in place.
                            if (leadListT.size() > 0) {
                                getLeadViewModel().saveLeads(leadListT);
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

    public HashMap<String, String> getStageMap() {
        return stageMap;
    }

    private void setStageMap(HashMap<String, String> stageMap) {
        this.stageMap = stageMap;
    }

    /**
     * The master lookup runs on a new plain thread, keeping the query off the main thread. The
     * result is assigned whenever it finishes, with no callback to the adapter. It is called from
     * onCreate, before the view exists.
     */
    public final void loadStages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setStageMap(DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='recStages'"));
            }
        }).start();
    }

    /**
     * Writes a followup record for the lead, then dials; a number too short to call gets neither.
     * A blank number skips both and shows a toast.
     * Example: "9876543210" has 10 characters, so ACTION_CALL starts with "tel:9876543210".
     * "12345" has 5, so the "Please enter 10 digit number." toast appears and no call is placed.
     */
    public void placeCallAndLogFollowup(String callNum, String leadId, String stageId) {
        if (AppUtils.isValidString(callNum)) {
            DocumentReference followupRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            FollowupListT fT = new FollowupListT();
            fT.setRefId(leadId);
            // The "" + concatenation stores the call type code as a String, matching the other
            // text fields of the record.
            fT.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
            fT.setRemarks("Outbound Call");
            fT.setAppType(StatusCodes.APP_TYPE_RECRUITMENT);
            fT.setStageId(stageId);
            fT.setIsComp("0");
            fT.setUserId(userSession.getUserId());
            fT.setOwnerId(userSession.getOwnerId());
            fT.setModifiedBy(userSession.getUserId());
            fT.setModifiedName(userSession.getDisplayName());
            // The modified date is stored as formatted text in DateHelper.dateTimePattern, while
            // the start and update times below are epoch milliseconds.
            fT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            fT.setStartDate(System.currentTimeMillis());
            fT.setLastUpdateTime(System.currentTimeMillis());

            fT.setFollowupId(followupRepo.getId());
            fT.setFbFollowUpRefId(followupRepo.getId());

            try {
                // The length test counts characters, not digits. "+91 98765" has 9 characters and
                // gets the toast, while any 10-character string is dialed as given.
                if (AppUtils.isValidString(callNum) && callNum.length() >= 10) {
                    followupRepo.set(fT);
                    Uri call = Uri.parse("tel:" + callNum);
                    Intent surf = new Intent(Intent.ACTION_CALL, call);
                    // ACTION_CALL needs the CALL_PHONE permission requested in onViewReady.
                    // Without it, startActivity throws a SecurityException, which the catch below
                    // prints.
                    startActivity(surf);
                } else if (!AppUtils.isValidString(callNum) || callNum.length() < 10) {
                    AppUtils.showCenterToast(getContext(), "Please enter 10 digit number.");
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        } else {
            AppUtils.showCenterToast(getActivity(), "Mobile Number doesn't exist.");
        }
    }

    /**
     * Observes the shared selection ids for this fragment's lifecycle. Each emission replaces the
     * contents of selectedIds in place, so the adapter's reference to that list stays valid. A
     * null emission clears every highlight. A full notifyDataSetChanged redraw follows because any
     * row may have changed.
     */
    public final void observeSelection() {
        selectionViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                try {
                    getSelectedItems().clear();
                    if (strings != null) {
                        getSelectedItems().addAll(strings);
                    }

                    // The adapter is null until onViewReady has run, so the highlight update is
                    // skipped when an emission arrives earlier.
                    if (getAdapter() != null) {
                        getAdapter().setHighlightedIds(getSelectedItems());
                        getAdapter().notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Label mode: observes the paged leads for labelId. The list is submitted even when empty, so
     * rows from a previous query are cleared. Unlike the unfiltered list, an empty label list does
     * not trigger a remote fetch.
     */
    public final void loadLabelLeads(String labelId) {
        try {
            observeLeads(getLeadViewModel().getPagedLeadsByOwner(labelId), new Observer<PagedList<LeadListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                    if (leadListTS.size() <= 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                    }
                    getAdapter().submitList(leadListTS);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Search in label mode. The search box passes the same text as both query1 and query2, so one
     * string is matched by both query parameters.
     */
    public void searchLabelLeads(String labelId, String query1, String query2) {
        try {
            observeLeads(getLeadViewModel().getPagedLeads(labelId, query1, query2), new Observer<PagedList<LeadListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                    if (leadListTS.size() <= 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                    }
                    getAdapter().submitList(leadListTS);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Picks a paged query from three stored preferences and observes it. First, stored filter ids
     * decide between the plain and id-based families. Then a nonzero date on either bound selects
     * the time-range query and ignores filterType. Otherwise filterType "4", "3", "2" or "1" picks
     * the query, and null picks the default. Example: ids "[3, 7]", both dates 0 and type "3" give
     * getPagedLeadsByStages(userId, {3, 7}). A filterType outside these values returns without
     * observing anything, leaving the current list on screen.
     */
    public final void loadFilteredLeads() {
        try {
            String filterIds = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterRecoveryIdKey);
            filterType = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterRecoveryCidKey);
            Long fromDate = Preferences.getInstance(getContext()).getLong("filter_rec_fromdate");
            Long toDate = Preferences.getInstance(getContext()).getLong("filter_rec_todate");

            LiveData<PagedList<LeadListT>> listLiveData = null;
            Observer<PagedList<LeadListT>> listObserver = null;

            if (filterIds == null) {
                // Both dates must be 0 to count as no date range. One bound set alone still goes
                // to getPagedLeadsByTime with both values.
                if (fromDate == 0 && toDate == 0) {
                    if (filterType == null) {
                        listLiveData = getLeadViewModel().getPagedLeadsByStatus(userSession.getUserId());
                        listObserver = new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                    // Only this path, with no ids, no dates and no type, falls
                                    // back to the remote fetch when the local list is empty.
                                    reloadLeads();
                                } else {
                                    stateView.showContent();
                                }
                                getAdapter().submitList(leadListTS);
                            }
                        };
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("4")) {
                        listLiveData = getLeadViewModel().getPagedLeadsByStatus(userSession.getUserId());
                        listObserver = new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                                getAdapter().submitList(leadListTS);
                            }
                        };
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("3")) {
                        listLiveData = getLeadViewModel().getPagedLeadsByType(userSession.getUserId());
                        listObserver = new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                                getAdapter().submitList(leadListTS);
                            }
                        };
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2")) {
                        listLiveData = getLeadViewModel().getPagedLeadsByCompany(userSession.getUserId());
                        listObserver = new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                                getAdapter().submitList(leadListTS);
                            }
                        };
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1")) {
                        listLiveData = getLeadViewModel().getPagedLeadsByOwnerName(userSession.getUserId());
                        listObserver = new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                                getAdapter().submitList(leadListTS);
                            }
                        };
                    } else {
                        // An unmatched filterType returns here, before listLiveData.observe could
                        // be reached with null values.
                        return;
                    }

                } else {
                    listLiveData = getLeadViewModel().getPagedLeadsByTime(userSession.getUserId(), fromDate, toDate);
                    listObserver = new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                            if (leadListTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            getAdapter().submitList(leadListTS);
                        }
                    };
                }
            } else {
                // the stored ids are a bracketed, comma separated list
                String removedSpecialChars = filterIds.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "");
                // Example: "[3, 7]" becomes "3,7", then {"3", "7"}, then {3, 7}. A stored "[]"
                // leaves one empty string, and Integer.parseInt("") throws into the outer catch,
                // so nothing is observed.
                String[] filter = removedSpecialChars.split(",");

                int[] ids = new int[filter.length];

                for (int a = 0; a < filter.length; a++) {
                    ids[a] = Integer.parseInt(filter[a]);
                }

                // Same date rule as the id-less branch. With a range, getPagedLeadsFiltered gets
                // the ids and both dates, and filterType is not consulted.
                if (fromDate == 0 && toDate == 0) {
                    if (filterType == null) {
                        listLiveData = getLeadViewModel().getPagedLeadsByFlags(userSession.getUserId(), ids);
                        listObserver = new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                getAdapter().submitList(leadListTS);
                            }
                        };
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("4")) {
                        listLiveData = getLeadViewModel().getPagedLeadsByFlags(userSession.getUserId(), ids);
                        listObserver = new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                getAdapter().submitList(leadListTS);
                            }
                        };
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("3")) {
                        listLiveData = getLeadViewModel().getPagedLeadsByStages(userSession.getUserId(), ids);
                        listObserver = new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                getAdapter().submitList(leadListTS);
                            }
                        };
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2")) {
                        listLiveData = getLeadViewModel().getPagedLeadsByStatuses(userSession.getUserId(), ids);
                        listObserver = new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                getAdapter().submitList(leadListTS);
                            }
                        };
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1")) {
                        listLiveData = getLeadViewModel().getPagedLeadsByIds(userSession.getUserId(), ids);
                        listObserver = new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                getAdapter().submitList(leadListTS);
                            }
                        };
                    } else {
                        return;
                    }
                } else {
                    listLiveData = getLeadViewModel().getPagedLeadsFiltered(userSession.getUserId(), ids, fromDate, toDate);
                    listObserver = new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                            if (leadListTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }

                            getAdapter().submitList(leadListTS);
                        }
                    };
                }
            }

            // Every path that reaches this line has set both variables. Each call replaces the
            // previously attached observer.
            observeLeads(listLiveData, listObserver);
        } catch (Exception e) {
        }
    }

    /**
     * Search outside label mode. Only the stored filter ids are consulted; the stored dates and
     * filterType play no part. Without ids it searches all of the user's leads. With ids it parses
     * them the same way as loadFilteredLeads and uses getPagedLeadsSorted.
     */
    public void searchLeads(String query1, String query2) {
        try {
            String filterIds = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterRecoveryIdKey);

            LiveData<PagedList<LeadListT>> listLiveData = null;
            Observer<PagedList<LeadListT>> listObserver = null;

            if (filterIds == null) {
                listLiveData = getLeadViewModel().getPagedLeadsSearch(userSession.getUserId(), query1, query2);
                listObserver = new Observer<PagedList<LeadListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                        if (leadListTS.size() <= 0) {
                            stateView.showEmpty();
                        } else {
                            stateView.showContent();
                        }

                        getAdapter().submitList(leadListTS);
                    }
                };
            } else {
                // Same bracket-stripping parse as loadFilteredLeads. An empty or non-numeric entry
                // makes parseInt throw, so the search is not observed.
                String removedSpecialChars = filterIds.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "");
                String[] filter = removedSpecialChars.split(",");
                int[] ids = new int[filter.length];
                for (int a = 0; a < filter.length; a++) {
                    ids[a] = Integer.parseInt(filter[a]);
                }

                listLiveData = getLeadViewModel().getPagedLeadsSorted(userSession.getUserId(), ids, query1, query2);
                listObserver = new Observer<PagedList<LeadListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                        if (leadListTS.size() <= 0) {
                            stateView.showEmpty();
                        } else {
                            stateView.showContent();
                        }

                        getAdapter().submitList(leadListTS);
                    }
                };
            }

            observeLeads(listLiveData, listObserver);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the adapter created in onViewReady, so it must run after that method. A row tap opens
     * the details screen; the call button goes through placeCallAndLogFollowup with the lead's own
     * stage.
     */
    public void setupRowListeners() {
        adapter.setRowClickListener(new LeadAdapter.RowClickListener() {
            @Override
            public void onItemAction(View v, int pos, LeadListT r) {
                try {
                    selectedLead = r;
                    Intent intent = new Intent(getContext(), RecruitmentDetailsActivity.class);
                    // The details activity receives the lead id as a String extra under the key
                    // "leadId".
                    intent.putExtra("leadId", "" + selectedLead.getLeadId());
                    getContext().startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        adapter.setCallClickListener(new LeadAdapter.CallClickListener() {
            @Override
            public void onItemAction(View v, int pos, LeadListT r) {
                try {
                    selectedLead = r;
                    // The + "" concatenation gives placeCallAndLogFollowup a String whatever type
                    // getMobileNumber returns.
                    placeCallAndLogFollowup(selectedLead.getMobileNumber() + "", selectedLead.getLeadId(), selectedLead.getLeadStageId());
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds the list with the stage map as it stands and shows loading until the first query
     * emits. It then asks for CALL_PHONE through Dexter. The granted and denied callbacks do
     * nothing. The rationale callback continues the request so the system dialog is still shown.
     * Whether a call can be placed is decided by the system permission at dial time.
     */
    @Override
    public void onViewReady(View v) {
        super.onViewReady(v);
        try {
            selectedIds = new ArrayList<>();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new LeadAdapter(getActivity(), getStageMap(), 1);

            stateView.showLoading();
            recyclerView.setAdapter(adapter);

            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {}

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {
        }
    }

    /**
     * Binds the view models before any loader runs, because every loader dereferences
     * leadViewModel. It then chooses label mode or filtered mode from fragType. Because all of
     * this sits in one try block, an exception while loading also skips observeSelection and
     * setupRowListeners.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            fragType = getArguments().getString("fragType");
            labelId = getArguments().getString("labelId");
            selectionViewModel = ViewModelProviders.of(getActivity()).get(ChatNtViewModel.class);
            leadViewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class);
            // TaskViewModel is obtained in this fragment's own scope rather than the activity's.
            TaskViewModel taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);

            if (fragType.equalsIgnoreCase("2")) {
                loadLabelLeads(labelId);
            } else {
                loadFilteredLeads();
            }

            observeSelection();
            setupRowListeners();
        } catch (Exception e) {
        }
    }

    /**
     * Request code 1 matches the FilterActivity launch in onOptionsItemSelected. The filtered list
     * reloads only when the returned filterType extra is "1" or "2". Because && binds tighter than
     * ||, the condition reads (valid and "1") or (valid and "2").
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    Bundle bn = intent.getExtras();
                    if (bn != null) {
                        String tempType = bn.getString("filterType");

                        if (AppUtils.isValidString(tempType) && tempType.equalsIgnoreCase("1") || AppUtils.isValidString(tempType) && tempType.equalsIgnoreCase("2")) {
                            loadFilteredLeads();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        // super runs for every result, including unmatched request codes and cancelled results.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Runs before the view exists. UserSession must be set here because later query and followup
     * code reads the user and owner ids from it. getArguments is not guarded, so the fragment must
     * be created with arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragType = getArguments().getString("fragType");
        labelId = getArguments().getString("labelId");
        userSession = UserSession.getInstance(getContext());
        loadStages();
    }

    private LeadViewModel getLeadViewModel() {
        return leadViewModel;
    }

    private List<String> getSelectedItems() {
        return selectedIds;
    }

    private LeadAdapter getAdapter() {
        return adapter;
    }

    private void observeLeads(LiveData<PagedList<LeadListT>> liveData, Observer<PagedList<LeadListT>> observer) {
        if (currentLeads != null && currentObserver != null) {
            currentLeads.removeObserver(currentObserver);
        }
        currentLeads = liveData;
        currentObserver = observer;
        liveData.observe(this, observer);
    }

    /**
     * Inflates the search and filter menu, always hides refresh, and shows filter only outside
     * label mode. Submit and every text change take the same route: non-blank text runs the mode's
     * search, while blank text restores the mode's unsearched list. Both return false, so
     * SearchView keeps its default handling.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_filter, menu);
        MenuItem refresh = menu.findItem(R.id.menu_refresh);
        MenuItem filter = menu.findItem(R.id.menu_filter);
        refresh.setVisible(false);

        if (fragType.equalsIgnoreCase("2")) {
            filter.setVisible(false);
        } else {
            filter.setVisible(true);
        }

        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (getFragType().equalsIgnoreCase("2")) {
                    if (AppUtils.isValidString(query)) {
                        searchLabelLeads(getLabelId(), query, query);
                    } else {
                        reloadLabelLeads(getLabelId());
                    }
                } else {
                    if (AppUtils.isValidString(query)) {
                        searchLeads(query, query);
                    } else {
                        reloadFilteredLeads();
                    }
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke starts a fresh paged query. Clearing the box, for example
                // deleting the last character, reloads the base list rather than searching for "".
                if (getFragType().equalsIgnoreCase("2")) {
                    if (AppUtils.isValidString(newText)) {
                        searchLabelLeads(getLabelId(), newText, newText);
                    } else {
                        reloadLabelLeads(getLabelId());
                    }
                } else {
                    if (AppUtils.isValidString(newText)) {
                        searchLeads(newText, newText);
                    } else {
                        reloadFilteredLeads();
                    }
                }

                return false;
            }
        });
    }

    private String getFragType() {
        return fragType;
    }

    private String getLabelId() {
        return labelId;
    }

    private void reloadLabelLeads(String labelId) {
        loadLabelLeads(labelId);
    }

    private void reloadFilteredLeads() {
        loadFilteredLeads();
    }

    /**
     * Reached only from the empty unfiltered observer in loadFilteredLeads.
     */
    private void reloadLeads() {
        loadRemoteLeads();
    }

    /**
     * The filter item opens FilterActivity for the recruitment app type with request code 1;
     * onActivityResult handles the reply. Every item, including filter, still passes through to
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter:
                try {
                    Intent intent = new Intent(getContext(), FilterActivity.class);
                    intent.putExtra("appId", StatusCodes.APP_TYPE_RECRUITMENT);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {

                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes 0 on pause, so the preference is 1 only while this fragment is between onResume and
     * onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        Preferences.getInstance(getContext()).putInt("recruitment_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("recruitment_read_view", 1);
    }
}
