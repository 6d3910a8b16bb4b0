/*
 * Pairs a file with a one-argument function, stored as onResult.
 */
package app.camera;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileTarget {
  public final File file;
  public final Function1 onResult;

  public FileTarget(UriEventLambda target, File file) {
    this.onResult = target;
    this.file = file;
  }
}
