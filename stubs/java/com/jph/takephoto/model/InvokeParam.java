// Stand-in for TakePhoto's InvokeParam: one call on the TakePhoto that TakePhotoInvocationHandler
// holds while its permissions are asked for (the TakePhoto proxy, the method and its arguments), so
// PermissionManager.handlePermissionsResult can make the call again once they are granted.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Object mProxy;
    private final Method mMethod;
    private final Object[] mArgs;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        mProxy = proxy;
        mMethod = method;
        mArgs = args;
    }

    public Object getProxy() {
        return mProxy;
    }

    public Method getMethod() {
        return mMethod;
    }

    public Object[] getArgs() {
        return mArgs;
    }
}
