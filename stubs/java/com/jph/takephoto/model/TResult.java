// Stand-in for TakePhoto's TResult: what a take hands to the TakeResultListener, the one picture (none
// when the take failed).
package com.jph.takephoto.model;

public class TResult {

    private final TImage mImage;

    private TResult(TImage image) {
        mImage = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return mImage;
    }
}
