package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

/**
 * Measures the images of a page one at a time, after a delay; a newer request drops an older one.
 * Once nothing is pending, the size of the last image is kept.
 */
final class WebImage
{
	final LinkedList pendingImages = new LinkedList();
	int imageWidth;
	int imageHeight;
	final Handler handler = new Handler(Looper.getMainLooper());
	long requestId;
	private final ImageLoadCallback callback = new ImageLoadCallback(this);

	/**
	 * Queues the image files in place of any that are still pending.
	 */
	void request(String[] files, long delay)
	{
		requestId++;
		pendingImages.clear();
		for (String file : files) pendingImages.add(file);
		handler.postDelayed(new ImageLoadRunnable(this, requestId), delay);
	}

	void measureImages()
	{
		while (!pendingImages.isEmpty())
			{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile((String)pendingImages.removeFirst(), options);
			if (!callback.onImageLoaded(options.outWidth, options.outHeight)) break;
			}
	}
}
