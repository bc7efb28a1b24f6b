/*
 * Creates an instance of a class through its no-argument constructor, even a private one, by
 * making the constructor accessible first. Each reflective failure is rethrown as a
 * RuntimeException naming the class, and an exception thrown inside the constructor becomes a
 * RuntimeException with a fixed message.
 */
package download.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 反射助手
 */
public class Reflection {

    /**
     * 根据传入class 创建实例
     *
     * @param <T> 泛型
     * @param clz class
     * @return 泛型返回
     */
    public static <T> T newInstance(Class<T> clz) {
        T obj = null;
        try {
            // 获取构造器
            Constructor<T> constructor = clz.getDeclaredConstructor();
            // Makes a private constructor callable as well.
            constructor.setAccessible(true);
            // 构造对象
            obj = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create instance of " + clz.getName(), e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create instance of " + clz.getName(), e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create instance of " + clz.getName(), e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Do not do strange operation in the constructor.");

        }
        // Never null here, since every failure path throws.
        return obj;
    }
}
