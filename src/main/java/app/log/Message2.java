/*
 * Keeps a linked free list of messages in static fields, guarded by the class lock. obtain pops
 * the head or allocates a new message when the list is empty, and recycle clears the fields and
 * pushes the message back, so a caller must not use a message after recycling it.
 */
package app.log;

/**
 * Pooled event data, reused through obtain() and recycle()
 */
public class Message2 {

    public long value;
    public TaskBase.Status2 state;
    public TaskBase task;

    public Message2 next;

    public static Message2 sPool;
    /**
     * Counts pooled messages; no cap is applied, so the pool grows with every recycle.
     */
    public static int sPoolSize = 0;

    public static Message2 obtain() {
        synchronized (Message2.class) {
            if (sPool != null) {
                Message2 m = sPool;
                sPool = m.next;
                m.next = null;
                sPoolSize--;
                return m;
            }
        }
        return new Message2();
    }

    /**
     * Empties the pool under the class lock, like obtain and recycle.
     */
    public static void clearPool() {
        synchronized (Message2.class) {
            while (sPool != null) {
                Message2 m = sPool;
                sPool = m.next;
                m.next = null;
                sPoolSize--;
            }
        }
    }

    public void recycle() {
        // The fields are cleared before the lock is taken, so no other thread may still be using
        // this message.
        value = 0;
        state = null;
        task = null;
        synchronized (Message2.class) {
            next = sPool;
            sPool = this;
            sPoolSize++;
        }
    }
}
