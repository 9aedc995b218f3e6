package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class ImageLoadRunnable
  implements Runnable
{

  ImageLoadRunnable(WebImage webimage, long l)
  {
    image = webimage;
    token = l;
  }

  public final void run()
  {
      // A run is dropped once requestId no longer matches its token.
      if (image.requestId == token)
      {
          image.measureImages();
      }
  }

  final long token;
  final WebImage image;
}
