/*
 * Reflection helpers that build instances, call methods and read public fields by class or by
 * class name. Failure handling differs by method. getInstance(Class) logs and then throws a
 * RuntimeException. invokeStaticMethod and the ClassLoader form of invokeMethod pass checked
 * reflection exceptions to the caller. The rest log and return null, so a null result from them
 * can mean failure as well as a real null value.
 */
package com.cydetec.common.utils.system;

import android.support.annotation.NonNull;
import android.util.Log;

import com.cydetec.common.utils.Env;
import com.cydetec.common.utils.base.LogUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.java.Objects;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil {
    private static final String TAG = ReflectUtil.class.getSimpleName();

    private ReflectUtil() {
        throw new IllegalStateException("Do not need instantiate!");
    }

    /**
     * 反射创建实例
     */
    public static <T> T getInstance(@NonNull Class<T> clazz) {
        // Null parameter types select the no-argument declared constructor.
        return getInstance(clazz, null, null);
    }

    /**
     * 反射创建实例
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(@NonNull Class<T> clazz,
                                    Class<?>[] parameterTypes,
                                    Object[] args) {
        T localT = null;
        try {
            if (parameterTypes == null) {
                Constructor<T> constructor = clazz.getDeclaredConstructor((Class<?>[]) null);
                // setAccessible lets private and package-private constructors be used.
                constructor.setAccessible(true);
                localT = constructor.newInstance();
            } else {
                Constructor<T> constructor = clazz.getDeclaredConstructor(parameterTypes);
                constructor.setAccessible(true);
                // args must match parameterTypes in count and order; a mismatch surfaces as
                // IllegalArgumentException, which is logged below.
                localT = constructor.newInstance(args);
            }
        } catch (NoSuchMethodException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        } catch (InstantiationException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        } catch (IllegalAccessException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        } catch (IllegalArgumentException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        } catch (InvocationTargetException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        // Every caught failure leaves localT null, so the caller never receives null. A non-static
        // inner class's constructor takes its enclosing instance, so the no-argument lookup fails
        // for it, which is what the message hints at.
        if (localT == null) {
            throw new RuntimeException("can't instantiate " + clazz + "whether it is not static");
        }

        return localT;
    }

    /**
     * 反射创建实例
     */
    public static Object getInstance(@NonNull String className) {
        Object o = null;
        Exception e = null;
        try {
            // 通过空构造方法反射创建实例
            o = Class.forName(StringUtil.trim(className)).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | IllegalAccessException
                | InstantiationException
                | InvocationTargetException c) {
            e = c;
        }

        // e is set whenever o stayed null after a caught failure, so the log shows that exception.
        if (o == null) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        return o;
    }

    /**
     * 反射调用静态方法
     */
    public static Object invokeStaticMethod(
            @NonNull String clazz,
            @NonNull String method,
            Class<?>[] parTypes,
            Object... param) throws ClassNotFoundException,
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Objects.requireNonNull(clazz, "class name can not be null!");
        Objects.requireNonNull(method, "method name can not be null!");

        // Class.forName runs the class's static initializers on first load.
        Class ownerClass = Class.forName(clazz);
        Method m = null;
        if (ownerClass != null) {
            // getMethod finds only public methods, inherited ones included, and needs exact
            // parameter types: Integer.class and int.class do not match each other.
            m = ownerClass.getMethod(method, parTypes);
            if (m != null) {
                m.setAccessible(true);
                // A null receiver works for static methods; for an instance method, invoke throws
                // NullPointerException.
                return m.invoke(null, param);
            }

        }
        return null;
    }

    public static Object invokeMethod(ClassLoader classLoader, String className, String methodName,
                                      Object obj, Class<?>[] parTypes, Object... param) throws
            ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // A null target returns null before any class is loaded.
        if (obj == null) {
            return null;
        }

        // Passing false loads the class through the given loader without running its static
        // initializers.
        Class<?> ownerClass = Class.forName(className, false, classLoader);
        Method m = null;
        if (ownerClass != null) {
            m = ownerClass.getMethod(methodName, parTypes);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(obj, param);
            }
        }
        return null;
    }

    public static Object invokeMethod(String clazz, String method, Object obj, Class<?>[] parTypes,
                                      Object... param) {
        if (obj == null) {
            return null;
        }

        Class ownerClass = null;
        try {
            ownerClass = Class.forName(clazz);
            Method m = null;
            if (ownerClass != null) {
                m = ownerClass.getMethod(method, parTypes);
                if (m != null) {
                    m.setAccessible(true);
                    return m.invoke(obj, param);
                }
            }
        } catch (Exception e) {
            // Every exception, including one thrown inside the called method, is swallowed here
            // and logged only when Env.DEBUG is set; the method then returns null.
            if (Env.DEBUG) {
                LogUtil.e(TAG, "invokeStaticMethod got Exception:",e);
            }
        }
        return null;
    }

    public final static Object getStaticField(String clazz, String fieldName) {


        try {
            Class ownerClass = Class.forName(clazz);
            Field m = null;
            if (ownerClass != null) {
                m = ownerClass.getField(fieldName);
                if (m != null) {

                    // Field.get ignores its argument for static fields, so any object may be
                    // passed. For an instance field, the String is not an instance of the owner,
                    // so get throws IllegalArgumentException, which is caught below and yields
                    // null.
                    return m.get("");
                }
            }
        } catch (Exception e) {
            if (Env.DEBUG) {
                LogUtil.e(TAG, "getStaticField got Exception:",e);
            }
        }
        return null;
    }

    public final static Object getField(String clazz, Object obj, String fieldName) {

        if (obj == null) {
            return null;
        }

        try {

            Class ownerClass = Class.forName(clazz);
            Field m = null;
            if (ownerClass != null) {
                m = ownerClass.getField(fieldName);
                if (m != null) {
                    // obj must be an instance of the named class or one of its subclasses;
                    // otherwise get throws IllegalArgumentException, which is caught and yields
                    // null. getField sees only public fields.
                    return m.get(obj);
                }
            }
        } catch (Exception e) {
            if (Env.DEBUG) {
                LogUtil.e(TAG, "getStaticField got Exception:", e);
            }
        }
        return null;
    }

}
