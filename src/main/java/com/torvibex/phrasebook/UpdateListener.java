package com.torvibex.phrasebook;

/**
 * Told when a favorite is added (FavoritesManager).
 */
public interface UpdateListener
{
  public abstract void onUpdate();
}
