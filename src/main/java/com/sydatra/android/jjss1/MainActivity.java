/*
 * Runs one puzzle level and chains levels together. The starting picture comes from the "pic"
 * intent extra, else the saved CURRENT_PIC preference, else "1.jpg", and the level number is the
 * part before the dot. A three-second countdown on handler shows the source image, then hides it
 * and has the puzzle view load the same asset. Once the puzzle is solved, a message to handler may
 * show an interstitial, then advances the level, saves progress, resizes the grid and restarts the
 * countdown.
 */
package com.sydatra.android.jjss1;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The handlers here are anonymous inner classes that hold this activity; at destroy the pending
 * countdown and messages are dropped, and a message that a thread sends later is ignored.
 */
@SuppressLint("HandlerLeak")
public class MainActivity extends BaseActivity implements View.OnClickListener {

	private static final int To_Next = 1000;
	private static final int AD_To_Next = 1001;
	private static final String CURRENT_PIC = "current_pic";
	private static final int num_all = 70;
	private static final String Puzzle_Dir = "puzzle/";

	private TextView tv_cur;
	private SwapPuzzleView view;
	private ImageView sourceImage;
	private String curPic;
	private int curNum;
	private GameSoundMedia bgMedia;
	private Handler handler;
	private SharedPreferencesUtil spUtil;
	private View adBannerView;
	private int totalTime;
	private TextView tv_countdown;
	private int[] num = new int[]{10,20,30,40,50,60};
	private int[] row = new int[]{3,4,5,6,7,8};
	
	/**
	 * Handed to the player with the win sound. Level numbers parsed from picture names start at 1,
	 * so curNum is normally at least 1 and AD_To_Next is sent, routing through the interstitial
	 * before advancing.
	 */
	GameSoundMedia.GameSoundEvent soundEvent=new GameSoundMedia.GameSoundEvent() {
		
		@Override
		public void onEvent(int what) {
			if(curNum>=1){
				handler.sendEmptyMessage(AD_To_Next);
			}else{
				handler.sendEmptyMessage(To_Next);
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// Every message that is not To_Next or 2000, including AD_To_Next, falls to the default
		// branch, which may show an interstitial and then loads the next level.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (isDestroyed()) {
					return;
				}
				switch (msg.what) {
				// loadNextImage must run first so that saveNum stores the new curPic, and
				// setGridSize must run before the image and countdown so the puzzle loads with the
				// new level's grid.
				case To_Next:
					loadNextImage();
					saveNum();
					setGridSize();
					setSourceImage();
					controlTimer(3);
					break;
				case 2000:
					ViewGroup banner = findViewById(R.id.banner_ad_container);
					if (adBannerView != null && banner.indexOfChild(adBannerView) >= 0) {
						banner.removeView(adBannerView);
					}
					CrazzyPuzzleApplication.getInstance().addBanner(MainActivity.this,banner);
					break;
				default:
					showAD(true);
					break;
				}
			}
		};
		spUtil = new SharedPreferencesUtil(this);
		bgMedia = new GameSoundMedia(this);
		Intent i = getIntent();
		if(!TextUtils.isEmpty(i.getStringExtra("pic"))){
			curPic = i.getStringExtra("pic");
		}else{
			if(!TextUtils.isEmpty(spUtil.get(CURRENT_PIC))){
				curPic = spUtil.get(CURRENT_PIC);
			}else{
				curPic = "1.jpg";
			}
		}
		tv_cur = findViewById(R.id.tv_cur);
		sourceImage = findViewById(R.id.sourceImage);
		view = findViewById(R.id.swapPuzzleView);
		tv_countdown = findViewById(R.id.tv_countdown);
		tv_countdown.setText("3");
		view.setPuzzleSolvedListener(new SwapPuzzleView.PuzzleListener() {
			@Override
			public void onStep(int curStep) {
				playSound(R.raw.sound_puzzle,null);
			}
			@Override
			public void onSolved() {
				playSound(R.raw.win,soundEvent);
			}
		});
		
