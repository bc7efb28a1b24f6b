package app.copy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A simple utility class for performing (shallow) cloning on objects that either implement
 * {@link Copyable} or expose a public clone() method.
 */
public class ObjectCloner {

    /**
     * Returns a clone of the supplied object.
     * <p>
     * <p>Note that it is up to the caller to ensure that the supplied object has overridden the {@link Object#clone()} method in order to guarantee that the state of the clone matches that of the supplied object.
     *
     * @param object the object whose clone is to be created
     * @return a clone of the supplied object
     * @throws IllegalArgumentException  if the object is {@code null}
     * @throws CloneNotSupportedException if the object neither implements {@link Copyable} nor has a public clone() method that can be invoked
     */
    public static Object cloneObject(Object object) throws CloneNotSupportedException {
        // A null argument is rejected with IllegalArgumentException, not
        // CloneNotSupportedException.
        if (object == null) {
            throw new IllegalArgumentException("Null 'object' argument.");
        }

        // Copyable objects are cloned directly, because their clone() is public and declares no
        // checked exception, so no reflection is needed.
        if (object instanceof Copyable) {
            return ((Copyable) object).clone();
        } else {
            try {
                // getMethod only finds public methods, including inherited ones. Object's clone()
                // is protected, so a class that does not make clone public lands in
                // NoSuchMethodException.
                Method method = object.getClass().getMethod("clone");
                // If the method is found but is not public, the code falls through to the
                // CloneNotSupportedException below.
                if (Modifier.isPublic(method.getModifiers())) {
                    // invoke the public clone method via reflection
                    return method.invoke(object);
                }
            } catch (NoSuchMethodException ignore) {
            } catch (IllegalAccessException ignore) {
            } catch (InvocationTargetException ignore) {
            }
            // Reached for every reflective failure. Any exception thrown inside the object's own
            // clone() is also reported this way, and its cause is dropped.
            throw new CloneNotSupportedException("Failed to clone.");
        }
    }
}
