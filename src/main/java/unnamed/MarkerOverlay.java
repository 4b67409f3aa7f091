package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3244229.MapCardActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * Map markers for banner items. Tapping a marker once shows its title in the popup, and tapping it
 * again runs its action.
 */
public final class MarkerOverlay extends ItemizedOverlay
{
	private TextView label;
	private ArrayList items;
	private GeoPoint[] points;
	private CListMapView map;

	public MarkerOverlay(CListMapView paramCListMapView, Drawable paramDrawable, ArrayList paramArrayList, MapView paramMapView)
	{
		super(paramDrawable, paramMapView);
		this.map = paramCListMapView;
		this.items = paramArrayList;
		// An item with an empty latitude or longitude leaves a null slot in points and adds no
		// overlay item, so the overlay list can be shorter than items (itemIndex maps a marker back
		// to its item). A non-numeric coordinate throws NumberFormatException.
		this.points = new GeoPoint[this.items.size()];
		for (int i = 0; i < this.points.length; i++)
		{
			// Items without coordinates get no marker
			if ((((BannerItem)this.items.get(i)).detail.mapItem.latitude.equals("")) || (((BannerItem)this.items.get(i)).detail.mapItem.longitude.equals("")))
				continue;
			this.points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((BannerItem)this.items.get(i)).detail.mapItem.latitude)), (int)(1000000.0D * Double.parseDouble(((BannerItem)this.items.get(i)).detail.mapItem.longitude)));
			CListMapView.getOverlayItems(this.map).add(new OverlayItem(this.points[i], "", ""));
		}
	}

	@Override
	protected final boolean onTap(int paramInt)
	{
		// A second tap on the selected marker opens its action, a first tap shows the popup
		if (CListMapView.getSelectedIndex(this.map) == paramInt)
		{
			// The default action is preferred, with the first action as the fallback.
			BannerItem localBannerItem = (BannerItem)this.items.get(itemIndex(CListMapView.getSelectedIndex(this.map)));
			if ((localBannerItem.actions != null) && (localBannerItem.actions.size() > 0))
			{
				ActionItem localActionItem = (ActionItem)localBannerItem.actions.get(0);
				for (int i = 0; i < localBannerItem.actions.size(); i++)
				{
					if (((ActionItem)localBannerItem.actions.get(i)).isDefault)
					{
						localActionItem = (ActionItem)localBannerItem.actions.get(i);
						break;
					}
				}
				if (localActionItem != null)
				{
					// The selection is cleared before the action runs, so the next tap on this
					// marker shows the popup again.
					CListMapView.setSelectedIndex(this.map, -1);
					// Action type 16 opens MapCardActivity with this item's map data.
					// FLAG_ACTIVITY_NEW_TASK is added to the intent.
					if (localActionItem.actionType == 16)
					{
						Intent localIntent = new Intent(CListMapView.getActivity(this.map), MapCardActivity.class);
						localIntent.putExtra("isExtends", true);
						localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle localBundle = new Bundle();
						localBundle.putSerializable("mapitem", localBannerItem.detail.mapItem);
						localIntent.putExtras(localBundle);
						CListMapView.getActivity(this.map).startActivity(localIntent);
						return true;
					}
					ActionDispatcher.dispatch(CListMapView.getActivity(this.map), localActionItem, null);
				}
				// A selected marker whose item has no actions falls through and still returns
				// true.
				return true;
			}
		}
		else
		{
			// The popup is anchored to the tapped marker's point and shown, and that marker
			// becomes the selection.
			GeoPoint localGeoPoint = ((OverlayItem)CListMapView.getOverlayItems(this.map).get(paramInt)).getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, localGeoPoint, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			this.label = ((TextView)CListMapView.getPopupView().findViewById(R.id.item_title));
			this.label.setText(((BannerItem)this.items.get(itemIndex(paramInt))).detail.mapItem.title);
			CListMapView.setSelectedIndex(this.map, paramInt);
		}
		return true;
	}

	/** The item of the given marker: the markers skip the items that have no point. */
	private int itemIndex(int paramInt)
	{
		int i = -1;
		while (paramInt >= 0)
		{
			if (this.points[++i] != null)
				paramInt--;
		}
		return i;
	}

	@Override
	public final boolean onTap(GeoPoint paramGeoPoint, MapView paramMapView)
	{
		// Every tap hides the popup before the base overlay handles it, so a tap away from the
		// markers closes it.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(paramGeoPoint, paramMapView);
	}
}
