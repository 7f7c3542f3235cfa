/*
 * Handles a long press on a list row by starting the storage permission request, then opening the
 * save dialog for that position; returning true consumes the press, so no ordinary click follows.
 */
package com.valdelia.babyanimalsounds;

import android.view.View;
import android.widget.AdapterView;

class ListItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final AnimalActivity activity;
	ListItemLongClickListener(AnimalActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * Asks for the storage permission and offers the row's sound for saving.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.requestStoragePermission();
		activity.showSoundDialog(position);
		return true;
	}
}
