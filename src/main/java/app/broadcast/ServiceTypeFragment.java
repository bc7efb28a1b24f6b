/*
 * Lists campaigns of one service type taken from the fragment's arguments; type 2 also includes
 * ServType 5, the type NewFeedbackFragment saves.
 */
package app.broadcast;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public class ServiceTypeFragment extends CampaignListFragment
{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments type keeps the default 2; if the arguments lack the key, getInt yields
        // 0.
        if(getArguments() != null)
        {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void setupViews(View root)
    {
        viewType = 1;
        if(type == 2)
            whereClause = "ServType ='"+type+"' OR ServType ='5'";
        else
            whereClause = "ServType ='"+type+"'";

        super.setupViews(root);
    }

    @Override
    public void onResume()
    {

        if(type == 2)
            whereClause = "ServType ='"+type+"' OR ServType ='5'";
        else
            whereClause = "ServType ='"+type+"'";

        super.onResume();
    }
}
