// Stand-in for ExoPlayer's decoder input buffer (ExoPlayer is not served): its flags.
package com.google.android.exoplayer2.decoder;

import com.google.android.exoplayer2.C;

public class DecoderInputBuffer {
    private int flags;

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final boolean isEndOfStream() {
        return (flags & C.BUFFER_FLAG_END_OF_STREAM) != 0;
    }
}
