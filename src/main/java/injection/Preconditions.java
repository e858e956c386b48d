package injection;

/** State checks for the Hilt_ bases (Hilt's own Preconditions). */
public final class Preconditions {
  private Preconditions() {}

  public static void checkState(boolean expression, String message, Object... args) {
    dagger.hilt.internal.Preconditions.checkState(expression, message, args);
  }
}
