package com.raltedor.util;

import java.lang.reflect.InvocationTargetException;

/**
 * Calls static no-argument methods by class and method name, so optional modules need no
 * compile-time link.
 */
public class ReflexUtils {

    /**
     * The result of className.methodName(), or null when the class or the method is missing.
     */
    public static Object getInstance(String className, String methodName) {
        try {
            return Class.forName(className).getMethod(methodName).invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            LogUtils.d("反射调用失败 " + className + "." + methodName + " : " + e);
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    public static void invokeStaticMethod(String className, String methodName) {
        getInstance(className, methodName);
    }
}
