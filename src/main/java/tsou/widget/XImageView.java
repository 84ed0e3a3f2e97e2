/*
 * Image view that fetches its picture's bytes through Protocol.getBytes on a shared four-thread
 * pool, decodes them with BitmapFactory, and posts the bitmap to the main looper, which sets it as
 * the image or as the background. Each URL is appended to ServersPort's server address. Every call
 * starts an independent load; nothing cancels a load that is already running.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import luki.base.AppException;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.HelpClass;
import tsou.lib.util.ServersPort;

/**
 * An ImageView that loads its picture from the server off the main thread. A picture's URL is
 * relative to the server's address; "0.gif" names no picture.
 */
public class XImageView extends ImageView {
	/**
	 * Shared by every instance, so at most four downloads run at once and the rest wait in the
	 * queue.
	 */
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(4);
	/**
	 * Views may only be changed on the UI thread, so results are handed back through the main
	 * looper.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public XImageView(Context context) {
		super(context);
	}

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageURL(String url) {
		load(url, false);
	}

	/** With adjustBounds the view keeps the picture's shape. */
	public void setImageURL(String url, boolean adjustBounds) {
		// Set before the load starts, so the bitmap is laid out with this setting when it arrives.
		setAdjustViewBounds(adjustBounds);
		load(url, false);
	}

	public void setBackgroundURL(String url) {
		load(url, true);
	}

	public void setBlogBackgroundURL(String url) {
		load(url, true);
	}

	private void load(final String url, final boolean background) {
		// Nothing is requested for null, blank or "0.gif", and the view keeps whatever it showed
		// before.
		if (HelpClass.isEmpty(url) || "0.gif".equals(url)) {
			return;
		}
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] data = Protocol.getInstance(getContext())
							.getBytes(ServersPort.getInstance().getServer() + url);
					final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					MAIN.post(new Runnable() {
						@Override
						public void run() {
							if (background) {
								setBackground(new BitmapDrawable(getResources(), bitmap));
							} else {
								setImageBitmap(bitmap);
							}
						}
					});
				} catch (AppException e) {
					Log.w("XImageView", e);
				}
			}
		});
	}
}
