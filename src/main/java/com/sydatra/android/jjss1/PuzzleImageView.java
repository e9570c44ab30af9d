/*
 * Shows a picture from the app's assets by file name, sharing the application's MemoryCache. On a
 * cache hit the bitmap is set at once on the calling thread; on a miss the asset is decoded on a
 * background pool, stored in the cache and sent through mHandler, whose handleMessage sets it on
 * the view.
 */
package com.sydatra.android.jjss1;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.sydatra.android.jjss1.cache.MemoryCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PuzzleImageView extends ImageView {

	public PuzzleImageView(Context context) {
		super(context);
	}
	public PuzzleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public PuzzleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	/**
	 * Static, so all instances share one pool of at most five concurrent decodes.
	 */
	private static ExecutorService poolAuto = Executors.newFixedThreadPool(5);
	/**
	 * The no-argument constructor binds it to the looper of the thread that creates the view; a
	 * null bitmap leaves the current image unchanged.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.obj!=null){
				setImageBitmap((Bitmap) msg.obj);
			}
		}
	};
	public void setImageView(final String fileName){
		final MemoryCache mCache = CrazzyPuzzleApplication.getInstance().getCache();
    	if(mCache.keys().contains(fileName)){
			Log.e("tag", "包含");
    		setImageBitmap(mCache.get(fileName));
    	}else{
			Log.e("tag", "没有包含");
    		poolAuto.execute(new Runnable() {
    			@Override
    			public void run() {
    				Message message = Message.obtain();
    				try {
    					Bitmap image = null;
    					AssetManager am = getResources().getAssets();
    					BitmapFactory.Options options = new BitmapFactory.Options();
    					options.inJustDecodeBounds = false;
    					// A sample size above 1 makes the decoder return a smaller bitmap than the
    					// asset, reducing the memory each cached image holds.
    					options.inSampleSize = 3;
    					try {
    						InputStream is = am.open(fileName);
    						image = BitmapFactory.decodeStream(is, null, options);
    						is.close();
    					} catch (IOException e) {
    						e.printStackTrace();
    					}
    					message.obj = image;
    					mCache.put(fileName, image);
    				} catch (Exception e) {
    					e.printStackTrace();
    					message.obj = null;
    				}
    				mHandler.sendMessage(message);
    			}
    		});
    	}
	}
}
