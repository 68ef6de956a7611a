/*
 * Declares three log levels, in the order None, Fatal, All.
 */
package LorriRen;

public enum LogLevel {
    None,
    Fatal,
    All;
}
