/*
 * Handles a folder choice in the save dialog for one animal. Without the storage permission it
 * only shows the warning. Otherwise save copies the raw sound into the public folder that
 * FOLDERS[which] names, and the single reused toast reports success or failure. The which index
 * comes straight from the dialog list, so FOLDERS must keep R.array.array's order.
 */
package com.valdelia.babyanimalsounds;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.valdelia.babyanimalsounds.mg.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves the named animal's raw sound into the public folder of the chosen entry of R.array.array
 * and says so in the toast.
 */
class SoundOptionsClickListener implements DialogInterface.OnClickListener
{
	/**
	 * In the order of R.array.array.
	 */
	static final String[] FOLDERS = { Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_ALARMS };
	final AnimalActivity activity;
	final String name;
	final Toast toast;
	SoundOptionsClickListener(AnimalActivity activity, String name, Toast toast)
	{
		this.activity = activity;
		this.name = name;
		this.toast = toast;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The flag is read at click time, not when the dialog opened, so a permission answer given
		// meanwhile counts.
		if (!activity.storagePermissionGranted) {
			toast.setText(R.string.save_alert);
		} else if (save(FOLDERS[which])) {
			toast.setText(activity.getString(R.string.saved, name, FOLDERS[which]));
		} else {
			toast.setText(R.string.not_saved);
		}
		toast.show();
	}
	/**
	 * The raw sounds are named like the lower-cased animal names, so the blank row finds none.
	 */
	boolean save(String folder)
	{
		// getIdentifier returns 0 when no raw resource has this name; returning early then creates
		// no folder and no file.
		int id = activity.getResources().getIdentifier(name, "raw", activity.getPackageName());
		if (id == 0) {
			return false;
		}
		File dir = Environment.getExternalStoragePublicDirectory(folder);
		// The mkdirs result is ignored; if the folder still does not exist, opening the output
		// stream fails and the catch returns false.
		dir.mkdirs();
		// Try-with-resources closes both streams on every path, including after an exception.
		try (InputStream in = activity.getResources().openRawResource(id);
				OutputStream out = new FileOutputStream(new File(dir, name + ".wav")))
		{
			byte[] buffer = new byte[8192];
			// read returns -1 at end of stream, which ends the loop; each pass copies up to 8192
			// bytes.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
