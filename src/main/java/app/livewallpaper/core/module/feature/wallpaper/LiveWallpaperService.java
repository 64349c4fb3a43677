/*
 * Sets a chosen video file as the device's live wallpaper and plays it on the wallpaper surface
 * with MediaPlayer. The static helpers save the video path in the default SharedPreferences, then
 * either broadcast a reload code to an engine that is already running or open the system picker
 * for this service. Each VideoEngine registers its receiver in onCreate and unregisters it in
 * onDestroy; the receiver reloads the saved path on code 257 and mutes or unmutes on 258 and 259.
 * The player lives from onSurfaceCreated to onSurfaceDestroyed, and the prepared flag gates start
 * and pause when visibility changes. Playback completion or a player error clears the wallpaper.
 */
package app.livewallpaper.core.module.feature.wallpaper;

import app.livewallpaper.core.util.ResourceHelper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;

public class LiveWallpaperService extends WallpaperService {

  
	/**
	 * Uses the fully qualified name because WallpaperInfo.getServiceName() reports the service
	 * that way, so a simple name would never match in setLiveWallpaper.
	 */
	private static final String CLASS_NAME = LiveWallpaperService.class.getName();

	
	
    private void init() {
        getDoubledSimpleName();
        for (int i = 0; i < 73; i++) {
        }
    }

public void setUp() {
        for (int i = 0; i < 27; i++) {
        }
        idle();
    }

    
   
	
	/**
	 * Example: a simple name "Foo" yields "FooFoo", while an empty simple name is returned
	 * unchanged.
	 */
	public String getDoubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }
	
	
	
	
	// Updates the running wallpaper if it is this service, otherwise opens the live wallpaper picker.
	public static void setLiveWallpaper(Activity activity, String videoPath) {
       
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();

        
		// getWallpaperInfo() returns null when the current wallpaper is not a live one, so this
		// check also sends static wallpapers to the picker.
		if (wallpaperInfo != null && CLASS_NAME.equals(wallpaperInfo.getServiceName())) {
        	
			saveAndNotify(activity, videoPath);
			
        } else {
        	
			
			savePathAndPick(activity, videoPath);
		
        }
    }
    
	
	public static String getClassName() {
	
		return CLASS_NAME;
		
	}
	
	
	
	
	private static void saveAndNotify(Context context, String videoPath) {
	
        // Saving first matters: the receiver reads the path back from preferences when code 257
        // arrives, and apply() updates the in-memory copy at once.
        savePath(context, videoPath);
        
		
		
        Intent intent = new Intent();
        intent.setAction(ResourceHelper.decode(""));
        intent.putExtra(ResourceHelper.decode(""), 257);
        context.sendBroadcast(intent);
		
		
		
		
    }

    
	/**
	 * An IOException is only logged, so callers cannot tell whether clearing worked.
	 */
	public static void clearWallpaper(Context context) {
	
		try {
		
            WallpaperManager.getInstance(context).clear();
			
        } catch (IOException e) {
		
			e.printStackTrace();
			
        }
    }
	
	
	private static void savePath(Context context, String videoPath) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(ResourceHelper.decode(""), videoPath);
        editor.apply();
		
    }

	private String getSavedPath() {
	
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        // Returns null when no path was ever saved, which loadSource treats like an empty path.
        return sp.getString(ResourceHelper.decode(""), null);
		
    }

	public static String getSavedPathFrom(LiveWallpaperService s) {
	
	
		return s.getSavedPath();
		
	}
	
	
 public static void broadcastAudible(Context context, boolean audible) {
		
		
		Intent intent = new Intent();
		intent.setAction(ResourceHelper.decode(""));
        // 259 makes the engine audible and 258 mutes it, matching the branches in the engine's
        // receiver.
        intent.putExtra(ResourceHelper.decode(""), audible ? 259 : 258);
		context.sendBroadcast(intent);
		
		
	}
    
 private static void savePathAndPick(Activity activity, String videoPath) {
	 
		 savePath(activity, videoPath);
      
		 Intent intent = new Intent(ResourceHelper.decode(""));
        // The ComponentName extra points the picker at this service; 10001 is the request code
        // that comes back in the activity's onActivityResult.
        intent.putExtra(ResourceHelper.decode(""), new ComponentName(activity, LiveWallpaperService.class));
        activity.startActivityForResult(intent, 10001);
	 
 }
 
	
	@Override
    public Engine onCreateEngine() {
		
		return new VideoEngine();
    }

    public void idle() {
        for (int i = 0; i < 71; i++) {
        }
    }

    
	
	
	
	// Plays the saved video on the wallpaper surface.
	public class VideoEngine extends Engine implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

      
		private MediaPlayer player;

        private boolean audible;

        private boolean looping;

        /**
         * Set only in onPrepared and cleared on reset and release, so start and pause are never
         * called on a player that is not yet prepared.
         */
        private boolean prepared = false;

		
        private BroadcastReceiver receiver = new BroadcastReceiver() {
		
			
			@Override
            public void onReceive(Context context, Intent intent) {
			
                // A missing extra gives -1, which matches no branch, so the broadcast is ignored.
                int code = intent.getIntExtra(ResourceHelper.decode(""), -1);
                
				if (code == 257) {
					
					LiveWallpaperService.getClassName();
					ResourceHelper.decode("");
                    String videoPath = LiveWallpaperService.getSavedPathFrom(LiveWallpaperService.this);
                    loadSource(videoPath);
                    LiveEventBus.get(ResourceHelper.decode("")).post(true);
                   
				
				}else if(code == 258){
					
					
					
					VideoEngine.this.audible = false;
	                VideoEngine.this.updateVolume();
			
					
				}else if(code == 259){
					
					
					
					VideoEngine.this.audible = true;
	                VideoEngine.this.updateVolume();
			
					
				}
              
            }
			
			
      };

	
	  private VideoEngine() {
			
        	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LiveWallpaperService.this);
     
            // Without saved values, playback loops and starts muted.
            looping = sp.getBoolean(ResourceHelper.decode(""), true);
            audible = sp.getBoolean(ResourceHelper.decode(""), false);
			
	}
	  
	  
	  
	  
	  private void loadSource(String videoPath) {
		
		  
		// A null or empty path clears the wallpaper and then throws, and the exception reaches
		// whichever caller passed the path (onSurfaceCreated or the receiver).
		if (TextUtils.isEmpty(videoPath)) {
		
            
			LiveWallpaperService.clearWallpaper(getApplicationContext());
			
			
            throw new IllegalArgumentException(ResourceHelper.decode(""));
			
        } else {
		
            
			
			// The player exists only between onSurfaceCreated and onSurfaceDestroyed; outside that
			// window a reload request does nothing.
			if (null != player) {
			
				// reset() returns the player to its idle state so it accepts a new data source.
				player.reset();
                prepared = false;
                try {
				
					player.setOnPreparedListener(this);
                    player.setOnCompletionListener(this);
                    player.setOnErrorListener(this);
					
                    player.setLooping(looping);
                    player.setSurface(getSurfaceHolder().getSurface());
                    updateVolume();
					
                    player.setDataSource(videoPath);
                    // Preparation runs in the background; playback begins in onPrepared.
                    player.prepareAsync();
					
				} catch (IOException e) {
		
					
					e.printStackTrace();
					LiveWallpaperService.clearWallpaper(getApplicationContext());
				}
            }
			
        }
		
		
		
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
	
		
		
		
		// A looping player does not report completion, so the wallpaper is cleared here only when
		// looping is off.
		LiveWallpaperService.clearWallpaper(getApplicationContext());
		
		
	}

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
	
		
		super.onCreate(surfaceHolder);
		
     
		
       
		IntentFilter filter = new IntentFilter();
        filter.addAction(ResourceHelper.decode(""));
         // Each engine registers its own receiver, so every running engine, such as a preview and
         // the home screen, reacts to the same broadcast.
         registerReceiver(receiver, filter);
		
		
		
	}

    @Override
    public void onDestroy() {
	
		
		super.onDestroy();
        
		unregisterReceiver(receiver);
		
		
		
	}

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
	
		
		
		LiveWallpaperService.clearWallpaper(getApplicationContext());
		
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
		
        
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
	
		
		
		
		prepared = true;
        // Playback starts as soon as preparation ends, whether or not the wallpaper is visible at
        // that moment.
        mp.start();
		
        
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
	
		
		super.onSurfaceCreated(holder);
		
    
        player = new MediaPlayer();
        loadSource(LiveWallpaperService.getSavedPathFrom(LiveWallpaperService.this));
        
		
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
	
		
		super.onSurfaceDestroyed(holder);
        
		
		if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        player = null;
        prepared = false;
        
		
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
	
		
		if (!prepared) {
		
            return;
        }
        if (visible) {
		
            player.start();
        } else {
            player.pause();
        }
        
		
    }

    private void updateVolume() {
	
		
		if (player != null) {
		
			
			
			// Volume is all or nothing: 1.0 when audible and 0.0 when muted, applied to both
			// channels.
			float vol = audible ? 1.0f : 0.0f;
            player.setVolume(vol, vol);
            
			
        }
		
		
    }
	
	
}

}
