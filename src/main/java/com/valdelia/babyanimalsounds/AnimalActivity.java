/*
 * Main screen that shows animals in a list or a pager and plays each animal's clip through one
 * shared static SoundPool. Taps go to togglePlayback, which keeps a playing flag per entry and
 * swaps the row icon between play and pause. It also stops the previous stream and posts
 * stopSoundRunnable to run stopDelayMs after each start. Indexes in sounds, imageIds and
 * soundNames line up, so one position names the same animal in all three. The SharedPreferences
 * file SCORE keeps a play count and a rate type, and the interstitial ad is reloaded each time it
 * closes.
 */
package com.valdelia.babyanimalsounds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.valdelia.babyanimalsounds.mg.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class AnimalActivity extends AppCompatActivity
{
  /**
   * Sample id of the entry last started, taken from its AnimalSound and passed to play.
   */
  int currentSoundId;
  AnimalPagerAdapter pagerAdapter;
  String marketUrl;
  ListView listView;
  Menu optionsMenu;
  private InterstitialAd interstitialAd;
  final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
  SharedPreferences prefs;
  AnimalSound dogSound;
  AnimalSound catSound;
  AnimalSound cowSound;
  AnimalSound lionSound;
  AnimalSound monkeySound;
  AnimalSound elephantSound;
  AnimalSound whaleSound;
  AnimalSound turkeySound;
  AnimalSound owlSound;
  AnimalSound tigerSound;
  AnimalSound bearSound;
  AnimalSound beeSound;
  AnimalSound canarySound;
  AnimalSound duckSound;
  AnimalSound eagleSound;
  AnimalSound frogSound;
  AnimalSound goatSound;
  AnimalSound horseSound;
  AnimalSound parrotSound;
  AnimalSound penguinSound;
  AnimalSound roosterSound;
  AnimalSound sheepSound;
  AnimalSound snakeSound;
  AnimalSound wolfSound;
  AnimalSound donkeySound;
  AnimalSound hawkSound;
  AnimalSound dolphinSound;
  /**
   * One entry per animal, 27 in all, filled by createSounds; the list or pager position is the
   * index here.
   */
  ArrayList<AnimalSound> sounds = new ArrayList<>();
  /**
   * The row whose icon2 was last set to pause; togglePlayback compares it by reference to tell a
   * tap on the same row from a tap on another.
   */
  View selectedView = null;
  /**
   * Static so AnimalSound can load into it directly; it is null until initSounds runs and is
   * released in onDestroy.
   */
  public static SoundPool soundPool;
  /**
   * Stream id returned by the last play call; stop uses it to end that stream.
   */
  int playingStreamId;
  /**
   * Milliseconds from starting a sound to running stopSoundRunnable, so 6500 fires 6.5 s after
   * each start.
   */
  int stopDelayMs = 6500;
  boolean flag = false;
  /**
   * -1 until the first tap; togglePlayback saves the previous value so it can clear the old
   * entry's flag.
   */
  int selectedPosition = -1;
  Context context = this;
  /**
   * 1 after showPagerView and 0 after showListView; the action_type menu item flips between them.
   */
  int listMode = 1;
  AnimalActivity activity = this;
  /**
   * Until this is true, onOptionsItemSelected ignores every item and returns false.
   */
  boolean menuEnabled = false;
  SeekBar volumeSeekBar = null;
  AudioManager audioManager = null;
  ImageView volumeImage = null;
  /**
   * Set true when the music volume is 0 at start-up, matching the muted icon.
   */
  boolean muted = false;
  

  int soundDelayMs = 2000;
  /**
   * Same order as sounds, so imageIds[i] pictures the animal whose clip is sounds.get(i).
   */
  int[] imageIds = {
    R.drawable.cat, R.drawable.bee, 
    R.drawable.sheep, R.drawable.monkey, 
    R.drawable.bear, R.drawable.dog, 
    R.drawable.wolf, R.drawable.donkey, 
    R.drawable.duck, R.drawable.eagle, 
    R.drawable.elephant, R.drawable.frog, 
    R.drawable.goat, R.drawable.whale, R.drawable.horse, 
    R.drawable.lion, R.drawable.cow, 
    R.drawable.owl, R.drawable.parrot, R.drawable.penguin, 
    R.drawable.rooster, R.drawable.canary, 
    R.drawable.snake, R.drawable.tiger, 
    R.drawable.turkey, R.drawable.hawk, R.drawable.dolphin };
  Handler handler = new Handler();
  /**
   * A single instance, so removeCallbacks in togglePlayback can find and cancel the pending post.
   */
  final Runnable stopSoundRunnable = new StopSoundRunnable(this);
  final Runnable loadAdRunnable = new LoadAdRunnable(this);
  
  /**
   * Binds the seek bar and volume icon to the music stream. An exception is printed and the
   * remaining steps are skipped, so listeners stay unset if an earlier step throws.
   */
  private void setupVolumeControl()
  {
    try
    {
      this.volumeSeekBar = findViewById(R.id.seekBar);
      this.audioManager = ((AudioManager)getSystemService("audio"));
      // The music stream is the one the SoundPool and setVolumeControlStream use.
      // Matching the maximum makes each seek bar step equal one volume step.
      this.volumeSeekBar.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
      this.volumeSeekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
      this.volumeImage = findViewById(R.id.volume_image);
      // Example: a device whose music volume is 0 at launch starts with the muted icon and muted
      // set to true.
      if (this.volumeSeekBar.getProgress() == 0)
      {
        this.volumeImage.setImageResource(R.drawable.ic_action_volume_muted);
        this.muted = true;
      }
      this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
      this.volumeImage.setOnTouchListener(new VolumeImageTouchListener(this));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  /**
   * Names copied from sounds plus one trailing empty string, so the array is one longer than
   * sounds.
   */
  String[] soundNames;
  int launchThreshold = 2;
  String packageName = "com.valdelia.babyanimalsounds.mg";
  
  /**
   * Picks the prefix for the store link. getPackageInfo throws when the store app is absent, and
   * the catch then selects the https form.
   */
  private void resolveMarketUrl()
  {
    // use the market: scheme only when the store app can be found
    try
    {
      getPackageManager().getPackageInfo("com.android.vending", 0);
      this.marketUrl = "market://details?id=";
      return;
    }
    catch (Exception localException)
    {
      this.marketUrl = "https://play.google.com/store/apps/details?id=";
    }
  }
  
  public void setPlaying(int paramInt, boolean paramBoolean)
  {
    this.sounds.get(paramInt).playing = paramBoolean;
  }
  
  /**
   * Handles a tap on a row. Example with rows A and B: tapping A with nothing selected shows pause
   * on A and plays it. Tapping B resets A's icon, clears its flag, stops its stream and plays B.
   * Tapping B again stops it, and a fourth tap plays it again. The pending stop is cancelled
   * first, so only the latest start has one queued.
   */
  public void togglePlayback(View paramView, int paramInt, long paramLong)
  {
    int previousPosition = this.selectedPosition;
    this.selectedPosition = paramInt;
    this.handler.removeCallbacks(this.stopSoundRunnable);
    if (this.selectedView != paramView)
    {
      if (this.selectedView != null)
      {
        ((ImageView)this.selectedView.findViewById(R.id.icon2)).setImageResource(R.drawable.ic_action_play);
        // previousPosition is needed because selectedPosition was already overwritten with the new
        // position.
        setPlaying(previousPosition, false);
        soundPool.stop(this.playingStreamId);
      }
      ((ImageView)paramView.findViewById(R.id.icon2)).setImageResource(R.drawable.ic_action_pause);
      setPlaying(paramInt, true);
      this.currentSoundId = getSoundId(paramInt);
      this.handler.postDelayed(this.stopSoundRunnable, this.stopDelayMs);
      // Full volume on both channels, priority 0, loop 0 so it plays once, normal rate.
      this.playingStreamId = soundPool.play(this.currentSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
      this.selectedView = paramView;
      return;
    }
    ImageView localImageView = paramView.findViewById(R.id.icon2);
    // Same row as last time, so the stored flag decides between stopping and restarting.
    if (isPlaying(paramInt))
    {
      localImageView.setImageResource(R.drawable.ic_action_play);
      setPlaying(paramInt, false);
      soundPool.stop(this.playingStreamId);
      return;
    }
    localImageView.setImageResource(R.drawable.ic_action_pause);
    setPlaying(paramInt, true);
    this.currentSoundId = getSoundId(paramInt);
    this.handler.postDelayed(this.stopSoundRunnable, this.stopDelayMs);
    this.playingStreamId = soundPool.play(this.currentSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
  }
  
  public int getSoundId(int paramInt)
  {
    return this.sounds.get(paramInt).soundId;
  }
  
  public boolean isPlaying(int paramInt)
  {
    return this.sounds.get(paramInt).playing;
  }
  
  /**
   * Opens an options dialog titled with the lower-cased name at paramInt. One empty Toast is built
   * here and handed to the click listener. paramInt must be below soundNames.length, and the last
   * index gives an empty title.
   */
  public void showSoundDialog(int paramInt)
  {
    String title = this.soundNames[paramInt].toLowerCase();
    Toast localToast = Toast.makeText(this.context, "", Toast.LENGTH_SHORT);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
    localBuilder.setTitle(title);
    localBuilder.setItems(R.array.array, new SoundOptionsClickListener(this, title, localToast));
    localBuilder.create().show();
  }
  
  /**
   * Writes RATE_TYPE into the SCORE file; commit writes synchronously before returning.
   */
  public void saveRateType(int paramInt)
  {
    this.prefs = getSharedPreferences("SCORE", Context.MODE_PRIVATE);
    SharedPreferences.Editor localEditor = this.prefs.edit();
    localEditor.putInt("RATE_TYPE", paramInt);
    localEditor.commit();
  }
  
  /**
   * Creates the interstitial and starts its first load; AnimalAdListener requests a new ad on each
   * close.
   */
  public void initAds()
  {
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    this.interstitialAd.setAdListener(new AnimalAdListener(this));
    requestAd();
  }
  
  public void requestAd()
  {
    this.interstitialAd.loadAd(new AdRequest.Builder().build());
  }
  
  public void showAd()
  {
    // When isLoaded() returns false nothing is shown and no new request is made.
    if (this.interstitialAd.isLoaded()) {
      this.interstitialAd.show();
    }
  }
  
  /**
   * Creates the pool and every sound, then builds soundNames. Order matters: the pool must exist
   * before createSounds, since each AnimalSound loads into it. Example: with 27 sounds, soundNames
   * has 28 slots, with indexes 0 to 26 holding names and 27 an empty string.
   */
  public void initSounds()
  {
    // With only one stream allowed, starting a sound ends any other still playing. The music
    // stream matches the volume control.
    soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    createSounds();
    this.soundNames = new String[this.sounds.size() + 1];
    for (int i = 0; i < this.sounds.size(); i++) {
      this.soundNames[i] = this.sounds.get(i).name;
    }
    this.soundNames[this.sounds.size()] = "";
  }
  
  /**
   * Each constructor loads its clip into soundPool at once; the add order below, not the creation
   * order, sets each animal's position.
   */
  public void createSounds()
  {
    this.bearSound = new AnimalSound(getResources().getString(R.string.bear), this);
    this.beeSound = new AnimalSound(getResources().getString(R.string.bee), this);
    this.canarySound = new AnimalSound(getResources().getString(R.string.canary), this);
    this.catSound = new AnimalSound(getResources().getString(R.string.cat), this);
    this.cowSound = new AnimalSound(getResources().getString(R.string.cow), this);
    this.dogSound = new AnimalSound(getResources().getString(R.string.dog), this);
    this.dolphinSound = new AnimalSound(getResources().getString(R.string.dolphin), this);
    this.donkeySound = new AnimalSound(getResources().getString(R.string.donkey), this);
    this.duckSound = new AnimalSound(getResources().getString(R.string.duck), this);
    this.eagleSound = new AnimalSound(getResources().getString(R.string.eagle), this);
    this.elephantSound = new AnimalSound(getResources().getString(R.string.elephant), this);
    this.frogSound = new AnimalSound(getResources().getString(R.string.frog), this);
    this.goatSound = new AnimalSound(getResources().getString(R.string.goat), this);
    this.hawkSound = new AnimalSound(getResources().getString(R.string.hawk), this);
    this.horseSound = new AnimalSound(getResources().getString(R.string.horse), this);
    this.lionSound = new AnimalSound(getResources().getString(R.string.lion), this);
    this.monkeySound = new AnimalSound(getResources().getString(R.string.monkey), this);
    this.owlSound = new AnimalSound(getResources().getString(R.string.owl), this);
    this.parrotSound = new AnimalSound(getResources().getString(R.string.parrot), this);
    this.penguinSound = new AnimalSound(getResources().getString(R.string.penguin), this);
    this.roosterSound = new AnimalSound(getResources().getString(R.string.rooster), this);
    this.sheepSound = new AnimalSound(getResources().getString(R.string.sheep), this);
    this.snakeSound = new AnimalSound(getResources().getString(R.string.snake), this);
    this.tigerSound = new AnimalSound(getResources().getString(R.string.tiger), this);
    this.turkeySound = new AnimalSound(getResources().getString(R.string.turkey), this);
    this.whaleSound = new AnimalSound(getResources().getString(R.string.whale), this);
    this.wolfSound = new AnimalSound(getResources().getString(R.string.wolf), this);
    this.sounds.add(this.catSound);
    this.sounds.add(this.beeSound);
    this.sounds.add(this.sheepSound);
    this.sounds.add(this.monkeySound);
    this.sounds.add(this.bearSound);
    this.sounds.add(this.dogSound);
    this.sounds.add(this.wolfSound);
    this.sounds.add(this.donkeySound);
    this.sounds.add(this.duckSound);
    this.sounds.add(this.eagleSound);
    this.sounds.add(this.elephantSound);
    this.sounds.add(this.frogSound);
    this.sounds.add(this.goatSound);
    this.sounds.add(this.whaleSound);
    this.sounds.add(this.horseSound);
    this.sounds.add(this.lionSound);
    this.sounds.add(this.cowSound);
    this.sounds.add(this.owlSound);
    this.sounds.add(this.parrotSound);
    this.sounds.add(this.penguinSound);
    this.sounds.add(this.roosterSound);
    this.sounds.add(this.canarySound);
    this.sounds.add(this.snakeSound);
    this.sounds.add(this.tigerSound);
    this.sounds.add(this.turkeySound);
    this.sounds.add(this.hawkSound);
    this.sounds.add(this.dolphinSound);
  }
  
  /**
   * Shows the list and banner and hides the pager and both volume controls. optionsMenu is null
   * before onCreateOptionsMenu, and the icon change is skipped then.
   */
  public void showListView()
  {
    this.listView.setVisibility(View.VISIBLE);
    findViewById(R.id.progressBar).setVisibility(View.GONE);
    findViewById(R.id.adView).setVisibility(View.VISIBLE);
    findViewById(R.id.pager).setVisibility(View.GONE);
    findViewById(R.id.volume_image).setVisibility(View.GONE);
    findViewById(R.id.seekBar).setVisibility(View.GONE);
    if (this.optionsMenu != null) {
      this.optionsMenu.findItem(R.id.action_type).setIcon(R.drawable.ic_action_camera);
    }
  }
  

  /**
   * Back never finishes directly; the quit dialog decides.
   */
  @Override
  public void onBackPressed()
  {
    showQuitDialog();
  }
  
  /**
   * Order matters: the play count is bumped first, and every findViewById call, including those in
   * setupVolumeControl, needs setContentView to have run.
   */
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    incrementPlayCount();
    resolveMarketUrl();
    // Hardware volume keys then adjust the same stream the seek bar and SoundPool use.
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
    setContentView(R.layout.mainlayout);
    ((AdView)findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
    initAds();
    new LoadSoundsTask(this).execute();
    setupVolumeControl();
    this.pagerAdapter = new AnimalPagerAdapter(this);
    this.listView = findViewById(R.id.list);
    this.listView.setLongClickable(true);
    this.listView.setOnItemLongClickListener(new ListItemLongClickListener(this));
    this.listView.setOnItemClickListener(new ListItemClickListener(this));
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    getMenuInflater().inflate(R.menu.action_bar, paramMenu);
    this.optionsMenu = paramMenu;
    return super.onCreateOptionsMenu(paramMenu);
  }
  

  /**
   * Releases the shared static pool; initSounds must run again before anything plays.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    soundPool.release();
  }
  


  /**
   * While menuEnabled is false, returns false without calling super. Each action_type tap flips
   * the view mode and then tries to show the interstitial.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    boolean bool = false;
    if (this.menuEnabled)
    {
      switch (paramMenuItem.getItemId())
      {
      case R.id.action_type: 
        if (this.listMode == 0)
        {
          showPagerView();
          this.listMode = 1;
        }
        else
        {
          showListView();
          this.listMode = 0;
        }
        showAd();
        break;
      default: 
        break;
      }
      bool = super.onOptionsItemSelected(paramMenuItem);
    }
    return bool;
  }
  


  /**
   * Acts only on the storage request code. On denial, if the system will no longer show a
   * rationale, a long toast explains; otherwise the denial is silent.
   */
  @Override
  public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    switch (paramInt)
    {
    case permissionRequestCode: 
      // An empty result array counts as denied.
      if ((paramArrayOfInt.length > 0) && (paramArrayOfInt[0] == PackageManager.PERMISSION_GRANTED))
      {
        this.storagePermissionGranted = true;
        break;
      }
      this.storagePermissionGranted = false;
      if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.save_alert), Toast.LENGTH_LONG).show();
      }
      break;
    default: 
      break;
    }
  }
  
  /**
   * Shows the pager, volume icon and banner and hides the list; the seek bar stays laid out but
   * hidden.
   */
  public void showPagerView()
  {
    this.listView.setVisibility(View.GONE);
    findViewById(R.id.progressBar).setVisibility(View.GONE);
    findViewById(R.id.adView).setVisibility(View.VISIBLE);
    findViewById(R.id.pager).setVisibility(View.VISIBLE);
    findViewById(R.id.volume_image).setVisibility(View.VISIBLE);
    // INVISIBLE: the seek bar keeps its space here, while the list view removes it with GONE.
    findViewById(R.id.seekBar).setVisibility(View.INVISIBLE);
    if (this.optionsMenu != null) {
      this.optionsMenu.findItem(R.id.action_type).setIcon(R.drawable.ic_action_list);
    }
  }
  
  /**
   * The No button only dismisses; Yes goes to QuitClickListener.
   */
  public void showQuitDialog()
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
    localBuilder.setTitle(R.string.quit_title).setPositiveButton(R.string.yes, new QuitClickListener(this)).setNegativeButton(R.string.no, null);
    localBuilder.create().show();
  }
  
  /**
   * Three choices, no, yes and later, each handled by its own listener class.
   */
  public void showRateDialog()
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
    localBuilder.setTitle(R.string.app_quit_title).setNegativeButton(R.string.no, new RateNoListener(this)).setPositiveButton(R.string.yes, new RateYesListener(this)).setNeutralButton(R.string.later, new RateLaterListener(this));
    localBuilder.create().show();
  }
  
  /**
   * Gives 0 when RATE_TYPE was never written.
   */
  public int getRateType()
  {
    this.prefs = getSharedPreferences("SCORE", Context.MODE_PRIVATE);
    return this.prefs.getInt("RATE_TYPE", 0);
  }
  
  /**
   * Gives 0 before the first incrementPlayCount.
   */
  public int getPlayCount()
  {
    this.prefs = getSharedPreferences("SCORE", Context.MODE_PRIVATE);
    return this.prefs.getInt("PLAY_COUNT", 0);
  }
  
  /**
   * Reads, adds one and writes PLAY_COUNT, so the first launch stores 1 and the second 2.
   */
  public void incrementPlayCount()
  {
    this.prefs = getSharedPreferences("SCORE", Context.MODE_PRIVATE);
    SharedPreferences.Editor localEditor = this.prefs.edit();
    localEditor.putInt("PLAY_COUNT", getPlayCount() + 1);
    localEditor.commit();
  }
  
  /**
   * The code matched by the case in onRequestPermissionsResult.
   */
  final int permissionRequestCode = 1;
  /**
   * True once the permission is known granted, either at once in requestStoragePermission or later
   * from the result callback.
   */
  public boolean storagePermissionGranted = false;
  
  /**
   * If the permission is already granted, sets the flag at once. Otherwise it asks the system, and
   * the answer arrives later in onRequestPermissionsResult, so the flag is still false when this
   * returns.
   */
  public void requestStoragePermission()
  {
    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, permissionRequestCode);
    } else {
      this.storagePermissionGranted = true;
    }
  }
}
