/*
 * Lists feedback summaries for one campaign from the hosting TeleFeedbackStatsActivity, following
 * the same flow as the statistics list. setupViews asks the campaign service for data, and each
 * onStatusChanged callback refills items on the calling thread from the repository's feedback
 * stats for that campaign id. The refresh menu item repeats the request, and every pause stops the
 * adapter's audio.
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
import app.campaign.adapter.FeedbackSummaryAdapter;
import app.base.BaseFragment;
import app.network.ApiResponse;

import telecommunication.ui.TeleFeedbackStatsActivity;

public class FeedbackSummaryFragment extends BaseFragment
{
    private FeedbackSummaryAdapter adapter;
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
        adapter = new FeedbackSummaryAdapter(items);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        statusView.showContent();

        fetchSummaries();
    }

    /**
     * Both parameters are ignored; rows are filtered only by campaignId. Any exception shows the
     * empty state with items cleared or partly filled.
     */
    protected void loadSummaries(final String serviceName, final String where)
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

    private void fetchSummaries()
    {
        String url = AppConfig.getInstance().campaignServiceUrl;
        String params = new RequestJsonBuilder(getContext()).buildCampaignServiceJson(campaignId,type);
        ServerRequestTask.newInstance().executeSilently(getActivity(),url,params,true,FeedbackSummaryFragment.this,new ServerSyncHandler(),2);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == R.id.menu_refresh)
        {
            fetchSummaries();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Stops the adapter's audio on every pause, including when another screen opens over this
        // one.
        adapter.stopAudio();
    }

    @Override
    public void onStatusChanged(ApiResponse response, int whatType)
    {
        statusView.showContent();
        loadSummaries(null,null);
    }
}
