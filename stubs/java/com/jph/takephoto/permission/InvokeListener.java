// Stand-in for TakePhoto's InvokeListener: the activity's permission check, which
// TakePhotoInvocationHandler asks before a TakePhoto call that needs a permission goes on.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
