/*
 * Holds the data-binding variable ids; only the catch-all id 0 exists.
 */
package cluster.crimefourclub.trueidcallername;

public class BR {
    public static final int _all = 0;
}
