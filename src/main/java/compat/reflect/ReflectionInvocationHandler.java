/*
 * Proxy handler that forwards each call to a target object. For each call it finds the matching
 * method in the target's own class loader and invokes it there. Exceptions thrown by the target
 * pass through unchanged.
 */
package compat.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class ReflectionInvocationHandler implements InvocationHandler {
    public final Object mTarget;

    public ReflectionInvocationHandler(Object target) {
        this.mTarget = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = this.mTarget;
        try {
            // The interface method may come from another class loader than the target's class, so
            // dupeMethod resolves the matching method in the target's loader first.
            return BoundaryInterfaceReflectionUtil.dupeMethod(method, target.getClass().getClassLoader()).invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps the exception so callers get the target's own exception rather than the
            // reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException exception) {
            // Any other reflection failure becomes an unchecked exception that names the method.
            throw new RuntimeException("Reflection failed for method " + method, exception);
        }
    }
}
