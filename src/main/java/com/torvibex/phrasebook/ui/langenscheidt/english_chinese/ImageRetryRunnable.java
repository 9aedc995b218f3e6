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
    // Unlike ImageLoadRunnable, this runs without checking requestId against a token.
    WebImage.access$300(owner.image);
  }

  final ImageLoadCallback owner;
}
