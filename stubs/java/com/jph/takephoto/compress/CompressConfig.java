// Stand-in for TakePhoto's CompressConfig: the compression settings the app gives
// (new CompressConfig.Builder().setMaxSize(bytes).create()). The stand-in TakePhoto takes them and
// does not compress.
package com.jph.takephoto.compress;

public class CompressConfig {

    private final int mMaxSize;

    private CompressConfig(int maxSize) {
        mMaxSize = maxSize;
    }

    public static class Builder {

        private int mMaxSize;

        public Builder setMaxSize(int maxSize) {
            mMaxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(mMaxSize);
        }
    }
}
