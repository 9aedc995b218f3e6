package com.torvibex.phrasebook;

/**
 * Told when the dictionary tab is to show new results (CardLauncher.launch).
 */
public interface RefreshListener
{
  public abstract void onRefresh();
}
