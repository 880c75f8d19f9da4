/*
 * Plays a short beep and can vibrate, for callers that need feedback such as after a scan. One
 * static MediaPlayer is created on the first call that may play sound, then reused by later calls.
 * After each playback the player rewinds to the start instead of being released. Sound is skipped
 * unless the ringer is in normal mode, but vibration depends only on its flag.
 */
package com.veldara.vegetables.ui.zxing.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.veldara.vegetables.R;

/**
 * 提示声音管理类
 */
public class BeepManager {

	/**
	 * The same value goes to the left and right channels, so the beep plays at half volume.
	 */
	private static final float BEEP_VOLUME = 0.5f;
	/**
	 * Passed to Vibrator.vibrate, which takes milliseconds, so each vibration lasts 200 ms.
	 */
	private static final int VIBRATE_DURATION = 200;

	/**
	 * 为外部提供的接口
	 * @param activity  上下文
	 * @param playBeep  是否播放声音提示
	 * @param vibrate   是否振动
	 */
	public static void playBeep(Activity activity, boolean playBeep,boolean vibrate) {
		AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		//当模式为响铃时，允许播放声音
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			// Silent or vibrate-only ringer modes suppress the sound, even if the caller asked for
			// it.
			playBeep = false;
		}
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}  else if (playBeep) {
			// Tying the activity's volume keys to the music stream lets the user adjust the beep,
			// which plays on that stream.
			activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = MediaPlayer.create(activity, R.raw.beep);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			//当播放完成后，将位置移动至最开头，不释放资源
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					// Rewinding on completion makes the next start() on the cached player replay
					// the beep from the beginning.
					mediaPlayer.seekTo(0);
				}
			});
			//设置音量
			mediaPlayer.setVolume(BEEP_VOLUME,BEEP_VOLUME);
			mediaPlayer.start();
		}
		if(vibrate) { //振动
			Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Shared by every call and activity, so the beep resource is loaded only once.
	 */
	private static MediaPlayer mediaPlayer = null;

}
