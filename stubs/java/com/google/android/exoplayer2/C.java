// Stand-in for ExoPlayer's constants (ExoPlayer is not served): the ones the app reads.
package com.google.android.exoplayer2;

public final class C {
    public static final int BUFFER_FLAG_END_OF_STREAM = 4;
    public static final int RESULT_BUFFER_READ = -4;
}
