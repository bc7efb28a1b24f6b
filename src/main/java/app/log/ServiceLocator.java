/*
 * Maps a class to one registered object; get casts without checking and returns null for any class
 * that was never registered, and registering a class again replaces the earlier object.
 */
package app.log;

import java.util.HashMap;
import java.util.Map;

/**
 * 局部组件获取,在小型框架中, 可以使用局部服务注册器管理内部服务
 */
public class ServiceLocator {
    public static final Map<Class<?>, Object> services = new HashMap<>();

    public static void register(Class<?> clazz, Object service) {
        services.put(clazz, service);
    }

    public static <T> T get(Class<T> clazz) {
        return (T) services.get(clazz);
    }
}
