/*
 * Receives a loaded image's size. While other images are still pending it returns true and changes
 * nothing; otherwise it stores the size on the web image, posts a new measuring pass and returns
 * false.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class ImageLoadCallback
{

  public ImageLoadCallback(WebImage webimage)
  {
    image = webimage;
  }

  public final boolean onImageLoaded(int width, int height)
  {
    if (!(image.pendingImages.isEmpty()))
        return true;
    image.imageWidth = width;
    image.imageHeight = height;
    image.handler.post(new ImageRetryRunnable(this));
    return false;
  }

  final WebImage image;
}
