/*
 * Holds one lazily created ExoPlayer and the PlayerView bound to it for the whole process, built
 * from the application context so the shared instance does not keep the first activity. Callers
 * place the returned PlayerView in their layout and call playStream, which reloads the media only
 * when the url differs from the last one.
 */
package com.talnerio.all.fashionapp.widget.exoplayer;

import android.app.Activity;
import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The one video player of the app, shared by every video banner: a player and the PlayerView
 * it is attached to.
 */
public class ExoPlayerManager {

    private static ExoPlayerManager sInstance;

    private final SimpleExoPlayer mPlayer;
    private final PlayerView mPlayerView;
    private String mUrl;

    private ExoPlayerManager(Context context) {
        mPlayer = new SimpleExoPlayer.Builder(context).build();
        mPlayerView = new PlayerView(context);
        mPlayerView.setPlayer(mPlayer);
    }

    public static synchronized ExoPlayerManager getSharedInstance(Activity activity) {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (sInstance == null) {
            sInstance = new ExoPlayerManager(activity.getApplicationContext());
        }
        return sInstance;
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    /** Starts the url; the url already playing just goes on. */
    public void playStream(String url) {
        if (url == null) {
            return;
        }
        // For the same url, an idle player is prepared again and an ended one seeks to its default
        // position; otherwise playback keeps its position.
        if (!url.equals(mUrl)) {
            mUrl = url;
            mPlayer.setMediaItem(MediaItem.fromUri(url));
            mPlayer.prepare();
        } else if (mPlayer.getPlaybackState() == Player.STATE_IDLE) {
            mPlayer.prepare();
        } else if (mPlayer.getPlaybackState() == Player.STATE_ENDED) {
            mPlayer.seekToDefaultPosition();
        }
        // Set in every branch, since a prepared or ended player starts playing only once
        // play-when-ready is true.
        mPlayer.setPlayWhenReady(true);
    }
}
