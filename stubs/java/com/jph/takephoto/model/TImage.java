// Stand-in for TakePhoto's TImage: the picture a take gave, as the path of its file.
package com.jph.takephoto.model;

public class TImage {

    private final String mOriginalPath;

    private TImage(String originalPath) {
        mOriginalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }
}
