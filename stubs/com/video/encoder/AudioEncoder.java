// A small replacement for the outside com.video.encoder package (which no registry serves),
// written from the app's calls to it: AAC from the microphone.
package com.video.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/** AAC audio track: an AudioRecord (MIC, 44100 Hz mono 16-bit) read on the encoder's own thread. */
public class AudioEncoder extends MediaEncoder {

    private static final String MIME = "audio/mp4a-latm";
    private static final int SAMPLE_RATE = 44100;
    /** Bytes read per input buffer at most: 1024 samples, one AAC frame. */
    private static final int CHUNK = 2048;

    private AudioRecord record;
    private long lastInputUs = Long.MIN_VALUE;

    public AudioEncoder(MuxerWrapper muxer, MediaEncoder.Listener listener) {
        super(muxer, listener);
    }

    @Override
    void prepare() throws IOException {
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (min <= 0) {
            throw new IOException("no 44100 Hz mono 16-bit audio input");
        }
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, CHUNK) * 4);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            release();
            throw new IOException("AudioRecord not initialized (no RECORD_AUDIO permission?)");
        }
        MediaFormat format = MediaFormat.createAudioFormat(MIME, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64_000);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, CHUNK);
        codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
    }

    @Override
    boolean waitsForMuxer() {
        return false; // audio before the muxer started is dropped, the microphone keeps being read
    }

    @Override
    boolean feed() {
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.startRecording();
        }
        int index = codec.dequeueInputBuffer(10_000);
        if (index < 0) {
            return false;
        }
        ByteBuffer buffer = buffer(true, index);
        ((Buffer) buffer).clear();
        int read = record.read(buffer, Math.min(buffer.capacity(), CHUNK));
        if (read < 0) {
            Log.w(TAG, "AudioRecord.read: " + read);
            read = 0;
        }
        // when the first sample of this chunk was captured, never going backwards
        long us = System.nanoTime() / 1000 - read / 2 * 1_000_000L / SAMPLE_RATE;
        lastInputUs = us > lastInputUs ? us : lastInputUs + 1;
        codec.queueInputBuffer(index, 0, read, lastInputUs, 0);
        return true;
    }

    @Override
    void signalEndOfStream() {
        for (int tries = 0; tries < 100; tries++) {
            int index = codec.dequeueInputBuffer(10_000);
            if (index >= 0) {
                long us = Math.max(System.nanoTime() / 1000, lastInputUs + 1);
                codec.queueInputBuffer(index, 0, 0, us, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return;
            }
        }
        Log.w(TAG, "no input buffer for the audio end of stream");
    }

    @Override
    void release() {
        if (record != null) {
            try {
                if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    record.stop();
                }
            } catch (IllegalStateException e) {
                Log.w(TAG, "AudioRecord stop failed", e);
            }
            record.release();
            record = null;
        }
        super.release();
    }
}
