package app.copy;

/**
 * Marker interface indicating that an implementing class supports an invocation of a public {@link Object#clone()} method without throwing a {@link CloneNotSupportedException}.
 *
 */
public interface Copyable extends Cloneable {

    /**
     * Public variant of {@link Object#clone()} that does <strong>not</strong> declare a {@link CloneNotSupportedException} to be thrown.
     *
     * @return a clone of this object
     */
    Object clone();
}
