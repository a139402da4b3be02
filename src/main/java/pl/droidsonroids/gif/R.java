package pl.droidsonroids.gif;

public final class R {
    public static final class attr {
        public static final int freezesAnimation = 0x7f0300f9;
        public static final int gifSource = 0x7f030105;
        public static final int isOpaque = 0x7f03014c;
    }
    public static final class styleable {
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifTextureView = {
            0x7f030105, 0x7f03014c
        };
        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_gif = 1;
        public static final int GifView_paused = 2;
        public static final int[] GifView = {
            0x7f0300f9, 0x7f030103, 0x7f0301bf
        };
    }
}
