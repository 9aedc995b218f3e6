/*
 * Runs a measuring pass only while the web image's request id still equals the token captured at
 * creation, so runnables from an older request do nothing.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class ImageLoadRunnable
  implements Runnable
{

  ImageLoadRunnable(WebImage webimage, long requestToken)
  {
    image = webimage;
    token = requestToken;
  }

  public final void run()
  {
      if (image.requestId == token)
      {
          image.measureImages();
      }
  }

  final long token;
  final WebImage image;
}
