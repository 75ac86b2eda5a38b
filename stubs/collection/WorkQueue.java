// Stand-in for the work queue type that NetworkThreadPool makes; nothing calls it.
package collection;

public class WorkQueue<E> {
}
