// Stand-in for TakePhoto's CropOptions: the crop settings the app gives (output width and height,
// own crop or the system's). The stand-in TakePhoto takes them and does not crop.
package com.jph.takephoto.model;

public class CropOptions {

    private final int mOutputX;
    private final int mOutputY;
    private final boolean mWithOwnCrop;

    private CropOptions(int outputX, int outputY, boolean withOwnCrop) {
        mOutputX = outputX;
        mOutputY = outputY;
        mWithOwnCrop = withOwnCrop;
    }

    public static class Builder {

        private int mOutputX;
        private int mOutputY;
        private boolean mWithOwnCrop;

        public Builder setOutputX(int outputX) {
            mOutputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            mOutputY = outputY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            mWithOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return new CropOptions(mOutputX, mOutputY, mWithOwnCrop);
        }
    }
}