		// For "12.jpg" this yields 12; a name without a dot makes indexOf return -1 and substring
		// throw, and a non-numeric prefix makes parseInt throw.
		curNum = Integer.parseInt(curPic.substring(0, curPic.indexOf(".")));
		setGridSize();
		tv_cur.setText(String.format(getString(R.string.cur_off), curNum));
		setSourceImage();
		controlTimer(3);
		// Level 1 opens without the ad roll; with false, showAD posts no To_Next, so the current
		// level stays.
		if(curNum>1){
			showAD(false);
		}
		if (CrazzyPuzzleApplication.getInstance().showADs(false,this)) {
			showBannerAd();
		}
	}
	
	/**
	 * Levels 41 to 60 use a 4 by 4 grid, levels above 60 use 5 by 5 and the rest 3 by 3.
	 */
	private void setGridSize() {
		Log.e("tag",curNum+"");
		if(curNum>40&&curNum<=60){
			view.setCols(4);
			view.setRows(4);
		}else if(curNum>60){
			view.setCols(5);
			view.setRows(5);
		}else{
			view.setCols(3);
			view.setRows(3);
		}
	}
	/**
	 * Writes curPic when nothing is saved, when it moves past the saved level, or when the saved
	 * level is num_all, so the record restarts after 70 wraps to 1. With "12.jpg" saved, reaching
	 * 13 is written, while replaying level 5 keeps 12.
	 */
	private void saveNum() {
		String numStr = spUtil.get(CURRENT_PIC);
		if(numStr!=""){
			int bef_num = Integer.parseInt(numStr.substring(0,numStr.indexOf(".")));
			int cur_num = Integer.parseInt(curPic.substring(0, curPic.indexOf(".")));
			if(bef_num==num_all||bef_num < cur_num){
				Map<String,String> map = new HashMap<String, String>();
				map.put(CURRENT_PIC,curPic);
				spUtil.add(map);
			}
		}else{
			Map<String,String> map = new HashMap<String, String>();
			map.put(CURRENT_PIC,curPic);
			spUtil.add(map);
		}
	}

	private void playSound(int raw,GameSoundMedia.GameSoundEvent event) {
		// A "sound" value of 1 skips playback; then only a call carrying an event still leads on,
		// through a toast and a two-second background thread that sends the same message
		// soundEvent would.
		if(spUtil.getInt("sound")!=1){
			bgMedia.playInMediaPlayer(raw,event);
		}else{
			if(event!=null){
				Toast.makeText(this, "即将进入下一关...", Toast.LENGTH_SHORT).show();
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(curNum >=1){
							handler.sendEmptyMessage(AD_To_Next);
						}else{
							handler.sendEmptyMessage(To_Next);
						}
						}
				}).start();
			}
		}
	}
	
	
	/**
	 * Steps the level by one, wrapping 70 to 1 and setting the "finish" flag to 1. curPic becomes
	 * "<n>.jpg", which every later asset lookup follows.
	 */
	private void loadNextImage() {
		int num = Integer.parseInt(curPic.substring(0, curPic.indexOf(".")));
		if(num<num_all){
			num+=1;
		}else{
			num=1;
			Toast.makeText(this, "恭喜您闯过了所有关卡", Toast.LENGTH_LONG).show();
			spUtil.addInt("finish", 1);
		}
		tv_cur.setText(String.format(getString(R.string.cur_off), num));
		curPic = num + ".jpg";
		curNum = num;
	}
	private void setSourceImage() {
		Bitmap bitmap = getImageFromAssetsFile(curPic);
		sourceImage.setImageBitmap(bitmap);
		tv_countdown.setVisibility(View.VISIBLE);
		sourceImage.setVisibility(View.VISIBLE);
	}
	/**
	 * On an open failure the error is printed and null is returned.
	 */
	private Bitmap getImageFromAssetsFile(String fileName) {
		String str = Puzzle_Dir+fileName;
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try {
			InputStream is = am.open(str);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
	/**
	 * Cancels any countdown in flight so a restart never runs two tick chains; 0 or less stops the
	 * countdown without hiding the source image.
	 */
	private void controlTimer(int second){
		totalTime = second;
		handler.removeCallbacks(runnable);
		if( totalTime > 0 ){
			handler.postDelayed(runnable, 1000);
		}
	}
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// One tick per second: from 3 it shows 2, then 1, and on the third tick hides the
			// overlay, loads the puzzle and resets the label to 3 for the next level.
			totalTime--;
			if(totalTime<=0){
				handler.removeCallbacks(this);
				tv_countdown.setVisibility(View.GONE);
				sourceImage.setVisibility(View.GONE);
				view.loadImage(Puzzle_Dir+curPic);
				tv_countdown.setText("3");
			}else{
				handler.postDelayed(this, 1000);
				tv_countdown.setText(""+totalTime);
			}
		}
	};
	@Override
	public void onClick(View v) {
		
	}
	private void showAD(boolean thenNext) {
		// About half the calls ask the application for an interstitial; thenNext posts To_Next
		// either way.
		if(Math.random()>.5){
			CrazzyPuzzleApplication.getInstance().showADs(true,this);
		}
		if(thenNext){
			handler.sendEmptyMessage(To_Next);
		}
	}
	private void showBannerAd() {
		// Waits five seconds off the main thread, then sends 2000 so the banner is attached
		// through the handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(5*1000);
				} catch (Exception e) {
				}
				handler.sendEmptyMessage(2000);
			}
		}).start();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
