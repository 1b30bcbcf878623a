/*
 * Stateless singleton whose private constructor leaves INSTANCE as its only instance.
 */
package org.velratra.remote.core;

public final class UniffiWithHandle {
  public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();

  private UniffiWithHandle() {
  }
}
