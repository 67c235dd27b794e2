/*
 * Plays one audio file at a time through a single MediaPlayer held in static state. play builds
 * the player on first use and otherwise stops and resets it before loading the new path, so each
 * call cuts off whatever was playing. pause and resume work through the paused flag, and release
 * frees the player so the next play builds a fresh one.
 */
package com.zalletia.edu.views.widgets.record;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {
    private static MediaPlayer player;

    private static boolean paused;

    public static void play(String path, MediaPlayer.OnCompletionListener listener) {
        if (player == null) {
            player = new MediaPlayer();

            // Resetting returns the player to its idle state, so the next play can set a new data
            // source on it.
            player.setOnErrorListener((mp, what, extra) -> {
                player.reset();
                return false;
            });
        } else {
            player.stop();
            player.reset();
        }


        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(listener);
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            // As after an error while playing, the caller's completion listener runs.
            if (listener != null) {
                listener.onCompletion(player);
            }
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
