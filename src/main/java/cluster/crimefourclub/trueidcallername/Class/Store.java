/*
 * Static strings shared across the app; each stays null until some code assigns it.
 */
package cluster.crimefourclub.trueidcallername.Class;

public class Store {

    public static String bank_inquiry;
    public static String bank_care;
}
