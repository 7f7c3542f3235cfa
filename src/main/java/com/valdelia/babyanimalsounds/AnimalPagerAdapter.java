/*
 * Supplies the picture pager's pages from the activity's imageIds. Each page is inflated from
 * R.layout.page, shows its picture, and gets a click listener that calls togglePlayback with the
 * page position. The page view is also the pager's key object, so isViewFromObject is an identity
 * check and destroyItem removes that same view.
 */
package com.valdelia.babyanimalsounds;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdelia.babyanimalsounds.mg.R;

/**
 * One page per picture in imageIds. Tapping page i plays sound i, like tapping row i.
 */
class AnimalPagerAdapter extends PagerAdapter
{
	final AnimalActivity activity;
	AnimalPagerAdapter(AnimalActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public int getCount()
	{
		return activity.imageIds.length;
	}
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
	@Override
	public Object instantiateItem(ViewGroup container, final int position)
	{
		View page = activity.getLayoutInflater().inflate(R.layout.page, container, false);
		((ImageView)page.findViewById(R.id.image)).setImageResource(activity.imageIds[position]);
		page.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The position is passed both as the index and as the id argument, which
				// ListItemClickListener fills with the row id.
				activity.togglePlayback(view, position, position);
			}
		});
		// inflate was called with attachToRoot false, so the page is added here exactly once
		// before being returned as its key.
		container.addView(page);
		return page;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View)object);
	}
}
