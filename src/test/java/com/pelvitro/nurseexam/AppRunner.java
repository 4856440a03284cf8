package com.pelvitro.nurseexam;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric runner for the app: before the real BaseApplication is created (and builds its
 * Retrofit services), starts the server stand-in inside the sandbox and points API.HTTP and
 * API.HTTPZB at it.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        sandbox.bootstrappedClass(TestServer.class).getMethod("ensure").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
