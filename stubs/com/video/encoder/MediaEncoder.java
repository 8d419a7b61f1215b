// A small replacement for the outside com.video.encoder package (which no registry serves),
// written from the app's calls to it: one MediaCodec encoder feeding a track of a MuxerWrapper.
package com.video.encoder;

import android.media.MediaCodec;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Base of the two encoders. The constructor registers with the muxer; {@link MuxerWrapper#prepare()}
 * calls {@link #prepare()} (configure + start the codec) and then {@link Listener#onPrepared} on the
 * caller's thread; {@link MuxerWrapper#startRecording()} starts a thread of its own that feeds
 * (audio) and drains the codec until end of stream, then releases everything, calls
 * {@link Listener#onStopped} on that thread and tells the muxer that its track has ended.
 */
public abstract class MediaEncoder implements Runnable {

    /** Told when an encoder is ready (caller's thread of prepare) and when it has ended (its own thread). */
    public interface Listener {
        void onPrepared(MediaEncoder encoder);
        void onStopped(MediaEncoder encoder);
    }

    static final String TAG = "MediaEncoder";
    /** How long to wait for end of stream once it was asked for, without any output, before giving up. */
    private static final long END_OF_STREAM_TIMEOUT_MS = 1000;

    final MuxerWrapper muxer;
    final Listener listener;
    MediaCodec codec;
    volatile boolean endRequested;
    private volatile Thread thread;
    private boolean ended;
    private int track = -1;
    private long lastWrittenUs = Long.MIN_VALUE;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    MediaEncoder(MuxerWrapper muxer, Listener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
    }

    /** Creates, configures and starts the codec (and whatever feeds it). */
    abstract void prepare() throws IOException;

    /** Feeds input on the encoder thread while recording (audio reads the microphone); true if it queued some. */
    boolean feed() {
        return false;
    }

    /** Tells the codec that no more input comes. */
    abstract void signalEndOfStream();

    /** Whether an output sample that arrives before the muxer started waits for it (else it is dropped). */
    abstract boolean waitsForMuxer();

    /** Releases the codec and whatever feeds it; called once, on the thread that ends the encoder. */
    void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (RuntimeException e) {
                Log.w(TAG, "codec stop failed", e);
            }
            codec.release();
            codec = null;
        }
    }

    synchronized void startRecording() {
        if (thread == null && !endRequested && codec != null) {
            thread = new Thread(this, getClass().getSimpleName());
            thread.start();
        }
    }

    void stopRecording() {
        boolean endNow;
        synchronized (this) {
            endRequested = true;
            endNow = thread == null && !ended;
            ended = true;
        }
        if (endNow) { // never started: nothing to drain
            release();
            finish();
        }
    }

    boolean isCapturing() {
        return thread != null && !endRequested;
    }

    @Override
    public final void run() {
        try {
            boolean signalled = false;
            long lastOutputMs = 0;
            while (true) {
                boolean fed = false;
                if (endRequested && !signalled) {
                    signalEndOfStream();
                    signalled = true;
                    lastOutputMs = System.nanoTime() / 1_000_000;
                } else if (!signalled) {
                    fed = feed();
                }
                int got = drain(fed ? 0 : 10_000);
                if (got < 0) {
                    break;
                }
                if (got > 0) {
                    lastOutputMs = System.nanoTime() / 1_000_000;
                } else if (signalled && System.nanoTime() / 1_000_000 - lastOutputMs > END_OF_STREAM_TIMEOUT_MS) {
                    Log.w(TAG, getClass().getSimpleName() + ": no end of stream from the codec, giving up");
                    break;
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, getClass().getSimpleName() + " failed", e);
        } finally {
            release();
            finish();
        }
    }

    private void finish() {
        try {
            listener.onStopped(this);
        } finally {
            muxer.encoderEnded(this);
        }
    }

    /** A codec buffer; the arrays before API 21 (the app's minSdk is 18). */
    @SuppressWarnings("deprecation")
    ByteBuffer buffer(boolean input, int index) {
        if (Build.VERSION.SDK_INT >= 21) {
            return input ? codec.getInputBuffer(index) : codec.getOutputBuffer(index);
        }
        return (input ? codec.getInputBuffers() : codec.getOutputBuffers())[index];
    }

    /** Drains what output is ready: -1 at end of stream, 1 if something came out, 0 if nothing did. */
    private int drain(long timeoutUs) {
        int got = 0;
        while (true) {
            int index = codec.dequeueOutputBuffer(info, got == 0 ? timeoutUs : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return got;
            }
            got = 1;
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(codec.getOutputFormat());
                continue;
            }
            if (index < 0) {
                continue;
            }
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                info.size = 0; // already in the format given to addTrack
            }
            if (info.size > 0 && track >= 0 && muxer.awaitStart(waitsForMuxer())) {
                ByteBuffer data = buffer(false, index);
                ((Buffer) data).limit(info.offset + info.size).position(info.offset);
                // never backwards on this track
                info.presentationTimeUs = Math.max(info.presentationTimeUs, lastWrittenUs);
                lastWrittenUs = info.presentationTimeUs;
                muxer.writeSample(track, data, info);
            }
            codec.releaseOutputBuffer(index, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                return -1;
            }
        }
    }
}
