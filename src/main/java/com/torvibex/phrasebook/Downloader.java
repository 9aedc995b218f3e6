package com.torvibex.phrasebook;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvibex.phrasebook.ui.langenscheidt.english_chinese.LoadBase;
import com.torvibex.phrasebook.ui.langenscheidt.english_chinese.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the parts of the dictionary over HTTP into the chosen storage (1 the brand folder on the
 * memory card, 2 the app's files), and tells LoadBase.handler how it ended: 1 done, 2 failed (the
 * message's "Error"), 0 stopped.
 */
public class Downloader
{
  private final LoadBase base;
  private final TextView progressText;
  private final ProgressBar progressBar;
  private volatile boolean stopped;

  public Downloader(LoadBase base, TextView progressText, ProgressBar progressBar, Button stopButton)
  {
    this.base = base;
    this.progressText = progressText;
    this.progressBar = progressBar;
    stopButton.setOnClickListener(new View.OnClickListener()
      {
      public void onClick(View view)
        {
        stop();
        }
      });
  }

  /**
   * The file of a part in a storage; the engine reads the dictionary from the same place.
   */
  public static File partFile(Context context, int storage, String id)
  {
    File dir = storage == 1 ? new File("/sdcard/" + context.getString(R.string.shdd_brand_dictonary)) : context.getFilesDir();
    return new File(dir, id + ".sdc");
  }

  /**
   * {total size of the parts with an id, bytes of them on the card, bytes of them in internal memory}
   */
  public long[] getPartSizes(String[] ids, int[] sizes)
  {
    long[] bytes = {0, 0, 0};
    for (int i = 0; i < ids.length; i++)
      {
      if (ids[i].length() == 0) continue;
      bytes[0] += sizes[i];
      for (int storage = 1; storage < 3; storage++)
        bytes[storage] += partFile(base, storage, ids[i]).length();
      }
    return bytes;
  }

  /**
   * {free, total} bytes of the memory card (1) or internal memory (2).
   */
  public static long[] getStorageInfo(int storage)
  {
    StatFs stat = new StatFs(storage == 1 ? "/sdcard" : Environment.getDataDirectory().getPath());
    return new long[] {stat.getAvailableBytes(), stat.getTotalBytes()};
  }

  public void stop()
  {
    stopped = true;
  }

  public void download(final int mode, final long total, long present, final String[] ids, final String[] urls, final ArrayList skipped)
  {
    stopped = false;
    new Thread()
      {
      public void run()
        {
        Message message = LoadBase.handler.obtainMessage(1);
        long done = 0;
        try
          {
          for (int i = 0; i < ids.length && !stopped; i++)
            if (!skipped.contains(Integer.valueOf(i)) && ids[i].length() != 0)
              done = fetch(urls[i], partFile(base, mode, ids[i]), ids[i], done, total);
          if (stopped) message.what = 0;
          }
        catch (IOException e)
          {
          message.what = 2;
          Bundle data = new Bundle();
          data.putString("Error", base.getString(R.string.shdd_not_base_error_download, e.getMessage()));
          message.setData(data);
          }
        LoadBase.handler.sendMessage(message);
        }
      }.start();
  }

  /**
   * Writes one part; a part that is stopped or fails is removed.
   */
  private long fetch(String url, File file, final String id, long done, final long total) throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
    try
      {
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
        throw new IOException(url + ": " + connection.getResponseCode() + " " + connection.getResponseMessage());
      file.getParentFile().mkdirs();
      InputStream in = connection.getInputStream();
      OutputStream out = new FileOutputStream(file);
      try
        {
        byte[] buffer = new byte[8192];
        int count;
        while (!stopped && (count = in.read(buffer)) > 0)
          {
          out.write(buffer, 0, count);
          done += count;
          final long shown = done;
          base.runOnUiThread(new Runnable()
            {
            public void run()
              {
              progressText.setText(id + ": " + LoadBase.formatSize(shown) + " / " + LoadBase.formatSize(total));
              progressBar.setProgress((int)((float)shown / total * 100.0F));
              }
            });
          }
        }
      finally
        {
        in.close();
        out.close();
        }
      if (stopped) file.delete();
      return done;
      }
    catch (IOException e)
      {
      file.delete();
      throw e;
      }
    finally
      {
      connection.disconnect();
      }
  }
}
