/*
 * Reflection helpers for generic types. getRawClass reduces a Type to the Class it erases to,
 * recursing through array components and wildcard upper bounds. getTypeArgument picks one type
 * argument out of a parameterized type and unwraps wildcards the same way.
 */
package com.torneza.middlewarelibrary.net.utils;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

/**
 * 类型解析
 */

public class Types {

    public static Class<?> getRawClass(Type type){
        final  Class<?> rawType;
        if(type instanceof  Class<?>){
            rawType = (Class<?>) type;
        }else if(type instanceof  ParameterizedType){//参数化类型
            // For List<String> this yields List.class; a raw type that is not a Class is rejected
            // with a message-less exception.
            Type rawType1 = ((ParameterizedType) type).getRawType();
            if(!(rawType1 instanceof  Class)){
                throw  new IllegalArgumentException();
            }
            rawType = (Class<?>)rawType1;
        }else if(type instanceof GenericArrayType){
            // For List<String>[] the component resolves recursively to List, and a zero-length
            // array of it gives List[].class.
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            rawType = Array.newInstance(getRawClass(componentType),0).getClass();
        }else if(type instanceof TypeVariable){
            // Type variables are not resolved against their bounds; each one maps to Object.
            rawType = Object.class;
        }else if(type instanceof WildcardType){
            // Only the first upper bound is used: ? extends Number gives Number, while ? super X
            // has Object as its upper bound and gives Object.
            rawType = getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }else{
            // A null type also lands here and is reported as "null".
            String className = type == null ? "null" : type.getClass().getName();
            throw  new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                    + "GenericArrayType, but <" + type + "> is of type " + className);
        }
        return rawType;
    }
    public static Type getTypeArgument(int index,ParameterizedType type){
        Type[] pts = type.getActualTypeArguments();
        // Index must be below the argument count, so Map<K,V> with index 2 throws; a negative
        // index passes this check and fails on the array access.
        if (pts.length <= index) {
            throw new IllegalArgumentException(
                    "Expected at least " + index + " type argument(s) but got: " + Arrays.toString(pts));
        }
        Type pt = pts[index];
        // A wildcard argument becomes its first upper bound, so List<? extends Number> at index 0
        // returns Number.
        return pt instanceof WildcardType ? ((WildcardType) pt).getUpperBounds()[0] : pt;
    }
}
