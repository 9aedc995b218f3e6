/*
 * Checks that WebImage keeps only the newest request: an older pending request is dropped, and the
 * size of the last image in the newest request is kept. The main looper is advanced by hand, so
 * loading happens only when the test lets time pass.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebImageTest
{
	/**
	 * Writes an all-black RGB PNG of the given size into the app's files folder and returns its
	 * path, which WebImage loads.
	 */
	static String image(int width, int height) throws Exception
	{
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), width + "x" + height + ".png");
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getPath();
	}

	@Test
	public void aNewerRequestDropsAnOlderOneAndTheLastSizeIsKept() throws Exception
	{
		WebImage image = new WebImage();
		// The second argument acts as a delay in milliseconds, as the timings below show: at 150
		// ms nothing has loaded and the two newer paths are pending. By 350 ms both have loaded,
		// and the width and height come from the last image, 30 by 40.
		image.request(new String[] {image(5, 5)}, 100);
		image.request(new String[] {image(10, 20), image(30, 40)}, 300);
		ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(0, image.imageWidth);
		assertEquals(2, image.pendingImages.size());
		ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertTrue(image.pendingImages.isEmpty());
		assertEquals(30, image.imageWidth);
		assertEquals(40, image.imageHeight);
	}
}
