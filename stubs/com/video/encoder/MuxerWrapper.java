// A small replacement for the outside com.video.encoder package (which no registry serves),
// written from the app's calls to it: one MP4 file written by android.media.MediaMuxer.
package com.video.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns the MediaMuxer of one recording and the encoders that registered with it. The muxer starts
 * once every encoder has added its track, and is stopped and released when the last one has ended.
 */
public class MuxerWrapper {

    private final MediaMuxer muxer;
    private final List<MediaEncoder> encoders = new ArrayList<>();
    private int orientation;
    private int tracks;
    private int ended;
    private boolean muxing;
    private boolean stopping;
    private boolean running;

    public MuxerWrapper(String path) throws IOException {
        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /** Prepares every encoder (configure + start its codec), each calling its listener's onPrepared. */
    public void prepare() throws IOException {
        for (MediaEncoder encoder : snapshot()) {
            try {
                encoder.prepare();
            } catch (RuntimeException e) { // codecs report a bad configuration this way
                throw new IOException("cannot prepare " + encoder.getClass().getSimpleName(), e);
            }
            encoder.listener.onPrepared(encoder);
        }
    }

    /** Starts every encoder's capture and drain thread. */
    public void startRecording() {
        synchronized (this) {
            if (stopping) {
                return;
            }
            running = true;
        }
        for (MediaEncoder encoder : snapshot()) {
            encoder.startRecording();
        }
    }

    /** Asks every encoder for end of stream; they end on their own threads (see {@link #isStarted()}). */
    public void stopRecording() {
        synchronized (this) {
            stopping = true;
            notifyAll();
        }
        for (MediaEncoder encoder : snapshot()) {
            encoder.stopRecording();
        }
    }

    /** True from startRecording() until every encoder has ended and the muxer is stopped and released. */
    public synchronized boolean isStarted() {
        return running;
    }

    private synchronized List<MediaEncoder> snapshot() {
        return new ArrayList<>(encoders);
    }

    synchronized void addEncoder(MediaEncoder encoder) {
        encoders.add(encoder);
    }

    /** Kept as the orientation hint given to the muxer when it starts. */
    synchronized void setOrientation(int degrees) {
        int d = Math.round(degrees / 90f) * 90 % 360;
        orientation = d < 0 ? d + 360 : d;
    }

    synchronized int addTrack(MediaFormat format) {
        if (muxing) {
            Log.w(MediaEncoder.TAG, "format changed after the muxer started: " + format);
            return -1;
        }
        int track = muxer.addTrack(format);
        if (++tracks == encoders.size() && !stopping) {
            muxer.setOrientationHint(orientation);
            muxer.start();
            muxing = true;
            notifyAll();
        }
        return track;
    }

    /** Whether samples can be written now; if asked to, waits until the muxer starts or recording stops. */
    synchronized boolean awaitStart(boolean wait) {
        while (wait && !muxing && !stopping) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return muxing;
    }

    synchronized void writeSample(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (muxing) {
            muxer.writeSampleData(track, data, info);
        }
    }

    synchronized void encoderEnded(MediaEncoder encoder) {
        if (++ended < encoders.size()) {
            return;
        }
        try {
            if (muxing) {
                muxer.stop();
            }
        } catch (RuntimeException e) {
            Log.e(MediaEncoder.TAG, "muxer stop failed", e);
        } finally {
            muxing = false;
            muxer.release();
            running = false;
            notifyAll();
        }
    }
}
