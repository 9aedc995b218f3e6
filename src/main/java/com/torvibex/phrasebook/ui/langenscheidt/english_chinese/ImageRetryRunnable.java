/*
 * Posted by ImageLoadCallback to run the web image's measuring pass, with no request id check.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class ImageRetryRunnable
  implements Runnable
{

  ImageRetryRunnable(ImageLoadCallback imageloadcallback)
  {
    owner = imageloadcallback;
  }

  public final void run()
  {
    owner.image.measureImages();
  }

  final ImageLoadCallback owner;
}
