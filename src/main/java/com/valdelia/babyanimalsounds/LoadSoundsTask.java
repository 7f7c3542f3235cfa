/*
 * Background loading step of the activity. initSounds runs on a worker thread; then, on the main
 * thread, the list gets a row adapter over soundNames and the pager gets pagerAdapter.
 */
package com.valdelia.babyanimalsounds;

import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.widget.ArrayAdapter;

import com.valdelia.babyanimalsounds.mg.R;

/**
 * Loads the sounds off the main thread, then fills the list and the pager and shows the view that
 * listMode names.
 */
class LoadSoundsTask extends AsyncTask<Void, Void, Void>
{
	final AnimalActivity activity;
	LoadSoundsTask(AnimalActivity activity)
	{
		this.activity = activity;
	}
	@Override
	protected Void doInBackground(Void... params)
	{
		activity.initSounds();
		return null;
	}
	@Override
	protected void onPostExecute(Void result)
	{
		activity.listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.row, R.id.name, activity.soundNames));
		((ViewPager)activity.findViewById(R.id.pager)).setAdapter(activity.pagerAdapter);
		// listMode 1 selects the picture pager; any other value selects the list.
		if (activity.listMode == 1) {
			activity.showPagerView();
		} else {
			activity.showListView();
		}
		// Set last, so the menu only works once both adapters are in place.
		activity.menuEnabled = true;
	}
}
