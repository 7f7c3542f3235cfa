/*
 * Forwards list row taps to the activity's togglePlayback with the tapped view, position and row
 * id, but only for positions that have a loaded sound.
 */
package com.valdelia.babyanimalsounds;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener
{
	final AnimalActivity activity;
	ListItemClickListener(AnimalActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * The trailing blank row has no sound, so it does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// With 27 sounds, rows 0 to 26 pass; the blank row sits at position 27, equal to
		// sounds.size(), and fails.
		if (position < activity.sounds.size()) {
			activity.togglePlayback(view, position, id);
		}
	}
}
