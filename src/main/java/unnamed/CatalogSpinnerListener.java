/*
 * When a parent spinner's choice changes, loads the matching catalog options for a dependent field
 * from the server and refills that field's spinner. The request runs on a new thread. Results and
 * errors are posted back through the ActionView's handler, so views are touched only on the UI
 * thread. The field's options list is replaced along with the adapter, which keeps option
 * positions aligned with the spinner items.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ActionView;

import java.util.ArrayList;
import java.util.List;

public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener
{
	/**
	 * Package-visible so the toast tasks can reach the host activity.
	 */
	final ActionView actionView;
	private ActionFieldView field, parentField;	
    
    public CatalogSpinnerListener(ActionView actionView, ActionFieldView field, ActionFieldView parentField)
    {
    	this.actionView = actionView;
    	this.field = field;
    	this.parentField = parentField;
    }
	
	public final void onItemSelected(AdapterView parent, View view, int position,
			long id)
	{
		// The load runs on a worker thread; the spinner is filled on the UI thread.
		new Thread(() -> {
        try
		{
            BaseActivity context = ActionView.getHostActivity(actionView);
            int zid = ActionView.getActionItem(actionView).zid;
            int actionId = ActionView.getActionItem(actionView).actionId;
            String cataLogId = field.group.catalogId;
            // The selected position indexes the parent field's options, so that list must match
            // the parent spinner's items.
            String cataValue = ((CatalogOption) parentField.options.get(position)).value;
            String sourceId = ActionView.getActionItem(actionView).sourceId;
            String otherParams = ActionView.getActionItem(actionView).actionParam;
            ActionItem actionitem = ActionView.getActionItem(actionView);

            String apiPath = UrlConfig.getBaseUrl(context, "");
            apiPath += "/action/Catalog." + UrlConfig.fileExtension;
            // Example: with action 5, zid 2 and catalog id c1, the URL holds
            // ActionID=5&ZID=2&CataLogID=c1 followed by the common parameters. Any SourceID, any
            // CataValue and the item's own parameter string come after that, and the parameter
            // string is appended as is.
            String url = apiPath+"?ActionID="+actionId+"&ZID="+zid+"&CataLogID="+cataLogId+UrlConfig.getCommonParams(context);

            if (sourceId !=null)
            {
            	url += "&SourceID="+sourceId;
            }
            if (cataValue !=null)
            {
            	url += "&CataValue="+cataValue;
            }
            if (otherParams !=null)
            {
            	url += otherParams;
            }
            // The fourth argument is true exactly when cacheTime is zero or more.
            ListResponse lr = new ListResponse( (HttpClient.request(context, url, actionitem.cacheTime, (actionitem.cacheTime >= 0)?true:false, false)));
                       
            if (lr.status.success == false)
            {     
            	String message = lr.status.message;
            	this.actionView.handler.post(new ToastMessageTask(this, message));
            }            
            else
            {
	            // An answer for a parent choice that has since changed is dropped.
	            actionView.handler.post(() -> {
	            // Only a Spinner field is refilled. For any other view type the response is
	            // discarded.
	            if (field.view instanceof Spinner && parent.getSelectedItemPosition() == position)
				{
					final Spinner spinner = (Spinner)(field.view);				    
				    int iCount = lr.items.size();
				    List<String> list = new ArrayList<String>();				    
				    ArrayList olist = field.options;
				    // Cleared in place rather than replaced, so any holder of this list sees the
				    // new options. An empty response leaves the spinner with no items.
				    olist.clear();
				    for(int i=0; i<iCount; i++)
				    {
				    	olist.add(lr.items.get(i));
				    	list.add(((CatalogOption) lr.items.get(i)).text);					    				    	
				    }					
				    ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActionView.getHostActivity(actionView), R.layout.spinner_item, list.toArray(new String[] {}));
				    adapter.setDropDownViewResource(R.layout.spinner_item);
				    spinner.setAdapter(adapter);						
				}
	            });
            }
		}
		catch(Exception e)
		{           
			// Any failure during the load is shown as a toast with the exception
			// message.
			this.actionView.handler.post(new ToastErrorTask(this, e));
		}
		}).start();
	}

	/**
	 * Nothing is cleared when the selection is lost, so the dependent spinner keeps its last
	 * options.
	 */
	public final void onNothingSelected(AdapterView parent)
	{
		
	}

}
