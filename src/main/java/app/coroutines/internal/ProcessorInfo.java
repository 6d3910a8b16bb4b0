/*
 * Caches the JVM's available processor count once, at class load.
 */
package app.coroutines.internal;

public abstract class ProcessorInfo {
  public static final int processorCount;

  static {
    int value =  Runtime.getRuntime().availableProcessors();
    processorCount = value;
  }
}
