/*
 * Empty class with no members; nothing shown refers to it.
 */
package cluster.crimefourclub.trueidcallername;

public class DataBindingTriggerClass {
}
