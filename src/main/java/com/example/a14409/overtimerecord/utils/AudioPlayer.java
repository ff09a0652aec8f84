package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Plays the reminder sound or vibrates for the full-screen reminder. One instance per process, so
 * stop() ends what an earlier play() or vibrate() started.
 */
public class AudioPlayer {
    private static final long[] VIBRATE_PATTERN = {0, 800, 800};
    private static AudioPlayer instance;

    private final Context context;
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    private AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    /**
     * Plays the sound at uri (e.g. the default ringtone) on the alarm stream, looping if asked.
     * Whatever was playing before is stopped first.
     */
    public void play(Uri uri, boolean looping) {
        stop();
        if (uri == null) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setLooping(looping);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

    /**
     * Vibrates in a repeating pattern until stop().
     */
    public void vibrate(Context context) {
        stop();
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(VIBRATE_PATTERN, 0));
        } else {
            vibrator.vibrate(VIBRATE_PATTERN, 0);
        }
    }

    /**
     * Stops the sound and the vibration; safe to call when nothing runs.
     */
    public void stop() {
        releasePlayer();
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
