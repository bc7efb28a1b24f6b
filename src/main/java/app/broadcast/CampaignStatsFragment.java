/*
 * Lists feedback statistics for one campaign, taking the campaign id and type from the hosting
 * TeleFeedbackStatsActivity. setupViews sends a request to the campaign service, and each
 * onStatusChanged callback rebuilds items from the repository's rows for that campaign. The
 * refresh menu item repeats the request.
 */
package app.broadcast;

import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import java.util.ArrayList;

import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.campaign.adapter.StatsAdapter;
import app.base.BaseFragment;
import app.network.ApiResponse;

import telecommunication.ui.TeleFeedbackStatsActivity;

public class CampaignStatsFragment extends BaseFragment
{
    private StatsAdapter adapter;
    private String campaignId;
    private int type;
    private ArrayList<Object> items;

    @Override
    public void setupViews(View root)
    {
        super.setupViews(root);

        // The cast assumes a TeleFeedbackStatsActivity host; any other host throws here.
        TeleFeedbackStatsActivity activity = (TeleFeedbackStatsActivity) getActivity();
        campaignId = activity.getCampaignId();
        type = activity.type;
        items = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        adapter = new StatsAdapter(getActivity(),items);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        statusView.showContent();

        fetchStats();
    }

    /**
     * Both parameters are ignored; the query runs on the calling thread and filters only by
     * campaignId. Any exception shows the empty state with items cleared or partly filled.
     */
    protected void loadStats(final String serviceName, final String where)
    {
        try
        {
            items.clear();
            DataRepository dataRepository = DataRepository.getInstance(getContext());

            final ArrayList tempItems = dataRepository.listFeedbackStats("campaignId ='"+campaignId+"'");
            items.addAll(tempItems);

            if(items.size() <= 0)
            {
                statusView.showEmpty();
            }
            else statusView.showContent();

            adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            adapter.notifyDataSetChanged();
            statusView.showEmpty();
        }

    }

    private void fetchStats()
    {
        String url = AppConfig.getInstance().campaignServiceUrl;
        String params = new RequestJsonBuilder(getContext()).buildCampaignServiceJson(campaignId,type);
        // Sends campaignId and type in the body built by buildCampaignServiceJson, with this
        // fragment and whatType 2.
        ServerRequestTask.newInstance().executeSilently(getActivity(),url,params,true,CampaignStatsFragment.this,new ServerSyncHandler(),2);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == R.id.menu_refresh)
        {
            fetchStats();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStatusChanged(ApiResponse response, int whatType)
    {
        statusView.showContent();
        loadStats(null,null);
    }
}
