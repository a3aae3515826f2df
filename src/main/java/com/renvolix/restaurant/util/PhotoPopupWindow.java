package com.renvolix.restaurant.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renvolix.restaurant.R;

/**
 * Bottom sheet for picking a photo: 从相册选择, 拍照 and 取消. The caller's listeners handle the
 * first two (and dismiss the window themselves); 取消 and a tap outside close it.
 */
public class PhotoPopupWindow extends PopupWindow {

    public PhotoPopupWindow(Context context, View.OnClickListener fromGalleryListener,
                            View.OnClickListener fromCameraListener) {
        super(context);
        // Inflated without a parent, so the layout root's size is ignored; setWidth and setHeight
        // below decide it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_photo_popup, null);
        view.findViewById(R.id.id_photo_gallery).setOnClickListener(fromGalleryListener);
        view.findViewById(R.id.id_photo_camera).setOnClickListener(fromCameraListener);
        // Only 取消 is handled here. The caller's two listeners must call dismiss themselves.
        view.findViewById(R.id.id_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for taps outside to close the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable, so the window takes the touches and the back key closes it.
        setFocusable(true);
    }
}
