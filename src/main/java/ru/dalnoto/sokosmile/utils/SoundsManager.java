/*
 * Plays short game sounds through a SoundPool and longer audio files through a MediaPlayer for one
 * activity. Each sound is first registered with loadSound, which stores the pool's sample id and a
 * preferred volume under the resource id and an alias name. playSound looks these up and resolves
 * the volume. The enabled flag and the default volume apply to every playSound call. playFile
 * keeps a single player that is replaced on each call and rewound when playback finishes.
 */
package ru.dalnoto.sokosmile.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import timber.log.Timber;

public class SoundsManager {
	/**
	 * Ties the pool, the initial volume reading and the activity's hardware volume keys to the
	 * music stream.
	 */
	private static final int streamType = AudioManager.STREAM_MUSIC;
	private static final int MAX_STREAMS = 5;
	private SoundPool soundPool;
	/**
	 * Maps a resource id to the sample id the pool returned; volList maps the same key to a
	 * per-sound volume, where a negative value means use the default.
	 */
	private HashMap<Integer, Integer> sndList;
	private HashMap<Integer, Float> volList;
	private HashMap<String, Integer> aliases;
	private AudioManager audioManager;
	private AppCompatActivity activity;
	private MediaPlayer mediaPlayer;

	private boolean enabled = true;
	private float volume = 1f;
	/**
	 * Holds whichever manager createInstance built last; each call replaces it and releases the old
	 * one's pool.
	 */
	public static SoundsManager instance;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public static SoundsManager createInstance(AppCompatActivity activity) {
		if (instance != null)
			instance.soundPool.release();
		instance = new SoundsManager(activity);
		return instance;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public SoundsManager(AppCompatActivity activity) {
		this.activity = activity;
		sndList = new HashMap<Integer, Integer>();
		aliases = new HashMap<String, Integer>();
		volList = new HashMap<Integer, Float>();
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// The default volume is the stream's current level as a fraction of its maximum; for
		// example, index 6 of 15 gives 0.4.
		float currentVolumeIndex = audioManager.getStreamVolume(streamType);
		float maxVolumeIndex = audioManager.getStreamMaxVolume(streamType);
		volume = currentVolumeIndex/maxVolumeIndex;
		activity.setVolumeControlStream(streamType);
		// SoundPool.Builder with audio attributes needs API 21; older devices use the deprecated
		// constructor.
		if (Build.VERSION.SDK_INT >= 21) {

			AudioAttributes audioAttrib = new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_GAME)
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.build();

			SoundPool.Builder builder = new SoundPool.Builder();
			builder.setAudioAttributes(audioAttrib).setMaxStreams(MAX_STREAMS);

			soundPool = builder.build();

		} else {
			soundPool = new SoundPool(MAX_STREAMS, streamType, 0);
		}
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				Timber.d("onLoadComplete soundPool:"+soundPool+" sampleId:"+sampleId+" status:"+status);
			}
		});
	}

	public int loadSound(int sndResourceId) {
		return loadSound(sndResourceId,-1f);
	}

	public int loadSound(int sndResourceId, float volume) {
		return loadSound(""+sndResourceId, sndResourceId, volume);
	}

	public int loadSound(String name, int sndResourceId) {
		return loadSound(name,sndResourceId,-1f);
	}

	/**
	 * Loading is asynchronous, so a sound may not be playable until the pool reports completion,
	 * which the listener only logs. Reloading the same resource or reusing a name overwrites the
	 * earlier entries.
	 */
	public int loadSound(String name, int sndResourceId, float volume) {
		int id = soundPool.load(activity, sndResourceId, 1);
		aliases.put(name, sndResourceId);
		sndList.put(sndResourceId, id);
		volList.put(sndResourceId, volume);
		Timber.d("loadSound load id:"+id+" vol:"+volume);
		return id;
	}

	public int playSound(int sndResourceId) {
		return playSound(sndResourceId,-1f);
	}

	public int playSound(String name) {
		return playSound(name,-1f);
	}

	public int playSound(String name, float volume) {
		int sndResourceId = aliases.get(name);
		return playSound(sndResourceId,volume);
	}

	public int playSound(int sndResourceId, float volume) {
		Timber.d("playSound sndResourceId:"+sndResourceId+" volume:"+volume);
		int streamId = -1;
		if (!enabled)
			return streamId;            //Если не активно, то звук не играет
		if (sndList.containsKey(sndResourceId)) {
			// An explicit non-negative argument wins, then the volume stored at load, then
			// this.volume. For example, loadSound(r) followed by playSound(r) passes -1 both
			// times, so the sound plays at the default.
			float vol = volume>=0 ? volume : volList.get(sndResourceId);
			if (volume<0 && vol<0)      //Если в параметрах отрицательные значения, бирем по умолчанию
				vol = this.volume;
			Timber.d("Volume: %s", vol);
			// Plays at priority 1 with no loop and normal rate, using the same volume for the left
			// and right channels.
			streamId = soundPool.play(sndList.get(sndResourceId), vol, vol, 1, 0, 1f);
		}
		return streamId;
	}

	/**
	 * Воспроизведение медиа-файлов
	 */
	public void playFile(int sndResourceId) {
		playFile(sndResourceId,1.0f);
	}

	/**
	 * The enabled flag does not apply here; the previous player is released first, so only one
	 * file plays at a time.
	 */
	public void playFile(int sndResourceId, float volume) {
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(activity, sndResourceId);
		mediaPlayer.setVolume(volume, volume);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopPlay();
			}
		});
		mediaPlayer.start();
	}

	/**
	 *
	 * Остановка плеера и переход к началу воспроизведения
	 *
	 */
	public void stopPlay() {
		if(mediaPlayer!=null) {
			mediaPlayer.stop();
			try {
				// After stop the player must be prepared again before it can restart; failures
				// here are only logged.
				mediaPlayer.prepare();
				mediaPlayer.seekTo(0);
			} catch(Exception e) {
				Timber.d(e.getMessage());
			}
		}
	}

}
