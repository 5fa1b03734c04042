/*
 * Supplies gallery item views, one per scenario image, showing each level's icon and a locked
 * overlay. Items 0 to 2 are shown unlocked, as is every item once the easter egg flag is set; the
 * others show the overlay until their level data marks them unlocked.
 */
package com.nornelio.piggyjump.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.scenario.Scenario;

public class ScenarioGalleryAdapter extends BaseAdapter {

	final SelectScenario scenarioActivity;

	private Activity activity;

	private ImageView backgroundView;

	private TextView lockedValueView;

	private LinearLayout lockedOverlay;

	public ScenarioGalleryAdapter(SelectScenario scenarioActivity, Activity a) {
		this.scenarioActivity = scenarioActivity;
		activity = a;
	}

	public int getCount() {
		// The count follows the image array, so levelItems must hold at least that many entries.
		return Scenario.scenarioImages.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = activity.getLayoutInflater().inflate(LayoutIds.gallery_item, null);
		}

		backgroundView = (ImageView) vi.findViewById(ViewIds.scenario_background);

		if (SelectScenario.levelItems.get(position).getIcon() != null) {
			backgroundView.setImageBitmap(SelectScenario.levelItems.get(position).getIcon());
		}

		lockedOverlay = (LinearLayout) vi.findViewById(ViewIds.locked_background);
		if (position == 0 || position == 1 || position == 2
				|| !SelectScenario.levelItems.get(position).isLocked()
				|| SelectScenario.easterEggUnlocked) {
			lockedOverlay.setVisibility(View.GONE);
		} else {
			// a recycled view may come from an unlocked item
			lockedOverlay.setVisibility(View.VISIBLE);
			// load score
			if (!scenarioActivity.levelsLoaded) {
				// Before levels are loaded, loads this item's data on demand and hides the overlay
				// if it turns out unlocked.
				scenarioActivity.loadLevel(scenarioActivity.getBaseContext(), position);
				if (!SelectScenario.levelItems.get(position).isLocked()) {
					lockedOverlay.setVisibility(View.GONE);
				}
			}

			// add new locked value text view
			lockedValueView = (TextView) vi.findViewById(ViewIds.locked_value);
			// The shown unlock value is the fixed 20 for every locked item.
			lockedValueView.setText(Integer.toString(20));
		}
		return vi;
	}
}
