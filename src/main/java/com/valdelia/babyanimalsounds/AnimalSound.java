/*
 * Holds one animal's name, its SoundPool sample id and a playing flag. The constructor checks the
 * given name against each animal's string resource in turn. On the first match it loads that
 * animal's raw clip into AnimalActivity.soundPool and keeps the returned id. togglePlayback reads
 * soundId to play and flips playing to track the icon. The static pool must already exist when an
 * instance is built, which initSounds arranges.
 */
package com.valdelia.babyanimalsounds;

import android.content.Context;

import com.valdelia.babyanimalsounds.mg.R;

public class AnimalSound
{
	/**
	 * Set through AnimalActivity.setPlaying; true while the row shows the pause icon.
	 */
	public boolean playing = false;
	/**
	 * Sample id returned by load; it stays 0 when no branch matches text.
	 */
	public int soundId;
	/**
	 * Display name, also copied into AnimalActivity.soundNames.
	 */
	public String name;
	/**
	 * Performs one resource lookup per branch until one matches, so animals further down cost more
	 * lookups. SoundPool.load returns its id straight away while the clip is decoded in the
	 * background.
	 */
	public AnimalSound(String text, Context context)
	{
		this.name = text;
		// Each branch pairs one string resource with the raw clip of the same animal. Adding an
		// animal needs a branch here, an entry in createSounds and an imageIds entry at the same
		// index.
		if(text == context.getResources()
				          .getString(R.string.bear))
				       {
				    	   // Every clip is loaded with priority 1.
				    	   this.soundId  = AnimalActivity.soundPool
				    			   .load(context, R.raw.bear, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.bee))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.bee, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.canary))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.canary, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.cat))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.cat,1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.cow))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.cow, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.dog))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.dog, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.dolphin))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.dolphin, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.donkey))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.donkey, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.duck))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.duck, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.eagle))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.eagle, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.elephant))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.elephant, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.frog))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.frog, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.goat))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.goat, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.hawk))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.hawk, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.horse))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.horse, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.lion))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.lion, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.monkey))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.monkey, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.owl))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.owl, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.parrot))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.parrot, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.penguin))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.penguin, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.rooster))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.rooster, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.sheep))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.sheep, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.snake))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.snake, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.tiger))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.tiger, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.turkey))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.turkey, 1);
				       }
		
				       else if(text ==
				          context.getResources()
				          .getString(R.string.whale))
				       {
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.whale, 1);
				       }
		else if(text ==
				          context.getResources()
				          .getString(R.string.wolf))
				       {
				    	   // Last of 27 branches; text matching none of them loads nothing.
				    	   this.soundId  = AnimalActivity.soundPool
				    				   .load(context, R.raw.wolf, 1);
				       }
	}
}
