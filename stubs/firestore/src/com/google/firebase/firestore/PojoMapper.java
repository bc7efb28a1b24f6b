/*
 * Part of the stand-in for firebase-firestore, which is not served here: turns the app's objects
 * into stored document values and back. Properties are public getters (getX/isX) and public
 * fields; reading back uses the matching setter or field. @Exclude leaves a property out, and
 * a null @ServerTimestamp Date takes the write time.
 */
package com.google.firebase.firestore;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PojoMapper {

    private static final Map<Class<?>, Map<String, Property>> BEANS = new ConcurrentHashMap<>();

    private PojoMapper() {
    }

    /** One property of a bean class: how to read it for writing and how to fill it back. */
    private static final class Property {
        Method getter;
        Field field;
        Method setter;
        Field target;
        boolean serverTimestamp;
    }

    /** The document data for a map or object given to set/add/update. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        Object stored = toStored(data);
        if (!(stored instanceof Map)) {
            throw new IllegalArgumentException("Invalid document data: " + data);
        }
        return (Map<String, Object>) stored;
    }

    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof FieldValue || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), toStored(e.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                out.add(toStored(o));
            }
            return out;
        }
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            int n = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < n; i++) {
                out.add(toStored(java.lang.reflect.Array.get(value, i)));
            }
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            for (Map.Entry<String, Property> e : bean(value.getClass()).entrySet()) {
                Property p = e.getValue();
                if (p.getter == null && p.field == null) {
                    continue;
                }
                Object v = p.getter != null ? p.getter.invoke(value) : p.field.get(value);
                out.put(e.getKey(), v == null && p.serverTimestamp ? FieldValue.serverTimestamp() : toStored(v));
            }
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Could not read " + value.getClass().getName(), ex);
        }
        return out;
    }

    /** Replaces server timestamp markers by the write time. */
    @SuppressWarnings("unchecked")
    static Object resolve(Object value, Date now) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).isServerTimestamp() ? new Date(now.getTime()) : null;
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), resolve(e.getValue(), now));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                out.add(resolve(o, now));
            }
            return out;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> cls) {
        return cls.cast(convert(data, cls));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object v, Type type) {
        Class<?> raw = rawClass(type);
        if (v == null) {
            return null;
        }
        if (raw == Object.class) {
            return resolve(v, new Date());
        }
        if (raw == String.class) {
            if (v instanceof String) {
                return v;
            }
            throw new RuntimeException("Failed to convert value of type " + v.getClass().getName() + " to String");
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
            if (raw == Number.class) return n;
        }
        if ((raw == boolean.class || raw == Boolean.class) && v instanceof Boolean) {
            return v;
        }
        if (raw == Date.class && v instanceof Date) {
            return new Date(((Date) v).getTime());
        }
        if (raw.isEnum() && v instanceof String) {
            return Enum.valueOf((Class) raw, (String) v);
        }
        if (Collection.class.isAssignableFrom(raw) && v instanceof List) {
            Type item = typeArgument(type, 0);
            Collection<Object> out = raw.isAssignableFrom(ArrayList.class) ? new ArrayList<>() : new HashSet<>();
            for (Object o : (List<?>) v) {
                out.add(convert(o, item));
            }
            return out;
        }
        if (Map.class.isAssignableFrom(raw) && v instanceof Map) {
            Type item = typeArgument(type, 1);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), convert(e.getValue(), item));
            }
            return out;
        }
        if (v instanceof Map && !raw.isPrimitive() && !raw.isInterface()) {
            return fill((Map<String, Object>) v, raw);
        }
        throw new RuntimeException("Failed to convert value of type " + v.getClass().getName() + " to " + raw.getName());
    }

    private static Object fill(Map<String, Object> data, Class<?> cls) {
        try {
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object obj = ctor.newInstance();
            Map<String, Property> props = bean(cls);
            for (Map.Entry<String, Object> e : data.entrySet()) {
                Property p = props.get(e.getKey());
                if (p == null || (p.setter == null && p.target == null)) {
                    continue;
                }
                Type t = p.setter != null ? p.setter.getGenericParameterTypes()[0] : p.target.getGenericType();
                Object value = convert(e.getValue(), t);
                if (value == null && rawClass(t).isPrimitive()) {
                    continue;
                }
                if (p.setter != null) {
                    p.setter.invoke(obj, value);
                } else {
                    p.target.set(obj, value);
                }
            }
            return obj;
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Could not deserialize object of class " + cls.getName(), ex);
        }
    }

    private static Map<String, Property> bean(Class<?> cls) {
        Map<String, Property> props = BEANS.get(cls);
        if (props != null) {
            return props;
        }
        props = new LinkedHashMap<>();
        for (Method m : cls.getMethods()) {
            String n = m.getName();
            boolean get = n.startsWith("get") && n.length() > 3, is = n.startsWith("is") && n.length() > 2;
            if ((!get && !is) || Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                    || m.getReturnType() == void.class || m.getDeclaringClass() == Object.class
                    || m.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            String name = propertyName(m, n.substring(get ? 3 : 2));
            if (!props.containsKey(name)) {
                Property p = new Property();
                p.getter = m;
                p.serverTimestamp = m.isAnnotationPresent(ServerTimestamp.class);
                props.put(name, p);
            }
        }
        for (Field f : cls.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                    || f.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            String name = propertyName(f, f.getName());
            Property p = props.get(name);
            if (p == null) {
                p = new Property();
                props.put(name, p);
            }
            if (p.getter == null) {
                p.field = f;
            }
        }
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                String n = m.getName();
                if (n.startsWith("set") && n.length() > 3 && m.getParameterTypes().length == 1
                        && !Modifier.isStatic(m.getModifiers())) {
                    Property p = props.get(propertyName(m, n.substring(3)));
                    if (p != null && p.setter == null) {
                        if (m.isAnnotationPresent(Exclude.class)) {
                            continue;
                        }
                        m.setAccessible(true);
                        p.setter = m;
                    }
                }
            }
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                String name = propertyName(f, f.getName());
                Property p = props.get(name);
                if (p == null) {
                    continue;
                }
                if (f.isAnnotationPresent(Exclude.class)) {
                    props.remove(name);
                    continue;
                }
                if (p.target == null) {
                    f.setAccessible(true);
                    p.target = f;
                }
                if (f.isAnnotationPresent(ServerTimestamp.class)) {
                    p.serverTimestamp = true;
                }
            }
        }
        BEANS.put(cls, props);
        return props;
    }

    /** The stored name: a leading run of capitals is lowered (getOwnerId gives ownerId). */
    private static String propertyName(AccessibleObject member, String rest) {
        if (member instanceof Field) {
            return rest;
        }
        char[] chars = rest.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }
}
